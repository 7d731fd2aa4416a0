/*
 * Shows one saved picture at a time from the path array returned by CategoryHelper.getPicPaths,
 * with wrap-around next and previous navigation, deletion and sharing. onCreate reads the starting
 * index from the SELECTED_PIC extra, builds the buttons in setupViews, then loads the first image.
 * Each navigation disables the action buttons, moves currentIndex and reloads through Glide, and
 * updateButtons exposes the same enable switch to the listener classes. Navigation also counts
 * toward an interstitial shown every 12 moves. Deleting needs storage permissions and either
 * reloads the list or returns home; sharing downloads the file in a background task and sends it
 * as a FileProvider URI.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.common.BackgroundMusic;
import app.common.CategoryHelper;
import app.common.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActSavedPicDetail
  extends BaseActivity
{
  /**
   * Navigations since the last interstitial; maybeShowAd resets it to 0 once it reaches 12.
   */
  private int adCounter;
  private Button backButton;
  /**
   * Index into picPaths of the picture on screen, kept within 0 to picCount - 1 by the wrap-around
   * in the navigation methods.
   */
  private int currentIndex;
  private TextView currentIndexText;
  private Button deleteButton;
  /**
   * Always this activity; used as the Context for toasts and the share task.
   */
  private Activity hostActivity;
  private ImageView imageView;
  private Boolean enabledByDefault = true;
  /**
   * These flags are set in setupViews only when the app is installed; the matching button field
   * stays null otherwise, so the flags guard every use of it.
   */
  private Boolean facebookAvailable = false;
  private Boolean whatsAppAvailable = false;
  private Boolean twitterAvailable = false;
  SwipeTouchListener gestureHandler;
  private Button nextButton;
  private String[] picPaths;
  private int picCount;
  private Button facebookButton;
  private Button shareButton;
  private Button twitterButton;
  private Button whatsAppButton;
  
  /**
   * A missing file does nothing, not even a toast. After a successful delete with more than one
   * path listed, the list is reloaded and the index wrapped: with 3 pictures and index 2 deleted,
   * the new length is 2, so index 2 becomes 0, while index 1 stays 1.
   */
  private void deleteCurrentImage()
  {
    File file = new File(picPaths[currentIndex]);
    if (file.exists())
    {
      if (file.delete())
      {
        Toast toast = Toast.makeText(hostActivity, "Delete image successfully", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
        System.out.println("file Deleted :" + file.getPath());
        if (picPaths.length > 1)
        {
          picPaths = CategoryHelper.getPicPaths();
          if (currentIndex == picPaths.length) {
            currentIndex = 0;
          }
          picCount = picPaths.length;
          loadCurrentImage();
          return;
        }
        // With a single path listed before the delete, nothing is left to show, so the activity
        // goes to HomePage with GoHome set and finishes instead of reloading.
        Intent intent = new Intent(this, HomePage.class);
        intent.putExtra("GoHome", true);
        startActivity(intent);
        finish();
        return;
      }
      System.out.println("file not Deleted :" + file.getPath());
      Toast toast = Toast.makeText(hostActivity, "Delete image fail", Toast.LENGTH_LONG);
      toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
      toast.show();
    }
  }
  
  /**
   * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
   * exception becomes the false result.
   */
  private boolean isAppInstalled(String packageName)
  {
    try
    {
      getPackageManager().getPackageInfo(packageName, 0);
      return true;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      return false;
    }
  }
  
  /**
   * Shows the spinner, starts an asynchronous Glide load into imageView and hands the progress bar
   * to SavedPicDetailGlideListener. Expects currentIndex to be a valid index into picPaths.
   */
  private void loadCurrentImage()
  {
    ProgressBar progressBar = (ProgressBar)findViewById(R.id.progressBar);
    progressBar.setVisibility(View.VISIBLE);
    RequestBuilder<Drawable> request = Glide.with(this).load(picPaths[currentIndex]);
    // Disk caching keeps both source and decoded data, and dontTransform stops Glide from applying
    // transformations of its own, such as those it derives from the ImageView scale type.
    request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform());
    request.listener(new SavedPicDetailGlideListener(this, progressBar));
    request.into(imageView);
    // Left-to-right evaluation makes currentIndex + 1 a numeric sum before the string join, so
    // index 0 of 5 shows "1 / 5" rather than "01 / 5".
    currentIndexText.setText(currentIndex + 1 + " / " + picCount);
  }
  
  /**
   * The 12th navigation after a reset reaches the threshold, shows the ad and starts the count
   * again from 0.
   */
  private void maybeShowAd()
  {
    if (adCounter >= 12)
    {
      showInterstitialAd();
      adCounter = 0;
    }
  }
  
  private void maybeShowAdRandomly()
  {
    // nextInt(6) returns 0 to 5, so about one launch in six shows an ad.
    if (new Random().nextInt(6) == 0) {
      showInterstitialAd();
    }
  }
  
  /**
   * Only social buttons whose app was found are touched, because the other button fields were
   * never assigned.
   */
  private void setButtonsEnabled(boolean enabled)
  {
    deleteButton.setEnabled(enabled);
    shareButton.setEnabled(enabled);
    if (facebookAvailable) {
      facebookButton.setEnabled(enabled);
    }
    if (whatsAppAvailable) {
      whatsAppButton.setEnabled(enabled);
    }
    if (twitterAvailable) {
      twitterButton.setEnabled(enabled);
    }
  }
  
  // Static entry point to setButtonsEnabled(boolean) for the listener classes.
  static void updateButtons(ActSavedPicDetail detail, boolean enabled)
  {
    detail.setButtonsEnabled(enabled);
  }
  
  private void setupViews()
  {
    // Every view gathered here goes to ScreenUtils.resizeViews in one call, so a new control must
    // be added to this list to be resized with the rest.
    List<View> views = new ArrayList<View>();
    TextView titleText = (TextView)findViewById(R.id.txtSavedPicListTitle);
    currentIndexText = ((TextView)findViewById(R.id.txtCurrentIndex));
    imageView.setOnTouchListener(gestureHandler);
    deleteButton = ((Button)findViewById(R.id.btnDelete));
    deleteButton.setOnClickListener(new SavedPicRefreshClickListener(this));
    views.add(deleteButton);
    shareButton = ((Button)findViewById(R.id.btnShare));
    shareButton.setOnClickListener(new SavedPicSaveClickListener(this));
    views.add(shareButton);
    // Each share button is wired only when its app is installed. Otherwise its container is hidden.
    if (isAppInstalled("com.facebook.katana"))
    {
      facebookButton = ((Button)findViewById(R.id.btnShareFb));
      views.add(facebookButton);
      facebookAvailable = true;
      facebookButton.setOnClickListener(new SavedPicFacebookShareListener(this));
    }
    else
    {
      ((LinearLayout)findViewById(R.id.containerFacebook)).setVisibility(View.GONE);
    }
    if (isAppInstalled("com.whatsapp"))
    {
      whatsAppButton = ((Button)findViewById(R.id.btnWhatsApp));
      views.add(whatsAppButton);
      whatsAppAvailable = true;
      whatsAppButton.setOnClickListener(new SavedPicWhatsAppShareListener(this));
    }
    else
    {
      ((LinearLayout)findViewById(R.id.containerWhatsApp)).setVisibility(View.GONE);
    }
    if (isAppInstalled("com.twitter.android"))
    {
      twitterButton = ((Button)findViewById(R.id.btnTwitter));
      views.add(twitterButton);
      twitterAvailable = true;
      twitterButton.setOnClickListener(new SavedPicTwitterShareListener(this));
    }
    else
    {
      ((LinearLayout)findViewById(R.id.containerTwitter)).setVisibility(View.GONE);
    }
    views.add((LinearLayout)findViewById(R.id.pnlCurImageIndex));
    nextButton = ((Button)findViewById(R.id.btnNext));
    nextButton.setOnClickListener(new SavedPicSwipeUpListener(this));
    views.add(nextButton);
    backButton = ((Button)findViewById(R.id.btnBack));
    backButton.setOnClickListener(new SavedPicDeleteClickListener(this));
    views.add(backButton);
    Button featuredGamesButton = (Button)findViewById(R.id.btnFeaturedGames);
    views.add(featuredGamesButton);
    Button freeAppsButton = (Button)findViewById(R.id.btnFreeApps);
    views.add(freeAppsButton);
    ScreenUtils.resizeViews(views, this);
    // Featured games and free apps appear only from the fourth recorded launch: a launch_count of
    // 3, or none stored (read as 0), hides both, while 4 shows and wires them.
    SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
    if (prefs.getLong("launch_count", 0L) < 4L)
    {
      featuredGamesButton.setVisibility(View.GONE);
      freeAppsButton.setVisibility(View.GONE);
    }
    else
    {
      featuredGamesButton.setOnClickListener(new SavedPicFavoriteClickListener(this));
      freeAppsButton.setOnClickListener(new SavedPicDetailClickListener(this));
    }
  }
  
  /**
   * Deletes only when both storage permissions are held; otherwise the explanation dialog is
   * shown, and deletion can resume from onRequestPermissionsResult.
   */
  final void onDeleteClicked()
  {
    if (!hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
      showPermissionDialog();
    } else {
      deleteCurrentImage();
    }
  }
  
  /**
   * The path is read now, so moving to another picture while the download runs still shares this
   * one. A null packageName leads to the system chooser instead of a single app.
   */
  final void shareImage(String packageName)
  {
    if (ScreenUtils.isNetworkAvailable(this))
    {
      new ShareImageTask(hostActivity, packageName).execute(picPaths[currentIndex]);
    }
    else
    {
      Toast toast = Toast.makeText(hostActivity, "No Internet Connection", Toast.LENGTH_LONG);
      toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
      toast.show();
    }
  }
  
  /**
   * With 4 pictures, index 3 wraps to 0. The ad count rises on every call, even when there is
   * nothing to move to.
   */
  final void showNextImage()
  {
    adCounter += 1;
    maybeShowAd();
    // With fewer than two pictures, the index, image and buttons stay as they are; otherwise the
    // buttons are disabled before the index moves.
    if (picCount > 1)
    {
      setButtonsEnabled(false);
      if (currentIndex == picCount - 1) {
        currentIndex = 0;
      } else {
        currentIndex += 1;
      }
      loadCurrentImage();
    }
  }
  
  /**
   * With 4 pictures, index 0 wraps back to 3.
   */
  final void showPreviousImage()
  {
    adCounter += 1;
    maybeShowAd();
    if (picCount > 1)
    {
      setButtonsEnabled(false);
      if (currentIndex == 0) {
        currentIndex = (picCount - 1);
      } else {
        currentIndex -= 1;
      }
      loadCurrentImage();
    }
  }
  
  /**
   * Every touch reaches the gesture detector before normal dispatch, so swipes register anywhere
   * on screen while buttons still get their clicks through super. gestureHandler is assigned at
   * the end of onCreate, before any touch can arrive.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    gestureHandler.getDetector().onTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }
  
  public void showPermissionDialog()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getString(R.string.access_media_save_permissions_msg));
    builder.setPositiveButton(getString(R.string.continue_txt), new StoragePermissionListener(this));
    builder.setNegativeButton(getString(R.string.not_now), new SavedPicDeniedClickListener(this));
    builder.show();
  }
  
  /**
   * Back returns to ActSavedPicList and finishes this screen instead of popping the back stack.
   */
  @Override
  public void onBackPressed()
  {
    startActivity(new Intent(this, ActSavedPicList.class));
    finish();
  }
  
  /**
   * The layout must be set before any findViewById, and imageView must be found before setupViews
   * attaches its touch listener. A missing SELECTED_PIC extra starts at index 0, and a null or
   * empty path list leaves picCount at 0.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_savedpic_detail);
    hostActivity = this;
    imageView = ((ImageView)findViewById(R.id.image));
    imageView.setScaleType(ImageView.ScaleType.CENTER);
    currentIndex = getIntent().getIntExtra("SELECTED_PIC", 0);
    adInterval = 5;
    setupViews();
    initAds();
    picPaths = CategoryHelper.getPicPaths();
    if ((picPaths != null) && (picPaths.length > 0)) {
      picCount = picPaths.length;
    } else {
      picCount = 0;
    }
    loadCurrentImage();
    BackgroundMusic.playBackgroundMusic(this);
    maybeShowAdRandomly();
    gestureHandler = new SavedPicSwipeTouchListener(this, hostActivity);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    BackgroundMusic.stopBackgroundMusic();
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    // Only request code 5 is handled. Every result must be granted, and an empty result array (an
    // interrupted request) counts as denied.
    if (requestCode != 5) {
      return;
    }
    boolean allGranted = grantResults.length > 0;
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        allGranted = false;
      }
    }
    if (allGranted) {
      deleteCurrentImage();
    } else {
      Toast.makeText(this, getString(R.string.media_access_denied_msg), Toast.LENGTH_SHORT).show();
    }
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    BackgroundMusic.playBackgroundMusic(this);
  }
  
  /**
   * Below API 23 permissions are granted at install time, so the check returns true; it also
   * returns true for a null context or permission list, and false at the first permission not
   * granted.
   */
  protected boolean hasPermissions(Context context, String... permissions)
  {
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (context != null) && (permissions != null))
    {
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Downloads the picture through Glide off the main thread, then shares it as a content URI from
   * onPostExecute on the main thread.
   */
  private class ShareImageTask
    extends AsyncTask<String, Void, File>
  {
    private final Context context;
    private String packageName;
    
    public ShareImageTask(Context context, String packageName)
    {
      this.context = context;
      this.packageName = packageName;
    }
    
    @Override
    protected File doInBackground(String... paths)
    {
      try
      {
        // Integer.MIN_VALUE for both dimensions is Glide's original-size marker, and get() blocks
        // this worker thread until the file is ready.
        return Glide.with(context).download(paths[0]).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
      }
      catch (Exception e)
      {
        // Any failure is logged and turned into null, which onPostExecute treats as nothing to
        // share, with no message to the user.
        Log.w("SHARE", "Sharing " + paths[0] + " failed", e);
      }
      return null;
    }
    
    @Override
    protected void onPostExecute(File file)
    {
      if (file == null) {
        return;
      }
      // The authority is the app's package name, so it must match the authority of a FileProvider
      // declared for this app.
      Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
      if (packageName != null)
      {
        shareWithPackage(uri, packageName);
        return;
      }
      shareWithChooser(uri);
    }
    
    void shareWithPackage(Uri uri, String targetPackage)
    {
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND");
      intent.setType("image/*");
      intent.putExtra("android.intent.extra.STREAM", uri);
      // setPackage limits delivery to that one app. This method calls the outer activity's
      // startActivity, while shareWithChooser goes through context.
      intent.setPackage(targetPackage);
      startActivity(intent);
    }
    
    private void shareWithChooser(Uri uri)
    {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("image/*");
      intent.putExtra("android.intent.extra.STREAM", uri);
      context.startActivity(Intent.createChooser(intent, "Share image"));
    }
  }
}
