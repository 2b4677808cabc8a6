package com.youku.apxplayerservice;

public final class R$styleable {
    /**
     * The PlayerView index constants below point to positions within this same array.
     */
    public static final int[] PlayerView = com.youku.player.fat.R$styleable.PlayerView;
    public static final int PlayerView_proportionRelation = com.youku.player.fat.R$styleable.PlayerView_proportionRelation;
    public static final int PlayerView_renderDevice = com.youku.player.fat.R$styleable.PlayerView_renderDevice;
}
