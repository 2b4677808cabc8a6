/*
 * Drives an order result screen from an OrderingResultMo read out of the constructor's Bundle.
 * attachView creates the services and a main-looper Handler and starts polling ticket detail
 * through QueryStatusTask. A TBMOVIE_ORDER sync message can also report success, and both paths
 * end in changeStatusToSuccess, which marks the model, stops polling, fires the gift, cash-back
 * and vip-coin queries and reposts the content view. onViewContentInited draws the first content
 * and runs those queries itself when the order was already successful. detachView unregisters sync
 * topics and empties the Handler. Many methods first hand the call to surgeon$dispatch when
 * InstrumentAPI.support accepts their string id.
 */
package com.taobao.movie.android.app.presenter.order;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.order.biz.mtop.SuccessOrderRecommendRequest;
import com.taobao.movie.android.app.order.biz.mtop.VipCoinRequest;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingResultView;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.common.accs.ISyncDataCallback;
import com.taobao.movie.android.common.constants.AdvertiseCode;
import com.taobao.movie.android.common.sync.model.SyncableMsg;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.model.HappyCoinDialogVo;
import com.taobao.movie.android.integration.order.model.OrderSuccessVipCoinBenefitMo;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;
import com.taobao.movie.android.integration.product.model.MultipleQualificationConfig;
import com.taobao.movie.android.integration.product.model.MultipleQualificationResult;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailCardMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMCardOrderItem;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.model.VisitorCardVO;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils6;
import unnamed.DoloresRequestBuilder;
import unnamed.BannerRepository;
import unnamed.LocalBroadcastHelper;
import unnamed.Logger4;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import unnamed.OrderingResultSuccessAction;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import unnamed.RegionInfoProxy;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.SyncUsageRegistry;

/**
 * Subclasses fill in the abstract hooks, which this class calls at fixed points of the success
 * flow and of teardown.
 */
public abstract class OrderingResultBasePresenter extends AbstractLceePresenter {
    /**
     * Read at the top of most methods: when InstrumentAPI.support accepts the method's id,
     * surgeon$dispatch receives the receiver and arguments and the body below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Obtained from the view in attachView and passed to the banner, vip-coin and recommendation
     * requests; stays null when the view is neither a Fragment nor a FragmentActivity.
     */
    private BaseViewModel baseViewModel;
    /**
     * Created in attachView, so anything that posts to it or removes from it, such as
     * scheduleStatusQuery or cancelStatusQuery, needs attachView to have run first. detachView
     * drops all of its pending posts.
     */
    private Handler handler;
    /**
     * A single instance is kept so cancelStatusQuery can remove exactly the pending poll with
     * removeCallbacks.
     */
    private QueryStatusTask queryStatusTask;
    /**
     * Created on first use in onViewContentInited and reused, with showId and cinemaId refreshed
     * on each call.
     */
    private SuccessOrderRecommendRequest recommendRequest;
    protected OrderExtService orderExtService;
    protected ProductExtService productExtService;

    /**
     * Delay of the next poll; scheduleStatusQuery resets it to 2000 ms for the first poll and adds
     * 5000 ms for later ones.
     */
    private long statusQueryDelay = 2000L;

    /**
     * Number of the next poll to schedule, starting at 1; scheduleStatusQuery does nothing once it
     * passes 2.
     */
    protected int statusQueryCount = 1;
    /**
     * Set only from the status in the Bundle. changeStatusToSuccess updates the model's status but
     * leaves this flag, so it keeps meaning the order was already successful when the screen
     * opened.
     */
    public boolean tradeSuccess = false;

