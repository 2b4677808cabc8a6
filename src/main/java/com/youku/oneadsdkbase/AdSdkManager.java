/*
 * Process-wide singleton that stores the Application and AdSdkConfig given to init; getConfig
 * throws IllegalStateException until init has supplied a non-null config.
 */
package com.youku.oneadsdkbase;

import android.app.Application;

public class AdSdkManager {

    private Application application;
    private AdSdkConfig config;

    private AdSdkManager(){

    }

    public static AdSdkManager getInstance(){
        // The holder class is initialised on first access, so the JVM creates the instance lazily
        // and only once.
        return SingletonHolder.instance;
    }

    public AdSdkConfig getConfig(){
        if (config == null){
            throw new IllegalStateException("must init first!");
        }
        return config;
    }

    public Application getApplication(){
        return application;
    }

    public void init(Application application, AdSdkConfig config){
         this.config = config;
         this.application = application;
    }

    private static class SingletonHolder{
        static final AdSdkManager instance = new AdSdkManager();
    }
}
