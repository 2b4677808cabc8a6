/*
 * Parameter reader that always reports the key "exttype" and hands back the value set at
 * construction unchanged, null included, so each instance represents a single fixed parameter.
 */
package mtopsdk.mtop.protocol;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class ExtTypeParamReader implements ParamReader {

    private String value;

    public ExtTypeParamReader(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return  "exttype";
    }

    @Override
    public String getValue() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.value;
    }


}
