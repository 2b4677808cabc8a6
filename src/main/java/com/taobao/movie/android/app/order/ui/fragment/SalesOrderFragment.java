/*
 * Runs the confirm-order screen for snack goods. It builds a recycler list and a bottom price
 * panel from each CinemaSalesOrderVO that SalesOrderPresenter passes to renderData. It turns user
 * choices into edits of the presenter's shared CinemaSaleOrderRequestMo, each with its own
 * actionType (6 goods count, 10 coupons, 11 activity, 13 charge card, 18 union cards, 26 presale
 * codes, 31 pay option), then calls refreshSalesOrder, which leads to another render. Row items
 * report taps through onEvent, and popups answer through the selection interfaces implemented
 * here; one popup at a time is tracked in popupWindow and cleared on dismiss. Most methods first
 * ask InstrumentAPI.support with their own string key and, when it returns true, forward the call
 * to surgeon$dispatch instead of running the local body.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.APPClient;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.common.widget.MockParmsErrorDialog;
import com.taobao.movie.android.app.order.ui.event.SalesListFinishEvent;
import com.taobao.movie.android.app.order.ui.event.SalesListRefreshEvent;
import com.taobao.movie.android.app.order.ui.item.OrderBlockBottomRoundItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderPayOptionItem;
import com.taobao.movie.android.app.order.ui.item.OrderSaleCardItem;
import com.taobao.movie.android.app.order.ui.item.SalesOrderHeaderItem;
import com.taobao.movie.android.app.order.ui.item.SalesOrderTitleHeaderItem;
import com.taobao.movie.android.app.order.ui.widget.CommonUserTipDialog;
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingNewBottomView;
import com.taobao.movie.android.app.order.ui.widget.OrderingReducePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowCoupon69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.OrderingUnioncardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderCardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.SalesOrderingDetailPopupWindow;
import com.taobao.movie.android.app.presenter.order.SalesOrderPresenter;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.vinterface.order.ISalesOrderView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.integration.order.model.CinemaSaleOrderRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.integration.order.model.CommonNoticeMo;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.NoticeItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.PayToolVO;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.integration.order.model.UserPhoneVO;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.trade.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEntry;
import unnamed.BundleUtils;
import unnamed.CollectionUtil;
import com.taobao.movie.android.app.order.ui.item.OrderingDummyItem;
import unnamed.LogUtil;
import com.taobao.movie.android.app.trade.MoviePageRouter;
import unnamed.OptionalWrapper;
import com.taobao.movie.android.app.order.ui.item.SalesOrderEmptyButtomItem95;
import com.taobao.movie.android.app.order.ui.item.OrderingDivideItem;
import unnamed.OrderingEmptyButtonItem;
import com.taobao.movie.android.app.order.ui.item.OrderingLogoItem;
import unnamed.OrderingNoticeItem;
import unnamed.OrderingPhoneItem;
import unnamed.OrderingSalePresaleItem;
import com.taobao.movie.android.app.order.ui.item.SaleCouponItem;
import com.taobao.movie.android.app.order.ui.item.OrderingSaleSelectedItem;
import com.taobao.movie.android.app.order.ui.item.SalePriceItem;
import com.taobao.movie.android.app.order.ui.item.OrderingSaleReduceCouponItem;
import com.taobao.movie.android.app.order.ui.item.SalesOrderRefundItem;
import unnamed.StateInfo;
import unnamed.ToastUtil;
import unnamed.UiUtils;

/**
 * 卖品确认订单
 */
