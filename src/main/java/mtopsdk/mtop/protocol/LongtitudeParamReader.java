/*
 * Parameter reader that yields the key "lng" and the value string passed at construction, returned
 * exactly as stored, null included, with no parsing or range check applied to it.
 */
package mtopsdk.mtop.protocol;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class LongtitudeParamReader implements ParamReader {

    private String value;

    public LongtitudeParamReader(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return  "lng";
    }

    @Override
    public String getValue() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.value;
    }
}
