/*
 * Callback contract for a long-lived connection. It is notified when registration, device binding
 * and user binding complete, and it receives incoming packets either by app id with app data or as
 * raw push data.
 */
package com.alipay.mobile.rome.syncsdk;

/**  
* @ClassName: ILongLinkCallBack
* @Description: 长链接回调接口
*/
public interface ILongLinkCallBack {

    public void onLongLinkRegistered();

    public void onLongLinkDeviceBinded();

    public void onLongLinkUserBinded();

    public void processPacket(String appId, String appData);

    /**
     * 同步处理消息
     */
    public void processPacketSync(String pushData);

}
