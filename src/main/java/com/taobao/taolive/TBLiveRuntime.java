/*
 * Keeps process-wide settings for live features in one lazily created instance. These are the
 * application context, a business code and token, and strategy objects for image, login, small
 * window, share, app background and follow behavior. The context comes from init or setAppContext,
 * and the strategies come from their setters. initMessaging passes the context, the
 * UTDevice.getUtdid value and an app key to MsgEnvironment, with a callback that reads the user id
 * and sid from the registered login strategy.
 */
package com.taobao.taolive;

import android.app.Application;

import com.ta.utdid2.device.UTDevice;
import com.taobao.tao.messagekit.core.MsgEnvironment;
import com.taobao.taolive.thirdparty.IAppBackgroundStrategy;
import com.taobao.taolive.thirdparty.IFollowStrategy;
import com.taobao.taolive.thirdparty.IImageStrategy;
import com.taobao.taolive.thirdparty.ILoginStrategy;
import com.taobao.taolive.thirdparty.IShareStrategy;
import com.taobao.taolive.thirdparty.ISmallWindowStrategy;

import java.util.HashMap;

public class TBLiveRuntime {
    /**
     * Static, unlike the other fields, so setAppContext can set it before any instance exists;
     * init writes this same field.
     */
    private static Application appContext;
    private String bizCode;
    private String bizToken;
    private IImageStrategy imageStrategy;
    private ILoginStrategy loginStrategy;
    private ISmallWindowStrategy smallWindowStrategy;
    private IShareStrategy shareStrategy;
    private IAppBackgroundStrategy appBackgroundStrategy;
    private IFollowStrategy followStrategy;
    /**
     * Created on the first getInstance call; the constructor is private, so this is the only
     * instance.
     */
    private static TBLiveRuntime instance;

    public static TBLiveRuntime getInstance(){
        if (instance == null){
            instance = new TBLiveRuntime();
        }
        return instance;
    }

    public Application getAppContext() {
        return appContext;
    }

    private TBLiveRuntime(){

    }
    public void init(Application app, String bizCode, String bizToken){
        appContext = app;
        this.bizCode = bizCode;
        this.bizToken = bizToken;
    }

    public static void setAppContext(Application application){
        appContext = application;
    }

    public void initMessaging(String appkey){
        // Without a context the call does nothing, so init or setAppContext must run first.
        if (appContext != null){
            // Anonymous HashMap subclass holding one entry, key 1 mapped to "powermsg", passed as
            // the environment map.
            HashMap<Integer, String> envs = new HashMap<Integer, String>(){{
                put(1, "powermsg");
            }};
            MsgEnvironment.a(appContext, UTDevice.getUtdid(appContext), appkey, envs, new MsgEnvironment.IInfo() {
                @Override
                public String a() {
                    // Looks up the strategy on each call instead of capturing it, so a login
                    // strategy set after initMessaging is still used; returns null when none is
                    // set.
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
     * Strategy setters overwrite without checks, and each getter returns null until its setter has
     * been called.
     */
    public void setImageStrategy(IImageStrategy imageStrategy){
        this.imageStrategy = imageStrategy;
    }

    public IImageStrategy getImageStrategy() {
        return imageStrategy;
    }

    public void setLoginStrategy(ILoginStrategy strategy){
        this.loginStrategy = strategy;
    }

    public ILoginStrategy getLoginStrategy() {
        return loginStrategy;
    }

    public void setSmallWindowStrategy(ISmallWindowStrategy strategy){
        this.smallWindowStrategy = strategy;
    }

    public ISmallWindowStrategy getSmallWindowStrategy() {
        return smallWindowStrategy;
    }
    public void setShareStrategy(IShareStrategy strategy){
        this.shareStrategy = strategy;
    }

    public IShareStrategy getShareStrategy() {
        return shareStrategy;
    }

    public void setAppBackgroundStrategy(IAppBackgroundStrategy strategy){
        this.appBackgroundStrategy = strategy;
    }

    public IAppBackgroundStrategy getAppBackgroundStrategy() {
        return appBackgroundStrategy;
    }

    public void setFollowStrategy(IFollowStrategy strategy){
        this.followStrategy = strategy;
    }

    public IFollowStrategy getFollowStrategy() {
        return followStrategy;
    }

    /**
     * Null until init is called.
     */
    public String getBizCode(){
        return bizCode;
    }

    public String getBizToken() {
        return bizToken;
    }
}
