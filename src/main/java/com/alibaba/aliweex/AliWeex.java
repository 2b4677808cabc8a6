/*
 * Holds one process-wide object that keeps the Android Application and a Config of adapters for
 * the weex integration. Callers build a Config through Config.Builder, where each setter stores
 * one adapter and returns the builder, then pass it with the Application to init on the object
 * returned by getInstance. Each getter on AliWeex reads the matching field of the stored Config.
 * It returns null when init has not run, was given a null Config, or when the builder setter for
 * that adapter was never called. The Config is kept by reference, so a later init replaces every
 * adapter at once.
 */
package com.alibaba.aliweex;

import android.app.Application;
import android.support.annotation.NonNull;

import com.alibaba.aliweex.adapter.IAliPayModuleAdapter;
import com.alibaba.aliweex.adapter.IEventModuleAdapter;
import com.alibaba.aliweex.adapter.IFestivalModuleAdapter;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.aliweex.adapter.IPageInfoModuleAdapter;
import com.alibaba.aliweex.adapter.IShareModuleAdapter;
import com.alibaba.aliweex.adapter.IUserModuleAdapter;
import com.taobao.weex.InitConfig;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;

public class AliWeex {
    /**
     * Created lazily by getInstance; it stays null until the first call and is then returned to
     * every caller.
     */
    private static AliWeex instance;

    /**
     * Set only through init and null until then, which every adapter getter below checks before
     * delegating.
     */
    private Config config;
    /**
     * Holds null until init or setApplication assigns it; getApplication returns whatever was
     * stored last.
     */
    @NonNull private Application application;

    /**
     * The first null check runs without the lock, so calls after creation skip synchronization.
     * The second check inside the lock stops two threads racing on the first call from each
     * constructing an instance.
     */
    public static AliWeex getInstance(){
        if(instance == null){
            synchronized (AliWeex.class){
                if(instance == null){
                    instance = new AliWeex();
                }
            }
        }
        return instance;
    }

    /**
     * Stores only the Application and leaves config as it was, so the adapter getters keep
     * returning null unless init is also called.
     */
    @Deprecated
    public void setApplication(Application application){
        this.application = application;
    }

    /**
     * Replaces both fields on every call. Passing a null config makes every getter below return
     * null again.
     */
    public void init(Application application, Config config){
        this.application = application;
        this.config = config;
    }

    public Application getApplication(){
        return application;
    }

    /**
     * Follows the same pattern as each adapter getter below: it yields null when no Config was
     * given, otherwise exactly what Config.Builder.setInitConfig stored, which may itself be null.
     */
    public InitConfig getInitConfig(){
        InitConfig initConfig = null;
        if(config != null){
            initConfig = config.getInitConfig();
        }

        return initConfig;
    }

    public IShareModuleAdapter getShareModuleAdapter(){
        IShareModuleAdapter shareModuleAdapter = null;
        if(config != null){
            shareModuleAdapter = config.getShareModuleAdapter();
        }

        return shareModuleAdapter;
    }

    public IUserModuleAdapter getUserModuleAdapter(){
        IUserModuleAdapter userModuleAdapter = null;
        if(config != null){
            userModuleAdapter = config.getUserModuleAdapter();
        }

        return userModuleAdapter;
    }

    public IEventModuleAdapter getEventModuleAdapter(){
        IEventModuleAdapter eventModuleAdapter = null;
        if(config != null){
            eventModuleAdapter = config.getEventModuleAdapter();
        }

        return eventModuleAdapter;
    }

    public IPageInfoModuleAdapter getPageInfoModuleAdapter(){
        IPageInfoModuleAdapter pageInfoModuleAdapter = null;
        if(config != null){
            pageInfoModuleAdapter = config.getPageInfoModuleAdapter();
        }

        return pageInfoModuleAdapter;
    }

    public IAliPayModuleAdapter getAliPayModuleAdapter(){
        IAliPayModuleAdapter aliPayModuleAdapter = null;
        if(config != null){
            aliPayModuleAdapter = config.getAliPayModuleAdapter();
        }

        return aliPayModuleAdapter;
    }

    public INavigationBarModuleAdapter getNavigationBarModuleAdapter(){
        INavigationBarModuleAdapter navigationBarModuleAdapter = null;
        if(config != null){
            navigationBarModuleAdapter = config.getNavigationBarModuleAdapter();
        }

        return navigationBarModuleAdapter;
    }

    /**
     * IConfigAdapter is the one adapter type taken from this package rather than from the adapter
     * subpackage or the weex SDK; its getConfig looks up a value by group and name and takes a
     * default value as well.
     */
    public IConfigAdapter getConfigAdapter(){
        IConfigAdapter configAdapter = null;
        if(config != null){
            configAdapter = config.getConfigAdapter();
        }
        return configAdapter;
    }

    public IFestivalModuleAdapter getFestivalModuleAdapter(){
        IFestivalModuleAdapter festivalModuleAdapter = null;
        if(config != null){
            festivalModuleAdapter = config.getFestivalModuleAdapter();
        }
        return festivalModuleAdapter;
    }

    /**
     * The image and HTTP adapters use the weex SDK interfaces directly rather than this package's
     * adapter types, and follow the same null-when-unconfigured rule.
     */
    public IWXImgLoaderAdapter getImgLoaderAdapter(){
        IWXImgLoaderAdapter imgLoaderAdapter = null;
        if(config != null) {
            imgLoaderAdapter = config.getImgLoaderAdapter();
        }
        return imgLoaderAdapter;
    }

    public IWXHttpAdapter getHttpAdapter(){
        IWXHttpAdapter httpAdapter = null;
        if(config != null) {
            httpAdapter = config.getHttpAdapter();
        }
        return httpAdapter;
    }

