/*
 * Builds a bottom pop-up that lists an order's settlement breakdown. createAdapter turns a
 * PaymentSolutionCacVO into a flat list of rows, grouped into up to five sections, each with a
 * title row, item rows and a trailing spacer. While it builds the list, it measures the widest
 * price text among rows that carry brand tags, and DetailItem rows later use that width as a
 * minimum so their prices line up. setupView sizes the overlay panels around the ordering button
 * panel, and the show and hide animations bracket a time span that is reported when the pop-up
 * hides. The inner item classes bind recycled view holders, so each one resets every view state it
 * may change and clears tag views it added earlier through removeAddedViews.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.widget.DispatchTouchEventView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.model.ActivityBrandMo;
import com.taobao.movie.android.integration.order.model.BestPaymentItemVo;
import com.taobao.movie.android.integration.order.model.ItemDetailMo;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.product.model.PayPrice;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import unnamed.AppEntry;
import unnamed.BaseCouponItem;
import unnamed.DensityUtil4;
import unnamed.ItemViewHolder;
import unnamed.Logger4;
import unnamed.TextViewHelper2;
import unnamed.UtTracker2;
import unnamed.ViewAnimations;
import unnamed.CollectionUtils6;

/**
 * Fills in the adapter, layout, view setup and animations for OrderingBasePopupWindow; context,
 * parentView, recyclerView, blank, blank_white, blankWhiteContainer, spaceRate and needDivider
 * come from that base class.
 */
public class OrderingDetailPopupWindow69 extends OrderingBasePopupWindow {
    /**
     * Paint of the price TextView in the detail row layout, so measured widths use the same text
     * settings the rows draw with. It stays null if the inflation in the constructor fails, and
     * then no width alignment happens at all.
     */
    private Paint textPaint;
    private View orderingButtonPanel;
    /**
     * Widest measured price text in pixels, or -1 until a row qualifies; DetailItem applies it
     * only when it is above zero.
     */
    private int maxStringLength = -1;
    private PaymentSolutionCacVO paymentSolutionCacVO;
    /**
     * Wall-clock milliseconds taken when the show animation starts; hideAnimation subtracts it to
     * report how long the pop-up was open.
     */
    private long priceDetailDuration;
    /**
     * Chooses the taller dummy panel height in setupView.
     */
    private boolean hasChargeCard;

