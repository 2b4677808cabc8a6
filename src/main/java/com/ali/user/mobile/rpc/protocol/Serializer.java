package com.ali.user.mobile.rpc.protocol;

import com.ali.user.mobile.rpc.exception.RpcException;

/**
 * 序列化接口，提供一些方法以供RPC调用序列化网络接口对象和解析数据
 * 
 */
public interface Serializer {

	/**
	 * 打包数据头，同时设置extParam数据对象
	 * 
	 * @param pExtParam
	 * @throws RpcException
	 */
	public void setExtParam(Object pExtParam) throws RpcException;

	/**
	 * 打包数据头
	 */
	public Object packet() throws RpcException;
}
