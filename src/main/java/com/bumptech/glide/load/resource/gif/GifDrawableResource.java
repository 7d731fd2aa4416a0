/*
 * Resource wrapper that lets the cache size, release and warm up a GifDrawable. Its size and class
 * come from the wrapped drawable, and recycle stops the animation before freeing it.
 */
package com.bumptech.glide.load.resource.gif;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

public class GifDrawableResource extends DrawableResource<GifDrawable> implements Initializable {
  public GifDrawableResource(GifDrawable drawable) {
    super(drawable);
  }

  /**
   * stop() runs before recycle() on the same drawable; keep that order.
   */
  @Override public void recycle() {
    drawable.stop();
    drawable.recycle();
  }

  /**
   * The size comes from the wrapped drawable, not a fixed value.
   */
  @Override public int getSize() {
    return drawable.getSize();
  }

  @Override public Class<GifDrawable> getResourceClass() {
    return GifDrawable.class;
  }

  @Override public void initialize() {
    // Prepares only the first frame's bitmap for drawing, ahead of its first display.
    drawable.getFirstFrame().prepareToDraw();
  }
}
