/*
 * Shows a popup listing the union cards of one sale-card item, lets the user toggle a card, and
 * re-consults the payment solution after each toggle. Each toggle goes through activitySelected,
 * which updates the shared CacPaymentRequestMo in place and calls request(). A successful reply
 * becomes paymentSolutionCacVO, is written back into the request through updateParam, and rebuilds
 * the card rows through updateItem. The finish button hands the last successful solution to the
 * ordering fragment, and dismiss cancels pending calls tagged with this window's hashCode.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.DialogInterface;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.commonui.component.MovieDialog;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CardItemVO;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.lang.ref.WeakReference;

import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.UnionCardHolder;
import unnamed.UiUtils;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.UtTracker2;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;

public class OrderSaleCardPopupWindow extends OrderingBasePopupWindow implements OrderCardPopupWindow.CardItemClick {

    private StickyListAdapter adapter;
    private CardItemVO cardItemVO;

    private OrderingNewFragment orderingNewFragment;
    private OrderExtService orderExtService;
    /**
     * Request model from the caller; toggles and successful replies mutate it in place, so the
     * caller's reference sees each change.
     */
    private CacPaymentRequestMo cacPaymentRequestMo;
    /**
     * Last successful consult result; it stays null until a consult succeeds, and until then the
     * finish button commits nothing.
     */
    private PaymentSolutionCacVO paymentSolutionCacVO;

    public OrderSaleCardPopupWindow(CardItemVO cardVO, Activity activity, PopupWindow
            .OnDismissListener dismissListener, @NonNull CacPaymentRequestMo cacPaymentRequestMo, @NonNull OrderingNewFragment orderingFragment) {
        super(activity, dismissListener);
        this.cardItemVO = cardVO;
        needDivider = false;
        this.orderingNewFragment = orderingFragment;
        this.cacPaymentRequestMo = cacPaymentRequestMo;
        // Created per window; dismiss cancels its calls by this window's hashCode and then drops
        // it.
        orderExtService = new OrderExtServiceImpl();
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected void setupView(View contentView) {
        contentView.findViewById(R.id.tv_finish).setVisibility(View.GONE);
        contentView.findViewById(R.id.fl_finish).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.blank_white).setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
        contentView.findViewById(R.id.tv_finish_exchange).setOnClickListener(this::onFinishExchangeClick);
    }

    @Override
    public void onUpdate() {
        if (null != recyclerView.getAdapter()) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new StickyListAdapter(context);
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        String[] strings = {cardItemVO.title};
        adapter.addItem(new HeaderItem2(strings, 1, true, true, null));

        if (null != cardItemVO && !CollectionUtils6.isEmpty(cardItemVO.unionCardItemList)) {
            for (UnionCardItemVO unionCardItemVO : cardItemVO.unionCardItemList) {
                adapter.addItem(new UnionCardHolder(unionCardItemVO, 1, false, this, activitySelected));
            }
        }
        return adapter;
    }

    private void onFinishExchangeClick(View v) {
        // Commits only if a consult has succeeded and the fragment is still attached; otherwise
        // the popup just closes without changing the order.
        if (paymentSolutionCacVO != null && orderingNewFragment != null && UiUtils.isFragmentAttached(orderingNewFragment)) {
            orderingNewFragment.updateCardItemData(paymentSolutionCacVO, cacPaymentRequestMo.bankActivityId);
        }
        this.dismiss();
    }

    @Override
    public void dismiss() {
        // Hides any progress dialog a pending request showed, then cancels calls tagged with this
        // window's hashCode, the same tag request uses; nulling the service makes a repeated
        // dismiss skip the cancel.
        super.dismiss();
        if (UiUtils.isFragmentAttached(orderingNewFragment)) {
            orderingNewFragment.dismissProgressDialog();
        }
        if (orderExtService != null) {
            orderExtService.cancel(this.hashCode());
            orderExtService = null;
        }
    }

    /**
     * Needs createAdapter to have run, since it uses adapter; only UnionCardHolder rows are
     * removed and rebuilt, so the spacer and header stay in place while the card rows follow the
     * new item.
     */
    public void updateItem(CardItemVO cardItemVO) {
        this.cardItemVO = cardItemVO;
        adapter.removeItem(UnionCardHolder.class);
        if (null != cardItemVO && !CollectionUtils6.isEmpty(cardItemVO.unionCardItemList)) {
            for (UnionCardItemVO unionCardItemVO : cardItemVO.unionCardItemList) {
                adapter.addItem((new UnionCardHolder(unionCardItemVO, 1, false, this, activitySelected)));
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Toggle handler passed to every card row; only the union-card callback acts, the sale
     * callback is empty.
     */
    private OrderingUnioncardPopupWindow.UnioncardSelected activitySelected = new OrderingUnioncardPopupWindow.UnioncardSelected() {
        @Override
        public void onUnioncardSeleceted(UnionCardItemVO unionCardItemVO) {
            // A fragment that is no longer added cannot show progress or take the result, so the
            // click is ignored.
            if (!orderingNewFragment.isAdded()) {
                return;
            }
            if (unionCardItemVO != null) {
                // useFlag is reported as 1 - useFlag, the state after the toggle; a card with
                // useFlag 0 is tracked with useFlag 1.
                UtTracker2.trackControl("UnionCardSwitchClick", "type", String.valueOf(unionCardItemVO.type), "useFlag",
                        String.valueOf(1 - unionCardItemVO.useFlag), "discount_type", "sale");

                CacPaymentRequestMo cacPaymentRequestMo = OrderSaleCardPopupWindow.this.cacPaymentRequestMo;

                // The fragment derives the new sale-card use flag from the current sale cards and
                // the tapped card; the request is changed in place before request() sends it.
                cacPaymentRequestMo.uCardSaleUseFlag = orderingNewFragment.getNewUcardUseFlag(cacPaymentRequestMo.saleUnionCardItems,
                        unionCardItemVO);

                cacPaymentRequestMo.actionType = 18;
                request();
            }
        }

        @Override
        public void onSaleUnionCardSeleceted(UnionCardItemVO item) {

        }
    };

    //选活动更换异步请求
    private void request() {
        // Consults the payment solution with the shared request, tagged by this window's hashCode
        // so dismiss can cancel it; progress is shown before the call and hidden on success or
        // failure while the fragment is attached.
        orderExtService.consultPaymentSolution69(this.hashCode(),
                cacPaymentRequestMo, new MtopResultSimpleListener() {
                    @Override
                    public void onPreExecute() {
                        if(UiUtils.isFragmentAttached(orderingNewFragment)){
                            orderingNewFragment.showProgressDialog("");
                        }
                    }

                    @Override
                    public void onSuccess(@Nullable Object object) {
                        // The reply is used only when the fragment is attached and it carries a
                        // saleCardItem; it then becomes the commit candidate, updates the request
                        // for the next toggle, and rebuilds the rows.
                        PaymentSolutionCacVO mo = (PaymentSolutionCacVO) object;
                        if(UiUtils.isFragmentAttached(orderingNewFragment)) {
                            orderingNewFragment.dismissProgressDialog();
                            if (mo != null && mo.saleCardItem != null) {
                                paymentSolutionCacVO = mo;
                                cacPaymentRequestMo.updateParam(mo);
                                updateItem(mo.saleCardItem);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, int subCode, String message) {
                        if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                            orderingNewFragment.dismissProgressDialog();
                            // Network errors get a toast; sub-codes 200005 and 200006 alert and
                            // close the popup on confirm (mode 0), 56301 alerts and sends the
                            // fragment back (mode 1), 65536 alerts only with a non-empty message,
                            // and everything else, including an empty 65536 message, gets a
                            // generic retry toast.
                            if (code == BizResponseType.NET_WORK_ERROR
                                    .getCode()) {
                                orderingNewFragment.toastResourceId(R.string.movie_network_error);
                            } else if (subCode == 200005 || subCode == 200006) {
                                orderingNewFragment.alert(
                                        "", message, "我知道了",
                                        new OrderSaleCardBackClickListener(OrderSaleCardPopupWindow.this, 0)
                                );
                            } else if (subCode == 55046) {
                                orderingNewFragment.onOrderUTButtonClick("PaySolutionFastFailed");
                                orderingNewFragment.alert("", "操作过于频繁，请稍后再试。", "我知道了", null);
                            } else if (subCode == 65536 && !TextUtils.isEmpty(message)) {
                                orderingNewFragment.alert("", message, "我知道了", null);
                            } else if (subCode == 56301) {
                                orderingNewFragment.alert("", message, "我知道了", new OrderSaleCardBackClickListener(OrderSaleCardPopupWindow.this, 1), null, null);
                            } else {
                                orderingNewFragment.toast("系统开小差了，请重试");
                            }
                        }
                    }
                });
    }

    /**
     * Dialog button handler holding the popup through a WeakReference, so the alert does not keep
     * it reachable; mode 0 dismisses the popup, mode 1 asks the attached ordering fragment to go
     * back, any other mode does nothing.
     */
    public static class OrderSaleCardBackClickListener implements DialogInterface.OnClickListener {
        WeakReference<OrderSaleCardPopupWindow> windowRef;
        private int dialogMode;

        public OrderSaleCardBackClickListener(OrderSaleCardPopupWindow orderSaleCardPopupWindow, int dialogMode) {
            this.windowRef = new WeakReference<>(orderSaleCardPopupWindow);
            this.dialogMode = dialogMode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (windowRef == null)
                return;
            // If the popup has already been collected, the click does nothing in either mode.
            OrderSaleCardPopupWindow orderSaleCardPopupWindow = windowRef.get();
            if (orderSaleCardPopupWindow != null) {
                if (dialogMode == 0) {
                    orderSaleCardPopupWindow.dismiss();
                } else if (dialogMode == 1) {
                    OrderingNewFragment orderingFragment = getOrderingFragment();
                    if (orderingFragment != null && UiUtils.isFragmentAttached(orderingFragment)) {
                        orderingFragment.backPressed();
                    }
                }
            }
        }

        /**
         * 获取容器
         */
        private OrderingNewFragment getOrderingFragment() {
            if (windowRef == null)
                return null;
            OrderSaleCardPopupWindow orderSaleCardPopupWindow = windowRef.get();
            if (orderSaleCardPopupWindow != null) {
                return orderSaleCardPopupWindow.orderingNewFragment;
            }
            return null;
        }
    }

}
