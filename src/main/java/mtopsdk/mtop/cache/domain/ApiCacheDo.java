/*
 * Serializable per-API cache settings: name, version, scope, owning block, ignorable query
 * parameters, and flags for offline, cache and push. getKey builds a case-insensitive lookup key
 * from the name and version.
 */
package mtopsdk.mtop.cache.domain;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.io.Serializable;
import java.util.List;

/**
 * 每个可缓存api的信息载体
 *
 */
public class ApiCacheDo  implements Serializable {

    private static final long serialVersionUID = -6169477447314447135L;
    public String      api;			  //接口名称
    public String      v;             //版本
    public String      scope;
    public String      blockName;     //接口数据对应数据容器的blockName
    public List<String> excludeQueryList;     //配置可忽略的保存key的url参数
    public boolean     offlineOp;     //是否离线op
    public boolean     cache;         //是否启用缓存
    public boolean     push;          //是否启用推送

    /**
     * api+version组成缓存key
     */
    public String getKey() {
	H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
	// Both parts are lowercased, so API names that differ only in case share a key; for api
	// "Foo.Bar" and v "1.0" the result is "foo.bar$1.0".
	StringBuilder sb = new StringBuilder();
	if (this.api != null) {
	    sb.append(this.api.toLowerCase());
	}
	// The dollar separator is always appended, so a null part only leaves its side empty, for
	// example "foo$", and two nulls give "$".
	sb.append("$");
	if (this.v != null) {
	    sb.append(this.v.toLowerCase());
	}
	return sb.toString();
    }

    @Override
    public String toString() {
	H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
	return "ApiCacheDo [api=" + this.api + ", v=" + this.v
		+ ", scope=" + this.scope + ", blockName=" + this.blockName
		+ ", excludeQueryList=" + this.excludeQueryList + ", offlineOp="
		+ this.offlineOp + ", cache=" + this.cache + ", push="
		+ this.push + "]";
    }



}
