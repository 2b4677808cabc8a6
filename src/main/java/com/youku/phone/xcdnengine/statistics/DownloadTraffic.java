/*
 * Registers the "traffic" monitor point with the bizId measure and one dimension for each key put
 * here. Identifier and name keys are seeded with empty strings, and the timing keys t1 to t9 and
 * their _1 variants are seeded with "0".
 */
package com.youku.phone.xcdnengine.statistics;

public class DownloadTraffic extends Statistic {

    public DownloadTraffic() {
        putDouble(BIZ_ID, 0);
        putString(VERSION, "");
        putString(DOMAIN, "");
        putString(RESOURCE_ID, "");
        putString(T1, "0");
        putString(T1_1, "0");
        putString(T2, "0");
        putString(T3, "0");
        putString(T3_1, "0");
        putString(T4, "0");
        putString(T5, "0");
        putString(T6, "0");
        putString(T7, "0");
        putString(T8, "0");
        putString(T8_1, "0");
        putString(T9, "0");
        putString(D_FILE_NAME, "");
        register();
    }


    @Override
    public String getMonitorPoint() {
        return "traffic";
    }
}
