/*
 * Lets one class stand in for many unrelated callback interfaces. Each constructor wraps a single
 * receiver and tags it with a unique kind from 0 to 29, and each interface method forwards to the
 * static handler for the receivers that use that interface. Every instance implements every
 * interface, so only the methods matching its receiver are meaningful. Most methods switch among
 * the kinds that use them and send every other kind to a default branch, whose cast throws
 * ClassCastException if the receiver has a different type; some methods have no switch and cast
 * unconditionally.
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
import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.picturesbiz.watchword.PasswordClipDataDialog;
import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager;
import com.alibaba.pictures.richtext.sdk.imgsplit.RichTextParser;
import com.alibaba.pictures.richtext.sdk.imgsplit.RichTextParser$parse$proxy$1;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.huawei.location.lite.common.util.filedownload.IDownloadSupport;
import com.taobao.movie.android.app.cineaste.ui.fragment.FilmSearchFragment;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.app.home.activity.MainActivity;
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
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityFilmHallDetailFragment;
import com.taobao.movie.android.app.oscar.ui.community.item.CommunityFilmHallTabItem;
import com.taobao.movie.android.app.oscar.ui.community.presenter.CommunityFilmHallDetailPresenter;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityTabView;
import com.taobao.movie.android.app.presenter.community.CommunityLongVideoFeedTabVO;
import com.taobao.movie.android.app.search.FilmRankTabsLayout;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.dialog.MoTipAlertDialog;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.CardActivity;
import com.youku.media.arch.instruments.utils.RemoteLogger;

import java.util.List;
import java.util.Map;

public final class MultiListenerForwarder implements HistoryWordManager.OnHisWordDataChangeListener, DMUpMarqueeView.OnItemClickListener, LinearPullToRefreshView.OnRefreshListener, TBaseDialog.ResponsiveDialogAction, OnRefreshListener, StartAction, HtmlParserManager.OnParseFinishedListener, HtmlParserManager.OnSpanClickListener, IImageSuccListener, Consumer, Function, Predicate, IDownloadSupport, OnRequestSuccessListener, MCardSwitchPopupWindow.MCardUseSelected, OrderingNewBottomView.ChargeCardInterface, CommunityTabView.OnTabClick, FilmRankTabsLayout.OnClickTabListener, MoAlertDialog.OnBottomActionBtnClickListener, LoginExtService.OnLoginResultInterface, RemoteLogger.IRemoteAdapter {
    /**
     * Unique per constructor, from 0 to 29; the constructors for kinds 24 and 28 sit at the end of
     * the class, apart from the rest.
     */
    public final int kind;
    /**
     * The wrapped receiver, typed as Object; each forwarding method casts it back to the type its
     * kind implies, so a mismatch between kind and type surfaces only at call time.
     */
    public final Object target;

    @Override
    public boolean test(Object obj) {
        // Serves two kinds: kind 15 wraps a Map and delegates the match to TinyRedPacketActivity,
        // and every other kind is treated as kind 19, whose target is a List.
        switch (this.kind) {
            case 15:
                return TinyRedPacketActivity.matchesRedPacketItem((Map) this.target, (TinyRedPacketItem) obj);
            default: {
                // keeps only card activities whose id is in the target list
                List activityIds = (List) this.target;
                CardActivity cardActivity = (CardActivity) obj;
                // A null element yields false before the list is consulted; otherwise contains
                // compares with equals, so with ids ["a", "b"] an activity whose activityId is "b"
                // passes and one with "c" is dropped.
                return cardActivity != null && activityIds.contains(cardActivity.activityId);
            }
        }
    }

    public MultiListenerForwarder(CouponPayResultFragment couponPayResultFragment) {
        this.kind = 3;
        this.target = couponPayResultFragment;
    }

    public MultiListenerForwarder(OrderDetailFragment orderDetailFragment) {
        this.kind = 0;
        this.target = orderDetailFragment;
    }

    public MultiListenerForwarder(SearchHistoryFragment searchHistoryFragment) {
        this.kind = 4;
        this.target = searchHistoryFragment;
    }

    public MultiListenerForwarder(PicturePermissionDialog picturePermissionDialog) {
        this.kind = 5;
        this.target = picturePermissionDialog;
    }

    public MultiListenerForwarder(PasswordClipDataDialog passwordClipDataDialog) {
        this.kind = 6;
        this.target = passwordClipDataDialog;
    }

    /**
     * Kinds 8 and 7 wrap distinct receivers: this proxy feeds onParseFinished, while the parser
     * itself feeds onSpanClick.
     */
    public MultiListenerForwarder(RichTextParser$parse$proxy$1 richTextParser$parse$proxy$1) {
        this.kind = 8;
        this.target = richTextParser$parse$proxy$1;
    }

    public MultiListenerForwarder(RichTextParser richTextParser) {
        this.kind = 7;
        this.target = richTextParser;
    }

    public MultiListenerForwarder(com.huawei.location.vdr.file.yn ynVar) {
        this.kind = 10;
        this.target = ynVar;
    }

    public MultiListenerForwarder(com.alibaba.pictures.logger.RemoteLogger.Companion companion) {
        this.kind = 9;
        this.target = companion;
    }

    public MultiListenerForwarder(DMHomePageBaseGuideBar dMHomePageBaseGuideBar) {
        this.kind = 2;
        this.target = dMHomePageBaseGuideBar;
    }

    public MultiListenerForwarder(ScriptDetailFragment scriptDetailFragment) {
        this.kind = 1;
        this.target = scriptDetailFragment;
    }

    public MultiListenerForwarder(ILoginListener iLoginListener) {
        this.kind = 12;
        this.target = iLoginListener;
    }

    public MultiListenerForwarder(FilmSearchFragment filmSearchFragment) {
        this.kind = 11;
        this.target = filmSearchFragment;
    }

    public MultiListenerForwarder(MainActivity mainActivity) {
        this.kind = 14;
        this.target = mainActivity;
    }

    public MultiListenerForwarder(LiveActivity liveActivity) {
        this.kind = 16;
        this.target = liveActivity;
    }

    public MultiListenerForwarder(SalesOrderFragment salesOrderFragment) {
        this.kind = 17;
        this.target = salesOrderFragment;
    }

    public MultiListenerForwarder(MCardDetailPopupWindow69.MCardItem mCardItem) {
        this.kind = 18;
        this.target = mCardItem;
    }

    public MultiListenerForwarder(OrderCardPopupWindow orderCardPopupWindow) {
        this.kind = 20;
        this.target = orderCardPopupWindow;
    }

    public MultiListenerForwarder(OrderingAreaPresaleCodePopupWindow orderingAreaPresaleCodePopupWindow) {
        this.kind = 21;
        this.target = orderingAreaPresaleCodePopupWindow;
    }

    public MultiListenerForwarder(OrderingCouponReducePopupWindow925.CouponlistItem couponlistItem) {
        this.kind = 22;
        this.target = couponlistItem;
    }

    public MultiListenerForwarder(OrderingSaleCouponReducePopupWindow955.CouponlistItem couponlistItem) {
        this.kind = 23;
        this.target = couponlistItem;
    }

    public MultiListenerForwarder(SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem) {
        this.kind = 25;
        this.target = couponlistItem;
    }

    public MultiListenerForwarder(SaleOrderingSelectorPopupWindowSalePresaleCode saleOrderingSelectorPopupWindowSalePresaleCode) {
        this.kind = 26;
        this.target = saleOrderingSelectorPopupWindowSalePresaleCode;
    }

    public MultiListenerForwarder(CommunityFilmHallDetailFragment communityFilmHallDetailFragment) {
        this.kind = 27;
        this.target = communityFilmHallDetailFragment;
    }

    public MultiListenerForwarder(CommunityFilmHallDetailPresenter communityFilmHallDetailPresenter) {
        this.kind = 29;
        this.target = communityFilmHallDetailPresenter;
    }

    public MultiListenerForwarder(MoTipAlertDialog moTipAlertDialog) {
        this.kind = 13;
        this.target = moTipAlertDialog;
    }

    /**
     * Wraps a list of activity ids for the test predicate; only the reference is stored, so later
     * changes to the list affect subsequent tests.
     */
    public MultiListenerForwarder(List list) {
        this.kind = 19;
        this.target = list;
    }

    /**
     * Wraps a map for the kind 15 branch of test; like the List constructor, it keeps the
     * reference rather than a copy.
     */
    public MultiListenerForwarder(Map map) {
        this.kind = 15;
        this.target = map;
    }

    @Override // com.taobao.movie.android.dialog.MoAlertDialog.OnBottomActionBtnClickListener
    public void onActionBtnClick(int btnIndex, Object target) {
        // Only kind 13 uses this; its receiver is the MoTipAlertDialog. The parameter named target
        // shadows the field and is passed through unchanged as the third argument to the
        // MainActivity handler.
        switch (this.kind) {
            default:
                MainActivity.dispatchSignatureConflictDismiss((MoTipAlertDialog) this.target, btnIndex, target);
                return;
        }
    }

    @Override
    public void OnResultStatus(int errorCode) {
        // Login result callback shared by kind 12, an ILoginListener handed to LoginManagerImpl,
        // and kind 16, a LiveActivity; the error code is forwarded as received.
        switch (this.kind) {
            case 12:
                LoginManagerImpl.notifyLoginResult((ILoginListener) this.target, errorCode);
                return;
            default:
                LiveActivity.onLoginResult((LiveActivity) this.target, errorCode);
                return;
        }
    }

    /**
     * No switch: the target is always cast to the logger companion, so this works only for an
     * instance built with kind 9.
     */
    @Override
    public void log(String str, String str2) {
        ((com.alibaba.pictures.logger.RemoteLogger.Companion) this.target).logRemote(str, str2);
    }

    @Override
    public final void accept(Object obj) {
        // Handles the string payload for kinds 21 to 26, each a popup window or coupon list item.
        // Kind 26 falls to the default branch, where the string goes to addBestPriceItem. Any
        // non-null payload that is not a String fails the cast.
        switch (this.kind) {
            case 21:
                OrderingAreaPresaleCodePopupWindow.handlePresaleCode((OrderingAreaPresaleCodePopupWindow) this.target, (String) obj);
                return;
            case 22:
                OrderingCouponReducePopupWindow925.CouponlistItem.handleCouponCode((OrderingCouponReducePopupWindow925.CouponlistItem) this.target, (String) obj);
                return;
            case 23:
                OrderingSaleCouponReducePopupWindow955.CouponlistItem.handleCouponCode((OrderingSaleCouponReducePopupWindow955.CouponlistItem) this.target, (String) obj);
                return;
            case 24:
                OrderingSelectorPopupWindowSalePresaleCode.handlePresaleCode((OrderingSelectorPopupWindowSalePresaleCode) this.target, (String) obj);
                return;
            case 25:
                SaleOrderingCouponReducePopupWindow955.CouponlistItem.handleCouponCode((SaleOrderingCouponReducePopupWindow955.CouponlistItem) this.target, (String) obj);
                return;
            default:
                SaleOrderingSelectorPopupWindowSalePresaleCode.addBestPriceItem((SaleOrderingSelectorPopupWindowSalePresaleCode) this.target, (String) obj);
                return;
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // Only kind 2, the home guide bar, supplies this; the position and view from the marquee
        // item click are forwarded unchanged.
        switch (this.kind) {
            default:
                DMHomePageBaseGuideBar.onGuideItemClick((DMHomePageBaseGuideBar) this.target, position, view);
                return;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh for kind 0, the order detail fragment; every other kind is taken to be
        // kind 3, the coupon pay result fragment.
        switch (this.kind) {
            case 0:
                OrderDetailFragment.onPullRefresh((OrderDetailFragment) this.target);
                return;
            default:
                CouponPayResultFragment.onPullRefresh((CouponPayResultFragment) this.target);
                return;
        }
    }

    @Override
    public void updateList(List list) {
        // Kind 4 only: the updated history word list is passed straight to the search history
        // fragment.
        switch (this.kind) {
            default:
                SearchHistoryFragment.onHistoryWordsChanged((SearchHistoryFragment) this.target, list);
                return;
        }
    }

    @Override
    public void reloadUI(int i) {
        // Kinds 5 and 6 are both dialogs driven by the responsive dialog action; the int argument
        // is forwarded without interpretation.
        switch (this.kind) {
            case 5:
                PicturePermissionDialog.onReloadUI((PicturePermissionDialog) this.target, i);
                return;
            default:
                PasswordClipDataDialog.onScreenChanged((PasswordClipDataDialog) this.target, i);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Unconditional: returns whatever the kind 18 card item handler produces from the given
        // List, so the Function result is that handler's return value.
        return MCardDetailPopupWindow69.MCardItem.filterUsedActivities((MCardDetailPopupWindow69.MCardItem) this.target, (List) obj);
    }

    @Override
    public void onSuccess(SuccessEvent successEvent) {
        // Kind 1 only: an image load success event is forwarded to the script detail fragment.
        switch (this.kind) {
            default:
                ScriptDetailFragment.onImageLoaded((ScriptDetailFragment) this.target, successEvent);
                return;
        }
    }

    @Override // com.taobao.movie.android.app.home.util.OnRequestSuccessListener
    public void doOnSuccess(List list) {
        // Kind 14: the list from a successful request goes to MainActivity. Kind 13 also reaches
        // MainActivity code, but through onActionBtnClick with a dialog as its receiver.
        switch (this.kind) {
            default:
                MainActivity.dispatchBottomTabGuide((MainActivity) this.target, list);
                return;
        }
    }

    @Override // com.taobao.movie.android.app.order.ui.widget.OrderingNewBottomView.ChargeCardInterface
    public void doSwitch(boolean z) {
        // Kind 17: the charge card toggle state from the bottom view is forwarded to
        // SalesOrderFragment.
        switch (this.kind) {
            default:
                SalesOrderFragment.onChargeCardSwitched((SalesOrderFragment) this.target, z);
                return;
        }
    }

    @Override // com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow.MCardUseSelected
    public void onMCardUseSeleceted(int i) {
        // Kind 20: the selected index is forwarded to the order card popup window.
        switch (this.kind) {
            default:
                OrderCardPopupWindow.onMCardUseSelected((OrderCardPopupWindow) this.target, i);
                return;
        }
    }

    @Override
    public boolean isSupportDownloadFile(DownLoadFileBean downLoadFileBean) {
        // Unconditional cast for kind 10; the boolean from the static helper is returned as is.
        return com.huawei.location.vdr.file.yn.a((com.huawei.location.vdr.file.yn) this.target, downLoadFileBean);
    }

    @Override // com.taobao.movie.android.app.oscar.ui.community.view.CommunityTabView.OnTabClick
    public void onTabClick(CommunityLongVideoFeedTabVO communityLongVideoFeedTabVO) {
        // This overload is selected by its CommunityLongVideoFeedTabVO parameter, separate from
        // onTabClick(int). Kind 27 applies the tab to the detail fragment; any other kind is
        // treated as the kind 28 tab item.
        switch (this.kind) {
            case 27:
                CommunityFilmHallDetailFragment.applyTabVo((CommunityFilmHallDetailFragment) this.target, communityLongVideoFeedTabVO);
                return;
            default:
                CommunityFilmHallTabItem.onTabSelected((CommunityFilmHallTabItem) this.target, communityLongVideoFeedTabVO);
                return;
        }
    }

    @Override // com.taobao.movie.android.app.search.FilmRankTabsLayout.OnClickTabListener
    public void onTabClick(int i) {
        // The int overload for the film rank tabs, used only by kind 11; the tab index reaches the
        // film search fragment unchanged.
        switch (this.kind) {
            default:
                FilmSearchFragment.onRankTypeSelected((FilmSearchFragment) this.target, i);
                return;
        }
    }

    @Override
    public void onParseFinished(List list) {
        // Kind 8: the receiver is the parse proxy object, but the handler lives on RichTextParser
        // and takes that proxy as its first argument.
        switch (this.kind) {
            default:
                RichTextParser.filterAndIndexItems((RichTextParser$parse$proxy$1) this.target, list);
                return;
        }
    }

    @Override
    public void onSpanClick(int i, String str) {
        // Unconditional, for kind 7, whose receiver is the RichTextParser itself; the span index
        // and its string are passed on.
        RichTextParser.onSpanClicked((RichTextParser) this.target, i, str);
    }

    @Override
    public void onRequestStart(DoloresRequest doloresRequest) {
        // Unconditional, for kind 29: the presenter is told when a request starts.
        CommunityFilmHallDetailPresenter.onRequestStarted((CommunityFilmHallDetailPresenter) this.target, doloresRequest);
    }

    /**
     * Receiver for kind 24, used by accept; declared here but part of the same 21 to 26 group.
     */
    public MultiListenerForwarder(OrderingSelectorPopupWindowSalePresaleCode orderingSelectorPopupWindowSalePresaleCode) {
        this.kind = 24;
        this.target = orderingSelectorPopupWindowSalePresaleCode;
    }

    /**
     * Receiver for kind 28; it reaches onTabClick only through that method's default branch.
     */
    public MultiListenerForwarder(CommunityFilmHallTabItem communityFilmHallTabItem) {
        this.kind = 28;
        this.target = communityFilmHallTabItem;
    }
}
