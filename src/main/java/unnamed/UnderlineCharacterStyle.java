/*
 * A CharacterStyle span that turns on underline in the TextPaint whenever the text is drawn,
 * leaving color and every other paint setting as they are.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class UnderlineCharacterStyle extends CharacterStyle {

    private static transient ISurgeon $surgeonFlag;

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, textPaint});
        } else {
            textPaint.setUnderlineText(true);
        }
    }
}
