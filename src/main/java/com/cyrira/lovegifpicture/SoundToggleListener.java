/*
 * Toggles background music from a home-screen button whose tag holds the state, "SOUND_OFF"
 * meaning muted. Each click flips the tag and icon, stores the enabled flag through
 * BackgroundMusic and starts or stops playback to match.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

import app.common.BackgroundMusic;

class SoundToggleListener implements View.OnClickListener {
    final HomePage page;

    SoundToggleListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (page.soundButton.getTag().toString() == "SOUND_OFF") {
            page.soundButton.setTag("");
            page.soundButton.setBackgroundResource(R.drawable.btn_soundon);
            BackgroundMusic.setSoundEnabled(page.activity, true);
            BackgroundMusic.playBackgroundMusic(page.activity);
        } else {
            page.soundButton.setTag("SOUND_OFF");
            page.soundButton.setBackgroundResource(R.drawable.btn_soundoff);
            BackgroundMusic.setSoundEnabled(page.activity, false);
            BackgroundMusic.stopBackgroundMusic();
        }
    }
}