public class SalesOrderFragment extends LceeFragment<SalesOrderPresenter>
        implements PopupWindow.OnDismissListener, OrderEvent,
        OrderingReducePopupWindow.ActivitySelected,
        OrderingSelectorPopupWindowCoupon69.CouponSelected, OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener,
        OrderingUnioncardPopupWindow.UnioncardSelected, ISalesOrderView {
    /**
     * Shared switch read by most methods. Each method passes it to InstrumentAPI.support with its
     * own string key. When support returns true, the receiver and arguments go to surgeon$dispatch
     * and the local body is skipped; otherwise the local body runs.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Single popup slot. Each open-a-window method runs only while this is null, so a second tap
     * cannot stack a second window. onDismiss and the detail window's own dismiss listener set it
     * back to null.
     */
    protected OrderingBasePopupWindow popupWindow;
    /**
     * Kept across renders so one instance is reused. It is null whenever the last render carried
     * no pay tools.
     */
    private OrderPayOptionItem payOptionItem;

    protected MTitleBar titleBar;
    protected MToolBar mToolBar;
    protected RecyclerView recyclerView;
    protected CustomRecyclerAdapter recyclerAdapter;

    /**
     * Row items in this group are built on the first render and refreshed with setData afterwards,
     * so the same instances are added again after each clearItems. Their "Show" tracking events
     * fire only when the instance is first created.
     */
    protected OrderSaleCardItem orderSaleCardItem;
    protected OrderingSaleReduceCouponItem orderingSaleReduceCouponItem;
    protected OrderingLogoItem orderingLogoItem;
    protected SaleCouponItem saleCouponItem;
    protected OrderingPhoneItem orderingPhoneItem;
    /**
     * Bottom bar found in the fragment's own layout. It holds the price, the reduce text, the
     * charge-card switch and the pay button, and it is filled by renderBottomPanel outside the
     * recycler list.
     */
    protected OrderingNewBottomView salesBottomPanel;

    protected SalePriceItem salePriceItem;

    protected OrderingSalePresaleItem salePresaleItem;

    /**
     * Last result passed to renderData. onSaleGoodsChanged reads its sale limits, so a render must
     * have happened before any goods count event arrives.
     */
    private CinemaSalesOrderVO mCinemaSalesOrderVO;

    /**
     * A null toolbar is ignored. The title bar is looked up and set up only while titleBar is
     * still null, so repeat calls only set the action bar again and keep the first title settings.
     */
    public void initToolbar(MToolBar toolbar) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "3")) {
            if (toolbar == null) {
                return;
            }
            toolbar.setType(1);
            this.getBaseActivity().setSupportActionBar(toolbar);
            if (titleBar == null) {
                titleBar = toolbar.findViewById(R.id.titlebar);
                titleBar.setTitle("确认订单");
                titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
                titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
                titleBar.setLeftButtonListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon incrementalChange = $surgeonFlag;
                        if (!InstrumentAPI.support(incrementalChange, "1")) {
                            // The back arrow goes through the host activity's back handling rather
                            // than finishing the fragment directly.
                            SalesOrderFragment.this.getActivity().onBackPressed();
                            return;
                        }
                        incrementalChange.surgeon$dispatch("1", new Object[]{this, view});
                    }
                });
                titleBar.setLineVisable(true);
            }
        } else {
            incrementalChange.surgeon$dispatch("3", new Object[]{this, toolbar});
        }
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        // initParam must run first so the presenter holds the page arguments before any load. The
        // toolbar comes from the activity's layout, not from rootView, because it lives outside
        // the fragment view.
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "1")) {
            this.presenter.initParam(getArguments());
            recyclerView = rootView.findViewById(R.id.recycler_view);
            salesBottomPanel = rootView.findViewById(R.id.bottom_panel);
            mToolBar = getActivity().findViewById(R.id.toolbar);
            initToolbar(mToolBar);
            recyclerAdapter = new CustomRecyclerAdapter(getActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(recyclerAdapter);
            // The pay button ends in callConfirm, and the charge-card switch ends in
            // handleChangeCardSwitch with the new switch state.
            salesBottomPanel.addConfirmOrderClick(this::onConfirmClick);
            salesBottomPanel.addChargeCardButtonClick(this::onChargeCardSwitch);
            return;
        }
        incrementalChange.surgeon$dispatch("1", new Object[]{this, rootView, savedInstanceState});
    }

    @Override
    public int getLayoutId() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "4")) {
            return R.layout.fragment_sales_order;
        }
        return ((Integer) incrementalChange.surgeon$dispatch("4", new Object[]{this})).intValue();
    }

    /**
     * Hands a non-null result to presenter.updateSalesOrder. A null result or a missing presenter
     * is dropped without effect.
     */
    public void updateCardItemData(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "78")) {
            if (result != null && this.presenter != null) {
                this.presenter.updateSalesOrder(result);
                return;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("78", new Object[]{this, result});
    }

    private void renderCardItem(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "15")) {
            return;
        }
        incrementalChange.surgeon$dispatch("15", new Object[]{this, result});
    }

    /**
     * Adds the cached coupon row for this voucher. A null voucher adds nothing, so no coupon row
     * appears.
     */
    private void renderCouponItem(CouponItemVO couponItemVO) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "16")) {
            if (couponItemVO == null) {
                return;
            }
            this.recyclerAdapter.addItem(getSaleCouponItem(couponItemVO));
            return;
        }
        incrementalChange.surgeon$dispatch("16", new Object[]{this, couponItemVO});
    }

    /**
     * Creates the card row on the first call and logs "UnionCardShow" once. Later calls only swap
     * in the new module data and return the same instance.
     */
    private OrderSaleCardItem getOrderSaleCardItem(OrderingPromotionModuleVO moduleVO) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "18")) {
            if (this.orderSaleCardItem == null) {
                this.orderSaleCardItem = new OrderSaleCardItem(moduleVO, this, true);
                onUTButtonClick("UnionCardShow");
            } else {
                this.orderSaleCardItem.setData(moduleVO);
            }
            return this.orderSaleCardItem;
        }
        return (OrderSaleCardItem) incrementalChange.surgeon$dispatch("18", new Object[]{this, moduleVO});
    }

    /**
     * Looks up the MODULE_SALE_CINEMA_CARD module in the result's promotionModules. When the
     * server sends no such module, no card row is added for this render.
     */
    private void renderUnionAndCardsItem(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "17")) {
            if (result == null) {
                return;
            }
            OrderingPromotionModuleVO booleanModuleVO = result.getModule(result.promotionModules,
                    OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_CINEMA_CARD.code);
            if (booleanModuleVO == null) {
                return;
            }
            this.recyclerAdapter.addItem(getOrderSaleCardItem(booleanModuleVO));
            return;
        }
        incrementalChange.surgeon$dispatch("17", new Object[]{this, result});
    }

    /**
     * Same create-once pattern as the card row. The tracking event "SaleCashcouponBarShow" is sent
     * only when the row is first built.
     */
    private SaleCouponItem getSaleCouponItem(CouponItemVO couponItemVO) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "19")) {
            if (this.saleCouponItem == null) {
                this.saleCouponItem = new SaleCouponItem(couponItemVO, this, true);
                onUTButtonClick("SaleCashcouponBarShow");
            } else {
                this.saleCouponItem.setData(couponItemVO);
            }
            return this.saleCouponItem;
        }
        return (SaleCouponItem) incrementalChange.surgeon$dispatch("19", new Object[]{this, couponItemVO});
    }

    /**
     * Creates or updates the reduce-coupon row. It logs the same "SaleCashcouponBarShow" name as
     * getSaleCouponItem, so the two rows report under one event.
     */
    private OrderingSaleReduceCouponItem getSaleReduceCouponItem(OrderingPromotionModuleVO moduleVO) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "20")) {
            if (this.orderingSaleReduceCouponItem == null) {
                this.orderingSaleReduceCouponItem = new OrderingSaleReduceCouponItem(moduleVO, this, true);
                onUTButtonClick("SaleCashcouponBarShow");
            } else {
                this.orderingSaleReduceCouponItem.setData(moduleVO);
            }
            return this.orderingSaleReduceCouponItem;
        }
        return (OrderingSaleReduceCouponItem) incrementalChange.surgeon$dispatch("20", new Object[]{this, moduleVO});
    }

    /**
     * Reuses one price row across renders. No tracking event is sent for it.
     */
    private SalePriceItem getSalePriceItem(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "22")) {
            if (this.salePriceItem == null) {
                this.salePriceItem = new SalePriceItem(result, this);
            } else {
                this.salePriceItem.setData(result);
            }
            return this.salePriceItem;
        }
        return (SalePriceItem) incrementalChange.surgeon$dispatch("22", new Object[]{this, result});
    }

    /**
     * Adds a divider, the price row and a spacer, in that order. A null result adds none of the
     * three.
     */
    private void renderSalePriceItem(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "21")) {
            if (result == null) {
                return;
            }
            this.recyclerAdapter.addItem(new OrderingDivideItem("divide"));
            this.recyclerAdapter.addItem(getSalePriceItem(result));
            this.recyclerAdapter.addItem(new OrderingDummyItem("dump"));
            return;
        }
        incrementalChange.surgeon$dispatch("21", new Object[]{this, result});
    }

    /**
     * Creates the presale row once, passing 0 and null for its extra constructor arguments. Later
     * renders only replace its module data.
     */
    private OrderingSalePresaleItem getSalePresaleItem(OrderingPromotionModuleVO moduleVO) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "23")) {
            if (this.salePresaleItem == null) {
                this.salePresaleItem = new OrderingSalePresaleItem(moduleVO, 0, this, true, null);
            } else {
                this.salePresaleItem.setData(moduleVO);
            }
            return this.salePresaleItem;
        }
        return (OrderingSalePresaleItem) incrementalChange.surgeon$dispatch("23", new Object[]{this, moduleVO});
    }

    /**
     * Adds the presale row only when a MODULE_SALE_PRESALE module is present in the result.
     */
    private void renderSalePresaleItem(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "11")) {
            if (result == null) {
                return;
            }
            OrderingPromotionModuleVO booleanModuleVO = result.getModule(result.promotionModules,
                    OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code);
            if (booleanModuleVO == null) {
                return;
            }
            this.recyclerAdapter.addItem(getSalePresaleItem(booleanModuleVO));
            return;
        }
        incrementalChange.surgeon$dispatch("11", new Object[]{this, result});
    }

    /**
     * Adds the reduce-coupon row only when a MODULE_SALE_COUPON module is present. Taps on that
     * row come back as event 41.
     */
    private void renderReduceCouponItem(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "12")) {
            if (result == null) {
                return;
            }
            OrderingPromotionModuleVO booleanModuleVO = result.getModule(result.promotionModules,
                    OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_COUPON.code);
            if (booleanModuleVO == null) {
                return;
            }
            OrderingSaleReduceCouponItem item = getSaleReduceCouponItem(booleanModuleVO);
            this.recyclerAdapter.addItem(item);
            return;
        }
        incrementalChange.surgeon$dispatch("12", new Object[]{this, result});
    }

    @Override
    public void renderData(CinemaSalesOrderVO result) {
        // A null result returns before anything changes, so the screen keeps the previous list.
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "6")) {
            if (result == null) {
                return;
            }
            // Stored before the list is rebuilt so that goods-count checks read the same data that
            // is shown.
            this.mCinemaSalesOrderVO = result;
            // The list is cleared and refilled on every render. Cached rows are added back exactly
            // once per pass, and the order of the calls below is the on-screen order from top to
            // bottom.
            this.recyclerAdapter.clearItems();
            renderTitleHeader(result);
            renderSalesList(result.saleList);
            renderRefund(result);
            renderHeader(result);
            renderSalePresaleItem(result);
            renderUnionAndCardsItem(result);
            renderReduceCouponItem(result);
            renderBlockBottom(result);
            renderUserPhone(result);
            renderPayOption(result);
            renderNotice(result);
            renderLogo("logo");
            // The trailing spacer depends on whether a charge card is offered, presumably to leave
            // room for the taller bottom bar.
            if (result.chargeCardItem != null) {
                this.recyclerAdapter.addItem(new SalesOrderEmptyButtomItem95("empty"));
            } else {
                this.recyclerAdapter.addItem(new OrderingEmptyButtonItem("empty"));
            }
            // Notifies the adapter once after all rows are added. The bottom panel is then filled
            // separately because it is not part of the list.
            this.recyclerAdapter.notifyDataSetChanged();
            renderBottomPanel(result);
            return;
        }
        incrementalChange.surgeon$dispatch("6", new Object[]{this, result});
    }

    private void renderPayOption(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "24")) {
            if (result == null) {
                return;
            }
            if (!CollectionUtil.isEmpty(result.payToolVOList)) {
                // The pay option item is created once, followed by a spacer. Later renders with
                // tools update its data and add it again to the cleared adapter. An empty tool list
                // removes it from the adapter and forgets it.
                if (this.payOptionItem == null) {
                    this.payOptionItem = getPayOptionItem(result.payToolVOList);
                } else {
                    this.payOptionItem.setData(result.payToolVOList);
                }
                this.recyclerAdapter.addItem(this.payOptionItem);
                this.recyclerAdapter.addItem(new OrderingDummyItem("dump"));
            } else if (this.payOptionItem != null) {
                this.recyclerAdapter.removeItem(this.payOptionItem);
                this.payOptionItem = null;
            }
        } else {
            incrementalChange.surgeon$dispatch("24", new Object[]{this, result});
        }
    }

    /**
     * Builds a new pay option row and routes its option taps to selectPayOption, so a choice
     * becomes an actionType 31 refresh.
     */
    private OrderPayOptionItem getPayOptionItem(List<PayToolVO> list) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "25")) {
            OrderPayOptionItem item = new OrderPayOptionItem(list);
            item.setPayOptionClickListener(this::selectPayOption);
            return item;
        }
        return (OrderPayOptionItem) incrementalChange.surgeon$dispatch("25", new Object[]{this, list});
    }

    private void renderHeader(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "9")) {
            // There is no null check here; renderData has already returned on a null result before
            // calling this.
            this.recyclerAdapter.addItem(new SalesOrderHeaderItem(result, null));
            return;
        }
        incrementalChange.surgeon$dispatch("9", new Object[]{this, result});
    }

    private void renderTitleHeader(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "8")) {
            // Always the first row, because renderData calls this right after clearing the
            // adapter.
            this.recyclerAdapter.addItem(new SalesOrderTitleHeaderItem(result, null));
            return;
        }
        incrementalChange.surgeon$dispatch("8", new Object[]{this, result});
    }

    /**
     * 卖品列表的渲染
     *
     * @param salesList
     */
    private void renderSalesList(ArrayList<Sale69Mo> salesList) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "28")) {
            // A null or empty goods list adds no rows, and the rows that follow move up.
            if (CollectionUtil.isEmpty(salesList)) {
                return;
            }
            // Dividers go only between goods. With 3 goods the rows are goods, divider, goods,
            // divider, goods.
            for (int i = 0; i < salesList.size(); i++) {
                Sale69Mo item = salesList.get(i);
                // Each goods row is given this fragment as its listener, so quantity changes come
                // back through onEvent as type 1 with the Sale69Mo.
                OrderingSaleSelectedItem goodsItem = new OrderingSaleSelectedItem(item, this, true);
                recyclerAdapter.addItem(goodsItem);
                if (i < salesList.size() - 1) {
                    this.recyclerAdapter.addItem(new OrderingDivideItem("divide"));
                }
            }
            return;
        }
        incrementalChange.surgeon$dispatch("28", new Object[]{this, salesList});
    }

    private void renderRefund(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "27")) {
            if (result == null) {
                return;
            }
            // The refund row and its spacer follow directly after the goods rows.
            this.recyclerAdapter.addItem(new SalesOrderRefundItem(result));
            this.recyclerAdapter.addItem(new OrderingDummyItem("dump"));
            return;
        }
        incrementalChange.surgeon$dispatch("27", new Object[]{this, result});
    }

    private void renderBlockBottom(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "10")) {
            // Adds the rounded block closing row and a spacer, with no null check on the result.
            this.recyclerAdapter.addItem(new OrderBlockBottomRoundItem(result, null));
            this.recyclerAdapter.addItem(new OrderingDummyItem("dump"));
            return;
        }
        incrementalChange.surgeon$dispatch("10", new Object[]{this, result});
    }

    private void renderBottomPanel(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "7")) {
            // The panel is filled only when confirmAmount is present. Otherwise it keeps what the
            // previous render put there. The pay button text is fixed.
            if (result != null && result.confirmAmount != null) {
                salesBottomPanel.renderPriceBlock(result.confirmAmount, null);
                salesBottomPanel.renderTotalReduceDes(result.totalReduceText);
                salesBottomPanel.renderChargeCard(result.chargeCardItem);
                salesBottomPanel.renderRightBtn("立即付款", "");
                // The listener captures this render's result, so the detail popup shows the
                // figures from the most recent render that reached here.
                salesBottomPanel.addShowDetailClick(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon incrementalChange = $surgeonFlag;
                        if (!InstrumentAPI.support(incrementalChange, "1")) {
                            SalesOrderFragment.this.showSalesDetail(result);
                            return;
                        }
                        incrementalChange.surgeon$dispatch("1", new Object[]{this, view});
                    }
                });
                return;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("7", new Object[]{this, result});
    }

    private void onSalePresaleClick() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "31")) {
            // Opens the presale-code picker only when no other popup is open. The picker gets the
            // presenter's presale tools, the shared request and the use tip. Its selection returns
            // through onSalePresaleSeleceted.
            if (popupWindow == null && presenter != null) {
                onUTButtonClick("GoodsExchangeClick");
                ArrayList<PreSaleCodePayTool> payTools = presenter.getPreSaleList();
                popupWindow = new SaleOrderingSelectorPopupWindowSalePresaleCode(getBaseActivity(), this, payTools,
                        presenter.getSaleOrderRequest(), this, presenter.getPreSaleUseTip());
                popupWindow.show();
            }
            return;
        }
        incrementalChange.surgeon$dispatch("31", new Object[]{this});
    }

    private void showSalesDetail(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "32")) {
            // Works as a toggle. A tap while any popup is open only dismisses that popup; the next
            // tap opens the detail.
            if (popupWindow != null) {
                popupWindow.dismiss();
                return;
            }
            onUTButtonClick("GoodsDetailClick");
            popupWindow = new SalesOrderingDetailPopupWindow(getBaseActivity(), result, salesBottomPanel,
                    result.chargeCardItem != null,
                    new PopupWindow.OnDismissListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onDismiss() {
                            ISurgeon incrementalChange = $surgeonFlag;
                            if (!InstrumentAPI.support(incrementalChange, "1")) {
                                // Resets the panel and frees the popup slot only while the
                                // fragment is attached and the panel exists. After detachment the
                                // slot is left as it is.
                                if (UiUtils.isFragmentAttached(SalesOrderFragment.this)
                                        && SalesOrderFragment.this.salesBottomPanel != null) {
                                    salesBottomPanel.changePriceArrow(false);
                                    salesBottomPanel.setClickable(true);
                                    popupWindow = null;
                                    return;
                                }
                                return;
                            }
                            incrementalChange.surgeon$dispatch("1", new Object[]{this});
                        }
                    });
            popupWindow.show();
            // While the detail is open, the panel ignores clicks and its arrow points the other
            // way. The dismiss listener above reverses both.
            salesBottomPanel.setClickable(false);
            salesBottomPanel.changePriceArrow(true);
            return;
        }
        incrementalChange.surgeon$dispatch("32", new Object[]{this, result});
    }

    @Override
    public void onEvent(int type, Object data) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "29")) {
            // Dispatches row events by number: 18 phone change, 27 reduce window, 26 reduce
            // switch, 28 coupon picker, 34 union card window, 35 union card rules, 1 goods count,
            // 39 presale picker, 40 card window, 41 reduce coupon row. Any other type is ignored.
            if (type == 18) {
                onChangePhoneClick();
                return;
            } else if (type == 27) {
                showReduceWindow();
                return;
            } else if (type == 26) {
                onReduceItemSwitchClick(data);
                return;
            } else if (type == 28) {
                onCouponClick();
                return;
            } else if (type == 34) {
                showSaleUnionCardWindow((UnionCardItemVO) data);
                return;
            } else if (type == 35) {
                onSaleShowUnionCardTips(data);
                return;
            } else if (type == 1) {
                // A type 1 event whose data is not a Sale69Mo is dropped.
                if (data instanceof Sale69Mo) {
                    Sale69Mo mo = (Sale69Mo) data;
                    onSaleGoodsChanged(mo);
                    return;
                }
                return;
            } else if (type == 39) {
                onSalePresaleClick();
                return;
            } else if (type == 40) {
                showSaleCardItemWindow(data);
                return;
            } else if (type == 41) {
                // Runs only when the payload is a ReduceCouponItemVO; other payloads pass through
                // without effect.
                OptionalWrapper.of(data).filter(SalesOrderFragment::isReduceCouponItem)
                        .subscribe(value -> onReduceCouponItemSelected(data, value));
            }
            return;
        }
        incrementalChange.surgeon$dispatch("29", new Object[]{this, type, data});
    }

    private void showSaleCardItemWindow(Object data) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "65")) {
            // Needs a free popup slot, a presenter and an OrderingPromotionItemVO payload. The
            // window title comes from the item, and the card data comes from the presenter.
            if (popupWindow == null && presenter != null && data instanceof OrderingPromotionItemVO) {
                onUTButtonClick("GoodsCardClick");
                OrderingPromotionItemVO itemVO = (OrderingPromotionItemVO) data;
                popupWindow = new SaleOrderCardPopupWindow(itemVO.itemTitle, null,
                        presenter.getMCardItem(), getBaseActivity(), this, this, presenter.getSaleOrderRequest(), this);
                popupWindow.show();
            }
            return;
        }
        incrementalChange.surgeon$dispatch("65", new Object[]{this, data});
    }

    private void showSaleUnionCardWindow(UnionCardItemVO unionCardItemVO) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "34")) {
            // The "GoodsCardClick" event is logged even when the card item is null and no window
            // opens.
            if (popupWindow == null && presenter != null) {
                onUTButtonClick("GoodsCardClick");
                if (unionCardItemVO != null) {
                    popupWindow = new OrderingUnioncardPopupWindow(getBaseActivity(), this, unionCardItemVO, this, true);
                    popupWindow.show();
                }
            }
            return;
        }
        incrementalChange.surgeon$dispatch("34", new Object[]{this, unionCardItemVO});
    }

    private void showReduceWindow() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "61")) {
            // Window data comes from presenter.getSaleReduceItem, not from the event payload. No
            // window opens when the presenter has no reduce item.
            if (popupWindow == null && presenter != null) {
                ReduceItemVO itemVO = presenter.getSaleReduceItem();
                if (itemVO != null) {
                    popupWindow = new OrderingReducePopupWindow(getBaseActivity(), this, itemVO, this, true, true);
                    popupWindow.show();
                }
            }
            return;
        }
        incrementalChange.surgeon$dispatch("61", new Object[]{this});
    }

    private void renderNotice(CinemaSalesOrderVO result) {
        boolean isEmpty;

        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "13")) {
            if (result != null) {
                // Despite its name, isEmpty is true when notice text is present, and only then is
                // a notice row added.
                isEmpty = !TextUtils.isEmpty(result.notice);
            } else {
                isEmpty = false;
            }
            if (isEmpty) {
                // Wraps the plain notice string in a NoticeItemVO with a fixed title, so the
                // shared notice row can show it.
                NoticeItemVO noticeItemVO = new NoticeItemVO();
                noticeItemVO.title = "购买须知";
                noticeItemVO.normalNotice = new CommonNoticeMo();
                noticeItemVO.normalNotice.notice = result.notice;
                this.recyclerAdapter.addItem(new OrderingNoticeItem(noticeItemVO, true));
                this.recyclerAdapter.addItem(new OrderingDummyItem("dump"));
                return;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("13", new Object[]{this, result});
    }

    private void renderLogo(String url) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "14")) {
            // The logo row appears only when the running app's client name equals the TPP client
            // name. The caller passes the literal "logo" as the url.
            if (APPClient.TPP.getClientName().equals(AppEntry.getDispatcher().getAppClientName())) {
                if (this.orderingLogoItem == null) {
                    this.orderingLogoItem = new OrderingLogoItem(url);
                } else {
                    this.orderingLogoItem.setData(url);
                }
                this.recyclerAdapter.addItem(this.orderingLogoItem);
                return;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("14", new Object[]{this, url});
    }

    private void renderUserPhone(CinemaSalesOrderVO result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "26")) {
            if (result == null) {
                return;
            }
            // The phone value comes from the presenter, not from the result. Only the
            // modify-permission flag is taken from the result.
            UserPhoneVO phoneVO = new UserPhoneVO();
            phoneVO.phone = presenter.getMobile();
            phoneVO.title = "手机号用于接收小食交易信息";
            phoneVO.canModifyPhoneFlag = result.canModifyPhoneFlag;
            if (this.orderingPhoneItem == null) {
                this.orderingPhoneItem = new OrderingPhoneItem(phoneVO, this, true);
            } else {
                this.orderingPhoneItem.setData(phoneVO);
            }
            recyclerAdapter.addItem(this.orderingPhoneItem);
            recyclerAdapter.addItem(new OrderingDummyItem("dump"));
            return;
        }
        incrementalChange.surgeon$dispatch("26", new Object[]{this, result});
    }

    public void onChangePhoneClick() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "35")) {
            // Uses request code 5, which onActivityResult matches to read the edited phone back.
            if (presenter != null && isAdded()) {
                callChangePhone(5);
                return;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("35", new Object[]{this});
    }

    public void onBackPressed() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "58")) {
            // Only records the back click with the cinema id; navigation itself is left to the
            // activity. It reads presenter without a null check.
            onUTButtonClick("BackClick", "cinemaId", presenter.getCinemaId());
            return;
        }
        incrementalChange.surgeon$dispatch("58", new Object[]{this});
    }

    private void callConfirm() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "2")) {
            // The order is submitted before the pay click is tracked. The outcome arrives later
            // through handleOrderResult or handleOrderResultCancel.
            presenter.confirmOrder();
            onUTButtonClick("PayClick", "cinemaId", presenter.getCinemaId());
            return;
        }
        incrementalChange.surgeon$dispatch("2", new Object[]{this});
    }

    private void finishThisAndSalesList() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "52")) {
            // Finishes this page with a delay and posts SalesListFinishEvent, so any subscribed
            // goods list screen can close too.
            this.getBaseActivity().finishDelay();
            EventBus.getDefault().post(new SalesListFinishEvent());
            return;
        }
        incrementalChange.surgeon$dispatch("52", new Object[]{this});
    }

    private void gotoOrderResult(SaleGoodsDetailMo goodsDetailMo) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "57")) {
            // Opens the pay result page first, then closes this page and the goods list.
            MoviePageRouter.gotoGoodsPayResult(getContext(), goodsDetailMo);
            finishThisAndSalesList();
            return;
        }
        incrementalChange.surgeon$dispatch("57", new Object[]{this, goodsDetailMo});
    }

    @Override
    public void hideProgressDialog() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "38")) {
            // Behaves the same as dismissProgressDialog: it is skipped when the fragment is not
            // attached.
            if (isAdded()) {
                getBaseActivity().dismissProgressDialog();
                return;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("38", new Object[]{this});
    }

    @Override
    public void showProgressDialog(String message) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "37")) {
            // Ignored when detached, because getBaseActivity is only used while the fragment is
            // added.
            if (isAdded()) {
                getBaseActivity().showProgressDialog(message);
                return;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("37", new Object[]{this, message});
    }

    @Override
    public void dismissProgressDialog() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "72")) {
            if (isAdded()) {
                getBaseActivity().dismissProgressDialog();
                return;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("72", new Object[]{this});
    }

    @Override
    public void alert(String title, String message, String positiveText, DialogInterface.OnClickListener positiveOnClickListener) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "39")) {
            // Both alert overloads are dropped while the fragment is detached.
            if (isAdded()) {
                getBaseActivity().alert(title, message, positiveText, positiveOnClickListener);
                return;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("39", new Object[]{this, title, message, positiveText, positiveOnClickListener});
    }

    @Override
    public void alert(String title, String message, String positiveText, DialogInterface.OnClickListener positiveOnClickListener,
                      String negativeText, DialogInterface.OnClickListener negativeOnClickListener) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "40")) {
            if (isAdded()) {
                getBaseActivity().alert(title, message, positiveText, positiveOnClickListener, negativeText, negativeOnClickListener);
            }
        } else {
            incrementalChange.surgeon$dispatch("40",
                    new Object[]{this, title, message, positiveText, positiveOnClickListener, negativeText, negativeOnClickListener});
        }
    }

    @Override
    public void showToast(final String msg) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "56")) {
            // Empty or null messages produce no toast.
            if (isAdded() && !TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(0, msg, false);
            }
        } else {
            incrementalChange.surgeon$dispatch("56", new Object[]{this, msg});
        }
    }

    @Override
    public void showDialogs(List<TipMessage> tipMessages) {
        TipMessage tip;
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "76")) {
            // Only the first tip is looked at. It is shown as an alert only when its messageCode
            // is "ALERT"; any other code shows nothing.
            tip = tipMessages.get(0);
            if (tip.messageCode.equals("ALERT")) {
                if (isAdded()) {
                    getBaseActivity().alertTips(null, tip.message, tip.confirmText, null);
                }
            } else {
                return;
            }
        } else {
            incrementalChange.surgeon$dispatch("76", new Object[]{this, tipMessages});
        }
    }

    /**
     * Type test used as the filter before onReduceCouponItemSelected runs.
     */
    private static boolean isReduceCouponItem(Object object) {
        return object instanceof ReduceCouponItemVO;
    }

    private void onReduceCouponItemSelected(Object o, Object value) {
        // The cast relies on the isReduceCouponItem filter having already checked the payload
        // type.
        onSaleReduceCouponItemClick((ReduceCouponItemVO) o);
    }

    private void onSaleReduceCouponItemClick(ReduceCouponItemVO o) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "60")) {
            // Opens the coupon-reduce window only when the popup slot is free. The window works on
            // the shared request from the presenter.
            if (popupWindow == null && presenter != null) {
                onUTButtonClick("SaleCashcouponBarClick");
                popupWindow = new SaleOrderingCouponReducePopupWindow955(getActivity(),
                        this, o, this, presenter.getSaleOrderRequest(),
                        this);
                popupWindow.show();
            }
            return;
        }
        incrementalChange.surgeon$dispatch("60", new Object[]{this, o});
    }

    @Override
    public void callChangePhone(int requestCode) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "36")) {
            // Opens the phone editor with the presenter's current number. The result comes back
            // through onActivityResult with this request code.
            if (isAdded() && this.presenter != null) {
                SeatUiUtil.openEditUserPhone(getBaseActivity(), presenter.getMobile(), "SalesOrderFragment", requestCode);
                return;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("36", new Object[]{this, requestCode});
    }

    private void onConfirmClick(View view) {
        // Method-reference adapter for the bottom panel's pay button.
        callConfirm();
    }

    private void onChargeCardSwitch(boolean changeTo) {
        // Method-reference adapter for the bottom panel's charge-card switch.
        handleChangeCardSwitch(changeTo);
    }

    private void onCouponClick() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "67")) {
            // Opens the coupon picker with the presenter's coupon tools, its use limit, its
            // activity-used state and its popup tips. The choice returns through onCouponSelected.
            if (popupWindow == null && presenter != null) {
                onUTButtonClick("SaleCashcouponBarClick");
                ArrayList<CouponPayTool> payTools = presenter.getCouponPayTools();
                popupWindow = new OrderingSelectorPopupWindowCoupon69(getBaseActivity(),
                        this, payTools, presenter.getCouponUseLimit(), this, true, true,
                        presenter.isSaleActivityUsed(), presenter.getCouponPopUpTips());
                popupWindow.show();
            }
            return;
        }
        incrementalChange.surgeon$dispatch("67", new Object[]{this});
    }

    private void onSaleGoodsChanged(Sale69Mo mo) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "30")) {
            if (mo == null) {
                return;
            }
            // A count of 0 is rejected with a toast and no request is sent, so at least one unit
            // stays in the order.
            if (mo.count == 0) {
                ToastUtil.showResToast(R.string.sale_order_min_limit_prompt);
                return;
            } else if (mo.count > mCinemaSalesOrderVO.maxSaleLimit) {
                if (!TextUtils.isEmpty(mCinemaSalesOrderVO.maxSaleLimitDesc)) {
                    alert("", mCinemaSalesOrderVO.maxSaleLimitDesc, "我知道了", null);
                } else {
                    alert("", "最多可选" + mCinemaSalesOrderVO.maxSaleLimit + "份小食", "我知道了", null);
                }
                return;
            }
            CinemaSaleOrderRequestMo orderRequestMo = presenter.getSaleOrderRequest();
            // saleInfos holds only the changed goods as "id:count", for example id 12 and count 3
            // give "12:3", with actionType 6.
            orderRequestMo.saleInfos = "" + mo.id + ":" + mo.count;
            orderRequestMo.actionType = 6;
            presenter.refreshSalesOrder(orderRequestMo);
            onUTButtonClick("AddGoodsClick");
        } else {
            incrementalChange.surgeon$dispatch("30", new Object[]{this, mo});
        }
    }

    private void onReduceItemSwitchClick(Object data) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "62")) {
            if (!isAdded()) {
                return;
            }
            if (data != null && data instanceof ReduceItemVO) {
                ReduceItemVO itemVO = (ReduceItemVO) data;
                // A flag of 0 asks to turn the activity on (1). A null flag or any other value
                // asks to turn it off (0). Both go through onActivitySeleceted.
                if (itemVO.useActivityFlag != null && itemVO.useActivityFlag == 0) {
                    //change to on
                    onActivitySeleceted(1, true);
                } else {
                    //change to off
                    onActivitySeleceted(0, true);
                }
            }
            return;
        }
        incrementalChange.surgeon$dispatch("62", new Object[]{this, data});
    }

    private void onSaleShowUnionCardTips(Object data) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "33")) {
            if (!isAdded()) {
                return;
            }
            // Ignores payloads that are not UnionCardItemVO.
            if (data == null || !(data instanceof UnionCardItemVO)) {
                return;
            }
            UnionCardItemVO cardItemVO = (UnionCardItemVO) data;
            // Opens the rules dialog whether or not another popup is recorded, and overwrites the
            // slot with this dialog.
            popupWindow = new CommonUserTipDialog(getBaseActivity(), this,
                    "" + cardItemVO.name + "使用规则",
                    cardItemVO.useTip, 0);
            ((CommonUserTipDialog) popupWindow).setType(cardItemVO.type + "", "sale");
            popupWindow.show();
            // The tracking event carries the card type and marks the discount type as "sale".
            onUTButtonClick("UnionCardInstructionClick", "type", String.valueOf(cardItemVO.type), "discount_type", "sale");
            return;
        }
        incrementalChange.surgeon$dispatch("33", new Object[]{this, data});
    }

    private void onSaleUnionCardSwitchClick(UnionCardItemVO unionCardItemVO) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "64")) {
            if (!isAdded()) {
                return;
            }
            CinemaSaleOrderRequestMo orderRequestMo = presenter.getSaleOrderRequest();
            // Recomputes the use flags of all union cards held in the presenter's order state,
            // with only the tapped card flipped. The result goes out with actionType 18.
            orderRequestMo.uCardSaleUseFlag = getNewUcardUseFlag(presenter.orderState
                    .cinemaSalesOrderVO.saleUnionCardItems, unionCardItemVO);
            orderRequestMo.actionType = 18;
            presenter.refreshSalesOrder(orderRequestMo);
            // The tracked useFlag is the new state: a card at 1 is logged as "0".
            onUTButtonClick("UnionCardSwitchClick", "type", String.valueOf(unionCardItemVO.type),
                    "useFlag", String.valueOf(1 - unionCardItemVO.useFlag), "discount_type", "sale");
            return;
        }
        incrementalChange.surgeon$dispatch("64", new Object[]{this, unionCardItemVO});
    }

    /**
     * Builds "type:flag" pairs joined by "|", with only tempItem's type flipped. For example,
     * items of type 1 flag 1 and type 2 flag 0 with tempItem type 2 flag 0 give "1:1|2:1".
     */
    public String getNewUcardUseFlag(List<UnionCardItemVO> items, UnionCardItemVO tempItem) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "63")) {
            if (CollectionUtil.isEmpty(items)) {
                // With no known cards the result is just the flipped tempItem, for example type 3
                // flag 1 gives "3:0".
                return "" + tempItem.type + ":" + ((tempItem.useFlag == 0) ? 1 : 0);
            }

            boolean find = false;
            for (UnionCardItemVO item : items) {
                if (item.type == tempItem.type) {
                    find = true;
                    break;
                }
            }
            // An unknown card type is appended to the passed list itself, so the caller's list
            // holds it afterwards.
            if (!find) {
                items.add(tempItem);
            }

            StringBuilder ret = new StringBuilder();
            for (int index = 0; index < items.size(); index++) {
                UnionCardItemVO itemVO = items.get(index);
                ret.append(itemVO.type);
                ret.append(":");
                ret.append(itemVO.type == tempItem.type ? (tempItem.useFlag == 0 ? 1 : 0) : itemVO.useFlag);
                if (index != items.size() - 1) {
                    ret.append("|");
                }
            }
            return ret.toString();
        }
        return (String) incrementalChange.surgeon$dispatch("63", new Object[]{this, items, tempItem});
    }

    @Override
    public void notifyData() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "48")) {
            // Repaints the list only while the adapter exists and the fragment is attached.
            if (recyclerAdapter != null && isAdded()) {
                recyclerAdapter.notifyDataSetChanged();
            }
        } else {
            incrementalChange.surgeon$dispatch("48", new Object[]{this});
        }
    }

    @Override
    public void onDismiss() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "59")) {
            // Popups opened with this fragment as their dismiss listener free the single slot
            // here, so the next window can open.
            if (popupWindow != null) {
                popupWindow = null;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("59", new Object[]{this});
    }

    private StateInfo processReturnCode(int retCode, String message) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "45")) {
            StateInfo info;
            // Maps return codes to error screens. 40000 and 40001 share the generic text. 62101
            // and 62102 show the server message with a button that refreshes the list and closes
            // the page, and 62102 adds an empty image.
            switch (retCode) {
                case 40000:
                case 40001:
                    info = new StateInfo("ExceptionState");
                    info.message = getBaseActivity().getString(R.string.error_system_failure);
                    info.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                    return info;
                case 62101:
                    info = new StateInfo("ExceptionState");
                    info.message = message;
                    info.showRetry = true;
                    info.buttonText = "我知道了";
                    info.buttonListener = new View.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(View v) {
                            ISurgeon incrementalChange = $surgeonFlag;
                            if (!InstrumentAPI.support(incrementalChange, "1")) {
                                closeAndRefreshList();
                                return;
                            }
                            incrementalChange.surgeon$dispatch("1", new Object[]{this, v});
                        }
                    };
                    return info;
                case 62102:
                    info = new StateInfo("ExceptionState");
                    info.message = message;
                    info.buttonText = "我知道了";
                    info.showRetry = true;
                    info.imageRes = R.drawable.sale_order_empty;
                    info.buttonListener = new View.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(View v) {
                            ISurgeon incrementalChange = $surgeonFlag;
                            if (!InstrumentAPI.support(incrementalChange, "1")) {
                                closeAndRefreshList();
                                return;
                            }
                            incrementalChange.surgeon$dispatch("1", new Object[]{this, v});
                        }
                    };
                    return info;
                case 65536:
                    // A null or empty message becomes "" before it is shown.
                    if (TextUtils.isEmpty(message)) {
                        message = "";
                    }
                    info = new StateInfo("ExceptionState");
                    info.message = message;
                    info.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                    return info;
                case 70003:
                    info = new StateInfo("ExceptionState");
                    info.message = getBaseActivity().getString(R.string.error_message_70003);
                    info.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                    return info;
                case 200004:
                    if (TextUtils.isEmpty(message)) {
                        message = "";
                    }
                    info = new StateInfo("ExceptionState");
                    info.message = message;
                    info.showRetry = true;
                    info.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                    return info;
            }
            // Any code not listed above gets the same generic failure text and retry button as
            // 40000.
            info = new StateInfo("ExceptionState");
            info.message = getBaseActivity().getString(R.string.error_system_failure);
            info.buttonText = getBaseActivity().getString(R.string.error_network_btn);
            return info;
        }
        return (StateInfo) incrementalChange.surgeon$dispatch("45", new Object[]{this, retCode, message});
    }

    @Override
    public void showError(boolean isFirstLoading, int bizResponseType, int returnCode, String msg) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "44")) {
            if (!isAdded()) {
                return;
            }
            // Without a state helper there is nowhere to show an error, so the call is dropped.
            if (getStateHelper() == null) {
                return;
            }
            // Code 44444 shows the mock-parameter dialog only in debuggable builds. In other
            // builds it falls through to the normal handling below.
            if (returnCode == 44444 && AppEntry.getDispatcher().debugable()) {
                new MockParmsErrorDialog(getActivity(), msg).show();
                return;
            }
            // Network failures use the network message. Any other failure is mapped by
            // processReturnCode.
            if (bizResponseType == BizResponseType.NET_WORK_ERROR.getCode()) {
                StateInfo info = new StateInfo("ExceptionState");
                info.message = getBaseActivity().getString(R.string.statemanager_network_error);
                info.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                getStateHelper().showState(info);
                return;
            } else {
                StateInfo info = processReturnCode(returnCode, msg);
                getStateHelper().showState(info);
            }
        } else {
            incrementalChange.surgeon$dispatch("44",
                    new Object[]{this, isFirstLoading, bizResponseType, returnCode, msg});
        }
    }

    @Override
    public void showLoadingView(boolean isFirstLoading) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "42")) {
            if (!isAdded()) {
                return;
            }
            if (getStateHelper() == null) {
                return;
            }
            // A first load shows a progress dialog over the page. Later loads switch the page to
            // the LoadingState view.
            if (!isFirstLoading) {
                getStateHelper().showState("LoadingState");
            } else {
                showProgressDialog("");
            }
        } else {
            incrementalChange.surgeon$dispatch("42", new Object[]{this, isFirstLoading});
        }
    }

    @Override
    public void showEmpty() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "43")) {
            if (!isAdded()) {
                return;
            }
            if (getStateHelper() == null) {
                return;
            }
            // Drops the call when detached or without a state helper, as showError does.
            getStateHelper().showState("EmptyState");
        } else {
            incrementalChange.surgeon$dispatch("43", new Object[]{this});
        }
    }

    @Override
    public void onRefreshClick() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "41")) {
            // Retries the whole order load through the presenter with false.
            if (this.presenter != null) {
                presenter.reloadSalesOrder(false);
                return;
            }
            return;
        }
        incrementalChange.surgeon$dispatch("41", new Object[]{this});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "46")) {
            // The base class sees the result first. After that, only the phone editor results are
            // handled, and only while the fragment is attached.
            super.onActivityResult(requestCode, resultCode, data);
            if (!isAdded()) {
                return;
            }
            // Request codes 4 and 5 are handled the same way. Any other code is ignored, as is any
            // result other than RESULT_OK.
            if (requestCode != 5) {
                if (requestCode != 4) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    String phone = data.getStringExtra("KEY_USER_PHONE");
                    if (!TextUtils.isEmpty(phone)) {
                        presenter.setMobile(phone);
                    }
                    // The phone row and the list are refreshed even when no phone came back, in
                    // which case they keep the presenter's current number.
                    this.updatePhoneItem();
                    notifyData();
                }
            } else if (resultCode == Activity.RESULT_OK) {
                String phone = data.getStringExtra("KEY_USER_PHONE");
                if (!TextUtils.isEmpty(phone)) {
                    presenter.setMobile(phone);
                }
                this.updatePhoneItem();
                notifyData();
            }
        } else {
            incrementalChange.surgeon$dispatch("46", new Object[]{this, requestCode, resultCode, data});
        }
    }

    private void updatePhoneItem() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "47")) {
            UserPhoneVO phoneVO = new UserPhoneVO();
            phoneVO.phone = presenter.getMobile();
            phoneVO.title = "手机号用于接收小食交易信息";
            // Only an already-rendered phone row is updated. Before the first render nothing
            // happens.
            if (this.orderingPhoneItem != null) {
                this.orderingPhoneItem.setData(phoneVO);
            }
            return;
        }
        incrementalChange.surgeon$dispatch("47", new Object[]{this});
    }

    @Override
    public void handleOrderResult(SaleGoodsDetailMo orderDetail, String orderId, boolean isNeedPay) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "49")) {
            if (!isAdded()) {
                return;
            }
            // Needs an attached fragment, a detail and an order id; if any is missing, nothing
            // happens.
            if (orderDetail == null) {
                return;
            }
            if (TextUtils.isEmpty(orderId)) {
                return;
            }
            // Goes to the order detail only when no payment is needed and the status is neither
            // ALL_WAIT_FOR_EXCHANGE nor ALL_BUYING. For example, isNeedPay false with ALL_BUYING,
            // or isNeedPay true with any status, opens the pay result page.
            if (!isNeedPay && (TextUtils.isEmpty(orderDetail.saleStatus)
                    || !TextUtils.equals(orderDetail.saleStatus, GoodsOrderStatus
                    .ALL_WAIT_FOR_EXCHANGE.name()))
                    && !TextUtils.equals(orderDetail.saleStatus, GoodsOrderStatus.ALL_BUYING.name())) {
                gotoSaleOrderDetail(orderId);
            } else {
                gotoOrderResult(orderDetail);
            }
        } else {
            incrementalChange.surgeon$dispatch("49", new Object[]{this, orderDetail, orderId, isNeedPay});
        }
    }

    @Override
    public void exchangeClickUt(CouponPayTool payTool) {
        ISurgeon incrementalChange = $surgeonFlag;
        // Only the dispatched form has any effect; without dispatch support the method does
        // nothing.
        if (InstrumentAPI.support(incrementalChange, "70")) {
            incrementalChange.surgeon$dispatch("70", new Object[]{this, payTool});
        }
    }

    @Override
    public void onUnioncardSeleceted(UnionCardItemVO cardItem) {
        ISurgeon incrementalChange = $surgeonFlag;
        // Has an effect only when dispatch support is present; the union card choice made from the
        // window arrives through onSaleUnionCardSeleceted.
        if (InstrumentAPI.support(incrementalChange, "74")) {
            incrementalChange.surgeon$dispatch("74", new Object[]{this, cardItem});
        }
    }

    @Override
    public void onSalePresaleSeleceted(ArrayList<PreSaleCodePayTool> list) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "77")) {
            CinemaSaleOrderRequestMo orderRequestMo = presenter.getSaleOrderRequest();
            orderRequestMo.actionType = 26;
            // An empty or null selection clears the codes and sets the use flag to 0. The request
            // still goes out with actionType 26.
            if (CollectionUtil.isEmpty(list)) {
                orderRequestMo.salePreSaleCodes = null;
                orderRequestMo.useSalePreSaleCodeFlag = 0;
            } else {
                StringBuilder codes = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    PreSaleCodePayTool payTool = list.get(i);
                    // Codes with an empty fcode are skipped, so "A", "" and "B" give "A|B". If
                    // every fcode is empty, the string is "" while the flag is still 1.
                    if (!TextUtils.isEmpty(payTool.fcode)) {
                        if (codes.length() == 0) {
                            codes.append(payTool.fcode);
                        } else {
                            codes.append("|");
                            codes.append(payTool.fcode);
                        }
                    }
                }
                orderRequestMo.salePreSaleCodes = codes.toString();
                orderRequestMo.useSalePreSaleCodeFlag = 1;
            }
            presenter.refreshSalesOrder(orderRequestMo);
        } else {
            incrementalChange.surgeon$dispatch("77", new Object[]{this, list});
        }
    }

    @Override
    public void onCouponSelected(CouponPayTool couponPayTool, CouponPayTool gewaCouponPayTool, boolean isCinemaSale, boolean
            userActivity, boolean discount) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "68")) {
            if (isAdded()) {
                String codes = "";
                CinemaSaleOrderRequestMo orderRequestMo = presenter.getSaleOrderRequest();
                orderRequestMo.actionType = 10;
                StringBuilder newCodes = new StringBuilder();
                // Joins up to two coupon codes with "|", the first tool's code before the
                // second's. Missing or empty codes are left out.
                if (couponPayTool != null && !TextUtils.isEmpty(couponPayTool.fcode)) {
                    newCodes.append(couponPayTool.fcode);
                }
                if (gewaCouponPayTool != null && !TextUtils.isEmpty(gewaCouponPayTool.fcode)) {
                    if (newCodes.length() == 0) {
                        newCodes.append(gewaCouponPayTool.fcode);
                    } else {
                        newCodes.append("|");
                        newCodes.append(gewaCouponPayTool.fcode);
                    }
                }
                codes = newCodes.toString();
                LogUtil.d("SalesOrderFragment", "onCouponSelected=" + codes);
                // With no codes, the coupon field is cleared and its flag set to 0; otherwise both
                // are set with actionType 10.
                if (TextUtils.isEmpty(codes)) {
                    orderRequestMo.saleCoupons = null;
                    orderRequestMo.useSaleCouponFlag = 0;
                } else {
                    orderRequestMo.saleCoupons = codes;
                    orderRequestMo.useSaleCouponFlag = 1;
                }
                // When userActivity is true the sale activity is switched off in the same request,
                // so the coupon and the activity are sent as exclusive.
                if (userActivity) {
                    orderRequestMo.useSaleActivityFlag = 0;
                }
                presenter.refreshSalesOrder(orderRequestMo);
            }
        } else {
            incrementalChange.surgeon$dispatch("68",
                    new Object[]{this, couponPayTool, gewaCouponPayTool, isCinemaSale, userActivity, discount});
        }
    }

    @Override
    public void onActivitySeleceted(int useActivityFlag, boolean triggerViewUpdate) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "66")) {
            // Writes the chosen activity flag into the shared request and refreshes with
            // actionType 11.
            CinemaSaleOrderRequestMo orderRequestMo = presenter.getSaleOrderRequest();
            orderRequestMo.useSaleActivityFlag = useActivityFlag;
            orderRequestMo.actionType = 11;
            presenter.refreshSalesOrder(orderRequestMo);
        } else {
            incrementalChange.surgeon$dispatch("66", new Object[]{this, useActivityFlag, triggerViewUpdate});
        }
    }

    @Override
    public void onSaleUnionCardSeleceted(UnionCardItemVO cardItem) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "75")) {
            // The union card window's choice becomes a flag recomputation and an actionType 18
            // refresh.
            onSaleUnionCardSwitchClick(cardItem);
        } else {
            incrementalChange.surgeon$dispatch("75", new Object[]{this, cardItem});
        }
    }

    @Override
    public void refreshSalesList() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "55")) {
            if (isAdded()) {
                // Tells the goods list screen to reload through EventBus while keeping this page
                // open.
                EventBus.getDefault().post(new SalesListRefreshEvent());
            }
        } else {
            incrementalChange.surgeon$dispatch("55", new Object[]{this});
        }
    }

    @Override
    public void gotoSaleOrderDetailByUnPay(String orderId) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "51")) {
            // Opens the detail page and leaves this page open, unlike gotoSaleOrderDetail, which
            // also closes this page and the list.
            if (isAdded() && !TextUtils.isEmpty(orderId)) {
                Bundle bundle = BundleUtils.singleString("orderid", orderId);
                MoviePageRouter.openPage(getContext(), "salegoodsdetail", bundle);
            }
        } else {
            incrementalChange.surgeon$dispatch("51", new Object[]{this, orderId});
        }
    }

    @Override
    public void gotoSaleOrderDetail(String orderId) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "50")) {
            if (isAdded() && !TextUtils.isEmpty(orderId)) {
                Bundle bundle = BundleUtils.singleString("orderid", orderId);
                MoviePageRouter.openPage(getContext(), "salegoodsdetail", bundle);
                finishThisAndSalesList();
            }
        } else {
            incrementalChange.surgeon$dispatch("50", new Object[]{this, orderId});
        }
    }

    @Override
    public void handleOrderResultCancel(SaleGoodsDetailMo orderDetail, String orderId) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "53")) {
            if (!isAdded()) {
                return;
            }
            // Nothing happens while the status is ALL_WAIT_FOR_PAY. ALL_WAIT_FOR_EXCHANGE and
            // ALL_BUYING go to the pay result page, and any other status goes to the detail. The
            // status is read from orderDetail without a null check.
            if (!TextUtils.equals(orderDetail.saleStatus, GoodsOrderStatus.ALL_WAIT_FOR_PAY.name())) {
                if (!TextUtils.equals(orderDetail.saleStatus, GoodsOrderStatus.ALL_WAIT_FOR_EXCHANGE.name())
                        && !TextUtils.equals(orderDetail.saleStatus, GoodsOrderStatus.ALL_BUYING.name())) {
                    gotoSaleOrderDetail(orderId);
                } else {
                    gotoOrderResult(orderDetail);
                }
            }
        } else {
            incrementalChange.surgeon$dispatch("53", new Object[]{this, orderDetail, orderId});
        }
    }

    @Override
    public void closeAndRefreshList() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "54")) {
            if (isAdded()) {
                // The refresh event is posted before the activity finishes, so the list reloads
                // while this page closes.
                EventBus.getDefault().post(new SalesListRefreshEvent());
                getBaseActivity().finish();
            }
        } else {
            incrementalChange.surgeon$dispatch("54", new Object[]{this});
        }
    }

    @Override
    public void onCouponUt(CouponPayTool tool) {
        ISurgeon incrementalChange = $surgeonFlag;
        // Without dispatch support this tracking hook does nothing, as does onCouponUt925 below.
        if (InstrumentAPI.support(incrementalChange, "69")) {
            incrementalChange.surgeon$dispatch("69", new Object[]{this, tool});
        }
    }

    @Override
    public void onCouponUt925(CouponPayTool tool, int useCodeFlag, int count, int newCodeFlag, boolean isFirst) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "71")) {
            incrementalChange.surgeon$dispatch("71",
                    new Object[]{this, tool, useCodeFlag, count, newCodeFlag, isFirst});
        }
    }

    @Override
    public SalesOrderPresenter createPresenter() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "5")) {
            // Supplies the presenter that LceeFragment holds in the presenter field used
            // throughout.
            return new SalesOrderPresenter();
        }
        return (SalesOrderPresenter) incrementalChange.surgeon$dispatch("5", new Object[]{this});
    }

    private void handleChangeCardSwitch(boolean useFlag) {
        ISurgeon incrementalChange = $surgeonFlag;

        if (!InstrumentAPI.support(incrementalChange, "73"))
        {
            // Ignored while detached or before the presenter exists.
            if (!this.isAdded() || this.presenter == null) {
                return;
            }

            CinemaSaleOrderRequestMo orderRequestMo = presenter.getSaleOrderRequest();
            // Sends the switch state as 1 or 0 with actionType 13. The same value is logged as
            // useFlag.
            orderRequestMo.useChargeCardFlag = (useFlag ? 1 : 0);
            orderRequestMo.actionType = 13;
            // Union card choices are cleared whenever the charge card is toggled, so the server
            // sees no union card flags in this request.
            orderRequestMo.uCardSaleUseFlag =  "";
            this.presenter.refreshSalesOrder(orderRequestMo);
            onUTButtonClick("ChargeCardSwitchClick", "useFlag", "" + orderRequestMo.useChargeCardFlag);
        } else {
            incrementalChange.surgeon$dispatch("73", new Object[]{this, useFlag});
        }
    }

    private void selectPayOption(PayToolVO payOptionVO) {
        // Has no dispatch check and no attach guard. It sends the chosen payOptionType with
        // actionType 31, and the presenter must exist.
        CinemaSaleOrderRequestMo orderRequestMo = presenter.getSaleOrderRequest();
        orderRequestMo.actionType = 31;
        orderRequestMo.selectedPayOptionType = payOptionVO.payOptionType;
        this.presenter.refreshSalesOrder(orderRequestMo);
    }
}
