/*
 * The setters store the video's size, sample aspect ratio, rotation and layout mode. onMeasure
 * combines them with the parent's specs and stores the result for the two getters, so it must run
 * before they are read. The view is held only weakly.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Works out a video view's size from the parent's measure specs and the video's size, sample
 * aspect ratio and rotation. Layout modes: 0 fits inside, 1 fills (crops), 2 wraps the video's own
 * size, 3 matches the parent, 4 fits 16:9, 5 fits 4:3.
 */
public class VideoMeasurer {
    private final WeakReference<View> viewRef;
    private int videoWidth;
    private int videoHeight;
    private int sarNum;
    private int sarDen;
    private int rotation;
    private int layoutMode;
    private int measuredWidth;
    private int measuredHeight;

    public VideoMeasurer(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void setSampleAspectRatio(int num, int den) {
        this.sarNum = num;
        this.sarDen = den;
    }

    public void setRotation(int degree) {
        this.rotation = degree;
    }

    public void setLayoutMode(int mode) {
        this.layoutMode = mode;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A video turned by a quarter takes the parent's specs swapped, so its width is fitted
        // against the parent's height.
        if (rotation == 90 || rotation == 270) {
            int tmp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tmp;
        }
        // These getDefaultSize values stand when the video size or the spec size is zero.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (layoutMode == 3) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        } else if (videoWidth > 0 && videoHeight > 0) {
            int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            float videoRatio;
            if (layoutMode == 4) {
                videoRatio = 16f / 9f;
            } else if (layoutMode == 5) {
                videoRatio = 4f / 3f;
            } else {
                videoRatio = (float) videoWidth / videoHeight;
                if (sarNum > 0 && sarDen > 0) {
                    // A non-square sample shape stretches the ratio. For example, 1280x720 with a
                    // sample ratio of 4:3 gives 16/9 × 4/3 ≈ 2.37.
                    videoRatio = videoRatio * sarNum / sarDen;
                }
            }
            if (layoutMode == 2) {
                // Each side is capped separately, so the ratio is lost when only one side is
                // capped.
                width = Math.min(videoWidth, specWidth);
                height = Math.min(videoHeight, specHeight);
            } else if (specHeight > 0 && specWidth > 0) {
                // Every mode except 1 pins the side where the video is relatively wider, and mode
                // 1 pins the other side so the video overflows. For example, 1280x720 in a
                // 1080x1080 spec fits to 1080x607 and fills to 1920x1080.
                boolean wider = videoRatio > (float) specWidth / specHeight;
                if (layoutMode == 1 ? !wider : wider) {
                    width = specWidth;
                    height = (int) (specWidth / videoRatio);
                } else {
                    height = specHeight;
                    width = (int) (specHeight * videoRatio);
                }
            }
        }
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }
}
