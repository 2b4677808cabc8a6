package com.youku.alixplayermanager;

public final class R {
  /**
   * Attribute ids are aliased from the com.youku.player.fat resources.
   */
  public static final class attr {
    public static final int proportionRelation = com.youku.player.fat.R.attr.proportionRelation;
    public static final int renderDevice = com.youku.player.fat.R.attr.renderDevice;
  }

  /**
   * View ids are aliased from com.youku.player.fat, so layouts and code in this package resolve to
   * the same ids.
   */
  public static final class id {
    public static final int aspectRatio = com.youku.player.fat.R.id.aspectRatio;
    public static final int fillScreen = com.youku.player.fat.R.id.fillScreen;
    public static final int moveableTexture = com.youku.player.fat.R.id.moveableTexture;
    public static final int origin = com.youku.player.fat.R.id.origin;
    public static final int scaleToFit = com.youku.player.fat.R.id.scaleToFit;
    public static final int surface = com.youku.player.fat.R.id.surface;
    public static final int texture = com.youku.player.fat.R.id.texture;
  }

  /**
   * The PlayerView attribute array and its indexes are aliased from com.youku.player.fat.
   */
  public static final class styleable {
    public static final int[] PlayerView = com.youku.player.fat.R.styleable.PlayerView;
    public static final int PlayerView_proportionRelation = com.youku.player.fat.R.styleable.PlayerView_proportionRelation;
    public static final int PlayerView_renderDevice = com.youku.player.fat.R.styleable.PlayerView_renderDevice;
  }
}
