/*
 * Shows a cinema's snack sale list in a recycler view with a bottom confirm panel. A presenter
 * loads the data and reports back through the view methods for loading, empty, error, render and
 * title. Each renderData call rebuilds the list in a fixed order: header, activity banners, one
 * row plus a divider per sale, and a trailing bottom item; the bottom panel is refreshed
 * alongside. Item rows call back through onEvent, and the confirm button reads the selection the
 * presenter has built up. EventBus registration in initViewContent is paired with unregistration
 * in onDestroyView, and bus events can finish the host or reload the list.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.order.ui.activity.SalesOrderActivity;
import com.taobao.movie.android.app.order.ui.event.SalesListFinishEvent;
import com.taobao.movie.android.app.order.ui.event.SalesListRefreshEvent;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.SalesOrderUnionActivityItem;
import com.taobao.movie.android.app.order.ui.widget.SalesBottomPanel;
import com.taobao.movie.android.app.order.ui.widget.ScheduleActivitiesDetailPopupWindow;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.SchedulePromotionInfoActivity;
import com.taobao.movie.android.app.vinterface.order.ISalesListView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.recyclerview.OnItemEventListener;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.trade.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import com.taobao.movie.android.app.order.ui.item.SalesListHeaderItem;
import unnamed.CinemaSalesListPresenter;
import unnamed.CollectionUtils6;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import com.taobao.movie.android.app.order.ui.item.SaleListDivideItem;
import com.taobao.movie.android.app.order.ui.item.OrderingEmptyButtomItem;
import com.taobao.movie.android.app.order.ui.item.OrderingSaleSelectedItem;
import com.taobao.movie.android.app.order.ui.item.SalesOrderActivityItem;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.ToastHelper2;
import unnamed.AppEntry;

/**
 * Deprecated 这个界面已经废弃不用 只是代码还没有删除
 */
@Deprecated
public class SalesListFragment extends LceeFragment<CinemaSalesListPresenter> implements OrderEvent, ISalesListView {
    /**
     * Tip message code that triggers a blocking alert dialog in renderData; only the first
     * matching tip in messageList is shown.
     */
    private static final String MSG_CODE_ALERT = "ALERT";
    protected RecyclerView recyclerView;
    protected SalesBottomPanel salesBottomPanel;
    protected CustomRecyclerAdapter recyclerAdapter;
    protected MToolBar mToolBar;
    protected MTitleBar titleBar;

    private ScheduleActivitiesDetailPopupWindow goodsPromotionsPopupWindow;
    /**
     * Shared by the goods union activity item and the promotions popup. Any event from them opens
     * the promotion detail for the data object, whatever the event type, and is reported as
     * handled.
     */
    private OnItemEventListener goodsActivityListener = new OnItemEventListener() {
        @Override
        public boolean onEvent(int eventType, Object target, Object data) {
            gotoPromotionDetail(data);
            return true;
        }
    };

    @Override
    public CinemaSalesListPresenter createPresenter() {
        return new CinemaSalesListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sales_list;
    }

    /**
     * Retry from the error state reloads the whole list; it does nothing while no presenter
     * exists.
     */
    @Override
    public void onRefreshClick() {
        if (presenter != null) {
            presenter.loadSalesList();
        }
    }

    /**
     * A first load replaces the content with the loading state, while a refresh keeps the current
     * list visible under a progress dialog.
     */
    @Override
    public void showLoadingView(boolean isRefresh) {
        if (!isAdded() || getStateHelper() == null) {
            return;
        }
        if (!isRefresh) {
            getStateHelper().showState("LoadingState");
        } else {
            showProgressDialog("");
        }
    }

    @Override
    public void showEmpty() {
        if (!isAdded() || getStateHelper() == null) {
            return;
        }
        StateViewController stateHelper = getStateHelper();
        StateInfo stateViewInfo = new StateInfo("EmptyState");
        stateViewInfo.showButton = false;
        stateViewInfo.emptyMessage = "小食已经全部卖完了...";
        stateViewInfo.showIcon = false;
        stateHelper.showState(stateViewInfo);
    }

