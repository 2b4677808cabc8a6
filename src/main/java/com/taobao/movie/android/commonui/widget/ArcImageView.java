/*
 * Image view whose bottom edge is cut into a downward-bulging arc. Each draw renders the image
 * into an offscreen bitmap, erases the two lower corners below a quadratic curve with a DST_OUT
 * paint, then copies the bitmap to the view. arcHeight, read from the arcHeight attribute or set
 * later, is how far the side edges rise above the bottom.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.bricks.R;

public class ArcImageView extends MoImageView {

    /**
     * Used when the layout gives no arcHeight attribute.
     */
    private static final int DEFAULT_ARC_HEIGHT = 50; //px

    private int arcHeight = DEFAULT_ARC_HEIGHT;
    private Paint paint;
    private Paint paint2 = new Paint();

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.arcImageView);
        arcHeight = typedArray.getDimensionPixelOffset(R.styleable.arcImageView_arcHeight, DEFAULT_ARC_HEIGHT);
        typedArray.recycle();
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setAntiAlias(true);
            // DST_OUT clears the bitmap pixels wherever the path is filled.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
    }

    public int getArcHeight() {
        return arcHeight;
    }

    /**
     * Does not invalidate; the new value applies on the next draw.
     */
    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Drawable drawable = getDrawable();
        // With no drawable nothing at all is drawn.
        if (drawable != null) {
            // An offscreen bitmap keeps the erasure to the image pixels only; a new one the size
            // of the view is made on every draw.
            final Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas2 = new Canvas(bitmap);

            super.onDraw(canvas2);

            Path path = new Path();
            path.moveTo(0, getHeight() - arcHeight);
            // With height 300 and arcHeight 50 the curve starts and ends at y 250 and reaches y
            // 300 at the middle, since its midpoint is a quarter of each end plus half the control
            // point.
            path.quadTo(getWidth() / 2, getHeight() + arcHeight, getWidth(), getHeight() - arcHeight);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
            path.close();
            // 绘制到bitmap上
            canvas2.drawPath(path, paint);

            // paint2 is a default paint, so the bitmap is copied with no effect.
            canvas.drawBitmap(bitmap, 0, 0, paint2);
        }
    }
}
