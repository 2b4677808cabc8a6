/*
 * Stub hooks for a VR pay flow: isVrPay always answers false, and handleMsg ignores the action it
 * is given.
 */
package com.alipay.android.app.vr;

import com.alipay.android.msp.drivers.actions.UIAction;

public class VrPayMsgHandler {

    /** 
     * 检查是否为vrpay 
     * */
    public static boolean isVrPay(int bizId) {
        return false;
    }

    /** 
     * 处理Msg
     * 
     * @param action
     */
    public static void handleMsg(UIAction action) {

    }
}
