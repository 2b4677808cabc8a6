// Stand-in for the client framework: the RPC service interface (registered by name only).
package com.alipay.mobile.framework.service.common;

public interface RpcService {
}
