package com.youku.alixplayermanager;

/**
 * Attribute ids are aliased from the com.youku.player.fat resources.
 */
public final class R$attr {
  public static final int proportionRelation = com.youku.player.fat.R.attr.proportionRelation;
  public static final int renderDevice = com.youku.player.fat.R.attr.renderDevice;
}
