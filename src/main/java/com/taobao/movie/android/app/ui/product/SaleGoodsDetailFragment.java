/*
 * Shows the detail page of a sale-goods order as a vertical stack of blocks that is rebuilt each
 * time the presenter delivers a SaleGoodsDetailMo. onRefresh records a start time and asks the
 * presenter to load, and the presenter answers through showContentView, showError or showEmpty.
 * showContentView then adds, rebinds or removes each block, and addBlockByOrder places new blocks
 * in the content layout by their order value. Blocks report taps through two OnEventListener
 * instances that map integer event codes to navigation, refund, payment or close-order actions,
 * and several of those actions call back into the presenter. A local broadcast, a pay result or an
 * activity result scrolls the page to the top and reloads it.
 */
package com.taobao.movie.android.app.ui.product;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.base.block.TbmovieBlock;
import com.taobao.movie.android.app.ui.product.block.SaleGoodsCinemaBlock;
import com.taobao.movie.android.app.ui.product.block.SaleGoodsHeaderBlock;
import com.taobao.movie.android.app.ui.product.block.SaleGoodsHotLineBlock;
import com.taobao.movie.android.app.ui.product.block.SaleGoodsMemoBlock;
import com.taobao.movie.android.app.ui.product.block.SaleGoodsMultiBlock;
import com.taobao.movie.android.app.ui.product.block.SaleGoodsOrderBlock;
import com.taobao.movie.android.app.ui.product.block.SaleGoodsUnpayBlock;
import com.taobao.movie.android.app.ui.product.popup.SaleGoodsBuySuccessDialog;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.app.vinterface.product.ISaleGoodsDetailView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.MovieScrollView;
import com.taobao.movie.android.commonui.widget.PullUpDialog;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleOrderCinemaItem;
import com.taobao.movie.android.integration.product.model.SaleOrderRefundItem;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.DialogFactory;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import unnamed.LocalBroadcastHelper;
import unnamed.LocalBroadcastUtils;
import unnamed.RefundStatusBlock;
import unnamed.SaleGoodsDetailPresenter;
import unnamed.SaleGoodsItem2;
import unnamed.SaleGoodsShareMenuItem;
import unnamed.SaleRefundItemView;
import unnamed.SaleStatusBlock;
import unnamed.StringUtils7;
import unnamed.UiUtils;
import unnamed.UrlHelper;
import unnamed.VipBadgeStyler;
import unnamed.ViewBlock;

/**
 * Acts as the ISaleGoodsDetailView for SaleGoodsDetailPresenter, and as a TimerTextView timeout
 * listener, so an expiring countdown sends the user back to the list.
 */
