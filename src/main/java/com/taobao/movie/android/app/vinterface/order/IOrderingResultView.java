/*
 * Declares the view contract for the screen shown after an order completes. Each result arrives as
 * its own model through a dedicated show method: rewards, cash back, vip coin benefits, happy coin
 * data, banners, recommended content, film festival items and payment-result rights. Progress,
 * empty and error states sit alongside navigation to an order detail, a calendar URL or a web
 * view.
 */
package com.taobao.movie.android.app.vinterface.order;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.order.model.HappyCoinDialogVo;
import com.taobao.movie.android.integration.order.model.OrderSuccessVipCoinBenefitMo;
import com.taobao.movie.android.integration.order.model.RecommendContentVO;
import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;
import com.taobao.movie.android.integration.product.model.FilmFestivalItem;
import com.taobao.movie.android.integration.product.model.MultipleQualificationConfig;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;

import java.util.List;

public interface IOrderingResultView extends ILceeView {

    void showVipCoinBenefit(OrderSuccessVipCoinBenefitMo orderSuccessVipCoinBenefitMo);

    boolean isAdded();

    /**
     * The reward result comes paired with the orderId it belongs to.
     */
    void showRewardResult(RewardResultMo rewardResultMo, String orderId);

    void showGuessYouLike(List<RecommendContentVO> items);

    void showCashBackDialog(OrderAssetResultMo orderAssetResultMo);

    void showSouvenirBubble(String text);

    void gotoOrderDetail(String orderId);

    void showWebView(MultipleQualificationConfig multipleQualificationConfig);

    void dismissProgressDialog();

    void showProgressDialog(String message);

    void showEmptyStatus(String emptyErrorMessage);

    /**
     * Takes a parameter named emptyErrorMessage, just like showEmptyStatus; both receive only a
     * message string.
     */
    void showErrorStatus(String emptyErrorMessage);

    void showBanner(List<BannerMo> contentlist);

    /**
     * The boolean forceClose travels with the FilmFestivalItem in the same call.
     */
    void showFilmFestivalItem(boolean forceClose, FilmFestivalItem filmFestivalItem);

    void showMyCalendarHint(FilmFestivalItem festivalItem);

    void gotoMyCalendar(String url);

    /**
     * The same HappyCoinDialogVo feeds two presentations: this dialog and the degraded tip
     * declared next.
     */
    void showHappyCoinDialog(HappyCoinDialogVo happyCoinDialogVo);

    void showDegradeHappyCoinTip(HappyCoinDialogVo happyCoinDialogVo);

    void showPaymentResultRights(TinyRedPacketMo tinyRedPacketMo);
}
