/*
 * Fills in default arguments for a Compose FontFamily.Resolver font lookup and returns the
 * resolver's State.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

public final class FontResolverKt {

   public static State resolveFont$default(FontFamily.Resolver resolver, FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, int mask, Object handler) {
      // A non-null handler is always rejected with an exception.
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resolve-DPcqOEQ");
      } else {
         // Each set bit in mask replaces one argument with its default: 1 sets the family to null,
         // 2 sets normal weight, 4 sets normal style and 8 sets all synthesis. For example, mask 6
         // keeps the given family and synthesis but uses normal weight and style.
         if ((mask & 1) != 0) {
            fontFamily = (FontFamily)null;
         }

         if ((mask & 2) != 0) {
            fontWeight = FontWeight.Companion.getNormal();
         }

         if ((mask & 4) != 0) {
            fontStyle = FontStyle.Companion.getNormal___LCdwA();
         }

         if ((mask & 8) != 0) {
            fontSynthesis = FontSynthesis.Companion.getAll_GVVA2EU();
         }

         return resolver.resolve_DPcqOEQ(fontFamily, fontWeight, fontStyle, fontSynthesis);
      }
   }
}
