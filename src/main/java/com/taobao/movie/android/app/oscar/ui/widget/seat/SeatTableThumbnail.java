package com.taobao.movie.android.app.oscar.ui.widget.seat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * Shows the seat table's thumbnail bitmap at no more than half the screen width, resizing and
 * toggling visibility whenever the table reports a new bitmap.
 */
public class SeatTableThumbnail extends View implements SeatTable.ThumbnailsListener {
    private int width;
    private int height;
    private int screenWidth;
    private Bitmap thumbnail;
    private Rect srcRect;
    private Rect dstRect;

    public SeatTableThumbnail(Context context) {
        this(context, null,0);
    }

    public SeatTableThumbnail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatTableThumbnail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSize(context);
    }

    private void initSize(Context context) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The view starts as a square half the screen wide, so a 1080 px screen gives 540 x 540.
        // It is measured at once so a size exists before any layout pass.
        width = screenWidth / 2;
        height = screenWidth / 2;
        // measure the view at the initial thumbnail size
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onFinishInflate() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onFinishInflate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // draw bitmap on canvas
        if (thumbnail != null && !thumbnail.isRecycled() && srcRect != null && dstRect != null){
            // The bitmap is scaled from the source rect into the destination rect.
            canvas.drawBitmap(thumbnail, srcRect, dstRect, null);
        }
    }

    @Override
    public void thumbnailsChange(Bitmap bitmap, boolean visible) {
        // The bitmap must be non-null, since its width is read right away.
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // we need fix the size if bitmap is not according to our expect size
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            // limit the width to half of the screen width, keeping the bitmap's aspect ratio
            if (bitmap.getWidth() > screenWidth / 2) {
                width = screenWidth / 2;
                // Keeps the aspect ratio. With screenWidth 1080 and a 1200 x 800 bitmap, the view
                // becomes 540 x 360.
                height = (int) (screenWidth / 2f / ((float) bitmap.getWidth() / bitmap.getHeight()));
            }
            // create the source and destination rects
            srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            dstRect = bitmap.getWidth() > screenWidth / 2 ? new Rect(0, 0, width, height) : new Rect(srcRect);
            // update the size for outside
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // The params are rewritten when either dimension differs; setLayoutParams triggers
            // a new layout pass.
            if (layoutParams.width != width || layoutParams.height != height) {
                layoutParams.width = width;
                layoutParams.height = height;
                setLayoutParams(layoutParams);
            }
        }
        // keep the bitmap for drawing
        this.thumbnail = bitmap;
        // show or hide the thumbnail if need
        if (visible) {
            // invalidate() forces a redraw with the new bitmap. GONE also frees the thumbnail's
            // layout space.
            setVisibility(VISIBLE);
            invalidate();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
