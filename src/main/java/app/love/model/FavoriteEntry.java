/*
 * Immutable value that holds one picture URL, as stored in the favorites or in the asset lists.
 */
package app.love.model;

/**
 * One picture, known by its URL.
 */
public class FavoriteEntry {
	private final String url;

	public FavoriteEntry(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
