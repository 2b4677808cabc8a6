/*
 * Room server environments; declaration order fixes ordinals 0 to 4: Online, Dev, Test, PreOnline,
 * Sandbox.
 */
package com.alipay.mobile.artvc.params;

public enum ServerType {
    /**
     * 正式环境
     */
    ARTVCRoomServerType_Online,
    /**
     * 弹性云环境
     */
    ARTVCRoomServerType_Dev,
    /**
     * 日常环境
     */
    ARTVCRoomServerType_Test,
    /**
     * 预发环境
     */
    ARTVCRoomServerType_PreOnline,
    /**
     * 测试数据环境
     */
    ARTVCRoomServerType_Sandbox,
}
