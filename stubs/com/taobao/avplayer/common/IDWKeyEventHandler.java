// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): key events for the player.
package com.taobao.avplayer.common;

import android.view.KeyEvent;

public interface IDWKeyEventHandler {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
