package com.youku.alixplayermanager;

/**
 * View ids are aliased from com.youku.player.fat, so layouts and code in this package resolve to
 * the same ids.
 */
public final class R$id {
  public static final int aspectRatio = com.youku.player.fat.R.id.aspectRatio;
  public static final int fillScreen = com.youku.player.fat.R.id.fillScreen;
  public static final int moveableTexture = com.youku.player.fat.R.id.moveableTexture;
  public static final int origin = com.youku.player.fat.R.id.origin;
  public static final int scaleToFit = com.youku.player.fat.R.id.scaleToFit;
  public static final int surface = com.youku.player.fat.R.id.surface;
  public static final int texture = com.youku.player.fat.R.id.texture;
}
