/*
 * Implements many small annimon-stream predicates in one class: each of 19 shared instances
 * carries a type code, and test switches on that code to cast its argument and check it. The class
 * also serves as an MCardSwitchPopupWindow selection callback, which ignores the type. An argument
 * of the wrong type for a given code throws ClassCastException.
 */
package unnamed;

import android.widget.LinearLayout;

import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowPresaleCode69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderCardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.integration.order.model.CouponItemVO;

import java.util.ArrayList;

public final class SelectorPredicate implements Predicate, MCardSwitchPopupWindow.MCardUseSelected {
    /**
     * Codes 0, 1, 15 and 16 all test the same thing: whether the LinearLayout is visible.
     */
    public static final SelectorPredicate VISIBLE_ON_FIRST = new SelectorPredicate(0);
    public static final SelectorPredicate VISIBLE_ON_SECOND = new SelectorPredicate(1);
    public static final SelectorPredicate PRESALE_CODE_TEXT = new SelectorPredicate(2);
    public static final SelectorPredicate SALE_PRESALE_CODE_TEXT = new SelectorPredicate(3);
    public static final SelectorPredicate FLAG_FOURTH = new SelectorPredicate(4);
    public static final SelectorPredicate COUPON_FLAG_FIRST = new SelectorPredicate(5);
    public static final SelectorPredicate COUPON_COUNT_CHECK = new SelectorPredicate(6);
    public static final SelectorPredicate COUPON_COUNT_CHECK_SECOND = new SelectorPredicate(7);
    public static final SelectorPredicate COUPON_FLAG_SECOND = new SelectorPredicate(8);
    public static final SelectorPredicate COUPON_FLAG_THIRD = new SelectorPredicate(9);
    public static final SelectorPredicate COUPON_ITEM_INSTANCE = new SelectorPredicate(10);
    public static final SelectorPredicate TEXT_NOT_EMPTY = new SelectorPredicate(11);
    public static final SelectorPredicate LIST_NOT_EMPTY = new SelectorPredicate(12);
    public static final SelectorPredicate LIST_NOT_EMPTY_SECOND = new SelectorPredicate(13);
    public static final SelectorPredicate INT_EQUALS_ONE = new SelectorPredicate(14);
    public static final SelectorPredicate VISIBLE_ON_THIRD = new SelectorPredicate(15);
    public static final SelectorPredicate VISIBLE_ON_FOURTH = new SelectorPredicate(16);
    public static final SelectorPredicate TEXT_NOT_EMPTY_SECOND = new SelectorPredicate(17);
    public static final SelectorPredicate SALE_PRESALE_CODE_TEXT_SECOND = new SelectorPredicate(18);
    /**
     * Fixed per instance; one shared instance exists for each code from 0 to 18.
     */
    public final int type;

    public SelectorPredicate(int i) {
        this.type = i;
    }

    @Override // com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow.MCardUseSelected
    public void onMCardUseSeleceted(int i) {
        // Forwards the selected index to SaleOrderCardPopupWindow whatever the type.
        SaleOrderCardPopupWindow.ignoreLambda(i);
    }

    @Override // com.annimon.stream.function.Predicate
    public final boolean test(Object obj) {
        // Starts true and is cleared only by the visibility checks.
        boolean z = true;
        switch (this.type) {
            case 0:
                // 0 is View.VISIBLE, so INVISIBLE (4) and GONE (8) both give false.
                if (((LinearLayout) obj).getVisibility() != 0) {
                    z = false;
                }
                return z;
            case 1:
                if (((LinearLayout) obj).getVisibility() != 0) {
                    z = false;
                }
                return z;
            case 2:
                // Codes 2 and 3 hand the string to the checks of the two presale code popup
                // windows.
                return OrderingSelectorPopupWindowPresaleCode69.isNonEmpty((String) obj);
            case 3:
                return OrderingSelectorPopupWindowSalePresaleCode.isNotEmpty((String) obj);
            // Codes 5, 8 and 9 take a Boolean, and codes 6 and 7 an Integer, each passed to
            // SaleOrderingCouponReducePopupWindow955.
            case 5:
                return SaleOrderingCouponReducePopupWindow955.acceptReduceFlag((Boolean) obj);
            case 6:
                return SaleOrderingCouponReducePopupWindow955.isCinemaFlagSet((Integer) obj);
            case 7:
                return SaleOrderingCouponReducePopupWindow955.isSaleFlagSet((Integer) obj);
            case 8:
                return SaleOrderingCouponReducePopupWindow955.acceptCinemaFlag((Boolean) obj);
            case 9:
                return SaleOrderingCouponReducePopupWindow955.acceptGeneralFlag((Boolean) obj);
            case 10:
                // A null argument fails instanceof and yields false rather than throwing.
                return obj instanceof CouponItemVO;
            case 11:
                // An empty string gives false; a null string throws NullPointerException.
                return ((String) obj).length() > 0;
            case 12:
                // Any other List type throws ClassCastException, even when it is not empty.
                return ((ArrayList) obj).size() > 0;
            case 13:
                // Identical to type 12.
                return ((ArrayList) obj).size() > 0;
            case 14:
                // Unboxes, so null throws NullPointerException; only exactly 1 gives true, and 2
                // or 0 gives false.
                return ((Integer) obj).intValue() == 1;
            case 15:
                // Same visibility check as types 0 and 1.
                if (((LinearLayout) obj).getVisibility() != 0) {
                    z = false;
                }
                return z;
            case 16:
                if (((LinearLayout) obj).getVisibility() != 0) {
                    z = false;
                }
                return z;
            case 17:
                // Same check as type 11.
                return ((String) obj).length() > 0;
            default:
                // Types 4 and 18 both end up here.
                return SaleOrderingSelectorPopupWindowSalePresaleCode.isNonEmpty((String) obj);
        }
    }
}
