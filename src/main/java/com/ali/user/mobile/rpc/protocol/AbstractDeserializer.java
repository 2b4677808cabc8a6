/*
 * Holds the target type and raw response text that a concrete parser() reads.
 */
package com.ali.user.mobile.rpc.protocol;

import java.lang.reflect.Type;

/**
 * 反序列化抽象类
 * 
 */
public abstract class AbstractDeserializer implements Deserializer {
	public Type mType;
	public String mData;

	public AbstractDeserializer(Type pType, String pData) {
		mType = pType;
		mData = pData;
	}
}
