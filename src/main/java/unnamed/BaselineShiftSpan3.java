/*
 * Raises text by half the font ascent, both when drawing and when measuring. When the $surgeonFlag
 * hook accepts a method's key, the call is handed to that hook and nothing else runs.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class BaselineShiftSpan3 extends MetricAffectingSpan {
    private static transient ISurgeon $surgeonFlag;

    public BaselineShiftSpan3() {
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, paint});
            return;
        }
        // ascent() is negative, so this adds a negative shift that lifts the baseline. For
        // example, an ascent of -21 gives -10.5, which the cast truncates to -10.
        paint.baselineShift += (int) (paint.ascent() / 2.0f);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, paint});
            return;
        }
        paint.baselineShift += (int) (paint.ascent() / 2.0f);
    }
}
