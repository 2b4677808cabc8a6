// Stand-in for the performance-monitoring (APM) SDK (no package registry serves it): no heap dump, leak analysis, memory-map upload or runnable analysis runs here; reports are dropped.
package com.alipay.android.phone.mobilesdk.apm.resource.diagnos;

import java.util.ArrayList;
import java.util.List;

/** Reads the lines of /proc/<pid>/maps: each mapping's size and the file it maps. */
public class MapsParser {

    public static class MapEntry {
        public final String name;
        public final long sizeKB;

        public MapEntry(String name, long sizeKB) {
            this.name = name;
            this.sizeKB = sizeKB;
        }
    }

    public List<MapEntry> parseMaps(String maps) {
        List<MapEntry> entries = new ArrayList<>();
        if (maps == null) {
            return entries;
        }
        for (String line : maps.split("\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length < 5 || parts[0].indexOf('-') < 0) {
                continue;
            }
            try {
                String[] range = parts[0].split("-");
                long size = (Long.parseUnsignedLong(range[1], 16) - Long.parseUnsignedLong(range[0], 16)) / 1024;
                entries.add(new MapEntry(parts.length > 5 ? parts[5] : "[anon]", size));
            } catch (RuntimeException ignored) {
                // a line that is not a mapping
            }
        }
        return entries;
    }
}
