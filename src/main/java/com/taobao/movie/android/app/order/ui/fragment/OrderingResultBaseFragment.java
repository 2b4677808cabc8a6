/*
 * Builds the order-result list screen: the presenter pushes data through the view-interface
 * methods, and each one finds the adapter item of its type and either updates it in place or
 * removes it and adds a fresh one. The adapter helper is created in initViewContent from a fixed
 * sequence of item classes, and new items go through it. The fragment holds three pieces of state:
 * the open happy-coin dialog, the preferential web view, and a broadcast receiver that is
 * registered while a visitor card is listed and unregistered in onDestroy. onResume registers
 * order sync and starts the banner, and onPause checks order status and stops it. Subclasses set
 * up the toolbar through initToolBar, which runs after each content refresh.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.activity.OrderingResultSuccessActivity;
import com.taobao.movie.android.app.order.ui.widget.CashBackDialog;
import com.taobao.movie.android.app.order.ui.widget.HappyCoinDialog;
import com.taobao.movie.android.app.order.ui.widget.HappyCoinDialogBaseContent;
import com.taobao.movie.android.app.presenter.order.OrderingResultBasePresenter;
import com.taobao.movie.android.app.product.ui.fragment.profile.YoukuBenefitItem;
import com.taobao.movie.android.app.search.DividerItem;
import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.app.ui.common.SpringBannerItem;
import com.taobao.movie.android.app.vinterface.order.IOrderingResultView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.integration.product.model.VisitorCardVO;
import com.taobao.movie.android.integration.order.model.HappyCoinDialogVo;
import com.taobao.movie.android.integration.order.model.MissionItemVO;
import com.taobao.movie.android.integration.order.model.MissionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderSuccessVipCoinBenefitMo;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.order.model.RecommendContentVO;
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;
import com.taobao.movie.android.integration.product.model.MultipleQualificationConfig;
import com.taobao.movie.android.trade.R;
import com.galvemex.android.h5container.webview.GalveMexWebView;

import java.util.List;

import com.taobao.listitem.recycle.AdapterOrderUtil;
import unnamed.AppEntry;
import unnamed.CollectionUtils;
import unnamed.CollectorUtils;
import unnamed.LazyStream;
import unnamed.LocalBroadcastUtils;
import unnamed.Logger4;
import unnamed.OrderJumpHelper;
import unnamed.RegionInfoProxy;
import unnamed.ResourceUtils;
import unnamed.UiUtils;
import unnamed.UtClickHelper;
import unnamed.UtTracker;
import unnamed.UtTracker2;

/**
 * Description:下单成功页面
 */
public abstract class OrderingResultBaseFragment extends LceeListFragment<OrderingResultBasePresenter> implements IOrderingResultView {
    protected MTitleBar mTitleBar;
    /**
     * Handed to the subclass's initToolBar each time order content is shown.
     */
    protected MToolBar toolBar;
    /**
     * Created in initViewContent from the adapter and a fixed sequence of item classes; most items
     * in this class are added or inserted through it rather than straight into the adapter.
     */
    protected AdapterOrderUtil adapterUtil;
    /**
     * The happy-coin dialog currently on screen, kept so that a later call can dismiss it first;
     * set back to null when the dialog reports its close event.
     */
    private HappyCoinDialog happyCoinDialog;
    /**
     * Created by showWebView and kept only so that onDestroy can destroy it.
     */
    private GalveMexWebView preferentialWebView;

    /**
     * True when the item's drawMissionType equals the requested type; for example, type 2 matches
     * only items whose drawMissionType is 2.
     */
    public static boolean matchesMissionType(int missionType, MissionItemVO missionItem) {
        return missionItem.drawMissionType == missionType;
    }

