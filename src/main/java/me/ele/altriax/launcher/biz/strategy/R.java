package me.ele.altriax.launcher.biz.strategy;

public final class R {
  private R() {
  }
}
