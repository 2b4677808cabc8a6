// Stand-in for the web/mini-app container: a log record.
package com.alipay.mobile.nebula.log;

public class H5LogData {
    private final String seedId;

    private H5LogData(String seedId) {
        this.seedId = seedId;
    }

    public static H5LogData seedId(String seedId) {
        return new H5LogData(seedId);
    }
}
