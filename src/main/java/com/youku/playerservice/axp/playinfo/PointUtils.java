/*
 * Converts positions and durations between a timeline that includes cut-in ads and one with the
 * ads removed, using the ad points from UpsInfo. The conversions prefer getCutAdPointListFromCore
 * and fall back to getCutAdPoints when that list is null or empty. A null UpsInfo or an empty ad
 * list returns the input unchanged. The loops that stop early assume the points are sorted by
 * ascending start.
 */
package com.youku.playerservice.axp.playinfo;

import java.util.List;

public class PointUtils {

    /**
     * 获取去掉广告后position的位置
     *
     * @param froPosition 含广告的位置
     */
    public static int getRealPositionWithoutAd(int froPosition, final UpsInfo upsInfo) {
        int curDuration = 0;
        List<Point> flowAd = null;
        if (upsInfo != null) {
            flowAd = upsInfo.getCutAdPointListFromCore();
            if (flowAd == null || flowAd.size() == 0) {
                flowAd = upsInfo.getCutAdPoints();
            }
            if (flowAd != null && flowAd.size() > 0) {
                for (Point flow : flowAd) {
                    if (flow == null) {
                        continue;
                    }
                    double f = froPosition;
                    double s = flow.start;
                    double f1 = s + flow.al;
                    // An ad that ends before the position is subtracted in full. For example, with
                    // ads (start 100, length 30) and (300, 20), position 350 subtracts 50 and
                    // returns 300.
                    if (f > f1) {
                        curDuration += flow.al;
                    } else if (f >= s && f <= f1) {
                        // 位置落在广告内时，移到广告开始处
                        froPosition = (int) s;
                    } else {
                        // The first ad that starts after the position ends the scan. Position 110
                        // snaps to 100 inside the first ad, then breaks on the second ad, so the
                        // result is 100.
                        break;
                    }
                }
            }
        }
        curDuration = froPosition - curDuration;
        return curDuration;
    }

    /**
     * 获取去掉所有广告后的时长
     *
     * @param froPosition 含广告的时长
     */
    public static int getDurationWithoutAd(final int froPosition, final UpsInfo upsInfo) {
        int curDuration = 0;
        List<Point> flowAd = null;
        if (upsInfo != null) {
            flowAd = upsInfo.getCutAdPointListFromCore();
            if (flowAd == null || flowAd.size() == 0) {
                flowAd = upsInfo.getCutAdPoints();
            }
            if (flowAd != null && flowAd.size() > 0) {
                for (Point flow : flowAd) {
                    // Every ad length is subtracted, whatever its start.
                    curDuration += flow.al;
                }
            }
        }
        curDuration = froPosition - curDuration;
        return curDuration;
    }
    
    /**
     * Inverse of getRealPositionWithoutAd. Each ad is compared against the running position, which
     * has already been shifted by the earlier ads.
     */
    public static int getFullPositionWithAd(final int froPosition, final UpsInfo upsInfo) {
        int curDuration = froPosition;
        List<Point> flowAd = null;
        if (upsInfo != null) {
            flowAd = upsInfo.getCutAdPointListFromCore();
            if (flowAd == null || flowAd.size() == 0) {
                flowAd = upsInfo.getCutAdPoints();
            }
            if (flowAd != null && flowAd.size() > 0) {
                for (Point flow : flowAd) {
                    // With the same ads, 250 becomes 280, which is not past 300, so the loop
                    // stops. Input 100 stays 100 because the comparison is strict.
                    if (curDuration > flow.start) {
                        curDuration += flow.al;
                    } else {
                        break;
                    }
                }
            }
        }
        return curDuration;
    }

    public static boolean hasFlowAd(UpsInfo upsInfo) {
        List<Point> flowAd;
        if (upsInfo != null) {
            // Only the core list counts here, not the getCutAdPoints fallback.
            flowAd = upsInfo.getCutAdPointListFromCore();
            if (flowAd != null && flowAd.size() > 0) {
                return true;
            }
        }
        return false;
    }
}
