/*
 * Parses one colon-separated cgroup line into its hierarchy id, subsystem list and path, and
 * formats those fields back in the same order.
 */
package com.taobao.android.launcher.statistics.common.processes;

import java.util.Locale;

/**
 * One "id:subsystems:path" entry of a cgroup listing.
 */
public class ControlGroup {
    public final int hierarchyId;
    public final String subsystems;
    public final String path;

    /**
     * For example, "3:cpu:/bg" gives 3, "cpu" and "/bg". A non-integer first field throws
     * NumberFormatException, and fewer than three fields throw IndexOutOfBoundsException.
     */
    protected ControlGroup(String entry) throws NumberFormatException, IndexOutOfBoundsException {
        String[] parts = entry.split(":");
        hierarchyId = Integer.parseInt(parts[0]);
        subsystems = parts[1];
        path = parts[2];
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH,"%d:%s:%s", hierarchyId, subsystems, path);
    }

}
