/*
 * Builds a static list of thirty-one categories once and serves favorite entries out of it.
 * loadLoveItems fills the list on its first call, or whenever the list is empty, and returns that
 * same list afterwards. getLoveItem indexes straight into the list, so loadLoveItems must run
 * before it.
 */
package app.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.love.model.Category;
import app.love.model.FavoriteEntry;

public class LoveItemRepository {
	/**
	 * Cached across calls and activities; it is filled only inside loadLoveItems.
	 */
	private static List<Category> items;
	public static List<Category> loadLoveItems(Activity context) {
		// A null or empty list triggers a rebuild, so every Category receives the context of the
		// call that built it. The fifth argument runs 0 to 30 in the order the items are added, so
		// it equals each category's index in the list.
		if (items == null || items.size() == 0) {
			items = new ArrayList<Category>();
			Category item = new Category(1, "I Love You",
					0, "ILoveYou", 0, context);
			items.add(item);
			item = new Category(1, "Romantic",
					0, "Romantic", 1, context);
			items.add(item);
			item = new Category(1, "Valentine",
					0, "Valentine", 2, context);
			items.add(item);
			item = new Category(1, "Heart",
					0, "Heart", 3, context);
			items.add(item);
			item = new Category(1, "Couple",
					0, "Couple", 4, context);
			items.add(item);
			item = new Category(1, "Rose",
					0, "Rose", 5, context);
			items.add(item);
			item = new Category(1, "Miss You",
					0, "MissYou", 6, context);
			items.add(item);
			item = new Category(1, "Art Love",
					0, "ArtLove", 7, context);
			items.add(item);
			item = new Category(1, "Flower",
					0, "Flower", 8, context);
			items.add(item);
			item = new Category(1, "Cute Love",
					0, "CuteLove", 9, context);
			items.add(item);
			item = new Category(1, "Good Morning",
					0, "GoodMorning", 10, context);
			items.add(item);
			item = new Category(1, "Good Night",
					0, "GoodNight", 11, context);
			items.add(item);
			item = new Category(1, "Birthday",
					0, "Birthday", 12, context);
			items.add(item);
			item = new Category(1, "Love Message",
					0, "LoveMessage", 13, context);
			items.add(item);
			item = new Category(1, "Angel",
					0, "Angel", 14, context);
			items.add(item);
			item = new Category(1, "Funny",
					0, "Funny", 15, context);
			items.add(item);
			item = new Category(1, "3D Love",
					0, "3DLove", 16, context);
			items.add(item);
			item = new Category(1, "Thank You",
					0, "ThankYou", 17, context);
			items.add(item);
			item = new Category(1, "Women's Day", 0, "WomenDay", 18, context);
			items.add(item);
			item = new Category(1, "Happy Weekend", 0, "HappyWeekend", 19, context);
			items.add(item);
			item = new Category(1, "Say Sorry", 0, "SaySorry", 20, context);
			items.add(item);
			item = new Category(1, "Happy New Week", 0, "NewWeek", 21, context);
			items.add(item);
			item = new Category(1, "Candy and Chocolate", 0, "Candy", 22, context);
			items.add(item);
			item = new Category(1, "Happy Father Day", 0, "FatherDay", 23, context);
			items.add(item);
			item = new Category(1, "Lovely Cat", 0, "CatGif", 24, context);
			items.add(item);
			item = new Category(1, "Kissing", 0, "Kissing", 25, context);
			items.add(item);
			item = new Category(1, "Lovely Dog", 0, "DogGif", 26, context);
			items.add(item);
			item = new Category(1, "Love Emoji", 0, "CuteEmoji", 27, context);
			items.add(item);
			item = new Category(1, "Merry Christmas", 0, "XmasGif", 28, context);
			items.add(item);
			item = new Category(1, "Happy New Year", 0, "NewYearGif", 29, context);
			items.add(item);
			// The last entry differs from the other thirty: its first argument is 0 and its name
			// string is empty.
			item = new Category(0, "Favorite",
					0, "", 30, context);
			items.add(item);
		}
		return items;
	}
	public static FavoriteEntry getLoveItem(int type, int id) {
		// type picks a category by list position and id picks an entry inside it. For example,
		// getLoveItem(30, 2) returns the third entry of Favorite. Calling this before
		// loadLoveItems throws NullPointerException, and an out-of-range index throws
		// IndexOutOfBoundsException.
		return items.get(type).getEntries().get(id);
	}
}
