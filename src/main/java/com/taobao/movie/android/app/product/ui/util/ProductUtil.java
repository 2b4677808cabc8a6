/*
 * Classifies product order statuses into groups such as unusable, terminal or settled, and maps
 * them to display text and icon-font string resource ids. Three static lookup tables are filled
 * once in the static initializer and only read afterwards: one for the general icon set, one for
 * refunds and one for exchanges. The String-taking variants parse a status name with the enum's
 * valueOf and return false for any unknown or null name, so the exception never escapes.
 */
package com.taobao.movie.android.app.product.ui.util;

import android.text.TextUtils;

import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SaleOrderDetail;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DataUtil;

import java.util.HashMap;
import java.util.Map;

public class ProductUtil {
    /**
     * General icon set. REFUNDED and FAILED share one icon, and all four ENDORSE_SUCCESS variants
     * share another.
     */
    private static final Map<ProductFullStatus, Integer> statusIconMap = new HashMap();
    /**
     * Same entries as the general set except USED, so a used product gets no icon here.
     */
    private static final Map<ProductFullStatus, Integer> refundStatusIconMap;
    /**
     * Separate icon resources for the exchange view, covering only USED, REFUNDED and EXPIRED.
     */
    private static final Map<ProductFullStatus, Integer> exchangeStatusIconMap;

    static {
        statusIconMap.put(ProductFullStatus.USED, Integer.valueOf(R.string.icon_font_status_showover));
        statusIconMap.put(ProductFullStatus.REFUNDED, Integer.valueOf(R.string.icon_font_status_refunded));
        statusIconMap.put(ProductFullStatus.FAILED, Integer.valueOf(R.string.icon_font_status_refunded));
        statusIconMap.put(ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND, Integer.valueOf(R.string.icon_font_status_endorsed));
        statusIconMap.put(ProductFullStatus.ENDORSE_SUCCESS_REFUNDED, Integer.valueOf(R.string.icon_font_status_endorsed));
        statusIconMap.put(ProductFullStatus.ENDORSE_SUCCESS_REFUNDING, Integer.valueOf(R.string.icon_font_status_endorsed));
        statusIconMap.put(ProductFullStatus.ENDORSE_SUCCESS_REFUND_FAILED, Integer.valueOf(R.string.icon_font_status_endorsed));

        refundStatusIconMap = new HashMap<>();
        refundStatusIconMap.put(ProductFullStatus.REFUNDED, Integer.valueOf(R.string.icon_font_status_refunded));
        refundStatusIconMap.put(ProductFullStatus.FAILED, Integer.valueOf(R.string.icon_font_status_refunded));
        refundStatusIconMap.put(ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND, Integer.valueOf(R.string.icon_font_status_endorsed));
        refundStatusIconMap.put(ProductFullStatus.ENDORSE_SUCCESS_REFUNDED, Integer.valueOf(R.string.icon_font_status_endorsed));
        refundStatusIconMap.put(ProductFullStatus.ENDORSE_SUCCESS_REFUNDING, Integer.valueOf(R.string.icon_font_status_endorsed));
        refundStatusIconMap.put(ProductFullStatus.ENDORSE_SUCCESS_REFUND_FAILED, Integer.valueOf(R.string.icon_font_status_endorsed));

        exchangeStatusIconMap = new HashMap<>();
        exchangeStatusIconMap.put(ProductFullStatus.USED, Integer.valueOf(R.string.iconf_exchanged));
        exchangeStatusIconMap.put(ProductFullStatus.REFUNDED, Integer.valueOf(R.string.iconf_refunded));
        exchangeStatusIconMap.put(ProductFullStatus.EXPIRED, Integer.valueOf(R.string.iconf_overdue));
    }

    /**
     * Returns true for ten statuses. The comparisons use ==, so a null status yields false rather
     * than throwing.
     */
    public static boolean isUnusableStatus(ProductFullStatus paramProductFullStatus)
    {
        return  ProductFullStatus.CANNOT_USE == paramProductFullStatus ||
                ProductFullStatus.USED == paramProductFullStatus
                || ProductFullStatus.REFUNDING == paramProductFullStatus
                || ProductFullStatus.REFUNDED == paramProductFullStatus
                || ProductFullStatus.FAILED == paramProductFullStatus
                || ProductFullStatus.EXPIRED == paramProductFullStatus
                || ProductFullStatus.INVALID == paramProductFullStatus
                || ProductFullStatus.ENDORSE_SUCCESS_REFUNDING == paramProductFullStatus
                || ProductFullStatus.ENDORSE_SUCCESS_REFUNDED == paramProductFullStatus
                || ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND == paramProductFullStatus;
    }

    /**
     * valueOf is case-sensitive and throws for unknown or null names, and the catch turns both
     * into false. For example, "USED" gives true but "used" gives false.
     */
    public static boolean isUnusableStatusName(String paramProductFullStatus)
    {
        try
        {
            boolean bool = isUnusableStatus(ProductFullStatus.valueOf(paramProductFullStatus));
            return bool;
        }
        catch (Exception ex){}
        return false;
    }

    /**
     * EXPIRED and REFUND_FAILED count here alongside the used and refund states. Null yields
     * false.
     */
    public static boolean isRefundOrUsedStatus(ProductFullStatus status)
    {
        return ProductFullStatus.USED == status
                || ProductFullStatus.REFUNDING == status
                || ProductFullStatus.REFUNDED == status
                || ProductFullStatus.EXPIRED == status
                || ProductFullStatus.REFUND_FAILED == status;
    }

    /**
     * Parses the name the same way as isUnusableStatusName, so an unknown or null name yields
     * false.
     */
    public static boolean isRefundOrUsedStatusName(String status)
    {
        try
        {
            boolean bool = isRefundOrUsedStatus(ProductFullStatus.valueOf(status));
            return bool;
        }
        catch (Exception ex){}
        return false;
    }

