package com.taobao.movie.android.app.order.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.util.OrderStateCheckerKt;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.app.order.ui.widget.OrderingAreaPresaleCodePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingReducePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBankReduce;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBogo;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowCoupon69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowCoupon920;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowPresaleCode69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSale69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSpecialPrice;
import com.taobao.movie.android.app.order.ui.widget.OrderingUnioncardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.common.coupon.RefreshOrderEvent;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.CouponPackageDetail;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.UnionPayCallback;
import com.taobao.movie.android.utils.UnionPayResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import unnamed.AppEntry;
import unnamed.AppManager;
import unnamed.EventTracker;
import unnamed.FilterOwner;
import unnamed.FunctionAdapter;
import unnamed.LceeListPresenter;
import unnamed.Logger4;
import unnamed.OptionalWrapper;
import unnamed.OrderEventMapper;
import unnamed.OrderingCallbackAdapter;
import unnamed.PageViewPreInflater;
import unnamed.RefundEndorseUpgradeItem;
import unnamed.SeatCouponPredicate;
import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.CollectionUtils6;

/**
 * Order confirmation fragment that acts as the listener for its selector windows, dialogs and list
 * items. It holds at most one popup window in popupWindow, and onDismiss clears it.
 */
public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener, SimplifiedBusinessActivity.FloatWindowEventListener, OrderEvent, MCardSwitchPopupWindow.MCardUseSelected, OrderTimerTextView.OnTimeoutListener, OrderingReducePopupWindow.ActivitySelected, OrderingSelectorPopupWindowBankReduce.BankSelectedListener, OrderingSelectorPopupWindowBogo.BogoSelectedListener, OrderingSelectorPopupWindowCoupon69.CouponSelected, OrderingSelectorPopupWindowPresaleCode69.PresaleSelected, OrderingSelectorPopupWindowSale69.GoodsSelected, OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener, OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener, OrderingUnioncardPopupWindow.UnioncardSelected, VIPCouponExchangeDialog.IExchangeResult, ISpringOpenCardView, IOrderingNewView {
    private static transient ISurgeon $surgeonFlag;
    private CountDownTimer mCdTimer;
    private UnionPayCallback mUnionPayCallback;
    protected OrderingBasePopupWindow popupWindow;
    protected CustomRecyclerAdapter recyclerAdapter;
    private RefundEndorseUpgradeItem refundEndorseUpgradeItem;
    private FilterOwner springOpenCardPresenter;

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook reports support for this method's key, the call is routed through it and
        // the rest of the body is skipped. Every method in this class opens with the same check
        // under its own key.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Registration must precede any RefreshOrderEvent post for onEventMainThread to receive
        // it, and is undone in onDestroy.
        EventBus.c().m(this);
        AppManager.init(getActivity());
        FilterOwner filterOwner = new FilterOwner();
        this.springOpenCardPresenter = filterOwner;
        // The open-card presenter is attached to this fragment as its view and lives as long as
        // the fragment.
        filterOwner.attachView(this);
        PageViewPreInflater.instance.preInflateView(getContext(), R.layout.ordering_header_view_95);
        this.mUnionPayCallback = new UnionPayCallback() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPayResult(@NonNull UnionPayResult unionPayResult) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, unionPayResult});
                    return;
                }
                Logger4.info("UnionPay", "OrderingNewFragment unionPayResult:" + unionPayResult);
                // maps the UnionPay result to the result code handed to the presenter
                String str;
                switch (unionPayResult) {
                    case SUCCESS:
                        str = "9000";
                        break;
                    case CANCEL:
                        str = "6001";
                        break;
                    default:
                        str = "";
                        break;
                }
                ((OrderingNewPresenter) OrderingNewFragment.this.presenter).handleUnionPayResult(str);
            }

            @Override
            public void verifyPayed() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this});
                    return;
                }
                OrderingNewFragment orderingNewFragment = OrderingNewFragment.this;
                // Polls the order state using the id from getTbOrderId, with this fragment as the
                // lifecycle owner.
                OrderStateCheckerKt.loopCheckOrder(orderingNewFragment, ((OrderingNewPresenter) orderingNewFragment.presenter).getTbOrderId(), new FunctionAdapter(this));
            }
        };
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "164")) {
            surgeon.surgeon$dispatch("164", new Object[]{this});
            return;
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.cityPassCardReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.userCertifySuccessReceiver);
        // Unregisters from the EventBus registration made in onCreate. The AppManager release
        // below balances the init there.
        EventBus.c().o(this);
        AppManager.getInstance().release();
        // The timer may never have been created, hence the null check before cancelling.
        CountDownTimer countDownTimer = this.mCdTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "127")) {
            surgeon.surgeon$dispatch("127", new Object[]{this});
            return;
        }
        // Clearing the field makes later instanceof and isShowing checks treat no window as open
        // until a new one is assigned.
        this.popupWindow = null;
    }

    @Override
    public void onEvent(final int i, final Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "89")) {
            surgeon.surgeon$dispatch("89", new Object[]{this, i, obj});
            return;
        }
        // Events are ignored once the fragment is detached, so no handler below touches the
        // presenter or views without a host.
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (i == 0) {
            onOrderUTButtonClick("MoreGoodsClick", new String[0]);
            showAllGoods();
            return;
        }
        String zeroText = "0";
        if (i == 5) {
            CouponItemVO couponItemVO = (CouponItemVO) obj;
            Integer num = couponItemVO.itemStatus;
            // The exchange-entrance click is tracked only for itemStatus 9. A null member score is
            // reported as "0" here and passed as 0 to onCouponClick.
            if (num != null && num.intValue() == 9) {
                onUTButtonClick("CouponExchangeEntranceClick", "points", couponItemVO.pfMemberScore != null ? "" + couponItemVO.pfMemberScore : zeroText, "vip_level", ((OrderingNewPresenter) this.presenter).getCurLevelName(), "city", ((OrderingNewPresenter) this.presenter).getCityCode());
            }
            Integer pfMemberScore = couponItemVO.pfMemberScore;
            onCouponClick(false, pfMemberScore != null ? pfMemberScore.intValue() : 0);
            return;
        }
        if (i == 6) {
            onPresaleClick();
            return;
        }
        if (i == 8) {
            onHeaderRefundClick(obj);
            return;
        }
        if (i == 7) {
            onHeaderEndorseClick(obj);
            return;
        }
        if (i == 9) {
            onTimeOut();
            return;
        }
        if (i == 1) {
            onOrderGoodsChange(obj);
            if (obj != null && (obj instanceof Sale69Mo)) {
                Sale69Mo sale69Mo = (Sale69Mo) obj;
                ClickCat clickCat = UtTracker.INSTANCE.newClick().o("SalesSelectedListNumberChanged");
                StringBuilder createBuilder = StringBuilderUtil2.createBuilder("goods.dgoods_");
                Integer num2 = sale69Mo.index;
                // The spm suffix takes the index minus one, while the order value takes the index
                // unchanged. For example, index 3 gives "goods.dgoods_2" with order "3", and a
                // null index gives "goods.dgoods_0" with order null.
                ClickCat pointedClickCat = clickCat.A(createBuilder.append(num2 != null ? String.valueOf(num2.intValue() - 1) : zeroText).toString());
                Integer num3 = sale69Mo.index;
                pointedClickCat.w("order", num3 != null ? String.valueOf(num3) : null).n();
            }
            return;
        }
        if (i == 10) {
            MCardItemVO mCardItem2 = ((OrderingNewPresenter) this.presenter).getMCardItem();
            // Codes 10 and 11 track the same fields and differ only in the status or type value
            // ("0" versus "1") and the presenter call made afterwards. Union cards report a
            // different event name and skip the cinema-card block event.
            if (mCardItem2 != null && mCardItem2.isUnionCard()) {
                onUTButtonClick("UnionCardBarLeftClick", "type", "0", "activity_id", getMcardActivities(((OrderingNewPresenter) this.presenter).getMCardItem()));
            } else {
                onUTButtonClick("MemberCardBarClick", "status", "0", "version", "7300", "activity_id", getMcardActivities(((OrderingNewPresenter) this.presenter).getMCardItem()));
                onClickMCardItemUTEvent("CinemaCardBlockClick");
            }
            ((OrderingNewPresenter) this.presenter).onMCardStatusOffClick();
            return;
        }
        if (i == 11) {
            MCardItemVO mCardItem3 = ((OrderingNewPresenter) this.presenter).getMCardItem();
            if (mCardItem3 != null && mCardItem3.isUnionCard()) {
                onUTButtonClick("UnionCardBarLeftClick", "type", "1", "activity_id", getMcardActivities(((OrderingNewPresenter) this.presenter).getMCardItem()));
            } else {
                onUTButtonClick("MemberCardBarClick", "status", "1", "version", "7300", "activity_id", getMcardActivities(((OrderingNewPresenter) this.presenter).getMCardItem()));
                onClickMCardItemUTEvent("CinemaCardBlockClick");
            }
            ((OrderingNewPresenter) this.presenter).onMCardStatusOnClick();
            return;
        }
        // Codes 12 and 13 skip this whole block and reach the queryMCardOrder call below. Every
        // other code ends at a return inside the block, so adding a code here never triggers that
        // query.
        if (i != 12 && i != 13) {
            if (i == 14) {
                refreshPaymentToolView(2);
                return;
            }
            if (i == 15) {
                // Code 15 opens the payload as a URL only when it is a String. Any other payload
                // is ignored.
                if (obj != null && (obj instanceof String)) {
                    AppEntry.getSession().handleUrl(getBaseActivity(), (String) obj);
                }
                return;
            }
            // A non-Boolean payload for code 47 is not handled here and ends at the final return
            // without effect.
            if (i == 47 && (obj instanceof Boolean)) {
                refreshBlackDiamondFreeEndorse((Boolean) obj);
                return;
            }
            if (i == 16) {
                showMCardSwitch();
                // Any exception while reading the card item for tracking is swallowed, so the
                // switch window already shown stays unaffected.
                try {
                    MCardItemVO mCardItem4 = ((OrderingNewPresenter) this.presenter).getMCardItem();
                    if (mCardItem4 != null) {
                        Integer num4 = mCardItem4.itemStatus;
                        if (num4 != null && num4.intValue() == 2) {
                            onOrderUTButtonClick("CinemaCardSwitchItemClick", new String[0]);
                        }
                    }
                } catch (Exception unused) {
                }
                return;
            }
            if (i == 17) {
                onUnionCardBtnClick();
                return;
            }
            if (i == 18) {
                onChangePhoneClick();
                return;
            }
            if (i == 19) {
                onCityPassOpenClick(obj);
                return;
            }
            if (i == 20) {
                refreshCityPassBanner();
                return;
            }
            if (i == 21) {
                onReduceItemSwitchClick(obj, false);
                return;
            }
            if (i == 24) {
                showUnioncardWindow((UnionCardItemVO) obj);
                return;
            }
            if (i == 34) {
                showSaleUnioncardWindow((UnionCardItemVO) obj);
                EventTracker.trackEvent(UtTracker.INSTANCE, "GoodsCardClick", "goods.dgoodscard");
                return;
            }
            if (i == 25) {
                onShowUnioncardTips(obj);
                return;
            }
            if (i == 35) {
                onSaleShowUnioncardTips(obj);
                return;
            }
            if (i == 23) {
                onCityPassSwitchClick(obj);
                return;
            }
            if (i == 26) {
                onReduceItemSwitchClick(obj, true);
                return;
            }
            if (i == 28) {
                onCouponClick(true, 0);
                return;
            }
            if (i == 29) {
                onShowBankTips(obj);
                return;
            }
            if (i == 30) {
                onClickBankReduce();
                return;
            }
            if (i == 31) {
                onBogoItemClick();
                return;
            }
            if (i == 32) {
                if (obj != null && (obj instanceof View)) {
                    onUTButtonClick("OneFreeExpose", "cityCode", ((OrderingNewPresenter) this.presenter).getCityCode(), "cinemaId", ((OrderingNewPresenter) this.presenter).getCinemaId(), "scheduleId", ((OrderingNewPresenter) this.presenter).getScheduleId(), "curLevelName", ((OrderingNewPresenter) this.presenter).getCurLevelName());
                }
                return;
            }
            if (i == 33) {
                showRefundEndorseWindow();
                return;
            }
            if (i == 36) {
                showCardItemWindow(obj);
                return;
            }
            // Codes 50 and 51 do not return here. They fall through the later checks, none of
            // which can match, and end at the return below the block. Add a return before adding
            // any check that could also match them.
            if (i == 50) {
                showMCardItemWindow(obj);
            }
            if (i == 51) {
                show88VIPItemWindow(obj);
            }
            if (i == 37) {
                OptionalWrapper.ofNullable(obj).map(obj2 -> extractEventItem(obj2)).ifPresent(new OrderingCallbackAdapter(this, 4));
                return;
            }
            if (i == 38) {
                OptionalWrapper.ofNullable(obj).map(OrderEventMapper.INSTANCE).ifPresent(new OrderingCallbackAdapter(this, 5));
                return;
            }
            if (i == 39) {
                onSalePresaleClick();
                return;
            }
            if (i == 40) {
                showSaleCardItemWindow(obj);
                return;
            }
            if (i == 41) {
                OptionalWrapper.ofNullable(obj).map(SeatCouponPredicate.INSTANCE).ifPresent(new OrderingCallbackAdapter(this, 6));
                return;
            }
            // Code 42 opens the exchange dialog when existStatus is 1, otherwise the description.
            // Non-coupon payloads are ignored.
            if (i == 42 && (obj instanceof CouponItemVO)) {
                CouponItemVO couponItemVO2 = (CouponItemVO) obj;
                if (couponItemVO2.existStatus == 1) {
                    showGalveMexVIPCouponExchange(couponItemVO2);
                } else {
                    showGalveMexVIPCouponDes(couponItemVO2);
                }
            }
            // Code 43 expects an Integer payload. The toast shows only when the payload is 1, the
            // presenter's 88VIP use flag is 1 and a tip message exists. The exposure is tracked
            // only together with the toast.
            if (i == 43 && obj != null && ((Integer) obj).intValue() == 1 && ((OrderingNewPresenter) this.presenter).get88VipUseFlag() == 1) {
                String str = ((OrderingNewPresenter) this.presenter).get88VipTipMessage();
                if (str != null) {
                    ToastHelper2.showToast(0, str, false);
                    UtTracker.INSTANCE.newExposure().j("wandanoticeExpose").y("wandanotice.denter").k();
                }
            }
            if (i == 45) {
                showRefundEndorseWindow();
                return;
            }
            if (i == 48) {
                if (obj instanceof CouponPackageDetail) {
                    refreshUnionBuyCouponPackage((CouponPackageDetail) obj);
                }
                return;
            }
            if (i == 52) {
                if (obj instanceof CardTypePrice) {
                    createUnionCardOrder((CardTypePrice) obj);
                }
                return;
            }
            if (i == 46) {
                RefundEndorseUpgradeItem refundEndorseUpgradeItem = this.refundEndorseUpgradeItem;
                // If the upgrade item was never set, nothing is removed and no close flag is
                // stored.
                if (refundEndorseUpgradeItem != null) {
                    this.recyclerAdapter.removeItem2(refundEndorseUpgradeItem, true);
                    // The close is recorded under this key in the default cache set, in addition
                    // to removing the item from the list.
                    MovieCacheSet.getDefault().putBoolean("vip_refund_endorse_upgrade_item_close", true);
                }
            }
            if (i == 49 && (obj instanceof ReduceItemVO)) {
                showMemReduceWindow((ReduceItemVO) obj);
            }
            return;
        }
        LceeListPresenter presenter = this.presenter;
        if (presenter != null) {
            ((OrderingNewPresenter) presenter).queryMCardOrder();
        }
    }

    public void onEventMainThread(RefreshOrderEvent refreshOrderEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "155")) {
            surgeon.surgeon$dispatch("155", new Object[]{this, refreshOrderEvent});
            return;
        }
        // Null events, and events arriving after the fragment is detached, are dropped before any
        // presenter request is built.
        if (refreshOrderEvent == null || !UiUtils.isFragmentAttached(this)) {
            return;
        }
        CacPaymentRequestMo buildPaymentRequest = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        // Action type 1 marks this request as a refresh triggered by RefreshOrderEvent. The goods,
        // card and selection paths below use 6 and 2.
        buildPaymentRequest.actionType = 1;
        ((OrderingNewPresenter) this.presenter).requestPaymentSolution(buildPaymentRequest, new OrderingNewPresenter.OnAfterCacShowContent() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onDoingsth() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Only the first matching open window is refreshed. Coupon windows get the coupon
                // list, presale-code windows get the presale-code list, and the coupon-reduce
                // window gets the reduce coupon item. If no matching window is showing, nothing is
                // redrawn.
                if (OrderingNewFragment.this.popupWindow instanceof OrderingSelectorPopupWindowCoupon920 && OrderingNewFragment.this.popupWindow.isShowing()) {
                    ((OrderingSelectorPopupWindowCoupon920) OrderingNewFragment.this.popupWindow).refreshDialog(((OrderingNewPresenter) OrderingNewFragment.this.presenter).getCouponList());
                    return;
                }
                if (OrderingNewFragment.this.popupWindow instanceof OrderingSelectorPopupWindowCoupon69 && OrderingNewFragment.this.popupWindow.isShowing()) {
                    ((OrderingSelectorPopupWindowCoupon69) OrderingNewFragment.this.popupWindow).refreshDialog(((OrderingNewPresenter) OrderingNewFragment.this.presenter).getCouponList());
                    return;
                }
                if (OrderingNewFragment.this.popupWindow instanceof OrderingSelectorPopupWindowPresaleCode69 && OrderingNewFragment.this.popupWindow.isShowing()) {
                    ((OrderingSelectorPopupWindowPresaleCode69) OrderingNewFragment.this.popupWindow).refreshDialog(((OrderingNewPresenter) OrderingNewFragment.this.presenter).getPreSaleCodeList());
                } else if ((OrderingNewFragment.this.popupWindow instanceof OrderingAreaPresaleCodePopupWindow) && OrderingNewFragment.this.popupWindow.isShowing()) {
                    ((OrderingAreaPresaleCodePopupWindow) OrderingNewFragment.this.popupWindow).refreshDialog(((OrderingNewPresenter) OrderingNewFragment.this.presenter).getPreSaleCodeList());
                } else if ((OrderingNewFragment.this.popupWindow instanceof OrderingCouponReducePopupWindow925) && OrderingNewFragment.this.popupWindow.isShowing()) {
                    ((OrderingCouponReducePopupWindow925) OrderingNewFragment.getPopupDetailWindow(OrderingNewFragment.this)).refreshDialog(((OrderingNewPresenter) OrderingNewFragment.this.presenter).getReduceCouponItem());
                }
            }
        }, null);
    }

    @Override
    public void onExchangeSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "207")) {
            surgeon.surgeon$dispatch("207", new Object[]{this});
            return;
        }
        // The payment tool view is rebuilt before the open selector is closed, so the page shows
        // the exchanged state once the window goes away.
        initPaymentToolView();
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    @Override
    public void onGoodsSeleceted(ArrayList<Sale69Mo> arrayList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "143")) {
            surgeon.surgeon$dispatch("143", new Object[]{this, arrayList});
            return;
        }
        CacPaymentRequestMo buildPaymentRequest = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        // Action type 6 marks this request as a goods selection change.
        buildPaymentRequest.actionType = 6;
        if (CollectionUtils6.isEmpty(arrayList)) {
            // An empty selection sends null saleInfos, unlike the empty string left when all items
            // are filtered out.
            buildPaymentRequest.saleInfos = null;
        } else {
            // joined as "id:count|id:count"
            StringBuilder sb = new StringBuilder();
            Iterator<Sale69Mo> it = arrayList.iterator();
            while (it.hasNext()) {
                Sale69Mo next = it.next();
                Integer num = next.saleFlag;
                // An item is included only when saleFlag is null or 2, its id is non-empty and its
                // formatted count is non-zero. If every item is filtered out, saleInfos becomes an
                // empty string rather than null.
                if ((num == null || num.intValue() == 2) && !TextUtils.isEmpty(next.id) && next.getFormatCount() != 0) {
                    if (sb.length() == 0) {
                        sb.append(next.id);
                        sb.append(":");
                        sb.append(next.getFormatCount());
                    } else {
                        sb.append("|");
                        sb.append(next.id);
                        sb.append(":");
                        sb.append(next.getFormatCount());
                    }
                }
            }
            buildPaymentRequest.saleInfos = sb.toString();
            Logger4.e("OrderingNewFragment", sb.toString());
        }
        ((OrderingNewPresenter) this.presenter).submitPaymentRequest(buildPaymentRequest);
    }

    @Override
    public void onMCardUseSeleceted(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "146")) {
            surgeon.surgeon$dispatch("146", new Object[]{this, i});
            return;
        }
        CacPaymentRequestMo buildPaymentRequest = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        // Action type 2 tells the presenter this request carries a member-card use choice.
        buildPaymentRequest.useMCardFlag = i;
        buildPaymentRequest.actionType = 2;
        ((OrderingNewPresenter) this.presenter).submitPaymentRequest(buildPaymentRequest);
    }

    @Override
    public void onOrderUTButtonClick(String str, String... strArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, str, strArr});
            return;
        }
        // Tracking is skipped when detached. Any tracking exception is logged and swallowed, so a
        // click handler calling this still completes its own work.
        if (UiUtils.isFragmentAttached(this)) {
            try {
                onUTButtonClick(str, strArr);
            } catch (Exception e) {
                Logger4.d("onOrderUTButtonClick", e);
            }
        }
    }

    @Override
    public boolean onPhysicalBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "204")) {
            return ((Boolean) surgeon.surgeon$dispatch("204", new Object[]{this})).booleanValue();
        }
        // Always returns true, so the back press is consumed here after doSceneBack runs.
        doSceneBack();
        return true;
    }
}
