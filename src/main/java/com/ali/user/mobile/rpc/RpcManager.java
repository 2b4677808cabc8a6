/*
 * Wraps an RpcFactory to hand out RPC proxies and to register or look up interceptors by
 * annotation type, and keeps one lazily created default instance for the whole process.
 */
package com.ali.user.mobile.rpc;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.lang.annotation.Annotation;

/**
 * rpc管理类
 * @ClassName: RpcManager 
 */
public class RpcManager {
	
	protected RpcFactory mRpcFactory;//rpc工厂类
	
	private static Object mLock = new Object();
	
	protected static volatile RpcManager mDefaultRpcManager;
	
	/**
	 * Leaves mRpcFactory null; a subclass must assign it before any proxy or interceptor call, as
	 * DefaultRpcManager does.
	 */
	public RpcManager(){
		
	}
	
	public RpcManager(RpcFactory rpcFactory){
		mRpcFactory = rpcFactory;
	}
	/**
	 * 返回接口类对象
	 * @MethodName: getRpcProxy 
	 * @return T
	 */
	@SuppressWarnings("unchecked")
	public <T> T getRpcProxy(Class<T> pClass) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return (T)mRpcFactory.getRpcProxy(pClass);
	}
	
	public static RpcManager getDefaultManager(){
		// Double-checked locking: the volatile field makes the instance visible to other threads
		// once set, and the second check under mLock stops two threads from each creating one.
		if(mDefaultRpcManager == null){
			synchronized (mLock) {
				if(mDefaultRpcManager == null){
					mDefaultRpcManager = new DefaultRpcManager();
				}
			}
		}
		
		return mDefaultRpcManager;
	}
	
	public void addRpcInterceptor (Class<? extends Annotation> annotationClass, RpcInterceptor interceptor){
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		mRpcFactory.addRpcInterceptor(annotationClass, interceptor);
	}
	
	public RpcInterceptor findRpcInterceptor (Class<? extends Annotation> annotationClass){
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return mRpcFactory.findRpcInterceptor(annotationClass);
	}
}
