/*
 * Binds add-on sale rows to a shared map from item id to chosen quantity, and keeps the total
 * within an mcard limit. Each bind colors the row enabled or disabled from mcard and the current
 * amounts, fills in the prices and tip, and attaches a SaleAmountListener. That listener writes
 * quantity changes back into the same map and then calls the refresh listener. The static helpers
 * sum the map, read one amount and decide whether more can be added, and both the holder and the
 * listener use them. GiftViewHolder shows a marketing gift row instead, and falls back to the
 * ordinary sale binding when there is no marketing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.order.ui.widget.SelectAmountView;
import com.taobao.movie.android.integration.order.model.ActivitySaleMo;
import com.taobao.movie.android.integration.order.model.SaleMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;

import java.util.HashMap;

public class SaleItemUtils {

    /**
     * Adds up every value in the map, counting negatives as zero, and returns 0 when
     * ListUtils.isMapEmpty reports the map empty; e.g. {1:2, 2:-1, 3:1} gives 3.
     */
    public static int sumAmounts(HashMap<Integer, Integer> amounts) {
        int total = 0;
        if (!ListUtils.isMapEmpty(amounts)) {
            for (Integer key : amounts.keySet()) {
                Integer value = amounts.get(key);
                total += Math.max(0, value);
            }
        }
        return total;
    }

    /**
     * Shows nothing for a negative mcard or while quantity remains. An mcard of 0 gets the
     * no-balance toast, and a positive mcard no larger than the sum gets the no-more toast
     * formatted with mcard, e.g. mcard 2 with a sum of 2.
     */
    public static void showBalanceWarning(Context context, int mcard, HashMap<Integer, Integer> amounts) {
        if (mcard >= 0) {
            if (mcard == 0) {
                ToastUtil.show(context.getString(R.string.ordering_selector_toast_no_mcard_balance));
            } else if (mcard - sumAmounts(amounts) <= 0) {
                ToastUtil.show(context.getString(R.string.ordering_selector_toast_no_more_mcard_balance, mcard));
            }
        }
    }

    /**
     * True when mcard is negative, or when it is positive and larger than the summed amounts;
     * false when mcard is 0 or the sum has reached it, e.g. mcard 5 with a sum of 5 gives false.
     * Callers allow increases and enable rows only on true.
     */
    static boolean isMcardInsufficient(int mcard, HashMap<Integer, Integer> amounts) {
        return mcard != 0 &&
                (mcard <= 0 || (mcard - sumAmounts(amounts)) > 0);
    }

    /**
     * Returns 0 for an id with no entry, which is the same default bindSale gives the selector.
     */
    public static int getAmount(HashMap<Integer, Integer> amounts, int id) {
        return amounts.get(id) != null ? amounts.get(id) : 0;
    }

    public static class SaleItemViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public SelectAmountView amountView;
        public TextView detail;
        public TextView price;
        public TextView tip;
        public TextView oldPrice;
        public TextView mcardLabel;
        public TextView mcardPrice;

        public SaleItemViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.order_sale_item_title);
            detail = (TextView) itemView.findViewById(R.id.order_sale_item_detail);
            price = (TextView) itemView.findViewById(R.id.order_sale_item_price);
            mcardLabel = (TextView) itemView.findViewById(R.id.order_sale_item_mcard);
            mcardPrice = (TextView) itemView.findViewById(R.id.order_sale_item_mcard_price);
            oldPrice = (TextView) itemView.findViewById(R.id.order_sale_item_price_old);
            amountView = (SelectAmountView) itemView.findViewById(R.id.order_sale_item_select_view);
            tip = (TextView) itemView.findViewById(R.id.order_sale_item_tip);
        }

        /**
         * Holders are reused for other rows, so each bind resets colors, visibility and texts, and
         * replaces the amount listener with one for this id and map.
         */
        protected void bindSale(SaleMo sale, HashMap<Integer, Integer> amounts, int id, SalePopupWindow.RefreshListener refreshListener, int mcard) {
            if (sale == null) {
                return;
            }

            // A row stays enabled while mcard allows more, or when it already has a positive
            // amount so the user can still lower it; e.g. with mcard 2 and a sum of 2, a row at 0
            // is disabled and a row at 1 stays enabled.
            if (SaleItemUtils.isMcardInsufficient(mcard, amounts)) {
                applyEnabledColors();
            } else {
                if (SaleItemUtils.getAmount(amounts, id) > 0) {
                    applyEnabledColors();
                } else {
                    applyDisabledColors();
                }
            }

            // The old price is styled as struck through and made visible here, and the price
            // branches below decide whether it stays visible.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            oldPrice.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);

            Integer result = amounts.get(id);
            if (result == null) {
                result = 0;
            }
            amountView.updateAmount(result);
            amountView.setUpSelectInterface(new SaleAmountListener(this, amounts, id, mcard, refreshListener));

            title.setText(sale.saleName);
            detail.setText(sale.remark);
            price.setText(PriceFormatter.formatPrice(sale.price));
            // A negative mcard or memberPrice hides the member price. When both are non-negative,
            // the member price replaces the old price, which otherwise shows only when stdPrice
            // exceeds price.
            if (mcard >= 0 && sale.memberPrice >= 0) {
                mcardLabel.setVisibility(View.VISIBLE);
                mcardPrice.setVisibility(View.VISIBLE);
                mcardPrice.setText(PriceFormatter.formatPrice(sale.memberPrice));
                oldPrice.setVisibility(View.GONE);
            } else if (sale.stdPrice > sale.price) {
                mcardLabel.setVisibility(View.GONE);
                mcardPrice.setVisibility(View.GONE);
                oldPrice.setVisibility(View.VISIBLE);
                oldPrice.setText(PriceFormatter.formatPrice(sale.stdPrice));
            } else {
                mcardLabel.setVisibility(View.GONE);
                mcardPrice.setVisibility(View.GONE);
                oldPrice.setVisibility(View.GONE);
            }
            // The tip shows only when the sale has a shortcut and a non-empty tagInstruction.
            if (sale.hasShortcut() && !TextUtils.isEmpty(sale.tagInstruction)) {
                tip.setVisibility(View.VISIBLE);
                tip.setText(sale.tagInstruction);
            } else {
                tip.setVisibility(View.GONE);
            }
        }

        /**
         * Uses the normal text colors and a red price, and re-enables the selector.
         */
        private void applyEnabledColors() {
            title.setTextColor(itemView.getResources().getColor(R.color.common_text_color1));
            detail.setTextColor(itemView.getResources().getColor(R.color.common_text_color2));
            price.setTextColor(itemView.getResources().getColor(R.color.color_ff2c43));
            amountView.setEnabled(true);
        }

        private void applyDisabledColors() {
            title.setTextColor(itemView.getResources().getColor(R.color.common_text_disabled_color));
            detail.setTextColor(itemView.getResources().getColor(R.color.common_text_disabled_color));
            price.setTextColor(itemView.getResources().getColor(R.color.common_text_disabled_color));
            amountView.setEnabled(false);
        }
    }

    /**
     * Adds no behavior; its override only makes bindSale public.
     */
    public static class PlainSaleItemViewHolder extends SaleItemViewHolder {

        public PlainSaleItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindSale(SaleMo sale, HashMap<Integer, Integer> amounts, int id, SalePopupWindow.RefreshListener refreshListener, int mcard) {
            super.bindSale(sale, amounts, id, refreshListener, mcard);
        }
    }

    public static class GiftViewHolder extends SaleItemViewHolder {

        public View giftContainer;
        public TextView giftValue;

        public GiftViewHolder(View itemView) {
            super(itemView);
            giftContainer = itemView.findViewById(R.id.order_sale_item_gift_container);
            giftValue = (TextView) itemView.findViewById(R.id.order_sale_item_gift_value);
        }

        /**
         * With marketing present, the row becomes a fixed gift entry with no amount selector.
         * Otherwise the sale is bound as an ordinary row, using seatCount as its key in the
         * amounts map. When both are null, the views keep whatever state they had.
         */
        public void bindMarketing(MarketingPayTool marketing, SaleMo sale, HashMap<Integer, Integer> amounts, int seatCount, SalePopupWindow.RefreshListener refreshListener, int mcard) {

            if (marketing != null) {
                oldPrice.setVisibility(View.GONE);
                giftContainer.setVisibility(View.VISIBLE);
                amountView.setVisibility(View.GONE);
                tip.setVisibility(View.GONE);
                mcardLabel.setVisibility(View.GONE);
                mcardPrice.setVisibility(View.GONE);
                if (marketing != null && marketing.activitySale != null) {

                    ActivitySaleMo activitySale = marketing.activitySale;
                    title.setText(activitySale.saleTitle);
                    detail.setText(activitySale.saleInfo);
                    price.setText(PriceFormatter.formatPrice(activitySale.promotionPrice));

                    // The gift count is capped by the activity count; e.g. 3 seats used with a
                    // count of 2 shows 2.
                    int giftCount = Math.min(marketing.seatCountUsed, activitySale.count);
                    giftValue.setText(giftCount + "");
                }

            } else if (sale != null) {
                giftContainer.setVisibility(View.GONE);
                super.bindSale(sale, amounts, seatCount, refreshListener, mcard);
            }
        }

    }

}
