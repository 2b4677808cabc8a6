package com.alipay.playerservice.data;

/** Stand-in for the wallet video SDK's stream of one quality (see stubs/com/alipay/uplayer/MediaPlayerProxy). */
public class BitStream {
    private int quality;
    private long size;

    public int getQuality() {
        return quality;
    }

    public long getSize() {
        return size;
    }
}
