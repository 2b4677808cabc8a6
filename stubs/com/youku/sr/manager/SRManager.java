// Stand-in for the video SDK's super-resolution manager (com.youku.sr.manager): no super-resolution, so nothing is ever degraded.
package com.youku.sr.manager;

public class SRManager {
    private static final SRManager INSTANCE = new SRManager();

    public static SRManager getInstance() {
        return INSTANCE;
    }

    public int updateSRbyVpmInfo(int freeMemoryPercent, int warningTimes, int capacity, int charging) {
        return 0;
    }
}
