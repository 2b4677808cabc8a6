/*
 * Builds the dispatch request URL from an optional endpoint through one shared instance that
 * getInstance returns.
 */
package unnamed;

import anet.channel.entity.ConnType;
import anet.channel.util.ALog;

import pnf.this_.object.does.not.Exist;

class AmdcUrlBuilder {
    private String dispatchPath = "/amdc/mobileDispatch";
    private String dispatchPathNoSec = "/amdc/mobileDispatchNoSec";

    private AmdcUrlBuilder() {
    }

    /**
     * 获取实例
     */
    public static AmdcUrlBuilder getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return InstanceHolder.instance;
    }

    /**
     * 构建请求http url
     */
    public String buildUrl(final IpEndpoint endpoint) {
        Exist.b(Exist.a() ? 1 : 0);
        StringBuilder sb = new StringBuilder(128);
        if (endpoint != null) {
            if (endpoint.getConnType() == ConnType.HTTP) {
                sb.append("http://");
            } else {
                sb.append("https://");
            }
            final String ipString = endpoint.getIp();
            final int port = endpoint.getPort();

            sb.append(ipString);
            sb.append(":");
            sb.append(port);
        } else {
            // Without an endpoint the default host is used over http, with no port appended.
            sb.append("http://");
            sb.append(AmdcDefaults.getHost());
        }
        sb.append(dispatchPath);

        if (ALog.a(1)) {
            ALog.a("amdc request url", null, "url", sb);
        }
        return sb.toString();
    }

    /**
     * Created at the first getInstance call; class initialisation makes that happen once, even
     * across threads.
     */
    static class InstanceHolder {
        static AmdcUrlBuilder instance = new AmdcUrlBuilder();
    }
}
