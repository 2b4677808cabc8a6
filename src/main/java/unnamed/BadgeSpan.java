/*
 * Renders the covered text as a badge, drawn in a smaller monospace face over a white rounded
 * rectangle. Each of the two callbacks first offers the call to the static ISurgeon dispatcher
 * under its own id, and skips its own body when the dispatcher accepts it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.LineBackgroundSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class BadgeSpan extends CharacterStyle
            implements LineBackgroundSpan {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void updateDrawState(TextPaint paint) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, paint});
                return;
            }
            // The current size is scaled rather than replaced, so the badge stays in proportion to
            // the surrounding text: a 20px paint becomes 17px.
            paint.setTextSize(paint.getTextSize() * 0.85F);
            paint.setTypeface(Typeface.MONOSPACE);
        }


        @Override
        public void drawBackground(Canvas c, Paint p, int left,
                                   int right, int top, int baseline, int bottom,
                                   CharSequence text, int start,
                                   int end, int lnum) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2",
                        new Object[]{this, c, p, left, right, top, baseline, bottom, text, start, end, lnum});
                return;
            }
            // The Paint's color is saved and restored after the fill, so the Paint goes back
            // unchanged; without the restore, later drawing with the same Paint would come out
            // white.
            int paintColor = p.getColor();
            // 0xFFFFFFFF: opaque white
            p.setColor(0xFFFFFFFF);
            // The rectangle covers the whole line box given by the layout (left..right,
            // top..bottom), not just the characters from start to end. The corners use a radius of
            // 4 on both axes, and the fill uses whatever style the Paint already has.
            RectF rect = new RectF(left, top, right, bottom);
            c.drawRoundRect(rect, 4, 4, p);
            p.setColor(paintColor);
        }
    }