    /**
     * Network failures get a fixed network message, and every other failure is mapped from the
     * business code by processReturnCode. Both show the retry button text. Nothing happens when
     * the fragment is detached.
     */
    @Override
    public void showError(boolean isShow, int errorCode, int bizCode, String errorMessage) {
        if (!isAdded() || getStateHelper() == null) {
            return;
        }
        StateInfo stateViewInfo;
        if (errorCode == BizResponseType.NET_WORK_ERROR.getCode()) {
            StateViewController stateHelper = getStateHelper();
            stateViewInfo = new StateInfo("ExceptionState");
            stateViewInfo.message = getBaseActivity().getString(R.string.statemanager_network_error);
            stateViewInfo.buttonText = getBaseActivity().getString(R.string.error_network_btn);
            stateHelper.showState(stateViewInfo);
        } else {
            stateViewInfo = processReturnCode(bizCode, errorMessage);
            getStateHelper().showState(stateViewInfo);
        }
    }

    /**
     * With an ALERT tip present, the offline notice is shown as a toast only after the dialog
     * button is clicked. With no messages at all it gets its own alert. If there are messages but
     * none is ALERT, the notice is not shown.
     */
    @Override
    public void renderData(CinemaSalesListVO data) {
        if (data == null) {
            return;
        }
        if (!CollectionUtils6.isEmpty(data.messageList)) {
            // The loop breaks at the first ALERT tip, so at most one dialog is raised per render.
            for (int i = 0; i < data.messageList.size(); i++) {
                TipMessage tipMessage = data.messageList.get(i);
                if (TextUtils.equals(tipMessage.messageCode, MSG_CODE_ALERT)) {
                    alert(null, tipMessage.message, tipMessage.confirmText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!TextUtils.isEmpty(data.offlineNotice)) {
                                ToastHelper2.showToast(0, data.offlineNotice, false);
                            }
                        }
                    });
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(data.offlineNotice)) {
            alert("", data.offlineNotice, "我知道了", null);
        }

        // Clearing first makes each call replace the list completely, and the order of the calls
        // below sets the row order.
        recyclerAdapter.clearItems();
        renderHeader(data);
        renderSalesActivity(data.activityVos);
        renderSalesList(data.saleList);
        renderBottomPanel(data);
        // Added after everything else, so it is always the last row.
        recyclerAdapter.addItem(new OrderingEmptyButtomItem("bottom"));
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty title falls back to the default text. Nothing happens before initToolbar has
     * found titleBar.
     */
    @Override
    public void updateTitleName(String title) {
        if (titleBar != null) {
            if (!TextUtils.isEmpty(title)) {
                titleBar.setTitle(title);
            } else {
                titleBar.setTitle("卖品列表");
            }
        }
    }

    /**
     * Null and non-banner objects are ignored. A non-empty url goes to the session's URL handler.
     * Otherwise the banner itself is passed as an extra to the promotion info screen, which is
     * started only while the fragment is attached. The click is tracked for type -9 banners on
     * either path.
     */
    private void gotoPromotionDetail(Object object) {
        if (object != null && object instanceof SchedulePageNotifyBannerViewMo) {
            SchedulePageNotifyBannerViewMo notifyBannerViewMo = (SchedulePageNotifyBannerViewMo) object;
            if (!TextUtils.isEmpty(notifyBannerViewMo.url)) {
                AppEntry.getSession().handleUrl(getContext(), notifyBannerViewMo.url);
            } else {
                Intent it = new Intent();
                it.setClass(getActivity(), SchedulePromotionInfoActivity.class);
                it.putExtra("SCHEDULE_NOTIFY_BANNER_KEY", notifyBannerViewMo);
                if (isAdded()) {
                    getActivity().startActivity(it);
                }
            }
            // type -9 marks a goods activity banner
            if (notifyBannerViewMo.type == -9) {
                onUTButtonClick("GoodsVipBannerClick");
            }
        }

    }

    /**
     * Splits the banners into two groups by type. For example, types [-9, 3, -9] give one union
     * item holding both -9 banners, followed by one activity item holding the type 3 banner. Each
     * group adds at most one row, and an empty group adds nothing. The show event is tracked only
     * when the non-goods group exists.
     */
    private void renderSalesActivity(List<SchedulePageNotifyBannerViewMo> salesActivityViews) {
        if (!isAdded()) {
            return;
        }
        if (CollectionUtils6.isEmpty(salesActivityViews)) {
            return;
        }
        ArrayList<SchedulePageNotifyBannerViewMo> goodsActivities = new ArrayList<>();
        ArrayList<SchedulePageNotifyBannerViewMo> otherActivities = new ArrayList<>();
        for (SchedulePageNotifyBannerViewMo salesActivityView : salesActivityViews) {
            if (salesActivityView.type == -9) {
                goodsActivities.add(salesActivityView);
            } else {
                otherActivities.add(salesActivityView);
            }
        }
        if (!CollectionUtils6.isEmpty(goodsActivities)) {
            recyclerAdapter.addItem(new SalesOrderUnionActivityItem(goodsActivities, goodsActivityListener));
        }
        if (!CollectionUtils6.isEmpty(otherActivities)) {
            recyclerAdapter.addItem(new SalesOrderActivityItem(otherActivities, this, true));
        }
        if (!CollectionUtils6.isEmpty(otherActivities)) {
            onUTButtonClick("ActivityGoodsBarShow");
        }
    }

