package com.alibaba.poplayer;

/**
 * Static final ints are inlined into callers, so changed values need a full recompile.
 */
public final class R$drawable {
  public static final int poplayer_close_btn = 2131234073;

  private R$drawable() {
  }
}