public class SaleGoodsDetailFragment extends LceeFragment<SaleGoodsDetailPresenter> implements ISaleGoodsDetailView, TimerTextView.OnTimeoutListener {
    /**
     * Every method of this class and of its anonymous listeners first reads this flag. When
     * InstrumentAPI.support accepts the method's key, the arguments are passed to surgeon$dispatch
     * and the body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds the same literal that initViewContent registers refreshReceiver for, so a broadcast
     * with this action reloads an open detail page.
     */
    public static final String REFRESH_ACTION = "SaleGoodsDetailRefresh";
    /**
     * Indexes in this list are used directly as child positions in content by addBlockByOrder.
     * Entries whose views are no longer in content are dropped before each insert.
     */
    private List<WeakReference<TbmovieBlock>> blockList = new ArrayList();
    /**
     * Each block field stays null until its block is first needed. The remove paths set it back to
     * null, so the next add call builds a fresh block and inserts it again through
     * addBlockByOrder.
     */
    private SaleGoodsCinemaBlock cinemaBlock;
    /**
     * The vertical container of all blocks. It is found in initViewContent, and every add and
     * remove path needs it to be set first.
     */
    private LinearLayout content;
    /**
     * Set by onPayResult and cleared in the next showContentView call whose first argument is
     * false, which decides whether to open the pay-result page.
     */
    private boolean hasPayed;
    private SaleGoodsHeaderBlock headerBlock;
    private SaleGoodsHotLineBlock hotLineBlock;
    private SaleGoodsMemoBlock memoBlock;
    private SaleGoodsOrderBlock orderInfoBlock;
    private SaleRefundItemView refundBlock;
    private SaleGoodsMultiBlock saleGoodsMultiBlock;
    private SaleGoodsShareMenuItem shareBlock;
    private SaleStatusBlock saleGoodsOrderStatusBlock;
    private RefundStatusBlock saleGoodsRefundStatusBlock;
    private SaleGoodsUnpayBlock saleGoodsUnpayBlock;
    private SaleGoodsItem2 saleGoodsSingleBlock;
    protected MovieScrollView scrollView;
    /**
     * Stores SystemClock.elapsedRealtime() at the start of each load. addSaleGoodsUnPayStatusBlock
     * passes it to the unpaid block as a time offset.
     */
    private long startTime;
    private MTitleBar titleBar;
    private MToolBar toolBar;
    /**
     * Together with topLevelIcon, shows the member-level atmosphere at the top of the page.
     * updateThemeByMemberLevel fills both views or clears them.
     */
    protected MoImageView topBgAtmosphereView;
    protected MoImageView topLevelIcon;
    /**
     * Receives events from the content blocks: cinema, hot line, memo, refund, goods items and the
     * order block. The first argument chooses the handler.
     */
    protected OnEventListener saleGoodsDetailEventListener = new OnEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i), obj, obj2})).booleanValue();
            }
            // Codes 8193 and 8194 check that obj is a SaleOrderCinemaItem. When it is not, the
            // event is ignored instead of being routed.
            if (i == 8193 && (obj instanceof SaleOrderCinemaItem)) {
                SaleGoodsDetailFragment.this.onCinemaInfoClick((SaleOrderCinemaItem) obj);
            } else if (i == 8194 && (obj instanceof SaleOrderCinemaItem)) {
                SaleGoodsDetailFragment.this.onCinemaPhoneClick((SaleOrderCinemaItem) obj);
            } else if (i == 12289) {
                SaleGoodsDetailFragment.this.onHotLineClick((SaleGoodsDetailMo) obj);
            } else if (i == 16385) {
                SaleGoodsDetailFragment.this.onRefundButtonClick((SaleGoodsDetailMo) obj);
            } else if (i == 16386) {
                SaleGoodsDetailFragment.this.onRefundDetailClick((SaleGoodsDetailMo) obj);
            } else if (i == 20481) {
                // obj2 is cast to Integer and unboxed into jumpToFullScreenCode's int parameter,
                // so for code 20481 it must be a non-null Integer position.
                SaleGoodsDetailFragment.this.jumpToFullScreenCode((SaleGoodsDetailMo) obj, (Integer) obj2);
            }
            // Returns true for every code, handled or not.
            return true;
        }
    };
    /**
     * Receives events from the top status blocks: unpaid, order status and refund status. These
     * cover refresh, pay, close order, back to list and the two bill links.
     */
    protected OnEventListener topBlockEventListener = new OnEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i), obj, obj2})).booleanValue();
            }
            if (i == 36866) {
                SaleGoodsDetailFragment.this.onRefresh();
            } else if (i == 32769) {
                SaleGoodsDetailFragment.this.jumpToPayment((SaleGoodsDetailMo) obj);
            } else if (i == 32770) {
                SaleGoodsDetailFragment.this.closeUnPayOrder();
            } else if (i == 32771) {
                SaleGoodsDetailFragment.this.backToList();
            } else if (i == 33025) {
                SaleGoodsDetailFragment.this.jumpToAlipayBill();
            } else if (i == 33282) {
                SaleGoodsDetailFragment.this.jumpToRefundedAmount();
            }
            return true;
        }
    };
    /**
     * Reacts to the SaleGoodsDetailRefresh local broadcast. It is registered in initViewContent
     * and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            // Scrolls to the top before reloading, so the rebuilt blocks are seen from their
            // start.
            SaleGoodsDetailFragment.this.scrollView.scrollTo(0, 0);
            SaleGoodsDetailFragment.this.onRefresh();
        }
    };

    // The second-to-last child gets the ticket-style bottom background.
    private void fixTicketBottomBackground() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "59")) {
            surgeon.surgeon$dispatch("59", new Object[]{this});
        } else if (this.content == null || this.content.getChildCount() < 2) {
        } else {
            int childCount = this.content.getChildCount();
            View childAt = this.content.getChildAt(childCount - 2);
            if (childAt == null) {
                return;
            }
            childAt.setBackgroundResource(R.drawable.ticket_bottom_bg);
        }
    }

    /**
     * Detaches the order-status block and forgets it. Its weak entry in blockList is pruned on the
     * next addBlockByOrder call, because the view's parent is no longer content.
     */
    private void removeTicketOrderStatusBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this});
        } else if (this.saleGoodsOrderStatusBlock == null) {
        } else {
            this.content.removeView(this.saleGoodsOrderStatusBlock.getView());
            this.saleGoodsOrderStatusBlock = null;
        }
    }

    /**
     * Same as removeTicketOrderStatusBlock, for the refund-status block. addSaleGoodsStatusBlock
     * uses it to keep only one top status block.
     */
    private void removeTicketRefundStatusBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this});
        } else if (this.saleGoodsRefundStatusBlock == null) {
        } else {
            this.content.removeView(this.saleGoodsRefundStatusBlock.getView());
            this.saleGoodsRefundStatusBlock = null;
        }
    }

    /**
     * Same as removeTicketOrderStatusBlock, for the unpaid block. It is called when the order
     * leaves the wait-for-pay state.
     */
    private void removeTicketUnPayStatusBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this});
        } else if (this.saleGoodsUnpayBlock == null) {
        } else {
            this.content.removeView(this.saleGoodsUnpayBlock.getView());
            this.saleGoodsUnpayBlock = null;
        }
    }

    /**
     * Clears the atmosphere image and the level icon and hides both views. The non-new-style
     * branch of updateThemeByMemberLevel uses it so that no stale badge stays on screen.
     */
    private void resetTopAtmosphere() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        this.topBgAtmosphereView.setBackground(null);
        this.topBgAtmosphereView.setVisibility(View.GONE);
        this.topLevelIcon.setBackground(null);
        this.topLevelIcon.setImageDrawable(null);
        this.topLevelIcon.setVisibility(View.GONE);
    }

    /**
     * Chooses where the member-level background is drawn. It does nothing until the top views and
     * the scroll view are bound in initViewContent.
     */
    private void updateThemeByMemberLevel(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, saleGoodsDetailMo});
        } else if (this.topBgAtmosphereView == null || this.topLevelIcon == null || this.scrollView == null) {
        } else {
            int i = saleGoodsDetailMo.unionMemberLevel;
            // For new-style levels, the scroll view's background is removed and the atmosphere and
            // icon are drawn into the top views. For other levels, the top views are reset and the
            // level background is drawn on the whole scroll view.
            if (VipBadgeStyler.isNewVipStyle(i)) {
                this.scrollView.setBackground(null);
                VipBadgeStyler.setTicketBackground(i, this.topBgAtmosphereView, UserInfoScene.USER_INFO_SCENE_SALE_DETAIL);
                VipBadgeStyler.applyUserLevelIcon(i, this.topLevelIcon, UserInfoScene.USER_INFO_SCENE_SALE_DETAIL);
                return;
            }
            resetTopAtmosphere();
            VipBadgeStyler.setTicketBackground(i, this.scrollView, UserInfoScene.USER_INFO_SCENE_SALE_DETAIL);
        }
    }

    // Inserts the block before the first tracked block whose order is not lower; returns its position.
    protected int addBlockByOrder(LinearLayout linearLayout, ViewBlock viewBlock) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            return ((Number) surgeon.surgeon$dispatch("38", new Object[]{this, linearLayout, viewBlock})).intValue();
        }
        // Walks backwards, so removing an entry does not shift the indexes still to be checked.
        // Entries are dropped when their block was collected, is not a ViewBlock, or has a view no
        // longer attached to this layout.
        for (int k = this.blockList.size() - 1; k >= 0; k--) {
            Object tracked = this.blockList.get(k).get();
            if (!(tracked instanceof ViewBlock) || ((ViewBlock) tracked).getView().getParent() != linearLayout) {
                this.blockList.remove(k);
            }
        }
        // Example: tracked orders [10, 30, 50] and a new block of order 30 give i = 1. The new
        // block goes before the existing 30, ahead of any block with an equal order.
        int order = viewBlock.getOrder();
        int i = -1;
        int i2 = 0;
        while (true) {
            if (i2 >= this.blockList.size()) {
                break;
            }
            TbmovieBlock tbmovieBlock = this.blockList.get(i2).get();
            // A null referent is stepped over. The scan only stops at a live block whose order is
            // not lower than the new one.
            if (tbmovieBlock == null || tbmovieBlock.getOrder() < order) {
                i2++;
            } else {
                i = i2;
                break;
            }
        }
        // No tracked block has an equal or higher order, so the block is appended at the end of
        // both the list and the layout.
        if (i == -1) {
            this.blockList.add(new WeakReference(viewBlock));
            linearLayout.addView(viewBlock.getView());
            return this.blockList.size() - 1;
        }
        // Inserts at the same index in blockList and in the layout, which keeps the two in step.
        // The returned index is the block's position in both.
        this.blockList.add(i, new WeakReference(viewBlock));
        linearLayout.addView(viewBlock.getView(), i);
        return i;
    }

    @Override
    public void addCinemaBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this, saleGoodsDetailMo});
        } else if (saleGoodsDetailMo == null || saleGoodsDetailMo.cinemaItem == null) {
        } else {
            // Follows the same pattern as the other blocks. The listener is set and the view is
            // inflated against content before insertion, and only the first call creates the
            // block; each later refresh just rebinds it.
            if (this.cinemaBlock == null) {
                this.cinemaBlock = new SaleGoodsCinemaBlock();
                this.cinemaBlock.setEventListener(this.saleGoodsDetailEventListener);
                this.cinemaBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.cinemaBlock);
            }
            this.cinemaBlock.bindView(saleGoodsDetailMo.cinemaItem);
        }
    }

    @Override
    public void addHotLineBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        if (this.hotLineBlock == null) {
            this.hotLineBlock = new SaleGoodsHotLineBlock();
            this.hotLineBlock.setEventListener(this.saleGoodsDetailEventListener);
            this.hotLineBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.hotLineBlock);
        }
        this.hotLineBlock.bindView(saleGoodsDetailMo);
    }

    @Override
    public void addMemoBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, saleGoodsDetailMo});
        } else if (saleGoodsDetailMo.saleNoticeItem == null) {
            if (this.memoBlock == null) {
                return;
            }
            this.content.removeView(this.memoBlock.getView());
            this.memoBlock = null;
        } else if (this.memoBlock == null) {
            this.memoBlock = new SaleGoodsMemoBlock();
            this.memoBlock.setEventListener(this.saleGoodsDetailEventListener);
            this.memoBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.memoBlock);
            this.memoBlock.bindView(saleGoodsDetailMo.saleNoticeItem.notice);
        } else {
            this.memoBlock.bindView(saleGoodsDetailMo.saleNoticeItem.notice);
        }
    }

    @Override
    public void addRefundBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, saleGoodsDetailMo});
        } else if (saleGoodsDetailMo.saleRefundItem == null) {
            if (this.refundBlock == null) {
                return;
            }
            this.content.removeView(this.refundBlock.getView());
            this.refundBlock = null;
        } else if (this.refundBlock == null) {
            this.refundBlock = new SaleRefundItemView();
            this.refundBlock.setEventListener(this.saleGoodsDetailEventListener);
            this.refundBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.refundBlock);
            this.refundBlock.bindView(saleGoodsDetailMo);
        } else {
            this.refundBlock.bindView(saleGoodsDetailMo);
        }
    }

    @Override
    public void addSaleGoodsBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this, saleGoodsDetailMo});
        } else if (CollectionUtils6.isEmpty(saleGoodsDetailMo.saleOrderDetailList)) {
            if (this.saleGoodsMultiBlock != null) {
                this.content.removeView(this.saleGoodsMultiBlock.getView());
                this.saleGoodsMultiBlock = null;
            }
            if (this.saleGoodsSingleBlock == null) {
                return;
            }
            this.content.removeView(this.saleGoodsSingleBlock.getView());
            this.saleGoodsSingleBlock = null;
        } else if (saleGoodsDetailMo.saleOrderDetailList.size() == 1) {
            if (this.saleGoodsMultiBlock != null) {
                this.content.removeView(this.saleGoodsMultiBlock.getView());
                this.saleGoodsMultiBlock = null;
            }
            addSaleGoodsSingleBlock(saleGoodsDetailMo);
        } else {
            if (this.saleGoodsSingleBlock != null) {
                this.content.removeView(this.saleGoodsSingleBlock.getView());
                this.saleGoodsSingleBlock = null;
            }
            addSaleGoodsMultiBlock(saleGoodsDetailMo);
        }
    }

    @Override
    public void addSaleGoodsHeaderBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        if (this.headerBlock == null) {
            this.headerBlock = new SaleGoodsHeaderBlock();
            this.headerBlock.setEventListener(this.saleGoodsDetailEventListener);
            this.headerBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.headerBlock);
        }
        this.headerBlock.bindView(saleGoodsDetailMo);
        // When some block sorts above the header, content keeps the status-bar-only top padding
        // that initViewContent set.
        if (this.content.indexOfChild(this.headerBlock.getView()) != 0) {
            return;
        }
        // With the header at the top, the top padding grows to status-bar height plus
        // navigation-bar height. The bottom padding stays at 40 dp, as in initViewContent.
        int statusBarHeight = DensityUtil4.getStatusBarHeight();
        this.content.setPadding(0, DensityUtil4.getNavigationBarHeight(getActivity()) + statusBarHeight, 0, DensityUtil4.dpToPx(40.0f));
    }

    @Override
    public void addSaleGoodsMultiBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        if (this.saleGoodsMultiBlock == null) {
            this.saleGoodsMultiBlock = new SaleGoodsMultiBlock();
            this.saleGoodsMultiBlock.setEventListener(this.saleGoodsDetailEventListener);
            this.saleGoodsMultiBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.saleGoodsMultiBlock);
        }
        this.saleGoodsMultiBlock.bindView(saleGoodsDetailMo);
    }

    @Override
    public void addSaleGoodsOrderBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, saleGoodsDetailMo});
        } else if (CollectionUtils6.isEmpty(saleGoodsDetailMo.saleOrderDetailList)) {
            if (this.orderInfoBlock == null) {
                return;
            }
            this.content.removeView(this.orderInfoBlock.getView());
            this.orderInfoBlock = null;
        } else if (this.orderInfoBlock == null) {
            this.orderInfoBlock = new SaleGoodsOrderBlock();
            this.orderInfoBlock.setEventListener(this.saleGoodsDetailEventListener);
            this.orderInfoBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.orderInfoBlock);
            this.orderInfoBlock.bindView(saleGoodsDetailMo);
        } else {
            this.orderInfoBlock.bindView(saleGoodsDetailMo);
        }
    }

    @Override
    public void addSaleGoodsOrderStatusBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        if (this.saleGoodsOrderStatusBlock == null) {
            this.saleGoodsOrderStatusBlock = new SaleStatusBlock();
            this.saleGoodsOrderStatusBlock.setEventListener(this.topBlockEventListener);
            this.saleGoodsOrderStatusBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.saleGoodsOrderStatusBlock);
        }
        this.saleGoodsOrderStatusBlock.bindView(saleGoodsDetailMo);
    }

    @Override
    public void addSaleGoodsRefundStatusBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        if (this.saleGoodsRefundStatusBlock == null) {
            this.saleGoodsRefundStatusBlock = new RefundStatusBlock();
            this.saleGoodsRefundStatusBlock.setEventListener(this.topBlockEventListener);
            this.saleGoodsRefundStatusBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.saleGoodsRefundStatusBlock);
        }
        this.saleGoodsRefundStatusBlock.setOrderStatusAndBind(saleGoodsDetailMo, ((SaleGoodsDetailPresenter) this.presenter).getOrderStatus());
    }

    @Override
    public void addSaleGoodsSingleBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        if (this.saleGoodsSingleBlock == null) {
            this.saleGoodsSingleBlock = new SaleGoodsItem2();
            this.saleGoodsSingleBlock.setEventListener(this.saleGoodsDetailEventListener);
            this.saleGoodsSingleBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.saleGoodsSingleBlock);
        }
        this.saleGoodsSingleBlock.bindView(saleGoodsDetailMo);
    }

    @Override
    public void addSaleGoodsStatusBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        GoodsOrderStatus orderStatus = ((SaleGoodsDetailPresenter) this.presenter).getOrderStatus();
        // While the whole order waits for payment, only the unpaid block is shown.
        if (GoodsOrderStatus.ALL_WAIT_FOR_PAY == orderStatus) {
            removeTicketOrderStatusBlock();
            removeTicketRefundStatusBlock();
            addSaleGoodsUnPayStatusBlock(saleGoodsDetailMo);
        } else if (GoodsOrderStatus.ALL_REFUNDED == orderStatus || GoodsOrderStatus.ALL_REFUNDED_FAILURE == orderStatus || GoodsOrderStatus.ALL_REFUNDING == orderStatus || GoodsOrderStatus.PARTLY_EXCHANGED_REFUNDED == orderStatus || GoodsOrderStatus.PARTLY_EXCHANGED_REFUNDING == orderStatus || GoodsOrderStatus.PARTLY_EXCHANGED_REFUND_FAILURE == orderStatus || GoodsOrderStatus.PARTLY_WAIT_FOR_EXCHANGE_REFUNDED == orderStatus || GoodsOrderStatus.PARTLY_WAIT_FOR_EXCHANGE_REFUNDING == orderStatus || GoodsOrderStatus.PARTLY_WAIT_FOR_EXCHANGE_REFUND_FAILURE == orderStatus || GoodsOrderStatus.ALL_BUY_FAILURE == orderStatus) {
            removeTicketOrderStatusBlock();
            removeTicketUnPayStatusBlock();
            addSaleGoodsRefundStatusBlock(saleGoodsDetailMo);
        } else {
            removeTicketRefundStatusBlock();
            removeTicketUnPayStatusBlock();
            addSaleGoodsOrderStatusBlock(saleGoodsDetailMo);
        }
    }

    @Override
    public void addSaleGoodsUnPayStatusBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        if (this.saleGoodsUnpayBlock == null) {
            this.saleGoodsUnpayBlock = new SaleGoodsUnpayBlock();
            this.saleGoodsUnpayBlock.setEventListener(this.topBlockEventListener);
            this.saleGoodsUnpayBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.saleGoodsUnpayBlock);
        }
        // startTime comes from the latest onRefresh, so the block is bound with the moment this
        // load began, not the moment of binding.
        this.saleGoodsUnpayBlock.bindWithTimeOffset(saleGoodsDetailMo, this.startTime);
    }

    @Override
    public void addShareBlock(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, saleGoodsDetailMo});
        } else if (!CollectionUtils6.isEmpty(saleGoodsDetailMo.saleOrderDetailList) && ProductUtil.isWaitForExchange(((SaleGoodsDetailPresenter) this.presenter).getOrderStatus())) {
            if (this.shareBlock == null) {
                this.shareBlock = new SaleGoodsShareMenuItem();
                this.shareBlock.setEventListener(this.saleGoodsDetailEventListener);
                this.shareBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.shareBlock);
            }
            this.shareBlock.bindView(saleGoodsDetailMo);
        } else {
            if (this.shareBlock == null) {
                return;
            }
            this.content.removeView(this.shareBlock.getView());
            this.shareBlock = null;
        }
    }

    /**
     * Returns RESULT_OK with force_refresh set to "true" so the caller can reload its list, then
     * finishes the activity through finishDelay.
     */
    protected void backToList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            surgeon.surgeon$dispatch("44", new Object[]{this});
        } else if (!isAdded()) {
        } else {
            Intent intent = new Intent();
            intent.putExtra("force_refresh", "true");
            getActivity().setResult(Activity.RESULT_OK, intent);
            getBaseActivity().finishDelay();
        }
    }

    @Override
    public void closeUnPayFail(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon.surgeon$dispatch("50", new Object[]{this, new Integer(i)});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        getBaseActivity().toast("取消订单失败", 0);
    }

    @Override
    public void closeUnPayOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon.surgeon$dispatch("48", new Object[]{this});
        } else {
            new PullUpDialog(getBaseActivity(), null, null, new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    ((SaleGoodsDetailPresenter) SaleGoodsDetailFragment.this.presenter).closeUnpayOrder();
                }
            }, null, null).show();
        }
    }

    @Override
    public void closeUnPaySuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            surgeon.surgeon$dispatch("49", new Object[]{this});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        getBaseActivity().toast("已成功取消订单", 0);
        backToList();
        // The broadcast is sent after backToList, so other listeners of the refresh action also
        // reload after the order is cancelled.
        LocalBroadcastHelper.sendRefreshBroadcast();
    }

    @Override
    public void dismissProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            surgeon.surgeon$dispatch("54", new Object[]{this});
        } else {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public SaleGoodsDetailPresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (SaleGoodsDetailPresenter) surgeon.surgeon$dispatch("2", new Object[]{this}) : new SaleGoodsDetailPresenter();
    }

    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "6") ? (MTitleBar) surgeon.surgeon$dispatch("6", new Object[]{this}) : null;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? ((Number) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : R.layout.product_sale_goods_detail_fragment;
    }

    /**
     * Sets the toolbar as the support action bar each time. The title bar's buttons are wired only
     * once, because the method returns early when titleBar is already set.
     */
    public void initToolbar(MToolBar mToolBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, mToolBar});
            return;
        }
        if (mToolBar == null) {
            return;
        }
        mToolBar.setType(2);
        getBaseActivity().setSupportActionBar(mToolBar);
        // Without this guard, a second call would add another set of click listeners to the same
        // title bar.
        if (this.titleBar != null) {
            return;
        }
        this.titleBar = mToolBar.findViewById(R.id.titlebar);
        this.titleBar.setTitle(getString(R.string.product_detail_sg_title));
        this.titleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        this.titleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                SaleGoodsDetailFragment.this.getBaseActivity().onBackPressed();
            }
        });
        // The delete button starts hidden. showContentView reveals it only when the detail's
        // deleteFlag is 1.
        this.titleBar.getRightButton().setVisibility(View.GONE);
        this.titleBar.getRightButtonView().setText(getString(R.string.iconf_delete_comment));
        this.titleBar.setRightButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // Deleting needs a second confirmation. Only the OK button runs onDeleteHistory
                // and records the DeleteSalesGoods click, and Cancel has no listener.
                SaleGoodsDetailFragment.this.getBaseActivity().alert("", SaleGoodsDetailFragment.this.getString(R.string.salegoods_detail_delete_confirm), SaleGoodsDetailFragment.this.getString(R.string.OK), new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ISurgeon surgeon3 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon3, "1")) {
                            surgeon3.surgeon$dispatch("1", new Object[]{this, dialogInterface, new Integer(i)});
                            return;
                        }
                        SaleGoodsDetailFragment.this.onDeleteHistory();
                        SaleGoodsDetailFragment.this.onUTButtonClick("DeleteSalesGoods");
                    }
                }, SaleGoodsDetailFragment.this.getString(R.string.Cancel), null, false);
            }
        });
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view, bundle});
            return;
        }
        // The presenter reads the order parameters from the fragment arguments. Without arguments
        // it keeps its own defaults.
        if (getArguments() != null) {
            ((SaleGoodsDetailPresenter) this.presenter).initParam(getArguments());
        }
        this.toolBar = view.findViewById(R.id.toolbar);
        initToolbar(this.toolBar);
        // Starts the title bar fully faded, at alpha 0. The tint depends on whether the presenter
        // reports a VIP member.
        UiUtils.fadeTitleBarWithButtonTint(getActivity(), this.toolBar, 0.0f, ((SaleGoodsDetailPresenter) this.presenter).isVipMember());
        this.scrollView = view.findViewById(R.id.scroll_view);
        this.scrollView.setVerticalScrollBarEnabled(false);
        this.topBgAtmosphereView = view.findViewById(R.id.sale_goods_detail_top_atmosphere_bg);
        this.topLevelIcon = view.findViewById(R.id.sale_goods_detail_top_level_icon);
        UiUtils.fadeTitleBarWithButtonTint(getActivity(), this.toolBar, 0.0f, ((SaleGoodsDetailPresenter) this.presenter).isVipMember());
        // Fades the title bar in over the first 40 dp of scrolling. At a density of 3, 40 dp is
        // 120 px, so a scroll offset of 60 px gives 0.5. Offsets beyond 120 px give values above
        // 1, which are passed on unchanged.
        this.scrollView.setScrollListener(new MovieScrollView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrollChanged(int i, int i2) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, new Integer(i), new Integer(i2)});
                    return;
                }
                int dpToPx = (int) DensityUtil4.dpToPxFloat(40.0f);
                UiUtils.fadeTitleBarWithButtonTint(SaleGoodsDetailFragment.this.getActivity(), SaleGoodsDetailFragment.this.toolBar, (Math.abs(i2) * 1.0f) / dpToPx, ((SaleGoodsDetailPresenter) SaleGoodsDetailFragment.this.presenter).isVipMember());
            }
        });
        // The initial padding leaves room for the status bar and 40 dp at the bottom.
        // addSaleGoodsHeaderBlock may enlarge the top padding later.
        this.content = view.findViewById(R.id.content);
        this.content.setPadding(0, DensityUtil4.getStatusBarHeight(), 0, DensityUtil4.dpToPx(40.0f));
        // Triggers the first load only after scrollView, content and the top views are bound,
        // because showContentView and updateThemeByMemberLevel use them.
        onRefresh();
        // Registers with the same action string as REFRESH_ACTION. The receiver is released in
        // onDestroy with the same LocalBroadcastManager.
        LocalBroadcastUtils.registerAction("SaleGoodsDetailRefresh", LocalBroadcastManager.getInstance(getContext()), this.refreshReceiver);
    }

    @Override
    public void jumpToAlipayBill() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            surgeon.surgeon$dispatch("51", new Object[]{this});
            return;
        }
        // Any exception from startActivity is swallowed, such as when no app can handle the URI,
        // and the page stays as it is.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("alipays://platformapi/startApp?appId=20000076&actionType=toBillList"));
            startActivity(intent);
        } catch (Exception unused) {
        }
    }

    @Override
    public void jumpToFullScreenCode(SaleGoodsDetailMo saleGoodsDetailMo, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this, saleGoodsDetailMo, new Integer(i)});
        } else if (saleGoodsDetailMo == null || CollectionUtils6.isEmpty(saleGoodsDetailMo.saleOrderDetailList)) {
        } else {
            Intent intent = new Intent(getActivity(), SaleGoodsCodeActivity.class);
            intent.putExtra("key_sale_goods_detail", saleGoodsDetailMo);
            intent.putExtra("KEY_POSITION", i);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
    }

    @Override
    public void jumpToOrderResult(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, saleGoodsDetailMo});
        } else if (saleGoodsDetailMo == null) {
        } else {
            UrlHelper.openGoodsPayResult(getContext(), saleGoodsDetailMo);
            Intent intent = new Intent();
            intent.putExtra("force_refresh", "true");
            getBaseActivity().setResult(Activity.RESULT_OK, intent);
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public void jumpToPayment(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            surgeon.surgeon$dispatch("41", new Object[]{this, saleGoodsDetailMo});
        } else {
            ((SaleGoodsDetailPresenter) this.presenter).payOrder();
        }
    }

    @Override
    public void jumpToRefundedAmount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "52")) {
            surgeon.surgeon$dispatch("52", new Object[]{this});
        } else {
            jumpToAlipayBill();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, new Integer(i), new Integer(i2), intent});
        } else if (1 == i && -1 == i2) {
            this.scrollView.scrollTo(0, 0);
            onRefresh();
        }
    }

    @Override
    public void onCinemaInfoClick(SaleOrderCinemaItem saleOrderCinemaItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, saleOrderCinemaItem});
            return;
        }
        if (saleOrderCinemaItem == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CINEMA_ID", saleOrderCinemaItem.cinemaId);
        bundle.putString("cinemaname", saleOrderCinemaItem.cinemaName);
        bundle.putString("KEY_OSCAR_CINEMA_ADDR", saleOrderCinemaItem.address);
        MovieNavigator.gotoActionFromFragment(this, "selectschedule", bundle);
    }

    @Override
    public void onCinemaPhoneClick(SaleOrderCinemaItem saleOrderCinemaItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, saleOrderCinemaItem});
            return;
        }
        if (saleOrderCinemaItem == null || CollectionUtils6.isEmpty(saleOrderCinemaItem.cinemaPhones)) {
            return;
        }
        int size = saleOrderCinemaItem.cinemaPhones.size();
        String[] strArr = new String[size];
        for (int i = 0; i < saleOrderCinemaItem.cinemaPhones.size(); i++) {
            strArr[i] = saleOrderCinemaItem.cinemaPhones.get(i).phoneString;
        }
        // Size was already checked as non-empty above, so from here there is at least one number.
        if (size == 0) {
            return;
        }
        // A single number is dialled at once. Two or more numbers open a choose dialog under the
        // child fragment manager.
        if (size == 1) {
            MovieNavigator.dial(getActivity(), strArr[0]);
            return;
        }
        // When the factory returns no dialog, nothing is shown.
        MoAlertDialog createChooseDialog = DialogFactory.instance.createChooseDialog(Arrays.asList(strArr));
        if (createChooseDialog == null) {
            return;
        }
        createChooseDialog.show(getChildFragmentManager(), "saleGoodsDetailPhoneChooseDialog");
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        setUTPageEnable(true);
        setUTPageName("Page_MVSaleGoodsOrderInfoController");
    }

    /**
     * Asks the presenter to delete the order and sends the refresh broadcast right away, before
     * orderDeleteSuccess or orderDeleteFail reports the outcome.
     */
    protected void onDeleteHistory() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        ((SaleGoodsDetailPresenter) this.presenter).deleteOrder();
        LocalBroadcastHelper.sendRefreshBroadcast();
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.refreshReceiver);
    }

    @Override
    public void onHotLineClick(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        String str = saleGoodsDetailMo.alipayServiceUrl;
        String str2 = saleGoodsDetailMo.tbOrderId;
        PageRouter.launchTppOfficialSecretaryPage(getActivity(), "salegoodsdetail", "", false, "orderId", str2);
        onUTButtonClick("HelpClick");
    }

    @Override
    public void onPayResult(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this, str});
            return;
        }
        this.hasPayed = true;
        onRefresh();
    }

    /**
     * Each load restarts the countdown base for the unpaid block, then asks the presenter for
     * fresh detail data.
     */
    public void onRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        this.startTime = SystemClock.elapsedRealtime();
        ((SaleGoodsDetailPresenter) this.presenter).loadDetail();
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
        } else {
            onRefresh();
        }
    }

    @Override
    public void onRefundButtonClick(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, saleGoodsDetailMo});
        } else if (saleGoodsDetailMo == null) {
        } else {
            UrlHelper.openRefundApply(this, saleGoodsDetailMo.tbOrderId, saleGoodsDetailMo, 1);
            String[] strArr = new String[2];
            strArr[0] = "cinemaId";
            strArr[1] = saleGoodsDetailMo.cinemaItem != null ? saleGoodsDetailMo.cinemaItem.cinemaId : "";
            onUTButtonClick("RefundButtonClick", strArr);
        }
    }

    @Override
    public void onRefundDetailClick(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        SaleOrderRefundItem saleOrderRefundItem = saleGoodsDetailMo.saleRefundItem;
        if (saleOrderRefundItem == null) {
            return;
        }
        String str = saleOrderRefundItem.refundHelpUrl;
        if (TextUtils.isEmpty(str)) {
            return;
        }
        MovieNavigator.canOpenUrl(getActivity(), str);
    }

    @Override
    public void onTimeout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            surgeon.surgeon$dispatch("43", new Object[]{this});
        } else {
            backToList();
        }
    }

    @Override
    public void orderDeleteFail(int i, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            surgeon.surgeon$dispatch("47", new Object[]{this, new Integer(i), str});
            return;
        }
        getBaseActivity().toast(str, 0);
    }

    @Override
    public void orderDeleteSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            surgeon.surgeon$dispatch("46", new Object[]{this});
            return;
        }
        getBaseActivity().toast("删除成功", 0);
        Intent intent = new Intent();
        intent.putExtra("force_refresh", "true");
        // Checks both the presenter and its detail, so a missing detail leaves orderid out instead
        // of failing.
        if (this.presenter != null && ((SaleGoodsDetailPresenter) this.presenter).getSaleGoodsDetail() != null) {
            intent.putExtra("orderid", ((SaleGoodsDetailPresenter) this.presenter).getSaleGoodsDetail().tbOrderId);
        }
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().onBackPressed();
    }

    /**
     * Does nothing until initToolbar has found the title bar and its right button exists.
     */
    protected void setDeleteButtonVisibility(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            surgeon.surgeon$dispatch("57", new Object[]{this, new Boolean(z)});
        } else if (this.titleBar == null || this.titleBar.getRightButton() == null) {
        } else {
            if (z) {
                this.titleBar.getRightButton().setVisibility(View.VISIBLE);
            } else {
                this.titleBar.getRightButton().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only turns both title-bar buttons white when z is true. A false value leaves their current
     * colors as they are.
     */
    protected void setToolBarColor(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "58")) {
            surgeon.surgeon$dispatch("58", new Object[]{this, new Boolean(z)});
        } else if (!z || this.titleBar == null || this.titleBar.getRightButton() == null || this.titleBar.getLeftButton() == null) {
        } else {
            this.titleBar.setRightButtonTextColor(getResources().getColor(R.color.white));
            this.titleBar.setLeftButtonTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void showContentView(boolean z, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, new Boolean(z), obj});
            return;
        }
        super.showContentView(z, obj);
        // obj must be a non-null SaleGoodsDetailMo, because deleteFlag is read from it right after
        // the cast.
        SaleGoodsDetailMo saleGoodsDetailMo = (SaleGoodsDetailMo) obj;
        if (saleGoodsDetailMo.deleteFlag == 1) {
            setDeleteButtonVisibility(true);
        } else {
            setDeleteButtonVisibility(false);
        }
        setToolBarColor(((SaleGoodsDetailPresenter) this.presenter).isVipMember());
        // The hasPayed flag is used only once. If, after paying, the order now waits for exchange,
        // the page jumps to the result page and skips rebuilding the blocks.
        if (this.hasPayed && !z) {
            this.hasPayed = false;
            if (GoodsOrderStatus.ALL_WAIT_FOR_EXCHANGE == ((SaleGoodsDetailPresenter) this.presenter).getOrderStatus()) {
                jumpToOrderResult(saleGoodsDetailMo);
                return;
            }
        }
        // The popup and the theme are updated before the blocks. The blocks then take their
        // positions from their order values, not from the call sequence below.
        showExchangeAlert(saleGoodsDetailMo);
        updateThemeByMemberLevel(saleGoodsDetailMo);
        // Each add call handles its own removal too, so after a status change the same sequence
        // drops blocks that no longer apply.
        addSaleGoodsStatusBlock(saleGoodsDetailMo);
        addSaleGoodsHeaderBlock(saleGoodsDetailMo);
        addSaleGoodsBlock(saleGoodsDetailMo);
        addShareBlock(saleGoodsDetailMo);
        addCinemaBlock(saleGoodsDetailMo);
        addSaleGoodsOrderBlock(saleGoodsDetailMo);
        addHotLineBlock(saleGoodsDetailMo);
        addMemoBlock(saleGoodsDetailMo);
        addRefundBlock(saleGoodsDetailMo);
        // While the order is still in ALL_BUYING, a confirmation alert is shown whenever the first
        // argument is false.
        if (GoodsOrderStatus.ALL_BUYING == ((SaleGoodsDetailPresenter) this.presenter).getOrderStatus() && !z) {
            getBaseActivity().alert(null, getString(R.string.sale_goods_detail_pay_success_alert), getString(R.string.tpp_confirm), null, null, null);
        }
        // Runs last, because the second-to-last child is only known after every block has been
        // added or removed.
        fixTicketBottomBackground();
    }

    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            surgeon.surgeon$dispatch("55", new Object[]{this});
        } else if (this.headerBlock != null) {
        } else {
            getStateHelper().showState("EmptyState");
        }
    }

    @Override
    public void showError(boolean z, int i, int i2, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "56")) {
            surgeon.surgeon$dispatch("56", new Object[]{this, new Boolean(z), new Integer(i), new Integer(i2), str});
        } else if (this.headerBlock == null) {
            setDeleteButtonVisibility(false);
            super.showError(z, i, i2, str);
        } else if (!z) {
        } else {
            super.showError(true, i, i2, str);
        }
    }

    // Shows the purchase popup once per user and popup URL.
    @Override
    public void showExchangeAlert(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, saleGoodsDetailMo});
        } else if (saleGoodsDetailMo == null || TextUtils.isEmpty(saleGoodsDetailMo.saleDrawPopUpUrl)) {
        } else {
            // Shown only while the whole order waits for exchange and a popup URL is present.
            if (GoodsOrderStatus.ALL_WAIT_FOR_EXCHANGE != ((SaleGoodsDetailPresenter) this.presenter).getOrderStatus()) {
                return;
            }
            String str = LoginHelper.getLoginInfo().userId;
            if (TextUtils.isEmpty(str)) {
                return;
            }
            // The key joins the user id and the popup URL. User "u1" with URL "p" gives "u1_p", so
            // a new URL or another user sees the popup again.
            String sb = StringUtils7.builderOf(str, "_").append(saleGoodsDetailMo.saleDrawPopUpUrl).toString();
            if (MovieCacheSet.getDefault().getBoolean(sb, false)) {
                return;
            }
            SaleGoodsBuySuccessDialog of = SaleGoodsBuySuccessDialog.of(getActivity());
            of.bindView(saleGoodsDetailMo.saleDrawPopUpUrl);
            of.show();
            // The key is stored after show(), which marks the popup as seen even when the user
            // closes it at once.
            MovieCacheSet.getDefault().putBoolean(sb, true);
        }
    }

    @Override
    public void showLoadingView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, new Boolean(z)});
            return;
        }
        super.showLoadingView(z);
        getStateHelper().showState("LoadingState");
    }

    @Override
    public void showProgressDialog(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "53")) {
            surgeon.surgeon$dispatch("53", new Object[]{this, str});
        } else {
            getBaseActivity().showProgressDialog(str);
        }
    }
}
