// Stand-in for the media engine's MP3 encoder (com.alipay.streammedia.mmengine.audio): no MP3 codec is available here, so opening the encoder fails with an error code.
package com.alipay.streammedia.mmengine.audio;

public class Mp3Encoder {
    public static final int ERROR_NO_CODEC = -1;

    public static void loadLibrary(Object libLoader) {
    }

    public int init(Object params) {
        return ERROR_NO_CODEC;
    }

    public int encode(short[] src, int length, byte[] dest) {
        return ERROR_NO_CODEC;
    }

    public int flush(byte[] dest) {
        return 0;
    }

    public void close() {
    }
}
