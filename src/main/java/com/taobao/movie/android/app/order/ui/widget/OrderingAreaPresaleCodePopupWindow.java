/*
 * Shows a popup that lists the presale codes for an order, lets the user toggle them and asks the
 * payment-solution service to recompute after every toggle. The constructor stores the code list
 * and a snapshot of the selected fcodes, and createAdapter builds the rows from that list. A row
 * tap goes through onClickItem to requestCacpayment, which sends the would-be selection. A
 * successful reply replaces the list and rebuilds the rows. The finish button closes the popup and
 * reports the selection to the fragment only when it differs from the snapshot, while dismiss
 * cancels requests tagged with this window's hashCode.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.integration.order.model.PreSaleItemVO;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;

import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.DisplayHelper;
import unnamed.OptionalWrapper;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import unnamed.OrderViewHelper;
import unnamed.PageRouter2;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ResourceUtils;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtTracker2;

/**
 * The window is passed to its header item as the click target for the add-coupon action and to
 * every presale row as the OnPresaleWindowListener that receives taps.
 */
public class OrderingAreaPresaleCodePopupWindow extends OrderingBasePopupWindow implements View.OnClickListener, CommonOrderingAreaSalePresale.OnPresaleWindowListener {

    /**
     * Instrumentation hook: each method first asks InstrumentAPI.support with its own key, and
     * when that returns true it hands the whole call to the hook and skips the local body.
     */
    private static transient ISurgeon $surgeonFlag;
    private ArrayList<PreSaleCodePayTool> preSaleList;
    private CacPaymentRequestMo cacPaymentRequestMo;
    private boolean isSupportEndorseOrRefund;
    private OrderingNewFragment orderingNewFragment;
    /**
     * Holds the row the user just tapped only until requestCacpayment reaches it in the list and
     * clears it.
     */
    private PreSaleCodePayTool clickItem; //记录下点击的
    private OrderExtService orderExtService;
    /**
     * Snapshot of the selected fcodes, taken in the constructor and again in refreshDialog; the
     * finish button compares the live selection against it.
     */
    private String currentUserSelected;
    private HeaderItem2 headerItem;
    private BaseActivity baseActivity;
    private StickyListAdapter adapter;
    private String userTip;
    private String showId;

    /**
     * The cast means mContext must be a BaseActivity. The shared request object is modified in
     * place with actionType 4, so the caller's instance changes too.
     */
    public OrderingAreaPresaleCodePopupWindow(Activity mContext, boolean isSupportEndorseOrRefund, PopupWindow.OnDismissListener onDismissListener, ArrayList<PreSaleCodePayTool> preSaleCodePayToolList, @NonNull CacPaymentRequestMo mo, @NonNull OrderingNewFragment orderingNewFragment, String userTip, String showId) {
        super(mContext, onDismissListener);
        baseActivity = (BaseActivity) mContext;
        this.isSupportEndorseOrRefund = isSupportEndorseOrRefund;
        preSaleList = preSaleCodePayToolList;
        this.orderingNewFragment = orderingNewFragment;
        currentUserSelected = calculateFCode(preSaleCodePayToolList);
        needDivider = false;
        orderExtService = new OrderExtServiceImpl();
        cacPaymentRequestMo = mo;
        cacPaymentRequestMo.actionType = 4;
        this.userTip = userTip;
        this.showId = showId;
    }

