/*
 * Drives the home screen and the category list under Robolectric, clicking their views and
 * checking which activity each click starts, with which extras, and what the screens show. Started
 * Intents are read back in order from each activity's shadow. State outlives one screen in
 * BackgroundMusic's static fields and in shared preferences, so values a screen reads on creation
 * are written before home() builds it. soundOn restores the static sound flag after every test.
 */
package com.cyrira.lovegifpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import app.common.BackgroundMusic;
import app.common.LoveItemRepository;

/**
 * The home tiles and their names, the sound button, and the category grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.DeviceSpinner.class)
public class ScreensTest {
    /**
     * Tile ids in category order: an id's index is the SELECTED_CATEGORY its click must send and
     * the index of its name in LoveItemRepository.loadLoveItems. For example, index 3,
     * containerHeart, is the category ListPage titles Heart, so reordering the array shifts every
     * later check.
     */
    private static final int[] TILES = {
            R.id.containerILoveYou, R.id.containerRomantic, R.id.containerValentine, R.id.containerHeart,
            R.id.containerCouple, R.id.containerRose, R.id.containerMissYou, R.id.containerArtLove,
            R.id.containerFlower, R.id.containerCuteLove, R.id.containerGoodMorning, R.id.containerGoodNight,
            R.id.containerBirthday, R.id.containerLoveMessage, R.id.containerAngel, R.id.containerFunny,
            R.id.container3DLove, R.id.containerThankYou, R.id.containerWomenDay, R.id.containerHappyWeekend,
            R.id.containerSaySorry, R.id.containerNewWeek, R.id.containerCandy, R.id.containerFatherDay,
            R.id.containerCatGif, R.id.containerKissingGif, R.id.containerDogGif, R.id.containerLovelyEmoji,
            R.id.containerChristmas, R.id.containerNewYear};

    /**
     * Runs after every test, failed or not, because the sound test leaves soundEnabled false and
     * later tests in the process would start with music off.
     */
    @After
    public void soundOn() {
        BackgroundMusic.soundEnabled = true;
    }

    /**
     * Builds a new HomePage each call, so settings written just before it are the ones the screen
     * reads.
     */
    private static HomePage home() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePage.class).putExtra("GoHome", true);
        return Robolectric.buildActivity(HomePage.class, intent).setup().get();
    }

    /**
     * commit writes synchronously, so the next home() call already sees the count.
     */
    private static void setLaunchCount(long count) {
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
                .putLong("launch_count", count).commit();
    }

    @Test
    public void homeTilesOpenTheirCategoryAndSavedPictures() {
        HomePage home = home();
        for (int category = 0; category < TILES.length; category++) {
            home.findViewById(TILES[category]).performClick();
            // getNextStartedActivity removes the oldest unread Intent, so each pass reads the one
            // from its own click.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(ListPage.class.getName(), started.getComponent().getClassName());
            assertEquals(category, started.getIntExtra("SELECTED_CATEGORY", -1));
            // The tile's second child is its label.
            TextView name = (TextView) ((ViewGroup) home.findViewById(TILES[category])).getChildAt(1);
            assertEquals(LoveItemRepository.loadLoveItems(home).get(category).getName(), name.getText().toString());
        }
        // A tile click finishes HomePage, but it is only marked finishing, so its views still take
        // the clicks below.
        assertTrue(home.isFinishing());
        home.findViewById(R.id.containerSavedPics).performClick();
        assertEquals(ActSavedPicList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnSavePhoto).performClick();
        assertEquals(ActSavedPicList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promoRowAndFeaturedButtonAppearFromLaunchFive() {
        // Four launches keep the promo row and button hidden and five show them; a new HomePage is
        // built after each count because visibility is decided on creation.
        setLaunchCount(4);
        HomePage home = home();
        assertEquals(View.GONE, home.findViewById(R.id.containerAppPr).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btnFeaturedGames).getVisibility());
        setLaunchCount(5);
        home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.containerAppPr).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnFeaturedGames).getVisibility());
    }

    @Test
    public void soundButtonTurnsMusicOffAndOnAndIsRemembered() throws Exception {
        // Gives every source a 1000 ms duration and no preparation delay so the shadow player can
        // prepare and play; without a MediaInfo it refuses the source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        HomePage home = home();
        Button sound = home.findViewById(R.id.btnSound);
        MediaPlayer player = currentPlayer();
        assertTrue(player.isPlaying());

        // END is the shadow's state after release, so sound off frees the player rather than
        // pausing it.
        sound.performClick();
        assertEquals("SOUND_OFF", sound.getTag());
        assertEquals(R.drawable.btn_soundoff, shadowOf(sound.getBackground()).getCreatedFromResId());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Signature", 0).getBoolean("IsSound", true));

        // The next start of the app reads the setting back.
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(BackgroundMusic.soundEnabled);
        sound = home().findViewById(R.id.btnSound);
        assertEquals("SOUND_OFF", sound.getTag());

        // Sound on clears the tag to an empty string and plays a fresh player, hence currentPlayer
        // is read again.
        sound.performClick();
        assertEquals("", sound.getTag());
        assertEquals(R.drawable.btn_soundon, shadowOf(sound.getBackground()).getCreatedFromResId());
        assertTrue(currentPlayer().isPlaying());
    }

    /**
     * get(null) works because the field is static; renaming it makes getDeclaredField throw
     * NoSuchFieldException.
     */
    private static MediaPlayer currentPlayer() throws Exception {
        Field player = BackgroundMusic.class.getDeclaredField("player");
        player.setAccessible(true);
        return (MediaPlayer) player.get(null);
    }

    @Test
    public void categoryGridShowsSwitchesAndOpensPictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListPage.class).putExtra("SELECTED_CATEGORY", 3);
        ActivityController<ListPage> controller = Robolectric.buildActivity(ListPage.class, intent).setup();
        ListPage list = controller.get();
        // Runs the work the screen posted during setup before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = list.findViewById(R.id.txtCategory);
        Spinner spinner = list.findViewById(R.id.spinnerCategory);
        RecyclerView grid = list.findViewById(R.id.rv_images);
        assertEquals("Heart", title.getText().toString());
        assertEquals(31, spinner.getAdapter().getCount());
        assertEquals(1, grid.getAdapter().getItemCount());

        // RecyclerView makes view holders only during layout, so the grid is laid out at 1080 by
        // 1920 before the first cell can be found.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(DetailPage.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("SELECTED_CATEGORY", -1));
        assertEquals(0, detail.getIntExtra("SELECTED_PIC_INDEX", -1));

        // Under DeviceSpinner the listener hears of the change only when the looper runs, hence
        // the idle; position 20 matches containerSaySorry's index.
        spinner.setSelection(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Say Sorry", title.getText().toString());
        list.findViewById(R.id.btnFavorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Favorite", title.getText().toString());

        // Back from the viewer brings the category it was showing.
        controller.pause().stop();
        // The result arrives while the list is stopped; after the restart the screen shows
        // category 19 in both title and spinner.
        shadowOf(list).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("SELECTED_CATEGORY", 19));
        controller.restart().start().resume().postResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Happy Weekend", title.getText().toString());
        assertEquals(19, spinner.getSelectedItemPosition());

        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("GoHome", false));
        assertTrue(list.isFinishing());
    }
}
