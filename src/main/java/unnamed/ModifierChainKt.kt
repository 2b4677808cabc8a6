/*
 * Chains two modifiers: a.thenCombined(Modifier) returns a itself, and any other right side
 * becomes CombinedModifier(a, b).
 */
package unnamed

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

public infix fun Modifier.thenCombined(other: Modifier): Modifier = if (other === Modifier.Companion) this else CombinedModifier(this, other)

/**
 * Only the right side is compared with the empty Modifier, so an empty left side is still wrapped.
 */
public fun combineModifiers(modifier: Modifier, other: Modifier): Modifier = modifier.thenCombined(other)
