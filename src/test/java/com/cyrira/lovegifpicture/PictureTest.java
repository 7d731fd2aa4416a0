/*
 * Points the first Birthday entry at a GIF on a local server started by TestSupport, so the
 * viewer, favorites, saving and sharing all work on a real file. The entry list returned by the
 * repository is shared state: serveBirthday swaps the entry in before each test and
 * restoreBirthday puts the original back. viewer() opens the grid before the viewer and waits
 * until the picture has loaded. Category 30 shows the favorites that FavoritesStore keeps under
 * FAVORITE_KEY.
 */
package com.cyrira.lovegifpicture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import app.common.FavoritesStore;
import app.common.LoveItemRepository;
import app.love.model.FavoriteEntry;

/**
 * The picture viewer, favorites, saving and sharing, on GIFs served by a local
 * server. Category 12 (Birthday) is pointed at that server for the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.DeviceSpinner.class)
public class PictureTest {
    /**
     * Position of the Birthday category in the list loadLoveItems returns; the tests expect it to
     * hold one picture.
     */
    private static final int BIRTHDAY = 12;
    /**
     * Server root URL that file names are appended to.
     */
    private String base;
    /**
     * The live entry list of that category; changes here change what the app shows, so each change
     * is undone after the test.
     */
    private List<FavoriteEntry> birthday;
    /**
     * The replaced first entry, kept for restoreBirthday.
     */
    private FavoriteEntry remoteBirthday;

    @Before
    public void serveBirthday() throws Exception {
        TestSupport.clearFileProviderCache();
        // Glide keeps the folders of the first test's app otherwise.
        Glide.tearDown();
        base = TestSupport.startGifServer();
        // A plain Activity is enough as the Context for loading the categories.
        birthday = LoveItemRepository.loadLoveItems(Robolectric.buildActivity(Activity.class).get())
                .get(BIRTHDAY).getEntries();
        // List.set returns the entry it replaced, which is how the original is kept.
        remoteBirthday = birthday.set(0, new FavoriteEntry(base + "birthday.gif"));
    }

    @After
    public void restoreBirthday() {
        // Runs even when a test fails, so later tests never see the server URL or the missing-file
        // path.
        birthday.set(0, remoteBirthday);
    }

    /**
     * The viewer as the category grid opens it, after that grid.
     */
    private static DetailPage viewer(int category, int index) throws Exception {
        // The grid activity is only built, not kept, to match the screen order the app uses.
        Robolectric.buildActivity(ListPage.class, new Intent(RuntimeEnvironment.getApplication(), ListPage.class)
                .putExtra("SELECTED_CATEGORY", category)).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class)
                .putExtra("SELECTED_CATEGORY", category).putExtra("SELECTED_PIC_INDEX", index);
        DetailPage page = Robolectric.buildActivity(DetailPage.class, intent).setup().get();
        // The share buttons come on once the picture has loaded.
        TestSupport.await(() -> page.findViewById(R.id.btnShare).isEnabled());
        return page;
    }

    private static String index(Activity page) {
        return ((TextView) page.findViewById(R.id.txtCurrentIndex)).getText().toString();
    }

    /**
     * Sends down, two moves and up, 10 ms apart at y=500, from x=600 to 150: a 450-pixel leftward
     * drag that the viewer takes as "next".
     */
    private static void swipeLeft(Activity page) {
        long now = SystemClock.uptimeMillis();
        float[] xs = {600, 450, 300, 150};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, action, xs[i], 500, 0));
        }
    }

    @Test
    public void viewerStepsWrapsSwipesAndSwitchesCategory() throws Exception {
        TestSupport.storeFavorites(base + "a.gif", base + "b.gif", base + "c.gif");
        DetailPage page = viewer(30, 0);
        assertEquals("1 / 3", index(page));
        page.findViewById(R.id.btnBack).performClick();
        assertEquals("3 / 3", index(page));
        page.findViewById(R.id.btnNext).performClick();
        assertEquals("1 / 3", index(page));
        swipeLeft(page);
        assertEquals("2 / 3", index(page));

        ((Spinner) page.findViewById(R.id.spinnerCategory)).setSelection(BIRTHDAY);
        // The spinner's selection callback is posted, so the looper must run before the label is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Birthday", ((TextView) page.findViewById(R.id.txtCategory)).getText().toString());
        assertEquals("1 / 1", index(page));
    }

    @Test
    public void favoriteIsAddedStoredShownAsCategory30AndRemoved() throws Exception {
        DetailPage page = viewer(BIRTHDAY, 0);
        Button favor = page.findViewById(R.id.btnFavor);
        // The button tag holds the favorite state: UN_FAVORITE before the click, FAVORITE after
        // it.
        assertEquals("UN_FAVORITE", favor.getTag());
        favor.performClick();
        assertEquals("FAVORITE", favor.getTag());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_bookmark), ShadowToast.getTextOfLatestToast());
        assertEquals(1, FavoritesStore.loadList(page, "FAVORITE_KEY").size());
        assertEquals(base + "birthday.gif", FavoritesStore.loadList(page, "FAVORITE_KEY").get(0));

        // In category 30, removing the last favorite goes back to category 0.
        DetailPage favorites = viewer(30, 0);
        assertEquals("1 / 1", index(favorites));
        favorites.findViewById(R.id.btnFavor).performClick();
        // Idle lets the posted switch to category 0 run before its name is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FavoritesStore.loadList(page, "FAVORITE_KEY").isEmpty());
        assertEquals("I Love You", ((TextView) favorites.findViewById(R.id.txtCategory)).getText().toString());

        // Favorites chosen while there are none only say so.
        ((Spinner) favorites.findViewById(R.id.spinnerCategory)).setSelection(30);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_favorite), ShadowToast.getTextOfLatestToast());
        // With no favorites the index reads 0 / 0 and next is disabled.
        assertEquals("0 / 0", index(favorites));
        assertFalse(favorites.findViewById(R.id.btnNext).isEnabled());
    }

    @Test
    public void favoritesShowInTheGridAfterANewStart() throws Exception {
        viewer(BIRTHDAY, 0).findViewById(R.id.btnFavor).performClick();
        // A new process builds the categories again, with storage kept.
        Field items = LoveItemRepository.class.getDeclaredField("items");
        items.setAccessible(true);
        // Clearing the repository's static items field forces the categories to be rebuilt while
        // preferences survive, as in a new process.
        items.set(null, null);
        ListPage list = Robolectric.buildActivity(ListPage.class, new Intent(RuntimeEnvironment.getApplication(), ListPage.class)
                .putExtra("SELECTED_CATEGORY", BIRTHDAY)).setup().get();
        // The favorites button in the grid must list the picture stored before the rebuild.
        list.findViewById(R.id.btnFavorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv_images)).getAdapter().getItemCount());
    }

    @Test
    public void nextAndBackOnOnePictureLeaveTheButtonsEnabled() throws Exception {
        DetailPage page = viewer(BIRTHDAY, 0);
        page.findViewById(R.id.btnNext).performClick();
        page.findViewById(R.id.btnBack).performClick();
        assertEquals("1 / 1", index(page));
        assertTrue(page.findViewById(R.id.btnSave).isEnabled());
        assertTrue(page.findViewById(R.id.btnShare).isEnabled());
        assertTrue(page.findViewById(R.id.btnFavor).isEnabled());
    }

    @Test
    public void aPictureThatFailsToLoadLeavesTheViewerUsable() throws Exception {
        // A path in the cache directory that is never created.
        birthday.set(0, new FavoriteEntry(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.gif").getPath()));
        // viewer() waits for share to be enabled, so a failed load must still re-enable the
        // buttons or this call would time out.
        DetailPage page = viewer(BIRTHDAY, 0);
        assertTrue(page.findViewById(R.id.btnNext).isEnabled());
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void savingWritesTheFileOnceStorageIsAllowed() throws Exception {
        DetailPage page = viewer(BIRTHDAY, 0);
        page.findViewById(R.id.btnSave).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.media_access_denied_msg), ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.btnSave).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, shadowOf(page).getLastRequestedPermission().requestCode);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        page.onRequestPermissionsResult(5, storage, new int[] {-1});
        assertEquals(page.getString(R.string.media_access_denied_msg), ShadowToast.getTextOfLatestToast());

        File saved = new File(Environment.getExternalStorageDirectory(), "LoveGif/birthday.gif");
        page.onRequestPermissionsResult(5, storage, new int[] {0});
        // The file is written in the background, so the test polls for it.
        TestSupport.await(saved::exists);
        assertArrayEquals(TestSupport.GIF, Files.readAllBytes(saved.toPath()));

        // Once allowed, saving needs no question.
        assertTrue(saved.delete());
        // With permissions already granted, the save click writes at once without a dialog or a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.btnSave).performClick();
        TestSupport.await(saved::exists);
    }

    @Test
    public void sharingSendsAContentUriToTheChooserOrTheInstalledApp() throws Exception {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering a package with that name makes the direct-share button find its target
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        DetailPage page = viewer(BIRTHDAY, 0);

        page.findViewById(R.id.btnShare).performClick();
        Intent chooser = awaitStarted(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSharedPicture(chooser.getParcelableExtra(Intent.EXTRA_INTENT));

        page.findViewById(R.id.btnWhatsApp).performClick();
        Intent direct = awaitStarted(page);
        assertEquals("com.whatsapp", direct.getPackage());
        assertSharedPicture(direct);
    }

    /**
     * Polls because the share intent is started only after some delay; it returns the first intent
     * found and consumes it.
     */
    static Intent awaitStarted(Activity page) throws Exception {
        Intent[] started = new Intent[1];
        TestSupport.await(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Also used by SavedPicturesTest; the authority must equal the app's package name for both
     * viewers.
     */
    static void assertSharedPicture(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(picture);
        assertEquals("content", picture.getScheme());
        assertEquals("com.cyrira.lovegifpicture", picture.getAuthority());
    }
}
