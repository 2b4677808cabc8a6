// Stand-in for the interactive-video player SDK's host adapters (the shell's default adapters, absent from the tree): the player's feature switches; both are off here (no autoplay, no full screen).
package com.taobao.avplayer;

public class DWConfigAdapter implements IDWConfigAdapter {
    @Override
    public boolean isAutoPlayEnabled() {
        return false;
    }

    @Override
    public boolean isFullScreenEnabled() {
        return false;
    }
}
