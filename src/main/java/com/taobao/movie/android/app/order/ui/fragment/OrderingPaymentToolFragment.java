/*
 * Shows the payment-tool block of a seat order and keeps its selections in the shared
 * OrderingState. On first display it requests a payment solution through OrderExtService, tagged
 * with the fragment's hashCode. When the result arrives it applies default selections and builds
 * the rows. Presale-code, coupon and sale popups, the activity switch, the card switch and the
 * sale shortcut each write their choice back into OrderingState and call refreshItems, which
 * recalculates the derived amounts on paymentSolution, rebuilds the row-type list and rebinds
 * every row. After each change the host activity is told through PaymentSolutionCallback, which
 * onAttach requires the host to implement.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.app.order.ui.widget.VerticalOrderingLinearLayout;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.TextIconView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.mcard.model.UserCinemaMcardStatusMo;
import com.taobao.movie.android.integration.order.info.PaymentSolutionInfo;
import com.taobao.movie.android.integration.order.model.OrderingState;
import com.taobao.movie.android.integration.order.model.SaleMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;
import com.taobao.movie.android.integration.order.model.pay.PaymentSolution;
import com.taobao.movie.android.integration.order.service.OrderExtService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;

import unnamed.SeatCountInterceptor;
import unnamed.OrderSaleHelper;
import unnamed.OrderingUtils;
import unnamed.BasePopupWindow;
import unnamed.SelectorPopup;
import unnamed.CouponSelectorPopup;
import unnamed.PresaleCodeSelectorPopup;
import unnamed.SaleSelectorPopup;
import unnamed.OrderingDividerDecoration;
import unnamed.CommonUtils;
import unnamed.ShawshankServiceRegistry;

/**
 * Registers itself as the listener for each selector popup it opens, so selection results and
 * dismissals come back to this fragment. It holds no selection state of its own beyond the open
 * popup and the price-alert flag.
 */
