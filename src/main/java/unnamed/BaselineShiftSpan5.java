/*
 * Shifts the spanned text down by half the paint's ascent, the same shift the platform subscript
 * span applies. The shift is applied both when the text is drawn and when it is measured, so
 * layout height and drawing agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 字符上下对齐span
 * @see android.text.style.SubscriptSpan 下标
 * @see android.text.style.SuperscriptSpan 上标
 */
public class BaselineShiftSpan5 extends MetricAffectingSpan{
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void updateDrawState(TextPaint tp) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI accepts id "1", the call is forwarded to the dispatcher with this
        // span and the paint, and the local shift is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, tp});
            return;
        }
        // ascent() is negative, so subtracting half of it raises baselineShift and moves glyphs
        // down. For example, an ascent of -21 gives -10.5, which the int cast truncates to -10,
        // adding 10.
        tp.baselineShift -= (int) (tp.ascent() / 2);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, tp});
            return;
        }
        // Must stay identical to the draw-time shift, or measured bounds would not match the drawn
        // text.
        tp.baselineShift -= (int) (tp.ascent() / 2);
    }
}
