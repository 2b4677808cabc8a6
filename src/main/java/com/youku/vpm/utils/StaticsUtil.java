/*
 * Maps the networking library's connection status to a short label and derives an online check
 * from that label.
 */
package com.youku.vpm.utils;

import anet.channel.status.NetworkStatusHelper;

public class StaticsUtil {

    public static String getNetStatus() {
        String netStatus = "NONE";
        NetworkStatusHelper.NetworkStatus status = NetworkStatusHelper.getStatus();
        switch (status) {
            case NO:
                netStatus = "noNetwork";
                break;
            case WIFI:
                netStatus = "WiFi";
                break;
            case G2:
                netStatus = "2G";
                break;
            case G3:
                netStatus = "3G";
                break;
            case G4:
                netStatus = "4G";
                break;
            // Statuses not listed above, including any other network type, fall back to "NONE".
            default:
                netStatus = "NONE";
                break;
        }

        return netStatus;
    }

    public static boolean hasInternet() {
        // Only "noNetwork" counts as offline, so the "NONE" fallback is treated as connected.
        return !"noNetwork".equals(getNetStatus());
    }


}
