package com.alipay.mobile.h5containerold.api;

import com.alibaba.fastjson.JSONObject;

/**
 * {@link H5Plugin}接收的消息
 *
 */
public interface H5Intent extends H5Message {
	/**
	 * Codes passed to sendError and returned by getError; NONE is the no-error value. The trailing
	 * comma after FORBIDDEN is legal Java and adds no constant.
	 */
	enum Error {
		/** 无错 */
		NONE,
		/** 类型错误 */
		NOT_FOUND,
		/** 参数错误 */
		INVALID_PARAM,
		/** 未知错误 */
		UNKNOWN_ERROR,
		/** 禁止访问 */
		FORBIDDEN,
	}
	
	/** 获取回调接口{@link H5CallBack} */
	H5CallBack getCallBack();

	/** 获取{@link H5Bridge} */
	H5Bridge getBridge();
	
	/** 获取Intent动作 */
	String getAction();

	/** 获取Intent类型 */
	String getType();
	
	/**
	 * 不消费此Intent，H5可多次接收到返回
	 * @param key 自定义key
	 * @param value 自定义Object
	 * @return <p/>如果执行了回调则返回true
	 */
	boolean keepSend(String key, Object value);

	/**
	 * 不消费此Intent，H5可多次接收到返回
	 * @param param 规定格式的JSONObject
	 * @return <p/>如果执行了回调则返回true
	 */
	boolean keepSend(JSONObject param);
	
	/**
	 * 消费此Intent，H5只能接收到一次返回
	 * @param key 自定义key
	 * @param value 自定义Object
	 * @return <p/>如果执行了回调则返回true
	 */
	boolean sendBack(String key, Object value);
	
	/**
	 * 消费此Intent，H5只能接收到一次返回
	 * @param param 规定格式的JSONObject
	 * @return <p/>如果执行了回调则返回true
	 */
	boolean sendBack(JSONObject param);
	
	/**
	 * 返回错误并消费此{@link H5Intent}
	 * @param error 错误码{@link Error}
	 * @return <p/>如果执行了回调则返回true
	 */
	boolean sendError(Error error);

	/**
	 * Answers with a failure carrying param and consumes this intent.
	 * @return true if the callback ran
	 */
	boolean sendFailure(JSONObject param);
	
	/** 获取错误码{@link Error} */
	Error getError();
}
