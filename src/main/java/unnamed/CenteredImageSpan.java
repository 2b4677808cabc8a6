/*
 * Draws an image span that sits vertically centred against its line of text. getSize reports the
 * drawable's width and, when it is given font metrics, rewrites them around the drawable's height;
 * draw shifts the canvas before it paints. Both methods first hand off to a runtime patch hook
 * when that hook supports the method's key.
 */
package unnamed;

import android.text.style.ImageSpan;

/**
 * 支持居中对齐文字的{@link ImageSpan}
 * getSize需要设置第五个参数fm的值
 */
public class CenteredImageSpan extends android.text.style.ImageSpan {
  private static transient com.alibaba.surgeon.bridge.ISurgeon $surgeonFlag;

  public CenteredImageSpan(android.graphics.drawable.Drawable drawable) {
    super(drawable);
  }

  @java.lang.Override
  public void draw(@androidx.annotation.NonNull android.graphics.Canvas canvas, java.lang.CharSequence text, int start, int end, float x, int top, int y, int bottom, @androidx.annotation.NonNull android.graphics.Paint paint) {
    com.alibaba.surgeon.bridge.ISurgeon surgeon = $surgeonFlag;
    // When an installed hook supports key "2", it receives every argument and the default drawing
    // below is skipped.
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeon, "2")) {
      surgeon.surgeon$dispatch("2", new java.lang.Object[]{ this, canvas, text, start, end, x, top, y, bottom, paint });
      return;
    }
    android.graphics.drawable.Drawable drawable = this.getDrawable();
    canvas.save();
    // The vertical offset comes from OffsetMath.centerOffset, called with the line height, the
    // drawable's bottom bound, 2 and top. save and restore keep this translation from affecting
    // later drawing on the canvas.
    canvas.translate(x, unnamed.OffsetMath.centerOffset(bottom - top, drawable.getBounds().bottom, 2, top));
    drawable.draw(canvas);
    canvas.restore();
  }

  @java.lang.Override
  public int getSize(@androidx.annotation.NonNull android.graphics.Paint paint, java.lang.CharSequence charSequence, int start, int end, @androidx.annotation.Nullable android.graphics.Paint.FontMetricsInt fm) {
    com.alibaba.surgeon.bridge.ISurgeon surgeon = $surgeonFlag;
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeon, "1")) {
      return (Integer)surgeon.surgeon$dispatch("1", new java.lang.Object[]{ this, paint, charSequence, Integer.valueOf(start), Integer.valueOf(end), fm });
    }
    android.graphics.drawable.Drawable d = this.getDrawable();
    android.graphics.Rect rect = d.getBounds();
    if (fm != null) {
        android.graphics.Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fmHeight = fmPaint.bottom - fmPaint.top;
        int drHeight = rect.bottom - rect.top;
        // Example: a 40-pixel drawable with a 32-pixel font height gives top = 20 - 8 = 12 and
        // bottom = 20 + 8 = 28. So ascent and top become -28, and descent and bottom become 12.
        int top = drHeight / 2 - fmHeight / 4;
        int bottom = drHeight / 2 + fmHeight / 4;
        fm.ascent = -bottom;
        fm.top = -bottom;
        fm.bottom = top;
        fm.descent = top;
    }
    // The right edge of the drawable bounds is returned as the span's advance width, whether or
    // not fm was supplied.
    return rect.right;
  }
}
