/*
 * Memory cache of decoded resources, where each resource counts by its own size and the total is
 * bounded by the size passed in. Evictions are reported to one optional listener, and memory trim
 * signals either empty or halve the cache. For example, with a limit of 100, putting in three
 * resources of size 40 evicts the oldest one, and the listener receives it.
 */
package com.bumptech.glide.load.engine.cache;

import android.annotation.SuppressLint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.LruCache;

/**
 * An {@link LruCache LruCache} based internal cache for
 * previously loaded {@link Resource Resource}s.
 */
public class LruResourceCache extends LruCache<Key, Resource<?>>
    implements MemoryCache {
  /**
   * A single listener: setting a new one replaces the previous one, and it stays null until set.
   */
  private MemoryCache.ResourceRemovedListener listener;

  /**
   * @param size The maximum size of the cache.
   */
  public LruResourceCache(long size) {
    super(size);
  }

  @Override
  protected void onItemEvicted(Key key, Resource<?> item) {
    // The listener is optional, and null items are never reported to it.
    if (listener != null && item != null) {
      listener.onResourceRemoved(item);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Resource remove(Key key) {
    // Returns null when the key is absent.
    return (Resource) super.remove(key);
  }

  @Override
  public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener listener) {
    this.listener = listener;
  }

  @Override
  protected int getSize(Resource<?> item) {
    // A null item is sized by the base class rule; any other item reports its own size.
    if (item == null) {
      return super.getSize(null);
    } else {
      return item.getSize();
    }
  }

  @SuppressLint("InlinedApi")
  @Override
  public void trimMemory(int level) {
    // Background and higher trim levels empty the cache. UI-hidden up to background, or
    // running-critical, halve it, e.g. 100 trims to 50.
    if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      clearMemory();
    } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      trimToSize(getMaxSize() / 2);
    }
  }
}
