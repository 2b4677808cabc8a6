package me.ele.altriax.launcher.biz.bridge;

public final class R {
  private R() {
  }
}
