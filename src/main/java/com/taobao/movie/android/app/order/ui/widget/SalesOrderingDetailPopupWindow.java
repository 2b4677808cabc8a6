/*
 * Popup listing the settlement details of a snack and goods order: each sale item with its
 * pay-price lines and activity tags, shown above the order's bottom button panel. getLayoutId,
 * setupView and createAdapter override the base popup's build steps, and showAnimation and
 * hideAnimation override its open and close animations. The time taken in showAnimation is used in
 * hideAnimation to report how long the details were visible. The constructor borrows the Paint of
 * a sample price view, and createAdapter uses it to track the widest priceDesc in maxStringLength.
 * The row types are inner classes, so they can use the popup's context when inflating tag views.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.widget.DispatchTouchEventView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.order.model.ActivityBrandMo;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.integration.order.model.ConfirmDetailItem;
import com.taobao.movie.android.integration.order.model.ItemDetailMo;
import com.taobao.movie.android.integration.product.model.PayPrice;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import unnamed.BaseCouponItem;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.ItemViewHolder;
import unnamed.Logger4;
import unnamed.OrderViewHelper;
import unnamed.UtTracker2;
import unnamed.ViewAnimations;

public class SalesOrderingDetailPopupWindow extends OrderingBasePopupWindow {
    private CinemaSalesOrderVO cinemaSalesOrderVO;
    private View orderingButtonPanel;
    private boolean hasChargeCard;
    private long priceDetailDuration;

    /**
     * The sample item layout is inflated only to borrow its Paint, so widths measured in
     * createAdapter use the price text's size. If this fails, textPaint stays null and
     * createAdapter skips measuring. spaceRate 0.44 is handed to the base class.
     */
    public SalesOrderingDetailPopupWindow(Activity activity, CinemaSalesOrderVO cinemaSalesOrderVO, View orderingButtonPanel, boolean hasChargeCard, PopupWindow.OnDismissListener onDismissListener) {
        super(activity, onDismissListener);
        this.cinemaSalesOrderVO = cinemaSalesOrderVO;
        this.orderingButtonPanel = orderingButtonPanel;
        this.needDivider = false;
        this.hasChargeCard = hasChargeCard;
        super.spaceRate = 0.44f;
        try {
            TextView itemPrice = (TextView) LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_69, null).findViewById(R.id.item_price);
            textPaint = itemPrice.getPaint();
        } catch (Exception e) {
            Logger4.logError("OrderingDetailPopupWindow69", e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sales_ordering_popupwindow_payment_detail;
    }

    @Override
    protected void setupView(View view) {
        // All the setup steps share one try block, so a failed lookup or cast skips every later
        // step and is only logged.
        try {
            // The dummy panel is linked to the button panel through setUnderView. Its height is
            // 97dp when hasChargeCard is set and 57dp otherwise, so it is 40dp taller with the
            // charge-card row.
            DispatchTouchEventView dummyPanel = parentView.findViewById(R.id.detail_dummy_panel);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dummyPanel.getLayoutParams();
            if (hasChargeCard)
                layoutParams.height = DensityUtil4.dpToPx(97);
            else
                layoutParams.height = DensityUtil4.dpToPx(57);
            dummyPanel.setVisibility(View.VISIBLE);
            dummyPanel.setLayoutParams(layoutParams);
            dummyPanel.setUnderView(orderingButtonPanel);
            parentView.findViewById(R.id.tv_finish).setVisibility(View.GONE);
            parentView.findViewById(R.id.view_bottom).setVisibility(View.VISIBLE);

            OrderViewHelper.getStatusBarHeight(context);
            DensityUtil4.resetDensity();

            // blank_white is inherited and may be null. It is anchored to the bottom with a height
            // equal to the base mask height minus 73dp (57 + 16).
            if (blank_white != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) blank_white.getLayoutParams();
                params.height = getBottomBgMaskHeight() - DensityUtil4.dpToPx(57 + 16);
                params.gravity = Gravity.BOTTOM;
                blank_white.setLayoutParams(params);
            }
        } catch (Exception e) {
            Logger4.logError("OrderingDetailPopupWindow69", e);
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // With no order the adapter comes back empty. Otherwise rows go in display order: top
        // spacer, header, section title, one SaleItem per detail, then a trailing DummyItem. The
        // title depends on saleList, while the item rows come from
        // confirmDetailItem.saleDetailList, so either can appear without the other.
        RecyclerAdapter adapter = new StickyListAdapter(context);
        if (cinemaSalesOrderVO == null)
            return adapter;

        adapter.addItem(new TopSpaceBlankItem("", 0, false));

        String[] headerTitle = new String[]{"结算明细"};
        int rebateType = 1;
        adapter.addItem(new HeaderItem2(headerTitle, rebateType, true, null, false,false, false));

        if (!CollectionUtils6.isEmpty(cinemaSalesOrderVO.saleList))
            adapter.addItem(new TitleItem("小食和商品", ""));

        ConfirmDetailItem confirmDetailItem = cinemaSalesOrderVO.confirmDetailItem;
        if (confirmDetailItem != null && !CollectionUtils6.isEmpty(confirmDetailItem.saleDetailList)) {
            for (ItemDetailMo itemDetailMo : cinemaSalesOrderVO.confirmDetailItem.saleDetailList) {
                adapter.addItem(new SaleItem(itemDetailMo));
                try {
                    // An entry counts toward maxStringLength only when it has both a priceDesc and
                    // a non-empty brandList. Since the field starts at -1, widths of 80 and 120
                    // leave it at 120. A measuring failure is logged for that entry only, and its
                    // row has already been added.
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) &&
                            !CollectionUtils6.isEmpty(itemDetailMo.brandList)) {
                        int width = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (width > maxStringLength)
                            maxStringLength = width;
                    }
                } catch (Exception e) {
                    Logger4.logError("OrderingDetailPopupWindow69", e);
                }
            }
            // This row is added only when detail rows exist, so an order without details ends with
            // the header or the title.
            adapter.addItem(new DummyItem(true));
        }

        return adapter;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected void showAnimation() {
        ViewAnimations.showSlideUpWithListener(recyclerView, this);
        if (blankWhiteContainer != null) ViewAnimations.showSlideUp(blankWhiteContainer);
        ViewAnimations.fadeIn(blank);

        // Start time in milliseconds. hideAnimation subtracts it and sends the difference as a
        // string under the key time; showing at 10000 and hiding at 13500 reports 3500.
        priceDetailDuration = System.currentTimeMillis();
    }

    @Override
    protected void hideAnimation() {
        ViewAnimations.hideSlideDownWithListener(recyclerView, this);
        if (blankWhiteContainer != null) ViewAnimations.hideSlideDown(blankWhiteContainer);
        ViewAnimations.fadeOut(blank);

        UtTracker2.trackControl("PriceDetailDuration", "time", "" + (System.currentTimeMillis() - priceDetailDuration));
    }

    /**
     * Widest measured priceDesc in pixels. It stays -1 until a qualifying entry is measured.
     */
    private int maxStringLength = -1;
    private Paint textPaint;


    /**
     * Section heading row whose title text is the string passed in as info.
     */
    public class TitleItem extends BaseCouponItem<String> {

        public TitleItem(String info, String servicefee) {
            super(info, 1, false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.sales_ordering_popupwindow_detail_title_item;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            TextView detailTitle = (TextView) holder.findViewById(R.id.detail_title);
            detailTitle.setText(data);
            String s = "";
            TextView servicefeeText = (TextView) holder.findViewById(R.id.detail_servicefee);
            if (!TextUtils.isEmpty(s)) {
                servicefeeText.setText(s);
                servicefeeText.setVisibility(View.VISIBLE);
            } else {
                servicefeeText.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Trailing row that closes the detail list; binding it hides its space_line view.
     */
    public class DummyItem extends BaseCouponItem<Boolean> {
        public DummyItem(Boolean item) {
            super(item, 1, false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_dummy_item;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            View view = holder.findViewById(R.id.space_line);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * One row per ItemDetailMo. When saleOrderPayPrice has entries, the single price view is
     * hidden and item_container is rebuilt with one inflated line per PayPrice, each with its own
     * tags and priceDesc. Otherwise the row shows title and priceDesc directly and hides the
     * container.
     */
    public class SaleItem extends BaseCouponItem<ItemDetailMo> {

        public SaleItem(ItemDetailMo info) {
            super(info, 1, false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_sale_item_795;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            ItemDetailMo itemDetailMo = getData();
            if (itemDetailMo == null) return;
            if (itemDetailMo.saleOrderPayPrice != null && !CollectionUtils6.isEmpty(itemDetailMo.saleOrderPayPrice.payPriceList)) {
                holder.findViewById(R.id.item_price).setVisibility(View.GONE);
                holder.findViewById(R.id.item_container).setVisibility(View.VISIBLE);

                TextView itemName = (TextView) holder.findViewById(R.id.item_name);
                if (!TextUtils.isEmpty(itemDetailMo.saleOrderPayPrice.saleName))
                    itemName.setText(itemDetailMo.saleOrderPayPrice.saleName);
                else
                    itemName.setText("");

                ViewGroup itemContainer = (ViewGroup) holder.findViewById(R.id.item_container);
                // Row views are recycled, so the container is cleared first to stop lines from an
                // earlier bind piling up. A row rebound with 2 PayPrices ends with exactly 2
                // lines.
                itemContainer.removeAllViews();
                int size = itemDetailMo.saleOrderPayPrice.payPriceList.size();
                for (int i = 0; i < size; i++) {
                    PayPrice payPrice = itemDetailMo.saleOrderPayPrice.payPriceList.get(i);
                    // Inflating with attachToRoot false applies the container's layout params. The
                    // line is added by hand after its tags and price are filled in.
                    View priceItem = LayoutInflater.from(itemContainer.getContext()).inflate(R.layout.order_ordering_popupwindow_detail_sale_item_795_tag, itemContainer, false);
                    LinearLayout tagContainer = priceItem.findViewById(R.id.tag_container);
                    if (!CollectionUtils6.isEmpty(payPrice.brandList)) {
                        for (ActivityBrandMo brandMo : payPrice.brandList) {
                            View activityTagView;
                            RoundedTextView activityTag;
                            // brandType 3 and 8 use the card-style tag layout; every other type
                            // uses the pop-style layout and picks its background in the inner
                            // switch. In each case a non-empty brandName takes the place of the
                            // built-in one-character label.
                            switch (brandMo.brandType) {
                                case 3:
                                    activityTagView = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_card_69, null);
                                    activityTag = activityTagView.findViewById(R.id.activity_tag);
                                    if (!TextUtils.isEmpty(brandMo.brandName)) {
                                        activityTag.setText(brandMo.brandName);
                                    } else
                                        activityTag.setText("卡");
                                    tagContainer.addView(activityTagView);
                                    break;
                                case 8:
                                    activityTagView = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_card_69, null);
                                    activityTag = activityTagView.findViewById(R.id.activity_tag);
                                    activityTag.setTextColor(context.getResources().getColor(R.color.common_text_color3));
                                    activityTag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                    if (!TextUtils.isEmpty(brandMo.brandName)) {
                                        activityTag.setText(brandMo.brandName);
                                    } else
                                        activityTag.setText("赠");
                                    tagContainer.addView(activityTagView);
                                    break;
                                default:
                                    // In this branch the tag is added to the container before its
                                    // text and color are set. Types 2, 4 and unlisted types use
                                    // common_text_color3, type 5 uses common_text_color4, and type
                                    // 1 uses a fixed ARGB value.
                                    activityTagView = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_pop_69, null);
                                    activityTag = activityTagView.findViewById(R.id.activity_tag);
                                    tagContainer.addView(activityTagView);
                                    switch (brandMo.brandType) {
                                        case 1:
                                            if (!TextUtils.isEmpty(brandMo.brandName)) {
                                                activityTag.setText(brandMo.brandName);
                                            } else
                                                activityTag.setText("新");
                                            activityTag.setBackgroundColor(0xFFFE7A4C);
                                            break;
                                        case 2:
                                            if (!TextUtils.isEmpty(brandMo.brandName)) {
                                                activityTag.setText(brandMo.brandName);
                                            } else
                                                activityTag.setText("促");
                                            activityTag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                            break;
                                        case 4:
                                            if (!TextUtils.isEmpty(brandMo.brandName)) {
                                                activityTag.setText(brandMo.brandName);
                                            } else
                                                activityTag.setText("惠");
                                            activityTag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                            break;
                                        case 5:
                                            if (!TextUtils.isEmpty(brandMo.brandName)) {
                                                activityTag.setText(brandMo.brandName);
                                            } else
                                                activityTag.setText("卡");
                                            activityTag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color4));
                                            break;
                                        default:
                                            if (!TextUtils.isEmpty(brandMo.brandName)) {
                                                activityTag.setText(brandMo.brandName);
                                            } else
                                                activityTag.setText("惠");
                                            activityTag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                    }
                                    break;

                            }
                        }
                    }
                    // priceDesc is set as it is, so a null value leaves the line's price empty.
                    TextView itemPrice = priceItem.findViewById(R.id.item_price);
                    itemPrice.setText(payPrice.priceDesc);
                    itemContainer.addView(priceItem);
                }
            } else {
                // Used when there are no pay-price lines. The title, or an empty string, is shown,
                // and the price view is made visible again because a recycled row may have hidden
                // it.
                TextView itemName = (TextView) holder.findViewById(R.id.item_name);
                TextView itemPrice = (TextView) holder.findViewById(R.id.item_price);
                itemName.setText(!TextUtils.isEmpty(itemDetailMo.title) ? itemDetailMo.title : "");
                itemPrice.setText(itemDetailMo.priceDesc);
                itemPrice.setVisibility(View.VISIBLE);
                holder.findViewById(R.id.item_container).setVisibility(View.GONE);
            }
        }

    }
}
