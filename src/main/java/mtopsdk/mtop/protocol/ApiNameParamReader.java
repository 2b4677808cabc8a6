/*
 * Parameter reader that always reports the fixed key "api" and returns the string given to its
 * constructor unchanged, null included, so one instance carries exactly one parameter value.
 */
package mtopsdk.mtop.protocol;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class ApiNameParamReader implements ParamReader {

    private String value;

    public ApiNameParamReader(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return  "api";
    }

    @Override
    public String getValue() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.value;
    }
}