public class OrderingPaymentToolFragment extends StateManagerFragment implements PopupWindow.OnDismissListener,
                                                                                 SelectorPopup.SelectFinishListener,
                                                                                 SaleSelectorPopup.OnSelectFinishedListener {

    /**
     * Gates the price-rise alert in refreshItems. The first refresh that reaches the price check
     * sets it to false whether or not the alert was shown, so the alert appears at most once per
     * fragment instance.
     */
    private boolean needShowPriceAlert = true;

    /**
     * Weak reference to the one sale-shortcut holder, so onCreateViewHolder reuses that holder
     * while it is still reachable and inflates a new one only after it has been collected.
     */
    private WeakReference<OrderSaleHelper.DefaultSaleViewHolder> saleShortCutCache;

    /**
     * Puts the ordering state into the arguments Bundle under the key onCreate reads back. Because
     * it travels as a Serializable argument, the state is still there when the system recreates
     * the fragment.
     */
    public static OrderingPaymentToolFragment getInstance(OrderingState orderingState) {

        OrderingPaymentToolFragment fragment = new OrderingPaymentToolFragment();
        Bundle extras = new Bundle();
        extras.putSerializable("KEY_SELECT_SEAT_ORDERING_STATE", orderingState);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Created in onCreate from the activity and used only to inflate the numbered notice lines.
     */
    protected LayoutInflater layoutInflater;
    protected VerticalOrderingLinearLayout containerView;
    /**
     * Receives a reference to the adapter's itemTypes list on every refresh, so the decoration
     * always sees the current row order.
     */
    protected OrderingDividerDecoration itemDecoration;
    /**
     * Shared, mutable order state: the payment solution, the presale, coupon and sale selections
     * and the request flags all live here. Every adapter row reads it when bound.
     */
    public OrderingState orderingState;
    public PaymentToolAdapter adapter;
    /**
     * Non-null while a selector popup is open. The three show methods open nothing while it is
     * set, and onDismiss clears it.
     */
    protected BasePopupWindow popupWindow;

    protected PaymentSolutionCallback paymentSolutionListener;

    /**
     * The cast fails with ClassCastException if the host activity does not implement
     * PaymentSolutionCallback, so any activity that hosts this fragment must implement it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        paymentSolutionListener = (PaymentSolutionCallback) activity;
    }

    protected OrderExtService orderExtService;
    protected ConsultPaymentSolutionListener consultPaymentSolutionListener;

    /**
     * Looks up the service and creates the listener before initViewContent can start a request. It
     * also reads the ordering state that getInstance stored in the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderExtService = (OrderExtService) ShawshankServiceRegistry.getService(OrderExtService.class.getName());
        consultPaymentSolutionListener = new ConsultPaymentSolutionListener();
        orderingState = (OrderingState) getArguments().getSerializable("KEY_SELECT_SEAT_ORDERING_STATE");
        layoutInflater = LayoutInflater.from(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ordering_frag_payment_tool;
    }

    /**
     * Wires the adapter and decoration first, because both the consult path and the restore path
     * end in refreshItems. A null paymentSolution means no result has been fetched yet. Otherwise
     * the state already holds a result, for example after the view is recreated, and the rows are
     * rebuilt from it without a new request.
     */
    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        containerView = (VerticalOrderingLinearLayout) view.findViewById(R.id.ordering_parment_tool_recyclerview);
        adapter = new PaymentToolAdapter();
        itemDecoration = new OrderingDividerDecoration(getActivity());
        containerView.setAdapter(adapter);
        containerView.setDecoration(itemDecoration);
        if (orderingState.paymentSolution == null) {
            consultPaymentSolution();
        }
        else {
            restorePaymentSolution();
        }
    }

    /**
     * Sends seat count, schedule, presale code and an ordering tag. The fragment's hashCode is the
     * request key, so onDestroyView can cancel exactly the requests this fragment started. Results
     * arrive on the listener created in onCreate.
     */
    public void consultPaymentSolution() {
        orderExtService.consultPaymentSolution(hashCode(),
                                               orderingState.seatLockedMo.seatCount,
                                               orderingState.seatLockedMo.scheduleId,
                                               orderingState.presaleCode,
                                               CommonConstants.ActivityExtTagMap.APP_ORDERING.type,
                                               consultPaymentSolutionListener);
    }

    /**
     * Passes false so refreshItems keeps the coupon already chosen instead of reapplying the
     * default coupon. Unlike processData, it does not call applyDefaultSelections, so earlier
     * selections survive.
     */
    private void restorePaymentSolution() {
        adapter.refreshItems(false);
        if (paymentSolutionListener != null) {
            paymentSolutionListener.onPaymentSolutionChanged(orderingState.paymentSolution);
            paymentSolutionListener.notifyPaymentChanged();
        }
    }

    /**
     * Cancels in-flight consult requests under the same hashCode key, so callbacks cannot reach
     * the adapter or views after they are torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        orderExtService.cancel(hashCode());
    }

    /**
     * Handles the consult request: shows a loading state first, then either builds the rows or
     * ends the order flow with an alert.
     */
    public class ConsultPaymentSolutionListener extends MtopResultSimpleListener<PaymentSolutionInfo> {
        @Override
        public void onPreExecute() {
            showState("LoadingState");
        }

        @Override
        public void onSuccess(PaymentSolutionInfo result) {
            // Stores the result before any check, so a null result also replaces the old solution
            // in the shared state.
            orderingState.paymentSolution = result;
            // Book schedules get stricter checks: a missing solution, or too few presale seats,
            // ends the page through an alert whose button finishes the activity.
            if (OrderingUtils.isBookSchedule(orderingState.scheduMo)) {
                if (orderingState.paymentSolution == null) {
                    getBaseActivity().alert("", "影院系统异常，请稍后再试或选择其他场次", "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    }, null, null, false, false);
                    return;
                }
                else if (orderingState.paymentSolution.availablePreSaleSeatCount < orderingState.seatLockedMo.seatCount) {
                    getBaseActivity().alert("", "兑换券不足，请重新选座", "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    }, null, null, false, false);
                    return;
                }
            }
            processData();
        }

        /**
         * Builds a local solution when the request fails without activity or card flags. The
         * original trade amount is the unit price times the seat count, for example 3500 × 2 =
         * 7000. SeatCountInterceptor then applies the seat count before the normal processing
         * runs.
         */
        public final void mockData() {
            orderingState.paymentSolution = new PaymentSolutionInfo();
            orderingState.paymentSolution.oriTradeAmount = orderingState.oriPrice * orderingState.seatLockedMo.seatCount;
            new SeatCountInterceptor(orderingState.seatLockedMo.seatCount).applyTo(orderingState.paymentSolution);
            processData();
        }

        /**
         * Failures take one of three paths: book schedules always finish the activity, the
         * specific business code shows the server message, and all other failures either retry
         * without discounts or fall back to mockData.
         */
        @Override
        public void onFail(int requestType, int bizErrorCode, String msgCode) {
            if (OrderingUtils.isBookSchedule(orderingState.scheduMo)) {
                getBaseActivity().alert("", "影院系统异常，请稍后再试或选择其他场次", "我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }, null, null, false, false);
                return;
            }
            else if (bizErrorCode == 65536) {
                // A null message code becomes an empty message rather than being passed on as
                // null.
                getBaseActivity().alert(null, (msgCode == null) ? "" : msgCode, null, null, getString(
                        R.string.ordering_result_fail_dialog_btn_desc), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                });
                return;
            }
            else {
                // Collects one explanation per discount the user asked for. If both flags are set,
                // both strings are appended in activity-then-card order.
                StringBuffer sb = new StringBuffer();
                if (orderingState.hasActivity) {
                    sb.append(getString(R.string.ordering_payment_error_activity));
                }
                if (orderingState.useMcard) {
                    sb.append(getString(R.string.ordering_payment_error_mcard));
                }

                String errorMsg = sb.toString();
                // When a discount caused the failure, the dialog button drops the card, the coupon
                // and the activity flag, then consults again. The retry therefore carries no
                // discounts. With no discount to blame, the local mock solution is used instead.
                if (!TextUtils.isEmpty(errorMsg)) {
                    getBaseActivity().alert(null, errorMsg, null, null, getString(R.string.ordering_result_fail_dialog_btn_desc), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            orderingState.useMcard = false;
                            orderingState.coupon = null;
                            orderingState.hasActivity = false;
                            consultPaymentSolution();
                        }
                    });
                }
                else {
                    mockData();
                    return;
                }
            }
        }

        /**
         * Order matters here: defaults are applied before the refresh, and true lets the refresh
         * pick the default coupon. The host is told about the new solution only after the rows are
         * rebuilt.
         */
        private void processData() {
            ((ViewGroup) getOverallView()).setLayoutTransition(null);
            showState("CoreState");
            adapter.applyDefaultSelections();
            adapter.refreshItems(true);
            if (paymentSolutionListener != null) {
                paymentSolutionListener.onPaymentSolutionChanged(orderingState.paymentSolution);
                paymentSolutionListener.notifyPaymentChanged();
            }
        }
    }

    /**
     * Clearing the popup reference lets the next selector open. Every row is then rebound so it
     * shows whatever the popup selected.
     */
    @Override
    public void onDismiss() {
        popupWindow = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectFinished(int selectorType, BitSet newSelection) {
        boolean changeHeight = true;
        // 0: 兑换券, 1: 优惠券
        if (selectorType == 0) {
            orderingState.presaleCodeSelected = newSelection;
        }
        else {
            if (selectorType == 1) {
                orderingState.couponSelected = newSelection;
            }
            changeHeight = false;
        }

        adapter.refreshItems(changeHeight);

        if (paymentSolutionListener != null) {
            paymentSolutionListener.notifyPaymentChanged();
        }
    }

    /**
     * Passes true on refresh, so toggling the activity also reselects the default coupon before
     * the host is notified.
     */
    public void switchActivityFlag(boolean flagOn) {
        setLocalUseActivityFlag(flagOn);
        adapter.refreshItems(true);
        if (paymentSolutionListener != null) {
            paymentSolutionListener.notifyPaymentChanged();
        }
    }

    /**
     * Turning the card on is checked first against its daily balance. If the card has a use limit
     * and today's balance is below the cost computed for this order, for example 3000 against
     * 4000, the flag stays off and a dialog is shown. The listener attached to the clean-sale
     * button clears all sale selections, turns the card on and refreshes again. Turning off, or on
     * with enough balance or no limit, applies directly.
     */
    public final void switchMcardFlag(boolean flagOn) {
        if (flagOn) {
            UserCinemaMcardStatusMo mo = orderingState.paymentSolution.getMcardStatusMo();
            if (mo != null && !mo.mcardNoUseLimit && mo.mcardTodayBalance < OrderingUtils.calculateMcardCost(orderingState)) {
                getBaseActivity().alert(null, getString(R.string.ordering_mcard_dialog_msg),
                        getString(R.string.ordering_mcard_dialog_btn_not_use_mcard), null,
                        getString(R.string.ordering_mcard_dialog_btn_clean_sale), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                orderingState.saleSelected.clear();
                                setLocalUseMcardFlag(true);
                                adapter.refreshItems(true);
                                if (paymentSolutionListener != null) {
                                    paymentSolutionListener.notifyPaymentChanged();
                                }
                            }
                        });
                setLocalUseMcardFlag(false);
            }
            else {
                setLocalUseMcardFlag(true);
            }
        }
        else {
            setLocalUseMcardFlag(false);
        }
        // Runs right away even while the dialog is still open, so the rows show the card switched
        // off until the user confirms.
        adapter.refreshItems(true);

        if (paymentSolutionListener != null) {
            paymentSolutionListener.notifyPaymentChanged();
        }
    }

    /**
     * Stores 4 for on and 2 for off. It writes and logs only when the value changes, and only
     * switching the activity off sends a tracking click. Calling it twice with the same value is a
     * no-op.
     */
    private void setLocalUseActivityFlag(boolean flagOn) {
        int orignal = orderingState.paymentSolution.getLocalUseActivityFlag();
        int newValue = flagOn ? 4 : 2;
        if (orignal != newValue) {
            //点击CASE
            if (!flagOn) {
                onUTButtonClick("Button-CLOSE_ACTIVITY");
            }
            orderingState.paymentSolution.setLocalUseActivityFlag(newValue);
        }
    }

    /**
     * Uses the same 4/2 encoding as the activity flag and logs only on real changes, with a
     * different tracking event for each direction.
     */
    public final void setLocalUseMcardFlag(boolean flagOn) {
        int orignal = orderingState.paymentSolution.getLocalUseMcardFlag();
        int newValue = flagOn ? 4 : 2;
        if (orignal != newValue) {
            if (flagOn) {
                onUTButtonClick("CinemaCardButton_SHOW");
            }
            else {
                onUTButtonClick("CinemaCardButton_CLOSE");
            }
            orderingState.paymentSolution.setLocalUseMcardFlag(newValue);
        }
    }

    /**
     * Gives the popup the available presale tools, the current selection and the seat count, so
     * the popup can limit how many codes cover the locked seats.
     */
    public void showPresaleCodeSelector() {
        if (popupWindow == null) {
            getBaseActivity().onUTButtonClick("ShowPresaleCodeSelector_Button");
            popupWindow = new PresaleCodeSelectorPopup(getActivity(), this, orderingState.paymentSolution.availablePreSalePayTools,
                    orderingState.presaleCodeSelected, orderingState.seatLockedMo.seatCount, this);
            popupWindow.show();
        }
    }

    public void showCouponSelector() {
        if (popupWindow == null) {
            getBaseActivity().onUTButtonClick("ShowCouponSelector_Button");
            // The popup receives the whole payment solution along with the current coupon
            // selection.
            popupWindow = new CouponSelectorPopup(getActivity(), this, orderingState.paymentSolution, orderingState.couponSelected, this);
            popupWindow.show();
        }
    }

    @Override
    public void onSelectFinished(HashMap<Integer, Integer> newSelection) {
        orderingState.saleSelected = newSelection;
        adapter.refreshItems(false);

        if (paymentSolutionListener != null) {
            paymentSolutionListener.notifyPaymentChanged();
        }
    }

    public void showSaleSelector() {
        if (popupWindow == null) {
            getBaseActivity().onUTButtonClick("ShowSaleSelector_Button");
            // The popup receives the card balance left for sale items, so it can price sales
            // against the card balance.
            popupWindow = new SaleSelectorPopup(getActivity(), this, orderingState.paymentSolution.getSaleActivities(),
                    orderingState.paymentSolution.sales, orderingState.saleSelected, this, orderingState.paymentSolution.getRemainedMcardBalanceForSaleItem());
            popupWindow.show();
        }
    }

    public boolean isException4BookSchedule() {
        return OrderingUtils.isException4BookSchedule(orderingState);
    }

    /**
     * Returns the ids of the presale tools whose bits are set in presaleCodeSelected, in the form
     * produced by OrderingUtils.
     */
    public String getSelectPresaleCodeIds() {
        return OrderingUtils.getSelectedPayToolIds(orderingState.paymentSolution.availablePreSalePayTools,
                orderingState.presaleCodeSelected);
    }

    public String getSelectCouponIds() {
        return OrderingUtils.getSelectedPayToolIds(orderingState.paymentSolution.availableCouponPayTools,
                orderingState.couponSelected);
    }

    /**
     * Activities apply only to seats not covered by presale codes. Example: 3 locked seats with 1
     * covered by a code leaves 2 for activities.
     */
    public String getSelectActivityIds() {
        return OrderingUtils.getActivityIds(orderingState.paymentSolution.availableActivities,
                orderingState.seatLockedMo.seatCount - orderingState.paymentSolution.getUsedPreSaleSeatCount());
    }

    public String getSaleIds() {
        return OrderingUtils.getSaleIds((PaymentSolution) orderingState.paymentSolution);
    }

    public String getOnlineSales() {
        return OrderingUtils.getOnlineSales(orderingState.paymentSolution.getSaleMoWithCounts());
    }

    public int getOnlineSalesPrice() {
        return orderingState.paymentSolution.getSaleAmount();
    }

    /**
     * Delegates to the adapter, which clamps the payable price at zero.
     */
    public int getTicketPrice() {
        return adapter.getPayableTicketPrice();
    }

    /**
     * Returns the same 4/2 encoding that setLocalUseActivityFlag writes.
     */
    public int getUseActivityFlag() {
        return orderingState.paymentSolution.getLocalUseActivityFlag();
    }

    public int getUseMcardFlag() {
        return orderingState.paymentSolution.getLocalUseMcardFlag();
    }

    /**
     * Returns null when no card exists, even if the solution still holds a status object.
     */
    public UserCinemaMcardStatusMo getMcardStatusMo() {
        return orderingState.paymentSolution.isMcardExist() ? orderingState.paymentSolution.getMcardStatusMo() : null;
    }

    /**
     * True only when no activity or coupon ids are selected and nothing remains to pay after
     * coupons, so presale codes alone cover the tickets.
     */
    public boolean isPurePresaleCode() {
        return TextUtils.isEmpty(getSelectActivityIds()) && TextUtils.isEmpty(getSelectCouponIds()) && (getTicketPrice() == 0);
    }

    public boolean usePuresaleCode() {
        return !TextUtils.isEmpty(getSelectPresaleCodeIds());
    }

    /**
     * Rebinds every row so the decoration row picks up the host's new height. The adapter is null
     * before initViewContent runs, so the call is skipped then.
     */
    public void onButtonHeightChanged() {
        if (adapter != null) {
            adapter.refreshItems(false);
        }
    }

    public void updateMcardItemView(UserCinemaMcardStatusMo mcardStatusMo) {

    }

    public String getMcardSales() {
        return OrderingUtils.getMcardSales(orderingState.paymentSolution.getSaleMoWithCounts());
    }

    /**
     * Counts every seat of the solution when the ticket is paid from the card balance, and 0
     * otherwise.
     */
    public int getMcardSeatNum() {
        return orderingState.paymentSolution.isTicketUseMcardBalance() ? orderingState.paymentSolution.totalSeatCount : 0;
    }

    /************************************recycler***************************************/
    public interface PaymentSolutionCallback {
        /**
         * Height that the adapter's last (decoration) row takes, applied to its layout params only
         * when positive.
         */
        public int getDecorationHeight();

        /**
         * Called after every selection change so the host can recompute the order from this
         * fragment's getters.
         */
        public void notifyPaymentChanged();

        /**
         * Called with the payment solution after processData or restorePaymentSolution has rebuilt
         * the rows.
         */
        public void onPaymentSolutionChanged(PaymentSolutionInfo paymentSolutionInfo);
    }

    /**
     * Mutable counter handed to OrderingUtils.consumeSeats while presale codes are applied.
     * Callers start it at zero used and all locked seats remaining.
     */
    public static class SeatCounter {
        public int usedCount;
        public int remainingCount;

        public SeatCounter(int usedCount, int remainingCount) {
            this.usedCount = usedCount;
            this.remainingCount = remainingCount;
        }
    }

    /**
     * Row layout comes entirely from itemTypes, which only refreshItems fills. Each bind reads
     * live values from orderingState, so a full notify shows the latest selections.
     */
    public class PaymentToolAdapter extends RecyclerView.Adapter {
        /**
         * These are view-type ids, not positions: refreshItems decides which types appear and in
         * what order.
         */
        public static final int ITEM_TYPE_TOTAL = 0;
        public static final int ITEM_TYPE_PRESALECODE = 1;
        public static final int ITEM_TYPE_COUPON = 2;
        public static final int ITEM_TYPE_SPLIT_DUMMY = 3;
        public static final int ITEM_TYPE_SALE = 4;
        public static final int ITEM_TYPE_SALE_PRICE = 5;
        public static final int ITEM_TYPE_SALE_SHORTCUT = 6;
        public static final int ITEM_TYPE_NOTICE_DUMMY = 7;
        public static final int ITEM_TYPE_NOTICE = 8;
        public static final int ITEM_TYPE_DECORATION = 9;
        public static final int ITEM_TYPE_MCARD = 10;
        public static final int ITEM_TYPE_ACTIVITY = 11;

        /**
         * Shared by reference with itemDecoration.leftPaddingPositions, so replacing this list
         * object would detach the decoration from it.
         */
        public ArrayList<Integer> itemTypes = new ArrayList<>();

        @Override
        public int getItemCount() {
            return itemTypes.size();
        }

        @Override
        public int getItemViewType(int position) {
            return itemTypes.get(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The split and notice spacer types share one layout and holder class, and any unknown
            // type also falls back to that spacer.
            RecyclerView.ViewHolder viewHolder;

            switch (viewType) {
                case ITEM_TYPE_TOTAL:
                    viewHolder = new TotalViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.order_ordering_frag_payment_tool_item_total, parent, false));
                    break;
                case ITEM_TYPE_PRESALECODE:
                    viewHolder = new PresaleCodeViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.order_ordering_frag_payment_tool_item_presalecode, parent, false));
                    break;
                case ITEM_TYPE_COUPON:
                    viewHolder = new CouponViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.order_ordering_frag_payment_tool_item_coupon, parent, false));
                    break;
                case ITEM_TYPE_SPLIT_DUMMY:
                case ITEM_TYPE_NOTICE_DUMMY:
                    viewHolder = new SplitDummyViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.order_ordering_frag_payment_tool_item_split_dummy, parent, false));
                    break;
                case ITEM_TYPE_SALE:
                    viewHolder = new SaleViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.order_ordering_frag_payment_tool_item_sale, parent, false));
                    break;
                case ITEM_TYPE_SALE_PRICE:
                    viewHolder = new SaleAmountViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.order_ordering_frag_payment_tool_item_sale_price, parent, false));
                    break;
                case ITEM_TYPE_SALE_SHORTCUT:
                    // Reuses the cached shortcut holder when it is still reachable, so the
                    // shortcut row keeps its one holder instance.
                    OrderSaleHelper.DefaultSaleViewHolder saleShortcutViewHolder = saleShortCutCache != null ? saleShortCutCache.get() : null;
                    if (saleShortcutViewHolder == null) {
                        saleShortcutViewHolder = new OrderSaleHelper.DefaultSaleViewHolder(
                                LayoutInflater.from(getActivity()).inflate(R.layout.order_ordering_frag_payment_tool_item_sale_shortcut, parent, false));
                        saleShortCutCache = new WeakReference<>(saleShortcutViewHolder);
                    }
                    viewHolder = saleShortcutViewHolder;
                    break;
                case ITEM_TYPE_NOTICE:
                    viewHolder = new NoticeViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.order_ordering_frag_payment_tool_item_notice, parent, false));
                    break;
                case ITEM_TYPE_ACTIVITY:
                    viewHolder = new ActivityViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout
                                                                               .order_ordering_frag_payment_tool_item_activity_switch, parent, false));
                    break;
                case ITEM_TYPE_MCARD:
                    viewHolder = new McardViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.order_ordering_frag_payment_tool_item_mcard_switch, parent, false));
                    break;
                default:
                    viewHolder = new SplitDummyViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.order_ordering_frag_payment_tool_item_split_dummy, parent, false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int itemType = getItemViewType(position);
            switch (itemType) {

                // Uses the card service fee when the card flag is on (4) and that fee is
                // non-negative. Otherwise it uses the normal fee. Example: with flag 4 and
                // cardSFee -1, the normal serviceFee is shown. A negative resulting fee hides the
                // description line.
                case ITEM_TYPE_TOTAL:
                    TotalViewHolder totalViewHolder = (TotalViewHolder) holder;
                    totalViewHolder.amountView.setText(OrderingUtils.formatPrice(orderingState.paymentSolution.displayTotalPrice));

                    int mcardFlag = orderingState.paymentSolution.getLocalUseMcardFlag();
                    int serviceFee = (mcardFlag == 4 && orderingState.seatLockedMo.cardSFee >= 0) ? orderingState.seatLockedMo
                            .cardSFee : orderingState.seatLockedMo.serviceFee;
                    if (serviceFee >= 0) {
                        totalViewHolder.descView.setText(String.format(getString(R.string.ordering_selector_block_real_tips), OrderingUtils.formatPrice(serviceFee)));
                        totalViewHolder.descView.setVisibility(View.VISIBLE);
                    }
                    else {
                        totalViewHolder.descView.setVisibility(View.GONE);
                    }
                    break;
                case ITEM_TYPE_PRESALECODE:
                    PresaleCodeViewHolder presaleCodeViewHolder = (PresaleCodeViewHolder) holder;
                    // Any selected code shows how many seats presale covers. With none selected,
                    // the tip shows how many presale seats are available.
                    if (orderingState.presaleCodeSelected.cardinality() > 0) {
                        presaleCodeViewHolder.tipsView.setVisibility(View.INVISIBLE);
                        presaleCodeViewHolder.usedView.setText(String.format(getString(R.string.ordering_selector_block_presalecode_used),
                                orderingState.paymentSolution.getUsedPreSaleSeatCount()));
                        // Book schedules recolor the title and count once codes are applied.
                        if (OrderingUtils.isBookSchedule(orderingState.scheduMo)) {
                            presaleCodeViewHolder.titleView.setTextColor(getResources().getColor(R.color.common_text_color11));
                            presaleCodeViewHolder.usedView.setTextColor(getResources().getColor(R.color.common_text_color11));
                        }
                    }
                    else {
                        presaleCodeViewHolder.tipsView.setVisibility(View.VISIBLE);
                        presaleCodeViewHolder.tipsView.setText(String.format(getString(R.string.ordering_selector_block_presalecode_desc),
                                orderingState.paymentSolution.availablePreSaleSeatCount));
                        presaleCodeViewHolder.usedView.setText(R.string.ordering_selector_block_not_used);
                    }

                    // Book schedules get no click listener, so the user cannot open the presale
                    // selector there.
                    if (!OrderingUtils.isBookSchedule(orderingState.scheduMo)) {
                        presaleCodeViewHolder.areaView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPresaleCodeSelector();
                            }
                        });
                    }
                    break;
                case ITEM_TYPE_COUPON:
                    CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
                    // With nothing left to pay, binding clears the coupon selection in the shared
                    // state and disables the row. This clearing is a side effect that later
                    // getters such as getSelectCouponIds see.
                    if (orderingState.paymentSolution.displayTotalPrice <= 0) {
                        orderingState.couponSelected.clear();
                        couponViewHolder.tipsView.setVisibility(View.GONE);
                        couponViewHolder.amountView.setText(R.string.ordering_selector_block_coupon_not_need_tips);
                        couponViewHolder.areaView.setEnabled(false);
                        int grayColor = couponViewHolder.itemView.getResources().getColor(R.color.common_text_color13);
                        couponViewHolder.nameView.setTextColor(grayColor);
                        couponViewHolder.amountView.setTextColor(grayColor);
                    }
                    else {
                        if (orderingState.paymentSolution.usedCouponAmount > 0) {
                            // Shows the tip when coupons exceed the total, for example 5000 in
                            // coupons against a 3000 total. The amount is prefixed with a minus
                            // sign.
                            if (orderingState.paymentSolution.displayTotalPrice < orderingState.paymentSolution.usedCouponAmount) {
                                // 使用优惠券总金额超过
                                couponViewHolder.tipsView.setVisibility(View.VISIBLE);
                            }
                            else {
                                couponViewHolder.tipsView.setVisibility(View.GONE);
                            }
                            couponViewHolder.amountView.setText('-' + OrderingUtils.formatPrice(orderingState.paymentSolution.usedCouponAmount));
                        }
                        else {
                            couponViewHolder.tipsView.setVisibility(View.GONE);
                            // With no coupon in use, the row shows how many coupons are available,
                            // treating an empty list as 0.
                            int count = CommonUtils.isListEmpty(orderingState.paymentSolution.availableCouponPayTools) ? 0 :
                                    orderingState.paymentSolution.availableCouponPayTools.size();
                            couponViewHolder.amountView.setText(getString(R.string.ordering_selector_block_available_coupon_count, count));
                        }
                        couponViewHolder.areaView.setEnabled(true);
                        couponViewHolder.nameView.setTextColor(getResources().getColor(R.color.common_text_color10));
                        couponViewHolder.areaView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCouponSelector();
                            }
                        });
                    }

                    break;
                case ITEM_TYPE_SPLIT_DUMMY:
                    break;
                case ITEM_TYPE_SALE_PRICE:
                    SaleAmountViewHolder saleAmountViewHolder = (SaleAmountViewHolder) holder;
                    // Sums the price with card applied times the chosen count for each sale,
                    // counting missing map entries as 0. Example: prices 1500 and 2000 with
                    // selection {0: 2} gives 1500 × 2 + 2000 × 0 = 3000.
                    int saleAmount = 0;
                    if (!CommonUtils.isListEmpty(orderingState.paymentSolution.sales)) {
                        for (int i = 0; i < orderingState.paymentSolution.sales.size(); i++) {
                            SaleMo saleMo = orderingState.paymentSolution.sales.get(i);
                            Integer saleCount = orderingState.saleSelected.get(i);
                            if (saleCount == null) {
                                saleCount = 0;
                            }
                            saleAmount += (orderingState.paymentSolution.getSalePriceWithMcard(saleMo) * saleCount);
                        }
                    }
                    saleAmountViewHolder.amountView.setText(OrderingUtils.formatPrice(saleAmount));
                    // Tag text is rendered as HTML when present and cleared otherwise, so a reused
                    // holder never keeps old tags.
                    String tags = OrderingUtils.getSaleTagsHtml(orderingState.paymentSolution.getSaleActivities(),
                            orderingState.paymentSolution.getSaleMoWithCounts(),
                            orderingState.paymentSolution.getSaleAmount());
                    if (!TextUtils.isEmpty(tags)) {
                        saleAmountViewHolder.usedView.setText(Html.fromHtml(tags));
                    }
                    else {
                        saleAmountViewHolder.usedView.setText("");
                    }
                    break;
                case ITEM_TYPE_SALE:
                    SaleViewHolder saleViewHolder = (SaleViewHolder) holder;
                    String title = null;
                    String imageUrl = null;
                    // Without a promotion, title and image stay null. The return value of
                    // updateTextIcon then decides whether the tip or the used text is shown.
                    if (orderingState.paymentSolution.salePromotion != null) {
                        title = orderingState.paymentSolution.salePromotion.title;
                        imageUrl = orderingState.paymentSolution.salePromotion.imageUrl;
                    }

                    if (saleViewHolder.tipView.updateTextIcon(title, imageUrl)) {
                        saleViewHolder.tipView.setVisibility(View.VISIBLE);
                        saleViewHolder.usedView.setVisibility(View.GONE);
                    }
                    else {
                        saleViewHolder.usedView.setVisibility(View.VISIBLE);
                        saleViewHolder.tipView.setVisibility(View.GONE);
                    }
                    saleViewHolder.areaView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showSaleSelector();
                        }
                    });
                    break;
                case ITEM_TYPE_SALE_SHORTCUT:
                    OrderSaleHelper.DefaultSaleViewHolder saleShortcutViewHolder = (OrderSaleHelper.DefaultSaleViewHolder) holder;
                    // refreshItems adds this row only when the shortcut index is at least 0, so
                    // the index here is used directly to read from sales.
                    int shortcutIdx = orderingState.paymentSolution.getSaleShortcut();
                    SaleMo shortcutMo = orderingState.paymentSolution.sales.get(shortcutIdx);
                    saleShortcutViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showSaleSelector();
                        }
                    });
                    saleShortcutViewHolder.bindSale(shortcutMo, orderingState.saleSelected, shortcutIdx, new OrderSaleHelper
                            .DefaultSaleViewHolder.OnSaleCountChangeListener() {
                        @Override
                        public void onCountChanged(int physicalIndex, int newCount) {
                            // Writes the new count straight into the shared sale map. Passing
                            // false on refresh keeps the coupon choice while the totals are
                            // recomputed.
                            orderingState.saleSelected.put(physicalIndex, newCount);
                            adapter.refreshItems(false);
                            if (paymentSolutionListener != null) {
                                paymentSolutionListener.notifyPaymentChanged();
                            }
                        }
                    }, orderingState.paymentSolution.getRemainedMcardBalanceForSaleItem(), orderingState.paymentSolution.sales);


                    break;
                case ITEM_TYPE_NOTICE_DUMMY:
                    break;
                case ITEM_TYPE_NOTICE:
                    NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
                    // Uses the presale-only title when codes alone cover the price and the seat
                    // title otherwise.
                    if (isPurePresaleCode()) {
                        noticeViewHolder.titleView.setText(R.string.ordering_selector_block_notice_title_presalecode);
                    }
                    else {
                        noticeViewHolder.titleView.setText(R.string.ordering_selector_block_notice_title_seat);
                    }
                    String[] notices = OrderingUtils.splitNotice(orderingState.seatLockedMo.notice);
                    // Old notice lines are removed first because a reused holder still holds the
                    // previous lines.
                    noticeViewHolder.descContainer.removeAllViews();
                    // Index -1 asks createNoticeItemView for an unnumbered line. Two or more
                    // notices are passed their 0-based indexes.
                    if (notices.length == 1) {
                        // 单条须知不编号
                        View singleItem = OrderingUtils.createNoticeItemView(layoutInflater, notices[0], -1);
                        noticeViewHolder.descContainer.addView(singleItem);
                    }
                    else {
                        for (int i = 0; i < notices.length; i++) {
                            View item = OrderingUtils.createNoticeItemView(layoutInflater, notices[i], i);
                            noticeViewHolder.descContainer.addView(item);
                        }
                    }

                    break;
                case ITEM_TYPE_DECORATION:
                    SplitDummyViewHolder decorationHolder = (SplitDummyViewHolder) holder;
                    // Without a positive host height, the row keeps the height from its layout.
                    if (paymentSolutionListener.getDecorationHeight() > 0) {
                        ViewGroup.LayoutParams params = decorationHolder.itemView.getLayoutParams();
                        params.height = paymentSolutionListener.getDecorationHeight();
                        decorationHolder.itemView.setLayoutParams(params);
                    }
                    break;
                case ITEM_TYPE_ACTIVITY: {
                    ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
                    // Tags are cleared before they are added so that rebinding does not duplicate
                    // them.
                    activityViewHolder.tagContainer.removeAllViews();
                    if (!CommonUtils.isListEmpty(orderingState.paymentSolution.availableActivitiesTag)) {
                        OrderingUtils.addActivityTags(activityViewHolder.tagContainer, orderingState.paymentSolution.availableActivitiesTag);
                    }
                    // The switch appears only when the solution allows the activity toggle, and it
                    // shows checked when the local flag is 4.
                    if (orderingState.paymentSolution.useActivityFlag) {
                        activityViewHolder.switchView.setVisibility(View.VISIBLE);
                        activityViewHolder.switchView.setChecked(orderingState.paymentSolution.getLocalUseActivityFlag() == 4);
                        activityViewHolder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                switchActivityFlag(isChecked);
                            }
                        });
                    }
                    else {
                        activityViewHolder.switchView.setVisibility(View.GONE);
                    }
                }
                break;
                case ITEM_TYPE_MCARD: {
                    McardViewHolder mcardView = (McardViewHolder) holder;

                    // Priority order: any of the three listed card error codes disables the switch
                    // with its own text. Next, status 3 enables the switch only if
                    // hasUsableMcardBalance passes. Status 4 and every other status disable it
                    // with their own text.
                    UserCinemaMcardStatusMo mo = orderingState.paymentSolution.getMcardStatusMo();
                    String errMsg = "";
                    if (138001 == orderingState.mcardErrorCode) {
                        errMsg = getString(R.string.ordering_selector_block_mcard_desc_138001);
                    }
                    else if (138002 == orderingState.mcardErrorCode) {
                        errMsg = getString(R.string.ordering_selector_block_mcard_desc_138002);
                    }
                    else if (138003 == orderingState.mcardErrorCode) {
                        errMsg = getString(R.string.ordering_selector_block_mcard_desc_138003);
                    }

                    if (!TextUtils.isEmpty(errMsg)) {
                        mcardView.setSwitchEnabled(McardViewHolder.SWITCH_ENABLED_DISABLE);
                        mcardView.descView.setText(errMsg);
                    }
                    else if (3 == mo.status) {
                        if (!hasUsableMcardBalance()) {
                            mcardView.setSwitchEnabled(McardViewHolder.SWITCH_ENABLED_DISABLE);
                            mcardView.descView.setText(R.string.ordering_selector_block_mcard_desc_no_balance);
                        }
                        else {
                            mcardView.setSwitchEnabled(McardViewHolder.SWITCH_ENABLED_ABLE);
                            mcardView.switchView.setChecked(orderingState.paymentSolution.getLocalUseMcardFlag() == 4);
                            mcardView.switchView.setOnCheckedChangeListener(new McardSwitchListener());
                            mcardView.descView.setText("");
                        }
                    }
                    else {
                        if (4 == mo.status) {
                            mcardView.descView.setText(R.string.ordering_selector_block_mcard_desc_expired);
                        }
                        else {
                            mcardView.descView.setText(R.string.ordering_selector_block_mcard_desc_cinema_error);
                        }
                        mcardView.setSwitchEnabled(McardViewHolder.SWITCH_ENABLED_DISABLE);
                    }
                }
                break;
            }
        }

        /**
         * Requires a status object with status 3 and then one of three conditions: no use limit, a
         * ticket not paid from the card balance, or a positive daily balance at least equal to
         * totalSeatCount. Example: balance 2 with 2 seats passes, while balance 0 with a limit
         * fails.
         */
        private boolean hasUsableMcardBalance() {
            UserCinemaMcardStatusMo mo = orderingState.paymentSolution.getMcardStatusMo();
            return (mo != null && 3 == mo.status)
                    && (mo.mcardNoUseLimit || !orderingState.paymentSolution.isTicketUseMcardBalance() || (mo.mcardTodayBalance > 0 && mo.mcardTodayBalance >=
                    orderingState.paymentSolution.totalSeatCount));
        }

        public class TotalViewHolder extends RecyclerView.ViewHolder {
            public TextView amountView;
            public TextView descView;

            public TotalViewHolder(View itemView) {
                super(itemView);
                amountView = (TextView) itemView.findViewById(R.id.block_total_amount);
                descView = (TextView) itemView.findViewById(R.id.block_total_desc);
            }
        }

        public class PresaleCodeViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView tipsView;
            public TextView usedView;
            public View areaView;

            public PresaleCodeViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.ordering_selector_block_presalecode_title);
                tipsView = (TextView) itemView.findViewById(R.id.block_presalecode_select_area_tips);
                usedView = (TextView) itemView.findViewById(R.id.block_presalecode_select_area_used);
                areaView = itemView.findViewById(R.id.block_presalecode_select_area);
            }
        }

        public class CouponViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView amountView;
            public TextView tipsView;
            public View areaView;

            public CouponViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.block_coupon_select_name);
                amountView = (TextView) itemView.findViewById(R.id.block_coupon_select_amount);
                tipsView = (TextView) itemView.findViewById(R.id.block_coupon_select_tips);
                areaView = itemView.findViewById(R.id.block_coupon_select_area);
            }

        }

        public class SplitDummyViewHolder extends RecyclerView.ViewHolder {
            public SplitDummyViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * 影院卡Item
         */
        public class McardViewHolder extends RecyclerView.ViewHolder {
            /**
             * Modes for setSwitchEnabled. Any other value leaves the switch unchanged.
             */
            public static final int SWITCH_ENABLED_DISABLE = 0;
            public static final int SWITCH_ENABLED_ABLE = 1;
            public TextView titleView;
            public TextView descView;
            public CheckBox switchView;

            public McardViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.block_mcard_title);
                descView = (TextView) itemView.findViewById(R.id.txt_mcard_desc);
                switchView = (CheckBox) itemView.findViewById(R.id.ckbox_mcard_switch);
            }

            public void setSwitchEnabled(int enabled) {
                if (SWITCH_ENABLED_DISABLE == enabled) {
                    switchView.setEnabled(false);
                }
                else if (SWITCH_ENABLED_ABLE == enabled) {
                    switchView.setEnabled(true);
                }
            }
        }

        /**
         * 营销活动Item
         */
        public class ActivityViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout tagContainer;
            public CheckBox switchView;

            public ActivityViewHolder(View itemView) {
                super(itemView);
                tagContainer = (LinearLayout) itemView.findViewById(R.id.block_total_activities);
                switchView = (CheckBox) itemView.findViewById(R.id.ckbox_activity_switch);
            }
        }

        public class SaleViewHolder extends RecyclerView.ViewHolder {
            public TextIconView tipView;
            public TextView usedView;
            public View areaView;

            public SaleViewHolder(View itemView) {
                super(itemView);
                usedView = (TextView) itemView.findViewById(R.id.block_sale_select_area_used);
                areaView = itemView.findViewById(R.id.block_sale_select_area);
                tipView = (TextIconView) itemView.findViewById(R.id.block_sale_select_tip);
            }
        }

        public class SaleAmountViewHolder extends RecyclerView.ViewHolder {
            public TextView amountView;
            public TextView usedView;

            public SaleAmountViewHolder(View itemView) {
                super(itemView);
                amountView = (TextView) itemView.findViewById(R.id.block_total_amount);
                usedView = (TextView) itemView.findViewById(R.id.block_sale_select_area_used);
            }
        }

        public class NoticeViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public LinearLayout descContainer;

            public NoticeViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.block_notice_title);
                descContainer = (LinearLayout) itemView.findViewById(R.id.block_notice_desc_container);
            }
        }

        /**
         * Subtracts the coupon amount from the displayed total and never goes below zero. Example:
         * 3000 - 5000 gives -2000, which is returned as 0.
         */
        public int getPayableTicketPrice() {
            int price = orderingState.paymentSolution.displayTotalPrice - orderingState.paymentSolution.usedCouponAmount;
            if (price <= 0) {
                price = 0;
            }
            return price;
        }

        /**
         * Routes every check change, including a programmatic one, through switchMcardFlag.
         */
        class McardSwitchListener implements CompoundButton.OnCheckedChangeListener {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchMcardFlag(isChecked);
            }
        }

        /**
         * Runs once per fetched solution, before the first refresh. The activity is turned on if
         * tags exist. The card is turned on only with a usable balance, a card request and no
         * presale code. The presale code from the order is selected first, then further tools are
         * taken in list order while seats remain. The order's coupon is preselected last.
         */
        private void applyDefaultSelections() {
            // default for activities
            if (!CommonUtils.isListEmpty(orderingState.paymentSolution.availableActivitiesTag)) {
                setLocalUseActivityFlag(true);
            }
            // default for mcard
            if (orderingState.paymentSolution.isMcardExist()) {
                if (hasUsableMcardBalance() && orderingState.useMcard && TextUtils.isEmpty(orderingState.presaleCode)) {
                    setLocalUseMcardFlag(true);
                }
                else {
                    setLocalUseMcardFlag(false);
                }
            }

            // default for presalecode
            SeatCounter counter = new SeatCounter(0, orderingState.seatLockedMo.seatCount);
            if (!TextUtils.isEmpty(orderingState.presaleCode) && !CommonUtils.isListEmpty(orderingState.paymentSolution.availablePreSalePayTools)) {
                int targetIdx = OrderingUtils.indexOfPayTool(orderingState.paymentSolution.availablePreSalePayTools, orderingState.presaleCode);
                // An index of -1 means the order's code is not in the list; then only the fill
                // loop selects codes.
                if (targetIdx >= 0) {
                    orderingState.presaleCodeSelected.set(targetIdx);
                    OrderingUtils.consumeSeats(counter, orderingState.paymentSolution.availablePreSalePayTools.get(targetIdx));
                }

                // Already-set bits are skipped, so the target code is not consumed twice.
                for (int i = 0; i < orderingState.paymentSolution.availablePreSalePayTools.size() && counter.remainingCount > 0; i++) {
                    if (!orderingState.presaleCodeSelected.get(i)) {
                        orderingState.presaleCodeSelected.set(i);
                        OrderingUtils.consumeSeats(counter, orderingState.paymentSolution.availablePreSalePayTools.get(i));
                    }
                }
            }

            // default for coupons
            int couponTargetIdx = OrderingUtils.indexOfPayTool(orderingState.paymentSolution.availableCouponPayTools, orderingState.coupon);
            // Any found index, including 0, is selected by this check.
            if (couponTargetIdx >= 0) {
                orderingState.couponSelected.set(couponTargetIdx);
            }
        }

        /**
         * Does nothing until a solution exists. Steps run in dependency order: cleared values,
         * then activity seat count, card, presale seats used, total price, price alert, coupon
         * price and sales. The rows are added in the order they are displayed, and the decoration
         * row is always last.
         */
        public void refreshItems(boolean changeHeight) {
            if (orderingState != null && orderingState.paymentSolution != null) {
                itemTypes.clear();
                // Resets the solution's computed values so each refresh recomputes them from the
                // current selections.
                orderingState.paymentSolution.clear();

                //营销活动
                if (!CommonUtils.isListEmpty(orderingState.paymentSolution.availableActivitiesTag)) {
                    itemTypes.add(ITEM_TYPE_ACTIVITY);
                }
                orderingState.paymentSolution.calculateNonActivitySeatCount();

                // 影院卡
                if (orderingState.paymentSolution.needShowMcard()) {
                    itemTypes.add(ITEM_TYPE_MCARD);
                }

                // 兑换券
                if (!CommonUtils.isListEmpty(orderingState.paymentSolution.availablePreSalePayTools)) {
                    itemTypes.add(ITEM_TYPE_PRESALECODE);
                    // Recounts from scratch over the selected bits, so the used-seat total follows
                    // the current presale selection.
                    SeatCounter counter = new SeatCounter(0, orderingState.seatLockedMo.seatCount);
                    for (int i = 0; i < orderingState.paymentSolution.availablePreSalePayTools.size(); i++) {
                        MarketingPayTool payTool = orderingState.paymentSolution.availablePreSalePayTools.get(i);
                        if (orderingState.presaleCodeSelected.get(i)) {
                            OrderingUtils.consumeSeats(counter, payTool);
                        }
                    }
                    // Example: 3 locked seats with 1 left uncovered gives 3 - 1 = 2 presale seats
                    // used.
                    orderingState.paymentSolution.setUsedPreSaleSeatCount(orderingState.seatLockedMo.seatCount - counter.remainingCount);
                }

                // 真正需要付的钱
                itemTypes.add(ITEM_TYPE_TOTAL);
                orderingState.paymentSolution.calculateDisplayedTotalPrice();

                // 非兑换券出票且实付价格高于选座价格时，弹出alert提醒（只提醒一次）
                if (needShowPriceAlert) {
                    // Shown only when a seat price is known (non-negative), the displayed total
                    // exceeds it, and the order has no presale code.
                    if (orderingState.seatTotalPrice >= 0 && orderingState.paymentSolution.displayTotalPrice > orderingState.seatTotalPrice &&
                            TextUtils.isEmpty(orderingState.presaleCode)) {
                        getBaseActivity().alert(null, getContext().getString(R.string.ordering_price_dialog_msg), getContext().getString(R.string.known),
                                null, null, null);
                        onUTButtonClick("OrderConfirm_Alert-PriceChanging");
                    }
                }
                needShowPriceAlert = false;

                //优惠券
                itemTypes.add(ITEM_TYPE_COUPON);
                // Only refreshes passed true replace the coupon selection with the default index.
                // Passing false keeps what the user picked. A negative default leaves the
                // selection as it is.
                if (changeHeight && !CommonUtils.isListEmpty(orderingState.paymentSolution.availableCouponPayTools)) {
                    int defaultCoupon = OrderingUtils.getDefaultCouponIndex(orderingState.paymentSolution);
                    if (defaultCoupon >= 0) {
                        orderingState.couponSelected.clear();
                        orderingState.couponSelected.set(defaultCoupon);
                    }
                }
                orderingState.paymentSolution.calculateCouponPrice(orderingState.couponSelected);

                // 营销品
                orderingState.paymentSolution.syncSaleActivities(orderingState.seatLockedMo.seatCount);
                boolean saleItemExist = false;
                if (!CommonUtils.isListEmpty(orderingState.paymentSolution.getSaleActivities()) || !CommonUtils.isListEmpty(orderingState.paymentSolution
                        .sales)) {
                    // The selected counts are applied before the sale price row is bound, because
                    // binding reads getSaleMoWithCounts.
                    orderingState.paymentSolution.setSaleMoWithCounts(orderingState.saleSelected);
                    itemTypes.add(ITEM_TYPE_SPLIT_DUMMY);
                    itemTypes.add(ITEM_TYPE_SALE_PRICE);
                    saleItemExist = true;
                }
                // The shortcut row depends only on the shortcut index, independent of whether the
                // sale rows exist.
                if (orderingState.paymentSolution.getSaleShortcut() >= 0) {
                    itemTypes.add(ITEM_TYPE_SALE_SHORTCUT);
                }
                if (saleItemExist) {
                    itemTypes.add(ITEM_TYPE_SALE);
                }

                if (!TextUtils.isEmpty(orderingState.seatLockedMo.notice)) {
                    itemTypes.add(ITEM_TYPE_NOTICE_DUMMY);
                    itemTypes.add(ITEM_TYPE_NOTICE);
                }

                itemTypes.add(ITEM_TYPE_DECORATION);
                // Hands over the list itself, so the decoration sees exactly the rows that are
                // about to be bound.
                itemDecoration.leftPaddingPositions = itemTypes;
                // A full data-set change rebinds every row, including rows whose type did not
                // change.
                notifyDataSetChanged();

            }
        }
    }

}
