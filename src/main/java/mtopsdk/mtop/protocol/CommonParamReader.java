/*
 * General parameter reader in which both the key and the value come from the caller at
 * construction and are returned unchanged by the two getters, so either may be null or empty as
 * passed.
 */
package mtopsdk.mtop.protocol;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class CommonParamReader implements ParamReader {

    private String key;
    private String value;


    public CommonParamReader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return key;
    }

    @Override
    public String getValue() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.value;
    }
}
