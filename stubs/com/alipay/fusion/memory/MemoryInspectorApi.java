// Stand-in for the memory inspector of the client monitoring SDK (no package registry serves it): reports no native allocations.
package com.alipay.fusion.memory;

public class MemoryInspectorApi {
    public static SoMemoryInfo[] getMemoryInfo() {
        return new SoMemoryInfo[0];
    }

    public static class SoMemoryInfo {
        public String soname;
        public long allocated;
        public long allocateCount;
        public long freed;
        public long freeCount;
        public long active;
        public long mmapSize;
        public long mmapCount;
        public long munmapSize;
        public long munmapCount;

        public long activeAllocation() {
            return allocated - freed;
        }
    }
}
