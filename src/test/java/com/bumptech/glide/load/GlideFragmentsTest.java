/*
 * Robolectric tests for the Glide classes kept here, run against the app's resources. They check
 * cache eviction, listener order and memory trimming using stub resources of known size. They also
 * check that the safe key equals the SHA-256 hex of the key text and stays stable. Finally, they
 * check the drawable loader and a GIF resource built from a real Glide load.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.cyrira.lovegifpicture.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Glide classes kept in the app: the memory cache, the safe key generator, the GIF resource
 * and the drawable loader.
 */
@RunWith(RobolectricTestRunner.class)
public class GlideFragmentsTest {
    /**
     * Stub resource where only the size matters; get returns the stub itself and recycle does
     * nothing.
     */
    private static Resource<Object> resource(int size) {
        return new Resource<Object>() {
            public Class<Object> getResourceClass() {
                return Object.class;
            }

            public Object get() {
                return this;
            }

            public int getSize() {
                return size;
            }

            public void recycle() {
            }
        };
    }

    @Test
    public void memoryCacheEvictsTellsItsListenerAndTrims() {
        LruResourceCache cache = new LruResourceCache(100);
        List<Resource<?>> removed = new ArrayList<>();
        cache.setResourceRemovedListener(removed::add);
        Resource<Object> first = resource(40);
        Resource<Object> second = resource(40);
        Resource<Object> third = resource(40);
        // Put then remove returns the same object, and a second remove finds nothing. Removal is
        // not reported, since the listener later holds first only once.
        cache.put(new ObjectKey("first"), first);
        assertSame(first, cache.remove(new ObjectKey("first")));
        assertNull(cache.remove(new ObjectKey("first")));

        cache.put(new ObjectKey("first"), first);
        cache.put(new ObjectKey("second"), second);
        // 40 + 40 + 40 = 120 goes past the limit of 100, so the oldest entry, first, is evicted
        // and reported.
        cache.put(new ObjectKey("third"), third);
        assertEquals(Arrays.asList(first), removed);
        // UI-hidden halves the limit to 50; 80 is over that, so second goes and 40 remains.
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(40, cache.getCurrentSize());
        assertEquals(Arrays.asList(first, second), removed);
        // Background clears everything, so third is reported last.
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(0, cache.getCurrentSize());
        assertEquals(Arrays.asList(first, second, third), removed);
    }

    @Test
    public void safeKeyIsTheSha256OfTheKey() throws Exception {
        SafeKeyGenerator generator = new SafeKeyGenerator();
        String key = generator.getSafeKey(new ObjectKey("picture"));
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("picture".getBytes(StandardCharsets.UTF_8));
        // %064x keeps leading zeros, so the expected text always has 64 hex digits, like the
        // generator's output.
        assertEquals(String.format("%064x", new BigInteger(1, digest)), key);
        // Asking again for the same key gives the same string, and a different key gives a
        // different one.
        assertEquals(key, generator.getSafeKey(new ObjectKey("picture")));
        assertNotEquals(key, generator.getSafeKey(new ObjectKey("other")));
    }

    @Test
    public void gifResourceAndDrawableLoaderWork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Drawable drawable = DrawableDecoderCompat.getDrawable(context, R.drawable.empty_photo, null);
        assertEquals(48, drawable.getIntrinsicWidth());

        File file = new File(context.getCacheDir(), "one.gif");
        Files.write(file.toPath(), new byte[] {
                0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x01, 0x00, 0x01, 0x00, (byte) 0x80, 0x00, 0x00,
                (byte) 0xFF, 0x00, 0x00, 0x00, 0x00, 0x00, 0x21, (byte) 0xF9, 0x04, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x2C, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x01, 0x00, 0x00, 0x02, 0x02,
                0x44, 0x01, 0x00, 0x3B});
        // Resets the Glide singleton so that this load starts from a fresh instance.
        Glide.tearDown();
        FutureTarget<GifDrawable> loading = Glide.with(context).asGif().load(file).submit();
        // Idles the main looper up to 500 times with 10 ms sleeps, about 5 seconds in all, until
        // the load is done.
        for (int i = 0; i < 500 && !loading.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        GifDrawable gif = loading.get();
        GifDrawableResource resource = new GifDrawableResource(gif);
        resource.initialize();
        assertEquals(GifDrawable.class, resource.getResourceClass());
        assertEquals(gif.getSize(), resource.getSize());
        assertTrue(resource.getSize() > 0);
        assertTrue(resource.get() instanceof GifDrawable);
        // Started first, so the assertion below shows that recycle stops a running animation.
        gif.start();
        resource.recycle();
        assertFalse(gif.isRunning());
    }
}
