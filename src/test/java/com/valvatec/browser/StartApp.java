/*
 * Runs the app from SplashScreenActivity against the StubServer from AppTestSupport. It follows
 * each started activity until nextScreen, given a 15000 wait, returns null, then prints the texts
 * of the last screen and draws that screen. Native graphics mode lets the decor view draw into a
 * real bitmap, and the server is stopped in finally even when a step throws.
 */
package com.valvatec.browser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valvatec.browser.Activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The host's part of a start (see README): launches the launcher activity under Robolectric with
 * the stand-in servers, lets the app move on through its screens, then prints the texts of the
 * screen it reached and saves a PNG of it (app/target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = AppTestSupport.startServer();
        try {
            Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // The loop keeps the last non-null screen, so a splash that starts nothing is itself
            // the reached screen.
            for (Activity next; (next = AppTestSupport.nextScreen(screen, 15000)) != null; ) {
                screen = next;
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("Reached " + screen.getClass().getSimpleName() + ":");
            for (String text : AppTestSupport.texts(root)) {
                System.out.println("  " + text);
            }
            // The bitmap has the decor view's size; a zero width or height would make createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the test run's working directory.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
