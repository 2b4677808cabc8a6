/*
 * Builds the settlement-detail popup for an order as a sticky RecyclerView list, starting from a
 * TicketDetailMo passed to the constructor. The constructor borrows the text Paint of the price
 * view from the detail-row layout. createAdapter then emits a fixed sequence of rows: a blank top
 * item, a header, an optional best-payment promotion line, and one titled block per non-empty
 * detail list. While it builds those rows it records the widest price label among rows that carry
 * brand tags. The inner row classes read that width, together with the outer ticketDetailMo and
 * context, when they bind, so price columns of tagged rows line up across sections.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.model.ActivityBrandMo;
import com.taobao.movie.android.integration.order.model.BestPaymentItemVo;
import com.taobao.movie.android.integration.order.model.ItemDetailMo;
import com.taobao.movie.android.integration.product.model.PayPrice;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import unnamed.BaseCouponItem;
import unnamed.AppEntry;
import unnamed.TextViewHelper2;
import unnamed.DensityUtil4;
import unnamed.CollectionUtils;
import unnamed.Logger4;
import unnamed.ItemViewHolder;

public class TicketDetailPopupWindow extends OrderingBasePopupWindow {

    //详情弹层
    private TicketDetailMo ticketDetailMo;

    /**
     * Widest measured priceDesc, in whole pixels, among rows that have a non-empty brandList.
     * Starts at -1 so that "nothing measured" fails the > 0 check in DetailItem.bindView and no
     * minimum width is applied.
     */
    private int maxStringLength = -1;
    /**
     * Paint of the item_price TextView from the detail-row layout, so measurements use the same
     * text size and typeface the price will be drawn with. It stays null if that inflation throws,
     * and every measuring step is then skipped.
     */
    private Paint textPaint;
    private long priceDetailDuration;

    /**
     * Only stores the detail model and measuring tools; no rows are built here, because the row
     * list is produced later in createAdapter from the stored ticketDetailMo.
     */
    public TicketDetailPopupWindow(Activity context, TicketDetailMo ticketDetailMo, PopupWindow.OnDismissListener onDismissListener) {
        super(context, onDismissListener);
        this.ticketDetailMo = ticketDetailMo;
        //不需要头部分割线
        needDivider = false;
        // Inflates a throwaway copy of the detail row with no parent just to reach its price
        // TextView's Paint; a failure is logged and leaves textPaint null instead of aborting
        // construction.
        try {
            TextView textView = (TextView) LayoutInflater.from(context).
                    inflate(R.layout.order_ordering_popupwindow_detail_item_69, null)
                    .findViewById(R.id.item_price);
            textPaint = textView.getPaint();
        } catch (Exception e) {
            Logger4.d("OrderingDetailPopupWindow69", e);
        }

    }

    @Override
    protected int getLayoutId() {
        // Shared selector-style popup layout; its tv_finish view is wired up in setupView.
        return R.layout.order_ordering_popupwindow_selector_common;
    }


    /**
     * The finish control only dismisses the popup, and the dismiss listener passed to the
     * constructor is handed to the base class.
     */
    @Override
    protected void setupView(View rootView) {
        (rootView.findViewById(R.id.tv_finish)).setOnClickListener(v -> dismiss());
    }

    /**
     * Rows are appended in a fixed order: blank, header, optional promotion, then movie, sale,
     * endorse, M-card, coupon-package and Alipay blocks. Each block appears only when its list is
     * non-empty and is emitted as title, one row per entry, then a divider. maxStringLength is
     * updated as the loops run, so rows bound after this method returns see the final maximum.
     */
    @Override
    protected RecyclerView.Adapter createAdapter() {
        RecyclerAdapter adapter = new StickyListAdapter(context);
        // With no model the popup still gets a valid, empty adapter rather than null, so the base
        // class can attach it unconditionally.
        if (ticketDetailMo == null) {
            return adapter;
        }
        // The blank spacer and the header are added before any model data is read, so they appear
        // even when every detail list is empty.
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        String[] headerStrings = new String[]{"结算明细"};
        adapter.addItem(new HeaderItem2(headerStrings, 1, true, null, false, false, true));

        BestPaymentItemVo bestPaymentItemVo = ticketDetailMo.bestPaymentItem;
        // The promotion line needs both a best-payment object and non-empty recommend text; its
        // status value is passed through unchanged.
        if (bestPaymentItemVo != null && !TextUtils.isEmpty(bestPaymentItemVo.recommendText)) {
            //显示最优支付方式文案
            adapter.addItem(new PromotionItem(bestPaymentItemVo.recommendText, 2, false, true, bestPaymentItemVo.recommendStatus));
        }
        //电影票区域
        if (ticketDetailMo.detailItem != null && !CollectionUtils.isEmpty(ticketDetailMo.detailItem.ticketDetailList)) {
            // Only the movie section's title receives serviceFeeDesc; every other section passes
            // an empty string.
            adapter.addItem(new TitleItem(R.string.ordering_detail_header_title_movie, ticketDetailMo.detailItem.serviceFeeDesc));
            for (ItemDetailMo itemDetailMo : ticketDetailMo.detailItem.ticketDetailList) {
                // The two-argument constructor with true marks movie rows as the only ones that
                // may show the service-fee note and its info icon.
                adapter.addItem(new DetailItem(itemDetailMo, true));
                try {
                    // Only rows that both have a price text and have brand tags take part in the
                    // width maximum. Untagged rows keep their natural width but are still given
                    // the minimum width when they bind.
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) && !CollectionUtils.isEmpty(itemDetailMo.brandList)) {
                        // measureText returns a float that the cast truncates. For example, widths
                        // 40.7 and 55.2 become 40 and 55, and the maximum ends at 55 pixels.
                        int price = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (price > maxStringLength) {
                            maxStringLength = price;
                        }
                    }
                } catch (Exception e) {
                    Logger4.d("OrderingDetailPopupWindow69", e);
                }
            }
            //添加分割线
            adapter.addItem(new DividerItem2(true));
        }
        //卖品区域
        if (ticketDetailMo.detailItem != null && !CollectionUtils.isEmpty(ticketDetailMo.detailItem.saleDetailList)) {
            // Sale rows use SaleItem, which can show several prices per entry and never applies
            // maxStringLength, although their widths are still measured here.
            adapter.addItem(new TitleItem(R.string.ordering_detail_header_title_sale, ""));
            for (ItemDetailMo itemDetailMo : ticketDetailMo.detailItem.saleDetailList) {
                adapter.addItem(new SaleItem(itemDetailMo));
                try {
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) && !CollectionUtils.isEmpty(itemDetailMo.brandList)) {
                        int price = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (price > maxStringLength) {
                            maxStringLength = price;
                        }
                    }
                } catch (Exception e) {
                    Logger4.d("OrderingDetailPopupWindow69", e);
                }
            }
            //添加分割线
            adapter.addItem(new DividerItem2(true));
        }
        //改签手续费区域
        if (ticketDetailMo.detailItem != null && !CollectionUtils.isEmpty(ticketDetailMo.detailItem.endorseDetailList)) {
            // Endorse-fee rows use the one-argument DetailItem, so the service-fee note stays
            // hidden for them.
            adapter.addItem(new TitleItem(R.string.ordering_detail_header_title_endorse, ""));
            for (ItemDetailMo itemDetailMo : ticketDetailMo.detailItem.endorseDetailList) {
                adapter.addItem(new DetailItem(itemDetailMo));
                try {
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) && !CollectionUtils.isEmpty(itemDetailMo.brandList)) {
                        int price = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (price > maxStringLength) {
                            maxStringLength = price;
                        }
                    }
                } catch (Exception e) {
                    Logger4.d("OrderingDetailPopupWindow69", e);
                }
            }

            //添加分割线
            adapter.addItem(new DividerItem2(true));
        }


        //M卡范围小模块
        if (ticketDetailMo.detailItem != null && !CollectionUtils.isEmpty(ticketDetailMo.detailItem.mcardDetailList)) {
            // The M-card block follows the same title, rows, divider pattern, using the M-card
            // sub-description string as its title.
            adapter.addItem(new TitleItem(R.string.ordering_detail_title_movie_sub_desc_mcard, ""));
            for (ItemDetailMo itemDetailMo : ticketDetailMo.detailItem.mcardDetailList) {
                adapter.addItem(new DetailItem(itemDetailMo));

                try {
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) && !CollectionUtils.isEmpty(itemDetailMo.brandList)) {
                        int price = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (price > maxStringLength) {
                            maxStringLength = price;
                        }
                    }
                } catch (Exception e) {
                    Logger4.d("OrderingDetailPopupWindow69", e);
                }
            }
            //添加分割线
            adapter.addItem(new DividerItem2(true));
        }
        //券包详情
        if(ticketDetailMo.detailItem != null && !CollectionUtils.isEmpty(ticketDetailMo.detailItem.couponPackageDetailList)){
            // The coupon-package block is built exactly like the endorse block, apart from its
            // title string.
            adapter.addItem(new TitleItem(R.string.ordering_detail_header_title_coupon_package, ""));
            for(ItemDetailMo itemDetailMo : ticketDetailMo.detailItem.couponPackageDetailList){
                adapter.addItem(new DetailItem(itemDetailMo));
                try {
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) && !CollectionUtils.isEmpty(itemDetailMo.brandList)) {
                        int price = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (price > maxStringLength) {
                            maxStringLength = price;
                        }
                    }
                } catch (Exception e) {
                    Logger4.d("OrderingDetailPopupWindow69", e);
                }
            }
            //添加分割线
            adapter.addItem(new DividerItem2(true));
        }
        //支付宝区域
        if (ticketDetailMo.detailItem != null && !CollectionUtils.isEmpty(ticketDetailMo.detailItem.alipayDetailList)) {
            // The Alipay block is the last section, so its divider is the final row in the list.
            adapter.addItem(new TitleItem(R.string.ticket_detail_alipay, ""));
            for (ItemDetailMo itemDetailMo : ticketDetailMo.detailItem.alipayDetailList) {
                adapter.addItem(new DetailItem(itemDetailMo));
                try {
                    if (textPaint != null && !TextUtils.isEmpty(itemDetailMo.priceDesc) && !CollectionUtils.isEmpty(itemDetailMo.brandList)) {
                        int price = (int) textPaint.measureText(itemDetailMo.priceDesc);
                        if (price > maxStringLength) {
                            maxStringLength = price;
                        }
                    }
                } catch (Exception e) {
                    Logger4.d("OrderingDetailPopupWindow69", e);
                }
            }

            //添加分割线
            adapter.addItem(new DividerItem2(true));
        }
        // Reached both when the model is present and all sections were considered; with every list
        // empty it holds only the blank spacer and the header.
        return adapter;
    }

    /**
     * A price row that pairs a title with a price and a strip of brand tags. Being an inner class,
     * it reads the popup's ticketDetailMo, maxStringLength and context at bind time.
     */
    public class DetailItem extends BaseCouponItem<ItemDetailMo> {
        /**
         * Defaults to false, so only rows built through the two-argument constructor can show the
         * service-fee note.
         */
        private boolean showServiceFee;

        public DetailItem(ItemDetailMo itemDetailMo) {
            super(itemDetailMo, 1, false);
        }

        public DetailItem(ItemDetailMo itemDetailMo, boolean showServiceFee) {
            super(itemDetailMo, 1, false);
            this.showServiceFee = showServiceFee;
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_item_69;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            ItemDetailMo itemDetailMo = getData();
            // A row with no data is left exactly as the recycled holder last showed it.
            if (itemDetailMo == null) return;

            TextView itemDesc = (TextView) holder.findViewById(R.id.item_desc);
            View itemDescIcon = holder.findViewById(R.id.item_desc_icon);

            // All four conditions must hold to show the note: the row opted in, its descType
            // equals the string "0", detailItem is present, and serviceFeeDesc is non-empty.
            if (showServiceFee && "0".equals(itemDetailMo.descType) && ticketDetailMo.detailItem != null && !TextUtils.isEmpty(ticketDetailMo.detailItem.serviceFeeDesc)) {
                itemDesc.setVisibility(View.VISIBLE);
                itemDescIcon.setVisibility(View.VISIBLE);
                // The description is wrapped in full-width parentheses, so a serviceFeeDesc of X
                // renders as （X）.
                itemDesc.setText("（" + ticketDetailMo.detailItem.serviceFeeDesc + "）");
                itemDescIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target page is read from the config center under the key
                        // priceDetailInfoUrl. Which built-in default is used when the key is
                        // absent depends on TextViewHelper2.useAgreementPage(), and the lookup
                        // runs on every click, not once at bind time.
                        String priceDetailInfoUrl=ConfigUtil.getConfigCenterString("priceDetailInfoUrl",
                                TextViewHelper2.useAgreementPage() ? "https://terms.example/agreement/service.html" :"https://tickets.example/page/service-fee");
                   // The resolved address is handed to the session's URL handler together with the
                   // clicked view's context.
                   AppEntry.getSession().handleUrl(v.getContext(),priceDetailInfoUrl);
                    }
                });
            } else {
                // Both views must be hidden explicitly, because a recycled holder may still show
                // the note from a movie row bound earlier.
                itemDesc.setVisibility(View.GONE);
                itemDescIcon.setVisibility(View.GONE);
            }

            TextView itemName = (TextView) holder.findViewById(R.id.item_name);
            // An empty or null title is replaced by an empty string so that a recycled holder
            // never keeps a previous row's title.
            if (!TextUtils.isEmpty(itemDetailMo.title)) {
                itemName.setText(itemDetailMo.title);
            } else {
                itemName.setText("");
            }

            TextView itemPrice = (TextView) holder.findViewById(R.id.item_price);
            // The minimum width is the widest tagged price plus 3dp of slack, for example 55 +
            // dip2px(3). It applies to every DetailItem once any tagged price has been measured,
            // whether or not this row has tags.
            if (maxStringLength > 0) {
                itemPrice.setMinimumWidth(maxStringLength + DensityUtil4.dip2px(3.0f));
            }
            // As with the title, a missing price is cleared to an empty string rather than left
            // from the last bind.
            if (!TextUtils.isEmpty(itemDetailMo.priceDesc)) {
                itemPrice.setText(itemDetailMo.priceDesc);
            } else {
                itemPrice.setText("");
            }
            LinearLayout container = (LinearLayout) holder.findViewById(R.id.item_container);
            // Tag views are rebuilt from scratch on every bind; without clearing, a recycled
            // holder would accumulate the tags of each row it had shown.
            container.removeAllViews();
            if (!CollectionUtils.isEmpty(itemDetailMo.brandList)) {
                for (ActivityBrandMo act : itemDetailMo.brandList) {
                    // Types 3 and 8 use the card-style tag layout, and every other type uses the
                    // pop-style layout. Each tag shows brandName when it is non-empty and
                    // otherwise a fixed one-character default.
                    if (act.brandType == 3) {
                        View card = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_card_69, null);
                        TextView tag = (RoundedTextView) card.findViewById(R.id.activity_tag);
                        if (!TextUtils.isEmpty(act.brandName)) {
                            tag.setText(act.brandName);
                        } else {
                            tag.setText("卡");
                        }
                        container.addView(card);
                    } else if (act.brandType == 8) {
                        // Type 8 sets both the text color and the background color to
                        // common_text_color3, and falls back to its own default label.
                        View card = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_card_69, null);
                        RoundedTextView tag = card.findViewById(R.id.activity_tag);
                        tag.setTextColor(context.getResources().getColor(R.color.common_text_color3));
                        tag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                        if (!TextUtils.isEmpty(act.brandName)) {
                            tag.setText(act.brandName);
                        } else {
                            tag.setText("赠");
                        }
                        container.addView(card);
                    } else {
                        // The pop tag is attached before its text and color are set. Because the
                        // inflation has no parent, the container supplies default layout params
                        // when the view is added.
                        View pop = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_pop_69, null);
                        RoundedTextView tag = pop.findViewById(R.id.activity_tag);
                        container.addView(pop);

                        // Only the default label and the background differ between cases: 1 uses a
                        // fixed ARGB literal, 5 uses common_text_color4, and 2, 4 and any unlisted
                        // type use common_text_color3.
                        switch (act.brandType) {
                            case 1:
                                //新
                                if (!TextUtils.isEmpty(act.brandName)) {
                                    tag.setText(act.brandName);
                                } else {
                                    tag.setText("新");
                                }
                                // The color is given as a literal rather than a resource, so it
                                // does not follow the resource colors used by the other cases.
                                tag.setBackgroundColor(0xFFFE7A4C);
                                break;
                            case 2:
                                //促
                                if (!TextUtils.isEmpty(act.brandName)) {
                                    tag.setText(act.brandName);
                                } else {
                                    tag.setText("促");
                                }
                                tag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                break;
                            case 4:
                                //惠
                                if (!TextUtils.isEmpty(act.brandName)) {
                                    tag.setText(act.brandName);
                                } else {
                                    tag.setText("惠");
                                }
                                tag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                break;
                            // Case 5 shares its default label with type 3, but is drawn with the
                            // pop layout and a different color resource.
                            case 5:
                                if (!TextUtils.isEmpty(act.brandName)) {
                                    tag.setText(act.brandName);
                                } else {
                                    tag.setText("卡");
                                }
                                tag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color4));
                                break;
                            // Any brandType not matched above, including values the code does not
                            // list, is rendered like case 4.
                            default:
                                if (!TextUtils.isEmpty(act.brandName)) {
                                    tag.setText(act.brandName);
                                } else {
                                    tag.setText("惠");
                                }
                                tag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * A sale row with two modes. With a pay-price list, it shows a name and one nested price line
     * per PayPrice, each with its own tags. Without one, it shows a plain title and price. It
     * never applies maxStringLength.
     */
    public class SaleItem extends BaseCouponItem<ItemDetailMo> {
        public SaleItem(ItemDetailMo itemDetailMo) {
            super(itemDetailMo, 1, false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_sale_item_795;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            ItemDetailMo itemDetailMo = getData();
            if (itemDetailMo == null) {
                return;
            }

            // The multi-price mode needs both a non-null saleOrderPayPrice and a non-empty
            // payPriceList; otherwise the single-price branch below runs.
            if (itemDetailMo.saleOrderPayPrice != null && !CollectionUtils.isEmpty(itemDetailMo.saleOrderPayPrice.payPriceList)) {

                // Visibility is set in both directions in each branch, because a recycled holder
                // may come from a row that used the other mode.
                holder.findViewById(R.id.item_price).setVisibility(View.GONE);
                holder.findViewById(R.id.item_container).setVisibility(View.VISIBLE);

                TextView itemName = (TextView) holder.findViewById(R.id.item_name);
                // In this mode the name comes from saleOrderPayPrice.saleName, not from the row's
                // own title.
                if (!TextUtils.isEmpty(itemDetailMo.saleOrderPayPrice.saleName)) {
                    itemName.setText(itemDetailMo.saleOrderPayPrice.saleName);
                } else {
                    itemName.setText("");
                }

                ViewGroup itemContainer = (ViewGroup) holder.findViewById(R.id.item_container);
                // The container is cleared so nested price lines from an earlier bind do not pile
                // up.
                itemContainer.removeAllViews();
                int size = itemDetailMo.saleOrderPayPrice.payPriceList.size();
                for (int i = 0; i < size; i++) {
                    PayPrice payPrice = itemDetailMo.saleOrderPayPrice.payPriceList.get(i);

                    // Passing itemContainer with attachToRoot false makes the inflater build
                    // layout params from the container, which the later addView keeps.
                    View priceItem = LayoutInflater.from(itemContainer.getContext()).inflate(R.layout.order_ordering_popupwindow_detail_sale_item_795_tag, itemContainer, false);

                    // Each price line has its own tag strip, so tags belong to one PayPrice rather
                    // than to the whole sale entry.
                    LinearLayout secondaryContainer = priceItem.findViewById(R.id.tag_container);
                    if (!CollectionUtils.isEmpty(payPrice.brandList)) {
                        for (ActivityBrandMo act : payPrice.brandList) {
                            // The type-to-tag mapping here is the same as in DetailItem.bindView,
                            // so a change to one copy must be repeated in the other.
                            if (act.brandType == 3) {
                                View card = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_card_69, null);
                                TextView tag = card.findViewById(R.id.activity_tag);
                                if (!TextUtils.isEmpty(act.brandName)) {
                                    tag.setText(act.brandName);
                                } else {
                                    tag.setText("卡");
                                }
                                secondaryContainer.addView(card);
                            } else if (act.brandType == 8) {
                                View card = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_card_69, null);
                                RoundedTextView tag = card.findViewById(R.id.activity_tag);
                                tag.setTextColor(context.getResources().getColor(R.color.common_text_color3));
                                tag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                if (!TextUtils.isEmpty(act.brandName)) {
                                    tag.setText(act.brandName);
                                } else {
                                    tag.setText("赠");
                                }
                                secondaryContainer.addView(card);
                            } else {
                                View pop = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_detail_item_icon_pop_69, null);
                                RoundedTextView tag = pop.findViewById(R.id.activity_tag);
                                secondaryContainer.addView(pop);

                                switch (act.brandType) {
                                    case 1:
                                        //新
                                        if (!TextUtils.isEmpty(act.brandName)) {
                                            tag.setText(act.brandName);
                                        } else {
                                            tag.setText("新");
                                        }
                                        tag.setBackgroundColor(0xFFFE7A4C);
                                        break;
                                    case 2:
                                        //促
                                        if (!TextUtils.isEmpty(act.brandName)) {
                                            tag.setText(act.brandName);
                                        } else {
                                            tag.setText("促");
                                        }
                                        tag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                        break;
                                    case 4:
                                        //惠
                                        if (!TextUtils.isEmpty(act.brandName)) {
                                            tag.setText(act.brandName);
                                        } else {
                                            tag.setText("惠");
                                        }
                                        tag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                        break;
                                    case 5:
                                        if (!TextUtils.isEmpty(act.brandName)) {
                                            tag.setText(act.brandName);
                                        } else {
                                            tag.setText("卡");
                                        }
                                        tag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color4));
                                        break;
                                    default:
                                        if (!TextUtils.isEmpty(act.brandName)) {
                                            tag.setText(act.brandName);
                                        } else {
                                            tag.setText("惠");
                                        }
                                        tag.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                        break;
                                }

                            }
                        }
                    }

                    TextView itemPrice = priceItem.findViewById(R.id.item_price);
                    // Each price line shows its PayPrice's priceDesc as it comes, with no
                    // empty-string substitution.
                    itemPrice.setText(payPrice.priceDesc);

                    // Lines are added in payPriceList order, so the list order from the model is
                    // the display order.
                    itemContainer.addView(priceItem);
                }

            } else {
                // The single-price mode reuses the same item_name and item_price views that the
                // multi-price mode hides or renames.
                TextView itemName = (TextView) holder.findViewById(R.id.item_name);
                TextView itemPrice = (TextView) holder.findViewById(R.id.item_price);

                itemName.setText(TextUtils.isEmpty(itemDetailMo.title) ? "" : itemDetailMo.title);

                itemPrice.setText(itemDetailMo.priceDesc);

                // This restores the price view and hides the nested container, undoing the
                // multi-price mode if the holder was recycled from it.
                itemPrice.setVisibility(View.VISIBLE);
                holder.findViewById(R.id.item_container).setVisibility(View.GONE);
            }

        }
    }

    /**
     * 标题header
     */
    public class TitleItem extends BaseCouponItem<Integer> {
        public TitleItem(Integer stringId, String desc) {
            super(stringId, 1, false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_title_item;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            TextView textView = (TextView) holder.findViewById(R.id.detail_title);
            // data is an Integer, so overload resolution unboxes it and calls setText(int), which
            // treats the value as a string resource ID.
            textView.setText(data);
            // Only the movie section title gets an extra 13dp top margin. It is added to the
            // margin the layout params held at the first bind.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            // The margin from the first bind is cached in a view tag so the 13dp is never added
            // twice. For example, with a base of 10px and 13dp equal to 26px, a movie title gets
            // 36px. Rebinding the same view for another section gives 10px, not 36px, and
            // rebinding it as movie again gives 36px, not 62px.
            Object baseTop = textView.getTag(R.id.detail_title);
            if (baseTop == null) {
                baseTop = params.topMargin;
                textView.setTag(R.id.detail_title, baseTop);
            }
            // The comparison unboxes data and compares it with the movie title's string resource
            // ID, so only that section matches.
            params.topMargin = (Integer) baseTop
                    + (R.string.ordering_detail_header_title_movie == data ? (int) DensityUtil4.dip2pxFloat(13.0f) : 0);
            textView.setLayoutParams(params);
        }
    }

    /**
     * A divider row whose look comes entirely from the dummy layout. The Boolean passed in is
     * stored as item data, but bindView does not read it.
     */
    public class DividerItem2 extends BaseCouponItem<Boolean> {
        public DividerItem2(Boolean data) {
            super(data, 1, false);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            // space_line is hidden on every bind, so whatever spacing the row shows comes from the
            // rest of the dummy layout.
            holder.findViewById(R.id.space_line).setVisibility(View.GONE);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_dummy_item;
        }
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }
}
