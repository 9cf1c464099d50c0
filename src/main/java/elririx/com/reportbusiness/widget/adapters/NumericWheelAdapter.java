/*
 * Feeds a WheelView one TextView per integer from mMinValue to mMaxValue, with item index 0
 * standing for mMinValue. Observers registered by the wheel are told when the bounds move, so the
 * wheel re-reads the count and the items. A passed-in TextView is reused, and text colour and size
 * come from the config once it is set.
 */
package elririx.com.reportbusiness.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import elririx.com.reportbusiness.widget.config.ScrollerConfig;
import elririx.com.reportbusiness.widget.utils.DateConstants;

/**
 * 数字滚轮的数据：从 minValue 到 maxValue 的整数，按 "%02d" 显示并带单位（如 "05月"）；
 * setRange 改变范围时通知滚轮重排
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private final Context mContext;
    private final DataSetObservable mObservable = new DataSetObservable();
    private ScrollerConfig mConfig;
    private int mMinValue;
    private int mMaxValue;
    private final String mUnit;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String unit) {
        mContext = context;
        mMinValue = minValue;
        mMaxValue = maxValue;
        // A null unit becomes empty so labels never end in "null".
        mUnit = unit == null ? "" : unit;
    }

    public void setRange(int minValue, int maxValue) {
        // An unchanged range returns early, so when setWheels calls setRange on every wheel, only
        // wheels whose bounds moved are re-laid out.
        if (minValue == mMinValue && maxValue == mMaxValue) {
            return;
        }
        mMinValue = minValue;
        mMaxValue = maxValue;
        mObservable.notifyChanged();
    }

    public int getMinValue() {
        return mMinValue;
    }

    /**
     * 第 index 项对应的数值
     */
    public int getValue(int index) {
        // Callers must pass an index from 0 to getItemsCount() - 1; for example, min 15 and index
        // 5 give 20.
        return mMinValue + index;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index returns null instead of a label.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = textView(convertView);
        view.setText(String.format(DateConstants.FORMAT, getValue(index)) + mUnit);
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        view.setText("");
        return view;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count: 1..12 gives 12 items, and a single-value range gives 1.
        return mMaxValue - mMinValue + 1;
    }

    @Override
    public ScrollerConfig getConfig() {
        return mConfig;
    }

    @Override
    public void setConfig(ScrollerConfig config) {
        mConfig = config;
    }

    private TextView textView(View convertView) {
        // convertView is reused only when it is a TextView; the style is reapplied on every call
        // so recycled views pick up the current config.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(1);
        // 8 dp vertical padding, converted on each call with the current density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        // Without a config, the TextView keeps its default colour and size.
        if (mConfig != null) {
            view.setTextColor(mConfig.mWheelTextColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mConfig.mWheelTextSize);
        }
        return view;
    }
}
