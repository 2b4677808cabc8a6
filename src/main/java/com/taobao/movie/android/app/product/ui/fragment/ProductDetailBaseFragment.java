/*
 * Base screen for a product detail page, with the actual loading and deleting left to subclasses
 * through requestData and onDeleteProduct. onCreate reads the order id, item code, biz type and
 * scroll type from the arguments and builds both services and both listeners, and
 * onActivityCreated then starts the first load. DefaultMtopListener stores each cached or network
 * BizCouponsMo, parses its status into fullStatus, stops the unpay countdown and calls
 * onUpdateBottom, while switching between loading, core and exception states. The title bar's
 * delete button confirms first and then calls onDeleteProduct, whose outcome DeleteMtopListener
 * reports with a toast and, on success, a RESULT_OK carrying force_refresh.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.RecyclerItemDecoration;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.movie.statemanager.state.StateProperty;

import unnamed.LoadingState;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import unnamed.StateInfo;

public abstract class ProductDetailBaseFragment extends StateManagerFragment implements TimerTextView.OnTimeoutListener, StateEventListener {

    private static final String TAG = "ProductDetailBaseFragment";

    /**
     * Compared against bizErrorCode in DeleteMtopListener.onFail: when it matches and a message is
     * present, that message is shown instead of the generic failure text.
     */
    public static final int UNBIND_REMOVE_ERROR = 40117;

    /**
     * Latest detail: cleared to null when a load starts, then set from a cache hit or a network
     * result. onDataReceived does nothing while it is null.
     */
    protected BizCouponsMo ticketDetailMo;
    protected String bizType;

    /**
     * Created once in onCreate and kept for the fragment's lifetime, so every request can reuse
     * the same instance.
     */
    protected DefaultMtopListener defaultMtopListener;
    protected DeleteMtopListener deleteMtopListener;

    /**
     * Requests on these services are cancelled in onDestroy, keyed by this fragment's hashCode.
     */
    protected OrderExtService orderExtService;
    protected ProductExtService productExtService;

    protected RecyclerView recyclerView;
    protected CustomRecyclerAdapter recyclerAdapter;
    protected RecyclerItemDecoration detailItemDecoration;
    protected MTitleBar titleBar;
    // 待付款
    protected View unpayContainer;
    protected Button unpayPayBtn;
    protected Button unpayCancelBtn;
    protected View unPayTextContainer;
    protected TimerTextView unpayText;
    // 状态
    protected View statusContainer;
    protected TextView statusMemo;
    protected MIconfontTextView statusIconf;
    protected View statusTextContainer;
    protected TextView statusTitle;
    // 支付
    protected View alipayContainer;
    protected Button alipayBtn;
    protected TextView alipayAmount;
    /**
     * orderId has no default and may be null, while code, bizType and scollType fall back to an
     * empty string.
     */
    protected String orderId;
    protected String code;
    protected String scollType;
    /**
     * Set only when the status string parses; after a failed parse it keeps its previous value.
     */
    protected ProductFullStatus fullStatus;

    @Override
    public int getLayoutId() {
        return R.layout.product_detail;
    }

    @Override
    public MTitleBar getMTitleBar() {
        // Built lazily on first call. setDeleteButtonVisibility uses titleBar directly, so this
        // method must have run before it.
        if (titleBar == null) {
            titleBar = new MTitleBar(getBaseActivity());
            titleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBaseActivity().onBackPressed();
                }
            });
            // The delete button starts hidden and is shown only through
            // setDeleteButtonVisibility(true).
            titleBar.getRightButton().setVisibility(View.GONE);
            titleBar.getRightButtonView().setText(getString(R.string.iconf_delete_comment));
            titleBar.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the OK choice leads to onDeleteProduct; Cancel passes a null listener,
                    // so it triggers nothing further.
                    getBaseActivity().alert("", getString(R.string.product_detail_delete_confirm), getString(R.string.OK), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onDeleteProduct();
                        }
                    }, getString(R.string.Cancel), null, false);
                }
            });
        }
        return titleBar;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        detailItemDecoration = new RecyclerItemDecoration(
                getBaseActivity());
        detailItemDecoration.setLineType(1);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerAdapter = new CustomRecyclerAdapter(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(detailItemDecoration);
        recyclerView.setAdapter(recyclerAdapter);

        unpayContainer = view.findViewById(R.id.unpayContainer);
        unpayPayBtn = view.findViewById(R.id.unpayPayBtn);
        unpayCancelBtn = view.findViewById(R.id.unpayCancelBtn);
        unPayTextContainer = view.findViewById(R.id.unpay_text_container);
        unpayText = view.findViewById(R.id.unpayText);
        // Registering this fragment means an expired countdown reaches onTimeout, which closes the
        // screen through backToList.
        unpayText.setTimerHint(R.string.product_detail_unpay_text);
        unpayText.setTimeColor(Color.RED);
        unpayText.setOnTimeoutListener(this);
        statusContainer = view.findViewById(R.id.statusContainer);
        statusMemo = view.findViewById(R.id.statusMemo);
        statusIconf = view.findViewById(R.id.statusIconf);
        statusTextContainer = view.findViewById(R.id.statusTextContainer);
        statusTitle = view.findViewById(R.id.statusTitle);
        alipayContainer = view.findViewById(R.id.alipayContainer);
        alipayBtn = view.findViewById(R.id.alipayBtn);
        alipayAmount = view.findViewById(R.id.alipayAmount);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here, after onCreate has built the services and listeners that
        // requestData relies on.
        requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productExtService = new ProductExtServiceImpl();
        orderExtService = new OrderExtServiceImpl();
        setStateEventListener(this);
        defaultMtopListener = new DefaultMtopListener();
        deleteMtopListener = new DeleteMtopListener();
        // Assumes the fragment was created with an arguments bundle; a missing bundle makes this
        // line fail.
        orderId = getArguments().getString("orderId");
        code = getArguments().getString("itemcode", "");
        bizType = getArguments().getString("biztype", "");
        scollType = getArguments().getString("scroll", "");
        setUTPageEnable(true);
    }

    /**
     * Parses the status, then refreshes the bottom area. If the status string matches no
     * ProductFullStatus constant, valueOf throws, and so does a null status. Cached data with a
     * bad status is then ignored while the network result is awaited; network data with a bad
     * status finishes the activity.
     */
    protected void onDataReceived(boolean fromCache) {
        if (isAdded()) {
            if (ticketDetailMo != null) {
                try {
                    fullStatus = ProductFullStatus.valueOf(ticketDetailMo.status);
                } catch (Exception e) {
                    if (fromCache) {
                        return;
                    }
                    getBaseActivity().finish();
                    return;
                }
                // Stops any countdown left from earlier data before the subclass redraws the
                // bottom, so an old timer cannot fire backToList.
                unpayText.stopTimer();
                onUpdateBottom();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same hashCode tag for both services, so all of this fragment's pending requests
        // are dropped.
        productExtService.cancel(hashCode());
        orderExtService.cancel(hashCode());
    }

    @Override
    public void onEventListener(String event, View view) {
        requestData();
    }

    /**
     * Empty by default. It is called only after a valid status has been parsed into fullStatus.
     */
    protected void onUpdateBottom() {
    }

    protected abstract void requestData();

    protected abstract void onDeleteProduct();

    @Override
    public void onTimeout() {
        backToList();
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it hands the caller a string extra
     * force_refresh="true" so that the list can reload.
     */
    protected void backToList() {
        if (isAdded()) {
            Intent intent = new Intent();
            intent.putExtra("force_refresh", "true");
            getBaseActivity().setResult(Activity.RESULT_OK, intent);
            getBaseActivity().finish();
        }
    }

    protected void setDeleteButtonVisibility(boolean visible) {
        if (visible) {
            titleBar.getRightButton().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightButton().setVisibility(View.GONE);
        }
    }

    /**
     * iconf and statusStr are string resource ids resolved here, while color is applied to the
     * icon only. The memo is made visible each time.
     */
    protected void setStatusText(int color, int iconf, int statusStr) {
        statusIconf.setTextColor(color);
        statusIconf.setText(getString(iconf));
        statusMemo.setVisibility(View.VISIBLE);
        statusMemo.setText(getString(statusStr));
    }

    public class DefaultMtopListener implements MtopResultListener {

        @Override
        public void onPreExecute() {
            // Clears the previous detail so that no stale data is used while the new request runs;
            // the loading view gets a white background.
            ticketDetailMo = null;
            LoadingState.LoadingProperty loadingProperty = new LoadingState.LoadingProperty();
            loadingProperty.backgroundColor = Color.WHITE;
            showState(loadingProperty);
        }

        @Override
        public void onSuccess(Object data) {
            BizCouponsMo ticketDetailMo = (BizCouponsMo) data;
            ProductDetailBaseFragment.this.ticketDetailMo = ticketDetailMo;
            // The data is handled before the core view is shown. If the status was invalid the
            // activity may already be finishing.
            onDataReceived(false);
            showState("CoreState");
        }

        @Override
        public void onFail(int requestType, int bizErrorCode, String msgCode) {
            // Failures are ignored once the core view is showing, for example after a cache hit
            // was displayed, so that cached content stays on screen. Otherwise the delete button
            // is hidden, and a network error gets its own message while other errors go through
            // getErrorState.
            if (!"CoreState".equals(
                    getState())) {
                setDeleteButtonVisibility(false);
                StateProperty fail;
                if (BizResponseType.NET_WORK_ERROR.getCode() == requestType) {
                    fail = new StateInfo("ExceptionState");
                    ((StateInfo)fail).message = getString(R.string.movie_network_error);
                    ((StateInfo)fail).buttonText = getString(R.string.error_network_btn);
                } else {
                    fail = getErrorState(bizErrorCode, msgCode);
                }
                showState(fail);
            }
        }

        @Override
        public void hitCache(boolean isCache, Object data) {
            // Only real cache hits are used. fromCache=true ensures an unparsable cached status
            // does not close the screen.
            if (isCache) {
                BizCouponsMo ticketDetailMo = (BizCouponsMo) data;
                ProductDetailBaseFragment.this.ticketDetailMo = ticketDetailMo;
                onDataReceived(true);
                showState("CoreState");
            }
        }
    }

    public class DeleteMtopListener implements MtopResultListener {

        @Override
        public void onPreExecute() {
            // The progress dialog is dismissed in onSuccess and onFail, but only while the
            // fragment is still added.
            getBaseActivity().showProgressDialog("");
        }

        @Override
        public void onSuccess(Object data) {
            if (isAdded()) {
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().toast("删除成功", Toast.LENGTH_SHORT);
                Intent intent = new Intent();
                intent.putExtra("force_refresh", "true");
                getBaseActivity().setResult(Activity.RESULT_OK, intent);
                getBaseActivity().onBackPressed();
            }
        }

        @Override
        public void onFail(int requestType, int bizErrorCode, String msgCode) {
            if (isAdded()) {
                getBaseActivity().dismissProgressDialog();
                // For example, bizErrorCode 40117 with msgCode "x" shows "x", whereas 40117 with
                // an empty msgCode, or any other code, shows the generic retry-later text.
                if (bizErrorCode == UNBIND_REMOVE_ERROR && !TextUtils.isEmpty(msgCode)) {
                    getBaseActivity().toast(msgCode, Toast.LENGTH_SHORT);
                } else {
                    getBaseActivity().toast("删除失败，请稍后再试", Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public void hitCache(boolean isCache, Object data) {
        }
    }

    /**
     * Builds an ExceptionState whose button text is the retry text for every code. Only 132055
     * shows the message from msgCode; every other code shows the generic system-failure string.
     */
    private StateProperty getErrorState(int bizErrorCode, String msgCode) {
        StateProperty fail;
        switch (bizErrorCode) {
            case 132055:
                fail = new StateInfo("ExceptionState");
                ((StateInfo) fail).message = msgCode;
                ((StateInfo) fail).buttonText = getString(R.string.error_network_btn);
                break;
            default:
                fail = new StateInfo("ExceptionState");
                ((StateInfo) fail).message = getString(R.string.error_system_failure);
                ((StateInfo) fail).buttonText = getString(R.string.error_network_btn);
                break;
        }
        return fail;
    }
}
