/*
 * Both methods take a mutation policy and three values and return null; the first only forwards
 * its arguments to the second.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

import org.jetbrains.annotations.Nullable;

public final class SnapshotMergeUtil {
    public static Object mergeSnapshotValueOrNull(SnapshotMutationPolicy snapshotMutationPolicy, Object obj, Object obj2, Object obj3) {
        return mergeSnapshotValue(snapshotMutationPolicy, obj, obj2, obj3);
    }

    @Nullable
    public static Object mergeSnapshotValue(SnapshotMutationPolicy snapshotMutationPolicy, Object obj, Object obj2, Object obj3) {
        return null;
    }
}
