package com.youku.apxplayerservice;

/**
 * The subtitle layout id is forwarded from com.youku.player.fat.R$layout.
 */
public final class R$layout {
    public static final int opr_subtitle_layout = com.youku.player.fat.R$layout.opr_subtitle_layout;
}
