/*
 * Raises text as a superscript by shifting its baseline up by half the paint's ascent, both when
 * drawing and when measuring.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.spann;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Ridica textul deasupra liniei de baza (exponent).
 */
public class Super extends MetricAffectingSpan {
    
    @Override
    public void updateDrawState(TextPaint tp) {
        
        // ascent() is negative, so adding half of it moves the baseline up. An ascent of -20
        // shifts it by -10.
        tp.baselineShift += (int) (tp.ascent() / 2);
    }
    
    @Override
    public void updateMeasureState(TextPaint tp) {
        
        tp.baselineShift += (int) (tp.ascent() / 2);
    }
    
}
