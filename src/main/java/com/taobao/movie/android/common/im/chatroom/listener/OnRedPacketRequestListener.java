/*
 * Outcome of a red packet request: a failure with state, type and message, or a success whose
 * LotteryRewardDTO may be null.
 */
package com.taobao.movie.android.common.im.chatroom.listener;

import com.taobao.movie.android.common.message.model.LotteryRewardDTO;

public interface OnRedPacketRequestListener {
    void onFailed(int failState, int type, String msg);

    void onSuccess(LotteryRewardDTO lotteryRewardDTO);

}
