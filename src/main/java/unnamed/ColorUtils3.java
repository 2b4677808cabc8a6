/*
 * Replaces the alpha of a packed ARGB color with a 0–1 fraction scaled to 0–255, unless a patch
 * handler takes the call.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.FloatRange;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ColorUtils3 {
  private static transient ISurgeon $surgeonFlag;

  public static int withAlpha(@FloatRange(from = 0.0d, to = 1.0d) float alpha, int color) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      return (Integer) surgeon.surgeon$dispatch("2", new Object[]{alpha, color});
    }
    // The masks keep red, green and blue and drop the old alpha; alpha 0.5 gives round(127.5) =
    // 128.
    return Color.argb(Math.round(alpha * 255.0f), (16711680 & color) >> 16, ((65280 & color) >> 8), color & 255);
  }
}
