package com.bumptech.glide.load.engine.b;

import android.annotation.SuppressLint;

import com.bumptech.glide.load.engine.E;

/**
 * An {@link com.bumptech.glide.h.f_2 f_2} based internal cache for
 * previously loaded {@link E E}s.
 */
public class h extends com.bumptech.glide.h.f_2<com.bumptech.glide.load.g, E<?>>
    implements i {
  private i.a_2 e;

  /**
   * @param size The maximum size of the cache.
   */
  public h(long size) {
    super(size);
  }

  @Override
  protected void a_6(com.bumptech.glide.load.g key, E<?> item) {
    // The listener is optional, and null items are never reported to it.
    if (e != null && item != null) {
      e.a(item);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public E a(com.bumptech.glide.load.g key) {
    return (E) super.c_5(key);
  }

  @Override
  public void a(i.a_2 listener) {
    this.e = listener;
  }

  @Override
  protected int b(E<?> item) {
    // A null item is sized by the base class rule; any other item reports its own size.
    if (item == null) {
      return super.b(null);
    } else {
      return item.b();
    }
  }

  @SuppressLint("InlinedApi")
  @Override
  public void a(int level) {
    // Background and higher trim levels empty the cache. UI-hidden up to background, or
    // running-critical, halve it, e.g. 100 trims to 50.
    if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      a();
    } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      a(b() / 2);
    }
  }
}
