/*
 * Parameter reader pairing the fixed key "sid" with the value given to its constructor; getValue
 * returns that value exactly as stored, null included, with no later change possible.
 */
package mtopsdk.mtop.protocol;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class SidParamReader implements ParamReader {

    private String value;

    public SidParamReader(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return  "sid";
    }

    @Override
    public String getValue() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.value;
    }
}
