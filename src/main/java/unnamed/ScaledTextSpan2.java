/*
 * Applies a text style to a span: a color and a background when they are not 1, and a text size
 * scaled by a factor that sizeLevel picks. Measuring and drawing scale the size the same way, but
 * color and background are applied only when drawing. mergeStyle and both update methods first
 * hand the call to the static hook when it supports their id.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.UpdateAppearance;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.style.TextStyle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ScaledTextSpan2 extends MetricAffectingSpan implements UpdateAppearance {
    private static transient ISurgeon $surgeonFlag;

    /**
     * sizeLevel 1 selects the first factor, so level n scales by SCALE_FACTORS[n - 1]; for
     * example, level 3 turns a 20-pixel size into 22.
     */
    private final static float[] SCALE_FACTORS = new float[]{0.9f, 1.0f, 1.1f, 1.2f, 1.28f, 1.35f, 1.4f};
    private int color;
    private int backgroundColor;
    private int sizeLevel;

    public ScaledTextSpan2(TextStyle textStyle) {
        this.color = textStyle.color;
        this.sizeLevel = textStyle.sizeLevel;
        this.backgroundColor = 1;
    }

    public void mergeStyle(TextStyle textStyle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, textStyle});
            return;
        }
        // The span's own values win; a color of 1 or a negative sizeLevel takes the merged style's
        // value instead, so a sizeLevel of 0 is kept even though it causes no scaling.
        this.color = this.color != 1 ? this.color : textStyle.color;
        this.sizeLevel = this.sizeLevel >= 0 ? this.sizeLevel : textStyle.sizeLevel;
        this.backgroundColor = this.backgroundColor != 1 ? this.backgroundColor : 1;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, textPaint});
            return;
        }
        if (this.color != 1) {
            textPaint.setColor(this.color);
        }
        if (this.backgroundColor != 1) {
            textPaint.bgColor = this.backgroundColor;
        }
        if (this.sizeLevel > 0) {
            // Levels above 7 are clamped, and the field itself is rewritten, so a level of 9
            // scales by 1.4 from then on.
            if (this.sizeLevel > SCALE_FACTORS.length) {
                this.sizeLevel = SCALE_FACTORS.length;
            }
            textPaint.setTextSize(textPaint.getTextSize() * SCALE_FACTORS[this.sizeLevel - 1]);
        }
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, textPaint});
            return;
        }
        if (this.sizeLevel > 0) {
            if (this.sizeLevel > SCALE_FACTORS.length) {
                this.sizeLevel = SCALE_FACTORS.length;
            }
            textPaint.setTextSize(textPaint.getTextSize() * SCALE_FACTORS[this.sizeLevel - 1]);
        }
    }
}
