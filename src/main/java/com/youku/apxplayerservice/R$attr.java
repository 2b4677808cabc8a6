package com.youku.apxplayerservice;

/**
 * Each attribute id here is taken from com.youku.player.fat.R$attr.
 */
public final class R$attr {
    public static final int proportionRelation = com.youku.player.fat.R$attr.proportionRelation;
    public static final int renderDevice = com.youku.player.fat.R$attr.renderDevice;
}
