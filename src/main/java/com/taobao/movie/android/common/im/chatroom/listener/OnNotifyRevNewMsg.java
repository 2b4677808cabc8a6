/*
 * Single callback reporting how many new messages were received.
 */
package com.taobao.movie.android.common.im.chatroom.listener;

public interface OnNotifyRevNewMsg {

    void onRevNewMsg(int count);
}
