/*
 * Records when each stage of one call happens: the constructor stamps the start, and the on...
 * callbacks stamp the network send end, the parse and cache-parse bounds, the cache return and the
 * end, or store the cache hit type and a network stat object. onStatSum derives the totals from
 * these stamps, so it must run after onEnd. toString then reports them.
 */
package mtopsdk.mtop.util;

/** Times of the stages of one mtop call, in milliseconds since boot of the clock used. */
public class MtopStatistics {
    public long startTime;
    public long netSendEndTime;
    public long parseStartTime;
    public long parseEndTime;
    public long cacheParseStartTime;
    public long cacheParseEndTime;
    public long cacheReturnTime;
    public long endTime;
    public long totalTime;
    public long netTotalTime;
    public int cacheHitType;
    public Object netStat;

    public MtopStatistics() {
        startTime = now();
    }

    private static long now() {
        // Dividing nanoTime by a million gives whole milliseconds from an arbitrary origin, so
        // only the difference between two stamps means anything.
        return System.nanoTime() / 1000000L;
    }

    public void onNetSendEnd() {
        netSendEndTime = now();
    }

    public void onNetStat(Object netStat) {
        this.netStat = netStat;
    }

    public void onParseResponseDataStart() {
        parseStartTime = now();
    }

    public void onParseResponseDataEnd() {
        parseEndTime = now();
    }

    public void onCacheHitType(int type) {
        cacheHitType = type;
    }

    public void onParseCacheDataStart() {
        cacheParseStartTime = now();
    }

    public void onParseCacheDataEnd() {
        cacheParseEndTime = now();
    }

    public void onCacheReturn() {
        cacheReturnTime = now();
    }

    public void onEnd() {
        endTime = now();
    }

    /** Sums the stages: the whole call and the part spent on the network. */
    public void onStatSum() {
        // If onEnd has not run, endTime is still 0 and this comes out negative.
        totalTime = endTime - startTime;
        // A zero stamp means onNetSendEnd never ran, so the network time is 0 rather than
        // negative; for example, start 1000 and send end 1250 give 250.
        netTotalTime = netSendEndTime > 0 ? netSendEndTime - startTime : 0;
    }

    @Override
    public String toString() {
        // parseTime is computed here rather than stored, and it is 0 when neither parse stamp was
        // set.
        return "MtopStatistics [totalTime=" + totalTime + ", netTotalTime=" + netTotalTime + ", cacheHitType="
                + cacheHitType + ", parseTime=" + (parseEndTime - parseStartTime) + ", netStat=" + netStat + "]";
    }
}
