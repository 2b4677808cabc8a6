/*
 * Single-method contract for turning response text into a result object.
 */
package com.ali.user.mobile.rpc.protocol;

import com.ali.user.mobile.rpc.exception.RpcException;

public interface Deserializer {
	/**
	 * 解析http数据码（返回data里面的数据内容）
	 */
	Object parser() throws RpcException;
}
