package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.spann;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * ceea ce scrie cu underline apare
 */
public class UnderLine extends CharacterStyle {
    
    /**
     * Actualeaza forma obiectului
     *
     * @param ds {@link TextPaint} obiect care prevede
     *           aspectul textului în {@link android.text.Spanned}.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
    }
    
}
