/*
 * Runs the ticket order detail screen on top of TicketDetailBaseFragment, whose presenter, scroll
 * view and refresh layout it uses. It sets up the toolbar, which fades in as the page scrolls. It
 * answers each tap on the detail (cinema, film, seats, guides, tips, refund, endorse, payment) by
 * navigating, showing a dialog or popup, or calling the presenter. Most taps also send tracking
 * events. One MoviePopupWindow is shared by the special-schedule and snack popups, and one guide
 * dialog is shared by both guide buttons. The isSetting flag links leaving for a tip-setting page
 * with the refresh in onResume. Payment goes either straight to presenter.pay or through
 * SelectPayOptionModule, which is built in onCreate.
 */
package com.taobao.movie.android.app.ui.product;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.movie.android.app.order.ui.widget.TicketEndorsePopupWindow;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.product.ui.activity.RefundApplyActivity;
import com.taobao.movie.android.app.product.ui.widget.MoviePopupWindow;
import com.taobao.movie.android.app.ui.product.common.IPayCallback;
import com.taobao.movie.android.app.ui.product.common.SelectPayOptionModule;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.MovieScrollView;
import com.taobao.movie.android.commonui.widget.PullUpDialog;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.dialog.MoGuideAlertDialog;
import com.taobao.movie.android.dialog.MoNormalAlertDialog;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.PaymentInfo;
import com.taobao.movie.android.integration.product.model.BizOrderPayInfo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.integration.product.model.OnlineSaleRefundItem;
import com.taobao.movie.android.integration.product.model.RefundDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.profile.model.MemberIdentity;
import com.taobao.movie.android.morecyclerview.commonitem.MoDesImgItemData;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.taobao.movie.android.utils.UnionPayResult;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.StringConcat;
import unnamed.CinemaCommentNavigator;
import unnamed.DialogFactory;
import unnamed.AppInstallChecker;
import unnamed.LocalDataItem;
import unnamed.AppEntry;
import unnamed.OrderViewHelper;
import unnamed.SpecialSchedulePopup;
import unnamed.StringUtils3;
import unnamed.SaleGoodsPopupView;
import unnamed.ImmersionStatusBar;
import unnamed.UtClickHelper;
import unnamed.UiUtils;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.UrlHelper;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.ToastHelper2;
import unnamed.UnionPayUtilsKt;

/**
 * Implements PopupWindow.OnDismissListener because the endorse popup is built with this fragment
 * as its listener, so onDismiss can drop the cached popup.
 */
public class TicketDetailFragment extends TicketDetailBaseFragment implements PopupWindow.OnDismissListener {
    /**
     * Makes the easter-egg exposure event fire at most once per fragment instance, even when
     * showContentView runs again after a refresh.
     */
    private boolean bReportedEasterEgg = false;
    /**
     * Set just before leaving for a tip-setting URL. onResume reads it to refresh the order once,
     * then clears it.
     */
    private boolean isSetting = false;
    /**
     * Built lazily and shared by onSpecialScheduleClick and onSaleGoodsClick, which swap its title
     * and core state before each show.
     */
    private MoviePopupWindow moviePopupWindow;
    private MoNormalAlertDialog mChangeTicketTipDialog;
    /**
     * Shared by the take-ticket guide and the scan-entry guide. Title and body are replaced on
     * every show, so stale pages never carry over.
     */
    private MoGuideAlertDialog mTakeTicketGuideDialog;
    /**
     * Built lazily in onEndorseButtonClick and set back to null in onDismiss, so the next open
     * builds it again.
     */
    private TicketEndorsePopupWindow ticketEndorsePopupWindow;
    /**
     * Found inside the toolbar on the first initToolbar call. setDeleteButtonVisibility returns
     * early while it is still null.
     */
    private MTitleBar titleBar;
    private MToolBar toolBar;
    /**
     * Created in onCreate. It gets the first chance at activity results and handles multi-option
     * payments in jumpToPayment.
     */
    private SelectPayOptionModule selectPayOptionModule;
    private SaleGoodsPopupView saleGoodsState;
    private SpecialSchedulePopup specialScheduleState;
    /**
     * Keeps the failure page-state report in showError to one per fragment instance.
     */
    private boolean monitorFailHasReport = false;

    @Override
    public MTitleBar getMTitleBar() {
        return null;
    }

