/*
 * Holds the values a player is created with. The context is fixed when the object is built. Every
 * other value is written and read back through a matching accessor pair, with no checks or
 * conversion. Only the network type has a starting value of its own.
 */
package com.youku.youkuplayer.data;

import android.content.Context;

import com.youku.playerservice.axp.DrmConfig;
import com.youku.playerservice.axp.axpinterface.PlayDefinition;
import com.youku.vpm.Callable;

/**
 * Stand-in: the settings a player is created with; they are kept and can be read back.
 */
public class YKPlayerConfig {
    /**
     * Final and assigned only in the constructor; a null context is kept as given.
     */
    private final Context context;
    private String appKey;
    private String cCode;
    private DrmConfig drmConfig;
    private boolean disableAd;
    private Callable dynamicProperties;
    /**
     * A config whose setter is never called reports HTTPS; the other fields start as null or
     * false.
     */
    private PlayDefinition.NetworkType networkType = PlayDefinition.NetworkType.HTTPS;

    public YKPlayerConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getCCode() {
        return cCode;
    }

    public void setCCode(String cCode) {
        this.cCode = cCode;
    }

    public DrmConfig getDrmConfig() {
        return drmConfig;
    }

    public void setDrmConfig(DrmConfig drmConfig) {
        this.drmConfig = drmConfig;
    }

    public boolean isDisableAd() {
        return disableAd;
    }

    public void setDisableAd(boolean disableAd) {
        this.disableAd = disableAd;
    }

    public Callable getDynamicProperties() {
        return dynamicProperties;
    }

    public void setDynamicProperties(Callable dynamicProperties) {
        this.dynamicProperties = dynamicProperties;
    }

    public PlayDefinition.NetworkType getNetworkType() {
        return networkType;
    }

    /**
     * Null is accepted and then replaces the HTTPS default.
     */
    public void setNetworkType(PlayDefinition.NetworkType networkType) {
        this.networkType = networkType;
    }
}
