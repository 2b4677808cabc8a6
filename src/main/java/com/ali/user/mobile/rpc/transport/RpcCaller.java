/*
 * Contract for one remote call returning its response body as text.
 */
package com.ali.user.mobile.rpc.transport;

import com.ali.user.mobile.rpc.exception.RpcException;

public interface RpcCaller {

	public String call() throws RpcException;
}
