package com.alibaba.poplayer;

/**
 * The private constructor below keeps this a pure constant holder.
 */
public final class R$string {
  public static final int poplayer_version = 2131888956;

  private R$string() {
  }
}
