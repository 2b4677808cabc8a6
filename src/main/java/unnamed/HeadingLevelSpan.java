/*
 * Styles a heading span by level 1 to 6. It scales the text size and sets the colour from two
 * tables indexed by level − 1, forces bold, and shrinks the line metrics. For levels 1 and 2 it
 * also draws a light rule under the span's closing line. updateDrawState and updateMeasureState
 * apply the same changes, so measured and drawn text agree. Each method first checks its own
 * surgeon entry ("1" to "5") and forwards the call to surgeon$dispatch when it is supported.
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

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class HeadingLevelSpan extends MetricAffectingSpan implements LineBackgroundSpan, LineHeightSpan {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Indexed by level − 1, so level must be 1 to 6 or the lookup throws
     * ArrayIndexOutOfBoundsException. Level 2 gives 1.3 times the size.
     */
    private static final float[] SIZE_SCALES = {1.4f, 1.3f, 1.2f, 1.1f, 1.0f, 0.9f};
    /**
     * Levels 1 to 5 share 0xFF333333; only level 6 gets 0xFF777777.
     */
    private static final int[] COLORS = {0xFF333333, 0xFF333333, 0xFF333333, 0xFF333333, 0xFF333333, 0xFF777777};

    private int level;

    public HeadingLevelSpan(int level) {
        this.level = level;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, ds});
            return;
        }
        // Scales the paint's current size, so a 14px base at level 1 becomes 19.6px.
        ds.setTextSize(ds.getTextSize() * SIZE_SCALES[level - 1]);
        ds.setColor(COLORS[level - 1]);
        applyStyle(ds, Typeface.BOLD);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ds});
            return;
        }
        ds.setTextSize(ds.getTextSize() * SIZE_SCALES[level - 1]);
        ds.setColor(COLORS[level - 1]);
        applyStyle(ds, Typeface.BOLD);
    }

    public static void applyStyle(Paint paint, int style) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{paint, style});
            return;
        }
        // Without a typeface, the default family is used through defaultFromStyle.
        Typeface old = paint != null ? paint.getTypeface() : null;
        int oldStyle = old != null ? old.getStyle() : 0;
        // OR keeps any style already on the paint, such as italic, while adding the requested one.
        int want = oldStyle | style;

        Typeface tf;
        if (old == null) {
            tf = Typeface.defaultFromStyle(want);
        } else {
            tf = Typeface.create(old, want);
        }

        // fake holds the style bits that were asked for but that the chosen typeface lacks. Asking
        // for BOLD on a family with no bold face leaves BOLD set here.
        int fake = want & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A missing italic face is imitated by skewing the glyphs.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, text, start, end, spanstartv, v, fm});
            return;
        }
        // The metrics are ints, so each compound assignment truncates toward zero. An ascent of
        // -28 becomes -24.99… and then -24.
        fm.top *= 0.89285713f;
        fm.ascent *= 0.89285713f;
        fm.descent *= 0.89285713f;
        fm.bottom *= 0.89285713f;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, c, p, left, right, top, baseline, bottom, text, start, end, lnum});
            return;
        }
        // Only levels 1 and 2 get the rule.
        if (level <= 2) {
            int spanEnd = ((Spanned) text).getSpanEnd(this);
            // Draws only on the line whose end is one past the span end, meaning the line holding
            // the span's last character and one more character.
            if (spanEnd == end - 1) {
                int oldColor = p.getColor();
                float oldStrokeWidth = p.getStrokeWidth();

                // The paint is shared with text drawing, so its colour and stroke width are saved
                // before the rule and restored after it.
                p.setColor(0xFFeeeeee);
                p.setStrokeWidth(HtmlView.lineWidth / 0.7f);

                // The rule runs across the full line width, 20px below the baseline, with a stroke
                // width of HtmlView.lineWidth / 0.7.
                c.drawLine(left, baseline + 20, right, baseline + 20, p);
                p.setColor(oldColor);

                p.setStrokeWidth(oldStrokeWidth);
            }
        }
    }
}
