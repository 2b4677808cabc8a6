package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.spann;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

/**
 * Contanier pentru textul format "Cod"
 */
public class Code extends MetricAffectingSpan {
    
    /**
     * Actualeaza forma obiectului
     *
     * @param ds {@link TextPaint} obiect care prevede
     *           aspectul textului in {@link android.text.Spanned}.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.bgColor = 0xfff1f1f1;
        ds.setTextSize(ds.getTextSize() * .85f);
        ds.setTypeface(Typeface.MONOSPACE);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTextSize(p.getTextSize() * .85f);
        p.setTypeface(Typeface.MONOSPACE);
    }
    
}
