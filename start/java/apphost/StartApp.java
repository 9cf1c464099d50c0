/*
 * A Robolectric test with native graphics that calls launch, idleFor(2000) and openNext from the
 * base test in that order. It then lays out and draws the resulting activity's window at 1080 by
 * 1920 and writes the picture as a PNG.
 */
package apphost;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as a device would (mvn test -Dtest=StartApp): the launcher opens WelcomeActivity,
 * the 2 s splash runs, and the screen it opens is printed and saved as target/start/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        launch();
        idleFor(2000);
        Activity screen = openNext();
        System.out.println("Screen shown: " + screen.getClass().getName());
        File png = new File("target/start/screen.png");
        // Creates target/start on a first run, since FileOutputStream cannot create missing
        // folders.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            capture(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved: " + png.getAbsolutePath());
    }

    private static Bitmap capture(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        // The decor view gets an exact 1080 by 1920 size through measure and then layout, because
        // draw paints at whatever bounds the last layout gave the view.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
