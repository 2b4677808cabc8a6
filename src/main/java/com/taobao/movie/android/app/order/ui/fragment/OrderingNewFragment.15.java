package com.taobao.movie.android.app.order.ui.fragment;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.activity.OrderingNewActivity;
import com.taobao.movie.android.app.order.ui.event.HzOpenCardSuccess;
import com.taobao.movie.android.app.order.ui.event.OrderPageRefreshEvent;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingReducePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBankReduce;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBogo;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowCoupon69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowPresaleCode69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSale69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSpecialPrice;
import com.taobao.movie.android.app.order.ui.widget.OrderingUnioncardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.ScheduleActivitiesDetailPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.ui.schedule.event.OneKeyReceive88VipEvent;
import com.taobao.movie.android.app.ui.schedule.widget.ExchangeScheduleActivityPopupWindow;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.common.coupon.ExchangeSuccessEvent;
import com.taobao.movie.android.common.coupon.RefreshFragmentEvent;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MoviePopWindow;
import com.taobao.movie.android.dialog.MoTipAlertDialog;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.oscar.viewmodel.CouponPopupItemVO;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

import unnamed.AppEntry;
import unnamed.CheckOpenResultRunnable;
import unnamed.CouponPopupEvent;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.LotteryResultEvent;
import unnamed.SpringOpenCardPresenter;
import unnamed.UiUtils;

/*
 * Order confirmation page. Reacts to coupon, lottery, card and refresh events by
 * updating its popups and re-requesting the payment solution.
 */
