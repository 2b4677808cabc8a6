package com.taobao.movie.android.app.order.ui.fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.app.order.ui.widget.OrderingMToolBar;
import com.taobao.movie.android.app.order.ui.widget.OrderingNewBottomView;
import com.taobao.movie.android.app.order.ui.widget.OrderingReducePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBankReduce;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBogo;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowCoupon69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowPresaleCode69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSale69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSpecialPrice;
import com.taobao.movie.android.app.order.ui.widget.OrderingTimer73View;
import com.taobao.movie.android.app.order.ui.widget.OrderingUnioncardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CouponPackageDetail;
import com.taobao.movie.android.integration.order.model.CouponPackageTipsVO;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.UnionPayCallback;
import com.taobao.movie.statemanager.StateLayout;
import java.util.HashMap;
import unnamed.TitleBarTimerHelper;
import unnamed.OrderingFragmentListener;
import unnamed.BooleanUtil;
import unnamed.UtClickHelper;
import unnamed.UiUtils;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.UtTracker;
import unnamed.Logger4;
import unnamed.StateEventDispatcher;
import unnamed.SimplifiedTitleBarHelper;
import unnamed.UnionPayUtils;

/**
 * Order confirmation screen. Every selector popup reports back here, and each choice follows the
 * same shape: build a payment request from the presenter, set its flags and actionType, then hand
 * it to doCacPaymentRequest. Views are reached only through fields set in initViewContent.
 */
