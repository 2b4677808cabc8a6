/*
 * Keeps a single line of text within its content width by shrinking the text size in 1px steps
 * from the size given in the layout, stopping at 8sp. The fit is redone when the width changes and
 * after every text change. Each pass starts again from the layout size, so shorter text can grow
 * back. If the text still does not fit at 8sp, it stays at that minimum and overflows.
 */
package com.taobao.movie.android.commonui.widget.autofixtext;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line text view that shrinks its text, from the size set in the layout down to 8sp, until
 * the whole text fits the width it was given.
 */
public class AutofitTextView extends TextView {

    /**
     * Given in sp and converted to pixels in the constructor using the display density.
     */
    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float maxTextSize;

    private float minTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured from the layout size before any fitting has run, and never changed afterwards.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        setSingleLine();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width affects the fit, so changes in height alone are ignored.
        if (w != oldw) {
            refitText(w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout, getWidth is 0 and refitText returns early; the first onSizeChanged then
        // does the fit.
        refitText(getWidth());
    }

    private void refitText(int width) {
        // maxTextSize is still 0 while the super constructor sets the first text.
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        String text = getText().toString();
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // For example, with a 48px start, a 24px minimum and text measuring 600px in 400px
        // available, the size drops 1px per pass until the text fits. Each pass measures with a
        // copy of the paint, so the view's own paint is left alone.
        while (size > minTextSize && paint.measureText(text) > available) {
            size = Math.max(minTextSize, size - 1f);
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // The size is applied in px because all the sizes here are pixel values.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