    /**
     * Registered under TBMOVIE_ORDER by registerOrderSync and removed in detachView; only the
     * first message of each delivered batch is looked at.
     */
    private ISyncDataCallback<OrderResultSyncMo> orderSyncCallback = new ISyncDataCallback<OrderResultSyncMo>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onDataReceive(List<OrderResultSyncMo> list) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, list});
            } else if (!CollectionUtils6.isEmpty(list) && list.size() > 0) {
                // onOrderResultSync does the order-id and status matching, so this callback only
                // forwards.
                OrderingResultBasePresenter.onOrderResultSync(OrderingResultBasePresenter.this, list.get(0));
            }
        }
    };

    /**
     * Registered under TBMOVIE_HAPPYCOIN in onViewContentInited. The view must still be attached
     * because the result is shown through getView.
     */
    private ISyncDataCallback<HappyCoinDialogVo> happyCoinCallback = new ISyncDataCallback<HappyCoinDialogVo>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onDataReceive(List<HappyCoinDialogVo> list) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, list});
            } else if (!CollectionUtils6.isEmpty(list) && OrderingResultBasePresenter.this.isViewAttached()) {
                Logger4.log("happyCoin", "onDataReceive");
                HappyCoinDialogVo happyCoinDialogVo = list.get(0);
                // degrade_mode picks a tip in place of the full dialog for the first item; later
                // items in the batch are ignored.
                if (happyCoinDialogVo.degrade_mode) {
                    ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).showDegradeHappyCoinTip(happyCoinDialogVo);
                } else {
                    ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).showHappyCoinDialog(happyCoinDialogVo);
                }
            }
        }
    };

    /**
     * Counts cash-back requests actually sent by queryCashBack, across both of its callers and all
     * retries. It is only ever incremented, and CashBackAssetCallback reads it to stop retrying.
     */
    private int cashBackQueryCount = 0;
    /**
     * Null when the Bundle is null or lacks KEY_ORDER_RESULT_MO. jumpToOrderDetail, loadBanners
     * and queryVipCoinBenefit read it without a check, so they need it set.
     */
    protected OrderingResultMo orderingResultMo;

    /**
     * When true, onViewContentInited stops after the refresh broadcast. Together with
     * tradeSuccess, it also suppresses the follow-up queries in changeStatusToSuccess.
     */
    private boolean fromSceneDialog;

    /**
     * One status poll: fetches seat ticket detail for tbOrderId and either completes the success
     * transition or asks scheduleStatusQuery for the next poll.
     */
    public class QueryStatusTask implements Runnable {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void run() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // Removes any other pending copy of this task so at most one poll stays queued.
            OrderingResultBasePresenter.callCancelStatusQuery(OrderingResultBasePresenter.this);
            OrderingResultBasePresenter orderingResultBasePresenter = OrderingResultBasePresenter.this;
            // Without a model there is no order id to poll, and no further poll is scheduled.
            if (orderingResultBasePresenter.orderingResultMo == null) {
                return;
            }
            orderingResultBasePresenter.productExtService.queryTicketDetail(orderingResultBasePresenter.hashCode(), true, ProductBizType.SEAT.bizType, OrderingResultBasePresenter.this.orderingResultMo.tbOrderId, "", null, null, "3", new MtopResultSimpleListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFail(int mtopResId, int bizErrorCode, String msg) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, mtopResId, bizErrorCode, msg});
                        return;
                    }
                    // Attachment is checked only in the callbacks, so a reply arriving after
                    // detachView is dropped.
                    if (!OrderingResultBasePresenter.this.isViewAttached()) {
                        return;
                    }
                    // A failed request leads to the next poll just like a non-success reply, so
                    // the cap of two polls still holds.
                    OrderingResultBasePresenter.this.scheduleStatusQuery();
                }

                @Override
                public void onSuccess(Object obj) {
                    TicketDetailMo ticketDetailMo = (TicketDetailMo) obj;
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, ticketDetailMo});
                    } else if (OrderingResultBasePresenter.this.isViewAttached()) {
                        // The souvenir bubble is shown whenever present, whether or not the trade
                        // has succeeded yet.
                        TicketDetailMo.SouvenirVipItem souvenirVipItem = ticketDetailMo.souvenirVipItem;
                        if (souvenirVipItem != null && !TextUtils.isEmpty(souvenirVipItem.bubble)) {
                            ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).showSouvenirBubble(ticketDetailMo.souvenirVipItem.bubble);
                        }
                        // Only a change counts: the server reports TRADE_SUCCESS while the local
                        // model does not. Any other answer, including both already being
                        // successful, schedules another poll, so polling ends after the 2 s and 7
                        // s attempts at most.
                        if (TextUtils.equals(ProductFullStatus.TRADE_SUCCESS.status, ticketDetailMo.fullTicketStatus) && !TextUtils.equals(ProductFullStatus.TRADE_SUCCESS.status, OrderingResultBasePresenter.this.orderingResultMo.status)) {
                            // onTradeSuccess runs before the model is updated, so a subclass still
                            // sees the old status there.
                            OrderingResultBasePresenter.this.onTradeSuccess();
                            OrderingResultBasePresenter.callChangeStatusToSuccess(OrderingResultBasePresenter.this, ticketDetailMo.ticketDesc, ticketDetailMo.ticketDetailMCardOrderItem, ticketDetailMo.tppCardItem, ticketDetailMo.happyCoinDesc, ticketDetailMo.showDescMap, ticketDetailMo.visitorCard, ticketDetailMo.rewardDetail);
                        } else {
                            OrderingResultBasePresenter.this.scheduleStatusQuery();
                        }
                    }
                }
            });
        }
    }

    /**
     * Called as the last step of onViewContentInited, unless that method returned early for a
     * missing model or for fromSceneDialog.
     */
    public abstract void bindRecommendView();

    /**
     * Returns false unless the call is dispatched through $surgeonFlag.
     */
    public boolean isCouponShown() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            return (Boolean) iSurgeon.surgeon$dispatch("18", new Object[]{this});
        }
        return false;
    }

    /**
     * Same shape as isCouponShown: false unless dispatched.
     */
    public boolean isRewardShown() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            return (Boolean) iSurgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return false;
    }

    /**
     * Called after content is shown: in onViewContentInited when not fromSceneDialog, and in the
     * redraw posted by changeStatusToSuccess.
     */
    public abstract void onContentShown();

    /**
     * Called only on sync-driven success, just before changeStatusToSuccess.
     */
    public abstract void onOrderSynced();

    /**
     * Called from detachView when the model's status is still PAY_SUCCESS.
     */
    public abstract void onPaySuccessLeave();

    /**
     * Called only on poll-driven success, before changeStatusToSuccess.
     */
    public abstract void onTradeSuccess();

    public abstract void onViewDestroyed();

    public abstract void refreshBottomBar();

    /**
     * A null Bundle leaves the model null and both flags false.
     */
    public OrderingResultBasePresenter(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        this.orderingResultMo = (OrderingResultMo) bundle.getSerializable("KEY_ORDER_RESULT_MO");
        this.fromSceneDialog = bundle.getBoolean("FROM_SCENE_DIALOG", false);
        OrderingResultMo orderingResultMo = this.orderingResultMo;
        // Captures whether the order was already successful on entry; later changes go through
        // changeStatusToSuccess instead.
        if (orderingResultMo != null && ProductFullStatus.TRADE_SUCCESS.status.equals(orderingResultMo.status)) {
            this.tradeSuccess = true;
        }
        bundle.getString("moviedateid");
    }

    /**
     * Shared end of both success paths. Its callers have already checked that orderingResultMo is
     * non-null and not yet TRADE_SUCCESS.
     */
    private void changeStatusToSuccess(String ticketDesc, TicketDetailMCardOrderItem ticketDetailMCardOrderItem,
            TicketDetailCardMo tppCardItem, String happyCoinDesc, Map<String, String> showDescMap,
            VisitorCardVO visitorCard, TicketDetailMo.RewardDetail rewardDetail) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, ticketDesc, ticketDetailMCardOrderItem, tppCardItem, happyCoinDesc, showDescMap, visitorCard, rewardDetail});
            return;
        }
        Logger4.log("OrderingResultBasePresenter", "changeStatusSuccess/in");
        // The gift, cash-back and vip-coin queries are skipped only when fromSceneDialog and
        // tradeSuccess are both true. For example, fromSceneDialog true with tradeSuccess false
        // still runs them.
        if (!this.fromSceneDialog || !this.tradeSuccess) {
            queryNewUserGift();
            queryCashBack();
            queryVipCoinBenefit(false);
        }
        // Stops the pending poll so it cannot start a second transition.
        cancelStatusQuery();
        // Setting TRADE_SUCCESS here makes later poll and sync results fail their
        // not-yet-successful check, so the transition runs once.
        this.orderingResultMo.status = ProductFullStatus.TRADE_SUCCESS.status;
        // Empty or null arguments keep the model's earlier values. This matters for the sync path,
        // which passes an empty string and nulls.
        if (!TextUtils.isEmpty(ticketDesc)) {
            this.orderingResultMo.ticketDesc = ticketDesc;
        }
        if (ticketDetailMCardOrderItem != null) {
            this.orderingResultMo.ticketDetailMCardOrderItem = ticketDetailMCardOrderItem;
        }
        if (happyCoinDesc != null) {
            this.orderingResultMo.happyCoinDesc = happyCoinDesc;
        }
        if (showDescMap != null) {
            this.orderingResultMo.showDescMap = showDescMap;
        }
        OrderingResultMo orderingResultMo = this.orderingResultMo;
        // visitorCard and rewardDetail are assigned even when null, so on the sync path they
        // become null.
        orderingResultMo.visitorCard = visitorCard;
        orderingResultMo.rewardDetail = rewardDetail;
        // An existing tppCardItem is kept; the new one only fills a gap.
        if (orderingResultMo.tppCardItem == null && tppCardItem != null) {
            orderingResultMo.tppCardItem = tppCardItem;
        }
        // The redraw is posted to the main-looper Handler. Attachment and isAdded are checked when
        // it runs, not when it is posted.
        this.handler.post(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                if (OrderingResultBasePresenter.this.isViewAttached() && ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).isAdded()) {
                    ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).showContentView(false, OrderingResultBasePresenter.this.orderingResultMo);
                    OrderingResultBasePresenter.this.onContentShown();
                }
            }
        });
    }

    /**
     * Fires one cash-back lookup with a fresh CashBackAssetCallback, which calls back here to
     * retry on failure.
     */
    private void queryCashBack() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            iSurgeon.surgeon$dispatch("24", new Object[]{this});
            return;
        }
        // The config value must be exactly "true"; a missing value falls back to "false" and
        // returns.
        if (!ConfigUtil.getConfigCenterString("cash_back", "false").equals("true")) {
            return;
        }
        OrderingResultMo orderingResultMo = this.orderingResultMo;
        if (orderingResultMo != null && !TextUtils.isEmpty(orderingResultMo.tbOrderId) && !TextUtils.isEmpty(this.orderingResultMo.showId)) {
            // Counted only when a request is actually sent, so skipped calls do not use up
            // retries.
            this.cashBackQueryCount++;
            this.orderExtService.queryOrderAsset(this.orderingResultMo.tbOrderId, this.orderingResultMo.showId, new CashBackAssetCallback(this));
        }
    }

    /**
     * Removes only a queued QueryStatusTask; a poll whose request is already in flight still
     * reports back.
     */
    private void cancelStatusQuery() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            iSurgeon.surgeon$dispatch("21", new Object[]{this});
        } else {
            this.handler.removeCallbacks(this.queryStatusTask);
        }
    }

    /**
     * Must run before any query: the services, the Handler and the poll task are all created here,
     * and the first poll is scheduled.
     */
    @Override
    public void attachView(MvpView view) {
        ILceeView iOrderingResultView = (IOrderingResultView) view;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, iOrderingResultView});
            return;
        }
        super.attachView(iOrderingResultView);
        if (iOrderingResultView instanceof Fragment) {
            this.baseViewModel = ViewModelUtil.getBaseViewModel((Fragment) iOrderingResultView);
        } else if (iOrderingResultView instanceof FragmentActivity) {
            this.baseViewModel = ViewModelUtil.getBaseViewModel((FragmentActivity) iOrderingResultView);
        }
        this.orderExtService = new OrderExtServiceImpl();
        this.productExtService = new ProductExtServiceImpl();
        // The Handler uses the main looper of the view's activity, so all posted polls, retries
        // and redraws run on that thread.
        this.handler = new Handler(iOrderingResultView.getActivity().getMainLooper());
        this.queryStatusTask = new QueryStatusTask();
        // With statusQueryCount still 1, this posts the first poll 2000 ms later.
        scheduleStatusQuery();
    }

    /**
     * Banners without a picture are filtered out before the attachment check, and the view
     * receives the filtered list.
     */
    public static void showBanner2(OrderingResultBasePresenter orderingResultBasePresenter, List list) {
        ArrayList<BannerMo> arrayList = BannerRepository.INSTANCE.filterBannersWithPic(list);
        if (!orderingResultBasePresenter.isViewAttached()) {
            return;
        }
        ((IOrderingResultView) orderingResultBasePresenter.getView()).showBanner(arrayList);
    }

    /**
     * Passes the list to the view unchanged when still attached.
     */
    public static void showGuessYouLike2(OrderingResultBasePresenter orderingResultBasePresenter, List list) {
        if (!orderingResultBasePresenter.isViewAttached()) {
            return;
        }
        ((IOrderingResultView) orderingResultBasePresenter.getView()).showGuessYouLike(list);
    }

    /**
     * Retries with the flag set, which stops handleVipCoinBenefit from scheduling yet another
     * attempt.
     */
    public static void retryVipCoinBenefit(OrderingResultBasePresenter orderingResultBasePresenter) {
        if (orderingResultBasePresenter.isViewAttached()) {
            orderingResultBasePresenter.queryVipCoinBenefit(true);
        }
    }

    /**
     * Shows the benefit only when scoreBannerVO exists with a positive score. Example: a first
     * reply with score 0 posts a retry after 2000 ms; if that retry also returns score 0 or null,
     * nothing more happens.
     */
    public static void handleVipCoinBenefit(OrderingResultBasePresenter orderingResultBasePresenter, boolean z, OrderSuccessVipCoinBenefitMo orderSuccessVipCoinBenefitMo) {
        Logger4.log("OrderingResultBasePresenter", "queryVipCoinBenefit/resp:" + orderSuccessVipCoinBenefitMo);
        if (orderingResultBasePresenter.isViewAttached()) {
            if (orderSuccessVipCoinBenefitMo != null && orderSuccessVipCoinBenefitMo.scoreBannerVO != null && orderSuccessVipCoinBenefitMo.scoreBannerVO.score > 0) {
                ((IOrderingResultView) orderingResultBasePresenter.getView()).showVipCoinBenefit(orderSuccessVipCoinBenefitMo);
            } else if (z) {
            } else {
                // Only the first attempt is retried, once after two seconds.
                Handler handler = orderingResultBasePresenter.handler;
                if (handler != null) {
                    handler.postDelayed(() -> retryVipCoinBenefit(orderingResultBasePresenter), 2000L);
                }
            }
        }
    }

    /**
     * Reached from orderSyncCallback. It ignores messages for another order and any message
     * arriving after the model is already TRADE_SUCCESS.
     */
    static void onOrderResultSync(OrderingResultBasePresenter orderingResultBasePresenter, OrderResultSyncMo orderResultSyncMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{orderingResultBasePresenter, orderResultSyncMo});
        } else if (orderingResultBasePresenter.isViewAttached() && ((IOrderingResultView) orderingResultBasePresenter.getView()).isAdded() && orderResultSyncMo != null) {
            OrderingResultMo orderingResultMo = orderingResultBasePresenter.orderingResultMo;
            if (orderingResultMo != null && TextUtils.equals(orderingResultMo.tbOrderId, orderResultSyncMo.bizOrder)) {
                ProductFullStatus status = ProductFullStatus.TRADE_SUCCESS;
                if (TextUtils.equals(status.status, orderResultSyncMo.status) && !TextUtils.equals(status.status, orderingResultBasePresenter.orderingResultMo.status)) {
                    orderingResultBasePresenter.onOrderSynced();
                    // The sync message carries no ticket details, so empty and null values are
                    // passed and changeStatusToSuccess keeps existing fields where it can.
                    orderingResultBasePresenter.changeStatusToSuccess("", null, null, null, null, null, null);
                }
            }
        }
    }

    /**
     * Shows the cash-back dialog only when showLottieUrl is non-empty; it checks getView for null
     * rather than calling isViewAttached.
     */
    static void onOrderAssetLoaded(OrderingResultBasePresenter orderingResultBasePresenter, OrderAssetResultMo orderAssetResultMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            iSurgeon.surgeon$dispatch("23", new Object[]{orderingResultBasePresenter, orderAssetResultMo});
        } else if (orderingResultBasePresenter.getView() != null && !TextUtils.isEmpty(orderAssetResultMo.showLottieUrl)) {
            ((IOrderingResultView) orderingResultBasePresenter.getView()).showCashBackDialog(orderAssetResultMo);
        }
    }

    /**
     * Accessor for CashBackAssetCallback; the Handler is null until attachView has run.
     */
    static Handler getHandler(OrderingResultBasePresenter orderingResultBasePresenter) {
        return orderingResultBasePresenter.handler;
    }

    /**
     * Read after each cash-back failure to cap retries.
     */
    static int getCashBackQueryCount(OrderingResultBasePresenter orderingResultBasePresenter) {
        return orderingResultBasePresenter.cashBackQueryCount;
    }

    /**
     * Entry point from QueryStatusTask into the private transition.
     */
    static void callChangeStatusToSuccess(OrderingResultBasePresenter orderingResultBasePresenter, String ticketDesc,
            TicketDetailMCardOrderItem ticketDetailMCardOrderItem, TicketDetailCardMo tppCardItem, String happyCoinDesc,
            Map showDescMap, VisitorCardVO visitorCard, TicketDetailMo.RewardDetail rewardDetail) {
        orderingResultBasePresenter.changeStatusToSuccess(ticketDesc, ticketDetailMCardOrderItem, tppCardItem, happyCoinDesc, showDescMap, visitorCard, rewardDetail);
    }

    /**
     * Used by CashBackAssetCallback for each retry, so every retry re-checks the config and order
     * ids and bumps the count.
     */
    static void callQueryCashBack(OrderingResultBasePresenter orderingResultBasePresenter) {
        orderingResultBasePresenter.queryCashBack();
    }

    static void callCancelStatusQuery(OrderingResultBasePresenter orderingResultBasePresenter) {
        orderingResultBasePresenter.cancelStatusQuery();
    }

    public OrderingResultMo getOrderingResultMo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (OrderingResultMo) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.orderingResultMo;
    }

    /**
     * Looks up a reward result and shows a progress dialog while it runs. failMode decides the
     * failure display: 1 shows an empty status, 2 shows a null result and runs the base failure
     * handling, and any other value only dismisses the dialog.
     */
    public void queryRewardResult(final String rewardId, final int failMode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this, rewardId, failMode});
            return;
        }
        this.orderExtService.getRewardResult(rewardId, new MtopResultSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                if (OrderingResultBasePresenter.this.isViewAttached()) {
                    ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).showProgressDialog(null);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                RewardResultMo rewardResultMo = (RewardResultMo) obj;
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "2")) {
                    iSurgeon.surgeon$dispatch("2", new Object[]{this, rewardResultMo});
                } else if (OrderingResultBasePresenter.this.isViewAttached()) {
                    ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).showRewardResult(rewardResultMo, rewardId);
                    ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).dismissProgressDialog();
                }
            }

            @Override
            public void onFail(int mtopResId, int bizErrorCode, String msg) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "3")) {
                    iSurgeon.surgeon$dispatch("3", new Object[]{this, mtopResId, bizErrorCode, msg});
                    return;
                }
                if (failMode == 1) {
                    if (OrderingResultBasePresenter.this.isViewAttached()) {
                        ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).showEmptyStatus(rewardId);
                    }
                } else if (failMode == 2) {
                    if (OrderingResultBasePresenter.this.isViewAttached()) {
                        ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).showRewardResult(null, rewardId);
                    }
                    super.onFail(mtopResId, bizErrorCode, msg);
                }
                // The progress dialog is dismissed after every failure mode.
                if (OrderingResultBasePresenter.this.isViewAttached()) {
                    ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Null when there is no model.
     */
    public String getShowId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        OrderingResultMo orderingResultMo = this.orderingResultMo;
        if (orderingResultMo != null) {
            return orderingResultMo.showId;
        }
        return null;
    }

    public boolean isFromSceneDialog() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.fromSceneDialog;
    }

    public void checkOrderStatus() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        OrderingResultMo orderingResultMo = this.orderingResultMo;
        if (orderingResultMo != null) {
            ProductFullStatus.TRADE_SUCCESS.status.equals(orderingResultMo.status);
        }
    }

    /**
     * Teardown order matters: sync topics are unregistered before super.detachView, while
     * isViewAttached is still true. Requests and polling are then cancelled and the Handler is
     * emptied.
     */
    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, retainInstance});
            return;
        }
        if (isViewAttached()) {
            SyncUsageRegistry syncUsageRegistry = SyncUsageRegistry.INSTANCE;
            syncUsageRegistry.unregister("TBMOVIE_HAPPYCOIN");
            syncUsageRegistry.unregister("MEMBER_POINT");
            syncUsageRegistry.unregister("TBMOVIE_ORDER");
        }
        super.detachView(retainInstance);
        this.orderExtService.cancel(hashCode());
        cancelStatusQuery();
        OrderingResultMo orderingResultMo = this.orderingResultMo;
        // A model still at PAY_SUCCESS never went through changeStatusToSuccess, which would have
        // replaced it with TRADE_SUCCESS.
        if (orderingResultMo != null && ProductFullStatus.PAY_SUCCESS.status.equals(orderingResultMo.status)) {
            onPaySuccessLeave();
        }
        // A null token removes every pending post, including cash-back and vip-coin retries and
        // queued redraws.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Listens for order sync only while the order is not yet successful and the view is attached;
     * otherwise nothing is registered.
     */
    public void registerOrderSync() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        OrderingResultMo orderingResultMo = this.orderingResultMo;
        if (orderingResultMo == null || ProductFullStatus.TRADE_SUCCESS.status.equals(orderingResultMo.status) || !isViewAttached()) {
            return;
        }
        SyncUsageRegistry.INSTANCE.register("TBMOVIE_ORDER", OrderResultSyncMo.class, this.orderSyncCallback);
    }

    /**
     * Reads tbOrderId without a null check, so the model must be set.
     */
    public void jumpToOrderDetail() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this});
        } else if (!isViewAttached()) {
        } else {
            ((IOrderingResultView) getView()).gotoOrderDetail(this.orderingResultMo.tbOrderId);
        }
    }

    /**
     * Requests order-result advertising for the current city, show and cinema. It needs a non-null
     * model, and the baseViewModel from attachView.
     */
    public void loadBanners(AdvertiseCode advertiseCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, advertiseCode});
            return;
        }
        BannerRepository bannerRepository = BannerRepository.INSTANCE;
        BaseViewModel baseViewModel = this.baseViewModel;
        RegionInfoProxy regionInfoProxy = RegionInfoProxy.INSTANCE;
        String cityCode = regionInfoProxy.getCityCode();
        OrderingResultMo orderingResultMo = this.orderingResultMo;
        bannerRepository.requestQueryOrderResultAdvertise(baseViewModel, cityCode, orderingResultMo.showId, orderingResultMo.cinemaId, advertiseCode.getValue()).executeAsync().doOnSuccess(new OrderingResultSuccessAction(this, 0));
    }

    public void queryNewUserGift() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        OrderingResultMo orderingResultMo = this.orderingResultMo;
        // Endorse orders never get the new-user gift.
        if (orderingResultMo != null && orderingResultMo.endorse) {
            return;
        }
        final MultipleQualificationConfig multipleQualificationConfig = ConfigUtil.getConfigCenterObj(MultipleQualificationConfig.class, "newUser3GiftInfo");
        // Does nothing unless the newUser3GiftInfo config is open and has both a lotteryMixId and
        // a url.
        if (multipleQualificationConfig == null || !multipleQualificationConfig.isopen || TextUtils.isEmpty(multipleQualificationConfig.lotteryMixId) || TextUtils.isEmpty(multipleQualificationConfig.url)) {
            return;
        }
        // Only failure is handled here: the two checked codes open the configured web view, and
        // any other failure just runs the base handling.
        this.productExtService.getMultipleQualificationResult(hashCode(), multipleQualificationConfig.lotteryMixId, new MtopResultSimpleListener<MultipleQualificationResult>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFail(int mtopResId, int bizErrorCode, String msg) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "1")) {
                    iSurgeon2.surgeon$dispatch("1", new Object[]{this, mtopResId, bizErrorCode, msg});
                    return;
                }
                super.onFail(mtopResId, bizErrorCode, msg);
                if (bizErrorCode == 200003 || mtopResId == 300005) {
                    if (!OrderingResultBasePresenter.this.isViewAttached()) {
                        return;
                    }
                    ((IOrderingResultView) OrderingResultBasePresenter.this.getView()).showWebView(multipleQualificationConfig);
                }
            }
        });
    }

    /**
     * z is the retry flag, carried through to handleVipCoinBenefit to decide whether another
     * attempt is allowed.
     */
    public void queryVipCoinBenefit(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, z});
            return;
        }
        Logger4.log("OrderingResultBasePresenter", "queryVipCoinBenefit/in retry:" + z + " isVT:" + isViewAttached());
        VipCoinRequest vipCoinRequest = new VipCoinRequest();
        vipCoinRequest.orderId = this.orderingResultMo.tbOrderId;
        RegionInfoProxy regionInfoProxy = RegionInfoProxy.INSTANCE;
        String cityCode = regionInfoProxy.getCityCode();
        // A missing city code is sent as an empty string.
        if (cityCode == null) {
            cityCode = "";
        }
        vipCoinRequest.cityCode = cityCode;
        vipCoinRequest.showId = this.orderingResultMo.showId;
        // The reply reaches handleVipCoinBenefit only on success; a failed request gets no retry
        // from here.
        DoloresRequestBuilder.ofBaseRequest(vipCoinRequest).withViewModel(this.baseViewModel).executeAsync().doOnSuccess(mo -> handleVipCoinBenefit(this, z, mo));
    }

    // Polls the ticket status at most twice: after 2 s, then 5 s later than the previous delay.
    protected void scheduleStatusQuery() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{this});
        } else if (this.statusQueryCount > 2) {
        } else {
            // Example: attachView calls with count 1 and posts the poll at 2000 ms. A failed or
            // non-success poll calls with count 2 and posts at 7000 ms. A third call finds count 3
            // and does nothing. Any pending poll is removed first, so two never queue.
            cancelStatusQuery();
            int i = this.statusQueryCount;
            if (i == 1) {
                this.statusQueryDelay = 2000L;
            } else {
                this.statusQueryDelay += 5000;
            }
            this.handler.postDelayed(this.queryStatusTask, this.statusQueryDelay);
            // The count rises only after posting, so the check at the top reflects how many polls
            // have been scheduled.
            this.statusQueryCount++;
        }
    }

    /**
     * Runs once the view's content is ready. A missing model stops everything. fromSceneDialog
     * stops after the refresh broadcast, skipping onContentShown, the follow-up queries, the
     * rights query and bindRecommendView.
     */
    @Override
    public void onViewContentInited() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        Logger4.log("OrderingResultBasePresenter", "onViewContentInited/in");
        if (this.orderingResultMo == null) {
            return;
        }
        if (isViewAttached()) {
            ((IOrderingResultView) getView()).showContentView(false, this.orderingResultMo);
            Logger4.log("happyCoin", "registerBiz");
            // Happy-coin sync is registered only while attached; detachView unregisters it.
            SyncUsageRegistry.INSTANCE.register("TBMOVIE_HAPPYCOIN", HappyCoinDialogVo.class, this.happyCoinCallback);
        }
        LocalBroadcastHelper.sendRefreshBroadcast();
        if (this.fromSceneDialog) {
            return;
        }
        onContentShown();
        // For an order already successful on entry, the follow-ups run here, because no transition
        // through changeStatusToSuccess can happen for it.
        if (this.tradeSuccess) {
            queryNewUserGift();
            ISurgeon iSurgeon2 = $surgeonFlag;
            // Nested blocks check their own ids, 10, 6 and 19, so each can be dispatched
            // separately.
            if (InstrumentAPI.support(iSurgeon2, "10")) {
                iSurgeon2.surgeon$dispatch("10", new Object[]{this});
            } else {
                if (this.recommendRequest == null) {
                    this.recommendRequest = new SuccessOrderRecommendRequest();
                }
                this.recommendRequest.showId = getShowId();
                SuccessOrderRecommendRequest successOrderRecommendRequest = this.recommendRequest;
                ISurgeon iSurgeon3 = $surgeonFlag;
                String recommendCinemaId;
                if (InstrumentAPI.support(iSurgeon3, "6")) {
                    recommendCinemaId = (String) iSurgeon3.surgeon$dispatch("6", new Object[]{this});
                } else {
                    OrderingResultMo orderingResultMo = this.orderingResultMo;
                    recommendCinemaId = orderingResultMo != null ? orderingResultMo.cinemaId : null;
                }
                // cinemaId comes from the model, or is null without one.
                successOrderRecommendRequest.cinemaId = recommendCinemaId;
                DoloresRequestBuilder.ofBaseRequest(this.recommendRequest).withViewModel(this.baseViewModel).executeAsync().doOnSuccess(new OrderingResultSuccessAction(this, 1));
            }
            // Each call adds to cashBackQueryCount, so these first requests count toward the retry
            // cap.
            queryCashBack();
            queryVipCoinBenefit(false);
        }
        // Runs for every order that got past the early returns, whether successful or not.
        OrderingResultMo orderingResultMo = this.orderingResultMo;
        String cinemaId = orderingResultMo.cinemaId;
        String showId = orderingResultMo.showId;
        ISurgeon iSurgeon4 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon4, "19")) {
            iSurgeon4.surgeon$dispatch("19", new Object[]{this, cinemaId, showId});
        } else {
            RegionInfoProxy regionInfoProxy = RegionInfoProxy.INSTANCE;
            this.orderExtService.queryPaymentReusltRights(regionInfoProxy.getCityCode(), "PAYMENT", cinemaId, showId, this.orderingResultMo.tbOrderId, "SEAT", new PaymentResultRightsCallback(this));
        }
        // Last step, after all requests have been sent.
        bindRecommendView();
    }

    /**
     * Payload of TBMOVIE_ORDER messages: bizOrder is compared with tbOrderId and status with
     * TRADE_SUCCESS; bizTime is not read here.
     */
    public static class OrderResultSyncMo extends SyncableMsg {
        public String bizOrder;
        public String bizTime;
        public String status;
    }
}
