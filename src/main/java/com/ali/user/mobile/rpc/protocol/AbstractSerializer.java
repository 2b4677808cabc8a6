/*
 * Holds the operation type and call arguments that a concrete serializer packs into a request.
 */
package com.ali.user.mobile.rpc.protocol;

/**
 * 序列化抽象类
 * 
 */
public abstract class AbstractSerializer implements Serializer {
	public String mOperationType;
	public Object mParams;

	public AbstractSerializer(String pOperationType, Object pParams) {
		mOperationType = pOperationType;
		mParams = pParams;
	}
}
