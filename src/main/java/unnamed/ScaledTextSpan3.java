/*
 * Applies HeadingSpan.applyTypefaceStyle with 2 when text is measured and when it is drawn, so
 * layout and drawing agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class ScaledTextSpan3 extends MetricAffectingSpan {

    @Override
    public void updateMeasureState(TextPaint p) {
        HeadingSpan.applyTypefaceStyle(p,2);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        HeadingSpan.applyTypefaceStyle(tp,2);
    }
}
