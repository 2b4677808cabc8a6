package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.exception.RpcException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * rpc拦截器
 * 针对请求前，后的拦截接口
 * @ClassName: RpcInterceptor 
 */
public interface RpcInterceptor {

	/**
	 * 请求前的拦截
	 * @MethodName: preHandle   
	 * @return boolean
	 */
	boolean preHandle(Object proxy, ThreadLocal<Object> invoker, Class<?> clazz, Method method, Object[] args, Annotation annotation, ThreadLocal<Map<String, Object>> requestParams, RpcFactory rpcFactory) throws RpcException;
	
	/**
	 * 请求后的拦截
	 * @MethodName: postHandle   
	 * @return boolean
	 */
	boolean postHandle(Object proxy, ThreadLocal<Object> invoker, Class<?> clazz, Method method, Object[] args, Annotation annotation, RpcFactory rpcFactory) throws RpcException;
	
	/**
	 * 异常处理，当发生异常时对异常的处理
	 * @MethodName: exceptionHandle   
	 * @return boolean
	 */
	boolean exceptionHandle(Object proxy, ThreadLocal<Object> invoker, Class<?> clazz, Method method, Object[] args, RpcException rpcException, Annotation annotation) throws RpcException;
	
}
