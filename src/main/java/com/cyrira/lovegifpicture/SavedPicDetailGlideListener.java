/*
 * Ends the loading state of the saved picture detail screen once Glide finishes a drawable
 * request, whether it succeeds or fails. Both paths hide the progress bar and pass true to
 * updateButtons, so the buttons are re-enabled after any load.
 */
package com.cyrira.lovegifpicture;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class SavedPicDetailGlideListener implements RequestListener<Drawable> {

    final ActSavedPicDetail detail;
    final ProgressBar progressBar;

    SavedPicDetailGlideListener(ActSavedPicDetail detail, ProgressBar progressBar) {
        this.detail = detail;
        this.progressBar = progressBar;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failure, too, hides the spinner and re-enables the buttons; false lets Glide handle it.
        progressBar.setVisibility(View.GONE);
        ActSavedPicDetail.updateButtons(detail, true);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // if this is a gif, handle it in a different way
        if (resource instanceof GifDrawable) {
            // An animated GIF result is started explicitly before Glide displays it.
            final GifDrawable gifDrawable = (GifDrawable) resource;
            gifDrawable.start();
        }

        progressBar.setVisibility(View.GONE);

        ActSavedPicDetail.updateButtons(detail, true);
        // False lets Glide hand the drawable on to its target, so the target still receives it.
        return false;
    }
}
