/*
 * Supplies switches for whether autoplay and full-screen are enabled.
 */
package com.taobao.avplayer;

public interface IDWConfigAdapter {
    boolean isAutoPlayEnabled();

    boolean isFullScreenEnabled();
}
