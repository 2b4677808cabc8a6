package com.alipay.uplayer;

/* Stand-in for the wallet player engine's listener (its native player is not shipped; see MediaPlayerProxy). */
public interface OnVideoRealIpUpdateListener {
    void onVideoRealIpUpdate(int index, int serverIPAddress);
}
