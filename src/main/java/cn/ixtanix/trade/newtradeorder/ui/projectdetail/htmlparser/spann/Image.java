package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.spann;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import java.lang.ref.WeakReference;

/**
 * Draws a drawable in place of its text range. The drawable must not be null and needs bounds set
 * before layout, since both size and drawing use them.
 */
public class Image extends ReplacementSpan {
    /**
     * Imaginea afisata
     */
    private Drawable drawable;
    
    /**
     * Verticala offset pentru locul pus imaginea
     */
    private static final int verticalOffset = (int) (16f * 2.5f) / 5;
    
    /**
     * Referinta slaba la imaginea folosita la desenare.
     */
    private WeakReference<Drawable> cachedDrawable;
    
    /**
     * Primeste sursa din imagine si obiectul din drawable pentru a trimite acele
     * imagini. Sursa nu este pastrata.
     */
    public Image(String src, Drawable drawable) {
        this.drawable = drawable;
    }
    
    /**
     * The field keeps a strong reference, so the weak cache never clears while this span exists.
     */
    private Drawable getDrawable() {
        Drawable result = null;
        Drawable cached = (cachedDrawable != null) ? cachedDrawable.get() : null;
        
        if (cached == null) {
            result = drawable;
            cachedDrawable = new WeakReference<>(result);
        } else {
            result = cached;
        }
        return result;
    }
    
    /**
     * @return true daca imaginea se aliniaza la baza liniei
     */
    private boolean isBottomAligned() {
        return false;
    }
    
    /**
     * @see android.text.style.ReplacementSpan#draw(android.graphics.Canvas,
     * java.lang.CharSequence, int, int, float, int, int, int,
     * android.graphics.Paint)
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        int transY;
        if (isBottomAligned()) {
            transY = bottom - d.getBounds().bottom - paint.getFontMetricsInt().descent;
        } else {
            // The image's top is drawn 8px below the line top.
            transY = top + verticalOffset;
        }
        
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
    
    /**
     * @see android.text.style.ReplacementSpan#getSize(android.graphics.Paint,
     * java.lang.CharSequence, int, int,
     * android.graphics.Paint.FontMetricsInt)
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        
        if (fm != null) {
            float fontScale = 0.71428573f;
            if (isBottomAligned()) {
                fm.ascent = -rect.bottom;
                fm.descent = 0;
            } else {
                fm.ascent = -(int) (rect.bottom * fontScale) - verticalOffset;
                fm.descent = (int) 15.999999f + verticalOffset;
            }
            
            // top and bottom are set to ascent and descent so the line reserves exactly that
            // height.
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return rect.right;
    }
    
}