    /**
     * Its fields and getters are package-private, so code outside com.alibaba.aliweex can fill one
     * only through Builder and read it only through the AliWeex getters.
     */
    public static class Config {

        IShareModuleAdapter shareModuleAdapter;

        IUserModuleAdapter userModuleAdapter;

        IEventModuleAdapter eventModuleAdapter;

        IPageInfoModuleAdapter pageInfoModuleAdapter;

        IAliPayModuleAdapter aliPayModuleAdapter;

        INavigationBarModuleAdapter navigationBarModuleAdapter;

        IConfigAdapter configAdapter;

        IFestivalModuleAdapter festivalModuleAdapter;

        IWXImgLoaderAdapter imgLoaderAdapter;

        IWXHttpAdapter httpAdapter;

        /**
         * Held alongside the adapters and handed back unchanged by getInitConfig; nothing in this
         * class reads its contents.
         */
        InitConfig initConfig;

        IShareModuleAdapter getShareModuleAdapter(){
            return shareModuleAdapter;
        }

        IUserModuleAdapter getUserModuleAdapter(){
            return userModuleAdapter;
        }

        IEventModuleAdapter getEventModuleAdapter(){
            return eventModuleAdapter;
        }

        IPageInfoModuleAdapter getPageInfoModuleAdapter(){
            return pageInfoModuleAdapter;
        }

        IAliPayModuleAdapter getAliPayModuleAdapter(){
            return aliPayModuleAdapter;
        }

        INavigationBarModuleAdapter getNavigationBarModuleAdapter(){
            return navigationBarModuleAdapter;
        }

        IConfigAdapter getConfigAdapter(){
            return configAdapter;
        }

        IFestivalModuleAdapter getFestivalModuleAdapter(){
            return festivalModuleAdapter;
        }

        IWXImgLoaderAdapter getImgLoaderAdapter(){
            return imgLoaderAdapter;
        }

        IWXHttpAdapter getHttpAdapter(){
            return httpAdapter;
        }

        InitConfig getInitConfig(){
            return initConfig;
        }

        /**
         * Each setter stores one value and returns this so calls can chain. Calling a setter twice
         * keeps the last value, and any setter never called leaves that field null in the built
         * Config.
         */
        public static class Builder{
            IShareModuleAdapter shareModuleAdapter;

            IUserModuleAdapter userModuleAdapter;

            IEventModuleAdapter eventModuleAdapter;

            IPageInfoModuleAdapter pageInfoModuleAdapter;

            IAliPayModuleAdapter aliPayModuleAdapter;

            INavigationBarModuleAdapter navigationBarModuleAdapter;

            IConfigAdapter configAdapter;

            IFestivalModuleAdapter festivalModuleAdapter;

            IWXImgLoaderAdapter imgLoaderAdapter;

            IWXHttpAdapter httpAdapter;

            InitConfig initConfig;

            public Builder setShareModuleAdapter(IShareModuleAdapter shareModuleAdapter){
                this.shareModuleAdapter = shareModuleAdapter;
                return this;
            }

            public Builder setUserModuleAdapter(IUserModuleAdapter userModuleAdapter){
                this.userModuleAdapter = userModuleAdapter;
                return this;
            }

            public Builder setEventModuleAdapter(IEventModuleAdapter eventModuleAdapter){
                this.eventModuleAdapter = eventModuleAdapter;
                return this;
            }

            public Builder setPageInfoModuleAdapter(IPageInfoModuleAdapter pageInfoModuleAdapter){
                this.pageInfoModuleAdapter = pageInfoModuleAdapter;
                return this;
            }

            public Builder setAliPayModuleAdapter(IAliPayModuleAdapter aliPayModuleAdapter){
                this.aliPayModuleAdapter = aliPayModuleAdapter;
                return this;
            }

            public Builder setNavigationBarModuleAdapter(INavigationBarModuleAdapter navigationBarModuleAdapter){
                this.navigationBarModuleAdapter = navigationBarModuleAdapter;
                return this;
            }

            public Builder setConfigAdapter(IConfigAdapter configAdapter){
                this.configAdapter = configAdapter;
                return this;
            }

            public Builder setFestivalModuleAdapter(IFestivalModuleAdapter festivalModuleAdapter){
                this.festivalModuleAdapter = festivalModuleAdapter;
                return this;
            }

            public Builder setImgLoaderAdapter(IWXImgLoaderAdapter imgLoaderAdapter){
                this.imgLoaderAdapter = imgLoaderAdapter;
                return this;
            }

            public Builder setHttpAdapter(IWXHttpAdapter httpAdapter){
                this.httpAdapter = httpAdapter;
                return this;
            }

            public Builder setInitConfig(InitConfig initConfig){
                this.initConfig = initConfig;
                return this;
            }

            /**
             * Copies the current field values into a fresh Config, so setters called on the
             * builder afterwards do not change Configs already built. Building twice gives two
             * Configs that share the same adapter objects.
             */
            public Config build(){
                Config config = new Config();
                config.shareModuleAdapter = this.shareModuleAdapter;
                config.userModuleAdapter = this.userModuleAdapter;
                config.eventModuleAdapter = this.eventModuleAdapter;
                config.pageInfoModuleAdapter = this.pageInfoModuleAdapter;
                config.aliPayModuleAdapter = this.aliPayModuleAdapter;
                config.navigationBarModuleAdapter = this.navigationBarModuleAdapter;
                config.configAdapter = this.configAdapter;
                config.festivalModuleAdapter = this.festivalModuleAdapter;
                config.imgLoaderAdapter = this.imgLoaderAdapter;
                config.httpAdapter = this.httpAdapter;
                config.initConfig = this.initConfig;
                return config;
            }
        }
    }

}
