/*
 * Renders one item line from a synthetic block with three sections. The header holds the sku
 * selection state, the body holds the title, sku and icon URLs, and the footer holds price, weight
 * and quantity. A missing body or footer leaves its values null, and those show as empty text. The
 * header section must be present, because it is used without a null check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

public class ItemInfoView extends ComponentView {

    protected ImageView itemIcon;

    protected ImageView activityIcon;

    protected TextView giftIcon;

    protected TextView titleView;

    protected TextView skuView;

    protected TextView priceView;

    protected TextView weightView;

    protected TextView quantityView;

    public ItemInfoView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_item_info, null);
        itemIcon = (ImageView) view.findViewById(R.id.iv_item_icon);
        activityIcon = (ImageView) view.findViewById(R.id.iv_activity_icon);
        giftIcon = (TextView) view.findViewById(R.id.iv_gift_icon);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        skuView = (TextView) view.findViewById(R.id.tv_sku);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        weightView = (TextView) view.findViewById(R.id.tv_weight);
        quantityView = (TextView)view.findViewById(R.id.tv_quantity);
        return view;
    }

    @Override
    protected void bindData() {
        SyntheticBlockComponent componentData = (SyntheticBlockComponent) data;
        ItemComponent2 itemComponent = componentData.headerSection;
        ItemPayComponent payInfo = componentData.footerSection;
        ItemInfoComponent itemInfo = componentData.bodySection;
        // Footer values start as null, so a missing footer falls through to the empty defaults
        // below.
        String price = null;
        String quantity = null;
        String weight = null;
        if (payInfo != null) {
            price = payInfo.getPrice();
            weight = payInfo.getWeight();
            quantity = payInfo.getQuantity();
        }

        String title = null;
        String sku = null;
        String itemIconUrl = null;
        String activityIconUrl = null;
        String giftIconUrl = null;
        if (itemInfo != null) {
            title = itemInfo.getTitle();
            sku = itemInfo.getSku();
            itemIconUrl = itemInfo.getItemIconUrl();
            activityIconUrl = itemInfo.getActivityIconUrl();
            giftIconUrl = itemInfo.getGiftIconUrl();
        }
        title = title == null ? "" : title;
        sku = sku == null ? "" : sku;
        price = price == null ? "" : price;
        quantity = quantity == null ? "" : quantity;
        // Unit text is added to the weight only when a weight exists. For example, "1.5" becomes
        // 共1.5kg, and null becomes empty.
        weight = weight == null ? "" : "共" +weight+"kg";

        titleView.setText(title);
        // The prefix and suffix are always added, so a missing price shows only ￥ and a missing
        // quantity shows only x.
        priceView.setText("￥"+price);
        quantityView.setText("x"+quantity);
        weightView.setText(weight);
        // When a sku is selected, the body's sku text is shown. Otherwise the header's prompt text
        // is shown, or empty text when that prompt is null.
        if (itemComponent.isSkuSelected()) {
            skuView.setText(sku);
        } else {
            String skuDesc = itemComponent.getSkuText();
            skuDesc = skuDesc == null ? "" : skuDesc;
            skuView.setText(skuDesc);
        }
        // Images load at the size set in each view's layout params. Without a URL the item icon
        // is cleared.
        if (itemIconUrl != null) {
            ImageLoader.load(itemIconUrl, itemIcon.getLayoutParams().width, itemIcon.getLayoutParams().height, itemIcon);
        } else {
            // Clearing the image stops the previous item's picture from showing when this view is
            // rebound.
            itemIcon.setImageDrawable(null);
        }
        // The activity icon is loaded and shown only when it has a URL. Otherwise it is removed
        // from the layout.
        if (activityIconUrl != null) {
            ImageLoader.load(activityIconUrl, activityIcon.getLayoutParams().width, activityIcon.getLayoutParams().height, activityIcon);
            activityIcon.setVisibility(View.VISIBLE);
        } else {
            activityIcon.setVisibility(View.GONE);
        }
        // The gift URL only toggles visibility. The gift icon is a TextView, and nothing is loaded
        // into it.
        if (giftIconUrl != null) {
            giftIcon.setVisibility(View.VISIBLE);
        } else {
            giftIcon.setVisibility(View.GONE);
        }
    }
}
