/*
 * Shows a popup list of sale presale codes on the ordering screen, lets the user toggle them, and
 * asks the payment service again after every toggle. updateAdapter builds the rows from
 * preSaleList and useTip. onClickItem stores the tapped code in clickItem, and requestCacpayment
 * sends the selection as it would be after that toggle; on success it replaces preSaleList with
 * the server's list and rebuilds the rows. currentUserSelected holds the joined codes from opening
 * or the last refresh, and the finish button compares it with the current selection to decide
 * whether to tell the fragment. dismiss cancels the pending request, which is keyed by this
 * object's hashCode.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.integration.order.model.PreSaleItemVO;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;

import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.DisplayHelper;
import unnamed.OptionalWrapper;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ResourceUtils;
import unnamed.UiUtils;

/**
 * Implementing OnPresaleWindowListener lets each CommonOrderingAreaSalePresale row report taps
 * back through onClickItem.
 */
public class OrderingSelectorPopupWindowSalePresaleCode extends OrderingBasePopupWindow implements CommonOrderingAreaSalePresale.OnPresaleWindowListener {
    /**
     * Methods that check this flag forward the call through surgeon$dispatch when
     * InstrumentAPI.support reports their key, and then skip their own body.
     */
    private static transient ISurgeon $surgeonFlag;
    private StickyListAdapter adapter;
    private OrderingBasePopupWindow.HeaderItem2 headerItem;
    /**
     * May be null or empty. It is replaced by refreshDialog and by each successful payment
     * consult, and every row rebuild reads it.
     */
    private ArrayList<PreSaleCodePayTool> preSaleList;
    private OrderingNewFragment orderingNewFragment;
    /**
     * Baseline selection string from calculateFCode; with codes A and B selected it is "A|B|".
     */
    private String currentUserSelected;
    private OrderExtService orderExtService;
    private CacPaymentRequestMo cacPaymentRequestMo;
    /**
     * The code tapped last; requestCacpayment matches it by identity and clears it in the same
     * pass.
     */
    private PreSaleCodePayTool clickItem;
    /**
     * Shown as a text row above the codes only when it is non-empty.
     */
    private String useTip;
    /**
     * The baseline is taken from the initial list. cacPaymentRequestMo is kept and changed in
     * place by each request, so the caller's object sees the new codes and flags.
     */
    public OrderingSelectorPopupWindowSalePresaleCode(Activity context, PopupWindow.OnDismissListener onDismissListener,
                                                      ArrayList<PreSaleCodePayTool> preSaleList, @NonNull CacPaymentRequestMo cacPaymentRequestMo,
                                                      @NonNull OrderingNewFragment orderingNewFragment, String useTip) {
        super(context, onDismissListener);
        this.preSaleList = preSaleList;
        this.orderingNewFragment = orderingNewFragment;
        this.currentUserSelected = calculateFCode(this.preSaleList);
        this.needDivider = false;
        this.orderExtService = new OrderExtServiceImpl();
        this.cacPaymentRequestMo = cacPaymentRequestMo;
        this.useTip = useTip;
    }

