/*
 * Text span that draws its characters with a line through them by setting the paint's
 * strike-through flag, unless the $surgeonFlag dispatcher takes the call.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class StrikethroughStyle extends CharacterStyle {
   public StrikethroughStyle() {
   }

   @Override
   public void updateDrawState(TextPaint tp) {
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         $surgeonFlag.surgeon$dispatch("1", new Object[]{this, tp});
      } else {
         tp.setStrikeThruText(true);
      }
   }

   private static transient ISurgeon $surgeonFlag;
}
