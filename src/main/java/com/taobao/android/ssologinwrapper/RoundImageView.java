/*
 * Draws the image view's normal content into an offscreen bitmap, erases everything outside the
 * largest centred circle, then lays a drawable over it, centred and scaled to keep its aspect
 * ratio. init prepares the erasing paint and the overlay drawable once. draw runs calcRect,
 * drawRound and drawShadow in that order on the offscreen canvas, then copies the bitmap to the
 * real canvas. In edit mode init is skipped and plain ImageView drawing is used.
 */
package com.taobao.android.ssologinwrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.utils.Utils;

public class RoundImageView extends ImageView {

    /**
     * Alpha 0 with DST_IN multiplies destination alpha by zero, so whatever this paint covers
     * becomes transparent.
     */
    private Paint mPaint;
    /**
     * May be null; calcRect and drawShadow then do nothing, leaving only the circular crop.
     */
    private Drawable mShadowDrawable;

    public RoundImageView(Context context) {
        super(context);
        if (isInEditMode() == false) {
            init(context, null);
        }
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (isInEditMode() == false) {
            init(context, attrs);
        }
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode() == false) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(0);
        mPaint.setAntiAlias(true);
        PorterDuffXfermode xfer = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(xfer);

        mShadowDrawable = Utils.getDrawableById(context, "sso_shape_circle_head_in");
    }

    @Override
    public void draw(Canvas canvas) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (isInEditMode()) {
            super.draw(canvas);
            return;
        }

        // Before layout the measured size is zero, so no bitmap is made and the view draws
        // uncropped.
        Bitmap bmp = getMeasuredWidth() > 0 && getMeasuredHeight() > 0
                ? Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888) : null;

        if (bmp != null) {
            Canvas c = new Canvas(bmp);
            super.draw(c);

            Rect rect = new Rect();
            calcRect(rect);
            // Masking comes after super.draw so the content is cropped, and the overlay comes
            // after masking so it is not erased.
            drawRound(c);
            drawShadow(c, rect);
            canvas.drawBitmap(bmp, 0, 0, null);
            // The pixels are already copied to the real canvas, so the per-frame bitmap is
            // released at once.
            bmp.recycle();
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Fits the drawable's aspect ratio inside the view, centred. With a 100x50 drawable (rate 2)
     * in a 300x100 view, newWidth is 200 and the rect is (50,0,250,100). In a 100x100 view, 200
     * exceeds 100, so newHeight is 50 and the rect is (0,25,100,75). width and height are reused
     * as right and bottom edges.
     */
    private void calcRect(Rect rect) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (mShadowDrawable != null) {
            float rate = (float) (mShadowDrawable.getIntrinsicWidth()) / (float) (mShadowDrawable.getIntrinsicHeight());
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            int newWidth = (int) (rate * height);
            int newHeight;
            int left, top;
            if (newWidth <= width) {
                left = (width - newWidth) / 2;
                top = 0;
                width = left + newWidth;
            } else {
                newHeight = (int) (width / rate);
                left = 0;
                top = (height - newHeight) / 2;
                height = top + newHeight;
            }
            rect.set(left, top, width, height);
        }
    }

    private void drawRound(Canvas canvas) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float cx = width / 2f;
        float cy = height / 2f;
        // Half the shorter side, so the circle always fits the view.
        float radius = width > height ? height / 2f : width / 2f;
        Path path = new Path();
        path.addCircle(cx, cy, radius, Path.Direction.CCW);
        // Inverse fill paints everything outside the circle, which the paint then erases.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, mPaint);
    }

    private void drawShadow(Canvas canvas, Rect rect) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (mShadowDrawable != null) {
            Rect old = new Rect();
            old.set(mShadowDrawable.getBounds());
            mShadowDrawable.setBounds(rect);
            mShadowDrawable.draw(canvas);
            // Restores the previous bounds so drawing leaves the drawable as it was.
            mShadowDrawable.setBounds(old);
        }
    }
}