    /**
     * A null or empty list shows a system-failure toast and adds no rows. Otherwise each sale adds
     * an item row followed by a divider, so three sales produce six rows.
     */
    private void renderSalesList(ArrayList<Sale69Mo> salesGoods) {
        if (!isAdded()) {
            return;
        }
        if (CollectionUtils6.isEmpty(salesGoods)) {
            ToastHelper2.showToast(0, getContext().getString(R.string.error_system_failure), false);
            return;
        }
        for (Sale69Mo sale69Mo : salesGoods) {
            recyclerAdapter.addItem(new OrderingSaleSelectedItem(sale69Mo, this));
            recyclerAdapter.addItem(new SaleListDivideItem("divide"));
        }
    }

    private void renderHeader(CinemaSalesListVO data) {
        if (!isAdded()) {
            return;
        }
        recyclerAdapter.addItem(new SalesListHeaderItem(data));
    }

    /**
     * The bottom panel sits outside the adapter, so clearing the adapter does not reset it; it is
     * updated from the same data on every render.
     */
    private void renderBottomPanel(CinemaSalesListVO data) {
        if (!isAdded()) {
            return;
        }
        salesBottomPanel.renderData(data);
    }

    /**
     * Must run before any load reaches renderData, because it creates the adapter that renderData
     * fills and hands the fragment arguments to the presenter. The toolbar is looked up on the
     * host activity, not inside rootView.
     */
    @Override
    public void initViewContent(View rootView, Bundle bundle) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        salesBottomPanel = rootView.findViewById(R.id.bottom_panel);

        mToolBar = getActivity().findViewById(R.id.toolbar);
        initToolbar(mToolBar);

