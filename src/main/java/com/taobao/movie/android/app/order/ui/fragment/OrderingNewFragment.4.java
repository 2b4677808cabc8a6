package com.taobao.movie.android.app.order.ui.fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderPayOptionItem;
import com.taobao.movie.android.app.order.ui.item.SalesOrderUnionActivityItem;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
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
import com.taobao.movie.android.app.oscar.ui.cinema.activity.SchedulePromotionInfoActivity;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.integration.order.model.MoreSaleItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.PayToolVO;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.integration.order.model.TagVo;
import com.taobao.movie.android.integration.order.model.UserPhoneVO;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.utils.TppPreloadImageUtil;
import java.util.List;
import unnamed.AppEntry;
import unnamed.BooleanUtil;
import unnamed.CollectionUtils6;
import unnamed.MoreSaleGoodItem;
import unnamed.OrderJumpHelper;
import unnamed.OrderSaleItem;
import unnamed.OrderingMCardUnionOpenItem;
import unnamed.OrderingPayOptionListener;
import unnamed.OrderingPhoneItem;
import unnamed.OrderingPriceTotalItem;
import unnamed.OrderingReduceCouponItem;
import unnamed.OrderingSalePresaleItem;
import unnamed.OrderingSalePriceItem;
import unnamed.OrderingVIPCouponItem;
import unnamed.OrderingVIPRightsItem;
import unnamed.PresaleCodeItem;
import unnamed.ReduceVipItem;
import unnamed.SaleReduceCouponItem;
import unnamed.SalesOrderActivityItem;
import unnamed.SpecialPriceReduceItem;
import unnamed.UiUtils;
import unnamed.UtTracker;

/**
 * Order-confirmation screen. It builds its recycler items through the getters below and receives
 * the results of the selector popups, dialogs and order item events through the interfaces it
 * implements.
 */
