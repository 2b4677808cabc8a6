/*
 * Raises span text by half the font's ascent in both the draw pass and the measure pass, so layout
 * matches drawing; each pass first lets the surgeon dispatcher take the call.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 对文字进行居中偏移
 */
public class BaselineShiftSpan2 extends MetricAffectingSpan {
    private static transient ISurgeon $surgeonFlag;

    public BaselineShiftSpan2() {
        super();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, ds});
            return;
        }
        // ascent() is negative, so adding half of it moves the baseline up: an ascent of -21 gives
        // -10.5, which the int cast truncates to -10.
        ds.baselineShift += (int) (ds.ascent()/2);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, paint});
            return;
        }
        paint.baselineShift += (int) (paint.ascent()/2);
    }
}
