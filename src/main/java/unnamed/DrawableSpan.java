/*
 * Text span that draws a drawable in place of its characters and sizes the line around the
 * drawable's bounds. getSize reports the drawable's right bound as the span width and, when font
 * metrics are passed, rewrites them. draw then translates the canvas to x and a vertical offset
 * and paints the drawable. Both fetch it through getDrawable, which keeps it behind a weak
 * reference and refills that reference from the strong field set in the constructor. The choice
 * between bottom and top alignment comes from isBottomAligned, which returns false unless the hook
 * answers.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.WeakReference;

public class DrawableSpan extends ReplacementSpan {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Set once in the static block to 8, and used as padding both in the top-aligned draw offset
     * and in the metrics from getSize.
     */
    private static final int ICON_PADDING;
    private WeakReference<Drawable> drawableRef;
    /**
     * Strong copy of the constructor's drawable, so getDrawable can rebuild the weak reference
     * after it is cleared.
     */
    private Drawable drawable;

    static {
        // 触发 HtmlView 的类初始化
        int density = HtmlView.d;
        // The cast binds to 40.0F before the division, so this is integer division: 40 / 5 = 8.
        ICON_PADDING = (int) 40.0F / 5;
    }

    public DrawableSpan(String res, Drawable drawable) {
        this.drawable = drawable;
    }

    private Drawable getDrawable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Drawable) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // drawableRef starts null, so the first call always takes the fallback below; a later call
        // does the same if the reference has been cleared.
        Drawable d = drawableRef != null ? drawableRef.get() : null;
        if (d == null) {
            ISurgeon createSurgeon = $surgeonFlag;
            // Hook id 1 may supply another drawable; otherwise the constructor's drawable is used,
            // and either one is wrapped in a new weak reference.
            d = InstrumentAPI.support(createSurgeon, "1")
                    ? (Drawable) createSurgeon.surgeon$dispatch("1", new Object[]{this}) : drawable;
            drawableRef = new WeakReference<>(d);
        }
        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
            return;
        }
        Drawable b = getDrawable();
        // save/restore keeps the translate from carrying over into later drawing on the same
        // canvas.
        canvas.save();
        int imageDrawableY;// 图片的纵向偏移
        if (isBottomAligned()) {
            // Example: bottom 100, bounds bottom 40 and descent 10 give an offset of 50, so a
            // drawable with bounds starting at 0 ends at 90, one descent above the line bottom.
            imageDrawableY = bottom - b.getBounds().bottom - paint.getFontMetricsInt().descent;
        } else {
            // Top alignment: the drawable is drawn 8 below the line top.
            imageDrawableY = top + ICON_PADDING;
        }
        canvas.translate(x, imageDrawableY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this, paint, text, start, end, fm});
        }
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // With a null fm only the width is returned and no metrics are changed.
        if (fm != null) {
            if (isBottomAligned()) {
                // Bottom alignment: the ascent spans the whole drawable height and nothing goes
                // below the baseline.
                fm.ascent = -rect.bottom;
                fm.descent = 0;
            } else {
                // Example: bounds bottom 70 gives ascent -(int)(70 * 5 / 7) - 8 = -50 - 8 = -58.
                fm.ascent = -(int) ((rect.bottom * (5F / 7))) - ICON_PADDING;
                // 触发 HtmlView 的类初始化
                int density = HtmlView.d;
                // (int) 15.999999F truncates to 15, and adding the padding of 8 gives a descent of
                // 23.
                fm.descent = (int) 15.999999F + ICON_PADDING;
            }
            // top and bottom are set equal to ascent and descent, so the line reserves exactly
            // this height.
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is the right bound, so the drawable's bounds must be set before layout, or the
        // span takes no width.
        return rect.right;
    }

    private boolean isBottomAligned() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return false;
    }
}
