/*
 * Static helpers for the ticket and order screens: status checks for products and coupons,
 * price-text trimming, badge and amount labels, starting a payment, and presale code labels. No
 * method keeps state between calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.fragment.OrderListFragment;
import com.taobao.movie.android.commonui.widget.TextLineView;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import java.text.DecimalFormat;

public class TicketUtils {
    /**
     * Returns true only when the status equals one of the eight open statuses from UN_PAY to
     * CANNOT_USE and none of the seven closed ones from CLOSED to INVALID. A null or unknown
     * string returns false, because the negated chain then holds.
     */
    public static boolean isProductActive(String status) {
        return (ProductFullStatus.CLOSED.status.equals(status) || ProductFullStatus.FAILED.status.equals(status) || ProductFullStatus.USED.status.equals(status) || ProductFullStatus.REFUNDING.status.equals(status) || ProductFullStatus.REFUNDED.status.equals(status) || ProductFullStatus.EXPIRED.status.equals(status) || ProductFullStatus.INVALID.status.equals(status) || (!ProductFullStatus.UN_PAY.status.equals(status) && !ProductFullStatus.PAY_SUCCESS.status.equals(status) && !ProductFullStatus.TRADE_SUCCESS.status.equals(status) && !ProductFullStatus.NOT_OPEN.status.equals(status) && !ProductFullStatus.CAN_SEAT.status.equals(status) && !ProductFullStatus.NO_SCHEDULE.status.equals(status) && !ProductFullStatus.LOCKING.status.equals(status) && !ProductFullStatus.CANNOT_USE.status.equals(status))) ? false : true;
    }

    /**
     * True only for the NORMAL or LOCKED type and none of EXPIRE, INVALID, APPROVED or UNDEFINED;
     * null or unknown types return false.
     */
    public static boolean isCouponActive(String status) {
        return (BizCouponsMo.DiscountStatus.EXPIRE.type.equals(status) || BizCouponsMo.DiscountStatus.INVALID.type.equals(status) || BizCouponsMo.DiscountStatus.APPROVED.type.equals(status) || BizCouponsMo.DiscountStatus.UNDEFINED.type.equals(status) || (!BizCouponsMo.DiscountStatus.NORMAL.type.equals(status) && !BizCouponsMo.DiscountStatus.LOCKED.type.equals(status))) ? false : true;
    }

    public static String getHelpUrl() {
        // Nothing is cached here; each call reads the remote config again.
        return RemoteConfigUtil.getConfig("helpURL");
    }

    public static boolean isProductInvalid(ProductFullStatus fullStatus) {
        // Compares enum constants by identity, unlike the string checks above; CANNOT_USE counts
        // as invalid here, and null returns false.
        return ProductFullStatus.CANNOT_USE == fullStatus || ProductFullStatus.USED == fullStatus || ProductFullStatus.REFUNDING == fullStatus || ProductFullStatus.REFUNDED == fullStatus || ProductFullStatus.FAILED == fullStatus || ProductFullStatus.EXPIRED == fullStatus || ProductFullStatus.INVALID == fullStatus;
    }

    public static final String stripPricePrefix(String priceLine) {
        // Removes a leading amount only at the start of the text: optional spaces, an optional
        // currency sign, digits, an optional point with more digits, and trailing spaces. " ￥39.5
        // x" becomes "x", text with no leading number is returned unchanged, and null or empty
        // gives "".
        return TextUtils.isEmpty(priceLine) ? "" : priceLine.replaceFirst("^\\s*￥?\\d+\\.?\\d*\\s*", "");
    }

    public static void setTypeBadge(TextView badge, int type, boolean isValid) {
        int bgId;
        if (badge != null) {
            // Types 0, 1 and 2 each set their own one-character label and their own background
            // when valid, or gray otherwise; any other type keeps the current text and gets gray.
            // The badge is then made visible, and a null badge is ignored.
            switch (type) {
                case 0:
                    badge.setText("座");
                    if (isValid) {
                        bgId = R.drawable.icon_ticket_bg;
                        break;
                    } else {
                        bgId = R.drawable.icon_gray_bg;
                        break;
                    }
                case 1:
                    badge.setText("兑");
                    if (isValid) {
                        bgId = R.drawable.icon_presale_bg;
                        break;
                    } else {
                        bgId = R.drawable.icon_gray_bg;
                        break;
                    }
                case 2:
                    badge.setText("团");
                    if (isValid) {
                        bgId = R.drawable.icon_groupbuy_bg;
                        break;
                    } else {
                        bgId = R.drawable.icon_gray_bg;
                        break;
                    }
                default:
                    bgId = R.drawable.icon_gray_bg;
                    break;
            }
            badge.setBackgroundResource(bgId);
            badge.setVisibility(0);
        }
    }

    public static void setAmountMark(TextLineView view, String title, int amount) {
        if (view != null) {
            view.setText(title);
            // For zero or negative amounts setMark is not called, so the view keeps any mark set
            // earlier.
            if (amount > 0) {
                view.setMark(view.getContext().getString(R.string.ticket_amount, Integer.valueOf(amount)));
            }
        }
    }

    /**
     * Sends the order's quick-payment string to the payment action in this app's package and
     * starts it from the fragment with request code 1, 2 or 3 for seat, coupon or presale orders.
     * Other types start nothing, and order.bizType must be non-null.
     */
    public static void startPayment(BizOrdersMo order, OrderListFragment holder) {
        Intent intent = new Intent();
        intent.setPackage(MovieSdk.getInstance().getApplication().getPackageName());
        intent.setAction("com.alipay.mobilepay.android");
        intent.putExtra("order_info", order.quickPayment);
        if (order.bizType.equals(BizOrdersMo.BizType.SEAT.type)) {
            // The order is stored on the fragment before starting, so it is available when the
            // result returns.
            holder.setBizOrdersMo(order);
            holder.startActivityForResult(intent, 1);
        } else if (order.bizType.equals(BizOrdersMo.BizType.COUPON.type)) {
            holder.setBizOrdersMo(order);
            holder.startActivityForResult(intent, 2);
        } else if (order.bizType.equals(BizOrdersMo.BizType.PRESALE.type)) {
            holder.setBizOrdersMo(order);
            holder.startActivityForResult(intent, 3);
        }
    }

    public static String getPresaleLabel(Context context, FCodeDetailMo mo) {
        String label;
        // Type 2 shows the cost divided by 100 with up to two decimals, so 3950 gives "39.5" and
        // 4000 gives "40"; type 1 and any other type use the presale label.
        switch (mo.type) {
            case 1:
                label = context.getString(R.string.got_presale);
                break;
            case 2:
                label = context.getString(R.string.got_coupon, new DecimalFormat("0.##").format(mo.fCodeCostPrice / 100.0f));
                break;
            default:
                label = context.getString(R.string.got_presale);
                break;
        }
        return label;
    }

    public static String getPresaleAction(Context context, FCodeDetailMo mo) {
        String action;
        // Follows the same type rule as getPresaleLabel: only type 2 gets the coupon action text.
        switch (mo.type) {
            case 1:
                action = context.getString(R.string.goto_presale);
                break;
            case 2:
                action = context.getString(R.string.goto_coupon);
                break;
            default:
                action = context.getString(R.string.goto_presale);
                break;
        }
        return action;
    }
}
