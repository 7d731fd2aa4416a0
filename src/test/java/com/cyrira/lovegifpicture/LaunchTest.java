/*
 * Resolves the launcher intent through the package manager, starts the home activity from it, and
 * checks a tile and a click handler; it then draws the decor view into a bitmap and writes that
 * bitmap out as a PNG.
 */
package com.cyrira.lovegifpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the launcher intent opens the home screen with its category tiles. It also writes
 * target/home.png, a screenshot of that screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchTest {
    /**
     * Native graphics mode lets draw() produce real pixels, and the qualifiers fix a 411x891 dp
     * xxhdpi screen, so the decor view has a nonzero size to capture.
     */
    @Test
    public void launcherIntentShowsHomeTiles() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyrira.lovegifpicture");
        // The launcher entry must resolve to HomePage, or the app would start elsewhere.
        assertEquals(HomePage.class.getName(), launcher.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(HomePage.class, launcher).setup().get();
        ImageView tile = home.findViewById(R.id.imgILoveYou);
        assertEquals(View.VISIBLE, tile.getVisibility());
        assertTrue(home.findViewById(R.id.containerNewYear).hasOnClickListeners());

        View screen = home.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on the configured screen
        // size.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // Relative path, resolved against the working directory; a missing target folder makes the
        // stream fail.
        File file = new File("target/home.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument of 100 has no effect.
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        assertTrue(file.length() > 0);
    }
}
