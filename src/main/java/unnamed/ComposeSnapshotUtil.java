/*
 * Forwards a three-record merge request under a SnapshotMutationPolicy to mergeRecords, which
 * ignores every argument and returns null.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

import org.jetbrains.annotations.Nullable;

public final class ComposeSnapshotUtil {
    public static Object mergeRecordsDelegate(SnapshotMutationPolicy snapshotMutationPolicy, Object obj, Object obj2, Object obj3) {
        // The delegate adds nothing, so its result is null for any input.
        return mergeRecords(snapshotMutationPolicy, obj, obj2, obj3);
    }

    @Nullable
    public static Object mergeRecords(SnapshotMutationPolicy snapshotMutationPolicy, Object obj, Object obj2, Object obj3) {
        return null;
    }
}
