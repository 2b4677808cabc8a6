/*
 * Empty final class that carries Compose's inferred-stability annotation with parameters set to 0.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 0
)
public final class ComposeStabilityMarker {
}
