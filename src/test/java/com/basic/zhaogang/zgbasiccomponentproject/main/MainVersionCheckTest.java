/*
 * Checks the forced update prompt from two starting points: the signed-in main screen, and a
 * browser test screen whose data-layer call ends in the same dialog. The server is set up once for
 * the whole class to offer a newer version. The install flow is then followed through the
 * unknown-sources permission.
 */
package com.basic.zhaogang.zgbasiccomponentproject.main;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.basic.elririx.zgbasiccomponentproject.TestBrowserActivity;
import com.elririx.zgbase.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import apphost.AppTest;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zg.com.android.login.ui.LoginVersionCheckTest.downloadAndTapInstall;
import static zg.com.android.login.ui.LoginVersionCheckTest.startBackendWithNewerVersion;

public class MainVersionCheckTest extends AppTest {

    @BeforeClass
    public static void newerVersionOnTheServer() throws IOException {
        startBackendWithNewerVersion("1");
    }

    private static Dialog awaitUpdateDialog() {
        // Also requires the version text view, so a latest dialog of another layout does not end
        // the wait.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version_content) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void mainScreenForcesTheUpdateAndInstallsAfterThePermission() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        Dialog dialog = awaitUpdateDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.dialog_version_content)).getText().toString());
        // In forced mode the single force button is shown and the row holding the optional choices
        // is gone.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_force_update).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_not_force_update).getVisibility());

        Intent settings = downloadAndTapInstall(main, dialog, R.id.tv_force_update);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The user turns the permission on; the settings screen answers RESULT_CANCELED all the same.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        // The install must start from the permission check alone, since the result code is
        // cancelled even though the permission is now granted.
        shadowOf(main).receiveResult(settings, ZGMainActivity.RESULT_CANCELED, null);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void dataLayerVersionCheckReachesTheSignedCallAndEndsInTheDialog() {
        open(TestBrowserActivity.class, new Intent());
        Dialog dialog = awaitUpdateDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.dialog_version_content)).getText().toString());
    }
}
