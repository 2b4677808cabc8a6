/*
 * Applies a color and a size level taken from an HtmlStyles.FontStyle to span text. mergeFrom
 * fills in values that are still unset from another style. The draw pass sets the color and scales
 * the size, while the measure pass only scales, so measured width matches drawing.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.UpdateAppearance;

import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlStyles;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 字体大小和颜色样式
 *
 */
public class ScaledTextSpan extends MetricAffectingSpan implements UpdateAppearance {
    private static transient ISurgeon $surgeonFlag;
    // 字号等级1~7对应的缩放比例
    private static final float[] SCALES = { 0.9f, 1.0f, 1.1f, 1.2f, 1.28f, 1.35f, 1.4f };
    private int color;
    private int sizeLevel;

    public ScaledTextSpan(HtmlStyles.FontStyle style) {
        this.color = style.color;
        this.sizeLevel = style.fontSize;
    }

    public void mergeFrom(HtmlStyles.FontStyle style) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, style});
            return;
        }
        // 颜色为1表示未设置
        if (this.color == 1) {
            this.color = style.color;
        }
        // Only a negative level counts as unset; a level of 0 is kept and means no scaling.
        if (this.sizeLevel < 0) {
            this.sizeLevel = style.fontSize;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ds});
            return;
        }
        if (color != 1) {
            ds.setColor(color);
        }
        if (sizeLevel > 0) {
            // Levels above the table length are clamped and written back to the field, so level 9
            // becomes 7 and scales by 1.4: a 30 px size becomes 42 px.
            if (sizeLevel > SCALES.length) {
                sizeLevel = SCALES.length;
            }
            // Level n uses SCALES[n - 1] on the paint's current size, so stacked spans multiply.
            ds.setTextSize(ds.getTextSize() * SCALES[sizeLevel - 1]);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, paint});
            return;
        }
        if (sizeLevel > 0) {
            if (sizeLevel > SCALES.length) {
                sizeLevel = SCALES.length;
            }
            paint.setTextSize(paint.getTextSize() * SCALES[sizeLevel - 1]);
        }
    }
}
