/*
 * Holds a version string and a set of ApiInfo entries, filled from downloaded JSON by
 * UnitSettingParseUtil; set membership ignores case through ApiInfo.
 */
package mtopsdk.mtop.unit;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.HashSet;

/**
 * API 需单元化配置model
 *
 */
public class ApiUnit {

    public String version;
    public HashSet<ApiInfo> apilist;

    @Override
    public String toString() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return "ApiUnit [version=" + version + ", apilist=" + apilist + "]";
    }


}
