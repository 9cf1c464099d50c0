/*
 * Tests the channel screen opened from the main screen: a long press marks a channel with the drag
 * colour, and moving the finger carries it to a new position. touch builds each MotionEvent at the
 * current uptime and recycles it after dispatch. channels joins the names in adapter order, and
 * fill reads a cell's background colour.
 */
package zg.android.com.channel;

import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.basic.elririx.zgbasiccomponentproject.main.MainActivity;

import org.junit.Test;

import apphost.AppTest;
import zg.android.com.classify.R;

import static com.basic.elririx.zgbasiccomponentproject.main.MainActivityTest.openMain;
import static org.junit.Assert.assertEquals;

public class MainChnnelActivityTest extends AppTest {

    private static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String channels(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Needs a bound holder for every position, which holds here because all six channels
            // fit on the screen.
            names.append(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_channel)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    private static int fill(View item) {
        return ((GradientDrawable) item.findViewById(R.id.tv_channel).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void aLongPressedChannelIsDraggedToAnotherPlace() {
        MainActivity main = openMain();
        click(main.findViewById(com.basic.elririx.zgbasiccomponentproject.R.id.btn_channel));
        MainChnnelActivity channel = openNext();
        RecyclerView list = channel.findViewById(R.id.channelRecyclerView);
        assertEquals("全部 通知公告 制度规范 公司新闻 热点追踪 焦点事件", channels(list));

        View first = list.getChildAt(0);
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Holding the finger down for a second makes the press count as long, which switches the
        // cell to the drag colour.
        idleFor(1000);
        assertEquals(ContextCompat.getColor(channel, R.color.home_channel_drag), fill(first));
        // Ten moves of a quarter cell width take the finger two and a half widths to the right,
        // and the final order shows the first channel two places further on.
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x + step * first.getWidth() / 4f, y);
            idleFor(50);
        }
        touch(list, MotionEvent.ACTION_UP, x + 10 * first.getWidth() / 4f, y);
        idleFor(1000);

        assertEquals("通知公告 制度规范 全部 公司新闻 热点追踪 焦点事件", channels(list));
        // After release, the same view shows the normal colour again.
        assertEquals(ContextCompat.getColor(channel, R.color.home_channel_normal), fill(first));
    }
}