public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener,
    SimplifiedBusinessActivity.FloatWindowEventListener, OrderEvent, MCardSwitchPopupWindow.MCardUseSelected,
    OrderTimerTextView.OnTimeoutListener,
            OrderingReducePopupWindow.ActivitySelected,
            OrderingSelectorPopupWindowBankReduce.BankSelectedListener,
            OrderingSelectorPopupWindowBogo.BogoSelectedListener,
            OrderingSelectorPopupWindowCoupon69.CouponSelected,
            OrderingSelectorPopupWindowPresaleCode69.PresaleSelected,
            OrderingSelectorPopupWindowSale69.GoodsSelected,
            OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener,
            OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener,
            OrderingUnioncardPopupWindow.UnioncardSelected,
            VIPCouponExchangeDialog.IExchangeResult,
            ISpringOpenCardView,
            IOrderingNewView
{

    /**
     * Every method checks this hook first. When InstrumentAPI.support returns true for the
     * method's key, the whole local body is skipped and the dispatched result is returned instead.
     * While a key is supported, edits to that method's body have no effect.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Each item field is built once, on first use, and later calls rebind it with setData. The
     * list therefore keeps the same instance, and the exposure events sent on creation fire only
     * once per fragment instance.
     */
    protected SalesOrderUnionActivityItem salesOrderUnionActivityItem;
    protected SpecialPriceReduceItem specialPriceReduceItem;
    protected ReduceVipItem memberReduceItem;
    protected PresaleCodeItem orderingPresaleItem;
    protected OrderingPriceTotalItem orderingPriceTotalItem;
    protected OrderingVIPCouponItem orderingVIPCouponItem;
    protected OrderingMCardUnionOpenItem orderingMCardUnionOpenItem;
    protected OrderingSalePresaleItem orderingSalePresaleItem;
    protected OrderingReduceCouponItem orderingReduceCouponItem;
    protected OrderingVIPRightsItem orderingVIPRightsItem;
    protected OrderingPhoneItem orderingPhoneItem;
    protected OrderingSalePriceItem orderingSalePriceItem;
    protected SalesOrderActivityItem salesOrderActivityItem;
    protected OrderSaleItem orderingSaleHeaderItem;
    protected MoreSaleGoodItem orderingMoreGoodItem;
    protected SaleReduceCouponItem orderingSaleReduceCouponItem;

    /**
     * Never returns null. The item is created here when absent, otherwise updated in place with
     * the new payment state.
     */
    @NonNull
    private OrderingPriceTotalItem getPriceTotal(OrderingPaymentState orderingPaymentState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "73")) {
            return (OrderingPriceTotalItem) iSurgeon.surgeon$dispatch("73", new Object[]{this, orderingPaymentState});
        }
        RecyclerDataItem orderingPriceTotalItem2 = this.orderingPriceTotalItem;
        if (orderingPriceTotalItem2 == null) {
            this.orderingPriceTotalItem = new OrderingPriceTotalItem(orderingPaymentState);
        } else {
            orderingPriceTotalItem2.setData(orderingPaymentState);
        }
        return this.orderingPriceTotalItem;
    }

    private SaleReduceCouponItem getSaleReduceCouponItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "80")) {
            return (SaleReduceCouponItem) iSurgeon.surgeon$dispatch("80", new Object[]{this, orderingPromotionModuleVO});
        }
        RecyclerDataItem orderingSaleReduceCouponItem2 = this.orderingSaleReduceCouponItem;
        if (orderingSaleReduceCouponItem2 == null) {
            this.orderingSaleReduceCouponItem = new SaleReduceCouponItem(orderingPromotionModuleVO, this, false);
            // Sent only when the item is first built. Later refreshes take the setData path and
            // send no new exposure event.
            UtTracker.INSTANCE.newBuilder().setEventName("SaleCashcouponBarShow").addArg("show_id", this.presenter.getShowId()).send();
        } else {
            orderingSaleReduceCouponItem2.setData(orderingPromotionModuleVO);
        }
        return this.orderingSaleReduceCouponItem;
    }

    private OrderingReduceCouponItem getReduceCouponItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "75")) {
            return (OrderingReduceCouponItem) iSurgeon.surgeon$dispatch("75", new Object[]{this, orderingPromotionModuleVO});
        }
        RecyclerDataItem orderingReduceCouponItem2 = this.orderingReduceCouponItem;
        if (orderingReduceCouponItem2 == null) {
            // Only the first promotion item is read. With an empty list or a null first entry, no
            // exposure event is sent, but the item is still created.
            ReduceCouponItemVO reduceCouponItemVO = null;
            if (!CollectionUtils6.isEmpty(orderingPromotionModuleVO.promotionItems) && orderingPromotionModuleVO.promotionItems.get(0) != null) {
                reduceCouponItemVO = orderingPromotionModuleVO.promotionItems.get(0).reduceCouponItem;
            }
            if (reduceCouponItemVO != null) {
                TagVo tagVo = reduceCouponItemVO.itemTag;
                // vip_coupon_show is 1 when hasExchangeCoupon is true and 2 otherwise. vipitem_id
                // is null when the coupon has no tag.
                UtTracker.INSTANCE.newBuilder().setEventName("CouponBarExpose").setSpm("marketingarea.dcoupon")
                        .setArgs("city", this.presenter.getCityCode(), "vip_level", this.presenter.getMemberLevelText(), "points", getHappyCoin(reduceCouponItemVO) + "", "vip_coupon_show", hasExchangeCoupon(reduceCouponItemVO) ? String.valueOf(1) : String.valueOf(2), "vipitem_id", tagVo != null ? BooleanUtil.asString(tagVo.profitId) : null).send();
            }
            // The item is created whether or not the exposure event was sent.
            this.orderingReduceCouponItem = new OrderingReduceCouponItem(orderingPromotionModuleVO, this);
        } else {
            orderingReduceCouponItem2.setData(orderingPromotionModuleVO);
        }
        return this.orderingReduceCouponItem;
    }

    @Deprecated
    @NonNull
    private MoreSaleGoodItem getSaleMore(MoreSaleItemVO moreSaleItemVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "83")) {
            RecyclerDataItem recyclerDataItem = this.orderingMoreGoodItem;
            if (recyclerDataItem == null) {
                this.orderingMoreGoodItem = new MoreSaleGoodItem(moreSaleItemVO, this);
            } else {
                recyclerDataItem.setData(moreSaleItemVO);
            }
            return this.orderingMoreGoodItem;
        }
        return (MoreSaleGoodItem) iSurgeon.surgeon$dispatch("83", new Object[]{this, moreSaleItemVO});
    }

    @NonNull
    private SalesOrderUnionActivityItem getSaleOrderUnionActivity(SaleItemVO saleItemVO, List<SchedulePageNotifyBannerViewMo> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "71")) {
            return (SalesOrderUnionActivityItem) iSurgeon.surgeon$dispatch("71", new Object[]{this, saleItemVO, list});
        }
        RecyclerDataItem recyclerDataItem = this.salesOrderUnionActivityItem;
        if (recyclerDataItem != null) {
            recyclerDataItem.setData(list);
            return this.salesOrderUnionActivityItem;
        }
        // A single banner opens its detail directly. Any other size, including an empty list, goes
        // to the shared popup.
        SalesOrderUnionActivityItem salesOrderUnionActivityItem2 = new SalesOrderUnionActivityItem(list, new OrderEvent() {
            @Override
            public void onEvent(int i, Object obj) {
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() == 1) {
                        OrderingNewFragment.triggerGotoPromotionDetail(OrderingNewFragment.this, list.get(0));
                    } else {
                        // The popup is created only once and then reused. It keeps the list it was
                        // first built with, and later lists are not passed in. This field is
                        // shared with getSaleOrderActivity, so whichever item is clicked first
                        // supplies that list.
                        if (OrderingNewFragment.getGoodsPromotionsPopupWindow(OrderingNewFragment.this) == null) {
                            OrderingNewFragment.setGoodsPromotionsPopupWindow(OrderingNewFragment.this, new ScheduleActivitiesDetailPopupWindow(OrderingNewFragment.this.getActivity(), list, (String) null, OrderingNewFragment.getGoodsActivityListener(OrderingNewFragment.this)));
                        }
                        OrderingNewFragment.getGoodsPromotionsPopupWindow(OrderingNewFragment.this).show();
                    }
                    // The click is tracked after either path runs.
                    OrderingNewFragment.this.onUTButtonClick("GoodsVipBannerClick");
                }
            }
        });
        this.salesOrderUnionActivityItem = salesOrderUnionActivityItem2;
        return salesOrderUnionActivityItem2;
    }

    @NonNull
    private SalesOrderActivityItem getSaleOrderActivity(SaleItemVO saleItemVO, List<SchedulePageNotifyBannerViewMo> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "70")) {
            return (SalesOrderActivityItem) iSurgeon.surgeon$dispatch("70", new Object[]{this, saleItemVO, list});
        }
        RecyclerDataItem recyclerDataItem = this.salesOrderActivityItem;
        if (recyclerDataItem != null) {
            recyclerDataItem.setData(list);
            return this.salesOrderActivityItem;
        }
        // Same click handling as the union activity item, sharing the same popup field, but with a
        // different click event name.
        SalesOrderActivityItem activityItem = new SalesOrderActivityItem(list, new OrderEvent() {
            @Override
            public void onEvent(int i, Object obj) {
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() == 1) {
                        OrderingNewFragment.triggerGotoPromotionDetail(OrderingNewFragment.this, list.get(0));
                    } else {
                        if (OrderingNewFragment.getGoodsPromotionsPopupWindow(OrderingNewFragment.this) == null) {
                            OrderingNewFragment.setGoodsPromotionsPopupWindow(OrderingNewFragment.this, new ScheduleActivitiesDetailPopupWindow(OrderingNewFragment.this.getActivity(), list, (String) null, OrderingNewFragment.getGoodsActivityListener(OrderingNewFragment.this)));
                        }
                        OrderingNewFragment.getGoodsPromotionsPopupWindow(OrderingNewFragment.this).show();
                    }
                    OrderingNewFragment.this.onUTButtonClick("ActivityGoodsBarClick");
                }
            }
        });
        this.salesOrderActivityItem = activityItem;
        // Sent only on first creation, like the other exposure events.
        onUTButtonClick("ActivityGoodsBarShow");
        return this.salesOrderActivityItem;
    }

    private OrderingVIPCouponItem getOrderingVIPCouponItem(com.taobao.movie.android.integration.order.model.CouponItemVO couponItemVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "77")) {
            RecyclerDataItem recyclerDataItem = this.orderingVIPCouponItem;
            if (recyclerDataItem == null) {
                this.orderingVIPCouponItem = new OrderingVIPCouponItem(couponItemVO, this);
            } else {
                recyclerDataItem.setData(couponItemVO);
            }
            return this.orderingVIPCouponItem;
        }
        return (OrderingVIPCouponItem) iSurgeon.surgeon$dispatch("77", new Object[]{this, couponItemVO});
    }

    private ReduceVipItem getReduceTMVIPItem(ReduceItemVO reduceItemVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "76")) {
            return (ReduceVipItem) iSurgeon.surgeon$dispatch("76", new Object[]{this, reduceItemVO});
        }
        RecyclerDataItem recyclerDataItem = this.memberReduceItem;
        if (recyclerDataItem == null) {
            // The presenter is handed over only at construction. Later calls update the reduce
            // data alone.
            this.memberReduceItem = new ReduceVipItem(reduceItemVO, this, this.presenter);
        } else {
            recyclerDataItem.setData(reduceItemVO);
        }
        return this.memberReduceItem;
    }

    private OrderingMCardUnionOpenItem getOrderingMCardUnionOpenItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "84")) {
            RecyclerDataItem recyclerDataItem = this.orderingMCardUnionOpenItem;
            if (recyclerDataItem == null) {
                // Sent only when the item is first created. The argument comes from the
                // presenter's current M-card item, not from the module passed in.
                UtTracker.INSTANCE.newBuilder().setEventName("UnionCardBarShow").setSpm("marketingarea.dmcard").setArgs("activity_id", getMcardActivities(this.presenter.getMCardItem())).send();
                this.orderingMCardUnionOpenItem = new OrderingMCardUnionOpenItem(orderingPromotionModuleVO, this, this.presenter);
                // The ordering param comes from the presenter, not from the module VO, so it is
                // reapplied on both paths. When there is no ordering, the setter is not called at
                // all.
                if (this.presenter.getOrdering() != null) {
                    this.orderingMCardUnionOpenItem.setMcardOrderingParam(this.presenter.getOrdering().mcardOrderingParam);
                }
            } else {
                recyclerDataItem.setData(orderingPromotionModuleVO);
                if (this.presenter.getOrdering() != null) {
                    this.orderingMCardUnionOpenItem.setMcardOrderingParam(this.presenter.getOrdering().mcardOrderingParam);
                }
            }
            return this.orderingMCardUnionOpenItem;
        }
        return (OrderingMCardUnionOpenItem) iSurgeon.surgeon$dispatch("84", new Object[]{this, orderingPromotionModuleVO});
    }

    @NonNull
    private OrderSaleItem getSaleHeader(SaleItemVO saleItemVO, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "67")) {
            return (OrderSaleItem) iSurgeon.surgeon$dispatch("67", new Object[]{this, saleItemVO, Integer.valueOf(i)});
        }
        RecyclerDataItem recyclerDataItem = this.orderingSaleHeaderItem;
        if (recyclerDataItem == null) {
            // The index and the presenter's isIgnoreBack value are used only here. When the item
            // is reused, only the sale data is replaced and a new index is ignored.
            this.orderingSaleHeaderItem = new OrderSaleItem(saleItemVO, i, this, this.presenter.isIgnoreBack());
            onOrderUTButtonClick("MoreGoodsShown");
        } else {
            recyclerDataItem.setData(saleItemVO);
        }
        return this.orderingSaleHeaderItem;
    }

    private PresaleCodeItem getPresaleItem(OrderingPromotionModuleVO orderingPromotionModuleVO, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "53")) {
            RecyclerDataItem recyclerDataItem = this.orderingPresaleItem;
            if (recyclerDataItem == null) {
                UtTracker.INSTANCE.newBuilder().setEventName("PresaleBarShow").setSpm("marketingarea.dpresale").send();
                // As with the sale header, the index applies only on creation.
                this.orderingPresaleItem = new PresaleCodeItem(orderingPromotionModuleVO, i, this);
            } else {
                recyclerDataItem.setData(orderingPromotionModuleVO);
            }
            return this.orderingPresaleItem;
        }
        return (PresaleCodeItem) iSurgeon.surgeon$dispatch("53", new Object[]{this, orderingPromotionModuleVO, Integer.valueOf(i)});
    }

    @NonNull
    private OrderingSalePriceItem getSalePrice(SaleItemVO saleItemVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "66")) {
            return (OrderingSalePriceItem) iSurgeon.surgeon$dispatch("66", new Object[]{this, saleItemVO});
        }
        RecyclerDataItem recyclerDataItem = this.orderingSalePriceItem;
        if (recyclerDataItem == null) {
            this.orderingSalePriceItem = new OrderingSalePriceItem(saleItemVO);
        } else {
            recyclerDataItem.setData(saleItemVO);
        }
        return this.orderingSalePriceItem;
    }

    private OrderingVIPRightsItem getVIPRightsItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "59")) {
            RecyclerDataItem recyclerDataItem = this.orderingVIPRightsItem;
            if (recyclerDataItem == null) {
                this.orderingVIPRightsItem = new OrderingVIPRightsItem(orderingPromotionModuleVO, this, this.presenter);
            } else {
                recyclerDataItem.setData(orderingPromotionModuleVO);
            }
            return this.orderingVIPRightsItem;
        }
        return (OrderingVIPRightsItem) iSurgeon.surgeon$dispatch("59", new Object[]{this, orderingPromotionModuleVO});
    }

    private OrderingPhoneItem getOrderingPhoneItem(UserPhoneVO userPhoneVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "85")) {
            String userPhone = this.presenter.getUserPhone();
            // A non-empty phone held by the presenter overwrites the phone in the passed VO when
            // the two differ. This mutates the caller's object. A null VO or an empty presenter
            // phone leaves the VO untouched.
            if (!(userPhoneVO == null || TextUtils.isEmpty(userPhone) || TextUtils.equals(userPhone, userPhoneVO.phone))) {
                userPhoneVO.phone = userPhone;
            }
            RecyclerDataItem recyclerDataItem = this.orderingPhoneItem;
            if (recyclerDataItem == null) {
                this.orderingPhoneItem = new OrderingPhoneItem(userPhoneVO, this);
            } else {
                recyclerDataItem.setData(userPhoneVO);
            }
            return this.orderingPhoneItem;
        }
        return (OrderingPhoneItem) iSurgeon.surgeon$dispatch("85", new Object[]{this, userPhoneVO});
    }

    /**
     * Unlike the other getters, this one builds a new item and listener on every call and keeps no
     * cached field.
     */
    private OrderPayOptionItem getPayOptionItem(List<PayToolVO> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "18")) {
            OrderPayOptionItem orderPayOptionItem = new OrderPayOptionItem(list);
            orderPayOptionItem.setPayOptionClickListener(new OrderingPayOptionListener(this));
            return orderPayOptionItem;
        }
        return (OrderPayOptionItem) iSurgeon.surgeon$dispatch("18", new Object[]{this, list});
    }

    /**
     * Only banner objects are handled, and anything else is ignored. A non-empty url is routed
     * through the app's URL handler and returns early. Otherwise the banner itself is passed to
     * the promotion info screen.
     */
    private void gotoPromotionDetail(Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "154")) {
            if (obj != null && (obj instanceof SchedulePageNotifyBannerViewMo)) {
                SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = (SchedulePageNotifyBannerViewMo) obj;
                if (!TextUtils.isEmpty(schedulePageNotifyBannerViewMo.url)) {
                    AppEntry.getSession().handleUrl(getContext(), schedulePageNotifyBannerViewMo.url);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), SchedulePromotionInfoActivity.class);
                intent.putExtra("SCHEDULE_NOTIFY_BANNER_KEY", schedulePageNotifyBannerViewMo);
                // The activity is started only while the fragment is attached, so a click that
                // arrives after detach opens nothing.
                if (UiUtils.isFragmentAttached(this)) {
                    getActivity().startActivity(intent);
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("154", new Object[]{this, obj});
        }
    }

    private OrderingSalePresaleItem getSalePresaleItem(OrderingPromotionModuleVO orderingPromotionModuleVO, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "54")) {
            RecyclerDataItem recyclerDataItem = this.orderingSalePresaleItem;
            if (recyclerDataItem == null) {
                // The index, the false flag and the show id apply only at creation. Reuse replaces
                // only the module data.
                this.orderingSalePresaleItem = new OrderingSalePresaleItem(orderingPromotionModuleVO, i, this, false, this.presenter.getShowId());
            } else {
                recyclerDataItem.setData(orderingPromotionModuleVO);
            }
            return this.orderingSalePresaleItem;
        }
        return (OrderingSalePresaleItem) iSurgeon.surgeon$dispatch("54", new Object[]{this, orderingPromotionModuleVO, Integer.valueOf(i)});
    }

    private SpecialPriceReduceItem getSpecialPriceReduceItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "58")) {
            RecyclerDataItem recyclerDataItem = this.specialPriceReduceItem;
            if (recyclerDataItem == null) {
                this.specialPriceReduceItem = new SpecialPriceReduceItem(orderingPromotionModuleVO, this);
                // Exposure is tracked once, after the item is first built, with the current show
                // id.
                UtTracker.INSTANCE.newBuilder().setEventName("TimedSpecialsExpose").setSpm("marketingarea.dtimedspecials").addArg("show_id", this.presenter.getShowId()).send();
            } else {
                recyclerDataItem.setData(orderingPromotionModuleVO);
            }
            return this.specialPriceReduceItem;
        }
        return (SpecialPriceReduceItem) iSurgeon.surgeon$dispatch("58", new Object[]{this, orderingPromotionModuleVO});
    }

    private void gotoOrderingResult(TicketDetailMo ticketDetailMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "41")) {
            // When the fragment is detached, nothing happens: no preload and no navigation.
            if (UiUtils.isFragmentAttached(this)) {
                if (!(ticketDetailMo == null || ticketDetailMo.filmFestivalItem == null)) {
                    // Both festival images are preloaded before the result screen opens. This is
                    // skipped when the ticket or its festival item is null.
                    TppPreloadImageUtil.preloadImage(ticketDetailMo.filmFestivalItem.agendaZeroPic);
                    TppPreloadImageUtil.preloadImage(ticketDetailMo.filmFestivalItem.confirmPic);
                }
                // All arguments are read from the presenter at this moment. The mode flag is true
                // only when getOrderingMode() returns 2.
                OrderJumpHelper.openOrderingResult(getBaseActivity(), this.presenter.buildOrderingResult(ticketDetailMo), this.presenter.hasSavedActivityOrder(), this.presenter.getOrderingMode() == 2, this.presenter.getOrderingSource(), this.presenter.getMovieDateId(), this.presenter.isMovieDateLeader(), this.presenter.isIgnoreBack());
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("41", new Object[]{this, ticketDetailMo});
    }

}
