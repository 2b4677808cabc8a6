package me.ele.altriax.launcher.biz.impl;

public final class R {
  private R() {
  }
}
