/*
 * Single no-argument callback; it signals the switch but passes no data about it.
 */
package com.youku.uplayer;

public interface OnCdnSwitchListener {
    void onCdnSwitch();
}
