package com.taobao.movie.android.commonui.widget.callback;

import android.view.KeyEvent;

/** A part of a screen that takes the screen's key presses; true when it used the key. */
public interface KeyDownListener {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
