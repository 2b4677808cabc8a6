/*
 * Wires the live-streaming SDK into the app. initTaoLive sets up TBLiveRuntime, registers an
 * ACCS-based push connection and an MTOP-based request connection, and configures TaoLiveNetwork
 * with the device id, app key, topic names and credentials. initTaoLogin installs a login strategy
 * backed by LoginExtService. The credentials read that strategy again at each call, so the two
 * init methods may run in either order, but user id and token are null until initTaoLogin has run.
 * isIdInvalid treats null, empty and "0" ids alike.
 */
package com.taobao.movie.android.live;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ta.utdid2.device.UTDevice;
import com.taobao.accs.ACCSManager;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;

import unnamed.ConnectionRegistry;
import unnamed.Connection;
import unnamed.ImageLoader2;
import unnamed.Logger;
import unnamed.MtopConnection;
import unnamed.ResultCallback;
import unnamed.TaoLiveNetwork;

public class TBLiveHelper {
	
    private static final String TAG = TBLiveHelper.class.getSimpleName();

	/**
	 * The null check below guards only the TaoLiveNetwork step; setUp and both registrations run
	 * whatever the application is.
	 */
	public static void initTaoLive(Application application) {
        //初始化sdk
        TBLiveRuntime sdkRuntime = TBLiveRuntime.getInstance();
        sdkRuntime.setUp(application, "TAOBAO", "TAOLIVE");

        //连接适配器 需业务自行实现
        ConnectionRegistry.register(new AccsReceiverConnection());
        ConnectionRegistry.register(new MtopConnectionImpl());
        //设置业务侧Network参数
        if (application != null) {
            // Each Credentials method asks the runtime for its current login strategy on every
            // call instead of keeping a copy, so the values follow whatever initTaoLogin installed
            // and are null before that.
            TaoLiveNetwork.init(application, UTDevice.getUtdid(application),
                    ImageLoader2.getInstance().getAppKey(), -1, new HashMap<Integer, String>() {
                        {
                            // Double-brace initialization builds an anonymous HashMap subclass
                            // that is filled when it is constructed.
                            put(1, "powermsg");
                            put(2, "pmmonitor");
                        }
                    }, new TaoLiveNetwork.Credentials() {
                        @Override
                        public String returnUserId() {
                            ILoginStrategy loginProvider = TBLiveRuntime.getInstance().getLoginStrategy();
                            if (loginProvider != null) {
                                return loginProvider.getUserId();
                            } else {
                                return null;
                            }
                        }

                        @Override
                        public String returnToken() {
                            ILoginStrategy loginProvider = TBLiveRuntime.getInstance().getLoginStrategy();
                            if (loginProvider != null) {
                                return loginProvider.getSid();
                            } else {
                                return null;
                            }
                        }

                        @Override
                        public String returnHost() {
                            return null;
                        }
                    });
        }
	}

    /**
     * Each getter calls service.getLoginInfo() afresh, so the strategy reports the login as it
     * stands at that moment. getLoginInfo() must return non-null, because its fields are read
     * directly.
     */
    public static void initTaoLogin(Activity activity, @NonNull final LoginExtService service){
        //设置登陆策略
        TBLiveRuntime sdkRuntime = TBLiveRuntime.getInstance();
        sdkRuntime.setLoginStrategy(
                new ILoginStrategy() {
                    @Override
                    public String getUserId() {
                        return service.getLoginInfo().userId;
                    }

                    @Override
                    public String getNick() {
                        return service.getLoginInfo().nick;
                    }

                    @Override
                    public String getSid() {
                        return service.getLoginInfo().sid;
                    }

                });
    }
    
    /**
     * Example: null, "" and "0" give true; "00" and " " give false, because only the exact string
     * "0" and null or empty input match.
     */
    public static boolean isIdInvalid(String id){
    	if("0".equals(id) || TextUtils.isEmpty(id)){
    		return true;
    	}
    	
    	return false;
    }

    /**
     * Turns a Connection request into an ACCS request. It takes a fresh numeric id from
     * TaoLiveNetwork.nextId(), carries over the service id, payload, data id and target, and sends
     * it under TaoLiveNetwork.SERVICE_ID.
     */
    public static class AccsReceiverConnection extends Connection{
        @Override
        public void sendData(Request connRequest) {
            ACCSManager.AccsRequest request = new ACCSManager.AccsRequest(TaoLiveNetwork.nextId() + "", connRequest.serviceId, connRequest.getData(), connRequest.dataId);
            request.setTarget(connRequest.getTarget());
            try {
                // A null or empty url skips setHost. A malformed url is logged and the request is
                // still sent, without a host.
                if (!TextUtils.isEmpty(connRequest.url)) {
                    request.setHost(new URL(connRequest.url));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Logger.error("AccsConnection",e);
            }
            ACCSManager.sendData(TaoLiveNetwork.SERVICE_ID, request);
        }
    }

    /**
     * Builds an MTOP request from a map keyed api, version, data, did, req, context and timeout,
     * sends it asynchronously, and reports the outcome through callback.
     */
    public static class MtopConnectionImpl extends MtopConnection{
        @Override
        public void request(Map<String, Object> param, final ResultCallback callback) {
            MtopRequest request = new MtopRequest();
            // api, version and data must be Strings or null, since they are cast directly.
            request.setApiName((String) param.get("api"));
            request.setVersion((String) param.get("version"));
            request.setNeedEcode(false);
            request.setNeedSession(false);
            request.setData((String) param.get("data"));


            MtopBuilder builder = new MtopBuilder(request, (String) param.get("did"));
            // Only the exact string "post" selects POST; any other value, including "POST" or a
            // missing key, gives GET.
            builder.reqMethod("post".equals(param.get("req")) ? MethodEnum.POST : MethodEnum.GET);
            // The context object given here comes back in onFinished and is passed on to the
            // callback unchanged.
            builder.reqContext(param.get("context"));
            builder.addListener(new MtopCallback.MtopFinishListener() {
                @Override
                public void onFinished(MtopFinishEvent event, final Object context) {
                    final MtopResponse mtopResponse = event.getMtopResponse();
                    // The callback gets the response code plus a map: re_msg holds the ret code,
                    // result the data JSON and context the request context. This runs for each
                    // finish event, whatever the outcome.
                    callback.onResult(mtopResponse.getResponseCode(), new HashMap<String, Object>() {{
                        put("re_msg", mtopResponse.getRetCode());
                        put("result", mtopResponse.getDataJsonObject());
                        put("context", context);
                    }});
                }
            });
            // timeout is in whole seconds and must be an Integer, since it is cast directly; for
            // example 5 becomes 5000 ms. A missing key keeps the builder's default.
            Object timeout = param.get("timeout");
            if (timeout != null) {
                builder.setSocketTimeoutMilliSecond((Integer)timeout * 1000);
            }
            // The listener and timeout are set before asyncRequest so that they apply to this
            // call.
            builder.asyncRequest();
        }
    }
}
