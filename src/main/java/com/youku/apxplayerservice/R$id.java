package com.youku.apxplayerservice;

/**
 * Every view id mirrors the field of the same name in com.youku.player.fat.R$id, so both classes
 * give identical resource ids.
 */
public final class R$id {
    public static final int aspectRatio = com.youku.player.fat.R$id.aspectRatio;
    public static final int fillScreen = com.youku.player.fat.R$id.fillScreen;
    public static final int moveableTexture = com.youku.player.fat.R$id.moveableTexture;
    public static final int origin = com.youku.player.fat.R$id.origin;
    public static final int player_view_transition_play = com.youku.player.fat.R$id.player_view_transition_play;
    public static final int scaleToFit = com.youku.player.fat.R$id.scaleToFit;
    public static final int stvAddress = com.youku.player.fat.R$id.stvAddress;
    public static final int surface = com.youku.player.fat.R$id.surface;
    public static final int texture = com.youku.player.fat.R$id.texture;
}
