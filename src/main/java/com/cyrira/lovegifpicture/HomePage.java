/*
 * Drives the home screen. onCreate inflates the layout, then initViews wires up the sound toggle,
 * the picture tiles and the promo section, and after that music, native ads, an optional startup
 * ad and an AdManager are started. Each tile gets a remote image loaded through Glide and a click
 * listener built with this activity. Nearly every view touched is collected into animatedViews, so
 * CategoryHelper can animate them as one batch. Music starts in onCreate and onResume and stops in
 * onPause and on the back key. A stored launch counter decides whether the promo views and the
 * featured button appear.
 */
package com.cyrira.lovegifpicture;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import app.common.AdManager;
import app.common.BackgroundMusic;
import app.common.CategoryHelper;
import app.common.StartupAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseActivity, which supplies adInterval, initAds, loadTopNativeAd and loadNativeAd, all
 * used in onCreate.
 */
public class HomePage extends BaseActivity {

    /**
     * Holds the same object as this and is assigned in onCreate; it is passed to Glide,
     * CategoryHelper, BackgroundMusic and StartupAds, so it must be set before initViews runs.
     */
    Activity activity;
    /**
     * Sound toggle; its tag and background mirror BackgroundMusic.soundEnabled as read once in
     * initViews.
     */
    Button soundButton;
    private Boolean enabled = true;
    /**
     * Cover image at the top of the screen; this class only collects it for animation, and its
     * picture comes from the layout.
     */
    ImageView homeCoverImage;
    /**
     * Created only at the very end of onCreate, and releaseResources depends on it being set.
     */
    private AdManager adManager;
    private boolean skipResume = false;
    /**
     * Views handed to CategoryHelper.animateViews in insertion order. The list is created in
     * initViews before setupLoveGifs appends to it. Views added after the animateViews call are
     * not part of that batch.
     */
    private List<View> animatedViews;

