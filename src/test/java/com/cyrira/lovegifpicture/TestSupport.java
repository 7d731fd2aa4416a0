/*
 * Helpers the screen tests share: a local HTTP server that answers every request with GIF, a wait
 * that advances the main looper until a condition holds, favorites written through FavoritesStore,
 * a reset of FileProvider's static root cache, and the DeviceSpinner shadow that ScreensTest
 * installs through @Config. Each acts on process-wide state: the Robolectric application, the main
 * looper or static fields.
 */
package com.cyrira.lovegifpicture;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.AbsSpinner;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;

import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import app.common.FavoritesStore;

/**
 * Shared by the tests: a GIF served over HTTP on 127.0.0.1, waiting on the main looper, and the
 * stored favorites.
 */
final class TestSupport {
    /** A one-pixel GIF. */
    static final byte[] GIF = {
            0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x01, 0x00, 0x01, 0x00, (byte) 0x80, 0x00, 0x00,
            (byte) 0xFF, 0x00, 0x00, 0x00, 0x00, 0x00, 0x21, (byte) 0xF9, 0x04, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x2C, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x01, 0x00, 0x00, 0x02, 0x02,
            0x44, 0x01, 0x00, 0x3B};

    private TestSupport() {
    }

    /**
     * Serves GIF under every path on a free port of 127.0.0.1; returns the base URL.
     */
    static String startGifServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below; a backlog of 0 takes the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context at / matches every path, as the server picks the longest matching prefix.
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/gif");
            // The declared length is GIF.length, so exactly those bytes follow; closing the body
            // ends the exchange.
            exchange.sendResponseHeaders(200, GIF.length);
            OutputStream body = exchange.getResponseBody();
            body.write(GIF);
            body.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Runs the main looper, with its clock, until done holds, for up to ten seconds.
     */
    static void await(Callable<Boolean> done) throws Exception {
        // The condition is checked before any idling, so one already true returns at once. Each
        // round advances the looper clock 10 ms and sleeps 10 ms so other threads progress; 1000
        // rounds give about ten seconds before assertTrue fails.
        boolean isDone = done.call();
        for (int i = 0; i < 1000 && !isDone; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            isDone = done.call();
        }
        assertTrue(isDone);
    }

    /**
     * Stores favorites the way DetailPage does, under FAVORITE_KEY.
     */
    static void storeFavorites(String... urls) {
        FavoritesStore.saveList(new ArrayList<>(Arrays.asList(urls)), RuntimeEnvironment.getApplication(), "FAVORITE_KEY");
    }

    /**
     * FileProvider keeps its roots in a static cache, while each test gets new folders.
     */
    static void clearFileProviderCache() throws Exception {
        // get(null) reads it as a static field; a rename of sCache makes getDeclaredField throw
        // NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * A spinner that, as on a device, tells its listener only of a changed selection, on layout.
     * Robolectric's own calls the listener on every setSelection, which loops forever under the
     * screens' listeners, as they set the selection again.
     */
    @Implements(AbsSpinner.class)
    public static class DeviceSpinner extends ShadowAbsSpinner {
        /**
         * Robolectric sets this to the spinner the shadow belongs to.
         */
        @RealObject
        private AbsSpinner spinner;

        @Implementation
        @Override
        protected void setSelection(int position) {
            // Forwards to the two-argument form without animation, leaving the listener call to
            // the spinner's own selection and layout code.
            spinner.setSelection(position, false);
        }
    }
}
