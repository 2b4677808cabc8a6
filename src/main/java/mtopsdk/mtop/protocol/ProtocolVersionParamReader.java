/*
 * Parameter reader whose key is always "pv" and whose value is the string supplied at
 * construction, returned unchanged by getValue, null included, and never modified by the class
 * afterwards.
 */
package mtopsdk.mtop.protocol;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class ProtocolVersionParamReader implements ParamReader {

    private String value;

    public ProtocolVersionParamReader(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return  "pv";
    }

    @Override
    public String getValue() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.value;
    }
}
