/*
 * Callbacks for when a wheel starts and when it finishes scrolling.
 */
package elririx.com.reportbusiness.widget.wheel;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
