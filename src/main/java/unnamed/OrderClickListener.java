/*
 * Routes clicks from many unrelated order and cinema screens through one listener class. Each
 * constructor overload stores its argument in target and fixes an integer type for that argument's
 * class. onClick switches on type, casts target back to that class and forwards the click, mostly
 * to a static handleClick(target, view) on the owning class. Both fields are final, so the pairing
 * made at construction is the one every click uses. Most types get their own case label;
 * ClickableItem alone is reached through the default branch.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.dialog.OrderSuccessMemCornDialog;
import com.taobao.movie.android.app.order.ui.fragment.OrderResultFestivalItem;
import com.taobao.movie.android.app.order.ui.fragment.OrderResultStatusItem;
import com.taobao.movie.android.app.order.ui.fragment.SalesOrderFragment;
import com.taobao.movie.android.app.order.ui.item.LuckDrawResultItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderFoodCouponTagItem;
import com.taobao.movie.android.app.order.ui.item.OrderSaleCardItem;
import com.taobao.movie.android.app.order.ui.item.OrderingHeader73Holder;
import com.taobao.movie.android.app.order.ui.item.OrderingVIPRightsHolder;
import com.taobao.movie.android.app.order.ui.item.RefundEndorseUpgradeHolder;
import com.taobao.movie.android.app.order.ui.widget.MCardDetailPopupWindow69;
import com.taobao.movie.android.app.order.ui.widget.OrderCardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderCinemaCouponPackageAdapter;
import com.taobao.movie.android.app.order.ui.widget.OrderMCardUnionOpenAdapter;
import com.taobao.movie.android.app.order.ui.widget.OrderSaleCardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingMemberReduceWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderCardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.ScheduleUnionCardsPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.SelectSeatCinemaNoticeDialog;
import com.taobao.movie.android.app.order.ui.widget.TicketDetailPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.TicketEndorsePopupWindow;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;
import com.taobao.movie.android.integration.order.model.CouponPackageDetail;

// Shared click listener; the type chosen by the constructor selects the handler for the target.
public final class OrderClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 28 each have a case label, and 29, set only by the
     * ClickableItem constructor, falls to default.
     */
    public final int type;
    /**
     * Held as Object so one field serves every overload; onClick casts it back by type, so a
     * target whose class does not match its type would fail with ClassCastException at click time,
     * not at construction.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Each case casts, calls one handler and returns at once, so no branch falls through into
        // the next.
        switch (type) {
            case 0:
                OrderSuccessMemCornDialog.handleClick((OrderSuccessMemCornDialog) target, view);
                return;
            case 1:
                ((OrderResultFestivalItem) target).onEvent(1);
                return;
            case 2:
                ((OrderResultStatusItem) target).onEvent(31);
                return;
            case 3:
                SalesOrderFragment.handleClick((SalesOrderFragment) target, view);
                return;
            case 4:
                LuckDrawResultItem.handleClick((LuckDrawResultItem) target, view);
                return;
            case 5:
                OrderFoodCouponTagItem.handleClick((OrderFoodCouponTagItem) target, view);
                return;
            case 6:
                ((OrderSaleCardItem) target).onClick(view);
                return;
            case 7:
                OrderingHeader73Holder.handleClick((OrderingHeader73Holder) target, view);
                return;
            case 8:
                OrderingHolder.handleClick((OrderingHolder) target, view);
                return;
            case 9:
                OrderingVIPRightsHolder.handleClick((OrderingVIPRightsHolder) target, view);
                return;
            case 10:
                // Here the target is an OrderEvent rather than a holder; the static close handler
                // on RefundEndorseUpgradeHolder receives that event object together with the view.
                RefundEndorseUpgradeHolder.onCloseClick((OrderEvent) target, view);
                return;
            case 11:
                MCardDetailPopupWindow69.handleClick((MCardDetailPopupWindow69) target, view);
                return;
            case 12:
                OrderCardPopupWindow.handleClick((OrderCardPopupWindow) target, view);
                return;
            case 13:
                // Cases 13 and 14 carry a data model, CouponPackageDetail or CardTypePrice, as
                // target; the adapter's static handler gets the model and the clicked view.
                OrderCinemaCouponPackageAdapter.handleClick((CouponPackageDetail) target, view);
                return;
            case 14:
                OrderMCardUnionOpenAdapter.handleClick((CardTypePrice) target, view);
                return;
            case 15:
                OrderSaleCardPopupWindow.handleClick((OrderSaleCardPopupWindow) target, view);
                return;
            case 16:
                OrderingCouponReducePopupWindow925.handleClick((OrderingCouponReducePopupWindow925) target, view);
                return;
            case 17:
                // Each nested CouponItemHolder has a code apart from its enclosing window (16 and
                // 17, 19 and 20, 22 and 23), since holder and window have separate handlers.
                OrderingCouponReducePopupWindow925.CouponItemHolder.handleClick((OrderingCouponReducePopupWindow925.CouponItemHolder) target, view);
                return;
            case 18:
                OrderingMemberReduceWindow.handleClick((OrderingMemberReduceWindow) target, view);
                return;
            case 19:
                OrderingSaleCouponReducePopupWindow955.handleClick((OrderingSaleCouponReducePopupWindow955) target, view);
                return;
            case 20:
                OrderingSaleCouponReducePopupWindow955.CouponItemHolder.handleClick((OrderingSaleCouponReducePopupWindow955.CouponItemHolder) target, view);
                return;
            case 21:
                SaleOrderCardPopupWindow.handleClick((SaleOrderCardPopupWindow) target, view);
                return;
            case 22:
                SaleOrderingCouponReducePopupWindow955.handleClick((SaleOrderingCouponReducePopupWindow955) target, view);
                return;
            case 23:
                SaleOrderingCouponReducePopupWindow955.CouponItemHolder.handleClick((SaleOrderingCouponReducePopupWindow955.CouponItemHolder) target, view);
                return;
            case 24:
                ScheduleUnionCardsPopupWindow.handleClick((ScheduleUnionCardsPopupWindow) target, view);
                return;
            case 25:
                SelectSeatCinemaNoticeDialog.handleClick((SelectSeatCinemaNoticeDialog) target, view);
                return;
            case 26:
                TicketDetailPopupWindow.handleClick((TicketDetailPopupWindow) target, view);
                return;
            case 27:
                TicketEndorsePopupWindow.handleClick((TicketEndorsePopupWindow) target, view);
                return;
            case 28:
                CinemaDetailActivity.handleClick((CinemaDetailActivity) target, view);
                return;
            default:
                // Reached by type 29 from the ClickableItem constructor; any other value outside 0
                // to 28 would also land here and work only if target happens to be a
                // ClickableItem.
                ClickableItem.handleClick((ClickableItem) target, view);
                return;
        }
    }

    /**
     * The overloads are not listed in code order, for example OrderEvent gets 10 right after
     * LuckDrawResultItem gets 4; adding a target means choosing an unused code and adding a
     * matching case in onClick.
     */
    public OrderClickListener(OrderSuccessMemCornDialog target) {
        type = 0;
        this.target = target;
    }

    public OrderClickListener(OrderResultFestivalItem target) {
        type = 1;
        this.target = target;
    }

    public OrderClickListener(OrderResultStatusItem target) {
        type = 2;
        this.target = target;
    }

    public OrderClickListener(SalesOrderFragment target) {
        type = 3;
        this.target = target;
    }

    public OrderClickListener(LuckDrawResultItem target) {
        type = 4;
        this.target = target;
    }

    /**
     * OrderEvent maps to 10, whose handler is RefundEndorseUpgradeHolder.onCloseClick.
     */
    public OrderClickListener(OrderEvent target) {
        type = 10;
        this.target = target;
    }

    public OrderClickListener(OrderFoodCouponTagItem target) {
        type = 5;
        this.target = target;
    }

    public OrderClickListener(OrderSaleCardItem target) {
        type = 6;
        this.target = target;
    }

    public OrderClickListener(OrderingHeader73Holder target) {
        type = 7;
        this.target = target;
    }

    public OrderClickListener(OrderingVIPRightsHolder target) {
        type = 9;
        this.target = target;
    }

    public OrderClickListener(MCardDetailPopupWindow69 target) {
        type = 11;
        this.target = target;
    }

    public OrderClickListener(OrderCardPopupWindow target) {
        type = 12;
        this.target = target;
    }

    public OrderClickListener(OrderSaleCardPopupWindow target) {
        type = 15;
        this.target = target;
    }

    /**
     * The holder overload gets 17 and the window overload below gets 16; Java picks the overload
     * from the argument's static type, so passing a holder selects the holder branch.
     */
    public OrderClickListener(OrderingCouponReducePopupWindow925.CouponItemHolder target) {
        type = 17;
        this.target = target;
    }

    /**
     * Code 16, dispatched to the window's own static handleClick.
     */
    public OrderClickListener(OrderingCouponReducePopupWindow925 target) {
        type = 16;
        this.target = target;
    }

    public OrderClickListener(OrderingMemberReduceWindow target) {
        type = 18;
        this.target = target;
    }

    public OrderClickListener(OrderingSaleCouponReducePopupWindow955.CouponItemHolder target) {
        type = 20;
        this.target = target;
    }

    public OrderClickListener(OrderingSaleCouponReducePopupWindow955 target) {
        type = 19;
        this.target = target;
    }

    public OrderClickListener(SaleOrderCardPopupWindow target) {
        type = 21;
        this.target = target;
    }

    public OrderClickListener(SaleOrderingCouponReducePopupWindow955.CouponItemHolder target) {
        type = 23;
        this.target = target;
    }

    public OrderClickListener(SaleOrderingCouponReducePopupWindow955 target) {
        type = 22;
        this.target = target;
    }

    public OrderClickListener(ScheduleUnionCardsPopupWindow target) {
        type = 24;
        this.target = target;
    }

    public OrderClickListener(SelectSeatCinemaNoticeDialog target) {
        type = 25;
        this.target = target;
    }

    public OrderClickListener(TicketDetailPopupWindow target) {
        type = 26;
        this.target = target;
    }

    public OrderClickListener(TicketEndorsePopupWindow target) {
        type = 27;
        this.target = target;
    }

    public OrderClickListener(CinemaDetailActivity target) {
        type = 28;
        this.target = target;
    }

    /**
     * Model-typed overloads: CardTypePrice gets 14 and CouponPackageDetail gets 13, both
     * dispatched to adapter handlers.
     */
    public OrderClickListener(CardTypePrice target) {
        type = 14;
        this.target = target;
    }

    public OrderClickListener(CouponPackageDetail target) {
        type = 13;
        this.target = target;
    }

    /**
     * OrderingHolder takes 8, filling the gap between 7 and 9 in the sequence above.
     */
    public OrderClickListener(OrderingHolder target) {
        type = 8;
        this.target = target;
    }

    public OrderClickListener(ClickableItem target) {
        // 29 has no case label of its own, so clicks for this target go through the default
        // branch.
        type = 29;
        this.target = target;
    }
}
