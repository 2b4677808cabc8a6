/*
 * Square image view whose height is forced to equal its width, and which can paint a translucent
 * dark layer over its image. The layer is on unless the clickAble XML attribute is false.
 * setNeedAddLayer switches it at runtime and redraws at once. The only constructor takes an
 * AttributeSet and reads that attribute.
 */
package com.taobao.movie.android.app.ui.filmdiscuss.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.taobao.movie.android.home.R;

/**
 * 可以不分大小的图片，宽高都是宽为标准
 */
public class AdjustImageView extends ImageView {
    private boolean pressed;
    private boolean canClick;

    public AdjustImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdjustImageView);
        canClick = a.getBoolean(R.styleable.AdjustImageView_clickAble, true);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canClick) {
            // Drawn after super.onDraw, so the layer tints the finished image rather than sitting
            // beneath it.
            canvas.drawColor(0x33000000);
        } else {
            canvas.drawColor(0x00000000);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Uses only the size of widthMeasureSpec and ignores its mode and heightMeasureSpec
        // entirely. A 300px width spec gives a 300x300 view.
        setMeasuredDimension(width, width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pressed = false;
                break;
        }
        // Redraws on every touch event, then leaves click and long-click handling to ImageView and
        // returns its result.
        invalidate();
        return super.onTouchEvent(event);
    }

    public void setNeedAddLayer(boolean b) {
        canClick = b;
        invalidate();
    }
}
