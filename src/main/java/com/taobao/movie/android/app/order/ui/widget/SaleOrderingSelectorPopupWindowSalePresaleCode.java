/*
 * Shows a popup listing presale codes for the snack order page, where tapping a code toggles it
 * and at once asks the server to recompute the order with the new code set. The constructor stores
 * the codes and snapshots the starting selection. refreshAdapter builds the rows from preSaleList,
 * and each successful server reply replaces preSaleList and rebuilds the rows. The exchange button
 * closes the window and passes the selected codes to the fragment only when the selection differs
 * from that snapshot. Most methods first check the $surgeonFlag hook; when InstrumentAPI.support
 * accepts the id, the call goes to surgeon$dispatch and the method's own body is skipped.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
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
import com.taobao.movie.android.app.order.ui.fragment.SalesOrderFragment;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.order.model.CinemaSaleOrderRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.DisplayHelper;
import unnamed.OptionalWrapper;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import unnamed.ResourceUtils;
import unnamed.ToastHelper;
import unnamed.UiUtils;

/**
 * 卖品下单页 预售码选择器
 */
public class SaleOrderingSelectorPopupWindowSalePresaleCode extends OrderingBasePopupWindow implements CommonOrderingAreaSalePresale.OnPresaleWindowListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Codes shown as rows. After each successful recompute they are replaced by the server's list,
     * so a row's selected state comes from the response and not from a local toggle.
     */
    private ArrayList<PreSaleCodePayTool> preSaleList;
    private StickyListAdapter adapter;
    private HeaderItem2 headerItem;
    private SalesOrderFragment salesOrderFragment;
    private OrderExtService orderExtService;
    /**
     * The caller's request object, held by reference. requestCacpayment writes the code string,
     * the use flag and the action type into it before each call, so the caller sees these changes.
     */
    private CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo;
    /**
     * Code tapped last. requestCacpayment matches it by identity in preSaleList and clears it once
     * found.
     */
    private PreSaleCodePayTool clickItem;

    /**
     * Selection at open or at the last refreshDialog, as the string from computeFCode. The
     * exchange button compares against it to decide whether the fragment is told.
     */
    private String currentUserSelected;
    private String useTip;

    public SaleOrderingSelectorPopupWindowSalePresaleCode(final Activity activity, final PopupWindow.OnDismissListener dismissListener, final ArrayList<PreSaleCodePayTool> codes,
                                                          @NonNull CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo, @NonNull SalesOrderFragment fragment,String useTip) {
        super(activity, dismissListener);
        this.preSaleList = codes;
        this.salesOrderFragment = fragment;
        this.currentUserSelected = computeFCode(codes);
        this.needDivider = false;
        // Requests from this service are keyed by this window's hashCode, so dismiss can cancel
        // them by the same key.
        this.orderExtService = new OrderExtServiceImpl();
        this.cinemaSaleOrderRequestMo = cinemaSaleOrderRequestMo;
        this.useTip=useTip;
    }
    /**
     * Puts "|" after the fcode of every selected code, so selecting a and c from [a, b, c] gives
     * "a|c|". No selection or an empty list gives an empty string. Results are only compared with
     * other results of this method, and their order follows the list.
     */
    private String computeFCode(ArrayList<PreSaleCodePayTool> preSaleCodePayTools){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this, preSaleCodePayTools});
        }
        StringBuilder currentUserSelectedTmp = new StringBuilder();
        if (!CollectionUtils.isEmpty(preSaleCodePayTools)) {
            for (PreSaleCodePayTool tool : preSaleCodePayTools) {
                if (tool.hasBeingSelected()) {
                    currentUserSelectedTmp.append(tool.fcode).append("|");
                }
            }
        }
        return currentUserSelectedTmp.toString();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (RecyclerView.Adapter) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // Builds the rows into the adapter field and creates the adapter on first use.
        refreshAdapter();
        return adapter;
    }

    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Hides any progress dialog still shown for a pending recompute, then cancels requests
        // under this window's hashCode and drops the service.
        super.dismiss();
        if (UiUtils.isFragmentAttached(salesOrderFragment)) {
            salesOrderFragment.dismissProgressDialog();
        }
        if (null != orderExtService) {
            orderExtService.cancel(hashCode());
            orderExtService = null;
        }
    }

    private HeaderItem2 getHeaderItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (HeaderItem2) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Created once and reused, so every rebuild adds the same header object.
        if (headerItem == null) {
            headerItem = new HeaderItem2(new String[]{context.getString(R.string.ordering_selector_header_title_presalecode_new)}, 1, true, null, false, false, true) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    super.onClick(v);
                }
            };
        }
        return headerItem;
    }

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    private static boolean isNonEmpty(String str) {
        return str.length() > 0;
    }


    private void addTitleItem(String title) {
        adapter.addItem(new BestPriceItem(title, 1, false, false));
    }

    @Override
    public void onClickItem(PreSaleCodePayTool item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, item});
            return;
        }
        clickItem = item;
        requestCacpayment();
    }

    private void requestCacpayment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // Collects the selection as it would be after toggling the tapped code. With A selected
        // and B not, tapping B gives [A, B] and tapping A gives []. Other selected codes keep
        // their place in list order.
        ArrayList<PreSaleCodePayTool> temp = new ArrayList<>();
        if (!CollectionUtils.isEmpty(preSaleList)) {
            for (PreSaleCodePayTool tool : preSaleList) {
                if (tool == clickItem) {
                    clickItem = null;
                    if (tool.hasBeingSelected()) {
                        // 当前点击项已选中：不加入列表，即取消选中
                    } else {
                        temp.add(tool);
                    }
                } else if (tool.hasBeingSelected()) {
                    temp.add(tool);
                }
            }
        }

        // An empty selection clears the codes and sets the use flag to 0. Otherwise codes with a
        // non-empty fcode are joined by "|" with no trailing one, so [A, B] gives "a|b", and the
        // flag is 1. If every fcode is empty the string is empty but the flag is still 1.
        if (CollectionUtils.isEmpty(temp)) {
            cinemaSaleOrderRequestMo.salePreSaleCodes = null;
            cinemaSaleOrderRequestMo.useSalePreSaleCodeFlag =  0;
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < temp.size(); i++) {
                if (!TextUtils.isEmpty(temp.get(i).fcode)) {
                    if (builder.length() == 0) {
                        builder.append(temp.get(i).fcode);
                    }
                    else {
                        builder.append("|").append(temp.get(i).fcode);
                    }
                }
            }
            cinemaSaleOrderRequestMo.salePreSaleCodes = builder.toString();
            cinemaSaleOrderRequestMo.useSalePreSaleCodeFlag =1;
        }

        cinemaSaleOrderRequestMo.actionType = 26; // 切换预售码
        // Keyed by this window's hashCode, the same key dismiss cancels.
        orderExtService.getCinemaSalesOrderPayment(SaleOrderingSelectorPopupWindowSalePresaleCode.this.hashCode(), cinemaSaleOrderRequestMo, new MtopResultListener<CinemaSalesOrderVO>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Each callback checks that the fragment is still attached, because it may be gone
                // by the time the reply arrives.
                if (UiUtils.isFragmentAttached(salesOrderFragment)) {
                    salesOrderFragment.showProgressDialog("");
                }
            }

            @Override
            public void onSuccess(@Nullable CinemaSalesOrderVO cinemaOrderVO) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, cinemaOrderVO});
                    return;
                }
                // The reply is used only when it holds a sale presale item in the matching module,
                // and the rows are then rebuilt from its list. currentUserSelected is left as it
                // was, so the exchange button still compares against the starting selection.
                if (UiUtils.isFragmentAttached(salesOrderFragment)) {
                    salesOrderFragment.dismissProgressDialog();
                    if (null != cinemaOrderVO) {
                        OrderingPromotionItemVO itemVO = cinemaOrderVO.getItem(cinemaOrderVO.promotionModules,
                                OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code,
                                OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code);
                        if (null != itemVO && null != itemVO.preSaleItem) {
                            preSaleList = itemVO.preSaleItem.preSaleList;
                            refreshAdapter();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorType, int errorCode, String errorMsg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, errorType, errorCode, errorMsg});
                    return;
                }
                if (!UiUtils.isFragmentAttached(salesOrderFragment)) {
                    return;
                }
                salesOrderFragment.dismissProgressDialog();
                // Network errors and a few fixed codes get resource messages, 65536 and 200004
                // show the server's own message, and any other code falls back to the system
                // failure text.
                if (errorCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                    ToastHelper.showToast(0, salesOrderFragment.getString(R.string.movie_network_error), false);
                } else if (errorCode == 40000 || errorCode == 40001) {
                    ToastHelper.showToast(0, salesOrderFragment.getString(R.string.error_system_failure), false);
                } else if (errorCode == 70003) {
                    ToastHelper.showToast(0, salesOrderFragment.getString(R.string.error_message_70003), false);
                } else if (errorCode == 65536 || errorCode == 200004) {
                    ToastHelper.showToast(0, errorMsg, false);
                } else {
                    ToastHelper.showToast(0, salesOrderFragment.getString(R.string.error_system_failure), false);
                }
            }

            @Override
            public void hitCache(boolean cacheIsDisplayed, @Nullable CinemaSalesOrderVO cinemaOrderVO) {
                // Cached replies are not displayed; apart from the hook, this method does nothing.
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, cacheIsDisplayed, cinemaOrderVO});
                }
            }
        });
    }

    private void refreshAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Reuses the existing adapter so the RecyclerView keeps the same instance. clearItems
        // drops all rows before they are added again.
        if (adapter == null) {
            adapter = new StickyListAdapter(context);
        } else {
            adapter.clearItems();
        }
        // Row order is top space, header, an 18 blank, then an optional tip title. After that come
        // a colored 9 blank and one CommonOrderingAreaSalePresale per code, with this window as
        // listener. When there are no codes, a 55dp blank takes their place.
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        adapter.addItem(getHeaderItem());
        adapter.addItem(new BlankItem2(18, 1, false));

        // A title row is added only when useTip passes isNonEmpty, so a zero-length tip adds
        // nothing.
        OptionalWrapper.of(useTip).filter(SaleOrderingSelectorPopupWindowSalePresaleCode::isNonEmpty).subscribe(this::addTitleItem);
        if (!CollectionUtils.isEmpty(preSaleList)) {
            adapter.addItem(new BlankItem2(9, 1, false, ResourceUtils.getColor(R.color.color_tpp_primary_bg)));
            for (PreSaleCodePayTool preSaleCodePayTool : preSaleList) {
                adapter.addItem(new CommonOrderingAreaSalePresale(preSaleCodePayTool, 1, false, this, false));
            }
        } else {
            adapter.addItem(new CommonBlankItem(DisplayHelper.INSTANCE.dpToPxInt(55.0F), 1, false));
        }
    }

    /**
     * Replaces the codes and the selection snapshot from outside. Rows are rebuilt only when the
     * RecyclerView already has an adapter; before that, createAdapter builds them from the new
     * fields.
     */
    public void refreshDialog(final ArrayList<PreSaleCodePayTool> codes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, codes});
            return;
        }
        this.preSaleList = codes;
        this.currentUserSelected = computeFCode(codes);
        if (recyclerView != null
                && recyclerView.getAdapter() != null) {
            // All rows are rebuilt from the current fields, so spacers from earlier fills do not
            // remain.
            refreshAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setupView(View parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, parent});
            return;
        }
        ((FrameLayout.LayoutParams)recyclerView.getLayoutParams()).bottomMargin= DensityUtil.dpToPx(85.0F);
        parentView.findViewById(R.id.tv_finish).setVisibility(View.GONE);
        parentView.findViewById(R.id.fl_finish).setVisibility(View.VISIBLE);
        parentView.findViewById(R.id.tv_finish_exchange).setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Gathers the codes selected now. If the taps left only B selected, temp is [B]
                // and selectedNow is "b|". The fragment gets temp only if that string differs from
                // currentUserSelected.
                ArrayList<PreSaleCodePayTool> temp = new ArrayList<>();
                if (!CollectionUtils.isEmpty(preSaleList)) {
                    for (PreSaleCodePayTool tool : preSaleList) {
                        if (tool.hasBeingSelected()) {
                            temp.add(tool);
                        }
                    }
                }
                String selectedNow = computeFCode(preSaleList);
                // dismiss runs before the fragment call, so pending requests are cancelled and the
                // progress dialog is hidden first.
                dismiss();
                if (salesOrderFragment != null && !TextUtils.equals(selectedNow, currentUserSelected)) {
                    salesOrderFragment.onSalePresaleSeleceted(temp);
                }
            }
        });
        // When present, this view is given the page background color.
        if (blank_white != null) {
            blank_white.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
        }
    }

    @Override
    protected int getMaxHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return 0;
    }
}
