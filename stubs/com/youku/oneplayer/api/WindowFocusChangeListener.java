// Stand-in for the OnePlayer SDK's window focus listener type (outside player SDK, not served here).
package com.youku.oneplayer.api;

public interface WindowFocusChangeListener {
    void onWindowFocusChanged(boolean hasFocus);
}
