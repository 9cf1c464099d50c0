package elririx.com.reportbusiness;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apphost.AppTest;
import elririx.com.reportbusiness.fragment.ReportFormsFragment;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;

/**
 * Steps shared by the report tests: the report tab of a signed-in start, and what a user does on a
 * report, on a phone-sized screen (the report headers take more than half of Robolectric's default).
 */
@Config(qualifiers = "w412dp-h915dp")
public abstract class ReportTest extends AppTest {

    /** Signs in to 东方钢材贸易有限公司, opens the report tab and waits for its three menu groups. */
    protected static ReportFormsFragment reportTab() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        click(main.findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tab_calendar));
        ReportFormsFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof ReportFormsFragment ? (ReportFormsFragment) fragment : tab;
        }
        RecyclerView menu = tab.getView().findViewById(R.id.mRecyclerView);
        await(() -> menu.getAdapter().getItemCount() == 3);
        return tab;
    }

    /** Taps the view showing the text, or the row of the list it is in. */
    protected static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Opens a report the way a user does: the report tab, then the report's entry. */
    protected static <T extends Activity> T openReport(String name) {
        tap(reportTab().getView(), name);
        return openNext();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The content of the drop-down shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens a filter drop-down, taps the options named and confirms. */
    protected static void filter(View anchor, String... names) {
        click(anchor);
        View popup = popup();
        for (String name : names) {
            tap(popup, name);
        }
        click(popup.findViewById(R.id.tv_confirm_sort));
    }

    /** The texts of one view in each row of a list, scrolling to each row as a user would. */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** A row of a list, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        idleFor(100);
        if (list.getLayoutManager().findViewByPosition(position) == null) {
            list.scrollToPosition(position);
            idleFor(100);
        }
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Drags the list's refresh layout down (a pull, which refreshes) or, at the list's end, up (which loads more). */
    protected static void drag(RecyclerView list, boolean down) {
        idleFor(1000); // a refresh or load-more that has just finished closes first
        if (!down) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idleFor(100);
        }
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            ((View) list.getParent()).dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100, 400 + i * (down ? 300 : -300), 0));
        }
        idleFor(1000);
    }

    /** Loads more while the backend is out of reach: the load fails and the list stays. Then the backend is back. */
    protected static void loadMoreOffline(RecyclerView list) {
        int rows = list.getAdapter().getItemCount();
        int port = URI.create(backend.baseUrl()).getPort();
        int toasts = ShadowToast.shownToastCount();
        backend.stop();
        drag(list, false);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(rows, list.getAdapter().getItemCount());
        try {
            backend = BackendServer.start(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8), port);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
