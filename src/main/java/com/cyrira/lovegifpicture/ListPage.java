/*
 * Activity that shows one category of pictures as a two-column grid. The category index arrives in
 * the SELECTED_CATEGORY extra and is kept in selectedCategory, which drives the title, the adapter
 * and the spinner; refreshPhotos rebuilds the grid whenever it changes. Tapping a picture starts
 * DetailPage for a result, and a category that comes back is shown at once and pushed into the
 * spinner in onPostResume. Background music follows resume and pause, and Back always leads to a
 * new HomePage.
 */
package com.cyrira.lovegifpicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import android.widget.Spinner;
import android.widget.TextView;

import app.common.BackgroundMusic;
import app.common.CategoryHelper;
import app.common.LoveItemRepository;
import app.common.ScreenUtils;
import app.love.model.Category;
import app.love.model.FavoriteEntry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ListPage extends BaseActivity {
	Spinner categorySpinner;
	/**
	 * Index into the list returned by LoveItemRepository; it is also the spinner position for that
	 * category.
	 */
	int selectedCategory = 0;
	RecyclerView photoList;
	private Activity activity;
	private TextView categoryTitle;
	/**
	 * True until the first spinner callback has run; CategorySpinnerListener uses it to skip that
	 * callback.
	 */
	Boolean initialSelection = true;
	/**
	 * Set when DetailPage returns a category, so onPostResume moves the spinner exactly once for
	 * that result.
	 */
	private boolean needsSpinnerSync = false;

	/**
	 * Rebuilds the grid with a new adapter for selectedCategory and updates the title; it must run
	 * after initViews has bound both views.
	 */
	final void refreshPhotos() {
		categoryTitle.setText(CategoryHelper.getCategoryName(selectedCategory));
		PhotoAdapter adapter = new PhotoAdapter(this, selectedCategory);
		photoList.setAdapter(adapter);
		Random random = new Random();
		int adRandom = 1;
		// nextInt(22) gives 0 to 21, so matching 1 shows an interstitial on about one refresh in
		// 22.
		if (random.nextInt(22) == adRandom) {
			showInterstitialAd();
		}
	}

	public void initViews() {
		GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
		photoList = (RecyclerView) findViewById(R.id.rv_images);
		photoList.setHasFixedSize(true);
		photoList.setLayoutManager(layoutManager);
		CategoryHelper.init(activity);
		List<View> ListViews = new ArrayList<View>();
		categoryTitle = (TextView) findViewById(R.id.txtCategory);
		// selectedCategory is still 0 here; onCreate reads the intent's value later and
		// refreshPhotos corrects the title.
		categoryTitle.setText(CategoryHelper.getCategoryName(selectedCategory));
		categorySpinner = (Spinner) findViewById(R.id.spinnerCategory);
		ListViews.add(categorySpinner);
		CategoryHelper.setupSpinner(categorySpinner, this);
		categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));
		Button buttonFavorite = (Button) findViewById(R.id.btnFavorite);
		buttonFavorite.setOnClickListener(new FavoriteButtonListener(this));
		ListViews.add(buttonFavorite);
		Button featuredGamesButton = (Button) findViewById(R.id.btnFeaturedGames);
		ListViews.add(featuredGamesButton);
		// launch_count in the apprater preferences gates the extra buttons: featured games from 4
		// launches, the promo row from 5. A missing count reads as 0 and hides both.
		SharedPreferences prefs = this.getSharedPreferences("apprater", MODE_PRIVATE);
		long launchCount = prefs.getLong("launch_count", 0);
		if (launchCount < 4) {
			featuredGamesButton.setVisibility(View.GONE);
		} else {
			featuredGamesButton.setOnClickListener(new FeaturedGamesListener(this));
		}

		LinearLayout pageTagLayout = (LinearLayout) findViewById(R.id.containerAppPr);
		if (launchCount < 5) {
			pageTagLayout.setVisibility(View.GONE);
		} else {
			// Each child of the promo row gets its own click handler and is resized along with the
			// other views.
			int numOfPageTagViews = pageTagLayout.getChildCount();
			for (int i = 0; i < numOfPageTagViews; i++) {
				View childView = pageTagLayout.getChildAt(i);
				childView.setOnClickListener(new PageTagClickListener(this));
				ListViews.add(childView);
			}
		}

		// The list holds the spinner, the favourite and featured buttons (even when featured is
		// hidden) and any shown promo children.
		ScreenUtils.resizeViews(ListViews, activity);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the DetailPage launch from PhotoViewHolder; with RESULT_OK, data is
		// expected to be non-null.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			// A result without the extra falls back to category 0.
			selectedCategory = data.getIntExtra("SELECTED_CATEGORY", 0);
			refreshPhotos();
			needsSpinnerSync = true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listpage);
		// activity must be set before initViews, which passes it to CategoryHelper.init and
		// ScreenUtils.resizeViews.
		activity = this;
		initViews();
		adInterval = 5;
		initAds();
		// The intent's category replaces the 0 that initViews used, and refreshPhotos redraws the
		// title and grid for it.
		selectedCategory = getIntent().getIntExtra("SELECTED_CATEGORY", 0);
		refreshPhotos();
		LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
		// null callback: NativeAdLoadListener skips onSuccess when none is given.
		loadNativeAd(nativeAdContainer, null);
		BackgroundMusic.playBackgroundMusic(activity);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {

			// Back is consumed: a new HomePage starts with GoHome set to true, and this page
			// finishes.
			case KeyEvent.KEYCODE_BACK:
				// Intent to Home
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
		super.onPostResume();
		// The flag is cleared either way, so a returned category moves the spinner only on the
		// first resume after it arrives.
		if (needsSpinnerSync) {
			categorySpinner.setSelection(selectedCategory);
		}
		needsSpinnerSync = false;
	}


	@Override
	public void onResume() {
		super.onResume();
		BackgroundMusic.playBackgroundMusic(this);
	}

	/**
	 * Opens the market page named by the clicked view's tag; the tag must not be null.
	 */
	public void OnAppClick(View v) {
		ScreenUtils.openMarketApp(this, v.getTag().toString());
	}

	/**
	 * Adapter over the entries of one category, fetched from LoveItemRepository when the adapter
	 * is built.
	 */
	private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

		private ArrayList<FavoriteEntry> pictures;
		private Context context;


		public PhotoAdapter(Context context, Integer categoryIndex) {
			this.context = context;
			// The context is cast to Activity, so only an Activity may be passed in.
			List<Category> categories = LoveItemRepository.loadLoveItems((Activity) context);
			// categoryIndex must be an index of the loaded list.
			Category category = categories.get(categoryIndex);

			pictures = category.getEntries();

		}

		@Override
		public int getItemCount() {
			// A null entry list and an empty one both give 0 items.
			if (pictures != null && pictures.size() > 0) {
				return pictures.size();
			}
			return 0;
		}

		@Override
		public void onBindViewHolder(PhotoViewHolder holder, int position) {
			final FavoriteEntry entry = pictures.get(position);
			ImageView imgphoto = holder.thumbnail;
			// CENTER together with dontTransform shows the bitmap at its own size, without
			// scaling.
			imgphoto.setScaleType(ImageView.ScaleType.CENTER);
			String picName = entry.getUrl();
			RequestBuilder<Bitmap> imageRequest = Glide.with(context).asBitmap();
			imageRequest.load(picName);
			// ALL caches both the source and the decoded data on disk; empty_photo shows while
			// loading and ic_cloud_off_red on failure.
			RequestOptions imgOpt = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.error(R.drawable.ic_cloud_off_red).placeholder(
							R.drawable.empty_photo).dontTransform();
			imageRequest.apply(imgOpt);
			imageRequest.into(imgphoto);
		}

		@Override
		public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			// attachToRoot is false because RecyclerView adds the item view itself.
			View itemView = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.item_photo, viewGroup, false);
			return new PhotoViewHolder(itemView);
		}

		public class PhotoViewHolder extends RecyclerView.ViewHolder implements
				View.OnClickListener {
			public ImageView thumbnail;

			public PhotoViewHolder(View view) {
				super(view);
				thumbnail = (ImageView) view.findViewById(R.id.iv_photo);
				view.setOnClickListener(this);
			}

			@Override
			public void onClick(View view) {
				// Clicks that arrive while the holder has no known position, such as during an
				// adapter swap, are dropped.
				int pos = getAdapterPosition();
				if (pos != RecyclerView.NO_POSITION) {
					FavoriteEntry entry = pictures.get(pos);
					Intent intent = new Intent(context,
							DetailPage.class);
					// DetailPage gets the category and tapped position; its result comes back to
					// onActivityResult under request code 1.
					intent.putExtra("SELECTED_CATEGORY", selectedCategory);
					intent.putExtra("SELECTED_PIC_INDEX", pos);
					startActivityForResult(intent, 1);
				}
			}
		}
	}

}
