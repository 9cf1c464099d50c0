package zg.com.android.login.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;
import android.widget.TextView;

import com.elririx.zgbase.R;
import com.elririx.zgbase.upgrade.UpdateManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import apphost.AppTest;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginVersionCheckTest extends AppTest {

    /** The server knows a newer version (code 2) than the app's (1). */
    @BeforeClass
    public static void newerVersionOnTheServer() throws IOException {
        startBackendWithNewerVersion("0");
    }

    /** isForce: "1" when the newer version must be installed. */
    public static void startBackendWithNewerVersion(String isForce) throws IOException {
        backend.stop();
        JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", 2);
        version.addProperty("appVersion", "1.1.0");
        version.addProperty("isForce", isForce);
        version.addProperty("description", "修复已知问题");
        version.addProperty("file", "app-update.apk");
        data.getAsJsonArray("versions").add(version);
        backend = BackendServer.start(data.toString());
        System.setProperty("backend.url", backend.baseUrl());
    }

    @Test
    public void oldVersionGetsTheUpdateDialogWhichDownloadsAndInstalls() throws IOException {
        LoginActivity login = LoginActivityTest.openLogin();
        LoginActivityTest.agreeAndLogin(login, "13800000001", "abc12345");
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.dialog_version_content)).getText().toString());

        // Resuming over bytes an earlier download left: the backend answers the whole package (200).
        File apk = new File(login.getExternalFilesDir(null), "pmsj.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        UpdateManager.isContinue(true);
        Intent settings = downloadAndTapInstall(login, dialog, R.id.text_update);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/app-update.apk")), Files.readAllBytes(apk.toPath()));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The user turns the permission on; the settings screen answers RESULT_CANCELED all the same.
        shadowOf(login.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(login).receiveResult(settings, LoginActivity.RESULT_CANCELED, null);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /**
     * Taps update in the dialog, lets the package download from the backend, and taps install:
     * the app asks for the install permission. The device reads the downloaded package as signed
     * like the installed app.
     */
    public static Intent downloadAndTapInstall(Activity activity, Dialog dialog, int button) {
        Signature signature = new Signature("3082");
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[]{signature};
        PackageInfo archive = new PackageInfo();
        archive.signatures = new Signature[]{signature};
        File apk = new File(activity.getExternalFilesDir(null), "pmsj.apk");
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);

        click(dialog.findViewById(button));
        // The finished download opens the installer by itself, once the package's address is kept.
        Intent[] installer = new Intent[1];
        await(() -> (installer[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        idleFor(600);
        click(dialog.findViewById(button));
        return nextStarted();
    }
}
