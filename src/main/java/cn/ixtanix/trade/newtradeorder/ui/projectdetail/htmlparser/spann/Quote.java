/*
 * Formats quoted text by shrinking each line's metrics, reserving a 50 pixel leading margin,
 * painting a grey bar inside that margin and greying the text. The layout uses getLeadingMargin to
 * indent lines and drawLeadingMargin to paint the bar.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.spann;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;

/**
 * Citare
 */
public class Quote extends CharacterStyle implements LeadingMarginSpan, LineHeightSpan {
    
    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v,
                             Paint.FontMetricsInt fm) {
        // All four metrics are scaled by the same factor and truncated toward zero. For example,
        // an ascent of -28 gives -24.99..., which becomes -24.
        float scale = 0.89285714f;
        fm.ascent = (int) (fm.ascent * scale);
        fm.descent = (int) (fm.descent * scale);
        fm.top = (int) (fm.top * scale);
        fm.bottom = (int) (fm.bottom * scale);
    }
    
    @Override
    public int getLeadingMargin(boolean first) {
        return (int) 50f;
    }
    
    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline,
                                  int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // The style and color are saved and restored so the shared paint draws the text unchanged
        // afterwards.
        Paint.Style style = p.getStyle();
        int oldcolor = p.getColor();
        p.setStyle(Paint.Style.FILL);
        p.setColor(0xffdddddd);
        // The bar is 10 pixels wide in the direction given by dir and ends 5 pixels below the
        // baseline. On the first line it starts 5 pixels above top. On later lines it reaches up
        // by the descent (bottom minus baseline) to join the bar above.
        c.drawRect(x, first ? (int) (top - 10f) + 5 : top - (bottom - baseline), x
                + (dir * 10f), baseline + 5, p);
        p.setStyle(style);
        p.setColor(oldcolor);
    }
    
    /**
     * Actualizeaza aspectul textului pentru a corespunde cerintelor
     * textului.
     *
     * @param ds Textul care trebuie actualizat
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xff777777);
    }
}
