/*
 * Carries one video frame either as a byte buffer or as a texture id, with its size, rotation,
 * format, timestamp and transform matrix; mType tells which of the two holds the pixels.
 */
package com.alipay.mobile.artvccore.api.wrapper.processor;

public class ARTVCVideoFrame {
    public enum FrameType {
        FRAME_BUFFER,
        FRAME_TEXTURE
    }

    public FrameType mType;
    public byte[] mData;

    /**
     * Starts at -1 rather than 0 until a texture id is assigned.
     */
    public int mTextureId = -1;
    public int width;
    public int height;
    public int rotation;
    public int format;
    public long timestamp;
    public float[] transformMatrix;

    @Override
    public String toString() {
        // Prints the buffer's length instead of its bytes, and leaves out transformMatrix.
        return "ARTVCVideoFrame{" +
                "mType=" + mType +
                ", mData=" + (mData == null ? "null" : mData.length) +
                ", mTextureId=" + mTextureId +
                ", width=" + width +
                ", height=" + height +
                ", rotation=" + rotation +
                ", format=" + format +
                ", timestamp=" + timestamp +
                '}';
    }
}
