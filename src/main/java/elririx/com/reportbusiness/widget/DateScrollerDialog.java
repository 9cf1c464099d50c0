/*
 * Keeps two instants, start and end, inside a [min, max] window with start never after end, and
 * edits whichever tab is active through five numeric wheels. onCreateView reads the
 * ScrollerConfig, computes the window, creates one adapter per wheel and loads the active instant
 * into the wheels. After that, each user turn of a wheel runs onWheelsChanged, which rebuilds the
 * instant, clamps and reorders it, then reloads the wheels through setWheels. The mUpdating flag
 * stops the item changes made by setWheels from looping back into onWheelsChanged. The config
 * lives only in a field, so an instance re-created by the system closes itself.
 */
package elririx.com.reportbusiness.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.widget.adapters.NumericWheelAdapter;
import elririx.com.reportbusiness.widget.config.ScrollerConfig;
import elririx.com.reportbusiness.widget.data.Type;
import elririx.com.reportbusiness.widget.listener.OnDateSetListener;
import elririx.com.reportbusiness.widget.utils.DateConstants;
import elririx.com.reportbusiness.widget.wheel.OnWheelChangedListener;
import elririx.com.reportbusiness.widget.wheel.WheelView;

/**
 * 时间范围选择弹窗（从底部弹出）：上方两个页签分别显示开始时间和结束时间，点哪个就用下面的滚轮
 * （年、月、日、时、分，按 Type 显示其中几个）编辑哪个；可选范围限制在最早与最晚时间之间，开始时间
 * 不会晚于结束时间。点“确定”时把开始、结束时间（毫秒）和当前页签（dateType：0 开始，1 结束）交给
 * OnDateSetListener。用 Builder 创建。
 */
