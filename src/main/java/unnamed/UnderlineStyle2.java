/*
 * Character span that only underlines its text: updateDrawState turns on the paint's underline
 * flag unless a patch on slot 1 takes the call.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class UnderlineStyle2 extends CharacterStyle {
    private static transient ISurgeon $surgeonFlag;

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, textPaint});
        } else {
            textPaint.setUnderlineText(true);
        }
    }
}