public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener, SimplifiedBusinessActivity.FloatWindowEventListener, OrderEvent, MCardSwitchPopupWindow.MCardUseSelected, OrderTimerTextView.OnTimeoutListener, OrderingReducePopupWindow.ActivitySelected, OrderingSelectorPopupWindowBankReduce.BankSelectedListener, OrderingSelectorPopupWindowBogo.BogoSelectedListener, OrderingSelectorPopupWindowCoupon69.CouponSelected, OrderingSelectorPopupWindowPresaleCode69.PresaleSelected, OrderingSelectorPopupWindowSale69.GoodsSelected, OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener, OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener, OrderingUnioncardPopupWindow.UnioncardSelected, VIPCouponExchangeDialog.IExchangeResult, ISpringOpenCardView, IOrderingNewView {
    /**
     * Every method here first asks InstrumentAPI.support with its own id; when that returns true,
     * the whole body is skipped and surgeon$dispatch runs instead with the same id and arguments.
     * Keep each id unique per method and the argument arrays in the same order.
     */
    private static transient ISurgeon $surgeonFlag;

    private ExchangeScheduleActivityPopupWindow foodPopwindow;
    private ScheduleActivitiesDetailPopupWindow goodsPromotionsPopupWindow;
    private MoviePopWindow movieUnionPopWindow;
    private MoTipAlertDialog nameCertifyDialog;
    private int openFrom;
    private OrderingBasePopupWindow popupDetailWindow;
    private OrderingBasePopupWindow popupRefundWindow;
    protected OrderingBasePopupWindow popupWindow;
    private SpringOpenCardPresenter springOpenCardPresenter;
    private int isClickChangeToBestPrice = 0;
    /**
     * Bound to the main looper, so checkOpenResultRunnable always runs on the UI thread even when
     * it is posted later.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks can cancel a check that is already pending.
     */
    Runnable checkOpenResultRunnable = new CheckOpenResultRunnable(this);

    public void onEventMainThread(CouponPopupEvent couponPopupEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "156")) {
            if (UiUtils.isActivityAlive(getActivity()) && UiUtils.isFragmentAttached(this)) {
                // Events are broadcast, so a fragment whose activity is alive but sits behind
                // another screen ignores them.
                if (!(AppEntry.getDispatcher().getTopActivity() instanceof OrderingNewActivity))
                    return;
                // A food popup that is already showing is left alone rather than stacked with a
                // second one.
                if (this.foodPopwindow == null || !this.foodPopwindow.isShowing()) {
                    LoginManagerProxy loginManagerProxy = LoginManagerProxy.instance;
                    if (loginManagerProxy.isLogin()) {
                        SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = findFoodCouponActivityVo();
                        CouponPopupItemVO couponPopupItemVO = buildFoodCouponPopupItemVO();
                        // A missing or empty item means there is nothing to offer, so no popup is
                        // created.
                        if (couponPopupItemVO == null || couponPopupItemVO.isNoData())
                            return;
                        int popupType = 2;
                        this.foodPopwindow = new ExchangeScheduleActivityPopupWindow((BaseActivity) getActivity(), this, ((OrderingNewPresenter) this.presenter).getShowId(), ((OrderingNewPresenter) this.presenter).getCinemaId(),
                                ((OrderingNewPresenter) this.presenter).getPfMemberScore(), ((OrderingNewPresenter) this.presenter).getMemberVersion(), schedulePageNotifyBannerViewMo == null ? null : schedulePageNotifyBannerViewMo.announceId, couponPopupItemVO, couponPopupEvent.popupData, popupType);
                        this.foodPopwindow.show();
                    } else {
                        // When the user is not logged in, no popup is shown. A successful login
                        // refreshes the page instead, and the event has to fire again to open the
                        // popup.
                        loginManagerProxy.doLogin(true, new LoginBindListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onLoginSuccess() {
                                ISurgeon iSurgeon = $surgeonFlag;
                                if (!InstrumentAPI.support(iSurgeon, "1")) {
                                    // Login finishes asynchronously, so the fragment may have been
                                    // detached by then.
                                    if (UiUtils.isFragmentAttached(OrderingNewFragment.this))
                                        ((OrderingNewPresenter) OrderingNewFragment.this.presenter).refreshAfterLogin();
                                } else {
                                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                                }
                            }
                        });
                    }
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("156", new Object[]{this, couponPopupEvent});
        }
    }

    public void onEventMainThread(ExchangeSuccessEvent exchangeSuccessEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "159")) {
            if (exchangeSuccessEvent != null) {
                // Only the coupon reduce popup is closed, and only while it is visible; other
                // popup types stay open.
                if (this.popupWindow != null && this.popupWindow instanceof OrderingCouponReducePopupWindow925 && this.popupWindow.isShowing()) {
                    this.popupWindow.dismiss();
                }
                CacPaymentRequestMo cacPaymentRequestMo = ((OrderingNewPresenter) this.presenter).buildCurrentPaymentRequest();
                cacPaymentRequestMo.actionType = 1;
                ((OrderingNewPresenter) this.presenter).refreshPaymentSolution(cacPaymentRequestMo);
            }
        } else {
            iSurgeon.surgeon$dispatch("159", new Object[]{this, exchangeSuccessEvent});
        }
    }

    public void onEventMainThread(LotteryResultEvent lotteryResultEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "160")) {
            iSurgeon.surgeon$dispatch("160", new Object[]{this, lotteryResultEvent});
            return;
        }
        // Only resultType 2 triggers a new request; every other result, and a detached fragment,
        // is ignored.
        if (lotteryResultEvent != null && lotteryResultEvent.resultType == 2 && UiUtils.isFragmentAttached(this)) {
            if (!(AppEntry.getDispatcher().getTopActivity() instanceof OrderingNewActivity))
                return;
            CacPaymentRequestMo cacPaymentRequestMo = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
            cacPaymentRequestMo.actionType = 33;
            ((OrderingNewPresenter) this.presenter).requestPaymentSolution(cacPaymentRequestMo, new OrderingNewPresenter.OnAfterCacShowContent() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onDoingsth() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "1")) {
                        if (OrderingNewFragment.this.foodPopwindow != null && OrderingNewFragment.this.foodPopwindow.isShowing()) {
                            CouponPopupItemVO couponPopupItemVO = OrderingNewFragment.this.buildFoodCouponPopupItemVO();
                            if (couponPopupItemVO != null)
                                OrderingNewFragment.this.foodPopwindow.refresh(couponPopupItemVO);
                        }
                        return;
                    }
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                }
            }, null);
        }
    }

    public void onEventMainThread(RefreshFragmentEvent refreshFragmentEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "161")) {
            if (refreshFragmentEvent != null)
                ((OrderingNewPresenter) this.presenter).updatePaymentSolution(refreshFragmentEvent.paymentSolutionCacVO, refreshFragmentEvent.bankActivityId);
        } else {
            iSurgeon.surgeon$dispatch("161", new Object[]{this, refreshFragmentEvent});
        }
    }

    public void onEventMainThread(HzOpenCardSuccess hzOpenCardSuccess) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "162")) {
            // Nothing happens without a pageRefreshCallback. When refreshDialog is false, the page
            // simply refreshes and no progress dialog appears.
            if (hzOpenCardSuccess != null && this.pageRefreshCallback != null && UiUtils.isFragmentAttached(this)) {
                if (!hzOpenCardSuccess.refreshDialog) {
                    this.pageRefreshCallback.pageRefresh();
                    return;
                }
                // The progress dialog appears whenever refreshDialog is set, but a delayed check
                // is scheduled only when orderNeedHandle is also true.
                getBaseActivity().showProgressDialog("");
                if (hzOpenCardSuccess.orderNeedHandle) {
                    // Removing before posting collapses repeated events into one check, run 2000
                    // ms after the last event.
                    this.handler.removeCallbacks(this.checkOpenResultRunnable);
                    this.handler.postDelayed(this.checkOpenResultRunnable, 2000L);
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("162", new Object[]{this, hzOpenCardSuccess});
        }
    }

    public void onEventMainThread(OneKeyReceive88VipEvent oneKeyReceive88VipEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "163")) {
            // Only the ORDER_PAGE_DIALOG type is handled, and only when popupWindow exists;
            // dismiss is called whether or not it is showing.
            if (oneKeyReceive88VipEvent != null && oneKeyReceive88VipEvent.getType() == OneKeyReceive88VipEvent.ReceiveBizType.ORDER_PAGE_DIALOG && this.popupWindow != null) {
                this.popupWindow.dismiss();
                onReceive88VIPCardClick();
            }
        } else {
            iSurgeon.surgeon$dispatch("163", new Object[]{this, oneKeyReceive88VipEvent});
        }
    }

    public void onEventMainThread(OrderPageRefreshEvent orderPageRefreshEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "177")) {
            // Guarding the presenter keeps a late event from failing after the presenter has been
            // released.
            if (orderPageRefreshEvent != null && this.presenter != null) {
                CacPaymentRequestMo cacPaymentRequestMo = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
                cacPaymentRequestMo.actionType = 17;
                ((OrderingNewPresenter) this.presenter).refreshPaymentSolution(cacPaymentRequestMo);
                // The flag is stored after the refresh request is sent and before the page
                // properties are rebuilt.
                this.isClickChangeToBestPrice = orderPageRefreshEvent.getFlag();
                updateUTPageProperties(getProperties());
            }
        } else {
            iSurgeon.surgeon$dispatch("177", new Object[]{this, orderPageRefreshEvent});
        }
    }

    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Without a dispatched replacement, this returns null, so callers must handle a missing
        // title bar.
        if (InstrumentAPI.support(iSurgeon, "88")) {
            return (MTitleBar) iSurgeon.surgeon$dispatch("88", new Object[]{this});
        }
        return null;
    }

    @Override
    public void initView(OrderingPaymentState orderingPaymentState) {
        ISurgeon iSurgeon = $surgeonFlag;
        // The body does nothing unless a replacement is dispatched.
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, orderingPaymentState});
        }
    }

    @Override
    public void onExchangeFailed() {
        ISurgeon iSurgeon = $surgeonFlag;
        // A failed exchange changes nothing here unless a replacement is dispatched.
        if (InstrumentAPI.support(iSurgeon, "208")) {
            iSurgeon.surgeon$dispatch("208", new Object[]{this});
        }
    }

}
