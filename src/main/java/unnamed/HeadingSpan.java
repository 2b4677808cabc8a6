/*
 * Styles heading text by level 1 to 6. Measuring and drawing both scale the text size, set a color
 * and add bold, so layout and rendering agree. Levels 1 and 2 also get a light rule under the line
 * where the span ends, and every covered line is made shorter by scaling its font metrics.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LineBackgroundSpan;
import android.text.style.LineHeightSpan;
import android.text.style.MetricAffectingSpan;

/**
 * 将Heading标签转换成对应字体大小的Span
 */
public class HeadingSpan extends MetricAffectingSpan implements LineBackgroundSpan, LineHeightSpan {

    private static final float[] sizeScales = new float[] {1.4f, 1.3f, 1.2f, 1.1f, 1.0f, 0.9f};
    private static final int[] colors = new int[] {0xff333333,0xff333333,0xff333333,0xff333333,0xff333333,0xff777777};
    /**
     * Must be 1 to 6: it indexes both tables at level-1, so any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private int level;//1~6

    public HeadingSpan(int level) {
        this.level = level;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // E.g. level 1 on 14px text gives 19.6px; level 6 gives 12.6px in the lighter color.
        textPaint.setTextSize(textPaint.getTextSize() * sizeScales[level-1]);
        textPaint.setColor(colors[level-1]);
        applyTypefaceStyle(textPaint, Typeface.BOLD);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSize(paint.getTextSize() * sizeScales[level-1]);
        paint.setColor(colors[level-1]);
        applyTypefaceStyle(paint, Typeface.BOLD);
    }

    /**
     * Adds style to the paint's current typeface style; whatever the resulting typeface cannot
     * render is faked, missing bold via fake-bold text and missing italic via a -0.25 skew.
     */
    public static void applyTypefaceStyle(Paint paint, int style) {
        Typeface typeface = null;
        if (paint != null) {
            typeface = paint.getTypeface();
        }

        int oldStyle = typeface != null ? typeface.getStyle() : 0;
        style |= oldStyle;
        if (typeface == null) {
            typeface = Typeface.defaultFromStyle(style);
        } else {
            typeface = Typeface.create(typeface, style);
        }

        int fake = style & ~typeface.getStyle();
        if ((fake & 1) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & 2) != 0) {
            paint.setTextSkewX(-0.25F);
        }

        paint.setTypeface(typeface);
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        // Only the line where the span ends one character before the line end gets the rule. Color
        // and stroke width are restored afterwards because the same paint is used for later
        // drawing.
        if(level<=2 && ((Spanned) text).getSpanEnd(this) == end-1){

            int color = p.getColor();
            float width = p.getStrokeWidth();
            p.setColor(0xffeeeeee);
            p.setStrokeWidth(2.857143F);
            c.drawLine(left, baseline+20, right, baseline+20, p);
            p.setColor(color);
            p.setStrokeWidth(width);
        }
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        // Each metric is multiplied and truncated to int, e.g. ascent -20 becomes -17, pulling the
        // line height in.
        fm.top *= 0.89285715f;
        fm.ascent *= 0.89285715f;
        fm.descent *= 0.89285715f;
        fm.bottom *= 0.89285715f;
    }
}
