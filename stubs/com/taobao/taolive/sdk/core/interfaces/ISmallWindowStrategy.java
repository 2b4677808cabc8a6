package com.taobao.taolive.sdk.core.interfaces;

import android.view.View;

/** Stand-in for the live SDK's small-window hook: the host opens the room when its floating window is tapped. */
public interface ISmallWindowStrategy {
    void onSmallWindowClick(View view, String id, String type);
}
