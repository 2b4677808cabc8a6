/*
 * Renders the sale-goods orders of a SaleGoodsDetailMo grouped by saleId. In onBind, the first
 * non-null SaleOrderDetail for a saleId inflates a card into item_container, and later details
 * with the same saleId reuse that card. Each detail adds a status row through addStatusItems and
 * updates the card title with the running count. Status rows carry their detail as a tag; onClick
 * looks up the detail's index in the bound list and sends it with event 20481 through
 * dispatchEvent.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleOrderDetail;
import com.taobao.movie.android.utils.DataUtil;

import java.util.HashMap;
import java.util.Map;
import unnamed.ViewBlock;

public class SaleGoodsMultiBlock extends ViewBlock implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Maps saleId to its card for the current bind; HashMap accepts a null key, so details whose
     * saleId is null share one card.
     */
    private Map<String, View> saleViews = new HashMap<String, View>(3);
    // number of orders seen so far per sale id
    private Map<String, Integer> saleCounts = new HashMap<String, Integer>(3);

    @Override
    protected void setupView(final View itemView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemView});
        }
    }

    @Override
    protected void onBind(final Object object) {
        SaleGoodsDetailMo mo = (SaleGoodsDetailMo) object;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, mo});
            return;
        }
        // A null model or empty list returns before the maps and container are cleared, so cards
        // from an earlier bind stay on screen.
        if (mo == null || DataUtil.isEmpty(mo.saleOrderDetailList)) {
            return;
        }
        // Clearing both maps and the container first makes each bind rebuild the list instead of
        // adding to it.
        saleViews.clear();
        saleCounts.clear();
        LinearLayout container = view.findViewById(R.id.item_container);
        container.removeAllViews();
        Integer count;
        for (int i = 0; i < mo.saleOrderDetailList.size(); i++) {
            SaleOrderDetail detail = mo.saleOrderDetailList.get(i);
            if (detail == null) {
                continue;
            }
            // Example: saleIds A, B, A give counts 1, 1, 2, and the third detail retitles card A
            // using count 2.
            count = saleCounts.get(detail.saleId);
            if (count != null) {
                count++;
                saleCounts.put(detail.saleId, count);
            } else {
                count = 1;
                saleCounts.put(detail.saleId, count);
            }
            // On a reused card only a status row and the title change; expire text, exchange time
            // and image keep the values of that saleId's first detail.
            View itemView = saleViews.get(detail.saleId);
            if (itemView != null) {
                ViewGroup itemList = itemView.findViewById(R.id.item_list);
                addStatusItems(itemList, detail);
                TextView tvTitle = itemView.findViewById(R.id.title);
                tvTitle.setText(view.getResources().getString(R.string.sale_goods_combo_type_title,
                        detail.saleContent, count));
                // addStatusItems can return without adding a row, so the list is hidden when it is
                // still empty.
                if (itemList.getChildCount() > 0) {
                    itemList.setVisibility(View.VISIBLE);
                } else {
                    itemList.setVisibility(View.GONE);
                }
            } else {
                // Inflated with attachToRoot false and added only after it is filled, so cards
                // appear in the order each saleId first occurs.
                View rootItemView = LayoutInflater.from(view.getContext()).inflate(R.layout.product_detail_sale_goods_multi_one_item, container, false);
                saleViews.put(detail.saleId, rootItemView);
                TextView tvTitle = rootItemView.findViewById(R.id.title);
                TextView tvExpire = rootItemView.findViewById(R.id.expire);
                TextView tvExchange = rootItemView.findViewById(R.id.salegoods_exchange_time);
                SimpleDraweeView imgSaleGoods = rootItemView.findViewById(R.id.sale_goods_image);
                if (TextUtils.isEmpty(detail.expireDesc)) {
                    tvExpire.setVisibility(View.GONE);
                } else {
                    tvExpire.setVisibility(View.VISIBLE);
                    tvExpire.setText(detail.expireDesc);
                }
                // Exchange time comes from the model, not the detail, so every card shows the same
                // text.
                if (TextUtils.isEmpty(mo.expireTimeDesc)) {
                    tvExchange.setVisibility(View.GONE);
                } else {
                    tvExchange.setVisibility(View.VISIBLE);
                    tvExchange.setText(view.getContext().getResources().getString(R.string.sale_goods_exchange_time_formater, mo.expireTimeDesc));
                }
                imgSaleGoods.setUrl(detail.saleImageUrl);

                ViewGroup itemList = rootItemView.findViewById(R.id.item_list);
                addStatusItems(itemList, detail);
                tvTitle.setText(view.getResources().getString(R.string.sale_goods_combo_type_title, detail.saleContent, count));
                if (itemList.getChildCount() > 0) {
                    itemList.setVisibility(View.VISIBLE);
                } else {
                    itemList.setVisibility(View.GONE);
                }

                container.addView(rootItemView);
            }
        }

    }

    private void addStatusItems(final ViewGroup parent, final SaleOrderDetail detail) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, parent, detail});
            return;
        }
        // Defaults used when saleStatus is empty: a row is still added, with empty status text and
        // the common_color_1008 color.
        String statusStr = "";
        int color = ContextCompat.getColor(view.getContext(), R.color.common_color_1008);
        if (!TextUtils.isEmpty(detail.saleStatus)) {
            ProductFullStatus sStatus;
            // valueOf throws for a name that matches no constant; that detail then gets no status
            // row.
            try {
                sStatus = ProductFullStatus.valueOf(detail.saleStatus);
            } catch (Exception e) {
                return;
            }
            // Five statuses get a label; USED and TRADE_SUCCESS also change the color, and any
            // other constant returns without adding a row.
            switch (sStatus) {
                case REFUNDING:
                    statusStr = "\u9000\u6b3e\u4e2d";
                    break;
                case USED:
                    statusStr = "\u5df2\u5151\u6362";
                    color = ContextCompat.getColor(view.getContext(), R.color.orange_textview_color);
                    break;
                case REFUNDED:
                    statusStr = "\u5df2\u9000\u6b3e";
                    break;
                case EXPIRED:
                    statusStr = "\u5df2\u8fc7\u671f";
                    break;
                case TRADE_SUCCESS:
                    statusStr = "\u5f85\u5151\u6362";
                    color = ContextCompat.getColor(view.getContext(), R.color.common_blue_text_color);
                    break;
                default:
                    return;
            }
        }

        View statusItemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_sale_goods_multi_one_status_item, parent, false);
        // The tag lets onClick recover which detail the row belongs to.
        statusItemView.setTag(detail);
        statusItemView.setOnClickListener(this);
        final TextView tvItemNumber = statusItemView.findViewById(R.id.sale_goods_item_number);
        final TextView tvItemStatus = statusItemView.findViewById(R.id.sale_goods_item_status);
        if (tvItemStatus.getPaint() != null) {
            tvItemStatus.getPaint().setFakeBoldText(true);
        }
        // Rows are numbered from the parent's current child count: a card that already has two
        // rows numbers its new row 3.
        tvItemNumber.setText(parent.getResources().getString(R.string.product_sale_goods_number, parent.getChildCount() + 1));
        tvItemStatus.setTextColor(color);
        tvItemStatus.setText(statusStr);
        parent.addView(statusItemView);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return R.layout.product_detail_sale_goods_multi_item;
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        return 5;
    }

    @Override
    public void onClick(final View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, v});
            return;
        }
        int id = v.getId();
        // Only a view whose id is sale_goods_status_item is handled, and only when it carries a
        // detail tag.
        if (id == R.id.sale_goods_status_item) {
            SaleOrderDetail tag = (SaleOrderDetail) v.getTag();
            if (tag != null) {
                // indexOf compares with equals on the bound model's list, so the first equal entry
                // wins and a missing one gives -1.
                int position = ((SaleGoodsDetailMo) data).saleOrderDetailList.indexOf(tag);
                dispatchEvent(20481, data, position);
            }
        }
    }
}
