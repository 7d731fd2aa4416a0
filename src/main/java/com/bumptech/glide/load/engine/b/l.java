package com.bumptech.glide.load.engine.b;

import b.b.d.e.m;

import java.security.MessageDigest;

public class l {
  /**
   * Caches up to 1000 computed strings so each key is digested once.
   */
  private final com.bumptech.glide.h.f_2<com.bumptech.glide.load.g, String> a =
      new com.bumptech.glide.h.f_2<>(1000L);
  private final m<a_2> b = com.bumptech.glide.h.a.d_2.b(10, new k(this));

  public String a(com.bumptech.glide.load.g key) {
    String safeKey;
    // Lookup and insert take the lock separately, so two threads may digest the same key; the
    // later put stores an equal string.
    synchronized (a) {
      safeKey = a.a(key);
    }
    if (safeKey == null) {
      safeKey = b(key);
    }
    synchronized (a) {
      a.a(key, safeKey);
    }
    return safeKey;
  }

  private String b(com.bumptech.glide.load.g key) {
    Object pooled = b.a();
    com.bumptech.glide.h.i.a(pooled);
    a_2 pooledDigest = (a_2) pooled;
    try {
      key.a(pooledDigest.a);
      return com.bumptech.glide.h.k.a(pooledDigest.a.digest());
    } finally {
      b.a(pooledDigest);
    }
  }

  static final class a_2 implements com.bumptech.glide.h.a.d_2.c_2 {
    private final com.bumptech.glide.h.a.g b = com.bumptech.glide.h.a.g.a();
    final MessageDigest a;

    a_2(MessageDigest digest) {
      this.a = digest;
    }

    @Override
    public com.bumptech.glide.h.a.g j() {
      return b;
    }
  }
}
