/*
 * Runs the pay-result screen for a goods order. After attach it polls the order detail, shows
 * payment rights and member-point pushes, and can fetch the reward result on request. The polling
 * loop works like this: attachView posts QueryStatusTask on a main-looper handler, the task calls
 * startStatusQuery, and StatusQueryCallback then either cancels polling on a final status or calls
 * scheduleQueryStatus again, for at most four scheduled runs. initParam has to supply the order
 * detail, because orderId and the cinema both come from it. detachView undoes the listener, the
 * pending task and the order-service requests.
 */
package com.taobao.movie.android.app.presenter.order;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.common.accs.ISyncDataCallback;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo;
import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.Logger;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import unnamed.PageRouter;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import unnamed.RegionInfoProxy;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.StringBuilderUtil;
import unnamed.SyncUsageRegistry;

public class GoodsPayResultPresenter extends AbstractLceePresenter<IGoodsPayResultView> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created lazily in startStatusQuery and reused for every later poll.
     */
    protected AbstractLceePresenter<IGoodsPayResultView>.ViewStateCallbackSecond<SaleGoodsDetailMo> queryCallback;
    /**
     * Bound to the activity's main looper in attachView, so queryTask runs on the UI thread.
     */
    private Handler handler;
    /**
     * Number of the next poll to schedule; it starts at 1, and scheduling stops once it passes 4.
     */
    protected int queryCount = 1;
    /**
     * Delay of the most recently scheduled poll; reset to 2000 ms for the first one and grown by
     * 5000 ms for each later one.
     */
    private long queryDelayMillis = 2000l;
    private QueryStatusTask queryTask;
    /**
     * Receives member-point sync pushes while it is registered under "MEMBER_POINT", from
     * onViewContentInited until detach.
     */
    private ISyncDataCallback<OrderSuccessMemCornMo> memberCoinCallback = new ISyncDataCallback<OrderSuccessMemCornMo>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onDataReceive(List<OrderSuccessMemCornMo> data) {
            ISurgeon incrementalChange = $surgeonFlag;
            if (InstrumentAPI.support(incrementalChange, "1")) {
                incrementalChange.surgeon$dispatch("1", new Object[]{this, data});
            } else if (!CollectionUtils.isEmpty(data) && GoodsPayResultPresenter.this.isViewAttached()) {
                Logger.debug("memberScore", "onDataReceive");
                // Only the first item of the pushed list is considered; it is shown only when
                // bizType is 1 and bizTag is "MEMBER_POINT_RECEIVE".
                OrderSuccessMemCornMo memberCornMo = data.get(0);
                if (memberCornMo != null && memberCornMo.bizType == 1 && TextUtils.equals(memberCornMo.bizTag, "MEMBER_POINT_RECEIVE")) {
                    ((IGoodsPayResultView) GoodsPayResultPresenter.this.getView()).showMemberCoin(memberCornMo);
                }
            }
        }
    };
    protected ProductExtService productService;
    /**
     * Copied from the order detail's tbOrderId in initParam; it stays null if no detail was
     * passed.
     */
    protected String orderId;
    private OrderExtService orderExtService;
    private SaleGoodsDetailMo orderDetail;

    // Lets the status callback stop the pending query task.
    static void cancelScheduledQuery(GoodsPayResultPresenter presenter) {
        presenter.removeQueryCallbacks();
    }

    private void removeQueryCallbacks() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "9")) {
            incrementalChange.surgeon$dispatch("9", new Object[]{this});
        } else {
            // Removes only queued posts of queryTask; a run that is already executing carries on.
            this.handler.removeCallbacks(this.queryTask);
        }
    }

    /**
     * Kept as an inner class so that run can reach the presenter that owns the handler.
     */
    public class QueryStatusTask implements Runnable {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void run() {
            ISurgeon incrementalChange = $surgeonFlag;
            if (InstrumentAPI.support(incrementalChange, "1")) {
                incrementalChange.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            Logger.info("GoodsPayResult", "run");
            // Clears any other queued post of this task before querying, so only the reschedule
            // from the query result leaves one pending.
            GoodsPayResultPresenter.cancelScheduledQuery(GoodsPayResultPresenter.this);
            GoodsPayResultPresenter.this.startStatusQuery();
        }
    }

    @Override
    public void attachView(IGoodsPayResultView view) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            incrementalChange.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        super.attachView(view);
        this.productService = new ProductExtServiceImpl();
        // The view must already have an activity, since the handler needs its main looper.
        this.handler = new Handler(view.getActivity().getMainLooper());
        this.orderExtService = new OrderExtServiceImpl();
        // Both the task and the handler must exist before scheduleQueryStatus, which posts the
        // task; the first poll fires 2000 ms after attach.
        this.queryTask = new QueryStatusTask();
        scheduleQueryStatus();
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            incrementalChange.surgeon$dispatch("4", new Object[]{this, retainInstance});
            return;
        }
        if (isViewAttached()) {
            // Uses the same key that onViewContentInited registered with, and is called before
            // super.detachView.
            SyncUsageRegistry.instance.unregister("MEMBER_POINT");
        }
        super.detachView(retainInstance);
        // Stops the polling chain, so no queued query runs after detach.
        removeQueryCallbacks();
        OrderExtService orderExtService2 = this.orderExtService;
        if (orderExtService2 != null) {
            // Cancels order-service requests tagged with this presenter's hashCode, the same tag
            // the order calls are made under.
            orderExtService2.cancel(hashCode());
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
        // The "orderDetail" entry must hold a SaleGoodsDetailMo, or the cast fails.
        this.orderDetail = (SaleGoodsDetailMo) bundle.getSerializable("orderDetail");
        SaleGoodsDetailMo saleGoodsDetailMo = this.orderDetail;
        if (saleGoodsDetailMo != null) {
            this.orderId = saleGoodsDetailMo.tbOrderId;
        }
    }

    @Override
    public void onViewContentInited() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        SaleGoodsDetailMo saleGoodsDetailMo = this.orderDetail;
        // Without an order detail that carries a cinema item, neither the payment-rights query nor
        // member-point listening starts.
        if (saleGoodsDetailMo != null && saleGoodsDetailMo.cinemaItem != null) {
            String cinemaId = saleGoodsDetailMo.cinemaItem.cinemaId;
            // the payment rights query has its own patch hook
            ISurgeon rightsSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(rightsSurgeon, "5")) {
                rightsSurgeon.surgeon$dispatch("5", new Object[]{this, cinemaId, null, this.orderId});
            } else {
                // Queries rights for the current city code, the "PAYMENT" scene, this cinema and
                // order, and the "SALE" type; PaymentRightsCallback shows any non-null result.
                this.orderExtService.queryPaymentReusltRights(RegionInfoProxy.instance.getCityCode(), "PAYMENT", cinemaId, null, this.orderId, "SALE", new PaymentRightsCallback(this));
            }
            SyncUsageRegistry.instance.register("MEMBER_POINT", OrderSuccessMemCornMo.class, this.memberCoinCallback);
        }
    }

    /**
     * failureMode picks the failure UI. A value of 1 shows the empty status for the order, and 2
     * shows a null reward result and then runs the listener's default failure handling. Any other
     * value only closes the progress dialog that onPreExecute opened.
     */
    public void requestRewardResult(final String orderId2, final int failureMode) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "6")) {
            incrementalChange.surgeon$dispatch("6", new Object[]{this, orderId2, failureMode});
            return;
        }
        this.orderExtService.getRewardResult(orderId2, new MtopResultSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon incrementalChange = $surgeonFlag;
                if (InstrumentAPI.support(incrementalChange, "1")) {
                    incrementalChange.surgeon$dispatch("1", new Object[]{this});
                } else if (GoodsPayResultPresenter.this.isViewAttached()) {
                    ((IGoodsPayResultView) GoodsPayResultPresenter.this.getView()).showProgressDialog(null);
                }
            }

            @Override
            public void onSuccess(Object result) {
                // The result is cast to RewardResultMo before the hook check, so a result of
                // another type fails here.
                RewardResultMo data = (RewardResultMo) result;
                ISurgeon incrementalChange = $surgeonFlag;
                if (InstrumentAPI.support(incrementalChange, "2")) {
                    incrementalChange.surgeon$dispatch("2", new Object[]{this, data});
                } else if (GoodsPayResultPresenter.this.isViewAttached()) {
                    ((IGoodsPayResultView) GoodsPayResultPresenter.this.getView()).showRewardResult(data, orderId2);
                    ((IGoodsPayResultView) GoodsPayResultPresenter.this.getView()).dismissProgressDialog();
                }
            }

            @Override
            public void onFail(int requestType, int errorCode, String msg) {
                ISurgeon incrementalChange = $surgeonFlag;
                if (InstrumentAPI.support(incrementalChange, "3")) {
                    incrementalChange.surgeon$dispatch("3", new Object[]{this, requestType, errorCode, msg});
                } else if (GoodsPayResultPresenter.this.isViewAttached()) {
                    if (failureMode == 1) {
                        ((IGoodsPayResultView) GoodsPayResultPresenter.this.getView()).showEmptyStatus(orderId2);
                    } else if (failureMode == 2) {
                        ((IGoodsPayResultView) GoodsPayResultPresenter.this.getView()).showRewardResult(null, orderId2);
                        // This super is MtopResultSimpleListener.onFail, the parent of the
                        // anonymous listener, not a presenter method.
                        super.onFail(requestType, errorCode, msg);
                    }
                    ((IGoodsPayResultView) GoodsPayResultPresenter.this.getView()).dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Opens the goods detail for orderId and then finishes the current screen with a delay; the
     * view's activity must be a BaseActivity for that cast.
     */
    public void finishPayment() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "8")) {
            incrementalChange.surgeon$dispatch("8", new Object[]{this});
        } else if (isViewAttached()) {
            PageRouter.gotoSaleGoodsDetail(((IGoodsPayResultView) getView()).getActivity(), this.orderId);
            ((BaseActivity) ((IGoodsPayResultView) getView()).getActivity()).finishDelay();
        }
    }

    /**
     * Each call marks the shared callback for a forced refresh before doRefresh, so every poll
     * asks for data again.
     */
    public void startStatusQuery() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "7")) {
            incrementalChange.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // The callback needs the activity as its context, so it is only built while a view is
        // attached; with no view and no earlier callback, the poll does nothing.
        if (this.queryCallback == null && isViewAttached()) {
            this.queryCallback = new StatusQueryCallback(this, ((IGoodsPayResultView) getView()).getActivity());
        }
        AbstractLceePresenter<IGoodsPayResultView>.ViewStateCallbackSecond<SaleGoodsDetailMo> viewStateCallbackSecond = this.queryCallback;
        if (viewStateCallbackSecond != null) {
            viewStateCallbackSecond.setForceRefresh(true);
            this.queryCallback.doRefresh();
        }
    }

    protected void scheduleQueryStatus() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "10")) {
            incrementalChange.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        Logger.info("GoodsPayResult", StringBuilderUtil.createBuilder("scheduleQueryStatusTask:").append(this.queryCount).toString());
        // Worked delays: count 1 waits 2000 ms, 2 waits 7000, 3 waits 12000 and 4 waits 17000; a
        // fifth call sees count 5 and posts nothing.
        if (this.queryCount <= 4) {
            // Clears any pending post first, so each call leaves a single queued task.
            removeQueryCallbacks();
            if (this.queryCount == 1) {
                this.queryDelayMillis = 2000;
            } else {
                this.queryDelayMillis += 5000;
            }
            this.handler.postDelayed(this.queryTask, this.queryDelayMillis);
            // Advanced only when a poll is actually posted.
            this.queryCount++;
        }
    }
}
