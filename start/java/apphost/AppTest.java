package apphost;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.basic.elririx.zgbasiccomponentproject.WelcomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host the app runs on here, as a device would run it: the backend stand-in on loopback (the
 * setting backend.url points the app at it), the route tables of the installed package, the
 * launcher that opens WelcomeActivity, and the system that opens each activity the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DexRouteTable.class, HostPdfRenderer.class, HostPdfRenderer.HostPage.class})
public abstract class AppTest {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendServer.start();
        System.setProperty("backend.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Each test runs as a fresh install on a device with free storage: the app's shared
     * preferences, which its helper keeps in a static field across tests here, start empty.
     */
    @Before
    public void freshInstall() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 1 << 20, 1 << 19, 1 << 19);
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesHelper.clear();
    }

    /** The process ends after each test: its activities are destroyed. */
    @After
    public void endProcess() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** Opens an activity with the given intent, as the system does. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Opens the launcher activity, as tapping the app's icon does. */
    protected static WelcomeActivity launch() {
        return open(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Taps a view, then lets the main thread run what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread's clock run on by the given time. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main thread until the condition holds (background work, such as HTTP calls, runs meanwhile).
     * Gives up after three minutes of wall time, which a busy shared machine still meets.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 180000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main thread");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The next activity the app started, or null if none was. The system's permission dialogs
     * are passed over, as a user who leaves them unanswered would.
     */
    protected static Intent nextStarted() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Waits for the app to start an activity and opens it, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openNext() {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStarted()) != null);
        try {
            Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            return open(type, started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
