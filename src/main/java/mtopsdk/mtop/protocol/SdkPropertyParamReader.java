/*
 * Parameter reader in which the caller chooses both the key and the value at construction; both
 * getters return these strings unchanged, so duplicates, nulls or empty strings pass straight
 * through to whatever reads them.
 */
package mtopsdk.mtop.protocol;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class SdkPropertyParamReader implements ParamReader {

    private String key;
    private String value;

    /**
     *
     * @param key  属性名
     * @param value  属性值
     *
     */
    public SdkPropertyParamReader(String key, String value) {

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