    /**
     * After base setup, the toolbar starts fully transparent (alpha 0) with a light button tint,
     * and the scroll listener below raises its alpha as the page scrolls.
     */
    @Override
    public void initViewContent(View layout, Bundle savedInstanceState) {
        super.initViewContent(layout, savedInstanceState);
        toolBar = (MToolBar) layout.findViewById(R.id.toolbar);
        initToolbar(toolBar);

        UiUtils.fadeTitleBarWithButtonTint(getActivity(), toolBar, 0.0f, true);
        scrollView.setScrollListener(new MovieScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int x, int y) {
                // Alpha is the scroll distance divided by 40dp in pixels. At density 3, minOffset
                // is 120, so y=60 gives 0.5 and y=240 gives 2.0; values above 1 are passed on
                // unchanged.
                int minOffset = (int) DensityUtil4.dp2px(40.0f);
                float alphaPercent = ((float) Math.abs(y)) * 1.0f / minOffset;
                // With a film skin the tint follows skinBrightness: a brightness of 0.5 or less
                // gets the light tint (true), a brighter skin gets false. Without a skin the tint
                // is always light.
                if (hasFilmSkin) {
                    UiUtils.fadeTitleBarWithButtonTint(getActivity(), toolBar, alphaPercent, skinBrightness <= 0.5f);
                } else {
                    UiUtils.fadeTitleBarWithButtonTint(getActivity(), toolBar, alphaPercent, true);
                }
            }
        });

    }


    /**
     * Makes the toolbar the activity's support action bar. The title bar inside it is set up only
     * on the first call, thanks to the null check, so repeated calls don't stack listeners. The
     * right button deletes the order from history via onDeleteHistory.
     */
    public void initToolbar(MToolBar toolBar) {
        if (toolBar == null) {
            return;
        }
        toolBar.setType(2);
        getBaseActivity().setSupportActionBar(toolBar);
        if (null == titleBar) {
            titleBar = toolBar.findViewById(R.id.titlebar);
            titleBar.setTitle(getString(R.string.product_detail_tk_title));
            titleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonTextColor(getResources().getColor(R.color.white));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBaseActivity().onBackPressed();
                }
            });

            // The delete button stays hidden until showContentView finds the order in a terminal
            // status.
            titleBar.getRightButton().setVisibility(View.GONE);
            titleBar.getRightButtonView().setText(getString(R.string.iconf_delete_comment));
            titleBar.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteHistory();
                }
            });
        }
    }

    /**
     * Builds the two pages of the take-ticket guide. The first page uses the model's machine
     * description and picture, falling back to fixed text and image when the model is null or a
     * field is empty. The second page is always the same fixed scan instruction and image. Both
     * pages share white, centred text and an image radius of 6.
     */
    private List<LocalDataItem> covertToDialogModel(TicketDetailMo model) {
        List<LocalDataItem> dataItems = new ArrayList<>();
        MoDesImgItemData resourceData = new MoDesImgItemData();
        resourceData.des = model == null || TextUtils.isEmpty(model.machineDesc) ? "到影院后，找到最高最红的就是啦^_^" : model.machineDesc;
        resourceData.desColor = Color.WHITE;
        resourceData.imgRaidus = 6;
        resourceData.desTVGravity = Gravity.CENTER;
        resourceData.imgUrl = model == null || TextUtils.isEmpty(model.machinePicUrl) ? "http://img.alicdn.com/tfs/TB1wKYXeG5s3KVjSZFNXXcD3FXa-1280-720.png"
                : model.machinePicUrl;
        dataItems.add(resourceData);
        resourceData = new MoDesImgItemData();
        resourceData.des = "将二维码对准取票机二维码窗口即可扫码取票";
        resourceData.desColor = Color.WHITE;
        resourceData.imgRaidus = 6;
        resourceData.desTVGravity = Gravity.CENTER;
        resourceData.imgUrl = "http://img.alicdn.com/tfs/TB18R92eLWG3KVjSZPcXXbkbXXa-1280-720.png";
        dataItems.add(resourceData);
        return dataItems;
    }

    /**
     * Refunds snacks on the original order when this order came from an endorse (ticket change)
     * and oriTbOrderId is set. Otherwise it uses tbOrderId; with endorseDetail null, for example,
     * it picks mo.tbOrderId. mo must not be null.
     */
    @Override
    public void gotoFoodRefund(TicketDetailMo mo) {
        EndorseDetailMo endorseDetailMo = mo.endorseDetail;
        String orderId = endorseDetailMo == null || TextUtils.isEmpty(endorseDetailMo.oriTbOrderId) ? mo.tbOrderId : mo.endorseDetail.oriTbOrderId;
        UrlHelper.openRefundApply(this, orderId, null, 1);
    }


    /**
     * Opens the detail page of the order created by the endorse, as a SEAT business type. It does
     * nothing when mo or its endorseDetail is null.
     */
    @Override
    public void jumpToEndorseTicket(TicketDetailMo mo) {
        if (mo != null && null != mo.endorseDetail) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", mo.endorseDetail.endorseTbOrderId);
            bundle
                    .putString("biztype", BizOrdersMo.BizType.SEAT.type);
            MovieNavigator.gotoActionAuto(getActivity(), "orderdetail", bundle);
        }
    }

    /**
     * The refunded amount of an endorse is looked up in the payment bill, so this reuses the same
     * bill navigation.
     */
    @Override
    public void jumpToEndorseRefundedAmount() {
        jumpToAlipayBill();
    }

    /**
     * Does nothing unless seatUrl is set. showEndTime is in seconds, so it is multiplied by 1000
     * and compared with server time from TimeSyncer rather than the device clock. Once the show
     * has ended, only a toast appears, and only while the activity is alive. Either way the click
     * is tracked.
     */
    @Override
    public void jumpToSelectSeat(TicketDetailMo mo) {
        if (null != mo && !TextUtils.isEmpty(mo.seatUrl)) {
            long endTime = mo.showEndTime * 1000L;
            if (TimeSyncer.currentServerTime() - endTime > 0 && UiUtils.isContextAlive(getBaseActivity())) {
                ToastHelper2.showToast(0, "电影放映结束，选座信息已过期", false);
            } else {
                MovieNavigator.canOpenUrl(getActivity(), mo.seatUrl);
            }
            onUTButtonClick("SeatInTicketDetailForSinglesClick");
        }
    }

    /**
     * When the order's payment info has both payOptionType and billSchema, the schema is opened.
     * First the matching app must be installed: the two alipay types need one app, "cup" needs the
     * other, and any other type opens with no check. Without that data it falls back to a fixed
     * bill-list intent, which needs the first app.
     */
    @Override
    public void jumpToAlipayBill() {
        TicketDetailMo detailMo = presenter.getTicketDetail();
        if (null != detailMo) {
            BizOrderPayInfo payInfo = detailMo.paymentInfo;
            if (null != payInfo) {
                String payOptionType = payInfo.payOptionType;
                if (payOptionType != null && payInfo.billSchema != null) {
                    if ("alipay".equals(payOptionType) || "alipay_qmpay".equals(detailMo.paymentInfo.payOptionType)) {
                        if (!AppInstallChecker.isAlipayInstalled()) {
                            ToastHelper2.showToast(0, "请先安装支付宝", false);
                            return;
                        }
                    } else if ("cup".equals(detailMo.paymentInfo.payOptionType)) {
                        if (!UnionPayUtilsKt.isUnionPayInstalled()) {
                            ToastHelper2.showToast(0, "请先安装云闪付", false);
                            return;
                        }
                    }
                    // Returns here so the fallback intent below is never also fired.
                    MovieNavigator.canOpenUrl(getActivity(), detailMo.paymentInfo.billSchema);
                    return;
                }
            }
        }

        if (!AppInstallChecker.isAlipayInstalled()) {
            ToastHelper2.showToast(0, "请先安装支付宝", false);
            return;
        }
        // A failing startActivity, for example when no app handles the intent, is caught and
        // leaves the screen unchanged.
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startApp?appId=20000076&actionType=toBillList")));
        } catch (Exception e) {

        }

        onUTButtonClick("SeeRefundAmount");
    }

    /**
     * Tracking sends type "2" only when cinemaEvaluateStatus is exactly 1. A null or any other
     * value sends "1".
     */
    @Override
    public void cinemaComment(TicketDetailMo mo) {
        CinemaCommentNavigator.openCinemaComment(getContext(), mo.tbOrderId, mo.cinemaId);
        Integer cinemaEvaluateStatus = mo.cinemaEvaluateStatus;
        UtTracker2.trackControl("CinemaCommentClick", "type",
                cinemaEvaluateStatus != null && cinemaEvaluateStatus == 1 ? "2" : "1");
    }

    /**
     * Opens schedule selection for this cinema, passing its id, name and address. mo must not be
     * null.
     */
    @Override
    public void onCinemaInfoClick(TicketDetailMo mo) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CINEMA_ID", mo.cinemaId);
        bundle.putString("cinemaname", mo.cinemaName);
        bundle.putString("KEY_OSCAR_CINEMA_ADDR", mo.cinemaAdr);
        MovieNavigator.gotoActionFromFragment(this, "selectschedule", bundle);
        onUTButtonClick("CinemaClick");
    }

    /**
     * Coordinates go into the bundle only when cinemaItem exists. The map page still gets the
     * title, the address and a flag saying it was opened from this detail page.
     */
    @Override
    public void onCinemaLocationClick(TicketDetailMo mo) {

        if (mo == null) {
            return;
        }
        UtTracker.INSTANCE.click().setControlName("TicketDetailCinemaMapClick").setEnabled(true).setSpm("toparea.dcinemaaddr").addProperty("cinemaId", mo.cinemaId).send();
        Bundle bundle = new Bundle();
        if (mo.cinemaItem != null) {
            bundle.putString("lat", mo.cinemaItem.latitude);
            bundle.putString("long", mo.cinemaItem.longitude);
        }
        bundle.putString("shopTitle", mo.cinemaName);
        bundle.putString("shopAddress", mo.cinemaAdr);
        bundle.putBoolean("KEY_OSCAR_CINEMA_AMAP_FROMDETAIL", true);
        AppEntry.getSession().
                from(getContext())
                .withAction("map", INavigator.ActionBizType.TPP)
                .withParams(bundle)
                .toPage(null);
    }

    /**
     * Gathers the phoneString of each phone entry. With no entries it returns before tracking.
     * With one number it dials directly. With two or more it shows a chooser built from the list,
     * shown only if the factory returns a dialog.
     */
    @Override
    public void onCinemaPhoneClick(TicketDetailMo mo) {
        if (mo == null || mo.cinemaPhones == null) {
            return;
        }
        String[] phoneNums = new String[mo.cinemaPhones.size()];
        for (int i = 0; i < mo.cinemaPhones.size(); i++) {
            phoneNums[i] = mo.cinemaPhones.get(i).phoneString;
        }
        int len = phoneNums.length;
        if (len == 0) {
            return;
        }
        if (len == 1) {
            MovieNavigator.dial(getActivity(), phoneNums[0]);
        } else {
            MoAlertDialog dialog = DialogFactory.INSTANCE.createPhoneChooseDialog(Arrays.asList(phoneNums));
            if (dialog != null) {
                dialog.show(getChildFragmentManager(), "ticketDetailPhoneChooseDialog");
            }
        }
        onUTButtonClick("CinemaPhoneClick");
    }

    /**
     * When showCommentFlag is 1 and commentId is set, the same comment activity opens in edit mode
     * with the comment id and a forced keyboard, tracked as type "1". Otherwise it opens a new
     * comment with the show name and order id, tracked as type "2".
     */
    @Override
    public void jumpToWriteComment(TicketDetailMo mo) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
        intent.putExtra("showid", mo.showId);
        String osarType = "2";
        if (mo.showCommentFlag == 1 && mo.commentId != null) {
            intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
            intent.putExtra("commentid", "" + mo.commentId);
            intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
            osarType = "1";
        } else {
            intent.putExtra("showname", mo.title);
            intent.putExtra("KEY_FILM_ORDER", mo.tbOrderId);
        }
        UtTracker2.trackControl("MovieCommentClick", "type", osarType);
        getActivity().startActivity(intent);
    }

    /**
     * The pay option module sees the result first. If it claims the request, the base class never
     * sees it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (selectPayOptionModule != null && selectPayOptionModule.onActivityResult(requestCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * mo.specialSchedule must be non-null. The popup and its content view are created on first
     * use, then the title is set and the popup shown.
     */
    @Override
    public void onSpecialScheduleClick(TicketDetailMo mo) {
        if (null == moviePopupWindow) {
            moviePopupWindow = new MoviePopupWindow(getActivity());
        }
        if (null == specialScheduleState) {
            specialScheduleState = new SpecialSchedulePopup(mo.specialSchedule.description);
        }
        moviePopupWindow.setTitleContent(mo.specialSchedule.title, "关闭");
        moviePopupWindow.showCoreState(specialScheduleState);
        moviePopupWindow.show();
    }

    /**
     * Turns on page tracking under a fixed page name. Then it builds the pay module: onAlipay
     * hands quickPayment to presenter.pay, while a union pay result and an already-paid signal
     * both go to onPayResult with an empty code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUTPageEnable(true);
        setUTPageName("Page_MVTicketsDetail");

        selectPayOptionModule = new SelectPayOptionModule(getActivity(), new IPayCallback() {
            @Override
            public void onAlipay(@NonNull PaymentInfo paymentInfo) {
                presenter.pay(paymentInfo.quickPayment);
            }

            @Override
            public void onUnionPayResult(UnionPayResult evt) {
                onPayResult("");
            }

            @Override
            public void onAlreadyPaid() {
                onPayResult("");
            }
        });
    }

    /**
     * Clearing the reference lets the next endorse tap build a new popup.
     */
    @Override
    public void onDismiss() {
        ticketEndorsePopupWindow = null;
    }

    /**
     * Refreshes only on the first resume after leaving for a tip-setting page. Resetting the flag
     * keeps ordinary resumes from reloading.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isSetting) {
            onRefresh();
            isSetting = false;
        }
    }

    /**
     * Needs a tip item with a URL. For action icon type 5, setTicketTipsEndtime is compared in
     * milliseconds with the device clock. If that end time has passed, a beyond-end text exists
     * and the activity is alive, it shows only a toast. If the text is empty it still navigates.
     */
    @Override
    public void jumpToMachineTipSetting(TicketDetailMo mo) {
        if (mo != null && mo.terminalTipsItem != null && !TextUtils.isEmpty(mo.terminalTipsItem.url)) {
            Integer showIconType = mo.terminalTipsItem.actionIconType;
            if (showIconType != null) {
                if (showIconType == 5) {//对时间有限制
                    if (mo.terminalTipsItem.setTicketTipsEndtime != null) {
                        if (System.currentTimeMillis() > mo.terminalTipsItem.setTicketTipsEndtime) {//当前已经设置的时间
                            if (!TextUtils.isEmpty(mo.terminalTipsItem.beyondEndtimeTips) && UiUtils.isContextAlive(getBaseActivity())) {
                                ToastHelper2.showToast(0, mo.terminalTipsItem.beyondEndtimeTips, false);
                                return;
                            }
                        }
                    }
                }
            }
            // Set before navigating so onResume reloads the order when the user comes back from
            // the setting page.
            isSetting = true;
            MovieNavigator.canOpenUrl(getActivity(), mo.terminalTipsItem.url);
            onUTButtonClick("TerminalTipClick");
        }
    }

    /**
     * Same rules as the machine-tip handler, applied to ticketTipsItem and tracked as
     * TicketTipClick.
     */
    @Override
    public void jumpToTicketTipSetting(TicketDetailMo mo) {
        if (mo != null && mo.ticketTipsItem != null && !TextUtils.isEmpty(mo.ticketTipsItem.url)) {
            Integer showIconType = mo.ticketTipsItem.actionIconType;
            if (showIconType != null) {
                if (showIconType == 5) {//对时间有限制
                    if (mo.ticketTipsItem.setTicketTipsEndtime != null) {
                        if (System.currentTimeMillis() > mo.ticketTipsItem.setTicketTipsEndtime) {//当前已经设置的时间
                            if (!TextUtils.isEmpty(mo.ticketTipsItem.beyondEndtimeTips) && UiUtils.isContextAlive(getBaseActivity())) {
                                ToastHelper2.showToast(0, mo.ticketTipsItem.beyondEndtimeTips, false);
                                return;
                            }
                        }
                    }
                }
            }
            isSetting = true;
            MovieNavigator.canOpenUrl(getActivity(), mo.ticketTipsItem.url);
            onUTButtonClick("TicketTipClick");
        }
    }

    /**
     * mo may be null here; covertToDialogModel then falls back to its default text and image.
     */
    @Override
    public void onTicketGuideClick(TicketDetailMo mo) {
        List<LocalDataItem> localDataItems = covertToDialogModel(mo);
        if (mTakeTicketGuideDialog == null) {
            mTakeTicketGuideDialog = new MoGuideAlertDialog();
        }
        mTakeTicketGuideDialog.setTitle("如何取票");
        mTakeTicketGuideDialog.setBodyDataList(localDataItems);
        mTakeTicketGuideDialog.show(getChildFragmentManager(), "ticket_guide_dialog");
    }

    /**
     * Shows nothing when mo is null or the list is empty. The list is sorted in place on the model
     * by GuideResource's own ordering, so the order also changes for later readers. Each non-null
     * resource becomes one page with its label and picture.
     */
    @Override
    public void onGBCodeGuideClick(TicketDetailMo mo) {
        if (mo != null && !CollectionUtils6.isEmpty(mo.guideResourcesList)) {
            Collections.sort(mo.guideResourcesList);
            if (mTakeTicketGuideDialog == null) {
                mTakeTicketGuideDialog = new MoGuideAlertDialog();
            }
            List<LocalDataItem> localDataItems = new ArrayList<LocalDataItem>();
            for (TicketDetailMo.GuideResource resource : mo.guideResourcesList) {
                if (resource == null) {
                    continue;
                }
                MoDesImgItemData resourceData = new MoDesImgItemData();
                resourceData.des = resource.picLabel;
                resourceData.desColor = Color.WHITE;
                resourceData.imgRaidus = 6;
                resourceData.desTVGravity = Gravity.CENTER;
                resourceData.imgUrl = resource.picUrl;
                localDataItems.add(resourceData);
            }
            mTakeTicketGuideDialog.setTitle("如何扫码入场");
            mTakeTicketGuideDialog.setBodyDataList(localDataItems);
            mTakeTicketGuideDialog.show(getChildFragmentManager(), "gbcode_guide_dialog");
        }
    }

    /**
     * Opens the film detail page for this show id and tracks FilmClick. mo must not be null.
     */
    @Override
    public void onFilmPosterClick(TicketDetailMo mo) {
        Bundle bundle = new Bundle();
        bundle.putString("showid", mo.showId);
        MovieNavigator.gotoActionFromFragment(this, "nowplayingdetail", bundle);
        onUTButtonClick("FilmClick");
    }

    /**
     * Opens the member-card order link only when it is present, and tracks the click only in that
     * case.
     */
    @Override
    public void onMcardItemClick(TicketDetailMo mo) {
        if (mo != null && mo.ticketDetailMCardOrderItem != null && !TextUtils.isEmpty(mo.ticketDetailMCardOrderItem.url)) {
            MovieNavigator.canOpenUrl(getActivity(), mo.ticketDetailMCardOrderItem.url);
            onUTButtonClick("MCardClick");
        }
    }

    /**
     * A null mo sends an empty order id to the help page. Two separate click events are recorded
     * for each tap.
     */
    @Override
    public void onHotLineClick(TicketDetailMo mo) {
        String orderId = mo != null ? mo.tbOrderId : "";
        PageRouter.launchTppOfficialSecretaryPage(getActivity(), "orderdetail", "", false, "orderId",
                orderId);
        onUTButtonClick("TicketDetail_HotlineItem");
        onUTButtonClick("HelpClick");
    }

    /**
     * Shows the snack popup in the shared popup window, creating both on first use. mo must not be
     * null.
     */
    @Override
    public void onSaleGoodsClick(TicketDetailMo mo) {
        if (null == moviePopupWindow) {
            moviePopupWindow = new MoviePopupWindow(getActivity());
        }

        if (null == saleGoodsState) {
            saleGoodsState = new SaleGoodsPopupView(mo, mo.saleOrderPayDetailItem, mo.activities);
        }
        moviePopupWindow.setTitleContent("含观影小食", "关闭");
        moviePopupWindow.showCoreState(saleGoodsState);

        moviePopupWindow.show();
    }

    /**
     * Tracking fires before the status switch, so every status is recorded, even ones with no
     * case. Status 1 starts a refund for mainGroupId. Status 2 opens the progress page when
     * refundProgressUrl exists, otherwise a plain notice. Status 3 offers a button that leads to
     * the bill.
     */
    @Override
    public void onSalesGoodsRefundClick(TicketDetailMo mo) {
        OnlineSaleRefundItem onlineSaleRefundItem = mo.onlineSaleRefundItem;
        if (onlineSaleRefundItem == null) {
            return;
        }

        int itemStatus = onlineSaleRefundItem.itemStatus;
        onUTButtonClick("TicketSaleGoodRefundClick");
        switch (itemStatus) {
            case 1:
                UrlHelper.openRefundApply(this, String.valueOf(onlineSaleRefundItem.mainGroupId), null, 1);
                break;
            case 2:
                if (!TextUtils.isEmpty(mo.refundProgressUrl)) {
                    jumpRefundStatus(mo);
                } else {
                    getBaseActivity().alert(null, onlineSaleRefundItem.description, getString(R.string.movie_known),
                            null,
                            null, null);
                }
                break;
            case 3:
                getBaseActivity().alert(null, onlineSaleRefundItem.description, getString(
                        R.string.ticket_see_refund_amount),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                jumpToAlipayBill();
                            }
                        }
                        , getString(R.string.tpp_cancel), null);
                break;
        }
    }

    /**
     * refundDetail must be non-null. minUserChangeTime is in minutes and becomes milliseconds, so
     * 30 gives 1,800,000, checked against the show time in milliseconds. When a change rule exists
     * and the lock check fails, the server's ticketTimeExpire text is toasted.
     */
    @Override
    public void onRefundButtonClick(TicketDetailMo mo) {
        long showTime = mo.showTime * 1000L;
        RefundDetailMo refundDetailMo = mo.refundDetail;
        if (refundDetailMo.changeRule != null
                && !OrderViewHelper.isLockValid(showTime, refundDetailMo.changeRule.minUserChangeTime * 60 * 1000L)) {

            HashMap<String, String> descMap = mo.refundDetail.refundDescMap;
            if (descMap != null) {
                String ticketTimeExpire = mo.refundDetail.refundDescMap.get("ticketTimeExpire");
                if (!TextUtils.isEmpty(ticketTimeExpire) && UiUtils.isContextAlive(getBaseActivity())) {
                    ToastHelper2.showToast(0, ticketTimeExpire, false);
                }
            } else {
                Intent intent = new Intent();
                intent.setClass(getBaseActivity(), RefundApplyActivity.class);
                intent.putExtra("KEY_TICKET_DETAIL_MO", mo);
                startActivityForResult(intent, 1);
            }
        } else {
            // Amounts are in cents and shown divided by 100 with pattern "0.##元". For example,
            // amount 3000 plus chargeCardAmount 0 is below a 3500 fee, so the alert shows "30元"
            // and "35元". A fee of 3550 would print "35.5元".
            if (mo.amount + mo.chargeCardAmount < mo.refundDetail.refundServiceFee) {
                DecimalFormat format = new DecimalFormat("0.##元");
                HashMap<String, String> descMap = mo.refundDetail.refundDescMap;
                String refundDisableDesc = "";
                if (descMap != null) {
                    refundDisableDesc = descMap.get("ticketDisableDesc");
                }
                // A server-provided ticketDisableDesc takes priority, and the composed sentence is
                // used only when it is missing or empty.
                if (TextUtils.isEmpty(refundDisableDesc)) {
                    refundDisableDesc = getString(R.string.product_detail_refund_disable_alert, format.format((float) (mo.amount + mo.chargeCardAmount)/ 100f),
                            format.format((float) mo.refundDetail.refundServiceFee / 100f));
                }
                getBaseActivity().alert("", refundDisableDesc, getString(R.string.ordering_dialog_btn), null, null, null, false);
            } else {
                // Request code 1 marks the refund-apply result, which is passed to the base
                // onActivityResult unless the pay module claims it.
                Intent intent = new Intent();
                intent.setClass(getBaseActivity(), RefundApplyActivity.class);
                intent.putExtra("KEY_TICKET_DETAIL_MO", mo);
                startActivityForResult(intent, 1);
            }
        }
        // Recorded for every branch above, whether or not the refund page opened.
        onUTButtonClick("RefundClick", "refundOrderId", mo.tbOrderId);
    }

    /**
     * Opens the refund notes URL when the map holds one. The click is tracked whenever the map
     * exists, even with an empty URL.
     */
    @Override
    public void onRefundDetailClick(TicketDetailMo mo) {
        RefundDetailMo refundDetailMo = mo.refundDetail;
        if (refundDetailMo != null) {
            HashMap<String, String> descMap = refundDetailMo.refundDescMap;
            if (descMap != null) {
                String refundNotesUrl = descMap.get("refundNotesUrl");
                if (!TextUtils.isEmpty(refundNotesUrl)) {
                    MovieNavigator.canOpenUrl(getActivity(), refundNotesUrl);
                }
                onUTButtonClick("OpenRefund", "refundOrderId", mo.tbOrderId);
            }
        }
    }

    /**
     * Mirrors the refund notes handler for the endorse notes URL and its OpenTicketChange event.
     */
    @Override
    public void onEndorseDetailClick(TicketDetailMo mo) {
        EndorseDetailMo changeDescMo = mo.endorseDetail;
        if (changeDescMo != null) {
            HashMap<String, String> descMap = changeDescMo.endorseDescMap;
            if (descMap != null) {
                String endorseNotesUrl = descMap.get("endorseNotesUrl");
                if (!TextUtils.isEmpty(endorseNotesUrl)) {
                    MovieNavigator.canOpenUrl(getActivity(), endorseNotesUrl);
                }
                onUTButtonClick("OpenTicketChange", "endorseOrderId", mo.tbOrderId);
            }
        }
    }

    /**
     * Needs endorseDetail and its description map. Endorse goes ahead only when a change rule
     * exists and the lock check passes; a null rule leads to the expiry toast. If ticket notes 1
     * to 3 are all empty, the presenter checks the endorse at once. Otherwise an explanatory popup
     * comes first.
     */
    @Override
    public void onEndorseButtonClick(TicketDetailMo mo) {
        EndorseDetailMo changeDescMo = mo.endorseDetail;
        if (changeDescMo != null) {
            HashMap<String, String> descMap = changeDescMo.endorseDescMap;
            if (descMap == null) {
                return;
            }

            long showTime = mo.showTime * 1000L;
            if ((changeDescMo.changeRule != null) && OrderViewHelper.isLockValid(showTime, changeDescMo.changeRule.minUserChangeTime * 60 * 1000L)) {
                String ticketNote1 = changeDescMo.endorseDescMap.get("ticketNote1");
                String ticketNote2 = changeDescMo.endorseDescMap.get("ticketNote2");
                String ticketNote3 = changeDescMo.endorseDescMap.get("ticketNote3");
                String ticketNote4 = changeDescMo.endorseDescMap.get("ticketNote4");
                String ticketNote3Img = changeDescMo.endorseDescMap.get("ticketNote3Img");
                if (TextUtils.isEmpty(ticketNote1) && TextUtils.isEmpty(ticketNote2) &&
                        TextUtils.isEmpty(ticketNote3)) {

                    presenter.checkEndorseOrder();

                } else {
                    // The popup gets the description map, the endorse service fee, member data,
                    // the order id, the presenter, and this fragment as its dismiss listener.
                    if (ticketEndorsePopupWindow == null) {
                        int unionMemberLevel = mo.unionMemberLevel;
                        MemberIdentity pfMemberIdentity = mo.pfMemberIdentity;
                        String tbOrderId = mo.tbOrderId;
                        ticketEndorsePopupWindow = new TicketEndorsePopupWindow(getActivity(), changeDescMo.endorseDescMap, changeDescMo.endorseServiceFee, unionMemberLevel, pfMemberIdentity, tbOrderId, presenter, this);
                    }
                    ticketEndorsePopupWindow.show();
                    UtClickHelper.buildClickCat(UtTracker.INSTANCE, "TicketChangeDescOpen", "TicketChangeDescOpen.0").addProperty("endorseOrderId", mo.tbOrderId).send();
                }
            } else {
                String ticketTimeExpire = changeDescMo.endorseDescMap.get("ticketTimeExpire");
                if (!TextUtils.isEmpty(ticketTimeExpire) && UiUtils.isContextAlive(getBaseActivity())) {
                    ToastHelper2.showToast(0, ticketTimeExpire, false);
                }
            }
            // Tracked in every branch once the description map exists.
            onUTButtonClick("TicketChangeClick", "endorseOrderId", mo.tbOrderId);
        }
    }

    /**
     * Each successful load reports page state 0 for the ticket detail API. result must be a
     * TicketDetailMo or null. The delete button is shown only for terminal statuses, and page
     * properties are updated only for data not loaded offline.
     */
    @Override
    public void showContentView(boolean isOffline, Object result) {
        super.showContentView(isOffline, result);
        CorePageStateMonitor.Companion.reportPageState(0, "mtop.film.mtoporderapi.getticketdetail", getPageSPM(), getUTPageName(), "", "");
        TicketDetailMo detailMo = (TicketDetailMo) result;
        checkReportEasterEgg(detailMo);
        if (ProductUtil.isTerminalStatus(presenter.getFullStatus())) {
            setDeleteButtonVisibility(true);
        } else {
            setDeleteButtonVisibility(false);
        }

        if (!isOffline) {
            updateUTPageProperties(presenter.buildTrackProperties());
        }
    }

    /**
     * Fires the exposure event only for a non-null detail with at least one easter egg, and only
     * once thanks to bReportedEasterEgg.
     */
    private void checkReportEasterEgg(TicketDetailMo detailMo) {
        if (detailMo == null) {
            return;
        }
        if (!bReportedEasterEgg && detailMo.easterEggsCount > 0) {
            bReportedEasterEgg = true;
            onUTButtonClick("OrderEasteregg_View");
        }
    }

    /**
     * Progress dialogs belong to the hosting activity, so they stay up while the fragment's
     * content reloads.
     */
    @Override
    public void showProgressDialog(String msg) {
        getBaseActivity().showProgressDialog(msg);
    }

    @Override
    public void dismissProgressDialog() {
        getBaseActivity().dismissProgressDialog();
    }

    /**
     * Adds a tracking event after the base class handles a successful cancel of the unpaid order.
     */
    @Override
    public void closeUnPaySuccess() {
        super.closeUnPaySuccess();
        onUTButtonClick("Cancel_Order_Success");
    }

    /**
     * The return code is turned into a string by appending it to an empty string, then sent as the
     * returnCode property.
     */
    @Override
    public void closeUnPayFail(int returnCode) {
        super.closeUnPayFail(returnCode);
        onUTButtonClick("Cancel_Order_Failed", "returnCode", StringUtils3.appendInt("", returnCode));
    }

    /**
     * The button tap is tracked at once, but the order is cancelled only from the dialog's confirm
     * click, which records its own event.
     */
    @Override
    public void closeUnPayOrder() {
        onUTButtonClick("Cancel_Order_Button");
        new PullUpDialog(getBaseActivity(), null, null, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onUTButtonClick("Cancel_Order_Button_Confirm");
                presenter.closeUnpayOrder();
            }
        }, null, null).show();
    }

    /**
     * If payment info says canPay is false, only the server's payTips is toasted. Direct payment
     * with quickPayment is used when the downgrade switch is on, payment info is missing, or
     * payType is 0. Otherwise pay options are queried, which needs a numeric tbOrderId for
     * Long.parseLong.
     */
    @Override
    public void jumpToPayment(TicketDetailMo mo) {
        onUTButtonClick("Pay_Button");

        if (mo.paymentInfo != null && !mo.paymentInfo.canPay) {
            ToastHelper2.showToast(0, mo.paymentInfo.payTips, false);
            return;
        } else if ((UnionPayUtilsKt.isDowngradeEnabled()
                || (mo.paymentInfo == null || mo.paymentInfo.payType == 0))) {
            presenter.pay(mo.quickPayment);
        } else {
            selectPayOptionModule.queryPayOptions(getContext(), Long.parseLong(mo.tbOrderId));
        }
    }

    /**
     * Every payment outcome from the base flow and from the pay module callbacks also records
     * Pay_Result with its code.
     */
    @Override
    public void onPayResult(String code) {
        super.onPayResult(code);
        onUTButtonClick("Pay_Result", "resultStatus", code);
    }

    /**
     * Stops the pull-to-refresh spinner and reports the failure (state 2, with type as text) only
     * once per instance. The delete button is hidden unless content is still on screen, meaning
     * the state helper reports "CoreState".
     */
    @Override
    public void showError(boolean isCoreError, int type, int errorCode, String msg) {
        super.showError(isCoreError, type, errorCode, msg);
        refreshLayout.setRefreshing(false);

        if (!monitorFailHasReport) {
            CorePageStateMonitor.Companion.reportPageState(2, "mtop.film.mtoporderapi.getticketdetail", getPageSPM(), getUTPageName(), StringConcat.concat(type, ""), msg);
            monitorFailHasReport = true;
        }

        if (!"CoreState".equals(getStateHelper().getState())) {
            setDeleteButtonVisibility(false);
        }
    }

    /**
     * Stops the pull-to-refresh spinner so an empty result doesn't leave it spinning.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Does nothing before initToolbar has found the title bar, or when it has no right button.
     */
    protected void setDeleteButtonVisibility(boolean show) {
        if (titleBar == null || titleBar.getRightButton() == null) {
            return;
        }
        if (show) {
            titleBar.getRightButton().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightButton().setVisibility(View.GONE);
        }
    }

    /**
     * true switches both title bar buttons to gray with dark status-bar icons, and false switches
     * back to white with light icons. titleBar must already be set up by initToolbar.
     */
    public void updateTitleBarTheme(boolean dark) {
        if (dark) {
            titleBar.setLeftButtonTextColor(ResourceUtils.getColor(R.color.tpp_gray_1));
            titleBar.setRightButtonTextColor(ResourceUtils.getColor(R.color.tpp_gray_1));
            ImmersionStatusBar.setStatusBarDark(getActivity(), true);
        } else {
            titleBar.setLeftButtonTextColor(ResourceUtils.getColor(R.color.white));
            titleBar.setRightButtonTextColor(ResourceUtils.getColor(R.color.white));
            ImmersionStatusBar.setStatusBarDark(getActivity(), false);
        }
    }

    /**
     * Tracks the failed endorse check with its code and message. presenter.getTicketDetail() must
     * be non-null here.
     */
    @Override
    public void onEndorseCheckFail(int type, int code, String msg) {
        super.onEndorseCheckFail(type, code, msg);
        onUTButtonClick("TicketChangeDescOpen", "endorseOrderId", presenter.getTicketDetail().tbOrderId, "code", String.valueOf(code), "msg", msg);
    }
}
