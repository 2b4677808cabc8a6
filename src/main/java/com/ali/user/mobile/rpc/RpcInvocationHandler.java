/*
 * Acts as the dynamic-proxy handler for an RPC interface: every call on the proxy is forwarded,
 * together with this handler, to the RpcInvoker. The handler also builds what a call needs, an
 * HttpCaller over the stored RpcConfig or over a wrapper that swaps the gateway domain for an IP,
 * while subclasses choose the serializer and deserializer. The three fields are set once in the
 * constructor and read by each call.
 */
package com.ali.user.mobile.rpc;

import com.ali.user.mobile.app.config.LoginDNS;
import com.ali.user.mobile.net.transport.Transport;
import com.ali.user.mobile.rpc.config.RpcConfig;
import com.ali.user.mobile.rpc.protocol.Deserializer;
import com.ali.user.mobile.rpc.protocol.Serializer;
import com.ali.user.mobile.rpc.transport.http.HttpCaller;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * rpc接口请求处理
 * @ClassName: RpcInvocationHandler 
 */
public abstract class RpcInvocationHandler implements InvocationHandler{
	
	/**
	 * The interface the proxy implements, passed to the invoker with each call.
	 */
	protected Class<?> mClass = null; //接口类对象

    protected RpcConfig mRpcConfig; //发送http请求用

    protected RpcInvoker mRpcInvoker;
    
    public RpcInvocationHandler(Class<?> clazz, RpcConfig rpcConfig, RpcInvoker rpcInvoker){
        this.mClass = clazz;
        this.mRpcInvoker = rpcInvoker;
        this.mRpcConfig = rpcConfig;
    }
    
    @Override
    public Object invoke(Object proxy, Method method, Object[] args)throws Throwable {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Passing this handler lets the invoker reach its transport and codec methods; proxy,
        // method and args come straight from the proxy call.
        return mRpcInvoker.invoke(this, proxy, mClass, method, args);
    }

    /**
     * 获取transport发送器
     * @MethodName: getTransport   
     * @return HttpCaller
     */
    public HttpCaller getTransport(Method method, Object serviceObj) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	// A new caller per request, bound to the given method and service object.
    	return new HttpCaller(mRpcConfig, method, serviceObj);
    }
    /**
     * 支持getway dns 直连
     */
    public HttpCaller getDNSTransport(Method method, Object serviceObj) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        RpcConfig newRpcConfig = new RpcConfig() {

            @Override
            public String getUrl() {
                IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                // Worked out on every call, so the current environment's domain and IP are used;
                // every occurrence of the domain text in the URL becomes the IP text, and a URL
                // without it is returned unchanged.
                return mRpcConfig.getUrl().replace(LoginDNS.getCurrentEnvDomain(), LoginDNS.getCurrentEnvIp());
            }

            public Transport getHttpTransport() {
                IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                return mRpcConfig.getHttpTransport();
            }

            public InvocationHandler getInvocationHandler(Class<?> clazz, RpcConfig config, RpcInvoker rpcInvoker) {
                IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                return mRpcConfig.getInvocationHandler(clazz, config, rpcInvoker);
            }

        };
        return new HttpCaller(newRpcConfig, method, serviceObj);
    }

    /**
     * 获取serializer序列化
     * @MethodName: getSerializer   
     * @return Serializer
     */
    public abstract Serializer getSerializer(int apiVersion, String requestKey, Object extparams);

    /**
     * 获取deserializer反序列化
     * @MethodName: getDeserializer   
     * @return Deserializer
     */
    public abstract Deserializer getDeserializer(Type resultType,String key);
}