    /**
     * Only final states count. In-progress states such as REFUNDING and ENDORSE_SUCCESS_REFUNDING
     * return false.
     */
    public static boolean isTerminalStatus(ProductFullStatus status)
    {
        return ProductFullStatus.FAILED == status ||
                ProductFullStatus.USED == status ||
                ProductFullStatus.EXPIRED == status
                || ProductFullStatus.INVALID == status
                || ProductFullStatus.REFUNDED == status
                || ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND == status
                || ProductFullStatus.ENDORSE_SUCCESS_REFUNDED == status;
    }

    /**
     * True when all or part of the goods order still awaits exchange, including the partly-waiting
     * variants whose refund is in progress, done or failed. Null yields false.
     */
    public static boolean isWaitForExchange(GoodsOrderStatus paramGoodsOrderStatus)
    {
        return  paramGoodsOrderStatus == GoodsOrderStatus.ALL_WAIT_FOR_EXCHANGE
                || paramGoodsOrderStatus == GoodsOrderStatus.PARTLY_EXCHANGED
                || paramGoodsOrderStatus == GoodsOrderStatus.PARTLY_WAIT_FOR_EXCHANGE_REFUNDING
                || paramGoodsOrderStatus == GoodsOrderStatus.PARTLY_WAIT_FOR_EXCHANGE_REFUNDED
                || paramGoodsOrderStatus == GoodsOrderStatus.PARTLY_WAIT_FOR_EXCHANGE_REFUND_FAILURE;
    }

    // Removes the first word and the whitespace following it
    public static final String stripLeadingWord(String paramString)
    {
        // Null and empty input both return an empty string, so callers never get null back.
        if (TextUtils.isEmpty(paramString))
            return "";
        // The pattern needs whitespace after the word. "  abc def" becomes "def", while a lone
        // "abc" matches nothing and comes back unchanged.
        return paramString.replaceFirst("^\\s*\\S*\\s+", "");
    }

    /**
     * Returns a fixed label for five in-progress statuses and an empty string for every other
     * status. Switching on a null enum throws NullPointerException, so callers must pass a
     * non-null status.
     */
    public static String getStatusText(ProductFullStatus status)
    {
        switch (status)
        {
            case TRADE_SUCCESS:
                return "未放映";
            case UN_PAY:
                return "待付款";
            case PAY_SUCCESS:
                return "出票中";
            case REFUNDING:
                return "退款中";
            case ENDORSING:
                return "申请改签中";
            default:
                break;
        }
        return "";
    }

    public static int getStatusIconId(ProductFullStatus status)
    {
        if (status == null)
            return 0;
        // Unboxes the table entry. For example, FAILED returns the same id as REFUNDED, and
        // INVALID, which has no entry, returns 0.
        Integer Id = statusIconMap.get(status);
        if (Id == null)
            return 0;
        else
            return Id;
    }

    public static int getRefundStatusIconId(ProductFullStatus status)
    {
        if (status == null)
            return 0;

        // USED returns 0 here, although the general table maps it.
        Integer Id = refundStatusIconMap.get(status);
        return Id == null ? 0 : Id;
    }

    public static int getExchangeStatusIconId(ProductFullStatus paramSaleOrderStatus) {
        if (paramSaleOrderStatus == null) {
            return 0;
        }

        // Only USED, REFUNDED and EXPIRED return a non-zero id, each with its own resource.
        Integer Id = exchangeStatusIconMap.get(paramSaleOrderStatus);
        return Id == null ? 0 : Id;
    }

    /**
     * True only when the detail's saleStatus names one of six statuses. A null detail, a null
     * saleStatus or an unknown name throws inside the try and is reported as false.
     */
    public static boolean isSaleDetailSettled(SaleOrderDetail paramSaleOrderDetail)
    {
        try
        {
            ProductFullStatus saleOrderStatus = ProductFullStatus.valueOf(paramSaleOrderDetail.saleStatus);
            if ((saleOrderStatus != ProductFullStatus.TRADE_SUCCESS)
                    && (saleOrderStatus != ProductFullStatus.USED)
                    && (saleOrderStatus != ProductFullStatus.REFUNDING)
                    && (saleOrderStatus != ProductFullStatus.REFUNDED)
                    && (saleOrderStatus != ProductFullStatus.EXPIRED)
                    && (saleOrderStatus != ProductFullStatus.REFUND_FAILED))
                return false;
        }
        catch (Exception localException)
        {
            return false;
        }
        return true;
    }

    public static boolean isCouponUsable(String status)
    {
        // Expired, invalid, approved and undefined statuses are rejected first. A null status
        // fails every equals check and ends as false.
        if ((BizCouponsMo.DiscountStatus.EXPIRE.type.equals(status)) || (BizCouponsMo.DiscountStatus.INVALID.type.equals(status)) || (BizCouponsMo.DiscountStatus.APPROVED.type.equals(status)) || (BizCouponsMo.DiscountStatus.UNDEFINED.type.equals(status))) {
            return false;
        }
        // Only NORMAL and LOCKED count as usable. Any other string returns false.
        return (BizCouponsMo.DiscountStatus.NORMAL.type.equals(status)) || (BizCouponsMo.DiscountStatus.LOCKED.type.equals(status));
    }


    /**
     * Returns null for an empty map or an empty key without reading the map. Otherwise it returns
     * the stored value, which is also null when the key is absent.
     */
    public static String getMapValue(Map<String, String> map, String key) {
        if ((DataUtil.isEmptyMap(map)) || (TextUtils.isEmpty(key)))
            return null;

        return (String)map.get(key);
    }
}
