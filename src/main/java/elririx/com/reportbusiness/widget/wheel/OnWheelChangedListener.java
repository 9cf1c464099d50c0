/*
 * Callback given a wheel with its old and new value when that value changes.
 */
package elririx.com.reportbusiness.widget.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
