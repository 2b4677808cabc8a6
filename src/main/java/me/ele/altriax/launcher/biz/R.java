package me.ele.altriax.launcher.biz;

public final class R {
  private R() {
  }
}
