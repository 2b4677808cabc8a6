/*
 * Text view that renders icon glyphs from an iconfont.ttf asset and can paint a centered overlay
 * string on top. All instances share one static Typeface. It is loaded lazily in getTypeface or
 * onAttachedToWindow, counted in sReference on attach, and released when that count reaches zero
 * on detach. The overlay uses its own Paint, drawn in dispatchDraw with the optional color, size,
 * bold and offset settings from the setters.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.DensityUtil4;
import unnamed.Logger4;

@Deprecated
public class MIconfontTextView extends AppCompatTextView {

    private transient static ISurgeon $surgeonFlag;

    /**
     * Shared by every instance; null until first loaded and again after the last counted instance
     * detaches.
     */
    private static Typeface sIconfont;
    private static final String TAG = "MIconfontTextView";
    /**
     * Incremented only after a successful load on attach and decremented on every detach.
     */
    private static int sReference;

    private CharSequence overlayText;
    /**
     * A value of 0 means keep the paint's current color.
     */
    private int overlayTextColor;
    /**
     * A value of 0 or less means keep the paint's current size.
     */
    private float overlayTextSize;
    /**
     * Only left and top are applied, as offsets from the centered position.
     */
    private Rect paddingRect;
    private Paint overlayPaint;
    private boolean overlayBlod = true;

    public MIconfontTextView(Context context) {
        this(context, null);
    }

    public MIconfontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MIconfontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The center alignment makes the drawing x coordinate the horizontal middle of the text.
        overlayPaint = new Paint();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setColor(Color.DKGRAY);
        overlayPaint.setTextAlign(Paint.Align.CENTER);
        overlayPaint.setTextSize(DensityUtil4.b(11.0f));
        overlayPaint.setFakeBoldText(true);
    }

    @Override
    public Typeface getTypeface() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (Typeface) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }

        // Loads the font on demand; if loading fails, the error is logged and null is returned.
        if (sIconfont == null) {
            try {
                sIconfont = Typeface.createFromAsset(getContext().getAssets(), getTtfFileName());
            } catch (Exception e) {
                Logger4.d(TAG,e);
            }
        }
        return sIconfont;
    }

    /**
     * Asset path of the font; subclasses can override it to load a different file.
     */
    protected String getTtfFileName() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (String) $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
        }

        return "iconfont.ttf";
    }

    @Override
    protected void onAttachedToWindow() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }

        super.onAttachedToWindow();
        // If loading fails the method returns early, so the reference is not counted and the
        // default typeface stays.
        if (sIconfont == null) {
            try {
                sIconfont = Typeface.createFromAsset(getContext().getAssets(), getTtfFileName());
            } catch (Exception e) {
                Logger4.d(TAG,e);
                return;
            }
        }
        setTypeface(sIconfont);
        setIncludeFontPadding(false);

        overlayPaint.setTypeface(sIconfont);
        sReference++;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }

        // Clears the view's typeface first, so the shared one can be dropped once no attached
        // instance remains; the next attach reloads it.
        setTypeface(null);
        sReference--;
        if (sReference == 0) {
            sIconfont = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, canvas});
            return;
        }

        // dispatchDraw runs after the text itself is drawn, so the overlay appears on top of the
        // glyph.
        if (!TextUtils.isEmpty(overlayText)) {
            // The paint keeps whatever color or size was last applied, so resetting to 0 later
            // does not restore the dark gray or 11 default.
            if (overlayTextColor != 0) {
                overlayPaint.setColor(overlayTextColor);
            }
            if (overlayTextSize > 0) {
                overlayPaint.setTextSize(overlayTextSize);
            }
            overlayPaint.setFakeBoldText(overlayBlod);
            float x = this.getWidth() / 2.0f;
            // Ascent is negative and descent positive, so half their sum's magnitude centers the
            // text on the baseline. Example: ascent -30, descent 8 and height 100 give 22 / 2 + 50
            // = 61.
            float y = Math.abs(overlayPaint.descent() + overlayPaint.ascent()) / 2.0f
                    + this.getMeasuredHeight() / 2.0f;
            // 根据padding偏移
            if (paddingRect != null) {
                x += paddingRect.left;
                y += paddingRect.top;
            }
            canvas.drawText(overlayText, 0, overlayText.length(), x, y, overlayPaint);
        }
    }

    /**
     * 覆盖在中间的FrontText
     */
    public void setOverlayText(CharSequence overlayText) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, overlayText});
            return;
        }

        this.overlayText = overlayText;
        invalidate();
    }

    /**
     * padding值，正负都可以
     */
    public void setOverlayTextPadding(Rect padding) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, padding});
            return;
        }

        this.paddingRect = padding;
        invalidate();
    }

    /**
     * 覆盖字色
     */
    public void setOverlayTextColor(@ColorInt int overlayTextColor) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, overlayTextColor});
            return;
        }

        this.overlayTextColor = overlayTextColor;
        invalidate();
    }

    /**
     * 覆盖字大小
     */
    public void setOverlayTextSize(float overlayTextSize) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, overlayTextSize});
            return;
        }

        this.overlayTextSize = overlayTextSize;
        invalidate();
    }

    public void setOverlayBlod(boolean overlayBlod) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, overlayBlod});
            return;
        }

        this.overlayBlod = overlayBlod;
        invalidate();
    }

}
