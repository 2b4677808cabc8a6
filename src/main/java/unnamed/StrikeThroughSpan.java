/*
 * A text span that turns on strike-through on the paint it is given. When the instrumentation hook
 * supports the call, the hook handles it instead and the paint is left untouched.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 划线
 */

public class StrikeThroughSpan extends CharacterStyle {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void updateDrawState(TextPaint ds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, ds});
            return;
        }
        ds.setStrikeThruText(true);
    }
}
