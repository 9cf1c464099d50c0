/*
 * Immutable event carrying one int state; per the class doc, 1 means the switch to a new company
 * has happened.
 */
package zg.com.android.login.event;

/**
 * 切换公司事件：state 为 1 表示已切换到新公司
 */
public class EventChangCompany {

    private final int state;

    public EventChangCompany(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
