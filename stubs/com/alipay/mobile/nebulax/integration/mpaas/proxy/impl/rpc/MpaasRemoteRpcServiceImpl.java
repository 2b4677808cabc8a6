// Stand-in for the mini-app container (Nebula-X integration): RPC from a lite process (none runs here).
package com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.rpc;

import com.alipay.mobile.framework.service.common.RpcService;

public class MpaasRemoteRpcServiceImpl implements RpcService {
}
