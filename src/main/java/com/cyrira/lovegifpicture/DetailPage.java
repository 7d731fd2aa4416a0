/*
 * Full-screen viewer for one category of pictures, with the current index and count kept per
 * category in LoveItemRepository. onCreate reads category and index from the intent, builds the
 * views, installs the favorites as the pictures of category 30, then shows the picture. Next and
 * previous wrap around the list, favorites are toggled by URL and stored through FavoritesStore
 * under "FAVORITE_KEY", and saving or sharing first downloads the image through Glide.
 * Interstitial ads appear after 12 navigation steps and at random.
 */
package com.cyrira.lovegifpicture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.common.BackgroundMusic;
import app.common.CategoryHelper;
import app.common.FavoritesStore;
import app.common.LoveItemRepository;
import app.common.ScreenUtils;
import app.love.model.FavoriteEntry;

public class DetailPage extends BaseActivity {

    private Button shareButton;
    private Button whatsAppButton;
    private Button shareFbButton;
    private Button twitterButton;
    private ImageView imageView;
    private Button nextButton;
    private Button backButton;
    private TextView categoryText;
    private TextView indexText;

    /**
     * Copied from the repository in onCreate and refreshPicture; navigation wraps against this
     * count.
     */
    private int picCount;
    String currentUrl;


    int category;
    /**
     * Zero-based; the index label shows it plus one.
     */
    int currentIndex;
    Spinner categorySpinner;
    Button favorButton;
    private Button saveButton;

    /**
     * Favorites list from CategoryHelper.getFavorites; loadFavorites also installs it as category
     * 30's pictures and count.
     */
    private ArrayList<FavoriteEntry> favorites;
    Activity activity;
    SwipeTouchListener gestureHelper;
    Boolean loaded = true;
    /**
     * Each flag is set only when its share app is installed and its button field was assigned, so
     * setButtonsEnabled checks it before touching the button.
     */
    private Boolean hasFacebook = false;
    private Boolean hasWhatsApp = false;
    private Boolean hasTwitter = false;
    /**
     * Counts next and previous steps; showAdAfterActions resets it to 0 once it reaches 12, so it
     * never goes above 12.
     */
    private int actionCount;

    private void showAdAfterActions() {
        if (actionCount >= 12) {
            showInterstitialAd();
            actionCount = 0;
        }
    }

    /**
     * nextInt(12) yields 0 to 11 and only 1 shows the ad, a 1 in 12 chance.
     */
    final void maybeShowAdRandomly() {
        int r = new Random().nextInt(12);
        if (r == 1) {
            showInterstitialAd();
        }
    }

    /**
     * Rereads index and count from the repository for the current category, so a category change
     * or favorite removal picks up the stored position. With pictures it enables navigation,
     * disables the action buttons and loads the picture; with none it clears the image and shows a
     * label such as "0 / 0". Finally there is a 1 in 30 chance of an interstitial.
     */
    final void refreshPicture() {
        categoryText.setText(CategoryHelper.getCategoryName(category));
        currentIndex = LoveItemRepository.loadLoveItems(activity).get(category).getCurrentIndex();
        picCount = LoveItemRepository.loadLoveItems(activity).get(category).getPicCount();
        if (category == 30) {
            if (favorites.size() <= 0) {
                String text = getString(R.string.no_favorite);
                Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                toast.show();
            } else if (currentIndex == picCount) {
                currentIndex = 0;
                LoveItemRepository.loadLoveItems(activity).get(category).setCurrentIndex(0);
            }
        }
        if (picCount > 0) {
            nextButton.setEnabled(true);
            backButton.setEnabled(true);
            setButtonsEnabled(false);
            showPicture();
        } else {
            nextButton.setEnabled(false);
            backButton.setEnabled(false);
            setButtonsEnabled(false);
            imageView.setImageDrawable(null);
            indexText.setText(currentIndex + " / " + picCount);
        }
        if (new Random().nextInt(30) == 1) {
            showInterstitialAd();
        }
    }

