/*
 * Declares the view contract for a red packet. It has text setters for titles, head image URL,
 * countdown units and tags, and visibility toggles for each part. Transitions open the result with
 * a LotteryRewardDTO, hide the packet, or refresh its state from a RedPacketModel.
 */
package com.taobao.movie.android.app.vinterface.im;

import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.RedPacketModel;

public interface IRedPacketView extends ILceeView {

    void setTitle(String title);

    void setActionTitle(String title);

    void setActionTitleMaxLines(int lines);

    void setheadImg(String url);

    /**
     * The countdown is split into three separate string setters for hour, minute and second, so a
     * caller formats and pushes each unit on its own.
     */
    void setHour(String hour);

    void setMinute(String minute);

    void setSecond(String second);

    void setTopTag(String topTag);

    void setTopTagMaxLines(int maxLinse);

    void setBottomTag(String bottomTag);

    /**
     * The show methods from here on take an int visibility value rather than a boolean, except
     * showCloseBtn and showAnimation, which take none.
     */
    void showTitle(int visible);

    void showTopTag(int visible);

    void showBottomTag(int visible);

    void showCountDownTime(int visible);

    void showOpenBtn(int visible);

    void showCloseBtn();

    void showAnimation();

    void showSeeResult(int visible);

    void resetOpenBtn();

    void goToRedPacketResult(LotteryRewardDTO LotteryRewardDTO);

    void hideRedPacket();

    void refreshRedPacketState(RedPacketModel model);
}
