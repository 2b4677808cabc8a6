/*
 * Draws an image span centred vertically on the text line, and can first force the drawable to a
 * fixed width and height.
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

public class CenteredImageSpan2 extends ImageSpan {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Minus one means no size was given, and the one-argument constructor keeps both values at
     * that.
     */
    private int width = -1;
    private int height = -1;

    public CenteredImageSpan2(Context context, final int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan2(Context context, final int resourceId, int wd, int ht) {
        super(context, resourceId);
        this.width = wd;
        this.height = ht;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
            ISurgeon surgeon = $surgeonFlag;
            // When InstrumentAPI supports the surgeon for key "1", drawing is handed to its
            // dispatch with all the arguments and the body below is skipped.
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
                return;
            }
            Drawable b = getDrawable();

            // The drawable is resized only when both sizes are positive, and its left and top
            // corner stay where they were.
            if (height > 0 && width > 0) {
                Rect rect = b.getBounds();
                int tx = rect.left;
                int ty = rect.top;
                b.setBounds(tx, ty, tx + width, ty + height);
            }

            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // Adds the line's top (y + ascent) and bottom (y + descent); for example, y 100,
            // ascent -40 and descent 10 give 170, half of that is 85, and a bounds bottom of 30
            // then gives transY 70.
            int fontHeight = fmPaint.descent + y + y + fmPaint.ascent;
            int transY = fontHeight / 2 - b.getBounds().bottom / 2;
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();

    }
}