    /**
     * Writes currentIndex back to the repository first so refreshPicture later resumes here. The
     * favorite button tag and icon follow whether the entry's URL is in favorites, the progress
     * bar is handed to DetailGlideListener, and the label is one-based, e.g. index 0 of 5 shows "1
     * / 5".
     */
    private void showPicture() {
        LoveItemRepository.loadLoveItems(activity).get(category).setCurrentIndex(currentIndex);
        FavoriteEntry favoriteEntry = LoveItemRepository.getLoveItem(category, currentIndex);
        currentUrl = favoriteEntry.getUrl();
        if (indexOfFavorite(favoriteEntry) >= 0) {
            favorButton.setTag("FAVORITE");
            favorButton.setBackgroundResource(R.drawable.btn_remove_favorite);
        } else {
            favorButton.setTag("UN_FAVORITE");
            favorButton.setBackgroundResource(R.drawable.btn_add_favorite);
        }
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(currentUrl);
        requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform());
        requestBuilder.listener(new DetailGlideListener(this, progressBar));
        requestBuilder.into(imageView);
        indexText.setText((currentIndex + 1) + " / " + picCount);
    }

    /**
     * Reloads favorites and, when the repository returns a map, replaces category 30's pictures
     * and count with them.
     */
    private void loadFavorites() {
        favorites = CategoryHelper.getFavorites(this);
        if (!(LoveItemRepository.loadLoveItems(activity) == null)) {
            LoveItemRepository.loadLoveItems(activity).get(30).setPictures(favorites);
            LoveItemRepository.loadLoveItems(activity).get(30).setPicCount(favorites.size());
        }
    }

    private void setupViews() {
        List<View> clickableViews = new ArrayList<>();
        categorySpinner = (Spinner) findViewById(R.id.spinnerCategory);
        clickableViews.add(categorySpinner);
        CategoryHelper.setupSpinner(categorySpinner, this);
        categorySpinner.setOnItemSelectedListener(new DetailSpinnerListener(this));
        categoryText = (TextView) findViewById(R.id.txtCategory);
        categoryText.setText(CategoryHelper.getCategoryName(category));
        favorButton = (Button) findViewById(R.id.btnFavor);
        clickableViews.add(favorButton);
        favorButton.setOnClickListener(new FavoriteToggleListener(this));
        indexText = (TextView) findViewById(R.id.txtCurrentIndex);
        imageView.setOnTouchListener(gestureHelper);
        saveButton = (Button) findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new DetailRefreshClickListener(this));
        clickableViews.add(saveButton);
        shareButton = (Button) findViewById(R.id.btnShare);
        shareButton.setOnClickListener(new DetailSystemShareListener(this));
        clickableViews.add(shareButton);
        // The button field is only assigned when the package is installed; otherwise the whole
        // container is hidden and the field stays null.
        boolean isAppFacebookInstalled = ScreenUtils.isPackageInstalled(this, "com.facebook.katana");
        if (isAppFacebookInstalled) {
            shareFbButton = (Button) findViewById(R.id.btnShareFb);
            clickableViews.add(shareFbButton);
            hasFacebook = true;
            shareFbButton.setOnClickListener(new FacebookShareListener(this));
        } else {
            LinearLayout containerFb = (LinearLayout) findViewById(R.id.containerFacebook);
            containerFb.setVisibility(View.GONE);
        }
        boolean isAppWhatsInstalled = ScreenUtils.isPackageInstalled(this, "com.whatsapp");
        if (isAppWhatsInstalled) {
            whatsAppButton = (Button) findViewById(R.id.btnWhatsApp);
            clickableViews.add(whatsAppButton);
            hasWhatsApp = true;
            whatsAppButton.setOnClickListener(new WhatsAppShareListener(this));
        } else {
            LinearLayout containerWhatsApp = (LinearLayout) findViewById(R.id.containerWhatsApp);
            containerWhatsApp.setVisibility(View.GONE);
        }
        boolean isAppTwitterInstalled = ScreenUtils.isPackageInstalled(this, "com.twitter.android");
        if (isAppTwitterInstalled) {
            twitterButton = (Button) findViewById(R.id.btnTwitter);
            clickableViews.add(twitterButton);
            hasTwitter = true;
            twitterButton.setOnClickListener(new TwitterShareListener(this));
        } else {
            LinearLayout containerTwitter = (LinearLayout) findViewById(R.id.containerTwitter);
            containerTwitter.setVisibility(View.GONE);
        }
        clickableViews.add((LinearLayout) findViewById(R.id.pnlCurImageIndex));
        nextButton = (Button) findViewById(R.id.btnNext);
        nextButton.setOnClickListener(new DetailShareClickListener(this));
        clickableViews.add(nextButton);
        backButton = (Button) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new DetailPrimaryClickListener(this));
        clickableViews.add(backButton);
        Button featuredGamesButton = (Button) findViewById(R.id.btnFeaturedGames);
        clickableViews.add(featuredGamesButton);
        Button freeAppsButton = (Button) findViewById(R.id.btnFreeApps);
        clickableViews.add(freeAppsButton);
        // Resizing runs before the launch_count check, so the promo buttons are resized even when
        // they end up hidden.
        ScreenUtils.resizeViews(clickableViews, this);
        SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        long launch_count  = prefs.getLong("launch_count", 0);
        // Same rule as the saved list screen: fewer than 4 launches hides both promo buttons and
        // leaves them without listeners.
        if (launch_count < 4) {
            featuredGamesButton.setVisibility(View.GONE);
            freeAppsButton.setVisibility(View.GONE);
        }
        else{
            featuredGamesButton.setOnClickListener(new DetailSecondaryClickListener(this));
            freeAppsButton.setOnClickListener(new DetailTertiaryClickListener(this));
        }
    }

    /**
     * The step is counted even when there is nothing to move to. With picCount 5 the index goes 3
     * to 4, then 4 wraps to 0.
     */
    final void showNext() {
        actionCount++;
        showAdAfterActions();
        if (picCount > 1) {
            setButtonsEnabled(false);
            if (currentIndex == picCount - 1) {
                currentIndex = 0;
                showPicture();
                return;
            }
            currentIndex++;
            showPicture();
        }
    }

    /**
     * Missing either storage permission shows the explanation dialog; the download happens from
     * onRequestPermissionsResult instead.
     */
    final void saveOrRequestPermission() {
        if (!hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            showPermissionDialog();
        } else {
            downloadImage();
        }
    }

    /**
     * Mirror of showNext: with picCount 5 the index 0 wraps to 4, otherwise it drops by one.
     */
    final void showPrevious() {
        actionCount++;
        showAdAfterActions();
        if (picCount > 1) {
            setButtonsEnabled(false);
            if (currentIndex == 0) {
                currentIndex = picCount - 1;
                showPicture();
                return;
            }
            currentIndex--;
            showPicture();
        }
    }

    /**
     * Only the URLs are persisted; a null or empty favorites list stores an empty list.
     */
    private void saveFavorites() {
        ArrayList<String> urls = new ArrayList<>();
        if (!(favorites == null || favorites.size() <= 0)) {
            for (int i = 0; i < favorites.size(); i++) {
                urls.add(favorites.get(i).getUrl());
            }
        }
        FavoritesStore.saveList(urls, this, "FAVORITE_KEY");
    }

    /**
     * Glide fetches currentUrl to a local file in the background via submit, and SaveImageListener
     * receives the file.
     */
    private void downloadImage() {
        RequestBuilder<File> requestBuilder = Glide.with(this).download(currentUrl);
        requestBuilder.listener(new SaveImageListener(this));
        requestBuilder.submit();
    }

    /**
     * Every touch on the screen is fed to the swipe detector first; its return value is ignored,
     * so normal dispatch to the views still happens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        gestureHelper.getDetector().onTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the result intent is set and the activity is finished
        // directly.
        Intent intent = new Intent(this, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", category);
        // The category goes back to ListPage with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail);
        activity = this;
        imageView = (ImageView) findViewById(R.id.image);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // Both extras default to 0 when absent, i.e. the first category and first picture.
        category = getIntent().getIntExtra("SELECTED_CATEGORY", 0);
        currentIndex = getIntent().getIntExtra("SELECTED_PIC_INDEX", 0);
        setupViews();
        adInterval = 5;
        initAds();
        // loadFavorites must run before picCount is read so category 30 has its favorites count.
        // showPicture is called rather than refreshPicture so the index from the intent is used
        // instead of the stored one.
        loadFavorites();
        picCount = LoveItemRepository.loadLoveItems(this).get(category).getPicCount();
        showPicture();
        BackgroundMusic.playBackgroundMusic(this);
        gestureHelper = new DetailSwipeTouchListener(this, activity);
        maybeShowAdRandomly();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        BackgroundMusic.stopBackgroundMusic();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 5 is handled. Every result must be granted, and an empty result array
        // (an interrupted request) counts as denied.
        if (requestCode == 5) {
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                downloadImage();
            } else {
                Toast.makeText(this, getString(R.string.media_access_denied_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BackgroundMusic.playBackgroundMusic(this);
    }

    /**
     * Matches by URL with equals and returns the first hit, or -1 for a null or empty list or no
     * match.
     */
    private int indexOfFavorite(FavoriteEntry favoriteEntry) {
        if (favorites == null || favorites.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).getUrl().equals(favoriteEntry.getUrl())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The positive button goes to StoragePermissionRequestListener and the negative one to
     * DetailDeniedClickListener.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.access_media_save_permissions_msg));
        builder.setPositiveButton(getString(R.string.continue_txt), new StoragePermissionRequestListener(this));
        builder.setNegativeButton(getString(R.string.not_now), new DetailDeniedClickListener(this));
        builder.show();
    }

    /**
     * Does nothing when the current category has no pictures. Removal is by URL, then saved and
     * reloaded. In category 30, if the stored index now equals the favorites size, e.g. 3
     * favorites viewing index 2 and one removed leaves size 2, it resets to 0; with no favorites
     * left the category switches to 0 through the spinner.
     */
    final void removeFavorite(FavoriteEntry favoriteEntry) {
        if (LoveItemRepository.loadLoveItems(activity).get(category).getPicCount() > 0) {
            int indexOfFavorite = indexOfFavorite(favoriteEntry);
            if (indexOfFavorite >= 0) {
                favorites.remove(indexOfFavorite);
                saveFavorites();
                loadFavorites();
                Toast toast = Toast.makeText(this, R.string.remove_bookmark, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                toast.show();
            }
            if (category == 30) {
                if (LoveItemRepository.loadLoveItems(activity).get(category).getPicCount() > 0) {
                    if (LoveItemRepository.loadLoveItems(activity).get(category).getCurrentIndex() == favorites.size()) {
                        LoveItemRepository.loadLoveItems(activity).get(category).setCurrentIndex(0);
                        currentIndex = 0;
                    }
                    refreshPicture();
                } else {
                    category = 0;
                    categorySpinner.setSelection(category);
                }
            }
        }
    }

    /**
     * url is the picture to fetch; packageName (null for the system chooser) goes to
     * DetailImageLoadListener.
     */
    void downloadAndShare(String url, String packageName) {
        // The picture is downloaded to a file first; DetailImageLoadListener gets the file and the
        // package name.
        RequestBuilder<File> requestBuilder = Glide.with(activity).download(url);
        requestBuilder.listener(new DetailImageLoadListener(this, packageName));
        requestBuilder.submit();
    }

    void shareImage(Uri uri) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        activity.startActivity(Intent.createChooser(intent, "Share image"));
    }

    /**
     * setPackage sends the intent straight to that one app without a chooser.
     */
    void shareToPackage(Uri uri, String packageName) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setPackage(packageName);
        startActivity(intent);
    }

    /**
     * Below API 23 runtime permissions do not exist, so it returns true; a null context or array
     * also returns true, and any single ungranted permission returns false.
     */
    protected boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null || permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The array size is an int, so files over Integer.MAX_VALUE bytes are rejected. read may
     * return fewer bytes than asked, hence the loop, e.g. a 10-byte file read as 6 then 4. End of
     * stream before the array fills ends in an IOException, and the stream is closed in finally
     * either way.
     */
    public byte[] readFileBytes(File file) throws IOException {
        long length = file.length();
        if (length > Integer.MAX_VALUE) {
            throw new IOException("File is too large!");
        }
        byte[] bytes = new byte[(int) length];
        int offset = 0;
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            int read;
            for (; offset < bytes.length; offset += read) {
                read = fileInputStream.read(bytes, offset, bytes.length - offset);
                if (read < 0) {
                    break;
                }
            }
        } finally {
            fileInputStream.close();
        }
        if (offset < bytes.length) {
            throw new IOException("Could not completely read file " + file.getName());
        }
        return bytes;
    }

    /**
     * Covers favorite, save and all share buttons but not next and back; optional share buttons
     * are skipped when their app is absent.
     */
    void setButtonsEnabled(boolean enabled) {
        favorButton.setEnabled(enabled);
        saveButton.setEnabled(enabled);
        shareButton.setEnabled(enabled);
        if (hasFacebook) {
            shareFbButton.setEnabled(enabled);
        }
        if (hasWhatsApp) {
            whatsAppButton.setEnabled(enabled);
        }
        if (hasTwitter) {
            twitterButton.setEnabled(enabled);
        }
    }

    /**
     * An entry whose URL is already present is ignored without a message. Otherwise it is saved,
     * then reloaded so category 30 shows the new entry.
     */
    void addFavorite(FavoriteEntry favoriteEntry) {
        if (indexOfFavorite(favoriteEntry) < 0) {
            favorites.add(favoriteEntry);
            saveFavorites();
            Toast toast = Toast.makeText(this, R.string.add_bookmark, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
            toast.show();
            loadFavorites();
        }
    }
}
