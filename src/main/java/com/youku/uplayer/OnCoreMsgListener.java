package com.youku.uplayer;

import android.os.Message;

/**
 * 回调类消息
 */
public interface OnCoreMsgListener {
    /**
     *
     * @param msg 播放消息，参考 MsgID 中的常量
     * @param param 附加参数
     */
    void onMsg(Message msg, long param);
}
