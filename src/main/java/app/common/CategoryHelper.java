/*
 * Static helpers shared by every screen, over one category list that init fills from
 * LoveItemRepository. init must run first, since the other methods read that list. The helpers
 * build spinner adapters whose positions match list indices, wrap the stored favorite URLs as
 * entries, list the saved picture files and stagger fade-in animations.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.love.model.Category;
import app.love.model.FavoriteEntry;

/**
 * Category names, the category spinner, the stored favorites and the saved pictures, for every
 * screen.
 */
public class CategoryHelper {
	/**
	 * Null until init runs; after that every caller shares it.
	 */
	private static List<Category> categories;

	/**
	 * Loads the categories and the screen metrics; every other call here needs it first.
	 */
	public static void init(Activity activity) {
		categories = LoveItemRepository.loadLoveItems(activity);
		ScreenUtils.initScreenMetrics(activity);
	}

	public static String getCategoryName(int index) {
		// An index outside the list throws IndexOutOfBoundsException, for example index 5 when
		// there are five categories.
		return categories.get(index).getName();
	}

	/**
	 * Fills the spinner with the names of all categories, in list order, so a position is a
	 * category index.
	 */
	public static void setupSpinner(Spinner spinner, Context context) {
		List<String> names = new ArrayList<String>();
		for (Category category : categories) {
			names.add(category.getName());
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	public static ArrayList<FavoriteEntry> getFavorites(Context context) {
		ArrayList<FavoriteEntry> favorites = new ArrayList<FavoriteEntry>();
		// A key that was never saved gives an empty list, so the result is empty rather than null.
		for (String url : FavoritesStore.loadList(context, "FAVORITE_KEY")) {
			favorites.add(new FavoriteEntry(url));
		}
		return favorites;
	}

	/**
	 * Absolute paths of the pictures saved in the LoveGif folder, sorted by name; null when the
	 * folder does not exist.
	 */
	public static String[] getPicPaths() {
		// listFiles gives null when the folder is missing or is not a directory, which is why the
		// check below is needed.
		File[] files = new File(Environment.getExternalStorageDirectory(), "LoveGif").listFiles();
		if (files == null) {
			return null;
		}
		// File sorts by its path, and all these paths share one folder, so the order is by file
		// name.
		Arrays.sort(files);
		String[] paths = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			paths[i] = files[i].getAbsolutePath();
		}
		return paths;
	}

	/**
	 * Resizes the views like ScreenUtils.resizeViews, then fades each in, one after another in
	 * list order.
	 */
	public static void animateViews(List<View> views, Activity activity) {
		ScreenUtils.resizeViews(views, activity);
		for (int i = 0; i < views.size(); i++) {
			Animation appear = new AlphaAnimation(0f, 1f);
			appear.setDuration(300);
			// Each view starts 40 ms after the one before it: the third view (i = 2) waits 80 ms
			// and is fully shown at 380 ms.
			appear.setStartOffset(i * 40L);
			views.get(i).startAnimation(appear);
		}
	}
}
