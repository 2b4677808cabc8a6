/*
 * Declares the fixed stage type names and the callbacks that report a stage, an error or an
 * exception under one of those types. Each callback takes optional maps of extra data.
 */
package com.taobao.monitor.terminator;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public interface StageEye {

    /**
     *给框架赋值常量
     */

    String IMAGE = "IMAGE";
    String UI = "UI";
    String MTOP = "MTOP";
    String APP_INFO = "APP_INFO";
    String BIZ = "BIZ";
    String NETWORK = "NETWORK";
    String WEEX = "WEEX";
    String H5 = "H5";

    /**
     * The annotation uses SOURCE retention, so it is checked only by lint at build time. Nothing
     * is kept at runtime, and running code can still pass any string.
     */
    @StringDef({
        IMAGE,
        UI,
        MTOP,
        APP_INFO,
        BIZ,
        NETWORK,
        WEEX,
        H5})
    @Retention(RetentionPolicy.SOURCE)
    @interface StageTypeDef {
    }

    void onStage(@StageTypeDef String type,String node,Map<String, Object>... data);

    void onError(@StageTypeDef String type,String errorCode,String desc,Map<String, Object>... data);

    void onException(@StageTypeDef String type,String name,String details,Map<String, Object>... data);

}
