/*
 * Loads a drawable by resource id, first through AppCompatResources and otherwise through
 * ResourcesCompat with a theme. The public methods differ only in which contexts and theme they
 * pass to one private method. That method picks the loader and decides when an error falls
 * through, switches loader or is rethrown.
 */
package com.bumptech.glide.load.resource.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.view.ContextThemeWrapper;

/**
 * Loads drawables through a compat loader, falling back to the framework resources.
 */
public final class DrawableDecoderCompat {
  /**
   * Cleared once the compat path throws NoClassDefFoundError, so every later call skips straight
   * to the resources loader. It is volatile so other threads see the change.
   */
  private static volatile boolean shouldCallAppCompatResources = true;

  /**
   * Used when the resources come from another context. The theme stays null, so on the fallback
   * path the source context's own theme applies.
   */
  public static Drawable getDrawable(Context context, Context compatContext, int id) {
    return getDrawable(context, compatContext, id, null);
  }

  private static Drawable loadDrawableV4(Context context, int id,
      Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), id, theme);
  }

  private static Drawable loadDrawableV7(Context context, int id,
      Resources.Theme theme) {
    // AppCompatResources takes no theme argument, so a given theme is carried in a wrapping
    // context.
    Context themedContext =
        theme != null ? new ContextThemeWrapper(context, theme) : context;
    return AppCompatResources.getDrawable(themedContext, id);
  }

  public static Drawable getDrawable(Context context, int id,
      Resources.Theme theme) {
    // Because one context fills both roles, an IllegalStateException from the compat path is
    // always rethrown.
    return getDrawable(context, context, id, theme);
  }

  private static Drawable getDrawable(Context targetContext, Context sourceContext,
      int id, Resources.Theme theme) {
      try {
        if (shouldCallAppCompatResources) {
          return loadDrawableV7(sourceContext, id, theme);
        }
      } catch (NoClassDefFoundError e) {
        // The same call then goes on to the resources loader below.
        shouldCallAppCompatResources = false;
      } catch (IllegalStateException e) {
        // The exception is rethrown only when both contexts share a package; otherwise the
        // drawable is loaded through another loader on the source context.
        if (targetContext.getPackageName().equals(sourceContext.getPackageName())) {
          throw e;
        }
        return ContextCompat.getDrawable(sourceContext, id);
      } catch (Resources.NotFoundException e) {
        // Fall back to the resources loader below.
      }

    // With no theme given, the source context's own theme is used.
    if (theme == null) {
      theme = sourceContext.getTheme();
    }
    return loadDrawableV4(sourceContext, id, theme);
  }
}