public class DateScrollerDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set only by newInstance and not stored in fragment arguments, so it is null after the
     * fragment is re-created from saved state.
     */
    private ScrollerConfig mConfig;

    private TextView mTvStart;
    private TextView mTvEnd;
    private WheelView mYearView, mMonthView, mDayView, mHourView, mMinuteView;
    /**
     * Each adapter's range changes on every setWheels call, so a wheel's item index turns into a
     * value only through that wheel's own adapter getValue.
     */
    private NumericWheelAdapter mYearAdapter, mMonthAdapter, mDayAdapter, mHourAdapter, mMinuteAdapter;

    /**
     * Inclusive bounds of the selectable time, computed once by initRange.
     */
    private Calendar mMin;
    private Calendar mMax;
    /**
     * Kept within [mMin, mMax] with mStartMillis <= mEndMillis, both in onCreateView and after
     * every wheel change.
     */
    private long mStartMillis;
    private long mEndMillis;
    /**
     * Holds ScrollerConfig.DATE_START or DATE_END, meaning the instant the wheels currently edit.
     */
    private int mDateType;
    /**
     * 代码设置滚轮时为 true，这时不把滚轮的变化当作用户的选择
     */
    private boolean mUpdating;

    /**
     * The config is shared with the Builder, not copied.
     */
    private static DateScrollerDialog newInstance(ScrollerConfig config) {
        DateScrollerDialog dialog = new DateScrollerDialog();
        dialog.mConfig = config;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title bar; tapping outside closes it without calling the
        // callback, the same as Cancel.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Applied after super.onStart has shown the dialog: full width, height fitted to content,
        // pinned to the bottom, with a white background.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mConfig == null) {
            // 被系统重建时没有设置和回调，直接关闭
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_date_scroller, container, false);
        View toolbar = view.findViewById(R.id.rl_toolbar);
        // The theme colour paints the toolbar and is used again for the wheel lines and the active
        // tab text.
        toolbar.setBackgroundColor(mConfig.mThemeColor);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
        title.setText(mConfig.mTitleString);
        title.setTextColor(mConfig.mToolBarTextColor);
        cancel.setText(mConfig.mCancelString);
        cancel.setTextColor(mConfig.mToolBarTextColor);
        sure.setText(mConfig.mSureString);
        sure.setTextColor(mConfig.mToolBarTextColor);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);

        mTvStart = (TextView) view.findViewById(R.id.tv_start_date);
        mTvEnd = (TextView) view.findViewById(R.id.tv_end_date);
        // Tapping a tab switches which instant the wheels edit; see onClick.
        mTvStart.setOnClickListener(this);
        mTvEnd.setOnClickListener(this);

        mYearView = (WheelView) view.findViewById(R.id.wv_year);
        mMonthView = (WheelView) view.findViewById(R.id.wv_month);
        mDayView = (WheelView) view.findViewById(R.id.wv_day);
        mHourView = (WheelView) view.findViewById(R.id.wv_hour);
        mMinuteView = (WheelView) view.findViewById(R.id.wv_minute);

        // The window must exist before the year wheel is built, because that wheel spans from
        // mMin's year to mMax's year.
        initRange();
        mYearAdapter = wheel(mYearView, mMin.get(Calendar.YEAR), mMax.get(Calendar.YEAR), mConfig.mYear);
        mMonthAdapter = wheel(mMonthView, DateConstants.MIN_MONTH, DateConstants.MAX_MONTH, mConfig.mMonth);
        // The day wheel starts at 1..31; setWheels then narrows it to the real month length, for
        // example 1..28 for a non-leap February.
        mDayAdapter = wheel(mDayView, DateConstants.MIN_DAY, 31, mConfig.mDay);
        mHourAdapter = wheel(mHourView, DateConstants.MIN_HOUR, DateConstants.MAX_HOUR, mConfig.mHour);
        mMinuteAdapter = wheel(mMinuteView, DateConstants.MIN_MINUTE, DateConstants.MAX_MINUTE, mConfig.mMinute);
        // This only hides wheels; hidden wheels still hold values that feed into the instant. With
        // YEAR_MONTH, for example, the day, hour and minute come from the instant being edited.
        showWheels(mConfig.mType);

        // Any value other than DATE_END falls back to DATE_START.
        mDateType = mConfig.mDateType == ScrollerConfig.DATE_END ? ScrollerConfig.DATE_END : ScrollerConfig.DATE_START;
        mStartMillis = clamp(mConfig.mStartMillis);
        // If the configured end falls before start after clamping, it is raised to start; for
        // example, start 10:00 and end 09:00 give an end of 10:00.
        mEndMillis = Math.max(mStartMillis, clamp(mConfig.mEndMillis));
        showTabs();
        // setWheels raises mUpdating while it positions the wheels, so this first load does not
        // count as a user edit.
        setWheels(mDateType == ScrollerConfig.DATE_START ? mStartMillis : mEndMillis);
        return view;
    }

    /**
     * 最早、最晚时间未设置（0）时，取 DateConstants 的默认年份范围
     */
    private void initRange() {
        mMin = Calendar.getInstance();
        mMax = Calendar.getInstance();
        // Any value <= 0 counts as unset and the default bound is used.
        if (mConfig.mMinMillis > 0) {
            mMin.setTimeInMillis(mConfig.mMinMillis);
        } else {
            // clear() runs before set() so that milliseconds, which set() does not touch, are zero
            // instead of taken from the current time.
            mMin.clear();
            mMin.set(DateConstants.DEFAULT_MIN_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (mConfig.mMaxMillis > 0) {
            mMax.setTimeInMillis(mConfig.mMaxMillis);
        } else {
            mMax.clear();
            // The default maximum is the last second of the last year in the default span; if
            // DEFAULT_MIN_YEAR were 2000 and YEAR_COUNT 30, the maximum year would be 2029.
            mMax.set(DateConstants.DEFAULT_MIN_YEAR + DateConstants.YEAR_COUNT - 1, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        // An inverted window collapses to a single instant, so the year wheel never gets a maximum
        // below its minimum.
        if (mMax.before(mMin)) {
            mMax.setTimeInMillis(mMin.getTimeInMillis());
        }
    }

    /**
     * Builds an adapter over [min, max] labelled with unit, themes the wheel, and attaches the
     * listener once; later setWheels calls change only the ranges.
     */
    private NumericWheelAdapter wheel(WheelView view, int min, int max, String unit) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(getActivity(), min, max, unit);
        adapter.setConfig(mConfig);
        view.setViewAdapter(adapter);
        view.setLineColor(mConfig.mThemeColor);
        view.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Without this guard, the setCurrentItem calls inside setWheels would trigger
                // onWheelsChanged, which calls setWheels again.
                if (!mUpdating) {
                    onWheelsChanged();
                }
            }
        });
        return adapter;
    }

    /**
     * Hour and minute always show or hide together; for example, MONTH_DAY_HOUR_MIN shows every
     * wheel except year.
     */
    private void showWheels(Type type) {
        boolean year = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH || type == Type.YEAR;
        boolean month = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.MONTH_DAY_HOUR_MIN || type == Type.YEAR_MONTH;
        boolean day = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.MONTH_DAY_HOUR_MIN;
        boolean time = type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN;
        mYearView.setVisibility(year ? View.VISIBLE : View.GONE);
        mMonthView.setVisibility(month ? View.VISIBLE : View.GONE);
        mDayView.setVisibility(day ? View.VISIBLE : View.GONE);
        mHourView.setVisibility(time ? View.VISIBLE : View.GONE);
        mMinuteView.setVisibility(time ? View.VISIBLE : View.GONE);
    }

    /**
     * Pins millis into [mMin, mMax]; for example, with the maximum at 18:00, 19:30 becomes 18:00.
     */
    private long clamp(long millis) {
        return Math.max(mMin.getTimeInMillis(), Math.min(mMax.getTimeInMillis(), millis));
    }

    /**
     * 按 millis 设置各滚轮的范围和当前项：某一级与最早（最晚）时间相同时，下一级从最早（到最晚）的值开始（结束）
     */
    private void setWheels(long millis) {
        // Raised before any select so the wheel listeners ignore the item changes that follow; it
        // is lowered at the end.
        mUpdating = true;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int year = c.get(Calendar.YEAR);
        // Calendar months are 0-based, while the wheels show 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Each flag depends on the level above it. If min is 15 March 08:30 and the value is 20
        // March of the same year, minMonth is true so the day wheel starts at 15, but minDay is
        // false so the hours start at MIN_HOUR.
        boolean minYear = year == mMin.get(Calendar.YEAR);
        boolean maxYear = year == mMax.get(Calendar.YEAR);
        boolean minMonth = minYear && month == mMin.get(Calendar.MONTH) + 1;
        boolean maxMonth = maxYear && month == mMax.get(Calendar.MONTH) + 1;
        boolean minDay = minMonth && day == mMin.get(Calendar.DAY_OF_MONTH);
        boolean maxDay = maxMonth && day == mMax.get(Calendar.DAY_OF_MONTH);
        boolean minHour = minDay && hour == mMin.get(Calendar.HOUR_OF_DAY);
        boolean maxHour = maxDay && hour == mMax.get(Calendar.HOUR_OF_DAY);

        // Because millis already lies in [mMin, mMax], each value falls inside the range computed
        // for it, so no item index is negative.
        select(mYearView, mYearAdapter, mMin.get(Calendar.YEAR), mMax.get(Calendar.YEAR), year);
        select(mMonthView, mMonthAdapter,
                minYear ? mMin.get(Calendar.MONTH) + 1 : DateConstants.MIN_MONTH,
                maxYear ? mMax.get(Calendar.MONTH) + 1 : DateConstants.MAX_MONTH, month);
        // The upper day bound uses the actual length of the value's month, so February gets 28 or
        // 29 items instead of 31.
        select(mDayView, mDayAdapter,
                minMonth ? mMin.get(Calendar.DAY_OF_MONTH) : DateConstants.MIN_DAY,
                maxMonth ? mMax.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        select(mHourView, mHourAdapter,
                minDay ? mMin.get(Calendar.HOUR_OF_DAY) : DateConstants.MIN_HOUR,
                maxDay ? mMax.get(Calendar.HOUR_OF_DAY) : DateConstants.MAX_HOUR, hour);
        select(mMinuteView, mMinuteAdapter,
                minHour ? mMin.get(Calendar.MINUTE) : DateConstants.MIN_MINUTE,
                maxHour ? mMax.get(Calendar.MINUTE) : DateConstants.MAX_MINUTE, minute);
        mUpdating = false;
    }

    /**
     * The range is set first and the item second, so the index is based on the new minimum; for
     * example, range 15..31 and value 20 give item 5.
     */
    private void select(WheelView view, NumericWheelAdapter adapter, int min, int max, int value) {
        adapter.setRange(min, max);
        view.setCurrentItem(value - adapter.getMinValue());
    }

    /**
     * 用户转动了某个滚轮：按滚轮上的值改正在编辑的时间，再保证开始不晚于结束
     */
    private void onWheelsChanged() {
        Calendar c = Calendar.getInstance();
        // Starts from the instant being edited, so its seconds and milliseconds carry over; only
        // year through minute come from the wheels.
        c.setTimeInMillis(mDateType == ScrollerConfig.DATE_START ? mStartMillis : mEndMillis);
        int year = mYearAdapter.getValue(mYearView.getCurrentItem());
        int month = mMonthAdapter.getValue(mMonthView.getCurrentItem());
        // The day is set to 1 before year and month change so the calendar cannot roll over;
        // otherwise 31 January moved to February would land in March.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        // The day wheel can still show a day the new month lacks, so the day is capped; for
        // example, day 31 after switching to April becomes 30.
        int day = Math.min(mDayAdapter.getValue(mDayView.getCurrentItem()), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, mHourAdapter.getValue(mHourView.getCurrentItem()));
        c.set(Calendar.MINUTE, mMinuteAdapter.getValue(mMinuteView.getCurrentItem()));
        // Wheel positions can add up to a time outside the window (for example, a month before
        // mMin right after the year changes to mMin's year), so the result is clamped.
        long millis = clamp(c.getTimeInMillis());
        if (mDateType == ScrollerConfig.DATE_START) {
            mStartMillis = millis;
            // Moving start past end drags end along with it, keeping start <= end; showTabs then
            // updates the end tab text.
            if (mEndMillis < mStartMillis) {
                mEndMillis = mStartMillis;
            }
        } else {
            mEndMillis = millis;
            if (mStartMillis > mEndMillis) {
                mStartMillis = mEndMillis;
            }
        }
        showTabs();
        // Reloads the wheels from the clamped value so the ranges narrow for the new year and
        // month, and the wheels snap back if clamping moved the value.
        setWheels(millis);
    }

    private void showTabs() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern(mConfig.mType), Locale.ENGLISH);
        // Each tab shows its config label, a newline, then the instant in the pattern for the
        // current Type.
        mTvStart.setText(mConfig.mStartString + "\n" + format.format(new Date(mStartMillis)));
        mTvEnd.setText(mConfig.mEndString + "\n" + format.format(new Date(mEndMillis)));
        boolean start = mDateType == ScrollerConfig.DATE_START;
        mTvStart.setTextColor(start ? mConfig.mThemeColor : mConfig.mTabNormalColor);
        mTvEnd.setTextColor(start ? mConfig.mTabNormalColor : mConfig.mThemeColor);
        mTvStart.setSelected(start);
        mTvEnd.setSelected(!start);
    }

    /**
     * Shows only the fields of the wheels that the same Type makes visible; ALL and any Type
     * without a case get the full date and time.
     */
    private static String pattern(Type type) {
        switch (type) {
            case YEAR_MONTH_DAY:
                return "yyyy-MM-dd";
            case HOURS_MINS:
                return "HH:mm";
            case MONTH_DAY_HOUR_MIN:
                return "MM-dd HH:mm";
            case YEAR_MONTH:
                return "yyyy-MM";
            case YEAR:
                return "yyyy";
            default:
                return "yyyy-MM-dd HH:mm";
        }
    }

    @Override
    public void onClick(View v) {
        // Tab taps switch the edited instant and reload the wheels without changing either value.
        // Sure hands both instants and the active tab to the callback, then closes. Cancel only
        // closes.
        int id = v.getId();
        if (id == R.id.tv_start_date || id == R.id.tv_end_date) {
            mDateType = id == R.id.tv_start_date ? ScrollerConfig.DATE_START : ScrollerConfig.DATE_END;
            showTabs();
            setWheels(mDateType == ScrollerConfig.DATE_START ? mStartMillis : mEndMillis);
        } else if (id == R.id.tv_sure) {
            // Without a callback, Sure only closes the dialog.
            if (mConfig.mCallback != null) {
                mConfig.mCallback.onDateSet(this, mStartMillis, mEndMillis, mDateType);
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * 组装 ScrollerConfig 并创建弹窗
     */
    public static class Builder {

        /**
         * Each Builder creates a new ScrollerConfig and build passes this same object, so calling
         * build twice gives dialogs that share one config.
         */
        private final ScrollerConfig mConfig = new ScrollerConfig();

        public Builder setType(Type type) {
            mConfig.mType = type;
            return this;
        }

        /**
         * Takes the title text itself, not a resource id.
         */
        public Builder setTitleStringId(String title) {
            mConfig.mTitleString = title;
            return this;
        }

        /**
         * Expects ScrollerConfig.DATE_START or DATE_END; any other value opens on the start tab.
         */
        public Builder setdateType(int dateType) {
            mConfig.mDateType = dateType;
            return this;
        }

        /**
         * A value <= 0 leaves the default lower bound from initRange.
         */
        public Builder setMinMilliseconds(long millis) {
            mConfig.mMinMillis = millis;
            return this;
        }

        public Builder setMaxMilliseconds(long millis) {
            mConfig.mMaxMillis = millis;
            return this;
        }

        /**
         * When the view is built, both values are clamped to the window and end is raised to start
         * if it is earlier.
         */
        public Builder setCurMilliseconds(long startMillis, long endMillis) {
            mConfig.mStartMillis = startMillis;
            mConfig.mEndMillis = endMillis;
            return this;
        }

        /**
         * Receives start, end and the active tab when Sure is tapped.
         */
        public Builder setCallback(OnDateSetListener listener) {
            mConfig.mCallback = listener;
            return this;
        }

        public DateScrollerDialog build() {
            return newInstance(mConfig);
        }
    }
}
