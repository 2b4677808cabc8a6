package com.taobao.movie.android.app.order.ui.fragment;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingMCardUnionOpenHolder;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderSaleCardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingDetailPopupWindow69;
import com.taobao.movie.android.app.order.ui.widget.OrderingMemberReduceWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingNewBottomView;
import com.taobao.movie.android.app.order.ui.widget.OrderingReducePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBankReduce;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBogo;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowCoupon69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowPresaleCode69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSale69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSpecialPrice;
import com.taobao.movie.android.app.order.ui.widget.OrderingTipsPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingUnioncardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.UnionCardTipView;
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog;
import com.taobao.movie.android.app.order.ui.widget.VIPCouponTipDialog;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.commonui.component.MovieDialog;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.MoviePopWindow;
import com.taobao.movie.android.integration.order.model.CardItemVO;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.RefundEndorsePopUpItemVO;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.trade.R;
import unnamed.OrderingMCardUnionOpenItem;
import unnamed.UtClickHelper;
import unnamed.EventTracker;
import unnamed.UiUtils;
import unnamed.DisplayUtil;
import unnamed.UtTracker;
import unnamed.OrderingTipRunnable;

public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener,
        SimplifiedBusinessActivity.FloatWindowEventListener, OrderEvent, MCardSwitchPopupWindow.MCardUseSelected,
        OrderTimerTextView.OnTimeoutListener, OrderingReducePopupWindow.ActivitySelected,
        OrderingSelectorPopupWindowBankReduce.BankSelectedListener,
        OrderingSelectorPopupWindowBogo.BogoSelectedListener, OrderingSelectorPopupWindowCoupon69.CouponSelected,
        OrderingSelectorPopupWindowPresaleCode69.PresaleSelected, OrderingSelectorPopupWindowSale69.GoodsSelected,
        OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener,
        OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener,
        OrderingUnioncardPopupWindow.UnioncardSelected, VIPCouponExchangeDialog.IExchangeResult, ISpringOpenCardView, IOrderingNewView {

    /**
     * Each method starts by checking this hook. When InstrumentAPI reports support for the
     * method's key, the call goes through surgeon$dispatch with the same arguments, and the body
     * below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    protected OrderingMCardUnionOpenItem orderingMCardUnionOpenItem;
    private MoviePopWindow movieUnionPopWindow;
    protected OrderingNewBottomView orderingBottomView;
    /**
     * Shared slot for the selector and card windows. A show method opens its window only while
     * this slot is null, so at most one of them is held at a time.
     */
    protected OrderingBasePopupWindow popupWindow;
    private OrderingBasePopupWindow popupDetailWindow;
    private OrderingBasePopupWindow popupRefundWindow;

    private void showMemReduceWindow(ReduceItemVO reduceItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "90")) {
            surgeon.surgeon$dispatch("90", new Object[]{this, reduceItemVO});
            return;
        }
        // Opens only when no other window is held in popupWindow, the presenter exists, the item
        // is non-null and the fragment is attached. Otherwise the call is silently ignored.
        if (this.popupWindow == null && this.presenter != null && reduceItemVO != null && UiUtils.isFragmentAttached(this)) {
            UtClickHelper.buildClick(UtTracker.instance, "GoodsCardClick", "goods.dgoodscard").put("show_id", ((OrderingNewPresenter) this.presenter).getShowId()).commit();
            this.popupWindow = new OrderingMemberReduceWindow(reduceItemVO, getBaseActivity(), this, this, ((OrderingNewPresenter) this.presenter).buildPaymentRequest(), this);
            this.popupWindow.show();
        }
    }

    private void showUnionCardTipPop(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "174")) {
            surgeon.surgeon$dispatch("174", new Object[]{this, str});
            return;
        }
        // Posted 100 ms later through a Handler bound to the calling thread's Looper. The tip
        // itself is built in OrderingTipRunnable.
        new Handler().postDelayed(new OrderingTipRunnable(this, str, 1), 100L);
    }

    private void showUnioncardWindow(UnionCardItemVO unionCardItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "125")) {
            surgeon.surgeon$dispatch("125", new Object[]{this, unionCardItemVO});
        } else if (this.popupWindow == null && this.presenter != null && unionCardItemVO != null) {
            this.popupWindow = new OrderingUnioncardPopupWindow(getBaseActivity(), this, unionCardItemVO, this, false);
            this.popupWindow.show();
        }
    }

    private void showUnionTip(boolean isCreate) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "132")) {
            surgeon.surgeon$dispatch("132", new Object[]{this, isCreate});
            return;
        }

        // movieUnionPopWindow being non-null means a tip is already pending or showing, so a
        // second call does nothing until the dismiss listener clears it.
        if ( orderingMCardUnionOpenItem != null && UiUtils.isFragmentAttached (this ) && movieUnionPopWindow == null ) {

            OrderingMCardUnionOpenHolder   holder = (OrderingMCardUnionOpenHolder) orderingMCardUnionOpenItem.getViewHolder ();

            if ( holder != null && holder.itemView != null ) {
                View itemView = holder.itemView ;

                this.movieUnionPopWindow = new MoviePopWindow (getBaseActivity () );
                movieUnionPopWindow.addOnDismissListener (new MoviePopWindow.OnDismissListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onDismiss() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                        } else if (OrderingNewFragment.this.movieUnionPopWindow != null) {
                             OrderingNewFragment.this.movieUnionPopWindow.addOnDismissListener (null );
                             OrderingNewFragment.this.movieUnionPopWindow = null ;
                        }
                    }
                });
                // Posting to the item view defers placement to a later frame on the UI thread. By
                // then getLocationOnScreen can report the row's on-screen position. The fragment
                // may have detached before then, so it is checked again inside.
                itemView.post (new Runnable() {

                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void run () {
                            ISurgeon surgeon = $surgeonFlag;
                            if ( InstrumentAPI.support (surgeon, "1") ) {
                                surgeon.surgeon$dispatch("1", new Object [] {this});
                            } else if (UiUtils.isFragmentAttached (OrderingNewFragment.this ) ) {
                                UnionCardTipView unionCardTipView = new UnionCardTipView ( OrderingNewFragment.this.getBaseActivity () ) ;

                                // isCreate selects the text. true gives the opening message and
                                // false gives the renewal message, both shown while buying
                                // tickets.
                                if (isCreate) {
                                    unionCardTipView.setTipViewDesc("将在购票的同时为您开卡");
                                } else {
                                    unionCardTipView.setTipViewDesc("将在购票的同时为您续卡");
                                }
                                int [] iArr =  new int [2] ;
                                itemView.getLocationOnScreen (iArr );
                                movieUnionPopWindow.setHolderView (unionCardTipView );
                                // Places the tip 88dp left of the row's left edge and 30dp above
                                // its top edge, both converted to pixels.
                                movieUnionPopWindow.show (iArr [0 ] - DisplayUtil.dp2px(88.0f) , iArr [1 ] - DisplayUtil.dp2px(30.0f) );
                            }
                        }
                });
            }

        }
    }

    private void showOrderDetail() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "135")) {
            iSurgeon.surgeon$dispatch("135", new Object[]{this});
            return;
        }
        // This works as a toggle. A second tap while the detail window is open only closes it.
        if (this.popupDetailWindow != null) {
            this.popupDetailWindow.dismiss();
            return;
        }
        // The refund tips window is closed first, so it and the detail window never appear
        // together.
        if (this.popupRefundWindow != null) {
            this.popupRefundWindow.dismiss();
        }
        if (this.presenter == null) {
            return;
        }
        PaymentSolutionCacVO paymentSolution = ((OrderingNewPresenter) this.presenter).getPaymentSolution();
        if (paymentSolution != null) {
            this.popupDetailWindow = new OrderingDetailPopupWindow69(getBaseActivity(), paymentSolution, this.orderingBottomView, this.orderingBottomView.hasChargeCard(), new PopupWindow.OnDismissListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onDismiss() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                    } else if (UiUtils.isFragmentAttached(OrderingNewFragment.this) && OrderingNewFragment.this.orderingBottomView != null) {
                        OrderingNewFragment.this.orderingBottomView.changePriceArrow(false);
                        OrderingNewFragment.this.orderingBottomView.setClickable(true);
                        OrderingNewFragment.this.popupDetailWindow = null;
                    }
                }
            });
            this.popupDetailWindow.show();
            // The bottom bar ignores clicks while the detail window is up. The dismiss listener
            // above turns clicks back on.
            this.orderingBottomView.setClickable(false);
            this.orderingBottomView.changePriceArrow(true);
        }
        // This is tracked whenever the presenter exists, even if there is no payment solution and
        // no window opens.
        EventTracker.trackClick(UtTracker.instance, "OrderDetailClick", "bottomarea.dorderdetail");
    }

    private void showRefundEndorseTip(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "172")) {
            surgeon.surgeon$dispatch("172", new Object[]{this, str});
            return;
        }
        // Same deferred path as showUnionCardTipPop, posted 100 ms later, with a different final
        // argument.
        new Handler().postDelayed(new OrderingTipRunnable(this, str, 0), 100);
    }

    private void showRefundEndorseWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "149")) {
            surgeon.surgeon$dispatch("149", new Object[]{this});
        } else if (this.popupRefundWindow != null) {
            this.popupRefundWindow.dismiss();
        } else {
            if (this.popupDetailWindow != null) {
                this.popupDetailWindow.dismiss();
            }
            if (this.presenter != null) {
                // The click is tracked before the item is checked, so it is logged even when no
                // window opens.
                EventTracker.trackClick(UtTracker.instance, "RefundEndorseWindowOpen", "toparea.cancellationdetail");
                RefundEndorsePopUpItemVO refundEndorsePopUpItem = ((OrderingNewPresenter) this.presenter).getRefundEndorsePopUpItem();
                ((OrderingNewPresenter) this.presenter).getEndorseRefundItem();
                // The window opens only for a non-null item whose isShowArrow() is true.
                if (refundEndorsePopUpItem != null && refundEndorsePopUpItem.isShowArrow()) {
                    this.popupRefundWindow = new OrderingTipsPopupWindow(getBaseActivity(), refundEndorsePopUpItem, this.orderingBottomView, this.orderingBottomView.hasChargeCard(), new PopupWindow.OnDismissListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onDismiss() {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this});
                            } else if (UiUtils.isFragmentAttached(OrderingNewFragment.this) && OrderingNewFragment.this.orderingBottomView != null) {
                                OrderingNewFragment.this.orderingBottomView.setClickable(true);
                                OrderingNewFragment.this.popupRefundWindow = null;
                            }
                        }
                    });
                    this.popupRefundWindow.show();
                    this.orderingBottomView.setClickable(false);
                }
            }
        }
    }

    private void showSaleCardItemWindow(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "96")) {
            surgeon.surgeon$dispatch("96", new Object[]{this, obj});
            return;
        }
        // Callers may pass any object. Only a CardItemVO opens the sale card window, and anything
        // else, including null, is ignored.
        if (this.popupWindow == null && this.presenter != null && UiUtils.isFragmentAttached(this) && (obj instanceof CardItemVO)) {
            UtClickHelper.buildClick(UtTracker.instance, "GoodsCardClick", "goods.dgoodscard").put("show_id", ((OrderingNewPresenter) this.presenter).getShowId()).commit();
            this.popupWindow = new OrderSaleCardPopupWindow((CardItemVO) obj, getBaseActivity(), this, ((OrderingNewPresenter) this.presenter).buildPaymentRequest(), this);
            this.popupWindow.show();
        }
    }

    private void showSaleUnioncardWindow(UnionCardItemVO unionCardItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "126")) {
            surgeon.surgeon$dispatch("126", new Object[]{this, unionCardItemVO});
        } else if (this.popupWindow == null && this.presenter != null && unionCardItemVO != null) {
            // Same window type as showUnioncardWindow, but built with the final flag set to true.
            this.popupWindow = new OrderingUnioncardPopupWindow(getBaseActivity(), this, unionCardItemVO, this, true);
            this.popupWindow.show();
        }
    }

    private void showSavingMoneyTipPop(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "173")) {
            surgeon.surgeon$dispatch("173", new Object[]{this, str});
        } else {
            // Unlike the other two tip methods, this one posts with no delay.
            new Handler().post(new OrderingTipRunnable(this, str, 2));
        }
    }

    private void showGalveMexVIPCouponDes(CouponItemVO couponItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "91")) {
            surgeon.surgeon$dispatch("91", new Object[]{this, couponItemVO});
        } else if (this.popupWindow == null && UiUtils.isFragmentAttached(this) && couponItemVO != null && !TextUtils.isEmpty(couponItemVO.couponUseDesc)) {
            this.popupWindow = new VIPCouponTipDialog(getBaseActivity(), couponItemVO.title, couponItemVO.couponUseDesc, this);
            this.popupWindow.show();
            EventTracker.trackClick(UtTracker.instance, "VIPCouponDesPopClick", "zaoniao.info_des");
        }
    }

    private void showGalveMexVIPCouponExchange(CouponItemVO couponItemVO) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "92")) {
            $surgeon.surgeon$dispatch("92", new Object[]{this, couponItemVO});
        } else if (this.popupWindow == null && UiUtils.isFragmentAttached(this) && couponItemVO != null && couponItemVO.showProfitDetailVO != null && this.presenter != null) {
            // Writes the presenter's member version onto the coupon's showProfitDetailVO itself,
            // before the dialog reads it.
            couponItemVO.showProfitDetailVO.memberVersion = ((OrderingNewPresenter) this.presenter).getMemberVersion();
            VIPCouponExchangeDialog vipCouponExchangeDialog  = new VIPCouponExchangeDialog(getBaseActivity(), VIPCouponExchangeDialog.WindowType.ZaoniaoWindowType.INSTANCE, ViewModelExt.obtainViewModel(this, LotteryDrawViewModel.class), couponItemVO.title, couponItemVO.showProfitDetailVO, this);

                this.popupWindow = vipCouponExchangeDialog ;
                // The dialog reports exchange outcomes back to this fragment through
                // IExchangeResult.
                vipCouponExchangeDialog.setIExchangeResult(this);
                this.popupWindow.show();

        }
    }

    @Override
    public void alertResultDialog(int i, String str, DialogInterface.OnClickListener onClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, i, str, onClickListener});
            return;
        }
        // Inflated with a null parent because the view is handed to the dialog as its custom view.
        // Unlike alert, this path does not check that the fragment is attached.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.mcard_detail_popupwindow_result, null);
        ((TextView) inflate.findViewById(R.id.icon)).setText(i);
        ((TextView) inflate.findViewById(R.id.desc)).setText(str);
        new MovieDialog.Builder(getActivity()).setCustomView(inflate).setPositiveButton(getActivity().getString(R.string.card_result_dialog_button), onClickListener).create().show();
    }

    @Override
    public void alert(String str, String str2, String str3, DialogInterface.OnClickListener onClickListener, String str4, DialogInterface.OnClickListener onClickListener2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this, str, str2, str3, onClickListener, str4, onClickListener2});
        } else if (UiUtils.isFragmentAttached(this)) {
            // Skipped when the fragment is detached, so the dialog and its listeners never run in
            // that case.
            getBaseActivity().alert(str, str2, str3, onClickListener, str4, onClickListener2);
        }
    }

    @Override
    public void backPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            // Delegates to the host activity's back handling, and only while the fragment is
            // attached.
            getBaseActivity().onBackPressed();
        }
    }
}