    /**
     * Returns null, not an empty list, when the module is null or has no missions, so callers must
     * check for null; otherwise it collects the missions whose drawMissionType matches.
     */
    private List<MissionItemVO> getMissionListByType(MissionModuleVO orderingResultMo, int missionType) {
        if (null == orderingResultMo || CollectionUtils.isEmpty(orderingResultMo.missions)) {
            return null;
        }

        return LazyStream.of(orderingResultMo.missions).filter(missionItem -> matchesMissionType(missionType, missionItem)).collect(CollectorUtils.toList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_result;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
        view.setBackgroundColor(getResources().getColor(R.color.color_tpp_primary_bg));
        // Pull-to-refresh is switched off, and onRefreshClick below does nothing, so this page
        // never reloads itself from the list.
        refreshLayout.setEnabled(false);
        // The item classes are passed to the helper in this exact sequence: status, buttons, vip
        // coin, festival, visitor card, spring banner, benefit, view container, divider,
        // guess-you-like.
        adapterUtil = AdapterOrderUtil.create(adapter, OrderResultStatusItem.class, OrderResultBtnItem.class,
                OrderResultVipCoinItem.class,
                OrderResultFestivalItem.class,
                ElectronicsVisitorItem.class,
                SpringBannerItem.class,
                YoukuBenefitItem.class,
                ViewContainerItem.class,
                DividerItem.class,
                GuessYouLikeItem.class);
    }

    /**
     * Subclass hook, called at the end of every showContentView pass that receives an
     * OrderingResultMo.
     */
    public abstract void initToolBar(MToolBar toolBar);

    /**
     * Reports whether the presenter has shown the reward; the back-home click handler also calls
     * this when the host is not the success activity.
     */
    public boolean onBack() {
        return presenter.isRewardShown();
    }


    @Override
    public void onRefreshClick() {
    }

    /**
     * Plays the banner only when visible is true and the fragment is not hidden; for example,
     * onResume passes true, but a hidden fragment still sets it to false. Any exception from the
     * lookup or the cast is logged and swallowed.
     */
    public void onBannerScroll(boolean visible) {
        try {
            if (adapter != null) {
                int indexOfItem = adapter.indexOfItem(BannerItem.class);
                BannerItem bannerItem = (BannerItem) adapter.getItem(indexOfItem);
                if (null != bannerItem) {
                    bannerItem.setPlaying(visible && !isHidden());
                }
            }
        } catch (Exception e) {
            Logger4.d("OrderingResultFragment",e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs whether or not showContentView ever registered the receiver for a visitor card.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(register);
        if (preferentialWebView != null) {
            // The web view is destroyed and the reference dropped so that nothing touches it after
            // the fragment is gone.
            preferentialWebView.destroy();
            preferentialWebView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Order status is checked each time the page is left, and the banner stops playing.
        presenter.checkOrderStatus();
        onBannerScroll(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order sync is registered again on every resume, paired with the status check in onPause.
        presenter.registerOrderSync();
        onBannerScroll(true);
    }

    /**
     * 弹出返现提示
     */
    @Override
    public void showCashBackDialog(OrderAssetResultMo orderAssetResultMo) {
        // The dialog is not shown here. Once the Lottie file is downloaded, openCashBackDialog
        // shows the dialog for this fragment and model.
        CashBackDialog.downloadLottieRes(getContext(), orderAssetResultMo.showLottieUrl, () -> openCashBackDialog(this, orderAssetResultMo));
    }

    /**
     * Static, so the download callback can reach it; shows the dialog on the fragment's own
     * manager under the tag "CashBackDialog".
     */
    public static void openCashBackDialog(OrderingResultBaseFragment listFragment, OrderAssetResultMo orderAssetResultMo) {
        CashBackDialog.showDialog(listFragment.getFragmentManager(), "CashBackDialog", orderAssetResultMo);
    }

    @Override
    public void showContentView(boolean empty, Object result) {
        super.showContentView(empty, result);
        // Only the scene-dialog presentation gets a white list background; otherwise any
        // background is cleared.
        if (presenter != null && presenter.isFromSceneDialog()){
            recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_white));
        } else {
            recyclerView.setBackground(null);
        }
        // Results of any other type get only the background handling above.
        if (result instanceof OrderingResultMo) {
            OrderingResultMo orderingResultMo = (OrderingResultMo) result;
            // When exactly one status item exists, it is updated in place. With zero or with
            // duplicates, every item of that type is removed and one new item is added; for
            // example, two stale items become one fresh item.
            List<OrderResultStatusItem> statusItemList = adapter.getItemsOfType(OrderResultStatusItem.class);
            if (statusItemList != null && statusItemList.size() == 1) {
                statusItemList.get(0).updateData(orderingResultMo);
            } else {
                adapter.removeItem(OrderResultStatusItem.class);
                adapterUtil.addItem(new OrderResultStatusItem(orderingResultMo, presenter.tradeSuccess, presenter.isFromSceneDialog(), onItemEventListener));
            }

            List<OrderResultBtnItem> orderResultBtnItems = adapter.getItemsOfType(OrderResultBtnItem.class);
            if (orderResultBtnItems != null && orderResultBtnItems.size() == 1) {
                orderResultBtnItems.get(0).updateData(orderingResultMo);
            } else {
                adapter.removeItem(OrderResultBtnItem.class);
                // Reads "moviedateid" from the fragment arguments, so the arguments must be set
                // before content arrives.
                OrderResultBtnItem btnItem = new OrderResultBtnItem(orderingResultMo, presenter.isFromSceneDialog(), onItemEventListener, getArguments().getString("moviedateid"));
                adapterUtil.addItem(btnItem);
            }


            // The visitor card appears only outside the scene dialog and only when the order
            // carries one; in every other case, any existing card item is removed.
            if (orderingResultMo.visitorCard != null && !presenter.isFromSceneDialog()) {
                List<ElectronicsVisitorItem> visitorItems = adapter.getItemsOfType(ElectronicsVisitorItem.class);
                if (visitorItems != null && visitorItems.size() == 1) {
                    visitorItems.get(0).updateData(orderingResultMo.visitorCard);
                } else {
                    adapter.removeItem(ElectronicsVisitorItem.class);
                    adapterUtil.addItem(new ElectronicsVisitorItem(orderingResultMo.visitorCard));
                }

                // Unregistering before registering keeps the receiver attached once, even when
                // showContentView runs several times.
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(register);
                LocalBroadcastUtils.registerAction("NEBULANOTIFY_saveVisitorCardSuccess", LocalBroadcastManager.getInstance(getContext()), register);
            } else {
                adapter.removeItem(ElectronicsVisitorItem.class);
            }

            // A single full refresh after all the item changes above.
            adapter.notifyDataSetChanged();
            initToolBar(toolBar);
        }
    }

    /**
     * When the save-visitor-card broadcast arrives, the listed card is marked as held and redrawn.
     * Nothing happens unless exactly one visitor item exists, and the item's data must be a
     * VisitorCardVO.
     */
    private BroadcastReceiver register = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            List<ElectronicsVisitorItem> visitorItems = adapter.getItemsOfType(ElectronicsVisitorItem.class);
            if (visitorItems != null && visitorItems.size() == 1) {
                ((VisitorCardVO) visitorItems.get(0).getData()).hasCard = true;
                visitorItems.get(0).refreshItem();
            }
        }
    };
    /**
     * Maps event codes from list items. 0 opens order detail, 1 refreshes the bottom bar, 2 tracks
     * the click and leaves, 41 to 43 open the button's link, and 31 calls openMyFcode. Any other
     * code is ignored, and every event returns true.
     */
    protected RecyclerExtDataItem.OnItemEventListener onItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {

        @Override
        public boolean onEvent(int what, Object data1, Object data2) {
            if (what == 0) {
                presenter.jumpToOrderDetail();
            } else if (what == 1) {
                presenter.refreshBottomBar();
            } else if (what == 2) {

                // isMovieDate is sent as "1" when the presenter reports the coupon as shown, and
                // "0" otherwise.
                UtClickHelper.buildClickCat(UtTracker.CLICK_EVENT_ID, "Back2Home",
                        "toparea.dbackhome")
                        .addProperty("isMovieDate",
                                presenter.isCouponShown() ? "1" : "0")
                        .send();

                // The success activity goes home directly; any other host gets onBack, and its
                // result is not used.
                if (getActivity() instanceof OrderingResultSuccessActivity) {
                    ((OrderingResultSuccessActivity) getActivity()).gotoHome();
                } else {
                    onBack();
                }
            } else if (what == 41) {
                // For codes 41 to 43, data1 must be an OrderSuccessVipCoinBenefitMo.BtnItem, or
                // the cast throws.
                OrderSuccessVipCoinBenefitMo.BtnItem data = (OrderSuccessVipCoinBenefitMo.BtnItem) data1;
                AppEntry.getSession().handleUrl(getContext(), data.btnLink);
            } else if (what == 42) {
                OrderSuccessVipCoinBenefitMo.BtnItem data = (OrderSuccessVipCoinBenefitMo.BtnItem) data1;
                AppEntry.getSession().handleUrl(getContext(), data.btnLink);
            } else if (what == 43) {
                OrderSuccessVipCoinBenefitMo.BtnItem data = (OrderSuccessVipCoinBenefitMo.BtnItem) data1;
                AppEntry.getSession().handleUrl(getContext(), data.btnLink);
            } else if (what == 31) {
                OrderJumpHelper.openMyFcode((BaseActivity) getActivity());
            }

            return true;
        }
    };


    @Override
    public void showHappyCoinDialog(HappyCoinDialogVo happyCoinDialogVo) {
        // Inside the scene dialog, the reward shows as a tip on the single status item instead of
        // as a dialog.
        if (presenter != null && presenter.isFromSceneDialog()){
            List<OrderResultStatusItem> statusItemList = adapter.getItemsOfType(OrderResultStatusItem.class);
            if (statusItemList != null && statusItemList.size() == 1) {
                statusItemList.get(0).showReceivedHappyCoinTip(happyCoinDialogVo);
            }
            return;
        }
        // Any visible earlier dialog is closed first; if dismissAllowingStateLoss throws, plain
        // dismiss is tried instead.
        if (happyCoinDialog != null && happyCoinDialog.isVisible()) {
            try {
                happyCoinDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                happyCoinDialog.dismiss();
            }
        }
        // No dialog is created while the fragment is detached, and in that case the field keeps
        // its previous value.
        if (UiUtils.isFragmentAttached(this)) {
            happyCoinDialog = HappyCoinDialog.showDialog(getChildFragmentManager(), "happycoin", happyCoinDialogVo, onEventListener);
        }
    }
    @Override
    public void showDegradeHappyCoinTip(HappyCoinDialogVo happyCoinDialogVo) {
        // The degraded path never opens a dialog; it only passes the tip to the single status
        // item, if there is one.
        if (adapter != null){
            List<OrderResultStatusItem> statusItemList = adapter.getItemsOfType(OrderResultStatusItem.class);
            if (statusItemList != null && statusItemList.size() == 1) {
                statusItemList.get(0).showDegradeHappyCoinTip(happyCoinDialogVo);
            }
        }
    }

    @Override
    public void showSouvenirBubble(String imgUrl) {
        // The bubble is attached to the button item only when the index lookup returns a value
        // greater than zero.
        int index = adapter.indexOfItem(OrderResultBtnItem.class);
        if (index > 0) {
            OrderResultBtnItem item = (OrderResultBtnItem) adapter.getItem(index);
            item.showSouvenirBubble(getContext(), imgUrl);
        }
    }

    /**
     * Only event 0 is handled: it closes the current dialog with the same fallback used in
     * showHappyCoinDialog and then clears the field. Other codes are ignored.
     */
    private HappyCoinDialogBaseContent.OnEventListener onEventListener = new HappyCoinDialogBaseContent.OnEventListener() {

        @Override
        public void onEvent(int what, Object data) {
            if (what == 0) {
                if (getHappyCoinDialog(OrderingResultBaseFragment.this) != null) {
                    try {
                        getHappyCoinDialog(OrderingResultBaseFragment.this).dismissAllowingStateLoss();
                    } catch (Exception e) {
                        getHappyCoinDialog(OrderingResultBaseFragment.this).dismiss();
                    }
                    // Clearing the field stops the next showHappyCoinDialog from trying to dismiss
                    // a dialog that is already closed.
                    clearHappyCoinDialog(OrderingResultBaseFragment.this, null);
                }
            }
        }
    };
    /**
     * Returns the fragment's current happy-coin dialog, or null when none is held.
     */
    static HappyCoinDialog getHappyCoinDialog(OrderingResultBaseFragment listFragment) {
        return listFragment.happyCoinDialog;
    }

    static void clearHappyCoinDialog(OrderingResultBaseFragment listFragment, HappyCoinDialog happyCoinDialog) {
        listFragment.happyCoinDialog = null;
    }

    @Override
    public void showWebView(MultipleQualificationConfig moviePreferentialModel) {
        // Tracks that the banner was requested, tagged with the current city code.
        onUTButtonClick("NewUser3GiftBannerNeedShow","cityCode",RegionInfoProxy.INSTANCE.getCityCode());
        // A stretched stub image holds the banner slot at the configured ratio height until the
        // page has loaded.
        ImageView bg = new ImageView(getContext());
        bg.setImageResource(R.drawable.webloadstub);
        bg.setScaleType(ImageView.ScaleType.FIT_XY);
        adapterUtil.addItem(new ViewContainerItem(bg, moviePreferentialModel.ratioHeight));
        adapter.notifyDataSetChanged();
        GalveMexWebView webView = new GalveMexWebView(getContext());
        preferentialWebView = webView;

        // A one-element array lets both anonymous clients share a flag they can change, since
        // captured locals must be effectively final.
        boolean pageError[] = {false};
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title containing "404" or "502" counts as a failure, so onPageFinished
                // will not swap in the web view.
                if (title.indexOf("404") != -1 || title.indexOf("502") != -1) {
                    pageError[0] = true;
                    UtTracker2.trackControl("NewUser3GiftBannerShowFailed", "cityCode",RegionInfoProxy.INSTANCE.getCityCode());
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Without an error, the first container item swaps the stub for the web view. An
                // error reported earlier in the load keeps the stub out of the swap, because the
                // flag is already set.
                if (!pageError[0]) {
                    List<ViewContainerItem> viewContainerItems = adapter.getItemsOfType(ViewContainerItem.class);
                    if (!CollectionUtils.isEmpty(viewContainerItems)) {
                        viewContainerItems.get(0).updateData(webView);
                        adapter.notifyDataSetChanged();
                    }
                    UtTracker2.trackControl("NewUser3GiftBannerShow", "cityCode",RegionInfoProxy.INSTANCE.getCityCode());
                }
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // On a load error, every container item is removed and the failure is tracked.
                pageError[0] = true;
                adapter.removeItemsOfType(ViewContainerItem.class,true);
                UtTracker2.trackControl("NewUser3GiftBannerShowFailed", "cityCode",RegionInfoProxy.INSTANCE.getCityCode());
            }
        });
        // Loading starts only after both clients are set, so no callback is missed.
        webView.loadUrl(moviePreferentialModel.url);
    }

    @Override
    public void showVipCoinBenefit(OrderSuccessVipCoinBenefitMo orderSuccessVipCoinBenefitMo) {
        // The coin item is shown only when the score is positive. A score of 0, a missing banner
        // or a null model removes any existing coin item.
        if (orderSuccessVipCoinBenefitMo != null &&
                orderSuccessVipCoinBenefitMo.scoreBannerVO != null &&
                orderSuccessVipCoinBenefitMo.scoreBannerVO.score > 0) {
            List<OrderResultVipCoinItem> items = adapter.getItemsOfType(OrderResultVipCoinItem.class);
            if (!CollectionUtils.isEmpty(items)) {
                // An existing item is updated and redrawn, while a missing one is inserted through
                // the helper.
                items.get(0).updateData(orderSuccessVipCoinBenefitMo);
                items.get(0).refreshItem();
            } else {
                OrderResultVipCoinItem item = new OrderResultVipCoinItem(orderSuccessVipCoinBenefitMo, onItemEventListener);
                adapterUtil.insertItem(item, true);
            }
        } else {
            adapter.removeItemsOfType(OrderResultVipCoinItem.class, true);
        }
    }

    @Override
    public void showGuessYouLike(List<RecommendContentVO> guessYouLikeList) {
        // A null or empty list removes the recommendation section entirely.
        if (CollectionUtils.isEmpty(guessYouLikeList)) {
            adapter.removeItemsOfType(GuessYouLikeItem.class, true);
        } else {
            List<GuessYouLikeItem> items = adapter.getItemsOfType(GuessYouLikeItem.class);
            if (!CollectionUtils.isEmpty(items)) {
                items.get(0).updateData(guessYouLikeList);
                items.get(0).refreshItem();
            } else {
                GuessYouLikeItem item = new GuessYouLikeItem(guessYouLikeList);
                // A newly created section takes its title from the order's showName when the
                // presenter has order data; an item that is only updated keeps its old title.
                if (presenter.getOrderingResultMo() != null) {
                    item.setTitle(presenter.getOrderingResultMo().showName);
                }
                adapterUtil.insertItem(item, true);
            }
        }
    }

}
