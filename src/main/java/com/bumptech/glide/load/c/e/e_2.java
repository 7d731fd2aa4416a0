package com.bumptech.glide.load.c.e;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class e_2 extends DrawableResource<GifDrawable> implements Initializable {
  public e_2(GifDrawable drawable) {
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
    drawable.getFirstFrame().prepareToDraw();
  }
}
