/*
 * Holds the serializable description of one cache block configuration: its name, a data version, a
 * URL and the ApiCacheBlockDo settings. Its toString prints every field for logging.
 */
package mtopsdk.mtop.cache.domain;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.io.Serializable;

/**
 * 接口级缓存配置信息
 *
 */
public class ApiCacheBlockConfig  implements Serializable {

    private static final long serialVersionUID = 8621545565265308289L;

    public String blockName;

    public long	  v;//数据的版本

    public String url;

    public ApiCacheBlockDo cacheBlock;//接口缓存信息容器


    @Override
    public String toString() {
	H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
	return "ApiCacheBlockConfig [blockName=" + this.blockName + ", v="
		+ this.v + ", url=" + this.url + ", cacheBlock="
		+ this.cacheBlock + "]";
    }



}
