/*
 * Shows a popup list for switching the cinema member card or the VIP_88 union card while an order
 * is being placed. Each toggle edits the shared CacPaymentRequestMo in place and calls request().
 * request() asks the payment-solution service again and rebuilds the card row from the reply. The
 * confirm button passes the latest reply back to the fragment and closes the popup. dismiss()
 * cancels any pending call, which is tagged with this window's hashCode, and drops the service so
 * later requests do nothing.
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
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import com.taobao.movie.android.app.order.ui.item.OrderingOpenMCardItem;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ResourceUtils;
import unnamed.UiUtils;
import unnamed.UnionCardHolder;

public class OrderCardPopupWindow extends OrderingBasePopupWindow {
    /**
     * These select which single card row createAdapter adds: DEFAULT adds none, CINEMA_CARD adds
     * the member card row, and VIP_88 adds the union card row.
     */
    public final static int DEFAULT = 0;
    public final static int CINEMA_CARD = 1;
    public final static int VIP_88 = 2;
    private int type;
    private OrderEvent event;
    /**
     * Rows call onUpdate to redraw the whole list, not just one position.
     */
    private CardItemClick cardItemClick = new CardItemClick() {
        @Override
        public void onUpdate() {
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    };
    private String title;
    private StickyListAdapter adapter;
    private UnionCardItemVO vip88Item;
    private MCardItemVO cardItem;
    /**
     * This request is changed in place by each selection and refreshed from every successful reply
     * through updateParam, so each new request carries all earlier choices.
     */
    private CacPaymentRequestMo cacPaymentRequestMo;
    /**
     * Holds the last successful reply and stays null until one arrives; while it is null, confirm
     * only closes the popup.
     */
    private PaymentSolutionCacVO paymentSolutionCacVO;
    /**
     * Created in the constructor and set to null in dismiss; request() checks for null so it
     * cannot run after dismissal.
     */
    private OrderExtService orderExtService;

    private OrderingNewFragment orderingNewFragment;

    public OrderCardPopupWindow(int type, String title, UnionCardItemVO vip88Item, MCardItemVO cardItem, Activity context, PopupWindow.OnDismissListener onDismissListener, OrderEvent event,
                                @NonNull CacPaymentRequestMo cacPaymentRequestMo, @NonNull OrderingNewFragment fragment) {
        super(context, onDismissListener);
        this.needDivider = false;
        this.event = event;
        this.orderingNewFragment = fragment;
        this.cacPaymentRequestMo = cacPaymentRequestMo;
        this.orderExtService = new OrderExtServiceImpl();
        this.cardItem = cardItem;
        this.vip88Item = vip88Item;
        this.title = title;
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected void setupView(View view) {
        // The visible confirm control is tv_finish_exchange inside fl_finish, not tv_finish.
        view.findViewById(R.id.tv_finish).setVisibility(View.GONE);
        view.findViewById(R.id.fl_finish).setVisibility(View.VISIBLE);
        blank_white = parentView.findViewById(R.id.blank_white);
        if (blank_white != null) {
            blank_white.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
            // The mask covers the bottom mask height minus the header space, for example 300 - 40
            // = 260 px, and is pinned to the bottom.
            int maskHeight = getBottomBgMaskHeight() - getDialogHeaderSpace();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maskHeight);
            layoutParams.gravity = Gravity.BOTTOM;
            blank_white.setLayoutParams(layoutParams);
        }
        view.findViewById(R.id.tv_finish_exchange).setOnClickListener(v -> handleConfirmClick(v));
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Kept in a field so updateItem can swap the card row after a reply.
        adapter = new StickyListAdapter(context);
        // The order is a spacer, then the title header, then at most one card row chosen by type.
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        HeaderItem2 headerItem = new HeaderItem2(new String[]{title}, 1, true, true, null) {
            @Override
            public void onClick(View view) {
                super.onClick(view);
            }
        };
        headerItem.setTitleBackground(R.drawable.order_page_dialog_head_title_gary_bg);
        adapter.addItem(headerItem);
        // 添加影院和88会员卡选项
        if (type == CINEMA_CARD) {
            if (cardItem != null) {
                // Passing mCardUseSelected routes this row's use toggle to handleUseMCardSelected.
                OrderingOpenMCardItem cardItemClickHandler = new OrderingOpenMCardItem(cardItem, 1, false, cardItemClick, mCardUseSelected, event, true);
                adapter.addItem(cardItemClickHandler);
            }
        }
        if (type == VIP_88) {
            if (vip88Item != null) {
                // Passing activitySelected routes this row's toggle to onUnioncardSeleceted.
                UnionCardHolder vip88Handler = new UnionCardHolder(vip88Item, 1, false, cardItemClick, activitySelected);
                adapter.addItem(vip88Handler);
            }
        }
        return adapter;
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, then the progress dialog that onPreExecute may have shown
        // is cleared. Setting the service to null also makes a second dismiss skip the cancel.
        super.dismiss();
        if (UiUtils.isFragmentAttached(orderingNewFragment)) {
            orderingNewFragment.dismissProgressDialog();
        }
        if (this.orderExtService != null) {
            this.orderExtService.cancel(this.hashCode());
            this.orderExtService = null;
        }
    }

    private OrderingUnioncardPopupWindow.UnioncardSelected activitySelected = new OrderingUnioncardPopupWindow.UnioncardSelected() {
        @Override
        public void onUnioncardSeleceted(UnionCardItemVO vo) {
            // 打底检测
            if (!orderingNewFragment.isAdded()) {
                return;
            }
            if (vo != null) {
                // This is an alias, not a copy, so the changes below persist in the shared
                // request.
                CacPaymentRequestMo requestMo = cacPaymentRequestMo;
                // The fragment works out the new flag from the current union card list and the
                // tapped card.
                requestMo.uCardUseFlag = orderingNewFragment.getNewUcardUseFlag(requestMo.unionCardItems, vo);
                requestMo.actionType = 9;
                request();
                // The logged useFlag is the flipped value: a card at useFlag 1 is logged as 0.
                orderingNewFragment.onUTButtonClick("UnionCardSwitchClick", "type", String.valueOf(vo.type), "useFlag", String.valueOf(1 - vo.useFlag), "discount_type", "ticket");
            }
        }

        @Override
        public void onSaleUnionCardSeleceted(UnionCardItemVO vo) {

        }
    };


    private MCardSwitchPopupWindow.MCardUseSelected mCardUseSelected = mCardUse -> handleUseMCardSelected(mCardUse);

    /**
     * This is the member-card version of the union-card handler: it sets the use flag, tags the
     * request with actionType 2, and queries again.
     */
    private void handleUseMCardSelected(int mCardUse) {
        cacPaymentRequestMo.useMCardFlag = mCardUse;
        cacPaymentRequestMo.actionType = 2;
        request();
    }

    private void handleConfirmClick(View v) {
        // The result is pushed only after at least one successful query and while the fragment is
        // attached; the popup closes in either case.
        if (paymentSolutionCacVO != null && orderingNewFragment != null && UiUtils.isFragmentAttached(orderingNewFragment)) {
            orderingNewFragment.updateCardItemData(paymentSolutionCacVO, cacPaymentRequestMo.bankActivityId);
        }
        dismiss();
    }


    /**
     * Both row kinds are removed by class before either is re-added, so a null argument drops that
     * row. request() passes null for the side it is not showing. Unlike createAdapter, a member
     * card with isShowDownBlock() set is not re-added. This must be called after createAdapter,
     * which assigns adapter.
     */
    public void updateItem(UnionCardItemVO vip88Item, MCardItemVO cardItem) {
        this.vip88Item = vip88Item;
        this.cardItem = cardItem;
        adapter.removeItem(OrderingOpenMCardItem.class);
        adapter.removeItem(UnionCardHolder.class);
        if (cardItem != null && !cardItem.isShowDownBlock()) {
            OrderingOpenMCardItem cardItemClickHandler = new OrderingOpenMCardItem(cardItem, 1, false, cardItemClick, mCardUseSelected, event, true);
            adapter.addItem(cardItemClickHandler);
        }
        if (vip88Item != null) {
            UnionCardHolder vip88Handler = new UnionCardHolder(vip88Item, 1, false, cardItemClick, activitySelected);
            adapter.addItem(vip88Handler);
        }
        adapter.notifyDataSetChanged();
    }

    public interface CardItemClick {
        void onUpdate();
    }

    /**
     * onPreExecute shows the fragment's progress dialog, and both onSuccess and onFail hide it.
     * Every callback returns early when the fragment is detached.
     */
    private void request() {
        if (orderExtService == null) {
            return;
        }
        this.orderExtService.consultPaymentSolution69(this.hashCode(), cacPaymentRequestMo, new MtopResultSimpleListener() {
            @Override
            public void onSuccess(@Nullable Object o) {
                if (!UiUtils.isFragmentAttached(orderingNewFragment)) {
                    return;
                }
                orderingNewFragment.dismissProgressDialog();
                PaymentSolutionCacVO result = (PaymentSolutionCacVO) o;
                if (result != null) {
                    OrderCardPopupWindow.this.paymentSolutionCacVO = result;
                    // Merging the reply into the shared request means the next toggle starts from
                    // the state the server returned.
                    cacPaymentRequestMo.updateParam(result);
                    // Both items are looked up, but only the one matching type is used. With
                    // DEFAULT, neither row changes, though the stored reply and the request are
                    // still updated.
                    OrderingPromotionItemVO mCardPromotion = result.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_MCARD.code, OrderingPromotionItemVO.ItemCode.ITEM_CINEMA_CARD.code);
                    OrderingPromotionItemVO vip88PromotionItem = result.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_88VIP.code, OrderingPromotionItemVO.ItemCode.ITEM_88VIP.code);
                    if (type == VIP_88) {
                        if (vip88PromotionItem != null && vip88PromotionItem.vip88Item != null) {
                            updateItem(vip88PromotionItem.vip88Item, null);
                        }
                    }
                    if (type == CINEMA_CARD) {
                        if (mCardPromotion != null && mCardPromotion.mCardItem != null) {
                            updateItem(null, mCardPromotion.mCardItem);
                        }
                    }
                }
            }

            @Override
            public void onFail(int bizCode, int requestType, String msg) {
                if (!UiUtils.isFragmentAttached(orderingNewFragment)) {
                    return;
                }
                orderingNewFragment.dismissProgressDialog();
                // Network errors get a toast; every other failure is routed by requestType below.
                if (bizCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                    orderingNewFragment.toastResourceId(R.string.movie_network_error);
                } else {
                    if (requestType == 200005 || requestType == 200006) {
                        // As in OrderSaleCardPopupWindow: the button closes this popup.
                        orderingNewFragment.alert("", msg, "我知道了", (dialog, which) -> OrderCardPopupWindow.this.dismiss());
                    } else if (requestType == 55046) {
                        // The event is logged and a fixed message is shown instead of the
                        // server's.
                        orderingNewFragment.onOrderUTButtonClick("PaySolutionFastFailed");
                        orderingNewFragment.alert("", "操作过于频繁，请稍后再试。", "我知道了", null);
                    } else if (requestType == 65536 && !TextUtils.isEmpty(msg)) {
                        orderingNewFragment.alert("", msg, "我知道了", null);
                    } else if (requestType == 56301) {
                        // Here the alert's button leaves the ordering page instead of only closing
                        // the popup.
                        orderingNewFragment.alert("", msg, "我知道了", (dialog, which) -> {
                            if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                                orderingNewFragment.backPressed();
                            }
                        }, null, null);
                    } else {
                        orderingNewFragment.toast("系统开小差了，请重试");
                    }

                }
            }

            @Override
            public void onPreExecute() {
                if (!UiUtils.isFragmentAttached(orderingNewFragment)) {
                    return;
                }
                // This dialog is cleared by onSuccess, onFail or dismiss.
                orderingNewFragment.showProgressDialog("");
            }
        });
    }

}
