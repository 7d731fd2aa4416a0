package com.cyrira.lovegifpicture;

import android.view.View;

import app.love.model.FavoriteEntry;
import app.common.LoveItemRepository;

class FavoriteToggleListener implements View.OnClickListener {

    final DetailPage page;

    FavoriteToggleListener(DetailPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Looks up the shown entry by category and entry index.
        FavoriteEntry entry = LoveItemRepository.loadLoveItems(page.activity).get(page.category).getEntries().get(page.currentIndex);

        // The button tag holds the state: "UN_FAVORITE" means not yet a favorite, so a click adds
        // it.
        if ("UN_FAVORITE".equals(page.favorButton.getTag())) {
            // add to favorite
            page.addFavorite(entry);

            // switch the button to its remove state
            page.favorButton.setBackgroundResource(R.drawable.btn_remove_favorite);
            page.favorButton.setTag("FAVORITE");
        } else {
            // remove from favorite
            page.removeFavorite(entry);
            // In category 30 the button keeps its remove state after removal.
            if (page.category != 30) {
                // change image of the favorite toggle button
                page.favorButton.setBackgroundResource(R.drawable.btn_add_favorite);
                page.favorButton.setTag("UN_FAVORITE");
            }
        }

        // Runs after either branch.
        page.maybeShowAdRandomly();
    }
}
