package com.youku.uplayer;

import android.os.Message;

import com.youku.core.Player;

/**
 * Gets both the player and the raw Message, so a handler can read what, arg1 and arg2 directly.
 */
public interface OnErrorListener {
    /**
     * 播放器错误回调
     *
     * @param player
     *            播放器
     * @param msg
     *            播放消息
     * @return true-播放器自己尝试循环解决<br>
     *         false-播放器处理
     */
    boolean onError(Player player, Message msg);
}
