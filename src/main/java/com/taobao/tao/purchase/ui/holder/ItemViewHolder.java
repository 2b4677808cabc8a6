/*
 * Renders one order item from an ItemSyntheticComponent that bundles three parts. The
 * ItemInfoComponent gives the title, sku, pictures and gift flag; the ItemPayComponent gives
 * price, weight and quantity; the ItemComponent gives validity and the invalid reason. bindData
 * tolerates a missing info or pay part by leaving those values null and then turning text values
 * into empty strings, while the item part is read directly. Images load through ImageLoaderWrapper
 * at the size of each ImageView's layout params.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.model.ItemSyntheticComponent;
import com.taobao.tao.purchase.ui.widget.ImageLoaderWrapper;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;

/**
 * 商品UI.
 * <ul>
 * <li> 此类为一个组合性质UI View Holder.
 * 多个组件放置到{@link ItemSyntheticComponent}中,
 * 利用{@link #bindData()}实现填充. </li>
 * <li> 商品展示信息包括 商品图片 {@link #itemIcon},
 * 活动图片 {@link #activityIcon},
 * 赠品标识 {@link #giftIcon},
 * 标题 {@link #titleView},
 * 商品属性 {@link #skuView},
 * 商品价格 {@link #priceView},
 * 重量 {@link #weightView},
 * 商品数量 {@link #quantityView}.
 * 其中,商品图片,活动图,赠品标识,标题,商品属性由
 * {@link ItemInfoComponent} 提供;
 * 商品价格,重量,商品数量 由
 * {@link ItemPayComponent} 提供;
 * 商品无效时商品属性位置显示 {@link ItemComponent} 提供的原因. </li>
 * </ul>
 */
public class ItemViewHolder extends PurchaseViewHolder {

    protected ImageView itemIcon;
    protected ImageView activityIcon;
    protected TextView giftIcon;
    protected TextView titleView;
    protected TextView skuView;
    protected TextView priceView;
    protected TextView weightView;
    protected TextView quantityView;

    public ItemViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_item_info, null);
        itemIcon = (ImageView) view.findViewById(R.id.iv_item_icon);
        activityIcon = (ImageView) view.findViewById(R.id.iv_activity_icon);
        giftIcon = (TextView) view.findViewById(R.id.iv_gift_icon);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        skuView = (TextView) view.findViewById(R.id.tv_sku);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        weightView = (TextView) view.findViewById(R.id.tv_weight);
        quantityView = (TextView) view.findViewById(R.id.tv_quantity);
        return view;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        ItemSyntheticComponent syntheticMode = (ItemSyntheticComponent) this.component;
        ItemComponent item = syntheticMode.itemComponent;
        ItemPayComponent payMode = syntheticMode.itemPayComponent;
        ItemInfoComponent infoMode = syntheticMode.itemInfoComponent;

        // All values start as null, so a missing pay or info part leaves them null. Later steps
        // turn null values into empty text or hidden views.
        String title = null, sku = null,
                price = null, url = null, uel = null, weight = null,
                quantity = null, gift = null;
        if (payMode != null) {
            price = payMode.getPrice();
            weight = payMode.getWeight();
            quantity = payMode.getQuantity();
        }
        if (infoMode != null) {
            title = infoMode.getTitle();
            sku = infoMode.getSkuInfo();
            url = infoMode.getPic();
            uel = infoMode.getActivityIcon();
            gift = infoMode.getGift();
        }
        title = (title == null ? "" : title);
        sku = (sku == null ? "" : sku);
        price = (price == null ? "" : price);
        quantity = (quantity == null ? "" : quantity);
        // Weight gets its units only when present. A weight of 1.5 gives 共1.5kg, while a null
        // weight gives empty text rather than 共kg.
        weight = (weight == null ? "" : "共" + weight + "kg");

        titleView.setText(title);
        // Price and quantity always get their prefixes, so a null price shows just ￥ and a null
        // quantity just x.
        priceView.setText("￥" + price);
        quantityView.setText("x" + quantity);
        weightView.setText(weight);
        // A valid item shows its sku text. An invalid item shows its reason in the same view, or
        // empty text if the reason is null.
        if (item.isValid()) {
            skuView.setText(sku);
        } else {
            String reason = item.getReason();
            skuView.setText((reason == null ? "" : reason));
        }

        // With no picture url the old drawable is cleared, so a reused holder does not keep
        // showing the previous item's image.
        if (null != url) {
            // The target size is taken from the layout params the inflated layout declares, not
            // from a measured size.
            ImageLoaderWrapper.loadImage(url, itemIcon.getLayoutParams().width, itemIcon.getLayoutParams().height, itemIcon);
        } else {
            itemIcon.setImageDrawable(null);
        }
        // With no activity url, the icon is hidden rather than cleared.
        if (null != uel) {
            ImageLoaderWrapper.loadImage(uel, activityIcon.getLayoutParams().width, activityIcon.getLayoutParams().height, activityIcon);
            activityIcon.setVisibility(View.VISIBLE);
        } else {
            activityIcon.setVisibility(View.GONE);
        }
        // Only the presence of gift text matters. Its content is not displayed; it just toggles
        // the gift icon.
        if (null != gift) {
            giftIcon.setVisibility(View.VISIBLE);
        } else {
            giftIcon.setVisibility(View.GONE);
        }
    }
}
