/*
 * Process-wide holder for an optional config fetcher: lookups go to the fetcher once one is set,
 * and otherwise return the caller's default.
 */
package com.taobao.movie.appinfo.orangeHelper;

/***
 * 实现orange解耦
 */
public class OrangeSwitchHelper {
    OrangeFetcher fetcher;
    static OrangeSwitchHelper instance;

    public static OrangeSwitchHelper getInstance() {
        if (instance == null) {
            instance = new OrangeSwitchHelper();
        }
        return instance;
    }

    public String getConfig(String configPrefix, String defaultValue) {
        if (fetcher != null) {
            return fetcher.getOrangeConfig(configPrefix, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Can be called at any time; passing null brings back default-only lookups.
     */
    public void setFetcher(OrangeFetcher fetcher) {
        this.fetcher = fetcher;
    }

}
