/*
 * Shows a popup listing member discount pay tools, lets the user toggle one, asks the server for a
 * new payment solution with that choice, and on confirm hands the latest solution back to the
 * ordering fragment. createAdapter builds a spacer, a header and one row per reduce tool. Each row
 * reports toggles through itemSelectedListener, which writes the choice into the shared
 * CacPaymentRequestMo and calls request(). A successful response is stored, fed back into that
 * same request object and used to rebuild the rows through updateItem. dismiss cancels pending
 * calls tagged with this window's hash code.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import unnamed.MemberReducePayItem;
import unnamed.CollectionUtils6;
import unnamed.UiUtils;
import unnamed.ResourceUtils;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;

public class OrderingMemberReduceWindow extends OrderingBasePopupWindow {
    /**
     * Current discount data, which may be null. Null or an empty reduceList gives a popup with
     * only the spacer and header.
     */
    private ReduceItemVO memberReduceVo;
    private StickyListAdapter adapter;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new StickyListAdapter(context);
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        // The header title is read once here. updateItem later replaces rows but never refreshes
        // this title.
        HeaderItem2 headerItem2 = new HeaderItem2(new String[]{memberReduceVo != null ? memberReduceVo.title : null}, 1, true, true, null) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        };
        headerItem2.setTitleBackground(R.drawable.order_page_dialog_head_title_gary_bg);
        headerItem2.setHeaderMargin(0);
        adapter.addItem(headerItem2);
        // Adds one row per reduce tool. Every row shares the same click and selection listeners,
        // so a toggle on any row goes through the same request path.
        if (memberReduceVo != null && !CollectionUtils6.isEmpty(memberReduceVo.reduceList)) {
            for (ReducePayTool reducePayTool : memberReduceVo.reduceList) {
                MemberReducePayItem item = new MemberReducePayItem(reducePayTool, 1, false, reduceItemClick, itemSelectedListener);
                adapter.addItem(item);
            }
        }
        return adapter;
    }

    /**
     * Null until a request succeeds with a VIP price item. The finish button passes it to the
     * fragment only when it is set.
     */
    private PaymentSolutionCacVO paymentSolutionCacVO;//信息确认，返回
    /**
     * Shared and mutated in place. Toggles set the member fields, and each successful response is
     * merged back into it, so the next request carries the server's latest state.
     */
    private CacPaymentRequestMo cacPaymentRequestMo;
    private OrderingNewFragment orderingNewFragment;
    /**
     * Created per window and set to null in dismiss, which makes any later request() a no-op.
     */
    private OrderExtService orderExtService;
    private OrderEvent event;

    public OrderingMemberReduceWindow(ReduceItemVO memberReduceVo, final Activity context,
                                      PopupWindow.OnDismissListener listener, final OrderEvent event, @NonNull CacPaymentRequestMo cacPaymentRequestMo, @NonNull OrderingNewFragment orderingNewFragment) {
        super(context, listener);
        this.memberReduceVo = memberReduceVo;
        this.needDivider = false;
        this.event = event;
        this.orderingNewFragment = orderingNewFragment;
        this.cacPaymentRequestMo = cacPaymentRequestMo;
        this.orderExtService = new OrderExtServiceImpl();
    }

    @Override
    protected void setupView(View parentView) {
        parentView.findViewById(R.id.tv_finish).setVisibility(View.GONE);
        parentView.findViewById(R.id.fl_finish).setVisibility(View.VISIBLE);
        parentView.findViewById(R.id.fl_finish).setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
        blank_white = this.parentView.findViewById(R.id.blank_white);
        if (blank_white != null) {
            blank_white.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
            // With formSceneDialog the mask keeps its full height. Otherwise the header space is
            // subtracted, so a mask of 200 with a header space of 40 gives 160.
            int height = formSceneDialog ? getBottomBgMaskHeight() : (getBottomBgMaskHeight() - getDialogHeaderSpace());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.gravity = Gravity.BOTTOM;
            blank_white.setLayoutParams(lp);
        }
        parentView.findViewById(R.id.tv_finish_exchange).setOnClickListener(v -> {
            // If no request has succeeded yet, or the fragment is detached, the button only closes
            // the popup and leaves the fragment's data unchanged.
            if (paymentSolutionCacVO != null && orderingNewFragment != null && UiUtils.isFragmentAttached(orderingNewFragment)) {
                orderingNewFragment.updateMemberReduceData(paymentSolutionCacVO);
            }
            dismiss();
        });
    }

    /**
     * Needs createAdapter to have run, since adapter is only assigned there. Only rows of type
     * MemberReducePayItem are removed and rebuilt, so the spacer and header stay in place.
     */
    public void updateItem(ReduceItemVO memberReduceVo) {
        this.memberReduceVo = memberReduceVo;
        adapter.removeItem(MemberReducePayItem.class);
        if (memberReduceVo != null && !CollectionUtils6.isEmpty(memberReduceVo.reduceList)) {
            for (ReducePayTool reducePayTool : memberReduceVo.reduceList) {
                MemberReducePayItem item = new MemberReducePayItem(reducePayTool, 1, false, reduceItemClick, itemSelectedListener);
                adapter.addItem(item);
            }
        }
        adapter.notifyDataSetChanged();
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
    public void dismiss() {
        super.dismiss();
        // Closes any progress dialog opened by onPreExecute, because a request may still be
        // pending when the popup closes.
        if (UiUtils.isFragmentAttached(orderingNewFragment)) {
            orderingNewFragment.dismissProgressDialog();
        }
        if (orderExtService != null) {
            // Uses the same hashCode() tag that request() passes, so only this window's pending
            // calls are cancelled.
            orderExtService.cancel(hashCode());
            orderExtService = null;
        }
    }

    private ItemClick reduceItemClick = new ItemClick() {
        @Override
        public void onUpdate() {
            // Refreshes every row, since a change on one row can affect how the others display.
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }

        }
    };

    private ItemSelected itemSelectedListener = new ItemSelected() {
        @Override
        public void onItemSelected(boolean useMemberActivityFlag, ReducePayTool payTool) {
            // Ignores toggles once the fragment is detached, because the response handlers need it
            // to show dialogs and toasts.
            if (!orderingNewFragment.isAdded()) {
                return;
            }
            // A null pay tool is ignored, which leaves the request object and the list unchanged.
            if (payTool != null) {
                cacPaymentRequestMo.useMemberActivityFlag = (useMemberActivityFlag ? 1 : 0);
                cacPaymentRequestMo.memberActivityId = payTool.payToolId;
                cacPaymentRequestMo.actionType = 30;
                request();//立即重新请求支付方案
            }
        }
    };

    private void request() {
        if (orderExtService == null) {
            return;
        }
        // The hashCode() passed here is the tag that dismiss() later cancels by.
        orderExtService.consultPaymentSolution69(hashCode(), cacPaymentRequestMo, new MtopResultSimpleListener() {
            @Override
            public void onPreExecute() {
                if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                    orderingNewFragment.showProgressDialog("");
                }
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                PaymentSolutionCacVO cacVO = (PaymentSolutionCacVO) result;
                if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                    orderingNewFragment.dismissProgressDialog();
                    // Reads the VIP price item from the promotion section of the new solution,
                    // because that item carries the refreshed member reduce list.
                    OrderingPromotionItemVO itemVO = cacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_VIP.code,
                            OrderingPromotionItemVO.ItemCode.ITEM_VIP_PRICE.code);
                    // When the response has no member data, the progress dialog is already closed
                    // but the stored solution and rows keep their previous values.
                    if (itemVO == null || itemVO.memberItemVO == null) {
                        return;
                    }
                    paymentSolutionCacVO = cacVO;
                    // Updates the request object before the rows are rebuilt, so any toggle on a
                    // new row is sent with the server's current state.
                    cacPaymentRequestMo.updateParam(cacVO);
                    updateItem(itemVO.memberItemVO);
                }
            }

            @Override
            public void onFail(int errCode, int serverErrCode, String msg) {
                // Failures while the fragment is detached are dropped with no message.
                if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                    orderingNewFragment.dismissProgressDialog();
                    // A network error shows a toast. Codes 200005 and 200006 show the server
                    // message, then leave the page and close. 55046 shows a
                    // too-frequent warning. 65536 shows the message only when it is non-empty.
                    // 56301 shows the message and leaves the page. Anything else shows a generic toast.
                    if (errCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                        orderingNewFragment.toastResourceId(R.string.movie_network_error);
                    } else if (serverErrCode == 200005 || serverErrCode == 200006) {
                        orderingNewFragment.alert("", msg, "我知道了", (dialog, which) -> {
                            orderingNewFragment.backPressed();
                            dismiss();
                        });
                    } else if (serverErrCode == 55046) {
                        // Reports a fast-failure button event to the fragment before showing the
                        // warning.
                        orderingNewFragment.onOrderUTButtonClick("PaySolutionFastFailed");
                        orderingNewFragment.alert("", "操作过于频繁，请稍后再试。", "我知道了", null);
                    } else if (serverErrCode == 65536 && !TextUtils.isEmpty(msg)) {
                        orderingNewFragment.alert("", msg, "我知道了", null);
                    } else if (serverErrCode == 56301) {
                        // Unlike codes 200005 and 200006, this path calls backPressed but does not
                        // call dismiss itself.
                        orderingNewFragment.alert("", msg, "我知道了", (dialog, which) -> {
                            orderingNewFragment.backPressed();
                        }, null, null);
                    } else {
                        orderingNewFragment.toast("系统开小差了，请重试");
                    }
                }
            }
        });
    }

    public interface ItemClick {
        void onUpdate();
    }

    /**
     * checked is the new member-activity on or off state, which becomes useMemberActivityFlag as 1
     * or 0.
     */
    public interface ItemSelected {//选中切换会员状态
        void onItemSelected(boolean checked, ReducePayTool payToolVO);
    }
}
