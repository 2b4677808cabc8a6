/*
 * Builds a popup for a ticket order's goods in two sections: a paid block listing each sale item's
 * price lines plus discounts and the coupon, and a gift block listing free activity goods. The
 * constructor stores the pay detail and activity list, and onViewCreated, given the inflated
 * content view, fills both blocks from that stored data. Each overridden method first offers the
 * call to the instrumentation hook and returns right away when the hook supports that method's
 * key.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsActivityMo;
import com.taobao.movie.android.integration.product.model.SaleOrderCouponItem;
import com.taobao.movie.android.integration.product.model.SaleOrderPayDetail;
import com.taobao.movie.android.integration.product.model.SaleOrderPayDetailItem;
import com.taobao.movie.android.integration.product.model.SaleOrderPayPrice;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import java.util.ArrayList;
import java.util.List;

public class SaleGoodsPopupView extends CoreState {

    /**
     * Instrumentation hook checked at the top of each method: key "1" in getLayoutId, "2" in
     * onViewCreated and "3" in getState.
     */
    private static transient /* synthetic */ ISurgeon $surgeonFlag;
    private final SaleOrderPayDetailItem saleOrderPayDetailItem;
    private final List<SaleGoodsActivityMo> saleGoodsActivities;

    /**
     * Section views looked up in onViewCreated; they stay null until it runs, and stay null if the
     * hook takes over that call.
     */
    private TextView presentBlockTitle;
    private View presentBlockTitleLine;
    private LinearLayout presentBlock;
    private View buyBlockTitle;
    private View buyBlockTitleLine;
    private LinearLayout buyBlock;

    public SaleGoodsPopupView(TicketDetailMo ticketDetailMo, final SaleOrderPayDetailItem saleOrderPayDetailItem, List<SaleGoodsActivityMo> saleGoodsActivities) {
        this.saleOrderPayDetailItem = saleOrderPayDetailItem;
        this.saleGoodsActivities = saleGoodsActivities;
    }

    @Override
    protected int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            // The hook's result is unboxed to int, so a null from the hook throws
            // NullPointerException.
            return (Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.sale_goods_popupwindow;
    }

    @Override
    protected void onViewCreated(View contentView) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, contentView});
            // Returning here skips all local view setup when the hook handles the call.
            return;
        }
        ((TextView) contentView.findViewById(R.id.ticket_tip)).setVisibility(View.GONE);
        presentBlockTitle = contentView.findViewById(R.id.present_block_title);
        presentBlockTitleLine = contentView.findViewById(R.id.present_block_title_line);
        presentBlock = contentView.findViewById(R.id.present_block);
        buyBlockTitle = contentView.findViewById(R.id.buy_block_title);
        buyBlockTitleLine = contentView.findViewById(R.id.buy_block_title_line);
        buyBlock = contentView.findViewById(R.id.buy_block);
        // The paid block is filled only when a pay detail exists with at least one price entry;
        // otherwise the else branch hides it and gives the gift title other text.
        if (saleOrderPayDetailItem != null && !CollectionUtil.isEmpty(saleOrderPayDetailItem.getSaleOrderPayPriceList())
                && saleOrderPayDetailItem.getSaleOrderPayPriceList().size() > 0) {
            for (int index = 0; index < saleOrderPayDetailItem.getSaleOrderPayPriceList().size(); index++) {
                SaleOrderPayDetail saleOrderPayDetail = saleOrderPayDetailItem.getSaleOrderPayPriceList().get(index);
                // Inflated against buyBlock with attachToRoot false so layout params come from the
                // parent, while the row is added explicitly once filled.
                View contentItemView = LayoutInflater.from(context).inflate(R.layout.sale_goods_price_detail_item, buyBlock, false);
                TextView saleNameTv = contentItemView.findViewById(R.id.sale_goods_desc);
                LinearLayout priceZone = contentItemView.findViewById(R.id.price_zone);
                saleNameTv.setText(saleOrderPayDetail.getSaleName());
                View divideLineView = contentItemView.findViewById(R.id.divide_line);
                // The divider inside each sale item row is always hidden.
                divideLineView.setVisibility(View.GONE);
                // Each sale item needs a non-null price list, since its size is read without a
                // check.
                for (int priceIndex = 0; priceIndex < saleOrderPayDetail.getPayPriceList().size(); priceIndex++) {
                    SaleOrderPayPrice saleOrderPayPrice = saleOrderPayDetail.getPayPriceList().get(priceIndex);
                    View priceItemView = LayoutInflater.from(context).inflate(R.layout.sale_goods_price_item, priceZone, false);
                    TextView priceTv = priceItemView.findViewById(R.id.price);
                    RoundedTextView activityTagTv = priceItemView.findViewById(R.id.activity_tag);
                    priceTv.setText(saleOrderPayPrice.getPriceDesc());
                    // Only the first brand's name becomes the tag; an empty brand list hides the
                    // tag instead.
                    if (!CollectionUtil.isEmpty(saleOrderPayPrice.getBrandList())) {
                        UiUtils.setViewVisibility(activityTagTv, View.VISIBLE);
                        activityTagTv.setText(saleOrderPayPrice.getBrandList().get(0).brandName);
                    } else {
                        UiUtils.setViewVisibility(activityTagTv, View.GONE);
                    }
                    priceZone.addView(priceItemView);
                    // Spacers go between price lines but not after the last, so three prices give
                    // price, blank, price, blank, price.
                    if (priceIndex != saleOrderPayDetail.getPayPriceList().size() - 1) {
                        //添加空行
                        View blankItemView = LayoutInflater.from(context).inflate(R.layout.sale_goods_price_blank_item, priceZone, false);
                        priceZone.addView(blankItemView);
                    }
                }
                buyBlock.addView(contentItemView);
            }
            // Discount rows follow the sale item rows in order: all other discount items first,
            // then the single coupon item last when present.
            ArrayList<SaleOrderCouponItem> totalDiscountList = new ArrayList<>();
            if (!CollectionUtil.isEmpty(saleOrderPayDetailItem.saleOtherDiscountItems)) {
                totalDiscountList.addAll(saleOrderPayDetailItem.saleOtherDiscountItems);
            }
            if (saleOrderPayDetailItem.saleOrderCouponItem != null) {
                totalDiscountList.add(saleOrderPayDetailItem.saleOrderCouponItem);
            }
            for (SaleOrderCouponItem discountItem : totalDiscountList) {
                View contentItemView = LayoutInflater.from(context).inflate(R.layout.sale_goods_coupon_detail_item, buyBlock, false);
                TextView saleNameTv = contentItemView.findViewById(R.id.sale_goods_desc);
                TextView priceTv = contentItemView.findViewById(R.id.price_desc);
                saleNameTv.setText(discountItem.title);
                priceTv.setText(discountItem.priceDesc);
                buyBlock.addView(contentItemView);
            }
            buyBlockTitle.setVisibility(View.VISIBLE);
            buyBlock.setVisibility(View.VISIBLE);
            buyBlockTitleLine.setVisibility(View.VISIBLE);
            // The gift title text differs by branch, so it is set here even though the activity
            // check below may still hide the gift section.
            presentBlockTitle.setText("已赠");
        } else {
            //无实际支付的内容
            presentBlockTitle.setText("赠送");
            buyBlockTitle.setVisibility(View.GONE);
            buyBlock.setVisibility(View.GONE);
            buyBlockTitleLine.setVisibility(View.GONE);
        }
        // Independent of the paid branch: the gift section shows only when at least one activity
        // exists, so with neither kind of data both sections end up hidden.
        if (saleGoodsActivities != null && saleGoodsActivities.size() > 0) {
            for (int index = 0; index < saleGoodsActivities.size(); index++) {
                SaleGoodsActivityMo goodsActivity = saleGoodsActivities.get(index);
                View contentItemView = LayoutInflater.from(context).inflate(R.layout.sale_goods_item, presentBlock, false);
                TextView saleNameTv = contentItemView.findViewById(R.id.sale_goods_title);
                TextView amountTv = contentItemView.findViewById(R.id.sale_goods_amount);
                saleNameTv.setText(goodsActivity.saleInfo);
                // Each gift row shows a zero price times the seat count, for example a count of 2
                // gives "0元 x 2".
                amountTv.setText("0元" + " x " + goodsActivity.activitySeatCount);
                presentBlock.addView(contentItemView);
            }
            presentBlockTitle.setVisibility(View.VISIBLE);
            presentBlock.setVisibility(View.VISIBLE);
            presentBlockTitleLine.setVisibility(View.VISIBLE);
        } else {
            presentBlockTitle.setVisibility(View.GONE);
            presentBlock.setVisibility(View.GONE);
            presentBlockTitleLine.setVisibility(View.GONE);
        }
    }

    @Override
    public String getState() {
        // Fixed state name unless the hook supplies one.
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return "SaleGoodsState";
    }
}
