package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.spann;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Font pentru textul italic
 */
public class Italic extends MetricAffectingSpan {
    
    
    /**
     * Actualizeaza aspectul textului pentru a corespunde cerintelor
     * textului.
     *
     * @param ds Textul care trebuie actualizat
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        Heading.applyStyle(ds, Typeface.ITALIC);
    }
    
    /**
     * Actualizeaza aspectul textului pentru a corespunde cerintelor
     * textului.
     *
     * @param ds Textul care trebuie actualizat
     */
    @Override
    public void updateMeasureState(TextPaint ds) {
        Heading.applyStyle(ds, Typeface.ITALIC);
    }
}
