/*
 * Writes GIF files into the LoveGif folder of external storage, then drives the saved-pictures
 * grid and its detail viewer over them. setUp resets caches and creates the folder, save() adds
 * files, viewer() waits until a picture has loaded, and deleteAllowed confirms a delete and grants
 * storage. Sharing is checked with PictureTest's helpers.
 */
package com.cyrira.lovegifpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * The saved pictures, as a grid and one at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {
    private File folder;

    @Before
    public void setUp() throws Exception {
        TestSupport.clearFileProviderCache();
        Glide.tearDown();
        folder = new File(Environment.getExternalStorageDirectory(), "LoveGif");
        // mkdirs returns false when the folder already exists, so this also checks that each test
        // starts with fresh storage.
        assertTrue(folder.mkdirs());
    }

    private File save(String name) throws Exception {
        File picture = new File(folder, name);
        // Every file gets the same served GIF bytes, so only names tell them apart.
        Files.write(picture.toPath(), TestSupport.GIF);
        return picture;
    }

    private static ActSavedPicDetail viewer(Intent intent) throws Exception {
        ActSavedPicDetail page = Robolectric.buildActivity(ActSavedPicDetail.class, intent).setup().get();
        TestSupport.await(() -> page.findViewById(R.id.btnShare).isEnabled());
        return page;
    }

    private static String index(Activity page) {
        return ((TextView) page.findViewById(R.id.txtCurrentIndex)).getText().toString();
    }

    /**
     * Confirms the delete, checks that storage was requested with code 5, then answers with 0
     * (PERMISSION_GRANTED), after which the file is removed.
     */
    private static void deleteAllowed(ActSavedPicDetail page) {
        page.findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, shadowOf(page).getLastRequestedPermission().requestCode);
        page.onRequestPermissionsResult(5, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
    }

    @Test
    public void gridOpensViewerThatStepsSharesAndDeletes() throws Exception {
        save("a.gif");
        File b = save("b.gif");
        save("c.gif");
        ActSavedPicList list = Robolectric.buildActivity(ActSavedPicList.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.rv_images);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Without a window the grid has no size; measuring and laying out at 1080x1920 creates the
        // view holders, so position 1 can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(1, opened.getIntExtra("SELECTED_PIC", -1));

        ActSavedPicDetail page = viewer(opened);
        assertEquals("2 / 3", index(page));
        page.findViewById(R.id.btnNext).performClick();
        page.findViewById(R.id.btnNext).performClick();
        assertEquals("1 / 3", index(page));
        page.findViewById(R.id.btnBack).performClick();
        assertEquals("3 / 3", index(page));
        page.findViewById(R.id.btnBack).performClick();
        assertEquals("2 / 3", index(page));

        page.findViewById(R.id.btnShare).performClick();
        Intent chooser = PictureTest.awaitStarted(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        PictureTest.assertSharedPicture(chooser.getParcelableExtra(Intent.EXTRA_INTENT));

        deleteAllowed(page);
        assertFalse(b.exists());
        assertEquals("2 / 2", index(page));
    }

    @Test
    public void onePictureStaysUsableAndDeletingItGoesHome() throws Exception {
        File only = save("only.gif");
        // Without SELECTED_PIC the viewer starts on the first picture.
        ActSavedPicDetail page = viewer(new Intent(RuntimeEnvironment.getApplication(), ActSavedPicDetail.class));
        page.findViewById(R.id.btnNext).performClick();
        page.findViewById(R.id.btnBack).performClick();
        assertEquals("1 / 1", index(page));
        assertTrue(page.findViewById(R.id.btnShare).isEnabled());
        assertTrue(page.findViewById(R.id.btnDelete).isEnabled());
        // Deleting the only picture starts HomePage with GoHome set and finishes the viewer.
        deleteAllowed(page);
        assertFalse(only.exists());
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("GoHome", false));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPictureRemovedMeanwhileLeavesTheViewerUsable() throws Exception {
        save("a.gif");
        File gone = save("b.gif");
        ActSavedPicDetail page = viewer(new Intent(RuntimeEnvironment.getApplication(), ActSavedPicDetail.class));
        assertTrue(gone.delete());
        page.findViewById(R.id.btnNext).performClick();
        TestSupport.await(() -> page.findViewById(R.id.btnDelete).isEnabled());
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
    }
}
