/*
 * An event pairing a boxed packet id, which may be null, with the LotteryRewardDTO reward that
 * goes with it.
 */
package com.taobao.movie.android.app.chat.event;

import com.taobao.movie.android.common.message.model.LotteryRewardDTO;

public class ShowRedPacketResultEvent {
    public Long packetId;
    public LotteryRewardDTO reward;

    public ShowRedPacketResultEvent(Long packetId, LotteryRewardDTO reward) {
        this.packetId = packetId;
        this.reward = reward;
    }
}
