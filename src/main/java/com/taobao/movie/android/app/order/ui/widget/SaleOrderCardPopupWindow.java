/*
 * A bottom popup that lists a member card row and one row per union card for a sales order, and
 * lets the user switch union cards on or off. Each switch flips a flag in the shared request
 * model, requests the order payment again and, on success, rebuilds the card rows from the
 * response. The latest response is kept until the finish button hands it to the fragment. Requests
 * are tagged with this popup's hashCode, so dismissing it cancels any that are still pending.
 * updateItem needs the adapter that createAdapter builds.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.order.ui.fragment.SalesOrderFragment;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.order.model.CardItemVO;
import com.taobao.movie.android.integration.order.model.CinemaSaleOrderRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.order.ui.item.OrderingOpenMCardItem;
import unnamed.UiUtils;
import unnamed.CollectionUtils6;
import unnamed.ResourceUtils;
import unnamed.UtTracker2;
import unnamed.ToastHelper2;
import unnamed.UnionCardHolder;

public class SaleOrderCardPopupWindow extends OrderingBasePopupWindow implements OrderCardPopupWindow.CardItemClick {
    private MCardItemVO cardItem;
    private CardItemVO cardItemVO;
    private CinemaSalesOrderVO cinemaSalesOrderVO;
    private CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo;
    private StickyListAdapter adapter;
    private SalesOrderFragment salesOrderFragment;
    private OrderExtService orderExtService;
    private OrderEvent event;
    private String title;
    /**
     * Handles taps on union card rows; only the general union card callback sends a request, and
     * the sale variant does nothing.
     */
    private OrderingUnioncardPopupWindow.UnioncardSelected activitySelected =
            new OrderingUnioncardPopupWindow.UnioncardSelected() {
                @Override
                public void onUnioncardSeleceted(final UnionCardItemVO model) {
                    // Once the fragment is detached, its progress dialog and string resources
                    // cannot be used, so the tap is ignored.
                    if (!salesOrderFragment.isAdded()) {
                        return;
                    }

                    // Logs the state the card is switching to: a useFlag of 0 is sent as 1, and 1
                    // as 0.
                    UtTracker2.trackControlOnPage("Page_MVSalePay",
                            "UnionCardSwitchClick",
                            "type", String.valueOf(model.type),
                            "useFlag", String.valueOf(1 - model.useFlag),
                            "discount_type", "sale");
                    // The same request model passed to the constructor, so the new flag and action
                    // type stay on it for every later request.
                    CinemaSaleOrderRequestMo requestMo = cinemaSaleOrderRequestMo;
                    // The fragment works out the combined union card flag from the current sale
                    // union card list and the tapped card.
                    requestMo.uCardSaleUseFlag = salesOrderFragment.getNewUcardUseFlag(requestMo.saleUnionCardItems, model);
                    requestMo.actionType = 18;
                    request();
                }

                @Override
                public void onSaleUnionCardSeleceted(UnionCardItemVO model) {

                }
            };


    /**
     * Passed to the member card row; choosing a use flag from that row has no effect here.
     */
    private MCardSwitchPopupWindow.MCardUseSelected mCardUseSelected = useFlag -> {
    };

    public SaleOrderCardPopupWindow(String title, CardItemVO cardItemVO, MCardItemVO cardItem, Activity activity, PopupWindow.OnDismissListener listener,
                                    OrderEvent event, @NonNull CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo, @NonNull SalesOrderFragment salesOrderFragment) {
        super(activity, listener);
        this.cardItemVO = cardItemVO;
        needDivider = false;
        this.event = event;
        this.salesOrderFragment = salesOrderFragment;
        this.cinemaSaleOrderRequestMo = cinemaSaleOrderRequestMo;
        this.orderExtService = new OrderExtServiceImpl();
        this.cardItem = cardItem;
        this.title = title;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new StickyListAdapter(context);
        adapter.addItem(new OrderingBasePopupWindow.TopSpaceBlankItem("", 0, false));
        adapter.addItem(new OrderingBasePopupWindow.HeaderItem2(new String[]{title}, 1, true, true, null){
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        });
        // The member card row is shown only when the card does not ask for its down block;
        // createAdapter and updateItem apply the same rule.
        if (cardItem != null && !cardItem.isShowDownBlock()) {
            adapter.addItem(new OrderingOpenMCardItem(cardItem, 1, false, this, mCardUseSelected, event, false));
        }

        if (cardItemVO != null && !CollectionUtils6.isEmpty(cardItemVO.unionCardItemList)) {
            for (UnionCardItemVO unionCardItemVO : cardItemVO.unionCardItemList) {
                adapter.addItem(new UnionCardHolder(unionCardItemVO, 1, false, this, activitySelected));
            }
        }
        return adapter;
    }

    /**
     * Tears down the loading UI and any pending request as well as the window itself.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (UiUtils.isFragmentAttached(salesOrderFragment)) {
            salesOrderFragment.dismissProgressDialog();
        }
        if (orderExtService != null) {
            // Uses the same hashCode id that request() tags its calls with, so only this popup's
            // requests are cancelled. Clearing the field makes request() build a new service if it
            // is called again.
            orderExtService.cancel(hashCode());
            orderExtService = null;
        }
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
    public void onUpdate() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void setupView(View contentView) {
        contentView.findViewById(R.id.tv_finish).setVisibility(View.GONE);
        contentView.findViewById(R.id.fl_finish).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.blank_white).setBackgroundColor(ResourceUtils.getColor(com.taobao.movie.android.trade.R.color.color_tpp_primary_bg));
        // The exchange button is the only way the new order data reaches the fragment; closing the
        // popup in any other way drops it.
        contentView.findViewById(R.id.tv_finish_exchange).setOnClickListener(v -> finishExchange(v));
    }

    private void finishExchange(View v) {
        // cinemaSalesOrderVO is set only by a request's onSuccess, so if no card was switched, or
        // the last response was null, the popup just closes.
        if (cinemaSalesOrderVO != null && salesOrderFragment != null && UiUtils.isFragmentAttached(salesOrderFragment)) {
            salesOrderFragment.updateCardItemData(cinemaSalesOrderVO);
        }
        dismiss();
    }

    private void request() {
        if (orderExtService == null) {
            orderExtService = new OrderExtServiceImpl();
        }
        // The request model carries the flag and action type set by the union card callback, and
        // the hashCode tag lets dismiss() cancel this call.
        orderExtService.getCinemaSalesOrderPayment(SaleOrderCardPopupWindow.this.hashCode(), cinemaSaleOrderRequestMo,
                new MtopResultListener() {

                    @Override
                    public void onPreExecute() {
                        if (UiUtils.isFragmentAttached(salesOrderFragment)) {
                            salesOrderFragment.showProgressDialog("");
                        }
                    }

                    @Override
                    public void onSuccess(@Nullable Object data) {
                        // data may be null; the cast passes null through, and the null check
                        // further down handles it.
                        CinemaSalesOrderVO cinemaOrderVO = (CinemaSalesOrderVO) data;

                        if (UiUtils.isFragmentAttached(salesOrderFragment)) {
                            salesOrderFragment.dismissProgressDialog();

                            // Assigned before the null check, so a null response also clears any
                            // earlier result that finishExchange would otherwise send.
                            cinemaSalesOrderVO = cinemaOrderVO;

                            if (cinemaOrderVO != null) {
                                // Copies the response back into the shared request model with
                                // updateParms, so the next switch builds on the server's latest
                                // state.
                                cinemaSaleOrderRequestMo.updateParms(cinemaOrderVO);
                                // Looks up the cinema card promotion item by its module code and
                                // item code; without it the rows keep their old content.
                                OrderingPromotionItemVO orderingPromotionItemVO = cinemaOrderVO.getItem(cinemaOrderVO.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_CINEMA_CARD.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_CINEMA_CARD.code);

                                if (orderingPromotionItemVO != null) {
                                    // Rebuilds the rows from the response's union card data and
                                    // the promotion item's member card.
                                    updateItem(cinemaOrderVO.cardItem, orderingPromotionItemVO.mCardItem);
                                }
                            }

                        }

                    }


                    @Override
                    public void onFail(int from, int bizCode, String bizMsg) {

                        // Skipped after the fragment detaches, because both the dialog and
                        // getString need an attached fragment.
                        if (UiUtils.isFragmentAttached(salesOrderFragment)) {
                            salesOrderFragment.dismissProgressDialog();
                            // Network errors and the listed codes each get a fixed message; only
                            // 65536 and 200004 show the server's own bizMsg, and any other code
                            // falls back to the system failure text.
                            if (bizCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                                ToastHelper2.showToast(0, salesOrderFragment.getString(R.string.movie_network_error), false);
                            } else if (bizCode == 40000 || bizCode == 40001) {
                                ToastHelper2.showToast(0, salesOrderFragment.getString(R.string.error_system_failure), false);
                            } else if (bizCode == 70003) {
                                ToastHelper2.showToast(0, salesOrderFragment.getString(R.string.error_message_70003), false);
                            } else if (bizCode == 65536 || bizCode == 200004) {
                                ToastHelper2.showToast(0, bizMsg, false);
                            } else {
                                ToastHelper2.showToast(0, salesOrderFragment.getString(R.string.error_system_failure), false);
                            }

                        }

                    }

                    @Override
                    public void hitCache(boolean hasCache, @Nullable Object cacheData) {

                    }
                });
    }

    /**
     * Needs the adapter from createAdapter, so the popup's list must have been built first. Rows
     * are removed by class, so the top space and header stay in place and the card rows are added
     * again after them, using the same rules as createAdapter.
     */
    public void updateItem(CardItemVO cardItemVO, MCardItemVO cardItem) {
        this.cardItemVO = cardItemVO;
        this.cardItem = cardItem;

        adapter.removeItem(OrderingOpenMCardItem.class);
        adapter.removeItem(UnionCardHolder.class);
        if (cardItem != null && !cardItem.isShowDownBlock()) {
            adapter.addItem(new OrderingOpenMCardItem(cardItem, 1, false, this, mCardUseSelected, event, false));
        }
        if (cardItemVO != null && !CollectionUtils6.isEmpty(cardItemVO.unionCardItemList)) {
            for (UnionCardItemVO unionCardItemVO : cardItemVO.unionCardItemList) {
                adapter.addItem(new UnionCardHolder(unionCardItemVO, 1, false, this, activitySelected));
            }
        }
        // Removing and re-adding rows is followed by a full refresh, so the list redraws with the
        // new card states.
        adapter.notifyDataSetChanged();
    }

}
