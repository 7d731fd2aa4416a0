/*
 * Shows a two-column grid of saved GIF pictures whose paths come from CategoryHelper.getPicPaths,
 * each loaded through Glide. onCreate assigns activity, then runs setupViews, which creates
 * picList, and only after that builds the adapter and attaches it to picList. Tapping a cell opens
 * ActSavedPicDetail with the cell position and finishes this screen. The back key is replaced by a
 * jump to HomePage. Background music starts in onResume and stops in onPause.
 */
package com.cyrira.lovegifpicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import app.common.BackgroundMusic;
import app.common.CategoryHelper;
import app.common.ScreenUtils;

public class ActSavedPicList extends BaseActivity {
    /**
     * Same object as this, assigned in onCreate before setupViews, which passes it to
     * CategoryHelper.init and ScreenUtils.resizeViews.
     */
    private Activity activity;
    RecyclerView picList;

    private Boolean active = true;

    private Timer timer = null;
    private int counter = 0;

    private boolean returnedFromDetail = false;

    /**
     * Needs activity set first; it also creates picList, which onCreate later uses for setAdapter.
     */
    public void setupViews()
    {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        picList = (RecyclerView) findViewById(R.id.rv_images);
        picList.setHasFixedSize(true);
        picList.setLayoutManager(gridLayoutManager);
        // Runs inside setupViews, before onCreate builds the adapter whose constructor calls
        // CategoryHelper.getPicPaths.
        CategoryHelper.init(activity);

        List<View> clickableViews = new ArrayList<>();
        Button featuredGamesButton = (Button) findViewById(R.id.btnFeaturedGames);
        clickableViews.add(featuredGamesButton);

        Button freeAppsButton = (Button) findViewById(R.id.btnFreeApps);
        clickableViews.add(freeAppsButton);

        // launch_count defaults to 0 when absent; with 0 to 3 launches both promo buttons are
        // hidden and get no listener, and from 4 on they are shown and wired, e.g. 3 hides them
        // and 4 shows them.
        SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        long launch_count  = prefs.getLong("launch_count", 0);
        if (launch_count < 4) {
            featuredGamesButton.setVisibility(View.GONE);
            freeAppsButton.setVisibility(View.GONE);
        }
        else{
            featuredGamesButton.setOnClickListener(new SavedPicListClickListener(this));
            freeAppsButton.setOnClickListener(new SavedPicListSecondClickListener(this));
        }

        LinearLayout containerAppPr = (LinearLayout) findViewById(R.id.containerAppPr);
        if(launch_count < 4){
            containerAppPr.setVisibility(View.GONE);
        }
        else {
            // Every child of the container gets its own SavedPicListTagClickListener and is added
            // to the resize list.
            int childCount = containerAppPr.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View btnApp = containerAppPr.getChildAt(i);
                btnApp.setOnClickListener(new SavedPicListTagClickListener(this));
                clickableViews.add(btnApp);
            }
        }

        // Hidden buttons are still in this list, so ScreenUtils resizes them as well.
        ScreenUtils.resizeViews(clickableViews, activity);
    }

    /**
     * nextInt(6) yields 0 to 5 and only 0 shows the interstitial, so the chance per call is 1 in
     * 6.
     */
    private void maybeShowAd() {
        int r = new Random().nextInt(6);
        if (r == 0) {
            showInterstitialAd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the startActivityForResult call in PicViewHolder.onClick; other
        // codes and canceled results are ignored.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            maybeShowAd();
            returnedFromDetail = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savedpic_list);
        activity = this;
        setupViews();
        adInterval = 5;
        initAds();
        // The native ad goes into native_ad_container1 with no load callback.
        LinearLayout linearLayout = findViewById(R.id.native_ad_container1);
        loadNativeAd(linearLayout, null);

        SavedPicAdapter adapter = new SavedPicAdapter(activity);
        picList.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens HomePage with GoHome set to true and finishes this screen; returning true
        // keeps super from also handling the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(activity, HomePage.class);
            intent.putExtra("GoHome", true);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        BackgroundMusic.stopBackgroundMusic();
    }

    @Override
    public void onPostResume() {
        // Android calls onActivityResult before onResume, so returnedFromDetail is true only from
        // result delivery until this point.
        super.onPostResume();
        returnedFromDetail = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        BackgroundMusic.playBackgroundMusic(this);
    }

    /**
     * Holds a snapshot of the picture paths taken when it is constructed; paths added afterwards
     * do not show up until a new adapter is built.
     */
    private class SavedPicAdapter  extends RecyclerView.Adapter<SavedPicAdapter.PicViewHolder>{

        @Override
        public int getItemCount() {
            // A null or empty path array gives an empty grid rather than an exception.
            if(urls == null || urls.length <= 0)
                return 0;
            return urls.length;
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, int position) {
            // position is always below urls.length because getItemCount reports exactly that
            // length.
            String url =  urls[position];
            ImageView photo = holder.image;
            photo.setScaleType(ImageView.ScaleType.CENTER);
            // Each bind issues a fresh GIF request; Glide cancels any earlier request on the same
            // reused ImageView when into is called again.
            RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif();
            requestBuilder.load(url);
            // DiskCacheStrategy.ALL caches both source and decoded data; the placeholder shows
            // while loading, the error drawable on failure, and dontTransform keeps the GIF at its
            // own size under the CENTER scale type.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.ic_cloud_off_red).placeholder(R.drawable.empty_photo).dontTransform();
            requestBuilder.apply(options);
            requestBuilder.into(photo);
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            // attachToRoot is false because RecyclerView attaches the item view itself.
            View gridView = inflater.inflate(R.layout.item_photo, parent, false);
            return new PicViewHolder(gridView);
        }

        public class PicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView image;

            public PicViewHolder(View itemView) {
                super(itemView);

                image = itemView.findViewById(R.id.iv_photo);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION occurs when the item was removed or the adapter is mid-update, so
                // the click is dropped then.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(context, ActSavedPicDetail.class);
                    // The grid position is sent as the index into the same ordered path list.
                    intent.putExtra("SELECTED_PIC", position);
                    startActivityForResult(intent, 2);
                    finish();
                }
            }
        }

        private Context context;

        private String[] urls;
        public SavedPicAdapter(Context context)
        {
            this.context = context;

            // Paths are read once here; getItemCount and onBindViewHolder both use this array.
            urls = CategoryHelper.getPicPaths();
        }
    }
}
