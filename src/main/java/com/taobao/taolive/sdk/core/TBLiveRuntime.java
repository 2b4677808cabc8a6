/*
 * Holds process-wide configuration for the live SDK in a lazily created singleton: the
 * Application, a business code, a token taken from the channel id, and strategy and data-provider
 * objects that the host app plugs in. Call setUp or setApplication before initPowerMsgIfNeed or
 * initPowerMsgThirdParty, because both skip registration while the Application is null. The
 * message environment that initPowerMsgIfNeed registers reads the user id and sid back through
 * this singleton's login strategy on every request, so a strategy set afterwards still takes
 * effect. release clears only the three strategies.
 */
package com.taobao.taolive.sdk.core;

import android.app.Application;

import com.ta.utdid2.device.UTDevice;
import com.taobao.taolive.sdk.core.impl.TBLiveDataProvider;
import com.taobao.taolive.sdk.core.impl.TBLiveRoomDataProvider;
import com.taobao.taolive.sdk.core.interfaces.IAppBackgroundStrategy;
import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;
import com.taobao.taolive.sdk.core.interfaces.IRoomDataProvider;
import com.taobao.taolive.sdk.core.interfaces.ISmallWindowStrategy;

import java.util.HashMap;

import com.taobao.tao.messagekit.core.MsgEnvironment;

public class TBLiveRuntime {

    /**
     * Static so that setApplication can set it without an instance; setUp overwrites the same
     * field.
     */
    private static Application mApplication;

    private IAppBackgroundStrategy mAppBackgroundStrategy;
    private ILiveDataProvider mLiveDataProvider;
    private IRoomDataProvider mRoomDataProvider;
    private ILoginStrategy mLoginStrategy;
    private ISmallWindowStrategy mSmallWindowStrategy;
    private String mBizCode;
    private String mToken;

    private static TBLiveRuntime sInstance;

    private TBLiveRuntime() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; the null check
     * is not synchronized.
     */
    public static TBLiveRuntime getInstance() {
        if(sInstance == null) {
            sInstance = new TBLiveRuntime();
        }
        return sInstance;
    }

    public Application getApplication() {
        return mApplication;
    }

    public static void setApplication(Application application) {
        mApplication = application;
    }

    public void setUp(Application application, String bizCode) {
        setUp(application, bizCode, null);
    }

    /**
     * channelId is stored as the value getToken returns. The two-argument overload passes null, so
     * getToken then returns null.
     */
    public void setUp(Application application, String bizCode, String channelId) {
        mApplication = application;
        this.mBizCode = bizCode;
        this.mToken = channelId;
    }

    /**
     * The default provider is not cached: while none is set, each call returns a new
     * TBLiveDataProvider.
     */
    public ILiveDataProvider getLiveDataProvider() {
        if(mLiveDataProvider == null) {
            return new TBLiveDataProvider();
        }
        return mLiveDataProvider;
    }

    /**
     * As with the live provider, each call returns a new TBLiveRoomDataProvider until one is set.
     */
    public IRoomDataProvider getRoomDataProvider() {
        if(mRoomDataProvider == null) {
            return new TBLiveRoomDataProvider();
        }
        return mRoomDataProvider;
    }

    public void setLiveDataProvider(ILiveDataProvider liveDataProvider) {
        this.mLiveDataProvider = liveDataProvider;
    }

    public void setRoomDataProvider(IRoomDataProvider roomDataProvider) {
        this.mRoomDataProvider = roomDataProvider;
    }

    /**
     * 初始化powermsg
     */
    public void initPowerMsgIfNeed(final String bizCode) {
        // With no Application set, the call returns without registering and without any error.
        if(mApplication != null) {
            // Registers the device id from UTDevice and the given bizCode, plus a one-entry map
            // built in an anonymous initializer (1 -> "powermsg"). The IInfo's a() supplies the
            // user id and b() supplies the sid.
            MsgEnvironment.a(mApplication, UTDevice.getUtdid(mApplication), bizCode, new HashMap<Integer, String>(){
                { put(1,"powermsg"); }
            }, new MsgEnvironment.IInfo() {
                @Override
                public String a() {
                    // The strategy is looked up on each call rather than captured, so a later
                    // setLoginStrategy is seen and a null strategy yields a null id.
                    ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
                    return loginStrategy != null ? loginStrategy.getUserId() : null;
                }

                @Override
                public String b() {
                    ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
                    return loginStrategy != null ? loginStrategy.getSid() : null;
                }
            });
        }
    }

    /**
     * Same registration as initPowerMsgIfNeed, but the map entry is "powermsg-baichuan" and the
     * user id and token are fixed to the arguments given here.
     */
    public void initPowerMsgThirdParty(final String userId ,final String token, final String bizCode) {
        if(mApplication != null) {
            MsgEnvironment.a(mApplication, UTDevice.getUtdid(mApplication), bizCode, new HashMap<Integer, String>(){
                { put(1,"powermsg-baichuan"); }
            }, new MsgEnvironment.IInfo() {
                @Override
                public String a() {
                    return userId;
                }

                @Override
                public String b() {
                    return token;
                }
            });
        }
    }

    public ILoginStrategy getLoginStrategy() {
        return mLoginStrategy;
    }

    public void setLoginStrategy(ILoginStrategy loginStrategy) {
        this.mLoginStrategy = loginStrategy;
    }

    public ISmallWindowStrategy getSmallWindowStrategy() {
        return mSmallWindowStrategy;
    }

    public void setSmallWindowStrategy(ISmallWindowStrategy smallWindowStrategy) {
        this.mSmallWindowStrategy = smallWindowStrategy;
    }

    public IAppBackgroundStrategy getAppBackgroundStrategy() {
        return mAppBackgroundStrategy;
    }

    public void setAppBackgroundStrategy(IAppBackgroundStrategy appBackgroundStrategy) {
        this.mAppBackgroundStrategy = appBackgroundStrategy;
    }

    public String getBizCode() {
        return mBizCode;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * Providers, Application, biz code and token stay set, so a provider set earlier is still
     * returned after release.
     */
    public void release() {
        mLoginStrategy = null;
        mSmallWindowStrategy = null;
        mAppBackgroundStrategy = null;
    }

}