    /**
     * Repeats one pattern per category tile: find its ImageView, add it to animatedViews, load a
     * remote image into it with shared Glide options, then put a category-specific listener on the
     * enclosing LinearLayout. It relies on animatedViews and activity already being set, which
     * onCreate and initViews ensure. Any id absent from activity_home makes findViewById return
     * null, and the following call would then throw.
     */
    private void setupLoveGifs() {
        // Setup ILoveYou GIF
        ImageView iLoveYouImage = (ImageView) findViewById(R.id.imgILoveYou);
        // Collected before the load starts, so the tile is animated even while it still shows the
        // placeholder or the error icon.
        this.animatedViews.add(iLoveYouImage);

        // Glide.with(activity) binds the request to this activity's lifecycle, so loads pause and
        // clear along with it; asGif decodes the full animation into a GifDrawable.
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(activity).asGif();

        // The source is a fixed remote GIF; with no network and no cached copy, the error drawable
        // is shown instead.
        requestBuilder.load("https://4.bp.blogspot.com/-NcOYe4Tm6fU/W0gH-p9vEMI/AAAAAAAABDw/PN9a-wq8RucyNjb3-9vaoGw0D6oKAvhwwCLcBGAs/s1600/ILoveYouLoveGif1.gif");
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk, so
        // later launches can show the tile without fetching again. error sets the image shown on
        // failure, placeholder sets the one shown while loading, and dontTransform stops Glide
        // from cropping or scaling to the ImageView's scale type.
        requestBuilder.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        // into starts the request asynchronously; the view keeps the placeholder until the image
        // arrives.
        requestBuilder.into(iLoveYouImage);

        // Also setup onclick to the container
        LinearLayout containerILoveYou = (LinearLayout) findViewById(R.id.containerILoveYou);
        // The listener sits on the container rather than the image, so a tap anywhere in the tile
        // counts.
        containerILoveYou.setOnClickListener(new IloveYouButtonListener(this));

        // Setup Romantic GIF
        ImageView romanticImage = (ImageView) findViewById(R.id.imgRomantic);
        this.animatedViews.add(romanticImage);

        // Each tile takes a new builder from Glide.with instead of reusing the previous one.
        requestBuilder = Glide.with(activity).asGif();

        requestBuilder.load("https://1.bp.blogspot.com/-ICIao6ZM6n0/W0gLxk5YNlI/AAAAAAAABOk/17ju26qaWYQLyf42Dp-5YbqRhjdX6mDywCLcBGAs/s1600/RomanticLoveGif1.gif");
        requestBuilder.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilder.into(romanticImage);
        // Also setup onclick to the container
        LinearLayout containerRomantic = (LinearLayout) findViewById(R.id.containerRomantic);
        containerRomantic.setOnClickListener(new RomanticButtonListener(this));

        // Setup Valentine GIF
        ImageView valentineImage = (ImageView) findViewById(R.id.imgValentine);
        this.animatedViews.add(valentineImage);

        requestBuilder = Glide.with(activity).asGif();
        requestBuilder.load("https://4.bp.blogspot.com/-MbKmerr-s3w/W0gaSJHaV1I/AAAAAAAABkU/HR34wDDJrLgd5IDXDvseTw1trGofJku7QCLcBGAs/s1600/ValentineLoveGif3.gif");
        requestBuilder.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilder.into(valentineImage);
        // Also setup onclick to the container
        LinearLayout containerValentine = (LinearLayout) findViewById(R.id.containerValentine);
        containerValentine.setOnClickListener(new ValentineButtonListener(this));

        // Setup Heart GIF
        ImageView heartImage = (ImageView) findViewById(R.id.imgHeart);
        this.animatedViews.add(heartImage);

        requestBuilder = Glide.with(activity).asGif();

        requestBuilder.load("https://3.bp.blogspot.com/-9xw47MQK9vE/W0gGaezKThI/AAAAAAAABAk/ssUIEbLqZRUE8Q85x0ZNvpIKW09EuGOrgCLcBGAs/s1600/HeartLoveGif11.gif");
        requestBuilder.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilder.into(heartImage);
        // Also setup onclick to the container
        LinearLayout containerHeart = (LinearLayout) findViewById(R.id.containerHeart);
        containerHeart.setOnClickListener(new HeartButtonListener(this));

        // Setup Couple GIF
        ImageView coupleImage = (ImageView) findViewById(R.id.imgCouple);
        this.animatedViews.add(coupleImage);

        requestBuilder = Glide.with(activity).asGif();

        requestBuilder.load("https://3.bp.blogspot.com/-m9U9goqjElw/W0d9p2Bt7EI/AAAAAAAAAqA/o5l_on1upvEZ3ItJIcPbUlYNez_KWuWtgCLcBGAs/s1600/CoupleLoveGif1.gif");
        requestBuilder.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilder.into(coupleImage);
        // Also setup onclick to the container
        LinearLayout containerCouple = (LinearLayout) findViewById(R.id.containerCouple);
        containerCouple.setOnClickListener(new CoupleButtonListener(this));

        // Setup Rose GIF
        ImageView roseImage = (ImageView) findViewById(R.id.imgRose);
        this.animatedViews.add(roseImage);

        requestBuilder = Glide.with(activity).asGif();

        requestBuilder.load("https://1.bp.blogspot.com/-jIwgYeXsMp4/W0gQEt5TdbI/AAAAAAAABVQ/LusSyH9eiDkeZrVrdqSjdH70z5TMsY74gCLcBGAs/s1600/RoseLoveGif5.gif");
        requestBuilder.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilder.into(roseImage);
        // Also setup onclick to the container
        LinearLayout containerRose = (LinearLayout) findViewById(R.id.containerRose);
        // Listener class names vary from tile to tile (some carry a Home prefix, some do not), so
        // check the exact class when adding or renaming a category.
        containerRose.setOnClickListener(new HomeRoseClickListener(this));

        // Setup Miss you GIF
        ImageView missYouImage = (ImageView) findViewById(R.id.imgMissYou);
        this.animatedViews.add(missYouImage);

        // From here on the tiles load through asBitmap instead of asGif. Glide then decodes a
        // single still frame, so these tiles show a static picture even though their sources are
        // GIF files.
        RequestBuilder<Bitmap> requestBuilderBitmap;
        requestBuilderBitmap = Glide.with(activity).asBitmap();

        // The options match those of the animated tiles, so a failing bitmap tile shows the same
        // error icon and placeholder.
        requestBuilderBitmap.load("https://1.bp.blogspot.com/-z6Eum4NmlEk/W0gLKgPwh4I/AAAAAAAABN4/G1bsDDZmIfkobReDlZykYU-2ZhfRub71ACLcBGAs/s1600/MissYouLoveGif6.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(missYouImage);
        // Also setup onclick to the container
        LinearLayout containerMissYou = (LinearLayout) findViewById(R.id.containerMissYou);
        // Tiles from here through NewYear follow the same four steps; only the view ids, the
        // source and the listener class change.
        containerMissYou.setOnClickListener(new HomeMissYouClickListener(this));

        // Setup ArtLove GIF
        ImageView artLoveImage = (ImageView) findViewById(R.id.imgArtLove);
        this.animatedViews.add(artLoveImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();

        requestBuilderBitmap.load("https://4.bp.blogspot.com/-47uYhF08L4U/W0gdH1l9EoI/AAAAAAAABo8/IBzixffLBTcbtWgvScJQjT5qjss13FdTgCLcBGAs/s1600/LoveGif13.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(artLoveImage);
        // Also setup onclick to the container
        LinearLayout containerArtLove = (LinearLayout) findViewById(R.id.containerArtLove);
        containerArtLove.setOnClickListener(new HomeArtLoveClickListener(this));

        // Setup Flower GIF
        ImageView flowerImage = (ImageView) findViewById(R.id.imgFlower);
        this.animatedViews.add(flowerImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();

        requestBuilderBitmap.load("https://1.bp.blogspot.com/-LjVK3TsTSzM/W0f_Y8VGhKI/AAAAAAAAAxk/XmtOfWtfISg-eDZBn2xakEW7kozmBFRlgCLcBGAs/s1600/FlowerLoveGif3.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(flowerImage);
        // Also setup onclick to the container
        LinearLayout containerFlower = (LinearLayout) findViewById(R.id.containerFlower);
        containerFlower.setOnClickListener(new HomeFlowerClickListener(this));

        // Setup CuteLove GIF
        ImageView cuteLoveImage = (ImageView) findViewById(R.id.imgCuteLove);
        this.animatedViews.add(cuteLoveImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://2.bp.blogspot.com/-zeLiyjJXrX8/W0f9-zWUZmI/AAAAAAAAAvM/dtnadm0aMUcDk75qvNs4GV1jgmY39UBlgCLcBGAs/s1600/CuteLoveGif6.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(cuteLoveImage);
        // Also setup onclick to the container
        LinearLayout containerCuteLove = (LinearLayout) findViewById(R.id.containerCuteLove);
        containerCuteLove.setOnClickListener(new HomeCuteLoveClickListener(this));

        // Setup GoodMorning GIF
        ImageView goodMorningImage = (ImageView) findViewById(R.id.imgGoodMorning);
        this.animatedViews.add(goodMorningImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://3.bp.blogspot.com/-tfKH-4HFmhE/W0gBH6OFkzI/AAAAAAAAA1k/OU7EuI5zBdUa3Up6wRUN2z683EsDJenzwCLcBGAs/s1600/GoodMorningLoveGif1.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(goodMorningImage);
        // Also setup onclick to the container
        LinearLayout containerGoodMorning = (LinearLayout) findViewById(R.id.containerGoodMorning);
        containerGoodMorning.setOnClickListener(new HomeGoodMorningClickListener(this));

        // Setup GoodNight GIF
        ImageView goodNightImage = (ImageView) findViewById(R.id.imgGoodNight);
        this.animatedViews.add(goodNightImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();

        requestBuilderBitmap.load("https://1.bp.blogspot.com/-KMvXKH1MGUg/W0gDevUPeQI/AAAAAAAAA7g/mh1pQgs_Oq8oI2OidKTdLNm-eKMqKUvQACLcBGAs/s1600/GoodNightLoveGif6.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(goodNightImage);
        // Also setup onclick to the container
        LinearLayout containerGoodNight = (LinearLayout) findViewById(R.id.containerGoodNight);
        containerGoodNight.setOnClickListener(new HomeGoodNightClickListener(this));

        // Setup Birthday GIF
        ImageView birthdayImage = (ImageView) findViewById(R.id.imgBirthday);
        this.animatedViews.add(birthdayImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://4.bp.blogspot.com/-vgzHQRtFclQ/W0dnaLV2RdI/AAAAAAAAAjI/3DLGNVWa_aUyoFC9IBC8Xxi7w4T6Y_MJwCLcBGAs/s1600/BirthdayLoveGif10.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(birthdayImage);
        // Also setup onclick to the container
        LinearLayout containerBirthday = (LinearLayout) findViewById(R.id.containerBirthday);
        containerBirthday.setOnClickListener(new HomeBirthdayClickListener(this));

        // Setup LoveMessage GIF
        ImageView loveMessageImage = (ImageView) findViewById(R.id.imgLoveMessage);
        this.animatedViews.add(loveMessageImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://3.bp.blogspot.com/-DSfY2iAjG1A/W0gKONLRImI/AAAAAAAABLQ/L4iQy5P5PX0m_GcRRsp3cFnNdWqNpW_RwCLcBGAs/s1600/LoveMessageLoveGif5.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(loveMessageImage);
        // Also setup onclick to the container
        LinearLayout containerLoveMessage = (LinearLayout) findViewById(R.id.containerLoveMessage);
        containerLoveMessage.setOnClickListener(new HomeLoveMessageClickListener(this));


        // Setup Angel GIF
        ImageView angelImage = (ImageView) findViewById(R.id.imgAngel);
        this.animatedViews.add(angelImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://1.bp.blogspot.com/-gearehdsJEU/W0dkrm2QehI/AAAAAAAAAiI/fcz_ssVmjUY8Zt10eJHVTdmsaUWw_JaPgCLcBGAs/s1600/AngleLoveGif7.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(angelImage);
        // Also setup onclick to the container
        LinearLayout containerAngel = (LinearLayout) findViewById(R.id.containerAngel);
        containerAngel.setOnClickListener(new HomeAngelClickListener(this));

        // Setup Funny GIF
        ImageView funnyImage = (ImageView) findViewById(R.id.imgFunny);
        this.animatedViews.add(funnyImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://1.bp.blogspot.com/-qChdFBmh13U/W0gAvMaakdI/AAAAAAAAA0Q/PIxudSt_42wJpamkKnVR_nrhid57YLQ0ACLcBGAs/s1600/FunnyLoveGif2.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(funnyImage);
        // Also setup onclick to the container
        LinearLayout containerFunny = (LinearLayout) findViewById(R.id.containerFunny);
        // Each tile listener is given this activity, the same as the animated tiles above.
        containerFunny.setOnClickListener(new FunnyClickListener(this));

        // Setup 3D_Love GIF
        ImageView threeDLoveImage = (ImageView) findViewById(R.id.img3DLove);
        this.animatedViews.add(threeDLoveImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://2.bp.blogspot.com/-6e2kDWKeqnw/W0diLZQxkgI/AAAAAAAAAeg/K6tV6jmDSQsWvlSV-HUCqmXJHJzUAWC-ACLcBGAs/s1600/3DLoveGif4.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(threeDLoveImage);
        // Also setup onclick to the container
        LinearLayout container3DLove = (LinearLayout) findViewById(R.id.container3DLove);
        container3DLove.setOnClickListener(new LoveClickListener(this));

        // Setup ThankYou GIF
        ImageView thankYouImage = (ImageView) findViewById(R.id.imgThankYou);
        this.animatedViews.add(thankYouImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://3.bp.blogspot.com/-m_vjbCHznug/W0gVWJOux0I/AAAAAAAABd4/jqybcKqBOXkyZcy3Vm-mOgmHWiB_u8V7QCLcBGAs/s1600/ThankYouGif1.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(thankYouImage);
        // Also setup onclick to the container
        LinearLayout containerThankYou = (LinearLayout) findViewById(R.id.containerThankYou);
        containerThankYou.setOnClickListener(new ThankYouClickListener(this));

        // Setup WomenDay GIF
        ImageView womenDayImage = (ImageView) findViewById(R.id.imgWomenDay);
        this.animatedViews.add(womenDayImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://1.bp.blogspot.com/-rqyLXutfYr8/W0gb5wXAIoI/AAAAAAAABn0/7DP91dqUynczNmBVQgnXKUQcsHQXJcN3gCLcBGAs/s1600/WomanDayLoveGif3.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(womenDayImage);
        // Also setup onclick to the container
        LinearLayout containerWomenDay = (LinearLayout) findViewById(R.id.containerWomenDay);
        containerWomenDay.setOnClickListener(new WomenDayClickListener(this));

        // Setup HappyWeekend GIF
        ImageView happyWeekendImage = (ImageView) findViewById(R.id.imgHappyWeekend);
        this.animatedViews.add(happyWeekendImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://1.bp.blogspot.com/-RNFhU5oTdi0/W0gF3sKD-pI/AAAAAAAAA_k/lJpJJKmWsucZa_gJLmOESOssYtI4HcHtwCLcBGAs/s1600/HappyWeekenLoveGif3.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(happyWeekendImage);
        // Also setup onclick to the container
        LinearLayout containerHappyWeekend = (LinearLayout) findViewById(R.id.containerHappyWeekend);
        containerHappyWeekend.setOnClickListener(new HappyWeekendClickListener(this));

        // Setup SaySorry GIF
        ImageView saySorryImage = (ImageView) findViewById(R.id.imgSaySorry);
        this.animatedViews.add(saySorryImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://1.bp.blogspot.com/-ZsGu73t4r_U/W0gSMbhb-SI/AAAAAAAABYg/fQZHKnugGRY4dwgWbHNwsCt9QDfWRvmgwCLcBGAs/s1600/SaySorryGif2.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(saySorryImage);
        // Also setup onclick to the container
        LinearLayout containerSaySorry = (LinearLayout) findViewById(R.id.containerSaySorry);
        containerSaySorry.setOnClickListener(new SaySorryClickListener(this));

        // Setup NewWeek GIF
        ImageView newWeekImage = (ImageView) findViewById(R.id.imgNewWeek);
        this.animatedViews.add(newWeekImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://3.bp.blogspot.com/-o_pXkfSmQrQ/W0gEM82ycxI/AAAAAAAAA8Y/5JuX9QndiJII8Ovv3S3J3LBaAIE6FZzRQCLcBGAs/s1600/HappyNewWeekGif1.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(newWeekImage);
        // Also setup onclick to the container
        LinearLayout containerNewWeek = (LinearLayout) findViewById(R.id.containerNewWeek);
        containerNewWeek.setOnClickListener(new NewWeekClickListener(this));

        // Setup Candy GIF
        ImageView candyImage = (ImageView) findViewById(R.id.imgCandy);
        this.animatedViews.add(candyImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();

        requestBuilderBitmap.load("https://2.bp.blogspot.com/-UKJVmucCRBc/W0dq7mAZ2aI/AAAAAAAAAmo/jtq8M4Fi2qUIlLtVlXU-hfqw93Zua-tvQCLcBGAs/s1600/CandyChocolateGif1.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(candyImage);
        // Also setup onclick to the container
        LinearLayout containerCandy = (LinearLayout) findViewById(R.id.containerCandy);
        containerCandy.setOnClickListener(new HomeCandyClickListener(this));

        // Setup FatherDay GIF
        ImageView fatherDayImage = (ImageView) findViewById(R.id.imgFatherDay);
        this.animatedViews.add(fatherDayImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();

        requestBuilderBitmap.load("https://2.bp.blogspot.com/-mZZ15wobyB0/W0gg4GfuYII/AAAAAAAABvE/ApbB0zAQyskXRQkB0zRv2aVRvOPOhgE7ACLcBGAs/s1600/FatherDay01.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(fatherDayImage);
        // Also setup onclick to the container
        LinearLayout containerFatherDay = (LinearLayout) findViewById(R.id.containerFatherDay);
        containerFatherDay.setOnClickListener(new FatherDayClickListener(this));

        // Setup CatGif GIF
        ImageView catGifImage = (ImageView) findViewById(R.id.imgCatGif);
        this.animatedViews.add(catGifImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://3.bp.blogspot.com/-zOSRrexuGng/W0gfUsibF6I/AAAAAAAABsI/O11-BlGym8IV-PC4OUX9tSiyiAw2O_1UQCLcBGAs/s1600/catgif02.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(catGifImage);
        // Also setup onclick to the container
        LinearLayout containerCatGif = (LinearLayout) findViewById(R.id.containerCatGif);
        containerCatGif.setOnClickListener(new CatGifClickListener(this));

        // Setup KissingGif GIF
        ImageView kissingGifImage = (ImageView) findViewById(R.id.imgKissingGif);
        this.animatedViews.add(kissingGifImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://4.bp.blogspot.com/-7bS8PllvkHk/W0hqsWYQ61I/AAAAAAAAByE/gRYhZ_w6CysxsonUPFz7o_gFqnFcGHZ9QCLcBGAs/s1600/KissingGif24.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(kissingGifImage);
        // Also setup onclick to the container
        LinearLayout containerKissingGif = (LinearLayout) findViewById(R.id.containerKissingGif);
        // Tiles from here on keep the same cache, error and placeholder options as the earlier
        // bitmap tiles.
        containerKissingGif.setOnClickListener(new KissingGifButtonListener(this));

        // Setup DogGif GIF
        ImageView dogGifImage = (ImageView) findViewById(R.id.imgDogGif);
        this.animatedViews.add(dogGifImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://2.bp.blogspot.com/-Ip23A6LkWKQ/W20ROKYA5BI/AAAAAAAAENA/oX-CMZPvDIQ4haW0YZStXZ0o0JvKSSLYACLcBGAs/s1600/DogGif_20.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(dogGifImage);
        // Also setup onclick to the container
        LinearLayout containerDogGif = (LinearLayout) findViewById(R.id.containerDogGif);
        containerDogGif.setOnClickListener(new DogGifButtonListener(this));

        // Setup LovelyEmoji GIF
        ImageView lovelyEmojiImage = (ImageView) findViewById(R.id.imgLovelyEmoji);
        this.animatedViews.add(lovelyEmojiImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://1.bp.blogspot.com/-SijlbxBF0aY/W6BYy1eLceI/AAAAAAAAGM0/K5u-U0MRLUgzBwXPifhScbX3lyguGrDiACLcBGAs/s1600/Emoji18.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(lovelyEmojiImage);
        // Also setup onclick to the container
        LinearLayout containerLovelyEmoji = (LinearLayout) findViewById(R.id.containerLovelyEmoji);
        containerLovelyEmoji.setOnClickListener(new LovelyEmojiButtonListener(this));

        // Setup Christmas GIF
        ImageView christmasImage = (ImageView) findViewById(R.id.imgChristmas);
        this.animatedViews.add(christmasImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://1.bp.blogspot.com/-wNX3CeBS9FU/W-kw1Rigw7I/AAAAAAAAH4A/bPDWObxik64EM7hM2hAu7qBvGTOv8iLGQCLcBGAs/s1600/XmasGif02.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(christmasImage);
        // Also setup onclick to the container
        LinearLayout containerChristmas = (LinearLayout) findViewById(R.id.containerChristmas);
        containerChristmas.setOnClickListener(new ChristmasButtonListener(this));

        // Setup New Year GIF
        ImageView newYearImage = (ImageView) findViewById(R.id.imgNewYear);
        this.animatedViews.add(newYearImage);

        requestBuilderBitmap = Glide.with(activity).asBitmap();
        requestBuilderBitmap.load("https://3.bp.blogspot.com/-vgcrn_gYAV4/W-kz9jZ234I/AAAAAAAAH8Y/WIBFM8ajRDAQjKxysFled1LSyPzurfjzQCLcBGAs/s1600/NewYearGif09.gif");
        requestBuilderBitmap.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_cloud_off_red)
                .placeholder(R.drawable.empty_photo)
                .dontTransform());
        requestBuilderBitmap.into(newYearImage);
        // Also setup onclick to the container
        LinearLayout containerNewYear = (LinearLayout) findViewById(R.id.containerNewYear);
        // Last remote-image tile; everything after it in this method involves no Glide load.
        containerNewYear.setOnClickListener(new NewYearButtonListener(this));

        // Setup Saved Pics GIF
        ImageView savedPicsImage = (ImageView) findViewById(R.id.imgSavedPics);
        // The saved-pictures tile gets no Glide load, so it keeps whatever drawable activity_home
        // gives it; it is only animated and made clickable.
        this.animatedViews.add(savedPicsImage);

        // Also setup onclick to the container
        LinearLayout containerSavedPics = (LinearLayout) findViewById(R.id.containerSavedPics);
        containerSavedPics.setOnClickListener(new SavedPicsButtonListener(this));

        // A separate button joins the animation batch and gets SavedPicsViewListener, a different
        // class from the container's SavedPicsButtonListener.
        Button btnSavePhoto = (Button) findViewById(R.id.btnSavePhoto);
        this.animatedViews.add(btnSavePhoto);
        // btnSavePhoto is the last view setupLoveGifs adds, so in the batch it sits right before
        // freeAppsImage.
        btnSavePhoto.setOnClickListener(new SavedPicsViewListener(this));
    }

    /**
     * Sets up the screen in a fixed order: helper init, a fresh animatedViews list, cover and
     * sound button, tiles, promo section, then a single animateViews call over everything
     * collected. The list is recreated on each call, so calling initViews again starts from an
     * empty batch instead of appending. It must run after setContentView, since every lookup goes
     * through findViewById on the inflated layout.
     */
    public void initViews() {

        // CategoryHelper receives the activity before anything else here, ahead of the
        // animateViews call at the end.
        CategoryHelper.init(activity);

        // Must come before setupLoveGifs and every add below; a null list would throw on the first
        // add.
        this.animatedViews = new ArrayList<>();

        // Home cover image
        homeCoverImage = (ImageView) findViewById(R.id.img_homecover);
        this.animatedViews.add(homeCoverImage);

        this.soundButton = (Button) findViewById(R.id.btnSound);
        // The sound button follows the cover image in the batch, ahead of every tile.
        this.animatedViews.add(this.soundButton);
        // soundEnabled is a static flag, so the button shows the setting held at the moment this
        // screen is created. true gives an empty tag and the sound-on image; false gives the
        // SOUND_OFF tag and the sound-off image.
        if (BackgroundMusic.soundEnabled) {
            this.soundButton.setTag("");
            this.soundButton.setBackgroundResource(R.drawable.btn_soundon);
        }
        else {
            this.soundButton.setTag("SOUND_OFF");
            this.soundButton.setBackgroundResource(R.drawable.btn_soundoff);
        }
        this.soundButton.setOnClickListener(new SoundToggleListener(this));

        // Runs after the cover and sound button are added, so those two come first in the
        // animation batch.
        setupLoveGifs();

        // This block is for showing the promo section
        ImageView freeAppsImage = (ImageView) findViewById(R.id.imgFreeApps);
        // Added before the launch check, so this image and the featured button are in the
        // animation batch whatever the count below decides.
        this.animatedViews.add(freeAppsImage);
        Button btnFeatured = (Button) findViewById(R.id.btnFeaturedGames);
        this.animatedViews.add(btnFeatured);
        // "launch_count" is only read here; StartupAds counts the launches.
        SharedPreferences prefs = this.getSharedPreferences(
                "apprater", MODE_PRIVATE);
        // A missing key reads as 0, so a first run counts as under five and hides the promo views.
        long launch_count = prefs.getLong("launch_count", 0);
        LinearLayout containerAppPr = (LinearLayout) findViewById(R.id.containerAppPr);
        // Promo views are hidden until the app has been launched five times
        if (launch_count < 5) {
            // Example: a launch_count of 3 hides the whole container, and its children get no
            // listeners and are not added to the batch; at 5 or more the container keeps its
            // layout visibility.
            containerAppPr.setVisibility(View.GONE);
        } else {
            // Only direct children are visited, not deeper descendants; each gets its own
            // AppPromoClickListener and joins the batch.
            for (int i = 0; i < containerAppPr.getChildCount(); i++) {
                View v = containerAppPr.getChildAt(i);
                v.setOnClickListener(new AppPromoClickListener(this));
                this.animatedViews.add(v);
            }
        }
        // Only views collected up to this point are animated. btnFeatured's visibility is decided
        // after this call, so below five launches it is animated and then set to GONE.
        CategoryHelper.animateViews(this.animatedViews, this.activity);
        // Uses the same threshold as the promo container, so both show together once the stored
        // count reaches five.
        if (launch_count < 5) {
            btnFeatured.setVisibility(View.GONE);
        } else {
            btnFeatured.setOnClickListener(new HomeActionClickListener(this));
        }
    }

    /**
     * Back-key handler body: passes the press to AdManager, then stops the music. adManager is
     * assigned only at the end of onCreate, so this must not run before then.
     */
    public void releaseResources() {

        // AdManager decides what follows the back press; this class never calls finish itself.
        adManager.handleBackPress();
        // Runs after the ad manager call, so music stops whatever that call leads to.
        BackgroundMusic.stopBackgroundMusic();
    }

    /**
     * Inflates activity_home, sets activity, builds the views, starts music, configures and loads
     * ads, optionally shows the startup ad, then creates the AdManager. setContentView must come
     * before initViews, because initViews finds its views in that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_home);

        // Must be set before initViews, because setupLoveGifs and CategoryHelper.init read this
        // field.
        activity = this;
        /*
         * Initialize reference to Activity and Views
         */
        this.initViews();
        /*
         * Set background music for using in the Activities life-cycle
         */
        BackgroundMusic.playBackgroundMusic(activity);
        /*
         * Set the column count used by the native ads
         */
        adInterval = 5;
        // adInterval is set on the line just before this, so keep that assignment ahead
        // of initAds.
        initAds();
        /*
         * Top native ad takes a third of the screen height
         */
        LinearLayout llNativeAdTop = (LinearLayout) findViewById(R.id.native_ad_container);
        // Example: on a screen 1920 pixels tall the top ad container becomes 640 pixels, and
        // integer division drops any remainder. The params change before the first layout pass, so
        // no explicit requestLayout is made.
        llNativeAdTop.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels / 3;

        // The success callback is a HomeAdSuccessListener built with this activity.
        loadTopNativeAd(llNativeAdTop, new HomeAdSuccessListener(this));
        /*
         * Bottom native ad
         */
        LinearLayout llNativeAdBottom = (LinearLayout) findViewById(R.id.native_ad_container1);

        // No listener is passed for the bottom ad, so nothing in this class reacts when it loads.
        loadNativeAd(llNativeAdBottom, null);

        // A missing extra defaults to false, so a normal launch shows the startup ad; an intent
        // carrying GoHome set to true skips it.
        boolean isGoHome = getIntent().getBooleanExtra("GoHome", false);
        if (!isGoHome) {
            StartupAds.show(activity);
        }

        // Built after the native ads and the startup ad have been started; the back-key path needs
        // it.
        this.adManager = new AdManager(this);

        // load runs once per onCreate, so a recreated activity loads again through a new
        // AdManager.
        adManager.load();
    }

    /**
     * After releaseResources the method returns true, so the back key is consumed and Activity's
     * default back handling is never invoked from here; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.releaseResources();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Music stops whenever this screen leaves the foreground, including when another activity
     * opens over it.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Uses the same static stop call as releaseResources.
        BackgroundMusic.stopBackgroundMusic();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        skipResume = false;
    }

    /**
     * Restarts music after any pause, pairing with the stop in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        // On first start onResume follows onCreate, so BackgroundMusic.playBackgroundMusic is reached twice then:
        // once from onCreate and once here.
        BackgroundMusic.playBackgroundMusic(this);
    }
}
