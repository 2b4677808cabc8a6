// Stand-in for the image pipeline's animation frame buffer (com.taobao.phenix.animate): renders frames of an animated image on demand.
package com.taobao.phenix.animate;

import android.graphics.Bitmap;

import com.taobao.pexode.animate.AnimatedImage;

public class AnimatedFramesBuffer {
    private final AnimatedImage image;
    private final int mFrameCount;

    public AnimatedFramesBuffer(AnimatedImage image) {
        this.image = image;
        this.mFrameCount = image != null ? image.getFrameCount() : 0;
    }

    int getFrameCount() {
        return mFrameCount;
    }

    CachedEntity newCachedEntityAt(int index) {
        if (image == null || index < 0 || index >= mFrameCount) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, image.getWidth()), Math.max(1, image.getHeight()), Bitmap.Config.ARGB_8888);
        image.renderFrame(index, bitmap);
        return new CachedEntity(index, bitmap);
    }

    public static class CachedEntity {
        final int index;
        final Bitmap bitmap;

        CachedEntity(int index, Bitmap bitmap) {
            this.index = index;
            this.bitmap = bitmap;
        }
    }
}
