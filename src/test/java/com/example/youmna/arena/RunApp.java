/*
 * Launches MainActivity under Robolectric with native graphics on a 360x720 dp screen and pumps
 * the main looper for three seconds so server answers reach the views. It then renders the decor
 * view into a PNG and walks the view tree printing the text that is visible.
 */
package com.example.youmna.arena;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.youmna.arena.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Not a test: starts the app the way it runs here, MainActivity under Robolectric against the
 * server at arena.base_url, lets it load for a few seconds, saves the window to
 * target/screen.png and prints the texts on screen. Run it with -Dtest=RunApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class RunApp {

    @Test
    public void run() throws InterruptedException, IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loop always runs for 3 s of wall time, whatever has arrived. The 10 ms sleeps give
        // the network threads time to post their answers, which idle() then delivers.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View root = activity.getWindow().getDecorView();
        // The looper's clock stands still, so no frame lays out what arrived: lay it out here.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // The bitmap takes the decor view's current size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png; texts on screen:");
        print(root);
    }

    /**
     * Depth-first walk. isShown is false when the view or any ancestor is not visible, so hidden
     * subtrees are skipped whole. Empty texts are not printed.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
