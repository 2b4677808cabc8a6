/*
 * Text span that draws its characters in a fixed size and color over a rounded rectangle of the
 * given background color. getSize measures the text at the span's size and then restores the
 * paint. draw uses that width for the rectangle, then sets the paint's color and size and draws
 * the text at the baseline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private static transient ISurgeon $surgeonFlag;
    private  int backgroundColor;
    private  int textColor;
    private  int textSize;
    /**
     * 自定义背景span构造函数
     * @param backgroundColor   背景色
     * @param textColor         文本颜色
     * @param textSize          文本大小
     */
    public RoundedBackgroundSpan(int backgroundColor,int textColor,int textSize) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor       = textColor;
        this.textSize        = textSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint});
            return;
        }
        //设置paint的颜色色值。
        paint.setColor(backgroundColor);
        // The width is measured at the span's own text size.
        int width = getSize(paint, text, start, end, paint.getFontMetricsInt());
        // The rectangle runs from the baseline plus ascent, which is negative, down to half the
        // descent below the baseline, all measured at the paint's size before textSize is applied.
        // For example, y 100, ascent -30 and descent 8 give a top of 70 and a bottom of 104.
        RectF rectF = new RectF(x, y + paint.ascent(), x + width, y + paint.descent() / 2);
        canvas.drawRoundRect(rectF, (paint.descent() + y) / 2, (paint.descent() + y) / 2, paint);
        paint.setColor(textColor);
        // The paint's color and size stay changed after draw returns.
        paint.setTextSize(textSize);
        canvas.drawText(text, start, end, x, y, paint);

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this, paint, text, Integer.valueOf(start), Integer.valueOf(end), fm})).intValue();
        }
        //计算文本宽度
        float oldTextSize = paint.getTextSize();
        // The paint's previous size is put back so that measuring leaves the caller's paint
        // unchanged, and the width is truncated to an int.
        paint.setTextSize(textSize);
        int width = (int) paint.measureText(text, start, end);
        paint.setTextSize(oldTextSize);
        return width;
    }
}
