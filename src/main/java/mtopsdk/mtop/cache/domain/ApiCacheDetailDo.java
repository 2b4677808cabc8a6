/*
 * Pairs one cache block with the per-API cache settings stored in it, keyed by string. Unlike the
 * other domain types here, it is not Serializable.
 */
package mtopsdk.mtop.cache.domain;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.util.Map;

/**
 * 具体api缓存信息
 *
 */
public class ApiCacheDetailDo {

    public ApiCacheBlockDo cacheBlock;

    public Map<String, ApiCacheDo> apiInfo;//可缓存接口的信息

    @Override
    public String toString() {
	H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
	return "ApiCacheDetailDo [cacheBlock=" + this.cacheBlock + ", apiInfo=" + this.apiInfo + "]";
    }


}
