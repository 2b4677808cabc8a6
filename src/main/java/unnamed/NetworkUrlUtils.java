/*
 * Static helpers for network requests. buildUrl assembles a URL from the protocol, a host and port
 * or an alternate host, and a path. filterConnStrategies fetches the connection strategies for a
 * host and removes those whose protocol or IP family does not fit.
 */
package unnamed;

import anet.channel.detect.Ipv6Detector;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.strategy.IConnStrategy;
import anet.channel.util.Inet64Util;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

public class NetworkUrlUtils {

    static Random random = new Random();


    /**
	 * 构建并返回一个 URL 字符串
	 *
	 * @param protocol
	 *            请求的协议
	 * @param host
	 *            请求的主机，如果为{@code null}, 则使用{@code alternateHost}替代
	 * @param port
	 *            请求的端口，如果为0，则使用默认端口
	 * @param alternateHost
	 *            备选主机
	 * @param path
	 *            路径
	 * @param asyn
	 *            是否为异步请求，不改变请求的协议
	 */
	public static String buildUrl(String protocol, String host, int port, String alternateHost, String path, boolean asyn) {
		StringBuilder builder = new StringBuilder(64);

		if(asyn) {
			boolean isHttpsRequest = "https".equalsIgnoreCase(protocol);

			if(isHttpsRequest) {
				boolean degrade = false;

				if(degrade) {
					protocol = "http";
				}
			}
		}

		builder.append(protocol);
		builder.append("://");

		if (host != null) {
			// IPv6 literals are wrapped in brackets so the colon before the port is not read as
			// part of the address.
			if (UrlUtils.isIpv6(host)) {
				builder.append('[');
				builder.append(host);
				builder.append(']');
			} else {
				builder.append(host);
			}
			if (port == 0) {
				port = "https".equalsIgnoreCase(protocol) ? 443 : 80;
			}
			builder.append(":");
			builder.append(port);
		} else {
			builder.append(alternateHost);
		}
		// path is appended with no separator, so it should begin with a slash.
		builder.append(path);
		return builder.toString();
	}
    
	/**
	 * 过滤不支持的策略
	 */
	public static List<IConnStrategy> filterConnStrategies(String schema , String host){
		// When NetworkStatusHelper.x() returns true, this empty immutable list is returned
		// untouched.
		List<IConnStrategy> strategyList = Collections.emptyList();
        if (!NetworkStatusHelper.x()){
			strategyList = anet.channel.strategy.b.a().getConnStrategyListByHost(host);
			// Entries are removed in place through the iterator, so the list returned by the
			// strategy lookup is itself changed and must support removal.
			for (ListIterator<IConnStrategy> iter = strategyList.listIterator(); iter.hasNext();) {
				IConnStrategy connStrategy = iter.next();
				// The protocol comparison ignores case, so HTTPS matches https.
				if (!connStrategy.getProtocol().protocol.equalsIgnoreCase(schema)) {
					iter.remove();
					continue;
				}

				// drop strategies whose IP family is excluded by the current network state
				if ((Inet64Util.l() && UrlUtils.isIpv4(connStrategy.getIp()))
						|| ((Inet64Util.k() || Ipv6Detector.c() == 0) && UrlUtils.isIpv6(connStrategy.getIp()))) {
					iter.remove();
				}

			}
		}
		return strategyList;
	}
	
	
	

	

}
