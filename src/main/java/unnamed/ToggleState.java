/*
 * Holds an immutable pair of enabled and visible flags, set once in the constructor. Each getter
 * returns its flag unless InstrumentAPI reports a $surgeonFlag handler for its key; in that case
 * the handler's Boolean result is unboxed and returned instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ToggleState {
   private static transient ISurgeon $surgeonFlag;
   private final boolean enabled;
   private final boolean visible;

   public ToggleState(boolean enabled, boolean visible) {
      this.enabled = enabled;
      this.visible = visible;
   }

   public final boolean isEnabled() {
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         return (Boolean)$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
      } else {
         return this.enabled;
      }
   }

   public final boolean isVisible() {
      if (InstrumentAPI.support($surgeonFlag, "2")) {
         return (Boolean)$surgeonFlag.surgeon$dispatch("2", new Object[]{this});
      } else {
         return this.visible;
      }
   }
}
