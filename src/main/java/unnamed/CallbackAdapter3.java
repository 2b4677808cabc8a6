/*
 * Bundles many small callback interfaces into one class, so one object can be handed to views,
 * dialogs, parsers, stream operations and services as their listener. Each constructor stores one
 * target and a kind number chosen by its parameter type. Each callback casts target back and
 * forwards it, with the callback's own arguments, to a static method, or calls the target
 * directly. Callbacks that several targets share (accept, onRefresh, reloadUI, OnResultStatus,
 * test) switch on kind to pick the receiver, and the rest ignore kind. An instance must receive
 * only the callbacks that match its target, or the cast fails.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.coupon.order.OrderDetailFragment;
import com.alibaba.pictures.bricks.fragment.ScriptDetailFragment;
import com.alibaba.pictures.bricks.home.DMHomePageBaseGuideBar;
import com.alibaba.pictures.bricks.orderresult.CouponPayResultFragment;
import com.alibaba.pictures.bricks.search.v2.fragment.SearchHistoryFragment;
import com.alibaba.pictures.bricks.search.v2.tool.HistoryWordManager;
import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog;
import com.alibaba.pictures.bricks.view.DMUpMarqueeView;
import com.alibaba.pictures.bricks.view.LinearPullToRefreshView;
import com.alibaba.pictures.bricks.view.TBaseDialog;
import com.alibaba.pictures.bricks.view.irecycler.OnRefreshListener;
import com.alibaba.pictures.cornerstone.common.ILoginListener;
import com.alibaba.pictures.picturesbiz.watchword.PasswordClipDataDialog;
import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.huawei.location.lite.common.util.filedownload.IDownloadSupport;
import com.huawei.location.vdr.file.yn;
import com.taobao.movie.android.app.cineaste.ui.fragment.FilmSearchFragment;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.activity.hktmainpage.HKTRegionAlertListener;
import com.taobao.movie.android.app.home.activity.splash.SplashInteractiveAdRender;
import com.taobao.movie.android.app.home.redpacket.TinyRedPacketActivity;
import com.taobao.movie.android.app.home.redpacket.TinyRedPacketItem;
import com.taobao.movie.android.app.home.util.OnRequestSuccessListener;
import com.taobao.movie.android.app.live.ui.activity.LiveActivity;
import com.taobao.movie.android.app.order.ui.fragment.SalesOrderFragment;
import com.taobao.movie.android.app.order.ui.widget.MCardDetailPopupWindow69;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderCardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingAreaPresaleCodePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingNewBottomView;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityFilmHallDetailFragment;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityTabView;
import com.taobao.movie.android.app.presenter.community.CommunityLongVideoFeedTabVO;
import com.taobao.movie.android.app.search.FilmRankTabsLayout;
import com.taobao.movie.android.common.widget.SplashVideoMutedView;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.dialog.MoTipAlertDialog;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.CardActivity;
import com.youku.media.arch.instruments.utils.RemoteLogger;

import java.util.List;
import java.util.Map;

public final class CallbackAdapter3 implements HistoryWordManager.OnHisWordDataChangeListener, DMUpMarqueeView.OnItemClickListener, LinearPullToRefreshView.OnRefreshListener, TBaseDialog.ResponsiveDialogAction, OnRefreshListener, HtmlParserManager.OnParseFinishedListener, HtmlParserManager.OnSpanClickListener, IImageSuccListener, Consumer, Function, Predicate, IDownloadSupport, HKTRegionAlertListener, OnRequestSuccessListener, MCardSwitchPopupWindow.MCardUseSelected, OrderingNewBottomView.ChargeCardInterface, CommunityTabView.OnTabClick, FilmRankTabsLayout.OnClickTabListener, SplashVideoMutedView.OnMutedClick, MoAlertDialog.OnBottomActionBtnClickListener, LoginExtService.OnLoginResultInterface, RemoteLogger.IRemoteAdapter {

    /**
     * Set from the constructor's parameter type; only accept, onRefresh, reloadUI, OnResultStatus
     * and test read it, to choose a receiver.
     */
    public final int kind;
    /**
     * The single object that every callback casts and forwards to; its runtime type must match
     * kind, because each branch casts without checking.
     */
    public final Object target;

    /**
     * Each listed kind hands the String element to a different popup or section item, e.g. kind 23
     * passes it to CouponGroupItem.putPopMessage; a non-String element makes the cast throw.
     */
    @Override // com.annimon.stream.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 22:
                OrderingAreaPresaleCodePopupWindow.addTextItem((OrderingAreaPresaleCodePopupWindow) this.target, (String) obj);
                return;
            case 23:
                OrderingCouponReducePopupWindow925.CouponGroupItem.putPopMessage((OrderingCouponReducePopupWindow925.CouponGroupItem) this.target, (String) obj);
                return;
            case 24:
                OrderingSaleCouponReducePopupWindow955.SectionItem.putPopMessage((OrderingSaleCouponReducePopupWindow955.SectionItem) this.target, (String) obj);
                return;
            case 25:
                OrderingSelectorPopupWindowSalePresaleCode.addTitleItem((OrderingSelectorPopupWindowSalePresaleCode) this.target, (String) obj);
                return;
            case 26:
                SaleOrderingCouponReducePopupWindow955.SectionItem.putPopupText((SaleOrderingCouponReducePopupWindow955.SectionItem) this.target, (String) obj);
                return;
            // Reached for kind 27 from the SaleOrderingSelectorPopupWindowSalePresaleCode
            // constructor; every unlisted kind also falls here, so its target must be that type.
            default:
                SaleOrderingSelectorPopupWindowSalePresaleCode.addTitleItem((SaleOrderingSelectorPopupWindowSalePresaleCode) this.target, (String) obj);
                return;
        }
    }

    /**
     * Serves the MCardItem instance (kind 19); the item and the incoming list go to
     * filterUsedActivities, whose return value becomes the mapped value, and kind is not checked.
     */
    @Override // com.annimon.stream.function.Function
    public final Object apply(Object obj) {
        return MCardDetailPopupWindow69.MCardItem.filterUsedActivities((MCardDetailPopupWindow69.MCardItem) this.target, (List) obj);
    }

    /**
     * MainActivity instances (kind 14) receive the success list here and forward it unchanged.
     */
    @Override // com.taobao.movie.android.app.home.util.OnRequestSuccessListener
    public final void doOnSuccess(List list) {
        MainActivity.callInitBottomButtonTextAction((MainActivity) this.target, list);
    }

    /**
     * Forwards the switch state to the SalesOrderFragment target (kind 18).
     */
    @Override // com.taobao.movie.android.app.order.ui.widget.OrderingNewBottomView.ChargeCardInterface
    public final void doSwitch(boolean z) {
        SalesOrderFragment.onChargeCardSwitch((SalesOrderFragment) this.target, z);
    }

    /**
     * The answer comes directly from yn.a, called with the stored yn target (kind 10) and the file
     * bean.
     */
    @Override // com.huawei.location.lite.common.util.filedownload.IDownloadSupport
    public final boolean isSupportDownloadFile(DownLoadFileBean downLoadFileBean) {
        return yn.a((yn) this.target, downLoadFileBean);
    }

    /**
     * Kind 9: the logger delegate writes both strings itself, with no static helper in between.
     */
    @Override
    public final void log(String str, String str2) {
        ((Logger3.WaterMarkLogDelegate) this.target).writeLog(str, str2);
    }

    /**
     * Kind 13: the tip dialog, the button index and the payload go to a MainActivity static
     * helper, not to a MainActivity instance.
     */
    @Override // com.taobao.movie.android.dialog.MoAlertDialog.OnBottomActionBtnClickListener
    public final void onActionBtnClick(int i, Object obj) {
        MainActivity.callAppSignatureConflictDialogAction((MoTipAlertDialog) this.target, i, obj);
    }

    /**
     * Kind 28: confirming the alert finishes the RegionListActivity that built this adapter.
     */
    @Override
    public final void onAlertConfirm() {
        ((RegionListActivity) this.target).finish();
    }

    /**
     * Kind 15: passes the new muted flag to the splash ad renderer.
     */
    @Override // com.taobao.movie.android.common.widget.SplashVideoMutedView.OnMutedClick
    public final void onClicked(boolean z) {
        SplashInteractiveAdRender.setVideoMuted((SplashInteractiveAdRender) this.target, z);
    }

    /**
     * Kind 2: the item position and the clicked view go to the guide bar's search-text handler.
     */
    @Override
    public final void onItemClick(int i, View view) {
        DMHomePageBaseGuideBar.onSearchTextClick((DMHomePageBaseGuideBar) this.target, i, view);
    }

    /**
     * Kind 21: hands the selected index to the order card popup.
     */
    @Override // com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow.MCardUseSelected
    public final void onMCardUseSeleceted(int i) {
        OrderCardPopupWindow.onUseMCardSelected((OrderCardPopupWindow) this.target, i);
    }

    /**
     * Kind 8: the parsed list goes to RichTextParser.parseSpans together with the
     * SpanParseCallback target.
     */
    @Override // com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager.OnParseFinishedListener
    public final void onParseFinished(List list) {
        RichTextParser.parseSpans((RichTextParser.SpanParseCallback) this.target, list);
    }

    /**
     * Kind 0 refreshes the order detail fragment; the default branch serves kind 3, so every other
     * kind must also hold a CouponPayResultFragment.
     */
    @Override // com.alibaba.pictures.bricks.view.irecycler.OnRefreshListener
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
                OrderDetailFragment.onPullRefresh((OrderDetailFragment) this.target);
                return;
            default:
                CouponPayResultFragment.onPullRefresh((CouponPayResultFragment) this.target);
                return;
        }
    }

    /**
     * Kind 7: the span index and its string go to RichTextParser.openUrl together with the parser
     * target.
     */
    @Override // com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager.OnSpanClickListener
    public final void onSpanClick(int i, String str) {
        RichTextParser.openUrl((RichTextParser) this.target, i, str);
    }

    /**
     * Kind 1: passes the image success event to the script detail fragment.
     */
    @Override // com.velnotor.oneservice.image.IImageSuccListener
    public final void onSuccess(SuccessEvent successEvent) {
        ScriptDetailFragment.onImageLoadSuccess((ScriptDetailFragment) this.target, successEvent);
    }

    /**
     * Kind 11: the index of the tapped rank tab goes to the film search fragment.
     */
    @Override // com.taobao.movie.android.app.search.FilmRankTabsLayout.OnClickTabListener
    public final void onTabClick(int i) {
        FilmSearchFragment.onRankTypeSelected((FilmSearchFragment) this.target, i);
    }

    /**
     * Kind 29: the chosen tab value object goes to the film hall detail fragment.
     */
    @Override // com.taobao.movie.android.app.oscar.ui.community.view.CommunityTabView.OnTabClick
    public final void onTabClick(CommunityLongVideoFeedTabVO communityLongVideoFeedTabVO) {
        CommunityFilmHallDetailFragment.handleTabSelect((CommunityFilmHallDetailFragment) this.target, communityLongVideoFeedTabVO);
    }

    /**
     * Kind 5 refreshes the picture permission dialog; the default branch serves kind 6, the
     * clipboard data dialog.
     */
    @Override
    public final void reloadUI(int i) {
        switch (this.kind) {
            case 5:
                PicturePermissionDialog.refreshLayout((PicturePermissionDialog) this.target, i);
                return;
            default:
                PasswordClipDataDialog.relayoutOnChange((PasswordClipDataDialog) this.target, i);
                return;
        }
    }

    /**
     * Kind 4: the new history word list goes to the search history fragment.
     */
    @Override
    public final void updateList(List list) {
        SearchHistoryFragment.onHistoryWordsChanged((SearchHistoryFragment) this.target, list);
    }

    /**
     * Kind 12 passes the login status and the stored ILoginListener to LoginManagerImpl; the
     * default branch serves kind 17, the live activity.
     */
    @Override
    public final void OnResultStatus(int i) {
        switch (this.kind) {
            case 12:
                LoginManagerImpl.dispatchLoginStatus((ILoginListener) this.target, i);
                return;
            default:
                LiveActivity.onLoginChecked((LiveActivity) this.target, i);
                return;
        }
    }

    /**
     * Kind 16 defers to TinyRedPacketActivity.containsLotteryMix with the stored map; the default
     * branch serves kind 20 and checks list membership itself.
     */
    @Override // com.annimon.stream.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 16:
                return TinyRedPacketActivity.containsLotteryMix((Map) this.target, (TinyRedPacketItem) obj);
            default:
                // Example: if the stored list holds an id X and the card's activityId equals X,
                // the result is true; a null card returns false before the list is read.
                List list = (List) this.target;
                CardActivity cardActivity = (CardActivity) obj;
                return cardActivity != null && list.contains(cardActivity.activityId);
        }
    }

    /**
     * Each constructor fixes kind from its parameter type; the numbers do not follow declaration
     * order, e.g. ILoginListener gets 12 and PasswordClipDataDialog gets 6.
     */
    public CallbackAdapter3(OrderDetailFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public CallbackAdapter3(ScriptDetailFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public CallbackAdapter3(DMHomePageBaseGuideBar target) {
        this.kind = 2;
        this.target = target;
    }

    public CallbackAdapter3(CouponPayResultFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public CallbackAdapter3(SearchHistoryFragment target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Kind 5 selects the PicturePermissionDialog branch of reloadUI.
     */
    public CallbackAdapter3(PicturePermissionDialog target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * The value 12 sends OnResultStatus down the LoginManagerImpl branch.
     */
    public CallbackAdapter3(ILoginListener target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Kind 6 falls to the default branch of reloadUI.
     */
    public CallbackAdapter3(PasswordClipDataDialog target) {
        this.kind = 6;
        this.target = target;
    }

    public CallbackAdapter3(yn target) {
        this.kind = 10;
        this.target = target;
    }

    public CallbackAdapter3(FilmSearchFragment target) {
        this.kind = 11;
        this.target = target;
    }

    public CallbackAdapter3(MainActivity target) {
        this.kind = 14;
        this.target = target;
    }

    public CallbackAdapter3(SplashInteractiveAdRender target) {
        this.kind = 15;
        this.target = target;
    }

    public CallbackAdapter3(LiveActivity target) {
        this.kind = 17;
        this.target = target;
    }

    public CallbackAdapter3(SalesOrderFragment target) {
        this.kind = 18;
        this.target = target;
    }

    public CallbackAdapter3(MCardDetailPopupWindow69.MCardItem target) {
        this.kind = 19;
        this.target = target;
    }

    public CallbackAdapter3(OrderCardPopupWindow target) {
        this.kind = 21;
        this.target = target;
    }

    public CallbackAdapter3(OrderingAreaPresaleCodePopupWindow target) {
        this.kind = 22;
        this.target = target;
    }

    public CallbackAdapter3(OrderingCouponReducePopupWindow925.CouponGroupItem target) {
        this.kind = 23;
        this.target = target;
    }

    public CallbackAdapter3(OrderingSaleCouponReducePopupWindow955.SectionItem target) {
        this.kind = 24;
        this.target = target;
    }

    public CallbackAdapter3(OrderingSelectorPopupWindowSalePresaleCode target) {
        this.kind = 25;
        this.target = target;
    }

    public CallbackAdapter3(SaleOrderingCouponReducePopupWindow955.SectionItem target) {
        this.kind = 26;
        this.target = target;
    }

    public CallbackAdapter3(SaleOrderingSelectorPopupWindowSalePresaleCode target) {
        this.kind = 27;
        this.target = target;
    }

    public CallbackAdapter3(RegionListActivity target) {
        this.kind = 28;
        this.target = target;
    }

    public CallbackAdapter3(CommunityFilmHallDetailFragment target) {
        this.kind = 29;
        this.target = target;
    }

    /**
     * MoTipAlertDialog gets kind 13 and reaches code only through onActionBtnClick.
     */
    public CallbackAdapter3(MoTipAlertDialog target) {
        this.kind = 13;
        this.target = target;
    }

    public CallbackAdapter3(RichTextParser.SpanParseCallback target) {
        this.kind = 8;
        this.target = target;
    }

    public CallbackAdapter3(RichTextParser target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * A List target gets kind 20, so test uses the built-in membership check.
     */
    public CallbackAdapter3(List target) {
        this.kind = 20;
        this.target = target;
    }

    /**
     * A Map target gets kind 16, the containsLotteryMix branch of test.
     */
    public CallbackAdapter3(Map target) {
        this.kind = 16;
        this.target = target;
    }

    public CallbackAdapter3(Logger3.WaterMarkLogDelegate target) {
        this.kind = 9;
        this.target = target;
    }
}
