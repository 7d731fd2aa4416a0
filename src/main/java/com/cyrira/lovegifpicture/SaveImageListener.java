/*
 * Writes the file Glide fetched for the page's current image into a LoveGif folder on external
 * storage and reports the outcome in a toast. The file name is the last path segment of
 * currentUrl, so two URLs ending in the same name write to the same file and the later one
 * replaces the earlier.
 */
package com.cyrira.lovegifpicture;

import android.os.Environment;
import android.view.Gravity;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveImageListener implements RequestListener<File> {

    final DetailPage page;

    SaveImageListener(DetailPage page) {
        this.page = page;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's normal handling; no message is shown.
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

        // Example: ".../img/x.gif" gives the last part "x.gif"; split drops trailing empty parts,
        // so "a/b/" yields "b".
        String[] pathParts = page.currentUrl.split("/");
        String fileName = pathParts[pathParts.length - 1];
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "LoveGif" + File.separator + fileName;
        File targetFile = new File(path);
        File parent = targetFile.getParentFile();
        BufferedOutputStream output = null;
        try {
            // mkdirs returns false when the folder already exists, so only a missing or
            // non-directory parent counts as failure.
            if(!parent.mkdirs() && (!parent.exists() || !parent.isDirectory())) {
                throw new IOException("Cannot ensure parent directory for file " + targetFile);
            }
            // prepare output stream
            output = new BufferedOutputStream(new FileOutputStream(targetFile));

            // copy source to destination
            byte[] readData = page.readFileBytes(resource);
            output.write(readData);

            // flush the output stream and close it
            output.flush();
            // If close throws here, the catch closes again and shows the failure toast even though
            // the bytes were flushed.
            output.close();
            // show message to user
            Toast toast = Toast.makeText(page.activity, "Your picture has been saved at: " + path, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();

            // True tells Glide the resource was handled, so the target is not notified.
            return true;
        } catch (IOException e) {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            Toast toast = Toast.makeText(page.activity, "Save image fail", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
            e.printStackTrace();
        }

        return false;
    }
}
