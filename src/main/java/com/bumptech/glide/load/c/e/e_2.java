package com.bumptech.glide.load.c.e;

import com.bumptech.glide.load.resource.drawable.b_2;
import com.bumptech.glide.load.engine.z;

public class e_2 extends b_2<c_2> implements z {
  public e_2(c_2 drawable) {
    super(drawable);
  }

  /**
   * stop() runs before g() on the same drawable; keep that order.
   */
  @Override public void a() {
    a.stop();
    a.g();
  }

  /**
   * The size comes from the wrapped drawable, not a fixed value.
   */
  @Override public int b() {
    return a.f();
  }

  @Override public Class<c_2> c() {
    return c_2.class;
  }

  @Override public void initialize() {
    a.c().prepareToDraw();
  }
}
