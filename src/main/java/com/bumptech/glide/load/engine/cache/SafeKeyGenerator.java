/*
 * Turns a cache key into a lowercase SHA-256 hex string of 64 characters and remembers recent
 * results in a bounded map. Digest work borrows a MessageDigest from a small pool and returns it
 * afterwards, so no two threads use one digest at the same time.
 */
package com.bumptech.glide.load.engine.cache;

import android.support.v4.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public class SafeKeyGenerator {
  /**
   * Caches up to 1000 computed strings so each key is digested once.
   */
  private final LruCache<Key, String> loadIdToSafeHash =
      new LruCache<>(1000L);
  /**
   * Holds up to 10 idle containers; when it is empty, DigestContainerFactory makes a new one.
   */
  private final Pools.Pool<PoolableDigestContainer> digestPool = FactoryPools.threadSafe(10, new DigestContainerFactory(this));

  public String getSafeKey(Key key) {
    String safeKey;
    // Lookup and insert take the lock separately, so two threads may digest the same key; the
    // later put stores an equal string.
    synchronized (loadIdToSafeHash) {
      safeKey = loadIdToSafeHash.get(key);
    }
    if (safeKey == null) {
      safeKey = calculateHexStringDigest(key);
    }
    synchronized (loadIdToSafeHash) {
      loadIdToSafeHash.put(key, safeKey);
    }
    return safeKey;
  }

  private String calculateHexStringDigest(Key key) {
    PoolableDigestContainer pooledDigest = Preconditions.checkNotNull(digestPool.acquire());
    try {
      // The key writes its own bytes into the digest. digest() then resets it, so the released
      // container starts clean for its next user.
      key.updateDiskCacheKey(pooledDigest.messageDigest);
      return Util.sha256BytesToHex(pooledDigest.messageDigest.digest());
    } finally {
      digestPool.release(pooledDigest);
    }
  }

  static final class PoolableDigestContainer implements FactoryPools.Poolable {
    /**
     * Handed to the pool through getVerifier.
     */
    private final StateVerifier stateVerifier = StateVerifier.newInstance();
    final MessageDigest messageDigest;

    PoolableDigestContainer(MessageDigest digest) {
      this.messageDigest = digest;
    }

    @Override
    public StateVerifier getVerifier() {
      return stateVerifier;
    }
  }
}
