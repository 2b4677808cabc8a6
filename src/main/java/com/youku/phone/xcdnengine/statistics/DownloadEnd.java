/*
 * Describes the "end" download monitor point. The constructor seeds a default value for every
 * dimension and registers them, and the chained setters then overwrite individual values before
 * commit sends them.
 */
package com.youku.phone.xcdnengine.statistics;

public class DownloadEnd extends Statistic {

    public DownloadEnd() {
        putDouble(BIZ_ID, 0);
        putString(URL, "");
        putString(VERSION, "");
        putString(DOMAIN, "");
        putString(COST, "-1");
        putString(ERROR_CODE, "-1");
        putString(T1, "0");
        putString(T2, "0");
        putString(T3, "0");
        putString(T8, "0");
        putString(DOWNLOAD_SIZE, "0");
        putString(DOWNLOAD_SPEED, "0");
        putString(D_FILE_NAME, "");
        // register runs last because it declares dimensions from the keys present at that moment,
        // so a key first put after this call would not be registered.
        register();
    }

    @Override
    public String getMonitorPoint() {
        return "end";
    }

    public DownloadEnd setErrCode(String errCode) {
        // A null argument leaves the existing value in place, here and in the other setters, so
        // each call overrides only what it is given.
        if (errCode != null) putString(ERROR_CODE, errCode);
        return this;
    }

    public DownloadEnd setNameAndSize(String name, String size) {
        if (name != null) putString(D_FILE_NAME, name);
        if (size != null) putString(DOWNLOAD_SIZE, size);
        return this;
    }

    public DownloadEnd setTimes(String t1, String t2, String t3, String t8) {
        if (t1 != null) putString(T1, t1);
        if (t2 != null) putString(T2, t2);
        if (t3 != null) putString(T3, t3);
        if (t8 != null) putString(T8, t8);
        return this;
    }
}
