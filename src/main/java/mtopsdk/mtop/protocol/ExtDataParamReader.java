/*
 * Parameter reader pairing the fixed key "extdata" with a caller-supplied value; getValue returns
 * that stored string exactly, null included, and the reader offers no way to replace it.
 */
package mtopsdk.mtop.protocol;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class ExtDataParamReader implements ParamReader {

    private String value;

    public ExtDataParamReader(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return  "extdata";
    }

    @Override
    public String getValue() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.value;
    }
}
