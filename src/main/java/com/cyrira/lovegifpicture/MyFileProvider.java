/*
 * FileProvider that reports every URI it serves as image/gif, whatever the file's content or
 * extension.
 */
package com.cyrira.lovegifpicture;

import android.net.Uri;
import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
    @Override
    public String getType(Uri uri) {
        return resolveGifType(uri);
    }

    private String resolveGifType(Uri uri) {
        return "image/gif";
    }
}
