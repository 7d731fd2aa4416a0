/*
 * Factory that the digest pool of SafeKeyGenerator calls when it has no free container; each call
 * wraps a fresh SHA-256 MessageDigest.
 */
package com.bumptech.glide.load.engine.cache;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the pooled SHA-256 digests of {@link SafeKeyGenerator}.
 */
final class DigestContainerFactory implements FactoryPools.Factory<SafeKeyGenerator.PoolableDigestContainer> {
  final SafeKeyGenerator generator;

  DigestContainerFactory(SafeKeyGenerator generator) {
    this.generator = generator;
  }

  @Override
  public SafeKeyGenerator.PoolableDigestContainer create() {
    // Every Java platform must provide SHA-256, so the checked exception is only wrapped as an
    // unchecked one.
    try {
      return new SafeKeyGenerator.PoolableDigestContainer(MessageDigest.getInstance("SHA-256"));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }
}
