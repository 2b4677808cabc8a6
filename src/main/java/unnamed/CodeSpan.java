/*
 * Styles a text run as code. updateDrawState shrinks the text to 85% of its current size (20px
 * becomes 17px) and sets the monospace typeface. drawBackground fills a white rounded rectangle
 * behind each line the span touches. Each method first offers the call to the surgeon dispatch and
 * runs its own body only when that id is not supported.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.LineBackgroundSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CodeSpan extends CharacterStyle implements LineBackgroundSpan {
   private static transient ISurgeon $surgeonFlag;

   @Override
   public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, canvas, paint, left, right, top, baseline, bottom, text, start, end, lineNumber});
      } else {
         // The paint is shared with the text drawing, so its colour is saved here and restored
         // after the fill.
         int color = paint.getColor();
         paint.setColor(Color.WHITE);
         // The rectangle covers the line from left/top to right/bottom, with corner radii of 4.
         canvas.drawRoundRect(new RectF((float)left, (float)top, (float)right, (float)bottom), 4.0F, 4.0F, paint);
         paint.setColor(color);
      }
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, paint});
      } else {
         paint.setTextSize(paint.getTextSize() * 0.85F);
         paint.setTypeface(Typeface.MONOSPACE);
      }
   }
}
