package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.spann;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Acest obiect reaplica un stil din Heading, folosit pentru textul de tip bold
 */
public class Bold extends MetricAffectingSpan {
    
    /**
     * Actualizeaza aspectul textului pentru a corespunde cerintelor
     * textului.
     *
     * @param ds Textul care trebuie actualizat
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        Heading.applyStyle(ds, Typeface.BOLD);
    }
    
    /**
     * Actualizeaza aspectul textului pentru a corespunde cerintelor
     * textului.
     *
     * @param ds Textul care trebuie actualizat
     */
    @Override
    public void updateMeasureState(TextPaint ds) {
        Heading.applyStyle(ds, Typeface.BOLD);
    }
}