        recyclerAdapter = new CustomRecyclerAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);
        // Registering the sale item type up front gives it a view type id here, so the pool can
        // keep up to 10 recycled sale rows instead of the default 5.
        recyclerAdapter.registerViewType(OrderingSaleSelectedItem.class);
        if (recyclerView.getRecycledViewPool() != null) {
            recyclerView.getRecycledViewPool().setMaxRecycledViews(recyclerAdapter.getViewTypeId(OrderingSaleSelectedItem.class), 10);
        }

        // The confirm click is routed to callConfirm, which reads the presenter's current
        // selection.
        salesBottomPanel.hideChargaeCard();
        salesBottomPanel.addConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callConfirm();
            }
        });
        presenter.initParam(getArguments());
        EventBus.getDefault().register(this);
    }

    /**
     * A null toolbar skips all setup. titleBar is found and configured only on the first call;
     * later calls reuse it and only reset the toolbar type and the action bar.
     */
    public void initToolbar(MToolBar toolbar) {
        if (toolbar == null) return;
        toolbar.setType(1);
        getBaseActivity().setSupportActionBar(toolbar);
        if (titleBar == null) {
            titleBar = toolbar.findViewById(R.id.titlebar);
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_main_title));
            // The back button delegates to the host activity's back handling.
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            titleBar.setLineVisable(true);
        }
    }

    /**
     * Unregistering before super balances the register in initViewContent, so the bus stops
     * delivering finish and refresh events to a view that no longer exists.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Tracks the click first, then stops with an alert when the presenter holds an empty sale info
     * string or a count of zero. Otherwise it passes the sale info, the selected cinema id and the
     * total price to the order activity. Nothing happens when the fragment is detached or has no
     * presenter.
     */
    private void callConfirm() {
        if (isAdded() && presenter != null) {
            onUTButtonClick("SaleGoodsListConfirmClick", "cinemaId", presenter.getCinemaId());
            if (TextUtils.isEmpty(presenter.getSaleInfos()) || presenter.getSaleCount() == 0) {
                alert("", "请先选择小食", "知道了", null);
                return;
            }
            Intent intent = new Intent(getActivity(), SalesOrderActivity.class);
            intent.putExtra("saleInfos", presenter.getSaleInfos());
            intent.putExtra("cinemaId", presenter.getSelectedCinemaId());
            intent.putExtra("SALES_CINEMA_SALE_LIST_PRICE", presenter.getTotalPrice());
            getBaseActivity().startActivity(intent);
        }
    }

    /**
     * Only reports the back click with the cinema id; it does not navigate.
     */
    public void onBackPressed() {
        onUTButtonClick("BackClick", "cinemaId", presenter.getCinemaId());
    }

    /**
     * Item rows raise these events with the fragment as their listener.
     */
    @Override
    public void onEvent(int eventType, final Object data) {
        // 1: stepper click on a sale item
        if (eventType == 1) {
            onUTButtonClick("SaleGoodsItemStepperClick", "cinemaId", presenter.getCinemaId());
            // The selection reaches the presenter only from the login success callback, so a login
            // that does not succeed leaves the selection unchanged.
            LoginManagerProxy.INSTANCE.doLogin(true, new LoginBindListener() {
                @Override
                public void onLoginSuccess() {
                    presenter.onSaleSelected(data);
                }
            });
        // 22: click on the activity bar
        } else if (eventType == 22 && data instanceof List) {
            // A single banner opens its detail directly, while two or more open the popup. The
            // click is tracked in both cases.
            List listPlayInfos = (List) data;
            if (listPlayInfos.size() == 1) {
                gotoPromotionDetail(listPlayInfos.get(0));
            } else {
                // The popup is built on first use and then reused, keeping the list it was first
                // built with.
                if (goodsPromotionsPopupWindow == null) {
                    goodsPromotionsPopupWindow = new ScheduleActivitiesDetailPopupWindow(getActivity(), listPlayInfos, null, goodsActivityListener);
                }
                goodsPromotionsPopupWindow.show();
            }
            onUTButtonClick("ActivityGoodsBarClick");
        }
    }

    /**
     * Posted on the bus; it closes the host activity only while the fragment is attached.
     */
    public void onEventMainThread(SalesListFinishEvent event) {
        if (isAdded()) {
            getBaseActivity().finish();
        }

    }

    /**
     * Reloads through the presenter while attached, going through the same loading and render path
     * as the first load.
     */
    public void onEventMainThread(SalesListRefreshEvent event) {
        if (isAdded()) {
            presenter.loadSalesList();
        }
    }

    /**
     * Every branch builds an exception state with the retry button text. Code 65536 shows the
     * given message, or an empty one when there is none. 70003 has its own string. 40000, 40001
     * and every other code share the system-failure message.
     */
    private StateInfo processReturnCode(int rpcResultCode, String message) {
        switch (rpcResultCode) {
            case 65536:
                String errorMessage = TextUtils.isEmpty(message) ? "" : message;
                StateInfo stateViewInfo1 = new StateInfo("ExceptionState");
                stateViewInfo1.message = errorMessage;
                stateViewInfo1.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                return stateViewInfo1;
            case 40000:
            case 40001:
                StateInfo stateViewInfo = new StateInfo("ExceptionState");
                stateViewInfo.message = getBaseActivity().getString(R.string.error_system_failure);
                stateViewInfo.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                return stateViewInfo;
            case 70003: {
                StateInfo stateViewInfo2 = new StateInfo("ExceptionState");
                stateViewInfo2.message = getBaseActivity().getString(R.string.error_message_70003);
                stateViewInfo2.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                return stateViewInfo2;
            }
            default: {
                StateInfo stateViewInfo3 = new StateInfo("ExceptionState");
                stateViewInfo3.message = getBaseActivity().getString(R.string.error_system_failure);
                stateViewInfo3.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                return stateViewInfo3;
            }
        }
    }

    /**
     * The dialog helpers below delegate to the host activity only while the fragment is attached,
     * so calls that arrive after detachment are dropped.
     */
    @Override
    public void showProgressDialog(String message) {
        if (isAdded()) {
            getBaseActivity().showProgressDialog(message);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (isAdded()) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void alert(String title, String message, String btn, DialogInterface.OnClickListener listener) {
        if (isAdded()) {
            getBaseActivity().alert(title, message, btn, listener);
        }
    }
}
