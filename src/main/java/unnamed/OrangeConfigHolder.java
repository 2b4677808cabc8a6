/*
 * Holds one lazily created shared instance that forwards config lookups to an injected
 * OrangeFetcher; until setFetcher supplies a non-null fetcher, getConfig returns the caller's
 * default value.
 */
package unnamed;

import com.taobao.movie.appinfo.orangeHelper.OrangeFetcher;

public class OrangeConfigHolder {

    OrangeFetcher fetcher;

    static OrangeConfigHolder instance;

    public static OrangeConfigHolder getInstance() {

        if (instance == null) {

            instance = new OrangeConfigHolder();
        }

        return instance;
    }

    public String getConfig(String group, String defaultValue) {

        if (fetcher != null) {

            return fetcher.getOrangeConfig(group, defaultValue);
        }

        return defaultValue;
    }

    public void setFetcher(OrangeFetcher fetcher) {

        this.fetcher = fetcher;
    }
}
