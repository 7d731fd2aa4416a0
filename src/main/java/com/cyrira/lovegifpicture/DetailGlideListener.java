package com.cyrira.lovegifpicture;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide callback for the detail picture that starts GIF playback, hides the spinner and re-enables
 * the page buttons.
 */
class DetailGlideListener implements RequestListener<Drawable> {

    final DetailPage page;
    final ProgressBar progressBar;

    DetailGlideListener(DetailPage page, ProgressBar progressBar) {
        this.page = page;
        this.progressBar = progressBar;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failure, too, hides the progress bar and re-enables the buttons; false lets Glide handle
        // the error itself.
        progressBar.setVisibility(View.GONE);
        page.setButtonsEnabled(true);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        // if this is a gif, handle it in a different way
        if (resource instanceof GifDrawable) {
            final GifDrawable gifDrawable = (GifDrawable) resource;
            // Animated results are started explicitly here.
            gifDrawable.start();
        }

        progressBar.setVisibility(View.GONE);

        page.setButtonsEnabled(true);
        // False lets Glide still place the drawable on its target.
        return false;
    }
}
