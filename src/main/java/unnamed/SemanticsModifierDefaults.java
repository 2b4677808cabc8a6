/*
 * Static helpers that give a SemanticsModifier default behavior by forwarding each operation, with
 * the modifier as receiver, to ModifierElementKt or ModifierMerger.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SemanticsModifierDefaults {
    public static boolean anyChildSatisfies(SemanticsModifier $this, Function1 predicate) {
        return ModifierElementKt.anyMatch($this, predicate);
    }
    public static boolean allChildrenSatisfy(SemanticsModifier $this, Function1 predicate) {
        return ModifierElementKt.allMatch($this, predicate);
    }
    public static Object foldChildren(SemanticsModifier $this, Object initial, Function2 operation) {
        // foldChildren forwards to foldIn and foldChildrenReverse forwards to foldOut, each
        // starting from the given initial value.
        return ModifierElementKt.foldIn($this, initial, operation);
    }
    public static Object foldChildrenReverse(SemanticsModifier $this, Object initial, Function2 operation) {
        return ModifierElementKt.foldOut($this, initial, operation);
    }
    public static int getSemanticsIndex(SemanticsModifier $this) {
        // Always -1, because noIndex returns -1 for every modifier.
        return noIndex($this);
    }
    public static Modifier combineWith(SemanticsModifier $this, Modifier other) {
        // Passes this modifier first and other second to ModifierMerger.merge.
        return ModifierMerger.merge($this, other);
    }
    public static int noIndex(SemanticsModifier $this) {
        return -1;
    }
}
