package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.spann;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LineBackgroundSpan;
import android.text.style.LineHeightSpan;
import android.text.style.MetricAffectingSpan;

/**
 * Un obiect ce formateaza textul conform culorii, marimii, si schimbarii
 * de linie pentru un element de tip "Titlu"
 */
public class Heading extends MetricAffectingSpan
        implements LineBackgroundSpan, LineHeightSpan {
    /**
     * Factor de scalare pentru fecare titlu , de la 1 pana la 6
     */
    private static final float[] scales = {
            1.40f,
            1.30f,
            1.20f,
            1.10f,
            1.00f,
            0.90f,
    };
    /**
     * Culoarea pentru ficare text al titlului, de la 1 pana la 6
     */
    private static final int[] colors = {
            0xff333333,
            0xff333333,
            0xff333333,
            0xff333333,
            0xff333333,
            0xff777777
    };
    /**
     * Nivelul pentru textul de tip "Titlu", L -ul trebuie sa fie intre 1 si 6
     */
    private int level;
    
    /**
     * Constructor
     *
     * @param level Nivelul pentru titlu, de la 1 pana la 6
     */
    public Heading(int level) {
        this.level = level;
    }
    
    /**
     * Aplica stilul cerut pe paint; ce nu suporta fontul este simulat
     * (bold fals, inclinare).
     */
    public static void applyStyle(Paint ds, int needStyle) {
        Typeface oldStyle = null;
        if (ds != null) {
            oldStyle = ds.getTypeface();
        }
        int oldStyleFlags = (oldStyle != null ? oldStyle.getStyle() : 0);
        int newStyle = needStyle | oldStyleFlags;
        Typeface tf;
        if (oldStyle == null)
            tf = Typeface.defaultFromStyle(newStyle);
        else
            tf = Typeface.create(oldStyle, newStyle);
        
        // These are the flags the chosen typeface cannot provide. Example: bold requested on a
        // font without a bold face gives fake == BOLD, so fake bold is used.
        int fake = newStyle & ~tf.getStyle();
        
        if ((fake & Typeface.BOLD) != 0)
            ds.setFakeBoldText(true);
        
        if ((fake & Typeface.ITALIC) != 0)
            ds.setTextSkewX(-0.25f);
        
        ds.setTypeface(tf);
    }
    
    /**
     * Schimba înaltimea pentru stiluol curent
     *
     * @see android.text.style.LineHeightSpan
     */
    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv,
                             int lineHeight, Paint.FontMetricsInt fm) {
        float scale;
        scale = .89285714f;
        
        fm.top = (int) (fm.top * scale);
        fm.ascent = (int) (fm.ascent * scale);
        fm.descent = (int) (fm.descent * scale);
        fm.bottom = (int) (fm.bottom * scale);
    }
    
    /**
     * This is a bit messy to figure out actually where the heading ends to draw
     * or don't draw the line under it.
     *
     * @see android.text.style.LineBackgroundSpan for handling of lines
     * background
     */
    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top,
                               int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        
        if (level <= 2 && ((Spanned) text).getSpanEnd(this) == end - 1) {
            // The paint is shared with other drawing, so its colour and stroke width are restored
            // afterwards.
            int col = p.getColor();
            float strk = p.getStrokeWidth();
            p.setColor(0xffeeeeee);
            p.setStrokeWidth(2.857143f);
            // The rule sits 20px below the baseline.
            c.drawLine(left, baseline + 20, right, baseline + 20, p);
            p.setColor(col);
            p.setStrokeWidth(strk);
        }
    }
    
    /**
     * Scaleaza si actualizeaza aspectul textului pentru a corespunde cerintelor
     * textului.
     *
     * @param ds Textul care trebuie actualizat
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextSize(ds.getTextSize() * scales[level - 1]);
        ds.setColor(colors[level - 1]);
        applyStyle(ds, Typeface.BOLD);
    }
    
    /**
     * Se aplica scalari si actualizeaza aspectul textului
     *
     * @param ds paintul textului nostru.
     */
    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setTextSize(ds.getTextSize() * scales[level - 1]);
        ds.setColor(colors[level - 1]);
        applyStyle(ds, Typeface.BOLD);
    }
}
