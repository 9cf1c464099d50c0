package elririx.com.zgbacklogbusiness;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the to-do tests read and touch on the screens: texts, rows, the pull gestures of the refresh layout. */
public final class ToDoScreens {

    private ToDoScreens() {
    }

    /** The shown texts under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, null, null);
        return texts;
    }

    /** The shown text views with the text. */
    public static List<TextView> find(View view, String text) {
        List<TextView> found = new ArrayList<>();
        collect(view, null, text, found);
        return found;
    }

    private static void collect(View view, List<String> texts, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (texts != null) {
                texts.add(shown);
            } else if (shown.equals(text)) {
                found.add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, text, found);
            }
        }
    }

    /** The view that takes a tap on the text (its first shown occurrence, or the given one): the text view itself or its nearest clickable parent. */
    public static View tapTarget(View root, String text) {
        return tapTarget(root, text, 0);
    }

    public static View tapTarget(View root, String text, int occurrence) {
        List<TextView> found = find(root, text);
        View view = found.size() > occurrence ? found.get(occurrence) : null;
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("nothing to tap on \"" + text + "\" in " + texts(root));
        }
        return view;
    }

    /** After a second for an earlier gesture to settle, a finger drags the view by the distance (down from its top if positive, up from its bottom if negative) and lifts. */
    public static void drag(View view, float distance) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = view.getWidth() / 2f;
        float y = distance > 0 ? 10 : view.getHeight() - 10;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y + distance * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y + distance, 0));
    }
}
