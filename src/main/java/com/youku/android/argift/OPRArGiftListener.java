package com.youku.android.argift;

/**
 * OPRArGift播放回调接口
 * 
 */
public abstract class OPRArGiftListener {

    /**
     * 获取AR光效信息
     * 
     * @param type 信息类型
     * @param message 信息内容
     */
    public void onArGiftInfo(int type, String message) {
    }
}
