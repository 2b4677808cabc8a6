/*
 * Registers the "start" monitor point with the bizId measure and empty URL, version and domain
 * dimensions.
 */
package com.youku.phone.xcdnengine.statistics;

public class DownloadStart extends Statistic {

    public DownloadStart() {
        putDouble(BIZ_ID, 0);
        putString(URL, "");
        putString(VERSION, "");
        putString(DOMAIN, "");
        register();
    }

    @Override
    public String getMonitorPoint() {
        return "start";
    }
}
