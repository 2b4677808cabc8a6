package com.alipay.mobile.beehive.photo.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the Beehive photo library's video cut bar (a strip of thumbnails with handles): it
 * shows nothing and reports no cut window.
 */
public class VideoCutWrapView extends FrameLayout {

    public interface OnVideoEditInfoUpdateListener {
        void onVideoEditFinish(int beginTime, int endTime);

        void onEditStart(boolean isContainerTouched);
    }

    /** Supplies the video's length, the longest cut and the thumbnails. */
    public abstract class VideoThumbAdapter {
        public abstract int getVideoDuration();

        public abstract int getMaxCutDuration();

        public abstract void onBindImage(ImageView dstView, float timeUs, int targetWidth, int targetHeight);
    }

    public VideoCutWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayingProgress(int progress) {
    }

    public void setOnVideoEditInfoUpdateListener(OnVideoEditInfoUpdateListener listener) {
    }

    public void setVideoThumbAdapter(VideoThumbAdapter adapter) {
    }
}
