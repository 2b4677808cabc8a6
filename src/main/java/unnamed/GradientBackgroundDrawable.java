/*
 * Fills its bounds with a vertical linear gradient that runs from top to bottom and is clamped
 * beyond its ends. The shader is built lazily in draw and dropped whenever setColors or a bounds
 * change makes it stale, so it always matches the current colors and height. Alpha and color
 * filters change nothing unless the ISurgeon hook handles them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class GradientBackgroundDrawable extends Drawable {

  private static transient ISurgeon $surgeonFlag;
  private int[] colors;
  @Nullable
  private float[] positions;
  private Paint paint;
  private LinearGradient gradient;

  public GradientBackgroundDrawable() {
    super();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
  }

  public void setColors(int[] colors, @Nullable float[] positions) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      surgeon.surgeon$dispatch("1", new Object[]{this, colors, positions});
      return;
    }

    this.colors = colors;
    this.positions = positions;
    // Clearing the shader makes the next draw rebuild it from the new arrays, and invalidateSelf
    // requests that redraw.
    gradient = null;
    invalidateSelf();
  }

  @Override public void draw(@NonNull Canvas canvas) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      surgeon.surgeon$dispatch("2", new Object[]{this, canvas});
      return;
    }
    Rect bounds = getBounds();
    // Nothing is drawn for a height of zero or less.
    if (com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(bounds) <= 0) {
      return;
    }

    boolean validGradient;
    ISurgeon validSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(validSurgeon, "3")) {
      validGradient = (Boolean) validSurgeon.surgeon$dispatch("3", new Object[]{this});
    } else {
      // At least two colors are needed, and positions, when given, must match colors in length;
      // e.g. three colors with two offsets draws nothing.
      validGradient = colors != null
          && colors.length > 1
          && (positions == null || colors.length == positions.length);
    }
    if (!validGradient) {
      return;
    }

    if(gradient == null) {
      // The gradient runs from y 0 to the bounds height, so for bounds 100 px tall the first color
      // sits at 0 and the last at 100.
      gradient = new LinearGradient(0f,0f,0f,
          com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(bounds),
          colors,positions, Shader.TileMode.CLAMP);
      paint.setShader(gradient);
    }
    canvas.drawRect(bounds, paint);


  }

  @Override protected void onBoundsChange(@NonNull Rect bounds) {
    super.onBoundsChange(bounds);
    // The height sets the shader's end point, so the shader must be rebuilt on the next draw.
    gradient = null;
  }

  @Override public void setAlpha(int alpha) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      surgeon.surgeon$dispatch("4", new Object[]{this, alpha});
    }
  }

  @Override public void setColorFilter(@Nullable ColorFilter colorFilter) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "5")) {
      surgeon.surgeon$dispatch("5", new Object[]{this, colorFilter});
    }
  }

  @Override public int getOpacity() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "6")) {
      return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
    }
    return PixelFormat.UNKNOWN;
  }
}
