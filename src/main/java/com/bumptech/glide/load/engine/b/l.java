package com.bumptech.glide.load.engine.b;

import android.support.v4.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public class l {
  /**
   * Caches up to 1000 computed strings so each key is digested once.
   */
  private final LruCache<Key, String> a =
      new LruCache<>(1000L);
  private final Pools.Pool<a_2> b = FactoryPools.threadSafe(10, new k(this));

  public String a(Key key) {
    String safeKey;
    // Lookup and insert take the lock separately, so two threads may digest the same key; the
    // later put stores an equal string.
    synchronized (a) {
      safeKey = a.get(key);
    }
    if (safeKey == null) {
      safeKey = b(key);
    }
    synchronized (a) {
      a.put(key, safeKey);
    }
    return safeKey;
  }

  private String b(Key key) {
    Object pooled = b.acquire();
    Preconditions.checkNotNull(pooled);
    a_2 pooledDigest = (a_2) pooled;
    try {
      key.updateDiskCacheKey(pooledDigest.a);
      return Util.sha256BytesToHex(pooledDigest.a.digest());
    } finally {
      b.release(pooledDigest);
    }
  }

  static final class a_2 implements FactoryPools.Poolable {
    private final StateVerifier b = StateVerifier.newInstance();
    final MessageDigest a;

    a_2(MessageDigest digest) {
      this.a = digest;
    }

    @Override
    public StateVerifier getVerifier() {
      return b;
    }
  }
}
