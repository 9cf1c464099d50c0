/*
 * Wraps a plain Dialog holding a DatePicker and a 24-hour TimePicker. The constructor parses the
 * bounds and the initial value, clamps that value into the bounds, sets the pickers and wires the
 * buttons. show() then displays the dialog as a bottom sheet. The answered flag ties the two
 * outcomes together: confirm sets it, so the cancel listener reports cancle() only when no confirm
 * happened.
 */
package com.elririx.zguicomponent.view.timeview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.elririx.zguicomponent.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择框：在 startDate 到 endDate 之间选年月日、时分，
 * 初始为 selectedDate（为空或超出范围时取当前时间或最近的边界）。所有时间格式为 "yyyy-MM-dd HH:mm"。
 * 点“确定”回调 ResultHandler.handle(所选时间)，点“取消”或返回键回调 cancle()
 */
public class TimeSelector {

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Dialog dialog;
    private final TextView tv_title;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final ResultHandler handler;
    /**
     * True once confirm was pressed during the current showing. show() resets it, so one instance
     * can be shown again.
     */
    private boolean answered;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate,
                        String selectedDate) {
        this.handler = resultHandler;
        Calendar start = parse(startDate, null);
        Calendar end = parse(endDate, null);
        // An empty or unparsable selection starts at the current time, and empty or unparsable
        // bounds mean no limit.
        Calendar selected = parse(selectedDate, Calendar.getInstance());
        // A selection before start moves to start. The end check runs last, so if start is after
        // end the selection lands on end. clone keeps selected from sharing an object with a
        // bound.
        if (start != null && selected.before(start)) {
            selected = (Calendar) start.clone();
        }
        if (end != null && selected.after(end)) {
            selected = (Calendar) end.clone();
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent; the window size is set later, in show().
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_selector, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        tv_title = (TextView) view.findViewById(R.id.tv_time_title);
        datePicker = (DatePicker) view.findViewById(R.id.dp_time_date);
        timePicker = (TimePicker) view.findViewById(R.id.tp_time_time);
        if (start != null) {
            // Bounds are passed to the date picker as epoch milliseconds.
            datePicker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTimeInMillis());
        }
        // Calendar months are zero-based, as DatePicker expects, so no conversion is needed.
        datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        timePicker.setIs24HourView(true);
        // The hour is given in 24-hour form, matching the 24-hour view set above.
        timePicker.setCurrentHour(selected.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(selected.get(Calendar.MINUTE));

        view.findViewById(R.id.tv_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel(), unlike dismiss(), fires the cancel listener, which then reports
                // cancle().
                dialog.cancel();
            }
        });
        view.findViewById(R.id.tv_time_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this showing as confirmed, so the handler gets the picked time and no
                // cancle().
                answered = true;
                dialog.dismiss();
                if (handler != null) {
                    handler.handle(getSelectedTime());
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Runs on the cancel button, the back key or any other cancel. answered keeps it
                // from reporting cancle() once confirm was pressed.
                if (!answered && handler != null) {
                    handler.cancle();
                }
            }
        });
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void show() {
        answered = false;
        dialog.show();
        // Window settings come after show() so the window exists. A transparent background, bottom
        // gravity and full width make the dialog a bottom sheet.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private String getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current seconds and milliseconds, so only the picked fields remain.
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        // Fields are zero-padded, so hour 9 and minute 5 end in "09:05".
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(calendar.getTime());
    }

    private static Calendar parse(String text, Calendar fallback) {
        if (text == null || text.trim().length() == 0) {
            // Blank text returns the fallback, which is null for bounds and now for the selection.
            return fallback;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls into the next year instead of failing.
            calendar.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(text.trim()));
            return calendar;
        } catch (ParseException e) {
            return fallback;
        }
    }

    /**
     * 选择结果：handle 收到 "yyyy-MM-dd HH:mm"；cancle 为取消
     */
    public interface ResultHandler {
        /**
         * Receives the confirmed time in the "yyyy-MM-dd HH:mm" pattern.
         */
        void handle(String time);

        /**
         * Called when the dialog is cancelled without a confirm.
         */
        void cancle();
    }
}
