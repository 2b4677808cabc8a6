/*
 * A Lazy that never holds a value: getValue returns null and isInitialized stays false.
 */
package unnamed;

import kotlin.Lazy;

import org.jetbrains.annotations.Nullable;

public final class EmptyLazy3 implements Lazy {
   @Override
   @Nullable
   public Object getValue() {
      return null;
   }

   @Override
   public boolean isInitialized() {
      return false;
   }
}