    public OrderingDetailPopupWindow69(Activity activity, PaymentSolutionCacVO paymentSolutionCacVO, View orderingButtonPanel, boolean hasChargeCard,
                                       PopupWindow.OnDismissListener listener) {
        super(activity, listener);
        this.paymentSolutionCacVO = paymentSolutionCacVO;
        this.orderingButtonPanel = orderingButtonPanel;
        needDivider = false;

        this.hasChargeCard = hasChargeCard;

        // The row layout is inflated with no parent only to borrow its price TextView's paint; any
        // failure is logged and leaves textPaint null rather than stopping construction.
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.order_ordering_popupwindow_detail_item_69, null);
            TextView textView = view.findViewById(R.id.item_price);
            textPaint = textView.getPaint();
        } catch (Exception e) {
            Logger4.d("OrderingDetailPopupWindow69", e);
        }

        spaceRate = 0.44f;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        RecyclerAdapter adapter = new StickyListAdapter(context);
        // Without a payment solution the list stays empty; this also means paymentSolutionCacVO is
        // non-null whenever a DetailItem row binds, since such rows exist only past this check.
        if (paymentSolutionCacVO == null) {
            return adapter;
        }

        // Rows go in display order: top spacer, header, optional promotion, then the ticket, sale,
        // endorse, mcardDetailList and coupon package sections, each skipped when
        // confirmDetailItem or its list is null or empty.
        adapter.addItem(new TopSpaceBlankItem("", 0, false));

        String[] strings = new String[1];
        strings[0] = "结算明细";

        adapter.addItem(new HeaderItem2(strings, 1, false, null, false, false, true));

        BestPaymentItemVo bestPaymentItem = paymentSolutionCacVO.bestPaymentItem;
        // The promotion row appears only when a best payment item exists and its recommend text is
        // non-empty.
        if (bestPaymentItem != null && !TextUtils.isEmpty(bestPaymentItem.recommendText)) {
            adapter.addItem(new PromotionItem(paymentSolutionCacVO.bestPaymentItem.recommendText, 2, false, true, bestPaymentItem.recommendStatus));
        }

        // Ticket rows are the only ones built with showServiceFee true, so only they can show the
        // service fee note and its info icon.
        if (paymentSolutionCacVO.confirmDetailItem != null && !CollectionUtils6.isEmpty(paymentSolutionCacVO.confirmDetailItem.ticketDetailList)) {
            adapter.addItem(new TitleItem(R.string.ordering_detail_header_title_movie, paymentSolutionCacVO.serviceFeeDesc));
            for (ItemDetailMo itemDetailMo : paymentSolutionCacVO.confirmDetailItem.ticketDetailList) {
                adapter.addItem(new DetailItem(itemDetailMo, true));

                try {
                    // Only rows with both a non-empty price text and at least one brand tag count
                    // toward the maximum. The measured width is truncated to int, so 84.7px
                    // becomes 84; a later row measuring 90 raises the maximum, while one measuring
                    // 70 leaves it. A failed measurement is logged and skips only that row.
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) && !CollectionUtils6.isEmpty(itemDetailMo.brandList)) {
                        int width = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (width > maxStringLength) {
                            maxStringLength = width;
                        }
                    }
                } catch (Exception e) {
                    Logger4.d("OrderingDetailPopupWindow69", e);
                }
            }
            // A spacer row closes each non-empty section.
            adapter.addItem(new DummyItem(true));
        }

        // Sale rows use SaleItem, which never reads maxStringLength, yet their widths still count
        // toward the shared maximum that DetailItem rows apply.
        if (paymentSolutionCacVO.confirmDetailItem != null && !CollectionUtils6.isEmpty(paymentSolutionCacVO.confirmDetailItem.saleDetailList)) {
            adapter.addItem(new TitleItem(R.string.ordering_detail_header_title_product_sale, ""));
            for (ItemDetailMo itemDetailMo : paymentSolutionCacVO.confirmDetailItem.saleDetailList) {
                adapter.addItem(new SaleItem(itemDetailMo));

                try {
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) && !CollectionUtils6.isEmpty(itemDetailMo.brandList)) {
                        int width = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (width > maxStringLength) {
                            maxStringLength = width;
                        }
                    }
                } catch (Exception e) {
                    Logger4.d("OrderingDetailPopupWindow69", e);
                }
            }
            adapter.addItem(new DummyItem(true));
        }

        // The endorse, mcardDetailList and coupon package sections follow the ticket pattern with
        // DetailItem rows, but without the service fee flag.
        if (paymentSolutionCacVO.confirmDetailItem != null && !CollectionUtils6.isEmpty(paymentSolutionCacVO.confirmDetailItem.endorseDetailList)) {
            adapter.addItem(new TitleItem(R.string.ordering_detail_header_title_endorse, ""));
            for (ItemDetailMo itemDetailMo : paymentSolutionCacVO.confirmDetailItem.endorseDetailList) {
                adapter.addItem(new DetailItem(itemDetailMo));

                try {
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) && !CollectionUtils6.isEmpty(itemDetailMo.brandList)) {
                        int width = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (width > maxStringLength) {
                            maxStringLength = width;
                        }
                    }
                } catch (Exception e) {
                    Logger4.d("OrderingDetailPopupWindow69", e);
                }
            }
            adapter.addItem(new DummyItem(true));
        }

        if (paymentSolutionCacVO.confirmDetailItem != null && !CollectionUtils6.isEmpty(paymentSolutionCacVO.confirmDetailItem.mcardDetailList)) {
            adapter.addItem(new TitleItem(R.string.ordering_detail_title_movie_sub_desc_mcard, ""));
            for (ItemDetailMo itemDetailMo : paymentSolutionCacVO.confirmDetailItem.mcardDetailList) {
                adapter.addItem(new DetailItem(itemDetailMo));

                try {
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) && !CollectionUtils6.isEmpty(itemDetailMo.brandList)) {
                        int width = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (width > maxStringLength) {
                            maxStringLength = width;
                        }
                    }
                } catch (Exception e) {
                    Logger4.d("OrderingDetailPopupWindow69", e);
                }
            }
            adapter.addItem(new DummyItem(true));
        }

        if (paymentSolutionCacVO.confirmDetailItem != null && !CollectionUtils6.isEmpty(paymentSolutionCacVO.confirmDetailItem.couponPackageDetailList)) {
            adapter.addItem(new TitleItem(R.string.ordering_detail_header_title_coupon_package, ""));
            for (ItemDetailMo itemDetailMo : paymentSolutionCacVO.confirmDetailItem.couponPackageDetailList) {
                adapter.addItem(new DetailItem(itemDetailMo));

                try {
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) && !CollectionUtils6.isEmpty(itemDetailMo.brandList)) {
                        int width = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (width > maxStringLength) {
                            maxStringLength = width;
                        }
                    }
                } catch (Exception e) {
                    Logger4.d("OrderingDetailPopupWindow69", e);
                }
            }
            adapter.addItem(new DummyItem(true));
        }

        // By the time the adapter is returned, maxStringLength holds the maximum over every
        // section, and DetailItem reads it at bind time.
        return adapter;
    }

    @Override
    protected void setupView(View view) {
        try {
            // The whole setup sits in one try, so a missing view or a layout params object that is
            // not FrameLayout.LayoutParams is logged and skips every later step.
            DispatchTouchEventView detailDummyPanel = parentView.findViewById(R.id.detail_dummy_panel);
            FrameLayout.LayoutParams dummyPanelParams = (FrameLayout.LayoutParams) detailDummyPanel.getLayoutParams();
            // The panel height depends on hasChargeCard; the panel is then made visible and linked
            // to orderingButtonPanel through setUnderView.
            if (hasChargeCard) {
                dummyPanelParams.height = DensityUtil4.dip2px(97);
            } else {
                dummyPanelParams.height = DensityUtil4.dip2px(57);
            }
            detailDummyPanel.setVisibility(View.VISIBLE);
            detailDummyPanel.setLayoutParams(dummyPanelParams);
            detailDummyPanel.setUnderView(orderingButtonPanel);

            View view_bottom = parentView.findViewById(R.id.view_bottom);
            view_bottom.setVisibility(View.VISIBLE);

            // blank_white may be absent. When it is present, its height is the base class's bottom
            // mask height minus 73dp, and it is anchored to the bottom of its FrameLayout parent.
            if (blank_white != null) {
                FrameLayout.LayoutParams blankWhiteParams = (FrameLayout.LayoutParams) blank_white.getLayoutParams();
                blankWhiteParams.height = getBottomBgMaskHeight() - DensityUtil4.dip2px(73);
                blankWhiteParams.gravity = Gravity.BOTTOM;
                blank_white.setLayoutParams(blankWhiteParams);
            }

        } catch (Exception e) {
            Logger4.d("OrderingDetailPopupWindow69", e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_payment_detail;
    }

    @Override
    protected void showAnimation() {
        // The list slides up with this window as its animation listener, the white container
        // slides with it if present, and the blank area fades in; the timestamp is taken as the
        // animation starts.
        ViewAnimations.showSlideUpWithListener(recyclerView, this);
        if (blankWhiteContainer != null) {
            ViewAnimations.showSlideUp(blankWhiteContainer);
        }
        ViewAnimations.fadeIn(blank);
        priceDetailDuration = System.currentTimeMillis();
    }

    @Override
    protected void hideAnimation() {
        ViewAnimations.hideSlideDownWithListener(recyclerView, this);
        if (blankWhiteContainer != null) {
            ViewAnimations.hideSlideDown(blankWhiteContainer);
        }
        ViewAnimations.fadeOut(blank);
        // Reports the elapsed milliseconds since showAnimation as a decimal string; for example,
        // shown at 1000 and hidden at 4500 gives "3500".
        UtTracker2.trackControl("PriceDetailDuration", "time", (System.currentTimeMillis() - priceDetailDuration) + "");
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    /**
     * On the first call for a container, it records the layout's own child count in a view tag and
     * removes nothing, because a fresh holder has no added views yet. Every later call drops all
     * children past that count. For example, a container with 2 layout children gets the tag 2;
     * after 3 rows are added it has 5 children, and the next bind removes the 3 views from index 2
     * onward. It must run before any views are added, or the recorded base would include them.
     */
    private void removeAddedViews(ViewGroup container) {
        Object count = container.getTag(R.id.item_container);
        if (count == null) {
            container.setTag(R.id.item_container, container.getChildCount());
            return;
        }
        int base = (Integer) count;
        container.removeViews(base, container.getChildCount() - base);
    }

    /**
     * Section title row whose data is a string resource id, shown as the title text.
     */
    public class TitleItem extends BaseCouponItem<Integer> {

        public TitleItem(Integer titleRes, String desc) {
            super(titleRes, 1, false);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {

            TextView detailTitle = (TextView) holder.findViewById(R.id.detail_title);
            detailTitle.setText(data.intValue());
            // The ticket section title gets 13dp more top margin than the layout gives it. The
            // layout's own margin is cached in a tag on the first bind, so binding the same view
            // again does not stack the extra space: with a 30px base and 13dp at 39px it stays 69
            // on every bind, not 108 on the second.
            if (R.string.ordering_detail_header_title_movie == data.intValue()) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) detailTitle.getLayoutParams();
                Object baseMargin = detailTitle.getTag(R.id.detail_title);
                if (baseMargin == null) {
                    baseMargin = params.topMargin;
                    detailTitle.setTag(R.id.detail_title, baseMargin);
                }
                params.topMargin = (int) ((Integer) baseMargin + DensityUtil4.dip2pxFloat(13));
                detailTitle.setLayoutParams(params);
            } else if (detailTitle.getTag(R.id.detail_title) != null) {
                // A row reused from the movie title gets its base margin back.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) detailTitle.getLayoutParams();
                params.topMargin = (Integer) detailTitle.getTag(R.id.detail_title);
                detailTitle.setLayoutParams(params);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_title_item;
        }
    }

    /**
     * Spacer row that closes each section; binding only hides its space_line view.
     */
    public class DummyItem extends BaseCouponItem<Boolean> {
        public DummyItem(Boolean value) {
            super(value, 1, false);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            View spaceLine = holder.findViewById(R.id.space_line);
            spaceLine.setVisibility(View.GONE);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_dummy_item;
        }
    }

    /**
     * Sale row with two modes, chosen on each bind: a list of priced sub rows when
     * saleOrderPayPrice has a non-empty payPriceList, otherwise a single title and price.
     */
    public class SaleItem extends BaseCouponItem<ItemDetailMo> {
        public SaleItem(ItemDetailMo itemDetailMo) {
            super(itemDetailMo, 1, false);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            final ItemDetailMo itemDetailMo = getData();
            // A null data object leaves the holder showing whatever it was last bound to.
            if (itemDetailMo == null) {
                return;
            }

            if (itemDetailMo.saleOrderPayPrice != null && !CollectionUtils6.isEmpty(itemDetailMo.saleOrderPayPrice.payPriceList)) {
                // Both modes set the visibility of item_price and item_container explicitly,
                // because a recycled holder may still carry the other mode's state.
                holder.findViewById(R.id.item_price).setVisibility(View.GONE);
                holder.findViewById(R.id.item_container).setVisibility(View.VISIBLE);
                TextView name = (TextView) holder.findViewById(R.id.item_name);
                if (!TextUtils.isEmpty(itemDetailMo.saleOrderPayPrice.saleName)) {
                    name.setText(itemDetailMo.saleOrderPayPrice.saleName);
                } else {
                    name.setText("");
                }

                ViewGroup group = (ViewGroup) holder.findViewById(R.id.item_container);
                // Clears sub rows from an earlier bind before inflating one sub row per PayPrice,
                // so rebinding does not stack them.
                removeAddedViews(group);
                int size = itemDetailMo.saleOrderPayPrice.payPriceList.size();
                for (int i = 0; i < size; i++) {
                    PayPrice saleOrderPayPrice = itemDetailMo.saleOrderPayPrice.payPriceList.get(i);
                    // Each sub row is inflated against group for its layout params but not
                    // attached; it is added only after its tags and price are filled in.
                    View view = LayoutInflater.from(group.getContext()).inflate(R.layout.order_ordering_popupwindow_detail_sale_item_795_tag, group, false);
                    LinearLayout tag_container = view.findViewById(R.id.tag_container);

                    if (!CollectionUtils6.isEmpty(saleOrderPayPrice.brandList)) {
                        // A non-empty brandName always wins over the one-character fallback text.
                        // Types 3 and 8 use the card tag layout, and type 8 also gets its colors
                        // set. Every other type uses the pop tag layout, where the switch sets the
                        // fallback text and the background, and unlisted types take the default
                        // branch.
                        for (ActivityBrandMo brandMo : itemDetailMo.saleOrderPayPrice.payPriceList.get(i).brandList) {

                            if (brandMo.brandType == 3) {
                                View view1 = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_card_69, null);
                                RoundedTextView activityNameTv = view1.findViewById(R.id.activity_tag);
                                if (!TextUtils.isEmpty(brandMo.brandName)) {
                                    activityNameTv.setText(brandMo.brandName);
                                } else {
                                    activityNameTv.setText("卡");
                                }
                                tag_container.addView(view1);
                            } else if (brandMo.brandType == 8) {
                                View view1 = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_card_69, null);
                                RoundedTextView activityNameTv = view1.findViewById(R.id.activity_tag);
                                activityNameTv.setTextColor(context.getResources().getColor(R.color.common_text_color3));
                                activityNameTv.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                if (!TextUtils.isEmpty(brandMo.brandName)) {
                                    activityNameTv.setText(brandMo.brandName);
                                } else {
                                    activityNameTv.setText("赠");
                                }
                                tag_container.addView(view1);
                            } else {
                                View view1 = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_pop_69, null);
                                RoundedTextView activityNameTv = view1.findViewById(R.id.activity_tag);
                                tag_container.addView(view1);

                                switch (brandMo.brandType) {
                                    case 1:
                                        if (!TextUtils.isEmpty(brandMo.brandName)) {
                                            activityNameTv.setText(brandMo.brandName);
                                        } else {
                                            activityNameTv.setText("新");
                                        }
                                        activityNameTv.setBackgroundColor(0xFFFE7A4C);
                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(brandMo.brandName)) {
                                            activityNameTv.setText(brandMo.brandName);
                                        } else {
                                            activityNameTv.setText("促");
                                        }
                                        activityNameTv.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                        break;
                                    case 4:
                                        if (!TextUtils.isEmpty(brandMo.brandName)) {
                                            activityNameTv.setText(brandMo.brandName);
                                        } else {
                                            activityNameTv.setText("惠");
                                        }
                                        activityNameTv.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                        break;
                                    case 5:
                                        if (!TextUtils.isEmpty(brandMo.brandName)) {
                                            activityNameTv.setText(brandMo.brandName);
                                        } else {
                                            activityNameTv.setText("卡");
                                        }
                                        activityNameTv.setBackgroundColor(context.getResources().getColor(R.color.common_text_color4));
                                        break;
                                    default:
                                        if (!TextUtils.isEmpty(brandMo.brandName)) {
                                            activityNameTv.setText(brandMo.brandName);
                                        } else {
                                            activityNameTv.setText("惠");
                                        }
                                        activityNameTv.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                        break;
                                }
                            }
                        }

                    }
                    TextView priceView = view.findViewById(R.id.item_price);
                    priceView.setText(saleOrderPayPrice.priceDesc);
                    group.addView(view);
                }
            } else {
                // Single mode: the name falls back to empty when the title is empty, the price is
                // shown and the sub row container is hidden.
                TextView name = (TextView) holder.findViewById(R.id.item_name);
                TextView priceView = (TextView) holder.findViewById(R.id.item_price);

                if (!TextUtils.isEmpty(itemDetailMo.title)) {
                    name.setText(itemDetailMo.title);
                } else {
                    name.setText("");
                }

                priceView.setText(itemDetailMo.priceDesc);
                priceView.setVisibility(View.VISIBLE);
                holder.findViewById(R.id.item_container).setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_sale_item_795;
        }
    }

    /**
     * Row for ticket, endorse, mcardDetailList and coupon package entries; showServiceFee stays
     * false unless the two-argument constructor sets it, which createAdapter does only for ticket
     * rows.
     */
    public class DetailItem extends BaseCouponItem<ItemDetailMo> {
        private boolean showServiceFee;

        public DetailItem(ItemDetailMo itemDetailMo) {
            super(itemDetailMo, 1, false);
        }

        public DetailItem(ItemDetailMo itemDetailMo, boolean showServiceFee) {
            super(itemDetailMo, 1, false);
            this.showServiceFee = showServiceFee;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            final ItemDetailMo itemDetailMo = getData();
            if (itemDetailMo == null) {
                return;
            }

            TextView serviceFeeTv = (TextView) holder.findViewById(R.id.item_desc);
            View descIcon = holder.findViewById(R.id.item_desc_icon);
            // The note needs all three conditions: showServiceFee, a descType of "0" and a
            // non-empty serviceFeeDesc. The text is wrapped in full-width parentheses.
            if (showServiceFee && "0".equals(itemDetailMo.descType) && !TextUtils.isEmpty(paymentSolutionCacVO.serviceFeeDesc)) {
                serviceFeeTv.setVisibility(View.VISIBLE);
                descIcon.setVisibility(View.VISIBLE);
                serviceFeeTv.setText("（" + paymentSolutionCacVO.serviceFeeDesc + "）");
                descIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address comes from the config key priceDetailInfoUrl, with a
                        // built-in default chosen by TextViewHelper2.isEnabled(); the session then
                        // opens it from the clicked view's context.
                        String url = ConfigUtil.getConfigCenterString("priceDetailInfoUrl",
                                TextViewHelper2.isEnabled() ? "https://terms.example/legal-agreement/terms/c_platform_service_agreement/20250802231840969/20250802231840969.html"
                                        : "https://pages.example/yep/page/m/usrj304d32");
                        AppEntry.getSession().handleUrl(v.getContext(), url);
                    }
                });
            } else {
                // Both views are hidden otherwise, including on recycled holders that showed them
                // before; the earlier click listener stays on the hidden icon.
                serviceFeeTv.setVisibility(View.GONE);
                descIcon.setVisibility(View.GONE);
            }


            TextView name = (TextView) holder.findViewById(R.id.item_name);
            if (!TextUtils.isEmpty(itemDetailMo.title)) {
                name.setText(itemDetailMo.title);
            } else {
                name.setText("");
            }

            TextView priceView = (TextView) holder.findViewById(R.id.item_price);
            // Minimum width is the widest tagged price plus 3dp; for example 84 plus 9 gives 93px
            // when 3dp is 9px. While maxStringLength is still -1, no minimum is set.
            if (maxStringLength > 0) {
                priceView.setMinimumWidth(maxStringLength + DensityUtil4.dip2px(3));
            }
            if (!TextUtils.isEmpty(itemDetailMo.priceDesc)) {
                priceView.setText(itemDetailMo.priceDesc);
            } else {
                priceView.setText("");
            }

            LinearLayout item_container = (LinearLayout) holder.findViewById(R.id.item_container);
            // Removes tag views from the previous bind so tags do not accumulate on a recycled
            // row.
            removeAddedViews(item_container);

            if (!CollectionUtils6.isEmpty(itemDetailMo.brandList)) {
                for (ActivityBrandMo brandMo : itemDetailMo.brandList) {

                    // The tag rules match SaleItem's sub rows: a non-empty brandName wins, types 3
                    // and 8 use the card layout, and the rest use the pop layout colored by the
                    // switch.
                    if (brandMo.brandType == 3) {
                        View view1 = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_card_69, null);
                        RoundedTextView activityNameTv = view1.findViewById(R.id.activity_tag);
                        if (!TextUtils.isEmpty(brandMo.brandName)) {
                            activityNameTv.setText(brandMo.brandName);
                        } else {
                            activityNameTv.setText("卡");
                        }
                        item_container.addView(view1);
                    } else if (brandMo.brandType == 8) {
                        View view1 = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_card_69, null);
                        RoundedTextView activityNameTv = view1.findViewById(R.id.activity_tag);
                        activityNameTv.setTextColor(context.getResources().getColor(R.color.common_text_color3));
                        activityNameTv.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                        if (!TextUtils.isEmpty(brandMo.brandName)) {
                            activityNameTv.setText(brandMo.brandName);
                        } else {
                            activityNameTv.setText("赠");
                        }
                        item_container.addView(view1);
                    } else {
                        // The pop tag is attached before its text and color are set; the switch
                        // below fills it in place.
                        View view1 = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_pop_69, null);
                        RoundedTextView activityNameTv = view1.findViewById(R.id.activity_tag);
                        item_container.addView(view1);

                        switch (brandMo.brandType) {
                            case 1:
                                if (!TextUtils.isEmpty(brandMo.brandName)) {
                                    activityNameTv.setText(brandMo.brandName);
                                } else {
                                    activityNameTv.setText("新");
                                }
                                activityNameTv.setBackgroundColor(0xFFFE7A4C);
                                break;
                            case 2:
                                if (!TextUtils.isEmpty(brandMo.brandName)) {
                                    activityNameTv.setText(brandMo.brandName);
                                } else {
                                    activityNameTv.setText("促");
                                }
                                activityNameTv.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                break;
                            case 4:
                                if (!TextUtils.isEmpty(brandMo.brandName)) {
                                    activityNameTv.setText(brandMo.brandName);
                                } else {
                                    activityNameTv.setText("惠");
                                }
                                activityNameTv.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                break;
                            case 5:
                                if (!TextUtils.isEmpty(brandMo.brandName)) {
                                    activityNameTv.setText(brandMo.brandName);
                                } else {
                                    activityNameTv.setText("卡");
                                }
                                activityNameTv.setBackgroundColor(context.getResources().getColor(R.color.common_text_color4));
                                break;
                            default:
                                if (!TextUtils.isEmpty(brandMo.brandName)) {
                                    activityNameTv.setText(brandMo.brandName);
                                } else {
                                    activityNameTv.setText("惠");
                                }
                                activityNameTv.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                break;
                        }
                    }
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_item_69;
        }
    }
}
