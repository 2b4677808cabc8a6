// Stand-in for the image pipeline's animated drawable (com.taobao.phenix.animate): steps the frames of its animated image on the main looper.
package com.taobao.phenix.animate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.taobao.pexode.animate.AnimatedImage;

public class AnimatedImageDrawable extends BitmapDrawable {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final AnimatedImage image;
    private final AnimatedFramesBuffer mAnimatedFramesBuffer;
    private Bitmap mRenderingBitmap;
    private int frame;
    private int loops;
    private int maxLoopCount = -1;
    private boolean playing;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            int count = mAnimatedFramesBuffer.getFrameCount();
            if (count <= 0) {
                playing = false;
                return;
            }
            frame++;
            if (frame >= count) {
                frame = 0;
                loops++;
                if (maxLoopCount > 0 && loops >= maxLoopCount) {
                    frame = count - 1;
                    playing = false;
                    return;
                }
            }
            render();
            main.postDelayed(this, Math.max(20, image.getFrameDuration(frame)));
        }
    };

    public AnimatedImageDrawable(String url, String source, int version, int sizeInBytes, AnimatedImage image) {
        super((Bitmap) null);
        this.url = url;
        this.image = image;
        this.mAnimatedFramesBuffer = new AnimatedFramesBuffer(image);
        render();
    }

    private void render() {
        AnimatedFramesBuffer.CachedEntity entity = mAnimatedFramesBuffer.newCachedEntityAt(frame);
        if (entity != null) {
            mRenderingBitmap = entity.bitmap;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRenderingBitmap != null) {
            canvas.drawBitmap(mRenderingBitmap, null, getBounds(), getPaint());
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return image != null ? image.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return image != null ? image.getHeight() : -1;
    }

    public void start() {
        if (playing) {
            return;
        }
        playing = true;
        loops = 0;
        main.postDelayed(nextFrame, image != null ? Math.max(20, image.getFrameDuration(frame)) : 100);
    }

    public void stop() {
        playing = false;
        main.removeCallbacks(nextFrame);
        frame = 0;
        render();
    }

    /** Pauses on the current frame; clearFrame also drops the frame on screen. */
    public void pause(boolean clearFrame) {
        playing = false;
        main.removeCallbacks(nextFrame);
        if (clearFrame) {
            mRenderingBitmap = null;
            invalidateSelf();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setMaxLoopCount(int maxLoopCount) {
        this.maxLoopCount = maxLoopCount;
    }
}
