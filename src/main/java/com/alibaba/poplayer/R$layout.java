package com.alibaba.poplayer;

/**
 * Values are inlined where used and must match packaged resources.
 */
public final class R$layout {
  public static final int pop_layer_container = 2131560607;

  public static final int pop_layer_sando_layer = 2131560608;

  private R$layout() {
  }
}
