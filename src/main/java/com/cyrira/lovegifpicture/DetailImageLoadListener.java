/*
 * Glide listener for a file download on DetailPage. Once the file is on disk, it is wrapped in a
 * content URI and handed to one of two share methods; a failed load triggers nothing here.
 */
package com.cyrira.lovegifpicture;

import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Receives the downloaded file and shares it through a FileProvider URI. With a packageName it
 * goes to shareToPackage, otherwise to shareImage.
 */
class DetailImageLoadListener implements RequestListener<File> {
    final DetailPage detailPage;
    final String packageName;

    DetailImageLoadListener(DetailPage detailPage, String packageName) {
        this.detailPage = detailPage;
        this.packageName = packageName;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<File> target,
                                boolean isFirstResource) {
        // false lets Glide go on to report the failure to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(File file, Object o, Target<File> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // The app's package name is passed as the authority. It must match a FileProvider
        // authority declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(detailPage.activity,
                detailPage.activity.getPackageName(), file);
        if (packageName != null) {
            detailPage.shareToPackage(uri, packageName);
        } else {
            detailPage.shareImage(uri);
        }
        // Returning false lets Glide also deliver the file to the target as usual.
        return false;
    }
}
