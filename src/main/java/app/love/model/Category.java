/*
 * Model of one picture category: its name, its current picture position, its picture entries and a
 * stored count. The constructor fills the entries according to the type; the other methods are
 * plain getters and setters.
 */
package app.love.model;

import android.app.Activity;

import app.common.CategoryHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * One category of pictures. Type 1 reads its picture URLs from the asset "key.txt", one a line;
 * type 0 (the favorites) starts from the stored favorites and follows later changes through
 * setPictures.
 */
public class Category {
	private final String name;
	/**
	 * Kept as the caller gives it; nothing here checks it against the picture count.
	 */
	private int currentIndex;
	private ArrayList<FavoriteEntry> pictures = new ArrayList<FavoriteEntry>();
	/**
	 * Counted once at construction. setPictures leaves it alone, so afterwards only setPicCount
	 * changes it.
	 */
	private int picCount;

	/**
	 * Types other than 0 and 1 leave the list empty and the count at 0.
	 */
	public Category(int type, String name, int currentIndex, String key, int position, Activity context) {
		this.name = name;
		this.currentIndex = currentIndex;
		if (type == 1) {
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						context.getAssets().open(key + ".txt"), "UTF-8"));
				try {
					String line;
					while ((line = reader.readLine()) != null) {
						// Blank lines are skipped and surrounding spaces are trimmed, so "  a.gif
						// " becomes "a.gif".
						if (line.trim().length() > 0) {
							pictures.add(new FavoriteEntry(line.trim()));
						}
					}
				} finally {
					reader.close();
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read category " + key, e);
			}
		} else if (type == 0) {
			pictures = CategoryHelper.getFavorites(context);
		}
		picCount = pictures.size();
	}

	public String getName() {
		return name;
	}

	public ArrayList<FavoriteEntry> getEntries() {
		return pictures;
	}

	public void setPictures(ArrayList<FavoriteEntry> pictures) {
		this.pictures = pictures;
	}

	public int getPicCount() {
		return picCount;
	}

	public void setPicCount(int picCount) {
		this.picCount = picCount;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}
}
