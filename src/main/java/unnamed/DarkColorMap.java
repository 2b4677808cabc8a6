/*
 * Holds a fixed lookup from eight colour values to replacement colours, built once in the static
 * initializer. getColorMap returns it unless the surgeon dispatch for id "1" supplies a map
 * instead.
 */
package unnamed;

import android.graphics.Color;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class DarkColorMap {
   private static transient ISurgeon $surgeonFlag;
   @NotNull
   private static final Map<Integer, Integer> colorMap;

   @NotNull
   public static final Map<Integer, Integer> getColorMap() {
      ISurgeon surgeon = $surgeonFlag;
      return InstrumentAPI.support(surgeon, "1") ? (Map)surgeon.surgeon$dispatch("1", new Object[0]) : colorMap;
   }

   static {
      // LinkedHashMap keeps the eight pairs in the order they are put here. Keys are the opaque
      // ARGB ints from Color.parseColor, so a colour matches only with full alpha and the exact
      // same RGB.
      Map<Integer, Integer> map = new LinkedHashMap<>();
      map.put(Color.parseColor("#a12f51"), Color.parseColor("#ff4886"));
      map.put(Color.parseColor("#84660c"), Color.parseColor("#e9c14d"));
      map.put(Color.parseColor("#237041"), Color.parseColor("#27c478"));
      map.put(Color.parseColor("#2b709d"), Color.parseColor("#67bbef"));
      map.put(Color.parseColor("#474896"), Color.parseColor("#8283fc"));
      map.put(Color.parseColor("#5b4080"), Color.parseColor("#a377c0"));
      map.put(Color.parseColor("#383a65"), Color.parseColor("#6e82ab"));
      map.put(Color.parseColor("#2e333e"), Color.parseColor("#aaaeb2"));
      colorMap = map;
   }
}
