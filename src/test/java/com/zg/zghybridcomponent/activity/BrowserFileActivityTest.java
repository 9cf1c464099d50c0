/*
 * Checks the attachment viewer opened from a header feed: it shows the feed's title, saves the
 * target PDF into the app's external files folder with bytes equal to the backend's copy, and
 * shows a toast when the target URL is empty. openFile builds the feed from JSON text and opens
 * the viewer with it as the headerFeed extra.
 */
package com.zg.zghybridcomponent.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.zg.zghybridcomponent.R;
import com.zg.zghybridcomponent.model.HeaderFeed;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import apphost.AppTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class BrowserFileActivityTest extends AppTest {

    /** Opens the viewer on a file, as an attachment link does, with a title bar that has no subtitle. */
    static BrowserFileActivity openFile(String url) {
        // The URL is spliced into the JSON text without escaping, so it must contain no quote or
        // backslash. Gson then maps the text onto HeaderFeed.
        HeaderFeed feed = new Gson().fromJson("{\"param\":{\"isShow\":\"1\",\"targeturl\":\"" + url + "\",\"title\":{\"title\":\"附件\",\"off\":\"0\",\"fontsize\":\"17\"},"
                + "\"left\":{\"index\":\"\"},\"right\":{\"callback\":\"\"}}}", HeaderFeed.class);
        return open(BrowserFileActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrowserFileActivity.class).putExtra("headerFeed", feed));
    }

    @Test
    public void downloadsTheTargetPdfUnderItsTitleAndAnEmptyUrlShowsItsMessage() throws Exception {
        BrowserFileActivity viewer = openFile(backend.baseUrl() + "download/attachment.pdf");
        assertNotNull(BrowserActivityTest.withText(viewer.findViewById(R.id.title), "附件"));
        // The expected name is fixed here rather than taken from the URL. await polls until the
        // viewer has written the file, because the download finishes after the screen opens.
        File saved = new File(viewer.getExternalFilesDir(null), "attachmentpdfrealrenzheng.pdf");
        await(saved::isFile);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/attachment.pdf")), Files.readAllBytes(saved.toPath()));

        // A second viewer opens on an empty URL. Only the latest toast is read, so this check must
        // come after the download checks.
        openFile("");
        assertEquals("链接地址不能为空!", ShadowToast.getTextOfLatestToast());
    }
}
