/*
 * Lists the UI calls the goods pay-result presenter and its callbacks make: progress dialog, empty
 * status, member points, payment rights and reward result.
 */
package com.taobao.movie.android.app.presenter.order;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo;
import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;

public interface IGoodsPayResultView extends ILceeView {
    void dismissProgressDialog();

    void showEmptyStatus(String str);

    void showMemberCoin(OrderSuccessMemCornMo orderSuccessMemCornMo);

    void showPaymentResultRights(TinyRedPacketMo tinyRedPacketMo);

    void showProgressDialog(String str);

    /**
     * The reward result may be null; the presenter passes null with the order id when failure mode
     * 2 hits.
     */
    void showRewardResult(RewardResultMo rewardResultMo, String str);
}
