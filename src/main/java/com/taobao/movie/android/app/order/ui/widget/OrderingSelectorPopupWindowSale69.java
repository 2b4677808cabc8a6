/*
 * Shows a popup list of snack offers from a SaleItemVO. Rows with saleFlag 2 are shown with
 * quantity selectors, capped across all such rows by maxSelectAmount, and rows with saleFlag 1 are
 * shown as fixed gift rows. The constructor passes every sale through cloneOne into saleListClone
 * and records the starting counts as a string. The rows bind to those clone objects, and quantity
 * changes are written back into them. When the finish button is tapped, the count string is
 * rebuilt, the popup is dismissed, and onGoodsSelected gets the clone list only if the string
 * differs.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.order.ui.util.OrderSaleUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SelectAmountView;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;

import unnamed.BaseCouponItem;
import unnamed.OrderViewHelper;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil;
import unnamed.LogUtil;
import unnamed.ItemViewHolder;
import unnamed.PageRouter;

public class OrderingSelectorPopupWindowSale69 extends OrderingBasePopupWindow {
    /**
     * 最多可选小食份数
     */
    private int maxSelectAmount = 5;
    private String maxSaleLimitDesc;
    /** 打开时的选择份数串，用于判断关闭时是否有变更 */
    private String currentUserSelected;
    private GoodsSelected onGoodsSelected;
    /**
     * Holds the cloneOne results for every sale, whatever its flag, so gift rows are also in the
     * list handed to the callback.
     */
    private ArrayList<Sale69Mo> saleListClone;
    /**
     * Kept as a field because updateHeaderPrice reads row 1 from it after createAdapter has built
     * it.
     */
    private StickyListAdapter adapter;

    public OrderingSelectorPopupWindowSale69(Activity context, PopupWindow.OnDismissListener dismissListener, SaleItemVO saleItemVO,
        GoodsSelected onGoodsSelected) {
        super(context, dismissListener);
        this.onGoodsSelected = onGoodsSelected;
        saleListClone = new ArrayList<>();

        needDivider = false;

        // Builds the opening count signature from saleFlag 2 items only, with a null count written
        // as 0. For example, counts 1, null and 2 give "102".
        StringBuilder selected = new StringBuilder();
        if (saleItemVO != null && !CollectionUtils.isEmpty(saleItemVO.saleList)) {
            for (Sale69Mo sale : saleItemVO.saleList) {
                // saleFlag is a boxed Integer, so the null check must come before the comparison
                // with 2, or unboxing would throw.
                if (sale.saleFlag != null && sale.saleFlag == 2) {
                    if (sale.count != null) {
                        selected.append(sale.count);
                    } else {
                        selected.append(0);
                    }
                }

                saleListClone.add(sale.cloneOne());
            }
        }
        currentUserSelected = selected.toString();

        // The default cap of 5 is replaced only when maxSaleLimit is non-null, and the limit text
        // is taken in the same case. Otherwise maxSaleLimitDesc stays null and the alert falls
        // back to a message built from the number.
        if (saleItemVO != null && saleItemVO.maxSaleLimit != null) {
            maxSelectAmount = saleItemVO.maxSaleLimit;
            maxSaleLimitDesc = saleItemVO.maxSaleLimitDesc;
        }

        spaceRate = 0.25f;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new StickyListAdapter(context);
        // Row order matters: updateHeaderPrice reads adapter item 1 and casts it to HeaderItem2.
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        // This anonymous subclass overrides onClick only to call super, so clicks behave as in
        // HeaderItem2. Its data starts null until updateHeaderPrice fills it.
        adapter.addItem(new HeaderItem2(null, 1, true, null, false, false, true) {
            @Override
            public void onClick(View e) {
                super.onClick(e);
            }
        });
        // Rows follow the order of saleListClone. Flag 2 becomes SaleMoItem, flag 1 becomes
        // GiftSaleItem, and any other or null flag gets no row.
        if (!CollectionUtils.isEmpty(saleListClone)) {
            for (Sale69Mo sale : saleListClone) {
                if (sale.saleFlag != null && sale.saleFlag == 2) {
                    // The prefix is applied only when both tag and description are non-empty. Tag
                    // "A" and description "x" give "A餐·x". The change is made on the clone object,
                    // so the callback receives the prefixed text.
                    if (!TextUtils.isEmpty(sale.saleNumberTag) && !TextUtils.isEmpty(sale.description)) {
                        sale.description = sale.saleNumberTag + "餐·" + sale.description;
                    }
                    SaleMoItem item = new SaleMoItem(sale);
                    adapter.addItem(item);
                }

                if (sale.saleFlag != null && sale.saleFlag == 1) {
                    GiftSaleItem giftItem = new GiftSaleItem(sale);
                    adapter.addItem(giftItem);
                }
            }
        }
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected void setupView(View contentView) {
        contentView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty clone list the tap does nothing at all: no dismiss and no
                // callback.
                if (!CollectionUtils.isEmpty(saleListClone)) {
                    StringBuilder selected = new StringBuilder();
                    for (Sale69Mo sale : saleListClone) {
                        if (sale.saleFlag != null && sale.saleFlag == 2) {
                            if (sale.count != null) {
                                selected.append(sale.count);
                            } else {
                                selected.append(0);
                            }
                        }
                    }

                    // Recomputed with the same rules as the constructor's signature, so an
                    // unchanged selection yields an identical string.
                    String selectStr = selected.toString();

                    // Dismiss runs before the callback, so the popup is already closing when the
                    // listener receives the list.
                    dismiss();

                    if (onGoodsSelected != null) {
                        // TextUtils.equals compares content. If the user changes counts and then
                        // restores them, no callback fires.
                        if (!TextUtils.equals(selectStr, currentUserSelected)) {
                            onGoodsSelected.onGoodsSeleceted(saleListClone);
                        }
                    }
                }
            }
        });

        // Needs createAdapter to have run, since it reads adapter row 1. Any failure is caught and
        // logged in updateHeaderPrice.
        updateHeaderPrice();
    }

    /**
     * Row for a selectable (saleFlag 2) offer. It binds the quantity selector, price lines, badges
     * and image viewer to one Sale69Mo clone.
     */
    public class SaleMoItem extends BaseCouponItem<Sale69Mo> {
        /**
         * Cached per row instance and loaded on first bind. If getFont returns null it stays null
         * and is retried on the next bind.
         */
        Typeface typeface = null;

        public SaleMoItem(Sale69Mo e) {
            super(e, 1, false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_sale_item;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            OrderSaleUtil.SaleItem item = new OrderSaleUtil.SaleItem(holder.itemView);
            // ORs the strike-through flag into the existing paint flags, keeping the flags already
            // set.
            item.mOldPrice.getPaint().setFlags(item.mOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            item.mOldPrice.setVisibility(View.VISIBLE);

            item.mSelectView.setVisibility(View.VISIBLE);
            item.mGiftContainer.setVisibility(View.GONE);

            if (typeface == null) {
                typeface = ResourcesCompat.getFont(context, R.font.rubik_medium);
            }
            if (typeface != null) {
                item.mPrice.setTypeface(typeface);
            }

            View dividerLine = holder.itemView.findViewById(R.id.divide_line);
            Sale69Mo sale69Mo = getData();
            // With null data, binding stops here, before the selector listener is set.
            if (sale69Mo == null) {
                return;
            } else {
                dividerLine.setVisibility(View.VISIBLE);
            }

            item.mSelectView.updateAmount(sale69Mo.getFormatCount());
            item.mSelectView.setUpSelectInterface(new SelectAmountView.SelectAmountInterface() {
                @Override
                public boolean onAmountChange(int newAmount) {
                    // Checks the cap against the sum of all selectable counts. An increase adds
                    // exactly one, however far newAmount is above the stored count, and a decrease
                    // adds nothing. With cap 5 and total 5, raising this row from 2 to 3 gives 6
                    // and is rejected, while lowering it to 1 gives 5 and is accepted.
                    int newAmountSelect = getSelectedCount();
                    if (data != null) {
                        if (data.getFormatCount() < newAmount) {
                            newAmountSelect += 1;
                        }
                    }

                    if (newAmountSelect <= maxSelectAmount) {
                        if (data != null) {
                            // Writes into the clone object that the finish button later reads.
                            // Returning true lets the selector show the new amount.
                            data.count = newAmount;
                        }
                        updateHeaderPrice();
                        return true;
                    } else {
                        // The context is cast to BaseActivity for the alert. If the cast or alert
                        // throws, the error is only logged, and the change is still refused by
                        // returning false.
                        try {
                            if (!TextUtils.isEmpty(maxSaleLimitDesc)) {
                                ((BaseActivity)context).alert("", maxSaleLimitDesc, "我知道了", null);
                            } else {
                                ((BaseActivity)context).alert("", "最多可选" + maxSelectAmount + "份小食", "我知道了", null);
                            }
                        } catch (Exception e) {
                            LogUtil.logError("SaleMoItem", e);
                        }
                        return false;
                    }
                }
            });

            if (data.saleActivityTag != null && !TextUtils.isEmpty(data.saleActivityTag.activityTag)) {
                item.mPriceDesc.setText(sale69Mo.saleActivityTag.activityTag);
                item.mPriceDesc.setVisibility(View.VISIBLE);
            } else {
                item.mPriceDesc.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.description)) {
                item.mDetail.setText(data.description.trim());
            } else {
                item.mDetail.setText("");
            }

            item.mPersonTagView.setVisibility(View.GONE);

            if (sale69Mo.price != null) {
                item.mPrice.setText(OrderViewHelper.buildDefaultPriceSpannable(sale69Mo.price, "¥"));
            } else {
                item.mPrice.setText("");
            }

            // Price line priority is memberSaveFee, then memberPrice, then price. A memberSaveFee
            // of 0 or less hides the card line but still skips the memberPrice branch.
            if (sale69Mo.memberSaveFee != null) {
                item.mOldPrice.setVisibility(View.GONE);
                if (data.memberSaveFee > 0) {
                    item.mMcardPrice.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                    item.mMcardPrice.setVisibility(View.VISIBLE);
                    item.mMcardPrice.setText(StringBuilderUtil.createBuilder("影城卡已抵¥").append(CollectionUtils.formatPrice(data.memberSaveFee)).toString());
                } else {
                    item.mMcardPrice.setVisibility(View.GONE);
                }
            } else if (sale69Mo.memberPrice != null) {
                item.mOldPrice.setVisibility(View.GONE);

                item.mMcardPrice.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green));
                item.mMcardPrice.setVisibility(View.VISIBLE);
                item.mMcardPrice.setText(context.getString(R.string.ordering_selector_sale_price, CollectionUtils.formatPrice(sale69Mo.memberPrice)));
            } else if (sale69Mo.price != null) {
                if (sale69Mo.stdPrice != null && sale69Mo.stdPrice > sale69Mo.price) {
                    item.mMcardPrice.setVisibility(View.GONE);
                    item.mOldPrice.getPaint().setFlags(item.mOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    item.mOldPrice.setVisibility(View.GONE);
                } else {
                    item.mMcardPrice.setVisibility(View.GONE);
                    item.mOldPrice.setVisibility(View.GONE);
                }
            } else {
                item.mMcardPrice.setVisibility(View.GONE);
                item.mOldPrice.setVisibility(View.GONE);
            }

            // Passes index minus one, or 0 when index is null. Index 3 gives 2.
            OrderSaleUtil.bindDiscountTag(item.mPriceDiscount, item.mPriceDiscountExplain, item.mPriceDivider, item.mMcardPrice, sale69Mo, data.index != null ? data.index - 1 : 0);
            // Hides the old price again after bindDiscountTag, so it ends up hidden whatever that
            // call changed.
            item.mOldPrice.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sale69Mo.image)) {
                item.mImage.setUrl(sale69Mo.image);
            } else {
                item.mImage.setUrl("");
            }

            // Reads data when tapped, not at bind time, and opens the viewer with a one-image
            // list.
            item.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context activity = v.getContext();
                    if (activity != null && data != null) {
                        ArrayList<String> images = new ArrayList<>(1);
                        images.add(data.image);
                        PageRouter.INSTANCE.showImageViewer(activity, images, true, -1, 0, false);
                    }
                }
            });

            // INVISIBLE keeps the view's space in the layout. The bottom margin is set to 3
            // converted by toPx. If the layout params are not RelativeLayout params, the cast
            // throws and the error is logged.
            item.mBoughtView.setVisibility(View.INVISIBLE);
            try {
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)item.mBoughtView.getLayoutParams();
                rl.setMargins(rl.leftMargin, rl.topMargin, rl.rightMargin, DensityUtil4.toPx(3));
                item.mBoughtView.setLayoutParams(rl);
            } catch (Exception e) {
                LogUtil.logError("OrderSaleUtil", e);
            }

            // The new, hot and buy badges get the same corner radii and left-to-right gradient.
            // Which one shows is chosen below.
            ShapeBuilder.obtain()
                .cornerRadii(DensityUtil4.toPx(6), 0, 0, DensityUtil4.toPx(6))
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.getColor(R.color.ffd277), ResourceUtils.getColor(R.color.ff5e45))
                .into(item.mNewView);

            ShapeBuilder.obtain()
                .cornerRadii(DensityUtil4.toPx(6), 0, 0, DensityUtil4.toPx(6))
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.getColor(R.color.ffd277), ResourceUtils.getColor(R.color.ff5e45))
                .into(item.mHotView);

            ShapeBuilder.obtain()
                .cornerRadii(DensityUtil4.toPx(6), 0, 0, DensityUtil4.toPx(6))
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.getColor(R.color.ffd277), ResourceUtils.getColor(R.color.ff5e45))
                .into(item.mBuyView);

            // Priority is hot, then buy, then new. With hotTag and buyTag both "Y", only the hot
            // badge shows. The new badge needs a non-empty newProductTag.
            if ("Y".equals(sale69Mo.hotTag)) {
                item.mHotView.setVisibility(View.VISIBLE);
                item.mNewView.setVisibility(View.GONE);
                item.mBuyView.setVisibility(View.GONE);
            } else if ("Y".equals(sale69Mo.buyTag)) {
                item.mHotView.setVisibility(View.GONE);
                item.mNewView.setVisibility(View.GONE);
                item.mBuyView.setVisibility(View.VISIBLE);
            } else {
                item.mHotView.setVisibility(View.GONE);
                item.mBuyView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(sale69Mo.newProductTag)) {
                    item.mNewView.setText(sale69Mo.newProductTag);
                    item.mNewView.setVisibility(View.VISIBLE);
                } else {
                    item.mNewView.setVisibility(View.GONE);
                }
            }

            // The view is null-checked, and the tag shows only when it has one or two characters.
            // A three-character tag hides it.
            if (item.cornerTagTextView != null) {
                if (!TextUtils.isEmpty(data.saleTag) && data.saleTag.length() <= 2) {
                    item.cornerTagTextView.setText(data.saleTag);
                    item.cornerTagTextView.setVisibility(View.VISIBLE);
                } else {
                    item.cornerTagTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets only the title string, wrapped in a one-element array, on the header at adapter
     * position 1. A null adapter or a row of another type throws here, and the exception is
     * logged.
     */
    private void updateHeaderPrice() {
        CharSequence[] build = new CharSequence[1];
        build[0] = context.getString(R.string.ordering_selector_header_title_sale);
        try {
            ((HeaderItem2) adapter.getItem(1)).setData(build);
        } catch (Exception e) {
            LogUtil.logError("updateHeaderPrice", e);
        }
    }

    /**
     * Sums getFormatCount over saleFlag 2 items only, so gift counts never count toward the cap.
     * An empty or null list gives 0.
     */
    private int getSelectedCount() {
        int count = 0;
        if (!CollectionUtils.isEmpty(saleListClone)) {
            for (Sale69Mo sale : saleListClone) {
                if (sale.saleFlag != null && sale.saleFlag == 2) {
                    count += sale.getFormatCount();
                }
            }
        }

        return count;
    }

    /**
     * The callback receives the whole clone list, gift items included, after the popup has been
     * dismissed.
     */
    public interface GoodsSelected {
        /** 选择式优惠点击确定之后回调 */
        void onGoodsSeleceted(ArrayList<Sale69Mo> updateSaleList);
    }

    /**
     * Read-only row for a saleFlag 1 gift. It uses the same layout as SaleMoItem but hides the
     * selector and all price extras, and shows a fixed ¥0 price with the gift count.
     */
    public class GiftSaleItem extends BaseCouponItem<Sale69Mo> {
        public GiftSaleItem(Sale69Mo e) {
            super(e, 1, false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_sale_item;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            OrderSaleUtil.SaleItem item = new OrderSaleUtil.SaleItem(holder.itemView);

            item.mOldPrice.setVisibility(View.GONE);
            item.mGiftContainer.setVisibility(View.VISIBLE);
            item.mSelectView.setVisibility(View.GONE);

            item.mMcardPrice.setVisibility(View.GONE);
            item.mHotView.setVisibility(View.GONE);
            item.mNewView.setVisibility(View.GONE);
            item.mPriceDiscount.setVisibility(View.GONE);
            item.mPriceDiscountExplain.setVisibility(View.GONE);
            item.mPriceDivider.setVisibility(View.GONE);

            View dividerLine = holder.itemView.findViewById(R.id.divide_line);
            Sale69Mo sale69Mo = getData();
            // With null data, binding stops before the image, description and count are set.
            if (sale69Mo == null) {
                return;
            } else {
                dividerLine.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(sale69Mo.image)) {
                item.mImage.setUrl(sale69Mo.image);
            } else {
                item.mImage.setUrl("");
            }

            item.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context activity = v.getContext();
                    if (activity != null && data != null) {
                        ArrayList<String> images = new ArrayList<>(1);
                        images.add(data.image);
                        PageRouter.INSTANCE.showImageViewer(activity, images, true, -1, 0, false);
                    }
                }
            });

            // Description and count are set only when present. Otherwise the views keep whatever
            // text they already had.
            if (!TextUtils.isEmpty(sale69Mo.description)) {
                item.mDetail.setText(sale69Mo.description.trim());
            }

            if (sale69Mo.count != null) {
                item.mGift.setText(String.valueOf(sale69Mo.count));
            }

            try {
                item.mBoughtView.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)item.mBoughtView.getLayoutParams();
                // The bottom margin is passed as 9 directly, with no toPx conversion, unlike the 3
                // converted in SaleMoItem. A cast failure is caught and logged.
                rl.setMargins(rl.leftMargin, rl.topMargin, rl.rightMargin, 9);
                item.mBoughtView.setLayoutParams(rl);
            } catch (Exception e) {
                LogUtil.logError("OrderSaleUtil", e);
            }

            item.mPrice.setText("¥0");

            // The gift tag is shown only for a non-empty freeSaleActivityTag and hidden otherwise.
            if (!TextUtils.isEmpty(data.freeSaleActivityTag)) {
                item.mGiftTagView.setText(data.freeSaleActivityTag);
                item.mGiftTagView.setVisibility(View.VISIBLE);
            } else {
                item.mGiftTagView.setVisibility(View.GONE);
            }

            // Same one-to-two-character corner tag rule as in SaleMoItem.
            if (item.cornerTagTextView != null) {
                if (!TextUtils.isEmpty(data.saleTag) && data.saleTag.length() <= 2) {
                    item.cornerTagTextView.setText(data.saleTag);
                    item.cornerTagTextView.setVisibility(View.VISIBLE);
                } else {
                    item.cornerTagTextView.setVisibility(View.GONE);
                }
            }
        }
    }

}
