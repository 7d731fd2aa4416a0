/*
 * Saves a string list as JSON array text under a key in a private preferences file, and reads it
 * back into a new list in the same order. commit writes synchronously, so a load right after a
 * save sees the new list.
 */
package app.common;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Keeps lists of strings in SharedPreferences, one JSON array a key, in their given order.
 */
public class FavoritesStore {
	private static final String PREFS = "favorites";

	public static void saveList(ArrayList<String> list, Context context, String key) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(key, new JSONArray(list).toString()).commit();
	}

	/**
	 * A key that was never saved reads as an empty list.
	 */
	public static ArrayList<String> loadList(Context context, String key) {
		ArrayList<String> list = new ArrayList<String>();
		try {
			// Stored text that does not parse as a JSON array ends in the IllegalStateException
			// below, not in an empty list.
			JSONArray array = new JSONArray(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "[]"));
			for (int i = 0; i < array.length(); i++) {
				list.add(array.getString(i));
			}
		} catch (JSONException e) {
			throw new IllegalStateException("Stored list " + key + " is unreadable", e);
		}
		return list;
	}
}
