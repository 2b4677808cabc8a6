/*
 * Counts a Compose preview parameter provider's values by walking its whole sequence with
 * SequencesKt.count; getCount simply delegates to count.
 */
package unnamed;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import java.io.IOException;

import kotlin.sequences.SequencesKt;

public final class PreviewParameterCountKt {
   public static final int count(PreviewParameterProvider provider) throws IOException {
      return SequencesKt.count(provider.getValues());
   }

   public static final int getCount(PreviewParameterProvider provider) throws IOException {
      return count(provider);
   }
}
