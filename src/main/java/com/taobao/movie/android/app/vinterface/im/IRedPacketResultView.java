/*
 * Extends ILceeView with one callback, showResult, which receives the LotteryRewardDTO to display.
 */
package com.taobao.movie.android.app.vinterface.im;

import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IRedPacketResultView extends ILceeView {
    void showResult(LotteryRewardDTO LotteryRewardDTO);
}
