/*
 * Image span that draws its drawable centred vertically on the text line, after resizing it first
 * if an override size is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CenteredImageSpan3 extends ImageSpan {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Override size. Draw resizes only when both values are above zero, so -1 keeps the drawable's
     * own bounds.
     */
    private int overrideWidth = -1;
    private int overrideHeight = -1;

    public CenteredImageSpan3(Context context, int drawableRes) {
        super(context, drawableRes);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
            return;
        }
        Drawable drawable = getDrawable();
        // The top-left corner of the bounds stays where it is, and only the width and height
        // change.
        if (overrideHeight > 0 && overrideWidth > 0) {
            Rect bounds = drawable.getBounds();
            int left = bounds.left;
            int _top = bounds.top;
            drawable.setBounds(left, _top, overrideWidth + left, overrideHeight + _top);
        }
        // The line's middle is y plus (ascent + descent)/2, where ascent is negative. Subtracting
        // half of bounds.bottom, which is the height when top is 0, centres the image. For
        // example, y 100, ascent -40, descent 10 and bottom 30 give 85 - 15 = 70.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // centre the drawable vertically on the text line
        int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
