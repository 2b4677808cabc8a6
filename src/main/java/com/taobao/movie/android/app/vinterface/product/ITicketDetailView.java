/*
 * Declares the view contract for a ticket order detail page. Content is built from block methods,
 * most of which take the TicketDetailMo. The other methods are click handlers and navigation
 * targets, plus pay and close-unpaid results and delete outcomes. Endorse checks return either an
 * EndorseDetailMo or a failure, GB code refetches report their own results, and progress dialogs
 * are shown or dismissed.
 */
package com.taobao.movie.android.app.vinterface.product;

import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.model.SurroundingBean;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailDispatchBean;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.model.TicketGBQrCodeInfo;

import java.util.List;

public interface ITicketDetailView extends ILceeView {


    /**
     * A GB code refetch reports failure with an int code and a message, and success with a
     * TicketGBQrCodeInfo.
     */
    void onRegetGBCodeFail(int code, String message);

    void onRegetGBCodeSucess(TicketGBQrCodeInfo info);

    void addTicketHeaderBlock(TicketDetailMo mo);

    void addTicketStatusBlock(TicketDetailMo mo);

    void addSaleGoodsTipBlock(TicketDetailMo mo);

    void addRefundAndEndorseBenefitBlock(TicketDetailMo mo);

    void addTicketRefundStatusBlock(TicketDetailMo mo);

    void addTicketEndorseStatusBlock(TicketDetailMo mo);

    void addTicketUnPayStatusBlock(TicketDetailMo mo);

    void addTicketPlayStatusBlock(TicketDetailMo mo);

    /**
     * The surrounding block takes a SurroundingBean, and the banner block below takes a list of
     * TicketDetailBannerInfo.
     */
    void addSurroundingBlock(SurroundingBean surrounding);

    void addTicketBlock(TicketDetailMo mo);

    void addTicketOrderBlock(TicketDetailMo mo);

    void addTicketOrderStatusBlock(TicketDetailMo mo);

    void addCinemaBlock(TicketDetailMo mo);

    void addHotLineBlock(TicketDetailMo mo);

    void addRefundBlock(TicketDetailMo mo);

    void addCalendar(TicketDetailMo mo);

    void addTicketBenefitBlock(TicketDetailMo mo);

    void addShareBlock(TicketDetailMo mo);

    void addFoodBlock(TicketDetailMo mo);

    void addFoodRefundBlock(TicketDetailMo mo);

    void addMemoBlock(TicketDetailMo mo);

    void addBannerBlock(List<TicketDetailDispatchBean.TicketDetailBannerInfo> mos);

    void onFilmPosterClick(TicketDetailMo mo);

    void onGBCodeRetryClick(TicketDetailMo mo);

    void onGBCodeGuideClick(TicketDetailMo mo);

    void onTicketGuideClick(TicketDetailMo mo);

    void onCinemaLocationClick(TicketDetailMo mo);

    void onCinemaPhoneClick(TicketDetailMo mo);

    void onMcardItemClick(TicketDetailMo mo);

    void onSaleGoodsClick(TicketDetailMo mo);

    void onPayResult(String status);

    void closeUnPaySuccess();

    /**
     * closeUnPayFail receives only an int code, and closeUnPaySuccess receives nothing.
     */
    void closeUnPayFail(int code);

    void jumpToAlipayBill();

    void jumpToOrderResult(TicketDetailMo mo);

    void jumpRefundStatus(TicketDetailMo mo);

    void jumpToEndorseRefundedAmount();

    void jumpToWriteComment(TicketDetailMo mo);

    void jumpToPayment(TicketDetailMo mo);

    void showProgressDialog(String tip);

    void dismissProgressDialog();

    void closeUnPayOrder();

    void onCinemaInfoClick(TicketDetailMo mo);

    void orderDeleteSuccess();

    /**
     * orderDeleteFail takes no arguments here, unlike the sale goods detail view, whose failure
     * callback gets a result and a description.
     */
    void orderDeleteFail();

    /**
     * showVipBg takes no argument, while showFilmSkin takes a url string.
     */
    void showVipBg();

    void showFilmSkin(String url);

    void jumpToEndorseTicket(TicketDetailMo mo);

    void jumpToSelectSeat(TicketDetailMo mo);

    void showDetailWindow(TicketDetailMo mo);

    void onSpecialScheduleClick(TicketDetailMo mo);

    void onEndorseButtonClick(TicketDetailMo mo);

    void onEndorseDetailClick(TicketDetailMo mo);

    /**
     * Endorse check success delivers an EndorseDetailMo, a model type distinct from the
     * TicketDetailMo the other callbacks receive.
     */
    void onEndorseCheckSuccess(EndorseDetailMo mo);

    /**
     * Endorse check failure carries two separate int values, code and subCode, together with a
     * description string.
     */
    void onEndorseCheckFail(int code, int subCode, String desc);

    void onHotLineClick(TicketDetailMo mo);

    void cinemaComment(TicketDetailMo mo);

    void onSalesGoodsRefundClick(TicketDetailMo mo);

    void gotoFoodRefund(TicketDetailMo mo);

    /**
     * The refund button and refund detail clicks share their names with the sale goods detail
     * view's methods but take a TicketDetailMo.
     */
    void onRefundButtonClick(TicketDetailMo mo);

    void onRefundDetailClick(TicketDetailMo mo);

    /**
     * Two settings destinations, ticket tip and machine tip, each receive the same TicketDetailMo.
     */
    void jumpToTicketTipSetting(TicketDetailMo mo);

    void jumpToMachineTipSetting(TicketDetailMo mo);

    void showFirstBlackVipTip(TicketDetailMo mo);
}
