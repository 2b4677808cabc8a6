/*
 * Shows the result page after a goods order is paid, as a list whose rows are a payment status
 * item, a member coin item and, when offered, a lucky-draw or scratch reward item. The presenter
 * made in createPresenter gets the fragment arguments and calls back through the view methods
 * (showContentView, showMemberCoin, showPaymentResultRights, showRewardResult, showEmptyStatus),
 * which add, swap or update rows through adapterUtil. Because adapterUtil is built in
 * initViewContent, that method must run before any of those callbacks. Clicks on rows come back
 * through the two listeners, which either forward requests to the presenter or open the scratch
 * dialog. The fields isAlreadyShow, lotteryResult and needShow carry the scratch state from one
 * call to the next.
 */
package com.taobao.movie.android.app.goods.order;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.ScratchViewDialog;
import com.taobao.movie.android.app.order.ui.fragment.OrderResultMemCornItem;
import com.taobao.movie.android.app.order.ui.item.LotteryDrawItem;
import com.taobao.movie.android.app.order.ui.item.LuckDrawItem;
import com.taobao.movie.android.app.order.ui.item.LuckDrawResultItem;
import com.taobao.movie.android.app.presenter.order.GoodsPayResultPresenter;
import com.taobao.movie.android.app.presenter.order.IGoodsPayResultView;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.OrderingResultItemDecoration;
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo;
import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.trade.R;

import java.util.List;
import java.util.Properties;

import com.taobao.listitem.recycle.AdapterOrderUtil;
import unnamed.CollectionUtils;
import unnamed.CompositePresenter;
import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.UiUtils;

public class GoodsPayResultFragment extends LceeListFragment<CompositePresenter> implements IGoodsPayResultView {

    protected GoodsPayResultPresenter payResultPresenter;
    private SaleGoodsDetailMo goodsDetail;
    /**
     * Keeps the last reward result delivered for the scratch row, so a later tap on that row can
     * reopen the dialog with the same reward and without a new request.
     */
    private RewardResultMo lotteryResult = null;
    /**
     * Set to true once the scratch dialog has been opened. After that, code 160 in paymentListener
     * reopens the dialog instead of requesting a reward again.
     */
    private boolean isAlreadyShow = false;
    /**
     * Passed into every ScratchViewDialog. The dialog's hasScratch callback clears it, so any
     * dialog opened later receives false.
     */
    private Boolean needShow = true;
    private AdapterOrderUtil adapterUtil;
    private MToolBar toolBar;
    private MTitleBar mTitleBar;

    /**
     * The order detail is stored in the arguments under "orderDetail". createPresenter hands these
     * arguments to the presenter through initParam.
     */
    public static GoodsPayResultFragment getInstance(SaleGoodsDetailMo goodsDetailMo) {
        GoodsPayResultFragment fragment = new GoodsPayResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDetail", goodsDetailMo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void dismissProgressDialog() {
        // Skips the call when the host activity is gone or finishing, so no dialog is touched on a
        // dying window.
        if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        return new OrderingResultItemDecoration(DensityUtil.dpToPx(9.0f));
    }

    @Override
    public int getLayoutId() {

        return R.layout.order_goods_payresult_fragment;
    }

    /**
     * Styles the title only when the toolbar contains the titlebar view. A null toolbar, or one
     * without that view, is left as it is. The title is set to bold, 17dp and primary black, and
     * the right button is hidden.
     */
    public void initToolBar(MToolBar toolbar) {
        if (toolbar == null)
            return;
        mTitleBar = toolbar.findViewById(R.id.titlebar);
        if (mTitleBar != null) {
            toolbar.setType(1);
            int titleColor = ResourceUtils.getColor(R.color.color_tpp_primary_black);
            Typeface titleTypeFace = Typeface.DEFAULT_BOLD;
            TypedValue titleTextSize = new TypedValue();
            TextView titleTextView = mTitleBar.getTitleTextView();
            if (titleTextView != null) {
                titleTextView.setTypeface(titleTypeFace);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                titleTextView.setTextColor(titleColor);
            }
            mTitleBar.setTitle(getString(R.string.ordering_result_page_title));
            mTitleBar.setRightButtonVisable(View.GONE);
        }
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
        View vg = view.findViewById(R.id.toolbar);
        toolBar = (MToolBar) vg;
        initToolBar(toolBar);
        view.setBackgroundColor(getResources().getColor(R.color.color_tpp_primary_bg));
        // Pull-to-refresh is turned off. onRefresh also returns false, so a refresh is never
        // started.
        refreshLayout.setEnabled(false);
        // The loading state stays on screen until the presenter delivers content.
        showLoadingView(false);
        // Must be created before any show callback adds rows, since add and insertItem are called
        // only through this helper, which wraps the same adapter.
        adapterUtil = AdapterOrderUtil.create(adapter, GoodPayResultStatusItem.class, OrderResultMemCornItem.class, LotteryDrawItem.class, LuckDrawResultItem.class);
    }

