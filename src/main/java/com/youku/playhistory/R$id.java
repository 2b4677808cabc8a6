package com.youku.playhistory;

/**
 * Forwards to the player resource package's id, so the value always matches that package.
 */
public final class R$id {
    public static final int player_view_transition_play = com.youku.player.fat.R.id.player_view_transition_play;
}
