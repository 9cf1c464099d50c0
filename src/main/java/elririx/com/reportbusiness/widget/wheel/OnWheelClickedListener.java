/*
 * Callback given a wheel and the index of its clicked item.
 */
package elririx.com.reportbusiness.widget.wheel;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
