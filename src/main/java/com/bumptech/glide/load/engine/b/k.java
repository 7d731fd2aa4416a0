package com.bumptech.glide.load.engine.b;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the pooled SHA-256 digests of {@link l}.
 */
final class k implements FactoryPools.Factory<l.a_2> {
  final l generator;

  k(l generator) {
    this.generator = generator;
  }

  @Override
  public l.a_2 create() {
    try {
      return new l.a_2(MessageDigest.getInstance("SHA-256"));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }
}
