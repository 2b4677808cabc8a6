/*
 * Implements the RPC service by handing each overridden call to a RemoteRpcFactory, which the
 * constructor builds from the same config and context once the superclass is set up. Proxies,
 * interceptors, header listeners, batching and cookie resets all live in that factory. Only the
 * scene involves timing: setScene stores it in the factory and schedules a main-thread task that
 * clears it later.
 */
package com.alibaba.ariver.remoterpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.common.rpc.RpcHeaderListener;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.transport.http.inner.CoreHttpManager;
import com.alipay.mobile.framework.service.common.impl.MpaasDefaultConfig;
import com.alipay.mobile.framework.service.common.impl.MpaasRpcServiceImpl;

import java.lang.annotation.Annotation;
import java.util.concurrent.FutureTask;

/**
 * A {@link com.alipay.mobile.framework.service.RpcService} based on remote rpc method invocation
 */
public class MpaasRemoteRpcServiceImpl extends MpaasRpcServiceImpl {

	/**
	 * Bound to the main looper, so scene resets run on the UI thread; one handler serves every
	 * setScene call, which is what lets a new call cancel the previous reset.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	protected RemoteRpcFactory mRpcFactory;

	public MpaasRemoteRpcServiceImpl(Context context) {
		// Builds the default config from the context and chains to the two-argument constructor.
		this(new MpaasDefaultConfig(context), context);
	}

	@Override
	public void addProtocolArgs(String arg0, String arg) {
		mRpcFactory.addProtocolArgs(arg0, arg);
	}

	@Override
	public void addRpcHeaderListener(RpcHeaderListener listener) {
		mRpcFactory.addRpcHeaderListener(listener);

	}

	@Override
	public void addRpcInterceptor(Class<? extends Annotation> annotation, RpcInterceptor interceptor) {
		mRpcFactory.addRpcInterceptor(annotation, interceptor);
	}
	
	@Override
	public void batchBegin() {
        mRpcFactory.batchBegin();
	}

	@Override
	public FutureTask<?> batchCommit() {
	    return mRpcFactory.batchCommit();
	}
	
	@Override
	public <T> T getBgRpcProxy(Class<T> isf) {
	    return mRpcFactory.getBgRpcProxy(isf);
	}

	@Override
	public <T> T getPBRpcProxy(Class<T> isf) {
	    return mRpcFactory.getPBRpcProxy(isf);
	}

	@Override
	public RpcInvokeContext getRpcInvokeContext(Object proxy) {
	    return mRpcFactory.getRpcInvokeContext(proxy);
	}

	@Override
	public <T> T getRpcProxy(Class<T> isf) {
	    return mRpcFactory.getRpcProxy(isf);
	}

	@Override
	public String getScene() {
	    return mRpcFactory.getScene();
	}

	@Override
	public void prepareResetCookie(Object proxy) {
	    mRpcFactory.prepareResetCookie(proxy);
	}

	@Override
	public void setContext(Context c) {
        mRpcFactory.setContext(c);
	}

	@Override
	public void setScene(long token, String scene) {
        mRpcFactory.setScene(scene);
        // Earlier pending resets are cancelled, so only the latest delay clears the scene.
        mHandler.removeCallbacksAndMessages(null);
        // The token is passed as the delay in milliseconds, so a token of 3000 clears the scene
        // about three seconds after this call.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mRpcFactory.setScene(null);
                
            }
        }, token);
	}

    /**
     * Construct new MpaasRemoteRpcServiceImpl instance
     *
     * @param config
     * @param c
     */
    public MpaasRemoteRpcServiceImpl(MpaasDefaultConfig config, Context c) {
        super(config, c);
        mRpcFactory = new RemoteRpcFactory(config);
        mRpcFactory.setContext(c);
        // Called only for its effect; the returned instance is not kept.
        CoreHttpManager.getInstance(c);
    }
}
