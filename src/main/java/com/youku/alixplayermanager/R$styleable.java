package com.youku.alixplayermanager;

/**
 * The PlayerView attribute array and its indexes are aliased from com.youku.player.fat.
 */
public final class R$styleable {
  public static final int[] PlayerView = com.youku.player.fat.R.styleable.PlayerView;
  public static final int PlayerView_proportionRelation = com.youku.player.fat.R.styleable.PlayerView_proportionRelation;
  public static final int PlayerView_renderDevice = com.youku.player.fat.R.styleable.PlayerView_renderDevice;
}
