/*
 * Draws an icon-font glyph as ordinary TextView text and can paint a second, short "overlay"
 * string centred on top of it. The constructor loads the icon font for the main text and prepares
 * a separate Paint for the overlay. The overlay setters only store values and invalidate, and
 * dispatchDraw reads them on every draw. onDraw can put a fading gradient shader into the text
 * paint before the normal text is drawn, and the typeface helpers switch either the glyph font or
 * the overlay font at runtime.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.taobao.movie.android.bricks.R;

import unnamed.AppEntry;
import unnamed.DensityUtil;

/**
 * 自定义ICONTextView,支持自定义叠加文字
 *
 */
public class IconFontTextView extends androidx.appcompat.widget.AppCompatTextView {

    private static final String TAG = "IconFontTextView";

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If the icon font cannot be loaded, the exception is dropped and the view keeps the
        // typeface chosen by the superclass.
        try {
            setTypeface(ResourcesCompat.getFont(getContext(),R.font.icon_font));
        } catch (Exception e) {
        }
        // Overlay defaults are black, 10dp, centred on x, fake bold and the medium Rubik face; the
        // setters later change this same Paint.
        overlayPaint = new Paint();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setColor(Color.BLACK);
        overlayPaint.setTextAlign(Paint.Align.CENTER);
        overlayPaint.setTextSize(DensityUtil.dpToPx(10f));
        overlayPaint.setFakeBoldText(true);
        overlayPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_medium));
    }

    /**
     * View.draw runs dispatchDraw after onDraw, so the overlay lands on top of the glyph.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(overlayText)) {
            // A color of 0 counts as unset, so the paint keeps its last color (black at first). In
            // the same way, a size of 0 or less keeps the previous size.
            if (overlayTextColor != 0) {
                overlayPaint.setColor(overlayTextColor);
            }
            if (overlayTextSize > 0){
                overlayPaint.setTextSize(overlayTextSize);
            }
            overlayPaint.setFakeBoldText(overlayBold);
            float centerX = getWidth() / 2.0f;
            float centerY = getMeasuredHeight() / 2.0f;
            float ascent = overlayPaint.ascent();
            float descent = overlayPaint.descent();
            // Ascent is negative and descent positive, so ascent -20 with descent 5 gives |-15|/2
            // = 7.5. Drawing the baseline at centerY + 7.5 puts the middle of the text box near
            // the vertical centre.
            float textHeight = Math.abs((ascent + descent)) / 2.0f ;
            float x = centerX;
            float y = centerY + textHeight;
            // Only the rect's left and top are used, as offsets to the right and down; its right
            // and bottom are ignored.
            if (paddingRect != null){
                x += paddingRect.left;
                y += paddingRect.top;
            }
            canvas.drawText(overlayText, 0, overlayText.length(), x, y, overlayPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs again on every attach, so the font's extra top and bottom padding does not
        // shift where the glyph sits.
        setIncludeFontPadding(false);
    }

    private Paint overlayPaint;
    private CharSequence overlayText;
    private int overlayTextColor;
    private Rect paddingRect;
    private float overlayTextSize;
    private boolean overlayBold;

    @Override
    protected void onDraw(Canvas canvas) {
        if(useTransparentShader) {
            ColorStateList stateList = getTextColors();
            // The gradient is cached and rebuilt only when it is missing or when the default text
            // color differs from the one it was built with, which textColor records.
            if(mLinearGradient == null || (stateList.getDefaultColor() != textColor )) {
                // The gradient runs diagonally from top-left to bottom-right: solid text color up
                // to 66% of the way, then fading to fully transparent at the far corner.
                mLinearGradient = new LinearGradient(0, 0, this.getWidth(), getHeight(),
                        new int[]{stateList.getDefaultColor(), stateList.getDefaultColor(),0x00000000},  //这里记得加透明一层
                        new float[]{0, 0.66f, 1}, //起始、中间、结束颜色的位置
                        Shader.TileMode.CLAMP);
                textColor = stateList.getDefaultColor();
            }

            getPaint().setShader(mLinearGradient);
        } else {
            // The text paint is reused across draws, so clearing the shader is what removes a
            // gradient set earlier once the flag is off.
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }

    /**
     * 设置叠加文字是否加粗
     */
    public void setOverlayBold(boolean bold) {
        overlayBold = bold;
        invalidate();
    }

    /**
     * 设置叠加文字
     */
    public void setOverlayText(CharSequence text) {
        overlayText = text;
        invalidate();
    }

    /**
     * 设置叠加文字颜色
     */
    public void setOverlayTextColor(@ColorInt int color) {
        overlayTextColor = color;
        invalidate();
    }

    /**
     * 设置overlayText位置偏移
     */
    public void setOverlayTextPadding(Rect rect) {
        paddingRect = rect;
        invalidate();
    }


    /**
     * 设置叠加文字大小
     *
     * @param size px为单位
     */
    public void setOverlayTextSize(float size) {
        overlayTextSize = size;
        invalidate();
    }

    /**
     * Picks the overlay's face: true gives the medium Rubik font, false the icon font, so the
     * overlay can itself be a glyph.
     */
    public void setOverlayTypeface(boolean bold) {
        if (bold) {
            overlayPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_medium));
        } else {
            overlayPaint.setTypeface(ResourcesCompat.getFont(getContext(),R.font.icon_font));
        }
        invalidate();
    }

    /**
     * The fallback to the bundled icon font runs only if the lookup throws; a failed asset load
     * inside referDMIconFont already gives Typeface.DEFAULT.
     */
    public void setStyleByPioneer(boolean isPioneer){
        if (isPioneer){
            try {
                setTypeface(referDMIconFont(this.getContext()));
            } catch (Exception e) {
                setTypeface(ResourcesCompat.getFont(getContext(),R.font.icon_font));
            }
        }else {
            setTypeface(ResourcesCompat.getFont(getContext(),R.font.icon_font));
        }
        invalidate();
    }

    /**
     * Loads the font from the app's assets through the application context. A null context, or any
     * load failure (which is logged first), returns Typeface.DEFAULT.
     */
    public static Typeface referDMIconFont(Context context){
        if (context == null) {
            return Typeface.DEFAULT;
        }
        Typeface tf;
        try {
            tf = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "damai_iconfont.ttf");
        } catch (Exception e) {
            // if un-excepted exception, just use default font
            AppEntry.getDeviceInfo().e(TAG, e.toString());
            tf = Typeface.DEFAULT;
        }
        return tf;
    }

    private boolean useTransparentShader;
    private LinearGradient mLinearGradient;
    private int textColor;

    /**
     * 是否叠加一层由不透明到透明的shader
     */
    public void useTransparentShader(boolean useTransparentShader) {
        this.useTransparentShader = useTransparentShader;
    }
}