    @Override
    public void showContentView(boolean cache, Object object) {
        super.showContentView(cache, object);
        if (object instanceof SaleGoodsDetailMo) {
            goodsDetail = (SaleGoodsDetailMo) object;
            // Checks saleStatus against GoodsOrderStatus and discards the value. An unknown or
            // null status makes valueOf throw, and the activity is then closed instead of showing
            // the page.
            try {
                GoodsOrderStatus goodsOrderStatus = GoodsOrderStatus.valueOf(goodsDetail.saleStatus);
            } catch (Exception e) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return;
            }
            // With exactly one status row, that row is updated in place. With zero rows, or with
            // more than one, every such row is removed and a new one is added, so the list ends up
            // with a single status row.
            List<GoodPayResultStatusItem> goodPayResultStatusItems = adapter.getItemsOfType(GoodPayResultStatusItem.class);
            if (goodPayResultStatusItems != null && goodPayResultStatusItems.size() == 1) {
                GoodPayResultStatusItem statusItem = goodPayResultStatusItems.get(0);
                statusItem.setData2(goodsDetail);
            } else {
                adapter.removeItem(GoodPayResultStatusItem.class);
                GoodPayResultStatusItem statusItem = new GoodPayResultStatusItem(goodsDetail, itemEventListener);
                adapterUtil.add(statusItem);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyStatus(String str) {
        // Handles a reward request that returned nothing. A lucky-draw row is replaced by a result
        // row with a null reward and id "0". Otherwise, if a scratch row exists, the dialog opens
        // with no reward and str is used as the lottery id.
        if (adapter != null && adapter.indexOfItem(LuckDrawItem.class) >= 0) {
            adapter.removeItem(LuckDrawItem.class);
            LuckDrawResultItem luckDrawResultItem = new LuckDrawResultItem(null, null, "0", "snacks");
            adapterUtil.add(luckDrawResultItem);
        } else if (adapter != null && adapter.indexOfItem(LotteryDrawItem.class) >= 0) {
            showLoteryDialog(null, str);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingView(boolean showState) {
        super.showLoadingView(showState);
        stateHelper.showState("LoadingState");
    }

    /**
     * First switches any scratch row to its result state, then builds the dialog from the first
     * reward only. For example, a list of two rewards shows rewards.get(0), and a null or empty
     * list passes null. The dialog is shown only while the fragment is attached.
     */
    public void showLoteryDialog(RewardResultMo lotteryResult, String lotteryMixId) {
        if (adapter != null && adapter.indexOfItem(LotteryDrawItem.class) >= 0) {
            LotteryDrawItem lotteryItem = (LotteryDrawItem) adapter.getItem(adapter.indexOfItem(LotteryDrawItem.class));
            lotteryItem.showLotteryResult();
            adapter.notifyDataSetChanged();
        }
        this.isAlreadyShow = true;
        RewardResultMo.RewardBean rewardBean;
        if (lotteryResult != null && lotteryResult.rewards != null && lotteryResult.rewards.size() > 0) {
            rewardBean = lotteryResult.rewards.get(0);
        } else {
            rewardBean = null;
        }
        // needShow is read when the dialog is created, so a dialog built after a scratch receives
        // false.
        ScratchViewDialog dialog = new ScratchViewDialog(getActivity(), rewardBean, needShow, new ScratchViewDialog.ScratchCallback() {
            @Override
            public void hasScratch() {
                needShow = false;
            }
        }, lotteryMixId, "snacks");

        if (UiUtils.isFragmentAttached(this)) {
            dialog.show();
        }
    }

    @Override
    public void showMemberCoin(OrderSuccessMemCornMo orderSuccessMemCornMo) {
        // A null model removes every coin row. When there is no coin row yet, a new one is
        // inserted through adapterUtil.
        if (orderSuccessMemCornMo == null) {
            adapter.removeItemsOfType(OrderResultMemCornItem.class, true);
            return;
        }
        List<OrderResultMemCornItem> itemList = adapter.getItemsOfType(OrderResultMemCornItem.class);
        if (!CollectionUtils.isEmpty(itemList)) {
            OrderResultMemCornItem item = itemList.get(0);
            item.setData2(orderSuccessMemCornMo);
            itemList.get(0).remove();
        } else {
            OrderResultMemCornItem item = new OrderResultMemCornItem(orderSuccessMemCornMo);
            adapterUtil.insertItem(item, true);
        }
    }

    @Override
    public void showPaymentResultRights(TinyRedPacketMo tinyRedPacketMo) {
        adapter.indexOfItem(GoodPayResultStatusItem.class);
        // bizTag picks the row type: "PAYMENT_SYNTHESIS" gives a LuckDrawItem and
        // "PAYMENT_SCRATCH" gives a LotteryDrawItem. Any existing row of that type is removed
        // first, so at most one remains. Any other tag, or null drawRewards, adds no row.
        if (tinyRedPacketMo != null && tinyRedPacketMo.drawRewards != null) {
            if ("PAYMENT_SYNTHESIS".equals(tinyRedPacketMo.bizTag)) {
                LuckDrawItem item = new LuckDrawItem(tinyRedPacketMo, paymentListener, "snacks");
                adapter.removeItem(LuckDrawItem.class);

                adapterUtil.add(item);
            } else if ("PAYMENT_SCRATCH".equals(tinyRedPacketMo.bizTag)) {
                LotteryDrawItem item = new LotteryDrawItem(tinyRedPacketMo, paymentListener, "snacks");
                adapter.removeItem(LotteryDrawItem.class);
                adapterUtil.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressDialog(String msg) {
        if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
            getBaseActivity().showProgressDialog(msg);
        }
    }

    @Override
    public void showRewardResult(RewardResultMo lotteryResult, String lotteryMixId) {
        // When a lucky-draw row is present, it is swapped for a result row that shows the reward.
        // Otherwise, when a scratch row is present, the result is cached in the field for later
        // reopening and the dialog opens.
        if (adapter != null && adapter.indexOfItem(LuckDrawItem.class) >= 0) {
            adapter.removeItem(LuckDrawItem.class);
            LuckDrawResultItem item = new LuckDrawResultItem(lotteryResult, null, lotteryMixId, "snacks");
            adapterUtil.add(item);
        } else if (adapter != null && adapter.indexOfItem(LotteryDrawItem.class) >= 0) {
            this.lotteryResult = lotteryResult;
            showLoteryDialog(lotteryResult, lotteryMixId);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public CompositePresenter createPresenter() {
        payResultPresenter = new GoodsPayResultPresenter();
        payResultPresenter.initParam(getArguments());
        return new CompositePresenter(payResultPresenter);
    }

    @Override
    public boolean onRefresh(boolean isReset) {
        return false;
    }

    @Override
    public void onRefreshClick() {

    }

    /**
     * Both codes act only on a String payload, which is used as the lottery id, and the listener
     * returns true in every case. Code 159 logs a click and requests a reward with mode 1. Code
     * 160 requests with mode 2 the first time. Once the dialog has been shown, code 160 reopens it
     * with the cached lotteryResult and sends no request.
     */
    protected RecyclerExtDataItem.OnItemEventListener<TinyRedPacketMo> paymentListener = new RecyclerExtDataItem.OnItemEventListener<TinyRedPacketMo>() {
        @Override
        public boolean onEvent(int eventCode, TinyRedPacketMo data, Object object) {
            if (eventCode == 159) {
                if (object != null && object instanceof String) {
                    onUTButtonClick("Lucky_Draw_Rights_Item_Choose_Me", "lotteryMixId", object.toString(), "orderType", "snacks");
                    payResultPresenter.requestRewardResult(object.toString(), 1);
                }
            } else if (eventCode == 160) {
                if (object != null && object instanceof String) {
                    if (isAlreadyShow) {
                        onUTButtonClick("Scratch_Rights_Item_Goto_Detail", "lotteryMixId", object.toString(), "orderType", "snacks");
                        showLoteryDialog(lotteryResult, object.toString());
                        return true;
                    }
                    onUTButtonClick("Scratch_Rights_Item_Choose", "lotteryMixId", object.toString(), "orderType", "snacks");
                    payResultPresenter.requestRewardResult(object.toString(), 2);
                }
            }
            return true;
        }
    };

    /**
     * Handles events from the status row. 10000 casts the payload to Properties for the page
     * tracking properties. 10001 asks the presenter to finish payment. 10002 retitles the bar with
     * the payload's string, and 10003 goes back. It returns false for every code.
     */
    private RecyclerExtDataItem.OnItemEventListener<SaleGoodsDetailMo> itemEventListener = new RecyclerExtDataItem.OnItemEventListener<SaleGoodsDetailMo>() {

        @Override
        public boolean onEvent(int eventType, SaleGoodsDetailMo data, Object event) {
            switch (eventType) {
                case 10000:
                    Properties properties = (Properties) event;
                    updateUTPageProperties(properties);
                    break;
                case 10001:
                    payResultPresenter.finishPayment();
                    break;
                case 10002:
                    if (null != mTitleBar && null != event) {
                        mTitleBar.setTitle(event.toString());
                    }
                    break;
                case 10003:
                    if (null != getActivity()) {
                        getActivity().onBackPressed();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

}
