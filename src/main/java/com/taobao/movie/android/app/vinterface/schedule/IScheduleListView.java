/*
 * Contract for the cinema schedule screen: the view takes cinema info, banners, date tabs, per-day
 * schedule lists and popups, and is asked to navigate, show alerts, toasts and progress, and
 * report events. The int constants form three series, jump sources, Ut_Id_ event ids and toast
 * ids, and each series starts at 0, so a value alone does not tell which series it belongs to.
 */
package com.taobao.movie.android.app.vinterface.schedule;

import android.content.DialogInterface;
import android.os.Bundle;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageCinemaViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDailySchedulePageViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDateTabViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageMemberCardMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageOneDayScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageShowViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.CardPopUpItem;
import com.taobao.movie.android.integration.oscar.viewmodel.response.CouponPopUpItem;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.ScheduleSaleItem;

import java.util.List;

@SuppressWarnings("deprecation")
public interface IScheduleListView extends ILceeView {

    /**
     * 跳转到座位页时的跳转来源
     */
    int JUMP_FROM_DEFAULT = 0;
    /**
     * Jump sources run 0 to 3 from JUMP_FROM_DEFAULT, and showLoginTips is the only method here
     * with a jumpFrom parameter.
     */
    int JUMP_FROM_PRE_SALE_CODE = 1;
    int JUMP_FROM_TUIGAIQIAN = 2;
    int JUMP_FROM_YUEYING = 3;

    // 选座
    int Ut_Id_UnavliableSchedule = 0;
    // 用户点击话题
    int Ut_Id_TapActivity = 1;
    // 影院印象变化了
    int Ut_Id_ChangeCinemaStatus = 2;
    /**
     * Ut_Id_FullSeatClicked has no comment of its own and sits at 3 in the Ut_Id_ series that
     * onUtSchedule takes as utId.
     */
    int Ut_Id_FullSeatClicked = 3;
    // 会员卡点击了
    int Ut_Id_MemberClick = 4;


    // toast
    int Toast_Stop_Selling = 0;
    /**
     * Toast ids restart at 0, so Toast_Stop_Selling equals Ut_Id_UnavliableSchedule and
     * JUMP_FROM_DEFAULT, and each must go only to its own parameter, here getToastString's
     * toastId.
     */
    int Toast_Cinema_Mark_Fail = 1;


    /**
     * Index 0 of the date tabs, the value to pass as showDateList's defaultIndex or
     * setCurrentDate's position to select the first day.
     */
    int SCHEDULE_TAB_INDEX_FIRST_DAY = 0;

    /**
     * jumpFrom matches the JUMP_FROM_ constants by name, as a plain int with no range check.
     */
    void showLoginTips(String desc, int jumpFrom);

    void showCardDialog(CardPopUpItem response);

    void setCinemaFavor(boolean favor, boolean isFromUser);

    void gotoMemcard(String cinemaId, boolean login);

    void showCinemaName(String name);

    void showWarningTipsView(List<SchedulePageNotifyBannerViewMo> notifyBannerList);

    void showCinemaCard(List<SchedulePageNotifyBannerViewMo> bannerList);

    /**
     * 显示排期带有餐饮的tab
     */
    void showScheduleAndFoodTab(ScheduleSaleItem sale);

    /**
     * 显示影院信息
     *
     * @param scheduleMo
     */
    boolean showCinemaInfo(SchedulePageCinemaViewMo scheduleMo, int from);
    /**
     * from is an int code like the one showCinemaInfo takes, and the view decides what each value
     * means.
     */
    void showAnnounceBannerInfo(List<SchedulePageNotifyBannerViewMo> moList, int from);
    /**
     * Seat selection gets its data as a Bundle, with the user id passed beside it rather than
     * inside it.
     */
    void gotoSelectSeat(Bundle extras, String userId);

    /**
     * 赠送的优惠券
     */
    void showSurpriseRedCoupon(String message);

    /**
     * 显示选座预览
     *
     * @param scheduleMo
     */
    void showSeatPreview(SchedulePageScheduleViewMo scheduleMo);

    /**
     * 展示优惠券弹窗
     */
    void showCouponDialog(CouponPopUpItem response);

    /**
     * 展示toast
     *
     * @param message
     */
    void showToast(String message);

    /**
     * 显示排期列表
     */
    void showScheduleList(SchedulePageOneDayScheduleViewMo scheduleMoViewMo, SchedulePageResponseViewMo rep);

    /**
     * There are two ways into film detail: this one takes a ready Bundle, while showFilmDetail
     * takes the selected SchedulePageShowViewMo.
     */
    void gotoFilmDetail(Bundle extras);

    /**
     * 切换日期,滑线位置变动
     */
    void setCurrentDate(int position);

    /**
     * 通知为空
     */
    void showEmptyViewWithFood(List<Sale69Mo> foodList);

    /**
     * 通知前面页面影院印象状态
     *
     * @param cinemaId
     * @param status
     */
    void notifyCinemaStatusChanged(String cinemaId, boolean status);

    /**
     * 获取toast string
     *
     * @param toastId
     */
    String getToastString(int toastId, Object... args);

    /**
     * 更新选场排期的mark位
     *
     * @param cinemaId
     * @param currentDateIndex
     * @param showIndex
     * @param currentScheduleIndex
     */
    void utFilmSelectSchedule(String cinemaId, String showId, int currentDateIndex, int showIndex,
                              int currentScheduleIndex);


    /**
     * 显示日期列表
     *
     * @param dateTabs
     */
    void showDateList(List<SchedulePageDateTabViewMo> dateTabs, List<SchedulePageDailySchedulePageViewMo> scheduleList, int defaultIndex);

    /**
     * 对不同的type设置不同的view
     *
     * @param type
     */
    void showViewByDiffMode(int type);

    /**
     * 显示通知banner
     */
    void showNotifyBannerInfo(List<SchedulePageNotifyBannerViewMo> notifyBannerViewMoList, SchedulePageMemberCardMo memberCardMo);

    /**
     * 展示影院收录弹窗
     **/
    void showCollectDialog();

    /**
     * 显示提示框
     *
     * @param title
     * @param msg
     * @param okBtnText
     * @param okBtnListener
     * @param cancelBtnText
     * @param cancelBtnListener
     * @param cancelable
     * @param canceledOnTouchOutside
     */
    void showAlert(String title, CharSequence msg, String okBtnText, DialogInterface.OnClickListener okBtnListener, String cancelBtnText,
                   DialogInterface.OnClickListener cancelBtnListener, boolean cancelable, boolean canceledOnTouchOutside);


    /**
     * 跳转我的优惠券
     */
    void gotoCouponList(String payUrl);


    /**
     * Takes only the cinema id, unlike gotoCouponList, which takes a payUrl.
     */
    void gotoSalesList(String cinemaId);

    /**
     * 查看大图
     */
    void showFilmGallery(List<SchedulePageShowViewMo> showMoList, int showMoIndex);

    /**
     * 进入影片详情页
     *
     * @param selectedShow
     */
    void showFilmDetail(SchedulePageShowViewMo selectedShow);

    /**
     * Pairs with dismissProgressDialog. IFilmRankListView has the same pair, but without a title.
     */
    void showProgressDialog(String title);

    /**
     * Each showProgressDialog needs this call after it, or the dialog stays on screen.
     */
    void dismissProgressDialog();

    /**
     * utId is one of the Ut_Id_ constants. The number, order and types of the varargs are not
     * fixed by this signature.
     */
    void onUtSchedule(int utId, Object... objects);
}