    /**
     * Joins the fcode of each selected item and puts "|" after every one, so A and B give "A|B|"
     * and a null or empty list gives "". Its results are only compared with each other.
     */
    private String calculateFCode(ArrayList<PreSaleCodePayTool> preSaleList) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, preSaleList});
        }

        StringBuilder fCode  = new StringBuilder();
        if(!CollectionUtils6.isEmpty(preSaleList)){
            for(PreSaleCodePayTool preSaleCodePayTool: preSaleList){
                if(preSaleCodePayTool.hasBeingSelected()){
                    fCode.append(preSaleCodePayTool.fcode);
                    fCode.append("|");
                }
            }
        }
        return fCode.toString();
    }

    /**
     * Created on first use and cached, so every rebuild in updateAdapter adds the same header
     * instance.
     */
    private OrderingBasePopupWindow.HeaderItem2 getHeaderItem(){
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (OrderingBasePopupWindow.HeaderItem2) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }

        if(headerItem == null){
            headerItem = new OrderingBasePopupWindow.HeaderItem2(new String[]{context.getString(R.string.ordering_selector_header_title_presalecode_new)},
                    1,true, null, false,false, true){
                private static transient ISurgeon $surgeonFlag;

                // Only delegates to the base header click when no dispatch takes over.
                @Override
                public void onClick(View view) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }

                    super.onClick(view);
                }
            };
        }
        return headerItem;
    }

    /**
     * Adds the tip as a BestPriceItem row; adapter must already exist, which updateAdapter ensures
     * before calling this.
     */
    private void addPresaleItem(String value){
        adapter.addItem(new BestPriceItem(value, 1, false, false));
    }

    /**
     * Builds the selection as it would look after toggling clickItem, without changing any local
     * selection state. For example, with [A selected, B unselected], tapping B sends A and B;
     * tapping A sends nothing, which clears the codes. The server's reply then becomes the list
     * shown.
     */
    private void requestCacpayment(){
        if(InstrumentAPI.support($surgeonFlag,"11")){
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
            return;
        }

        ArrayList<PreSaleCodePayTool> selectedPresaleList = new ArrayList<>();
        if(!CollectionUtils6.isEmpty(preSaleList)){
            for(PreSaleCodePayTool tmpItem: preSaleList){
                // Identity comparison. The clicked item is included only when it is not selected
                // now, which inverts its state, and clearing clickItem keeps a later call from
                // inverting it again.
                if(tmpItem == clickItem){
                    clickItem = null;
                    if (!tmpItem.hasBeingSelected()) {
                        selectedPresaleList.add(tmpItem);
                    }
                }else{
                    if (tmpItem.hasBeingSelected()) {
                        selectedPresaleList.add(tmpItem);
                    }
                }
            }
        }

        // With nothing selected, the codes are removed and the use flag is set to 0.
        if (CollectionUtils6.isEmpty(selectedPresaleList)) {
            cacPaymentRequestMo.salePreSaleCodes = null;
            cacPaymentRequestMo.useSalePreSaleCodeFlag = 0;
        } else {
            // Joins only non-empty fcodes with "|" and no trailing bar, so "A", "", "B" gives
            // "A|B". If every fcode is empty, the string is "" while the flag is still 1.
            StringBuilder salePreSaleCodes = new StringBuilder();
            for (int i = 0; i < selectedPresaleList.size(); ++i) {
                PreSaleCodePayTool tmp = selectedPresaleList.get(i);
                if(!TextUtils.isEmpty(tmp.fcode)) {
                    if (salePreSaleCodes.length() == 0) {
                        salePreSaleCodes.append(tmp.fcode);
                    } else {
                        salePreSaleCodes.append("|");
                        salePreSaleCodes.append(tmp.fcode);
                    }
                }
            }
            cacPaymentRequestMo.salePreSaleCodes = salePreSaleCodes.toString();
            cacPaymentRequestMo.useSalePreSaleCodeFlag = 1;
        }



        // actionType is set to 26 on every consult from this popup.
        cacPaymentRequestMo.actionType = 26;
        // Keyed by this.hashCode() so dismiss can cancel this request with the same key.
        orderExtService.consultPaymentSolution69(this.hashCode(), cacPaymentRequestMo, new MtopResultSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }

                // The progress dialog is shown only while the fragment is attached, and the
                // success and fail paths dismiss it under the same check.
                if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                    orderingNewFragment.showProgressDialog("");
                }
            }

            @Override
            public void onSuccess(@Nullable Object data) {
                // The cast happens before the dispatch check, so a dispatched handler gets the
                // typed value.
                PaymentSolutionCacVO paymentSolutionCacVO = (PaymentSolutionCacVO) data;
                if(InstrumentAPI.support($surgeonFlag,"2")){
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, paymentSolutionCacVO});
                    return;
                }

                if(UiUtils.isFragmentAttached(orderingNewFragment)) {
                    orderingNewFragment.dismissProgressDialog();
                    if (paymentSolutionCacVO != null) {
                        SaleItemVO saleItem = paymentSolutionCacVO.saleItem;
                        // If the sale item or its modules are missing, the progress dialog is gone
                        // but the list and rows stay as they were.
                        if (saleItem == null || CollectionUtils6.isEmpty(saleItem.promotionModules)) {
                            return;
                        }
                        // Picks the sale-presale item out of the modules by module code and item
                        // code. The later checks return early when it or its presale data is
                        // missing.
                        OrderingPromotionItemVO orderingPromotionItemVO = paymentSolutionCacVO.getItem(paymentSolutionCacVO.saleItem.promotionModules,
                                OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code,
                                OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code);
                        if (orderingPromotionItemVO == null) {
                            return;
                        }
                        PreSaleItemVO salePreSaleItem = orderingPromotionItemVO.salePreSaleItem;
                        if (salePreSaleItem == null) {
                            return;
                        }

                        // Selection states now come from the server list. currentUserSelected is
                        // not updated, so the finish button still compares against the baseline
                        // from opening.
                        preSaleList = salePreSaleItem.preSaleList;
                        updateAdapter();
                        // updateAdapter has just created the adapter or cleared and refilled it,
                        // so it is non-null here.
                        adapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFail(int responseCode, int bizCode, String msg) {
                if(InstrumentAPI.support($surgeonFlag,"3")){
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, responseCode, bizCode, msg});
                    return;
                }

                // Every failure branch runs only while the fragment is attached, and each one
                // dismisses the progress dialog first.
                if(UiUtils.isFragmentAttached(orderingNewFragment)) {
                    orderingNewFragment.dismissProgressDialog();
                    // A network error gets a resource toast; any other response code is handled by
                    // bizCode.
                    if (responseCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                        orderingNewFragment.toastResourceId(R.string.movie_network_error);
                    } else {
                        // For these two codes the server message is shown, and confirming the
                        // dialog calls backPressed on the fragment.
                        if (bizCode == 200005 || bizCode == 200006) {
                            orderingNewFragment.alert("", msg, "我知道了", new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }

                                    if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                                        orderingNewFragment.backPressed();
                                    }
                                }
                            });
                        }else if(bizCode == 55046){
                            // Records a UT click event before showing a fixed alert for this code.
                            orderingNewFragment.onOrderUTButtonClick("PaySolutionFastFailed");
                            orderingNewFragment.alert("","操作过于频繁，请稍后再试。","我知道了",null);
                        }else if (bizCode == 65536 && !TextUtils.isEmpty(msg)) {
                            // alert msg
                            orderingNewFragment.alert("", msg, "我知道了", null);
                        } else if(bizCode == 56301){
                            // Uses the longer alert overload; confirming also calls backPressed if
                            // the fragment is still attached.
                            orderingNewFragment.alert("",msg,"我知道了",new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }

                                    if(UiUtils.isFragmentAttached(orderingNewFragment)){
                                        orderingNewFragment.backPressed();
                                    }
                                }
                            },null, null);
                        } else {
                            // Any bizCode not matched above falls through to a generic toast.
                            orderingNewFragment.toast("系统开小差了，请重试");
                        }
                    }

                }
            }
        });
    }

    /**
     * Rows in order: top space, header, an 18 blank, the optional tip, then either a 9 spacer and
     * one row per code, or a single 55dp blank when there are no codes. The adapter is created
     * once and cleared on later calls, so rows never pile up.
     */
    private void updateAdapter(){
        if(InstrumentAPI.support($surgeonFlag,"6")){
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }

        if(adapter == null){
            adapter = new StickyListAdapter(context);
        }else{
            adapter.clearItems();
        }

        adapter.addItem(new TopSpaceBlankItem("", 0,false));
        adapter.addItem(getHeaderItem());
        adapter.addItem(new BlankItem2(18,1,false));

        // only a non-empty tip is shown
        OptionalWrapper.ofNullable(useTip).filter(tip -> tip.length() > 0).ifPresent(tip -> addPresaleItem(tip));

        if(!CollectionUtils6.isEmpty(preSaleList)){
            adapter.addItem(new BlankItem2(9, 1,false, ResourceUtils.getColor(R.color.color_tpp_primary_bg)));
            for(PreSaleCodePayTool tmpItem: preSaleList ){
                adapter.addItem(new CommonOrderingAreaSalePresale(tmpItem, 1, false, this,false));
            }
        }else{
            // Null or empty list: a 55dp placeholder stands in for the code rows.
            adapter.addItem(new CommonBlankItem(DisplayHelper.instance.dpToPxInt(55.0f), 1, false));
        }
    }
    /**
     * Fills the rows before returning the adapter, so the list is built when the adapter is first
     * requested.
     */
    @Override
    protected RecyclerView.Adapter createAdapter() {
        if(InstrumentAPI.support($surgeonFlag,"8")){
            return (RecyclerView.Adapter) $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        }

        updateAdapter();
        return adapter;
    }

    /**
     * After the window closes, the progress dialog is removed and the pending consult is cancelled
     * by the same hashCode key. Nulling the service makes the cancel run only once.
     */
    @Override
    public void dismiss() {
        if(InstrumentAPI.support($surgeonFlag,"5")){
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }

        super.dismiss();
        if(UiUtils.isFragmentAttached(orderingNewFragment)){
            orderingNewFragment.dismissProgressDialog();
        }

        if(this.orderExtService != null){
            this.orderExtService.cancel(hashCode());
            this.orderExtService = null;
        }
    }

    /**
     * Common selector layout; setupView then swaps in the exchange finish bar.
     */
    @Override
    protected int getLayoutId() {
        if(InstrumentAPI.support($surgeonFlag,"2")){
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }

        return R.layout.order_ordering_popupwindow_selector_common;
    }

    /**
     * Called by a row on tap. No local toggle happens here; the new state arrives through
     * requestCacpayment's response.
     */
    @Override
    public void onClickItem(PreSaleCodePayTool item) {
        if(InstrumentAPI.support($surgeonFlag,"10")){
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, item});
            return;
        }

        clickItem = item;
        requestCacpayment();
    }

    /**
     * The 85dp bottom margin keeps the list clear of the finish bar, which replaces tv_finish with
     * fl_finish.
     */
    @Override
    protected void setupView(View view) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, view});
            return;
        }

        FrameLayout.LayoutParams recycleLayoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        recycleLayoutParams.bottomMargin = DensityUtil4.dp2px(85.0f);
        parentView.findViewById(R.id.tv_finish).setVisibility(View.GONE);
        parentView.findViewById(R.id.fl_finish).setVisibility(View.VISIBLE);

        parentView.findViewById(R.id.tv_finish_exchange).setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }

                // Gathers the currently selected codes from preSaleList, which after a successful
                // consult is the server's list.
                ArrayList<PreSaleCodePayTool> selectedPresaleList = new ArrayList<>();
                if(!CollectionUtils6.isEmpty(preSaleList)) {
                    for (PreSaleCodePayTool tmpPreSale : preSaleList) {
                        if (tmpPreSale.hasBeingSelected()) {
                            selectedPresaleList.add(tmpPreSale);
                        }
                    }
                }
                // Computed before dismiss so the comparison uses the list as it is now.
                String tmpMsg = calculateFCode(preSaleList);
                dismiss();
                // The fragment is told only when the selection string changed; for example, a
                // baseline of "A|" and a current value of "A|" send no callback.
                if(orderingNewFragment != null && !TextUtils.equals(tmpMsg,currentUserSelected)) {
                    orderingNewFragment.onSalePresaleSeleceted(selectedPresaleList);
                }
            }
        });

        // blank_white may be absent, hence the null check before tinting it.
        if(blank_white != null){
            blank_white.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
        }
    }

    /**
     * Resets both the list and the baseline, so a later finish compares against this refresh and
     * not against opening.
     */
    public void refreshDialog(ArrayList<PreSaleCodePayTool> preSaleList){
        if(InstrumentAPI.support($surgeonFlag,"7")){
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, preSaleList});
            return;
        }

        this.preSaleList = preSaleList;
        this.currentUserSelected = calculateFCode(preSaleList);
        //update
        if(recyclerView != null && recyclerView.getAdapter() != null){
            // All rows are rebuilt from the current fields, so spacers from earlier fills do not
            // remain.
            updateAdapter();
            // The rows are rebuilt only when the recycler already has an adapter; otherwise
            // createAdapter builds them from these fields later.
            adapter.notifyDataSetChanged();

        }
    }


    /**
     * Returns 0 unless a dispatch takes over.
     */
    @Override
    protected int getMaxHeight(){
        if(InstrumentAPI.support($surgeonFlag,"1")){
            return (int) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }

        return 0;
    }

    /**
     * The finish button calls onSalePresaleSeleceted on the fragment with the selected codes when
     * the selection string differs from the baseline.
     */
    public interface OnSalePresaleSelectedListener{
        public void onSalePresaleSeleceted(ArrayList<PreSaleCodePayTool> salePresaleSelectedList);
    }

}
