/*
 * Draws a filled round bullet in the leading margin of a span's first line and reserves horizontal
 * space for it. getLeadingMargin reports the margin width as indentWidth + leadingOffset, which is
 * 40 + 24 = 64, for every line. drawLeadingMargin paints the dot only on the line where the span
 * begins. Each method first checks the surgeon hook and, when it supports the call id, hands the
 * call over instead of running the local code.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class BulletMarginSpan implements LeadingMarginSpan {
    private static transient ISurgeon $surgeonFlag;
    private static final float indentWidth;
    private static final int bulletRadius;
    private final float leadingOffset;
    /**
     * The path is shared by all instances and built once, on the first hardware-accelerated draw.
     * It is a circle at the origin with radius bulletRadius * 1.2 = 6.
     */
    private static Path bulletPath;
    public BulletMarginSpan() {
        int baseUnit = HtmlView.baseUnit;
        leadingOffset = 24.0F;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, c, p, x, dir, top, baseline, bottom, text, start, end, first, layout});
        } else {
            // Casts text to Spanned. The dot is drawn only on the line where this span starts, so
            // wrapped lines keep the margin but get no bullet.
            if (((Spanned)text).getSpanStart(this) == start) {
                // Style and colour are saved here and restored after drawing, because the same
                // Paint goes on to draw the text.
                Paint.Style style = p.getStyle();
                int oldColor = p.getColor();
                p.setStyle(Paint.Style.FILL);
                p.setColor(-13421773);
                // On a hardware canvas the cached path is drawn after a translate. The vertical
                // centre is (top + baseline) / 2 + bulletRadius, so top 0 and baseline 30 give 15
                // + 5 = 20.
                if (c.isHardwareAccelerated()) {
                    if (bulletPath == null) {
                        bulletPath = new Path();
                        bulletPath.addCircle(0.0F, 0.0F, (float)bulletRadius * 1.2F, Path.Direction.CW);
                    }

                    // save/restore undoes the translate so later drawing on the canvas is not
                    // shifted.
                    c.save();
                    c.translate(FloatMath.scaleWithOffset(indentWidth, bulletRadius, dir, x), (float)(top + baseline) / 2.0F + (float)bulletRadius);
                    c.drawPath(bulletPath, p);
                    c.restore();
                } else {
                    // The software path draws at the same centre but with radius bulletRadius (5),
                    // not the 1.2x radius of the cached path.
                    c.drawCircle(FloatMath.scaleWithOffset(indentWidth, bulletRadius, dir, x), (float)(top + baseline) / 2.0F + (float)bulletRadius, (float)bulletRadius, p);
                }

                p.setColor(oldColor);
                p.setStyle(style);
            }

        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        ISurgeon surgeon = $surgeonFlag;
        // Without a surgeon dispatch this returns (int)(40 + 24) = 64 whatever the value of first.
        return (Integer)(InstrumentAPI.support(surgeon, "1") ? surgeon.surgeon$dispatch("1", new Object[]{this, first}) : (int)(indentWidth + leadingOffset));
    }

    static {
        // Fixes the bullet geometry for all instances: a 40 indent, radius 5, and a path that is
        // built lazily.
        int baseUnit = HtmlView.baseUnit;
        indentWidth = 40.0F;
        bulletRadius = (int)5.0F;
        bulletPath = null;
    }
}
