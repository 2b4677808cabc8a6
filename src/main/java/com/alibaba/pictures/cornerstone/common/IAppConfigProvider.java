package com.alibaba.pictures.cornerstone.common;

/**
 * The app's configuration for the shared modules. Kept in Java so that Kotlin readers may write
 * either isPioneerOpen or getIsPioneerOpen(), and Java readers getIsPioneerOpen().
 */
public interface IAppConfigProvider {

    String getCDNAddress();

    String getOSSCDNAddress();

    //开拍开关接口
    boolean getIsPioneerOpen();

    void updatePioneerSwitch(boolean isOpen);

    /**
     * onResult is nullable, so implementations must cope with no callback.
     */
    void doAction(String action, Object params, OnActionResult onResult);

    String getConfigValueBy(String key);

    String getAsac();
}
