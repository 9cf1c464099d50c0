/*
 * Receives a DateScrollerDialog's result: two millisecond times and an int mode.
 */
package elririx.com.reportbusiness.widget.listener;

import elririx.com.reportbusiness.widget.DateScrollerDialog;

public interface OnDateSetListener {
    void onDateSet(DateScrollerDialog dialog, long timeMillis, long otherTimeMillis, int mode);
}
