// Stand-in for the image decoder library's animated image (com.taobao.pexode.animate).
package com.taobao.pexode.animate;

import android.graphics.Bitmap;

public abstract class AnimatedImage {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getFrameCount();

    /** Display time of a frame, in milliseconds. */
    public abstract int getFrameDuration(int index);

    public abstract void renderFrame(int index, Bitmap target);

    public int getSizeInBytes() {
        return getWidth() * getHeight() * 4;
    }

    public void dispose() {
    }
}
