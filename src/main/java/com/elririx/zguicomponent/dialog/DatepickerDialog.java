/*
 * Shows Android date and time pickers and turns the choice into a text message inside a
 * DialogBean, which is serialized with Gson and passed to IClickListenerInterface.onConfirm.
 * Before sending, the bean's button list is cut down to the single button at index 1, so the bean
 * must have at least two buttons, and it is changed in place. The combined flow opens the date
 * picker first and opens the time picker only after a date is set, joining both parts into one
 * string. Seconds in every time string come from the clock when this object was created, not from
 * the picker.
 */
package com.elririx.zguicomponent.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.elririx.zguicomponent.model.BtnBean;
import com.elririx.zguicomponent.model.DialogBean;

import java.util.Calendar;

public class DatepickerDialog {
    private Dialog dateDialog;//日期对话框
    private TimePickerDialog timeDialog;//时间对话框
    /**
     * Read once at construction. The single-picker methods preselect these values, so a long-lived
     * instance opens on the time it was created.
     */
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int monthOfYear = calendar.get(Calendar.MONTH);
    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    /**
     * Appended to every time message because the time picker has no seconds field.
     */
    int second = calendar.get(Calendar.SECOND);//秒



    int year2 = 0;
    int monthOfYear2 = 0;
    int dayOfMonth2 = 0;
    int hourOfDay2 = 0;
    int minute2 = 0;
    int second2 = 0;//秒

    final Gson gson = new Gson();


    //显示日期对话框
    public void showDatePickerDialog(Context context, final DialogBean dialogBean, final IClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
        dateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {


                // The picker's month is zero-based, so 1 is added: month index 0 with day 7 gives
                // "<year>-1-7". Nothing is zero-padded.
                String msg = (year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                if (clickListenerInterface != null) {
                    // Keeps only the button at index 1 by reading it, clearing the list and adding
                    // it back. A list with fewer than two entries makes get(1) throw.
                    BtnBean btnBean = dialogBean.getBtnList().get(1);
                    dialogBean.getBtnList().clear();
                    dialogBean.getBtnList().add(btnBean);
                    dialogBean.setMsg(msg);
                    clickListenerInterface.onConfirm(gson.toJson(dialogBean));
                }
            }
        }, year, monthOfYear, dayOfMonth);

        dateDialog.setTitle("\u8bf7\u9009\u62e9\u65e5\u671f");
        dateDialog.show();
        VdsAgent.showDialog(dateDialog);
    }

    //显示时间对话框
    public void showTimePickerDialog(Context context, final DialogBean dialogBean, final IClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
        timeDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {

                // Hour and minute are not padded, so 9 and 5 with second 30 give "9:5:30".
                String msg = (hour + ":" + minute + ":" + second);
                if (clickListenerInterface != null) {
                    BtnBean btnBean = dialogBean.getBtnList().get(1);
                    dialogBean.getBtnList().clear();
                    dialogBean.getBtnList().add(btnBean);
                    dialogBean.setMsg(msg);
                    clickListenerInterface.onConfirm(gson.toJson(dialogBean));
                }
            }
        }, hourOfDay, minute, true);
        timeDialog.setTitle("\u8bf7\u9009\u62e9\u65f6\u95f4");
        timeDialog.show();
        VdsAgent.showDialog(timeDialog);
    }


    /**
     * Receives the DialogBean as a JSON string from the pickers' confirm paths.
     */
    public interface IClickListenerInterface {
        void onConfirm(String json);

        void onCancel();
    }

    private IClickListenerInterface clickListenerInterface;


    /**
     * Collects the date part and then the time part of one combined selection.
     */
    String dateTimeStr = "";   //日期+时间

    //显示日期和时间对话框
    public void showDateTimePickerDialog(final Context context, final DialogBean dialogBean, final IClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
        // Cleared first so an earlier combined selection does not prefix the new one.
        dateTimeStr = "";
        // Unlike the single-picker methods, the combined flow reads the current time on each call
        // instead of the construction-time fields.
        Calendar c = Calendar.getInstance();
        //日期选择器对话框
        Dialog dateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {

                dateTimeStr += (year + "-" + (month + 1) + "-" + dayOfMonth);
                //时间选择器对话框
                Calendar c = Calendar.getInstance();
                // Built inside the date callback. Closing the date picker without setting a date
                // therefore never opens the time picker, and onConfirm is not called.
                Dialog timeDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {

                        // The result has the form "<date>|<hour>:<minute>:<second>", for example
                        // ending "-7|14:5:30", with the pipe separating date from time.
                        dateTimeStr += ("|" + hour + ":" + minute + ":" + second);

                        // Inside these callbacks the name refers to the final method parameter,
                        // which shadows the field assigned above.
                        if (clickListenerInterface != null) {
                            BtnBean btnBean = dialogBean.getBtnList().get(1);
                            dialogBean.getBtnList().clear();
                            dialogBean.getBtnList().add(btnBean);
                            dialogBean.setMsg(dateTimeStr);
                            clickListenerInterface.onConfirm(gson.toJson(dialogBean));
                        }
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
                timeDialog.setTitle("\u8bf7\u9009\u62e9\u65f6\u95f4");
                timeDialog.show();
                VdsAgent.showDialog(timeDialog);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        dateDialog.setTitle("\u8bf7\u9009\u62e9\u65e5\u671f");
        dateDialog.show();
        VdsAgent.showDialog(dateDialog);

    }


}
