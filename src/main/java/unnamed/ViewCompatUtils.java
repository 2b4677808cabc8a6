package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Helpers for colors and {@link android.view.View} animation posting.
 */
public class ViewCompatUtils {
  private static transient ISurgeon $surgeonFlag;

  /**
   * @return An integer representation of the green component of the pixel.
   */
  public static int getGreenComponent(int color) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      return (Integer) surgeon.surgeon$dispatch("3", new Object[]{color});
    }
    // Hook id "5" is checked after "3", and the mask runs only when both decline. 0xFF123456 gives
    // 0x34, which is 52.
    ISurgeon surgeon1 = $surgeonFlag;
    return InstrumentAPI.support(surgeon1, "5")
        ? ((Integer) surgeon1.surgeon$dispatch("5", new Object[]{Integer.valueOf(color)})).intValue()
        : (color & 0x0000FF00) >> 8;
  }

  /**
   * Calls {@link View#postOnAnimation(Runnable)}.
   *
   * @param view the view to call postOnAnimation on
   * @param action the Runnable to call
   */
  public static void postOnAnimationCompat(View view, Runnable action) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      surgeon.surgeon$dispatch("1", new Object[]{view, action});
      return;
    }
    // Likewise, id "2" is checked after "1" before View.postOnAnimation is called directly.
    ISurgeon surgeon1 = $surgeonFlag;
    if (InstrumentAPI.support(surgeon1, "2")) {
      surgeon1.surgeon$dispatch("2", new Object[]{view, action});
    } else {
      view.postOnAnimation(action);
    }
  }
}