    /**
     * Joins the fcode of each selected item, each followed by "|". For example, if A and C are
     * selected out of A, B and C, the result is "A|C|". A null or empty list gives "". The string
     * is only compared for equality, so the trailing separator is harmless.
     */
    private String calculateFCode(ArrayList<PreSaleCodePayTool> preSaleCodePayToolList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this, preSaleCodePayToolList});
        }
        StringBuilder fCode = new StringBuilder();
        if (!CollectionUtils6.isEmpty(preSaleCodePayToolList)) {
            for (PreSaleCodePayTool item : preSaleCodePayToolList) {
                if (item.hasBeingSelected()) {
                    fCode.append(item.fcode).append("|");
                }
            }
        }
        return fCode.toString();
    }


    /**
     * Built lazily once and cached, so every rebuild of the adapter reuses the same header
     * instance. The anonymous subclass keeps the default click handling and only adds tracking.
     */
    private HeaderItem2 getHeaderItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (HeaderItem2) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        if (headerItem == null) {
            headerItem = new HeaderItem2(
                    new String[]{ResourceUtils.getString(R.string.ordering_selector_header_title_presalecode_new), ResourceUtils.getString(R.string.ordering_selector_header_title_add_new_coupon)}, 1, true, null, false, false, true, OrderingAreaPresaleCodePopupWindow.this) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View mActivity) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, mActivity});
                        return;
                    }
                    super.onClick(mActivity);

                    // The tracking event fires after the default header handling, not in place of
                    // it.
                    UtTracker2.trackControl("PresaleFloatCancel");
                }
            };
        }
        return headerItem;
    }

    /**
     * Used as the filter that hides the tip row when the tip text is empty.
     */
    private static boolean isLengthPositive(String str) {
        return str.length() > 0;
    }

    private void addBestPriceItem(String str) {
        adapter.addItem(new BestPriceItem(str, 1, false, false));
    }

    /**
     * Sends the selection as it would look after flipping the tapped item, without changing any
     * local item. For example, with A and C selected out of A, B and C, tapping B sends "A|B|C"
     * and tapping A sends "C". Items with an empty fcode are skipped. An empty selection sends
     * preSaleCodes as null. The rows change only when the reply brings back a new list.
     */
    private void requestCacpayment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        ArrayList<PreSaleCodePayTool> selectedItems = new ArrayList();
        if (!CollectionUtils6.isEmpty(preSaleList)) {
            for (PreSaleCodePayTool item : preSaleList) {
                if (item == clickItem) {
                    // Cleared on first match so a later call without a new tap does not flip the
                    // same item again.
                    clickItem = null;
                    if (item.hasBeingSelected()) {
                        //remove
                    } else {
                        //add
                        selectedItems.add(item);
                    }
                } else if (item.hasBeingSelected()) {
                    //add
                    selectedItems.add(item);
                }
            }
        }
        if (CollectionUtils6.isEmpty(selectedItems)) {
            cacPaymentRequestMo.preSaleCodes = null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedItems.size(); i++) {
                PreSaleCodePayTool item = selectedItems.get(i);
                if (!TextUtils.isEmpty(item.fcode)) {
                    if (builder.length() == 0) {
                        builder.append(item.fcode);
                    } else {
                        builder.append("|");
                        builder.append(item.fcode);
                    }
                }
            }
            cacPaymentRequestMo.preSaleCodes = builder.toString();
        }
        // Set again before each request because the same request object is reused for every call.
        cacPaymentRequestMo.actionType = 4;
        // dismiss sets the service to null, so a tap that arrives after dismissal sends nothing.
        if (orderExtService == null) {
            return;
        }
        // The request is tagged with this window's hashCode, the same tag dismiss uses to cancel
        // it.
        orderExtService.consultPaymentSolution69(hashCode(), cacPaymentRequestMo, new MtopResultSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                    orderingNewFragment.showProgressDialog("");
                }
            }

            @Override
            public void onSuccess(@Nullable Object o) {
                PaymentSolutionCacVO result = (PaymentSolutionCacVO) o;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, result});
                    return;
                }
                // When the fragment is detached, nothing is done and the progress dialog is left
                // as it is.
                if (!UiUtils.isFragmentAttached(orderingNewFragment)) {
                    return;
                }
                orderingNewFragment.dismissProgressDialog();
                if (result != null) {
                    // Looks up the presale item by section, module and item code. If any level is
                    // missing, the current list and rows stay unchanged.
                    OrderingPromotionItemVO promotionItem = result.getItem(
                            OrderingSection.SectionCode.SECTION_PROMOTION.code,
                            OrderingPromotionModuleVO.ModuleCode.MODULE_PRESALE.code,
                            OrderingPromotionItemVO.ItemCode.ITEM_PRESALE.code);
                    if (promotionItem != null) {
                        PreSaleItemVO preSaleItemVO = promotionItem.preSaleItem;
                        if (preSaleItemVO != null) {
                            preSaleList = preSaleItemVO.preSaleList;
                            // updateAdapter clears and refills the rows without notifying, so the
                            // explicit notify is what redraws the list.
                            updateAdapter();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFail(int bizErrorCode, int rpcErrorCode, String errorMsg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(bizErrorCode), Integer.valueOf(rpcErrorCode), errorMsg});
                    return;
                }
                if (!UiUtils.isFragmentAttached(orderingNewFragment)) {
                    return;
                }
                orderingNewFragment.dismissProgressDialog();

                // A network failure only shows a toast and keeps the popup open.
                if (bizErrorCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                    orderingNewFragment.toastResourceId(R.string.movie_network_error);
                    return;
                }
                // For these two codes the server message is shown, and confirming it closes the
                // order page through backPressed.
                if (rpcErrorCode == 200005 || rpcErrorCode == 200006) {
                    orderingNewFragment.alert("", errorMsg, "我知道了", new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                return;
                            }
                            if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                                orderingNewFragment.backPressed();
                            }
                        }
                    });
                    return;
                }
                // A fixed message is shown for this code. Code 65536 shows the server text only
                // when that text is non-empty, and otherwise falls through to the generic toast.
                if (rpcErrorCode == 55046) {

                    orderingNewFragment.onOrderUTButtonClick("PaySolutionFastFailed");
                    orderingNewFragment.alert("", "操作过于频繁，请稍后再试。", "我知道了", null);
                } else if (rpcErrorCode == 65536 && !TextUtils.isEmpty(errorMsg)) {
                    orderingNewFragment.alert("", errorMsg, "我知道了", null);
                } else if (rpcErrorCode == 56301) {
                    // Handled like the two codes above, with confirmation going back from the
                    // order page, but through the alert overload that takes extra trailing
                    // arguments.
                    orderingNewFragment.alert("", errorMsg, "我知道了",
                            new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon, "1")) {
                                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                        return;
                                    }
                                    if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                                        orderingNewFragment.backPressed();
                                    }
                                }
                            }, null, null);
                } else {
                    orderingNewFragment.toast("系统开小差了，请重试");
                }
            }
        });
    }

    /**
     * Rebuilds all rows in this order: top space, header, an 18-unit spacer, the optional tip, and
     * then either a 9-unit tinted spacer followed by one row per code, or a 55dp placeholder when
     * the list is empty. The adapter is created on the first call and only cleared on later calls,
     * so the instance returned by createAdapter stays the same.
     */
    private void updateAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        if (adapter == null) {
            adapter = new StickyListAdapter(context);
        } else {
            adapter.clearItems();
        }
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        adapter.addItem(getHeaderItem());

        adapter.addItem(new BlankItem2(18, 1, false));
        // show the user tip as an extra item only when it is not empty
        OptionalWrapper.of(userTip).filter(OrderingAreaPresaleCodePopupWindow::isLengthPositive).subscribe(this::addBestPriceItem);

        if (!CollectionUtils6.isEmpty(preSaleList)) {
            adapter.addItem(new BlankItem2(9, 1, false, ResourceUtils.getColor(R.color.color_tpp_primary_bg)));
            for (PreSaleCodePayTool preSaleCodePayTool : preSaleList) {
                adapter.addItem(new CommonOrderingAreaSalePresale(preSaleCodePayTool, 1, false, this, true));
            }
        } else {
            adapter.addItem(new CommonBlankItem(DisplayHelper.instance.dpToPxInt(55), 1, false));
        }
    }

    /**
     * Returns the field adapter after filling it, and that same instance is what later rebuilds
     * modify.
     */
    @Override
    protected RecyclerView.Adapter createAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (RecyclerView.Adapter) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        updateAdapter();
        return adapter;
    }

    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.dismiss();

        if (UiUtils.isFragmentAttached(orderingNewFragment)) {
            orderingNewFragment.dismissProgressDialog();
        }

        if (orderExtService != null) {
            orderExtService.cancel(hashCode());
            orderExtService = null;
        }
    }

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    /**
     * Handles the header's add-coupon action. It logs the click with couponType "0" and the show
     * id, then opens the bindcoupon page flagged as coming from the order page, without closing
     * the popup.
     */
    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, v});
            return;
        }
        UtTracker.instance.bindView(v).eventId("AddNewCouponClick").controlName("addnewcoupon.dbutton")
                .addProperty("couponType", String.valueOf(0))
                .addProperty("show_id", showId).setFlag(true).commit();

        Bundle bundle = new Bundle();
        bundle.putBoolean("fromorderpage", true);
        PageRouter2.openPage(baseActivity, "bindcoupon", bundle);
    }

    /**
     * Row toggle callback. The tapped item is recorded and the server is asked to recompute, and
     * the visible selection changes only if the reply updates the list.
     */
    @Override
    public void onClickItem(PreSaleCodePayTool clickItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, clickItem});
            return;
        }
        this.clickItem = clickItem;
        requestCacpayment();
    }

    /**
     * Replaces the list and resets the snapshot, so a later finish compares against this new
     * selection. When the view or adapter does not exist yet, it returns after storing the list,
     * and createAdapter later builds from it.
     */
    public void refreshDialog(ArrayList<PreSaleCodePayTool> preSaleList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, preSaleList});
            return;
        }
        this.preSaleList = preSaleList;
        currentUserSelected = calculateFCode(preSaleList);
        if (recyclerView == null || recyclerView.getAdapter() == null)
            return;
        // Uses the adapter attached to the RecyclerView rather than the field, and relies on it
        // being a StickyListAdapter.
        StickyListAdapter adapter = (StickyListAdapter) recyclerView.getAdapter();
        // The presale rows, the empty-state blank, the spacers and the tip are removed. The top
        // space and header stay in place; the spacer and tip are re-added before the new rows.
        adapter.removeItem(CommonOrderingAreaSalePresale.class);
        adapter.removeItem(CommonBlankItem.class);
        adapter.removeItem(BlankItem2.class);
        adapter.removeItem(BestPriceItem.class);
        adapter.addItem(new BlankItem2(18, 1, false));
        // Same tip rule as in updateAdapter: a row is added only for non-empty text.
        OptionalWrapper.of(userTip).filter(OrderingAreaPresaleCodePopupWindow::isLengthPositive).subscribe(str -> adapter.addItem(new BestPriceItem(str, 1, false, false)));
        if (!CollectionUtils6.isEmpty(this.preSaleList)) {
            adapter.addItem(new BlankItem2(9, 1, false, ResourceUtils.getColor(R.color.color_tpp_primary_bg)));
            for (PreSaleCodePayTool preSaleCodePayTool : this.preSaleList) {
                adapter.addItem(new CommonOrderingAreaSalePresale(preSaleCodePayTool, 1, false, this, true));
            }
        } else {
            adapter.addItem(new CommonBlankItem(DisplayHelper.instance.dpToPxInt(55), 1, false));
        }
        // A single notify after all removals and additions redraws the list once.
        adapter.notifyDataSetChanged();

    }

    /**
     * Always reports 0 unless the hook takes over.
     */
    @Override
    protected int getMaxHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return 0;
    }

    /**
     * Hides the default finish label and shows the alternative finish container. The 85dp bottom
     * margin ends the list above it.
     */
    @Override
    protected void setupView(View contentView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, contentView});
            return;
        }
        OrderViewHelper.getStatusBarHeight(context);
        DensityUtil4.init();
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        param.bottomMargin = DensityUtil4.dpToPx(85);
        parentView.findViewById(R.id.tv_finish).setVisibility(View.GONE);
        parentView.findViewById(R.id.fl_finish).setVisibility(View.VISIBLE);
        // Finish handler. It collects the selected items, builds the fcode string and dismisses,
        // which also cancels any pending request, and only then reports the selection. For
        // example, with "A|" selected at open, ending at "A|B|" calls onPresaleSeleceted with A
        // and B, while toggling back to "A|" reports nothing.
        parentView.findViewById(R.id.tv_finish_exchange).setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                ArrayList<PreSaleCodePayTool> selectedItems = new ArrayList();
                if (!CollectionUtils6.isEmpty(preSaleList)) {
                    for (PreSaleCodePayTool item : preSaleList) {
                        if (item.hasBeingSelected()) {
                            selectedItems.add(item);
                        }
                    }
                }
                String newFCode = calculateFCode(preSaleList);
                dismiss();
                if (orderingNewFragment != null && !TextUtils.equals(newFCode, currentUserSelected)) {
                    orderingNewFragment.onPresaleSeleceted(selectedItems);
                }
            }
        });

        if (blank_white != null) {
            // One-shot layout pass: the listener removes itself on first use, sizes the bottom
            // mask to the mask height minus the header space and pins it to the bottom. Returning
            // true lets that frame draw.
            parentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onPreDraw() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
                    }
                    parentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) blank_white.getLayoutParams();
                    lp.height = getBottomBgMaskHeight() - getDialogHeaderSpace();
                    lp.gravity = Gravity.BOTTOM;
                    blank_white.setLayoutParams(lp);
                    return true;
                }
            });
            // The mask colour is set right away, while its height is set only at the first
            // pre-draw.
            blank_white.setBackgroundColor(ResourceUtils.getColor(R.color.tpp_gray_6));
        }

    }
}