public class OrderingNewFragment
        extends LceeFragment<OrderingNewPresenter>
        implements PopupWindow.OnDismissListener,
        SimplifiedBusinessActivity.FloatWindowEventListener,
        OrderEvent,
        MCardSwitchPopupWindow.MCardUseSelected,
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
        IOrderingNewView {
    private static transient ISurgeon $surgeonFlag;
    private UnionPayCallback mUnionPayCallback;
    protected int maxHeight;
    private StateLayout orderStateLayout;
    protected OrderingNewBottomView orderingBottomView;
    protected OrderingTimer73View orderingTimer73View;
    protected CustomRecyclerAdapter recyclerAdapter;
    protected RecyclerView recyclerView;
    protected MTitleBar titleBar;
    protected OrderingMToolBar toolBar;
    protected boolean isPaying = false;
    private boolean hasBnkAction = false;
    private boolean useBnkCard = false;

    /*-------------------------------------------------------------------
      区域：Toolbar 与子视图初始化
    -------------------------------------------------------------------*/

    public void initToolbar(OrderingMToolBar toolbar) {
        // Every method starts this way. When the surgeon hook supports this method's key, the
        // dispatched call replaces the whole body and the local code never runs.
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "8")) {
            $surgeon.surgeon$dispatch("8", new Object[]{this, toolbar});
            return;
        }
        if (null == toolbar) {
            return;
        }
        getBaseActivity().setSupportActionBar(toolbar);
        // Only the first call builds the title bar. Later calls still set the action bar but keep
        // the existing titleBar and its styling.
        if (null == this.titleBar) {
            MTitleBar bar = (MTitleBar) toolbar.findViewById(R.id.titlebar);
            this.titleBar = bar;
            bar.setTitleColor(getResources().getColor(R.color.color_tpp_primary_main_title));
            this.titleBar.setTitle("确认订单");
            if (((OrderingNewPresenter) this.presenter).isFloatMode()) {
                toolbar.setType(0);
                toolbar.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
                SimplifiedTitleBarHelper.instance.setupTitleBar(getActivity(), this.titleBar, new OrderingFragmentListener(this, 1));
                // Reads the toolBar field, not the parameter. initViewContent assigns the field
                // before calling here, so both point to the same view.
                OrderingTimer73View timerView = this.toolBar.getTimerView();
                this.orderingTimer73View = timerView;
                if (timerView != null) {
                    // In float mode the countdown timer stays hidden (GONE) and no timeout
                    // listener is attached.
                    timerView.setVisibility(8);
                }
            } else {
                toolbar.setType(2);
                this.titleBar.setStatusBarColor(ResourceUtils.getColor(R.color.color_f5f6f8));
                this.titleBar.setBackgroundColor(ResourceUtils.getColor(R.color.color_f5f6f8));
                this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
                this.titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_main_title));
                this.titleBar.setLeftButtonListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon $surgeon = $surgeonFlag;
                        if (InstrumentAPI.support($surgeon, "1")) {
                            $surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        } else {
                            UtClickHelper.buildClickCat(
                                    UtTracker.INSTANCE,
                                    "Back_Button",
                                    "toparea.dback"
                            )
                                    .addArg("show_id", ((OrderingNewPresenter) OrderingNewFragment.this.presenter).getShowId())
                                    .commit();
                            OrderingNewFragment.this.getActivity().onBackPressed();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "5")) {
            $surgeon.surgeon$dispatch("5", new Object[]{this, view, savedInstanceState});
            return;
        }
        ((OrderingNewPresenter) this.presenter).initParam(getArguments());
        if (((OrderingNewPresenter) this.presenter).isFloatMode()) {
            setUTPageEnable(true);
            setUTPageName("Page_MVFloatOrderPay");
        }
        this.orderStateLayout = (StateLayout) view.findViewById(R.id.order_state_layout);
        this.orderStateLayout.setStateEventListener(new StateEventDispatcher(this));
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.orderingBottomView = (OrderingNewBottomView) view.findViewById(R.id.order_bottom_panel);
        // Must be assigned before initToolbar, because the float-mode branch there reads this
        // field.
        this.toolBar = (OrderingMToolBar) view.findViewById(R.id.toolbar);
        initToolbar(this.toolBar);
        this.recyclerAdapter = new CustomRecyclerAdapter(getActivity());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(this.recyclerAdapter);
        // 60 dp converted to pixels for this device. For example, this is 180 px at density 3.0.
        this.maxHeight = (int) DensityUtil4.dp2px(60.0f);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "2")) {
                    $surgeon.surgeon$dispatch("2", new Object[]{this, recyclerView, dx, dy});
                } else {
                    super.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "1")) {
                    $surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, newState});
                }
            }
        });
        this.orderingBottomView.addConfirmOrderClick(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "1")) {
                    $surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else if (OrderingNewFragment.triggerOnInterceptDoOrdering(OrderingNewFragment.this)) {
                } else if (OrderingNewFragment.triggerDoSpecialCouponTipCheck(OrderingNewFragment.this)) {
                } else {
                    OrderingNewFragment.triggerDoRiskAlertCheck(OrderingNewFragment.this);
                }
            }
        });
        this.orderingBottomView.addShowDetailClick(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "1")) {
                    $surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else {
                    OrderingNewFragment.triggerShowOrderDetail(OrderingNewFragment.this);
                }
            }
        });
        this.orderingBottomView.addChargeCardButtonClick(new OrderingNewBottomView.ChargeCardInterface() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void doSwitch(boolean checked) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "1")) {
                    $surgeon.surgeon$dispatch("1", new Object[]{this, checked});
                } else if (!UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                } else {
                    // The usage tip is shown at most once per cache key. The flag is written right
                    // after the alert is raised, not when it is confirmed.
                    boolean haveShow = MovieCacheSet.getDefault().getBoolean(
                            OrderingNewFragment.triggerGetChargeCardUserCacheKey(OrderingNewFragment.this),
                            false
                    );
                    // Once the tip has been seen, the switch applies at once. On first use it
                    // applies only from the alert's button listener.
                    if (haveShow) {
                        OrderingNewFragment.triggerHandleChargeCardSwitch(OrderingNewFragment.this, checked);
                    } else {
                        OrderingNewFragment.this.getBaseActivity().alert(
                                "",
                                OrderingNewFragment.this.getString(R.string.charge_card_use_tip),
                                "我知道了",
                                new DialogInterface.OnClickListener() {
                                    private static transient ISurgeon $surgeonFlag;

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ISurgeon $surgeon = $surgeonFlag;
                                        if (InstrumentAPI.support($surgeon, "1")) {
                                            $surgeon.surgeon$dispatch(
                                                    "1",
                                                    new Object[]{this, dialog, which}
                                            );
                                        } else {
                                            OrderingNewFragment.triggerHandleChargeCardSwitch(
                                                    OrderingNewFragment.this,
                                                    checked
                                            );
                                        }
                                    }
                                },
                                null,
                                null
                        );
                        MovieCacheSet.getDefault().putBoolean(
                                OrderingNewFragment.triggerGetChargeCardUserCacheKey(OrderingNewFragment.this),
                                true
                        );
                    }
                }
            }
        });
        this.orderingBottomView.addCouponPackageTipsClick(new OrderingNewBottomView.CouponPackageTipsInterface() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void doSelect(boolean isHaveSelect, @Nullable CouponPackageTipsVO bestCouponPackageTip) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "1")) {
                    $surgeon.surgeon$dispatch(
                            "1",
                            new Object[]{this, isHaveSelect, bestCouponPackageTip}
                    );
                } else if (null != bestCouponPackageTip) {
                    CouponPackageDetail detail = new CouponPackageDetail();
                    detail.couponPackageId = bestCouponPackageTip.getCouponPackageId();
                    detail.localUseCouponPackage = true;
                    detail.couponPackageTypeCode = bestCouponPackageTip.getCouponPackageTypeCode();
                    OrderingNewFragment.triggerRefreshBottomCouponPackageTips(OrderingNewFragment.this, detail);
                }
            }
        });
        // Outside float mode the timer is wired for timeouts and bound to the title bar, but it
        // starts hidden (GONE).
        if (!((OrderingNewPresenter) this.presenter).isFloatMode()) {
            OrderingTimer73View timerView = this.toolBar.getTimerView();
            this.orderingTimer73View = timerView;
            timerView.addTimeOutListener(this);
            TitleBarTimerHelper.bind(getBaseActivity(), this.titleBar, this.toolBar, this.orderingTimer73View, 100.0f);
            this.orderingTimer73View.setVisibility(8);
        }
        // Both receivers are registered with LocalBroadcastManager. Only in-process broadcasts
        // with these exact action strings reach them, and the manager holds the receivers until
        // they are unregistered.
        IntentFilter intentFilter = new IntentFilter("NEBULANOTIFY_CityPassNotify");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.cityPassCardReceiver, intentFilter);
        IntentFilter successIntentFilter = new IntentFilter("NEBULANOTIFY_TppCertifiedSuccessNotification");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.userCertifySuccessReceiver, successIntentFilter);
    }

    public boolean isPaying() {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "153")) {
            return ((Boolean) $surgeon.surgeon$dispatch("153", new Object[]{this})).booleanValue();
        }
        // Returns the field as it stands. No code here sets it to true.
        return this.isPaying;
    }

    @Override
    public void notifyData() {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "22")) {
            $surgeon.surgeon$dispatch("22", new Object[]{this});
            return;
        }
        // Before initViewContent the adapter is null and this is a no-op. After detach it is also
        // skipped.
        if (null != this.recyclerAdapter) {
            if (!UiUtils.isFragmentAttached(this)) {
                return;
            }
            this.recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "136")) {
            $surgeon.surgeon$dispatch(
                    "136",
                    new Object[]{this, requestCode, resultCode, data}
            );
            return;
        }
        // super runs first so nested fragments still get the result, even when this fragment has
        // detached.
        super.onActivityResult(requestCode, resultCode, data);
        boolean attached = UiUtils.isFragmentAttached(this);
        if (!attached) {
            return;
        }
        // Request codes 5, 3 and 4 all return a phone number, and a result other than -1
        // (RESULT_OK) is dropped. An empty phone keeps the old value, but the phone item is still
        // redrawn.
        if (requestCode == 5) {
            if (resultCode == -1) {
                String phone = data.getStringExtra("KEY_USER_PHONE");
                if (!TextUtils.isEmpty(phone)) {
                    ((OrderingNewPresenter) this.presenter).setUserPhone(phone);
                }
                notifyPhoneItem();
                notifyData();
            }
        } else if (requestCode == 3) {
            if (resultCode == -1) {
                String phone = data.getStringExtra("KEY_USER_PHONE");
                if (!TextUtils.isEmpty(phone)) {
                    ((OrderingNewPresenter) this.presenter).setUserPhone(phone);
                    ((OrderingNewPresenter) this.presenter).refreshOrder();
                }
                notifyPhoneItem();
                notifyData();
            }
        } else if (requestCode == 4) {
            if (resultCode == -1) {
                String phone = data.getStringExtra("KEY_USER_PHONE");
                if (!TextUtils.isEmpty(phone)) {
                    ((OrderingNewPresenter) this.presenter).setUserPhone(phone);
                }
                notifyPhoneItem();
                notifyData();
            }
        } else if (requestCode == 10) {
            UnionPayUtils.handleResult(data, this.mUnionPayCallback);
        } else {
            ((OrderingNewPresenter) this.presenter).handlePayResult(data);
        }
    }

    @Override
    public void onActivitySeleceted(int activitiesSelectedId, boolean isGoods) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "144")) {
            $surgeon.surgeon$dispatch(
                    "144",
                    new Object[]{this, activitiesSelectedId, isGoods}
            );
            return;
        }
        // isGoods picks which activity flag changes: the sale one with actionType 11, or the
        // ticket one with actionType 3.
        CacPaymentRequestMo request = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        if (isGoods) {
            request.useSaleActivityFlag = activitiesSelectedId;
            request.actionType = 11;
        } else {
            request.useActivityFlag = activitiesSelectedId;
            request.actionType = 3;
            // Choosing ticket activity 1 also turns the bank reduction off. onBankSelected does
            // the reverse and clears the activity flags.
            if (activitiesSelectedId == 1) {
                request.useBankActivityFlag = 0;
                request.bankActivityId = null;
            }
        }
        ((OrderingNewPresenter) this.presenter).doCacPaymentRequest(request);
    }

    @Override
    public void onBankSelected(ReducePayTool reduceTool) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "165")) {
            $surgeon.surgeon$dispatch("165", new Object[]{this, reduceTool});
            return;
        }
        boolean attached = UiUtils.isFragmentAttached(this);
        if (!attached) {
            return;
        }
        if (null == this.presenter) {
            return;
        }
        // hasBnkAction is true only while the page properties are rebuilt, and it is reset before
        // the request is sent. useBnkCard keeps the last choice.
        this.hasBnkAction = true;
        CacPaymentRequestMo request = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        // A null tool means the bank reduction was deselected.
        if (null == reduceTool) {
            request.useBankActivityFlag = 0;
            request.bankActivityId = null;
            this.useBnkCard = false;
        } else {
            // Turning on a bank reduction switches off the ticket activity and the special price,
            // so at most one of them is sent.
            request.useBankActivityFlag = 1;
            request.bankActivityId = reduceTool.payToolId;
            request.useActivityFlag = 0;
            request.useSpecialPriceActivityFlag = 0;
            this.useBnkCard = true;
        }
        request.actionType = 12;
        updateUTPageProperties(getProperties());
        this.hasBnkAction = false;
        ((OrderingNewPresenter) this.presenter).doCacPaymentRequest(request);
    }

    @Override
    public void onBogoSelected(CouponPayTool couponPayTool) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "176")) {
            $surgeon.surgeon$dispatch("176", new Object[]{this, couponPayTool});
            return;
        }
        boolean attached = UiUtils.isFragmentAttached(this);
        if (!attached) {
            return;
        }
        if (null == this.presenter) {
            return;
        }
        // A null tool is ignored, which is not the same as deselecting. Deselection arrives as a
        // tool whose isSelectLocal is false and sends an empty bogoCoupon.
        if (null == couponPayTool) {
            return;
        }
        CacPaymentRequestMo request = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        request.bogoCoupon = couponPayTool.isSelectLocal ? couponPayTool.fcode : "";
        request.actionType = 16;
        ((OrderingNewPresenter) this.presenter).doCacPaymentRequest(request);
    }

    @Override
    public void onCouponSelected(CouponPayTool tool1, CouponPayTool tool2, boolean isSale, boolean useActivity, boolean useBank) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "137")) {
            $surgeon.surgeon$dispatch(
                    "137",
                    new Object[]{this, tool1, tool2, isSale, useActivity, useBank}
            );
            return;
        }
        boolean attached = UiUtils.isFragmentAttached(this);
        if (!attached) {
            return;
        }
        CacPaymentRequestMo request = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        // actionType 10 is sent for sale coupons and 5 for ticket coupons.
        request.actionType = isSale ? 10 : 5;
        // Codes are joined with "|" and empty ones skipped. Codes "A" and "B" give "A|B". Only
        // tool2 "B" gives "B". Neither gives an empty string.
        StringBuilder couponSb = new StringBuilder();
        if (null != tool1 && !TextUtils.isEmpty(tool1.fcode)) {
            couponSb.append(tool1.fcode);
        }
        if (null != tool2 && !TextUtils.isEmpty(tool2.fcode)) {
            if (couponSb.length() == 0) {
                couponSb.append(tool2.fcode);
            } else {
                couponSb.append("|").append(tool2.fcode);
            }
        }
        String couponStr = couponSb.toString();
        Logger4.debug("OrderingFragment", "onCouponSelected=" + couponStr);
        if (isSale) {
            // An empty join clears the coupons to null and sets the flag to 0. That is how both
            // coupons get removed at once.
            if (TextUtils.isEmpty(couponStr)) {
                request.saleCoupons = null;
                request.useSaleCouponFlag = 0;
            } else {
                request.saleCoupons = couponStr;
                request.useSaleCouponFlag = 1;
            }
        } else {
            if (TextUtils.isEmpty(couponStr)) {
                request.couponCodes = null;
                request.useCouponFlag = 0;
            } else {
                request.couponCodes = couponStr;
                request.useCouponFlag = 1;
            }
        }
        // When useActivity is true, the activity flag on the same side (sale or ticket) is forced
        // to 0. When it is false, the flag keeps whatever buildPaymentRequest set.
        if (useActivity) {
            if (isSale) {
                request.useSaleActivityFlag = 0;
            } else {
                request.useActivityFlag = 0;
            }
        }
        // Only the flag is cleared here. bankActivityId stays as built, unlike in onBankSelected.
        if (useBank) {
            request.useBankActivityFlag = 0;
        }
        ((OrderingNewPresenter) this.presenter).doCacPaymentRequest(request);
    }

    @Override
    public void onCouponUt(CouponPayTool tool) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "138")) {
            $surgeon.surgeon$dispatch("138", new Object[]{this, tool});
            return;
        }
        // tool must not be null, since its fields are read directly. is_sale is "1" only when
        // tagDesc is non-empty.
        onUTButtonClick(
                "CouponPopExchangeCouponExpose",
                "vip_level", ((OrderingNewPresenter) this.presenter).getMemberLevelText(),
                "points", "" + ((OrderingNewPresenter) this.presenter).getPfMemberScore(),
                "show_id", ((OrderingNewPresenter) this.presenter).getShowId(),
                "city", ((OrderingNewPresenter) this.presenter).getCityCode(),
                "cinema_id", ((OrderingNewPresenter) this.presenter).getCinemaId(),
                "lotteryMixId", tool.lotteryMixId,
                "is_sale", TextUtils.isEmpty(tool.tagDesc) ? "0" : "1"
        );
    }

    @Override
    public void onCouponUt925(CouponPayTool tool, int recCouponType, int couponOrder, int pfScore, boolean isMTop) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "140")) {
            $surgeon.surgeon$dispatch(
                    "140",
                    new Object[]{this, tool, recCouponType, couponOrder, pfScore, isMTop}
            );
            return;
        }
        // isMTop picks both the event kind (exposure or click) and its name. The spm and args are
        // the same for both.
        String spm = isMTop ? "CouponExpose" : "CouponClick";
        HashMap<String, String> map = new HashMap<>();
        // selectableStatus is unboxed, so a null status throws here. vip_type and status are
        // mirrored: status 4 gives vip_type "1" and status "2", and any other value gives "2" and
        // "1".
        boolean isDing = tool.selectableStatus.intValue() == 4;
        map.put("type", String.valueOf(recCouponType));
        map.put("order", String.valueOf(couponOrder));
        map.put("vip_type", isDing ? "1" : "2");
        map.put("status", !isDing ? "1" : "2");
        map.put("vip_level", ((OrderingNewPresenter) this.presenter).getMemberLevelText());
        map.put("points", String.valueOf(pfScore));
        map.put("show_id", ((OrderingNewPresenter) this.presenter).getShowId());
        map.put("cinema_id", ((OrderingNewPresenter) this.presenter).getCinemaId());
        map.put("lottery_mix_id", tool.lotteryMixId);
        map.put("coupon_code", tool.fcode);
        map.put("is_sale", TextUtils.isEmpty(tool.tagDesc) ? "0" : "1");
        // can_draw is always reported as "1", whatever the tool's state.
        map.put("can_draw", "1");
        map.put("vipitem_id", BooleanUtil.stringOf(tool.profitId));
        if (isMTop) {
            UtTracker.INSTANCE.exposure()
                    .exposureName(spm)
                    .exposureSpm("marketingarea.dcoupon")
                    .exposureArgs(map)
                    .send();
        } else {
            UtTracker.INSTANCE.click()
                    .clickName(spm)
                    .clickSpm("marketingarea.dcoupon")
                    .clickArgs(map)
                    .commit();
        }
    }
}
