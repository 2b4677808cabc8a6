/*
 * Renders one coupon as a list row in its unusable state, taking a BizCouponsMo as the item's
 * data. The nested ViewHolder looks up every child view once when it is built. onBindViewHolder
 * passes to bindViewData, which fills in the logo, title, subtitle, expiry text, price block and a
 * status icon chosen from the coupon's status string. A click on the row raises event 1025 through
 * the base item's onEvent. Each method first checks the static $ipChange hook and, when it is set,
 * forwards the call through ipc$dispatch instead of running locally.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.sdk.infrastructure.glide.GlideImageLoader;
import com.taobao.movie.android.utils.CollectionUtil;
import com.taobao.movie.android.utils.DateRangeUtil;

import unnamed.BitmapCache;

public class ExtCouponItemInvalid extends RecyclerExtDataItem implements View.OnClickListener {
    public static transient volatile IpChange $ipChange;

    /**
     * Static accessor that returns a given item's inherited data field, so code holding only the
     * item can read its coupon.
     */
    public static Object getItemData(ExtCouponItemInvalid invalid) {
        return invalid.data;
    }

    /**
     * Caches the row's child views, looked up by id in the layout from getLayoutId; a view missing
     * from that layout leaves its field null.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;
        public TextView mCostPrice;
        public TextView mCostPricePre;
        public TextView mCostPriceSuf;
        public IconFontTextView mCouponStatus;
        public TextView mDiscountButton;
        public SimpleDraweeView mIconSd;
        public View mPriceContainer;
        public View mRightArea;
        public TextView mSubTitle;
        public TextView mTitle;
        public TextView mValidDate;
        public TextView mValidDateTag;

        public ViewHolder(View view) {
            super(view);
            initView();
        }

        /**
         * Runs once from the constructor, so the fields are set before any bind reads them.
         */
        private void initView() {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                this.mTitle = (TextView) this.itemView.findViewById(R.id.title);
                this.mSubTitle = (TextView) this.itemView.findViewById(R.id.subtitle);
                this.mValidDate = (TextView) this.itemView.findViewById(R.id.valid_date);
                this.mValidDateTag = (TextView) this.itemView.findViewById(R.id.valid_date_tag);
                this.mCostPricePre = (TextView) this.itemView.findViewById(R.id.cost_price_pre);
                this.mCostPrice = (TextView) this.itemView.findViewById(R.id.cost_price);
                this.mCostPriceSuf = (TextView) this.itemView.findViewById(R.id.cost_price_suf);
                this.mCouponStatus = (IconFontTextView) this.itemView.findViewById(R.id.coupon_status);
                this.mDiscountButton = (TextView) this.itemView.findViewById(R.id.coupon_ext_action_button);
                this.mRightArea = this.itemView.findViewById(R.id.right_area);
                this.mPriceContainer = this.itemView.findViewById(R.id.price_container);
                this.mIconSd = (SimpleDraweeView) this.itemView.findViewById(R.id.icon);
                return;
            }
            ipChange.ipc$dispatch("initView.()V", new Object[]{this});
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast expects the holder created for this item's layout; any other holder type throws
        // ClassCastException.
        bindViewData((ViewHolder) viewHolder);
    }

    public ExtCouponItemInvalid(BizCouponsMo bizCouponsMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(bizCouponsMo, onItemEventListener);
    }

    public void bindViewData(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // A null holder or null data binds nothing, so a recycled row keeps its previous
            // content and listener.
            if (viewHolder != null && data != null) {
                viewHolder.itemView.setOnClickListener(this);
                if (!TextUtils.isEmpty(((BizCouponsMo) data).logoUrl)) {
                    // The bitmap cache is keyed by logo URL; a hit is shown at once with the item
                    // view's resources.
                    Bitmap cachedBitmap = BitmapCache.getInstance().get(((BizCouponsMo) data).logoUrl);
                    if (cachedBitmap != null) {
                        viewHolder.mIconSd.setImageDrawable(new BitmapDrawable(viewHolder.itemView.getResources(), cachedBitmap));
                    } else {
                        // On a cache miss, Glide loads the URL as a bitmap and delivers it to an
                        // AlertDialogBiz target built from this item and the holder.
                        GlideImageLoader.with(viewHolder.mIconSd).asBitmap().load(((BizCouponsMo) data).logoUrl).into(new AlertDialogBiz(this, viewHolder));
                    }
                } else {
                    // With no logo URL, the cache's default bitmap is shown.
                    viewHolder.mIconSd.setImageDrawable(new BitmapDrawable(BitmapCache.getInstance().getDefaultBitmap()));
                }
                if (!TextUtils.isEmpty(((BizCouponsMo) data).title)) {
                    viewHolder.mTitle.setText(((BizCouponsMo) data).title);
                } else {
                    viewHolder.mTitle.setText(R.string.coupon_item_title);
                }
                if (!TextUtils.isEmpty(((BizCouponsMo) data).subTitle)) {
                    viewHolder.mSubTitle.setText(((BizCouponsMo) data).subTitle);
                    // Visibility 0 is VISIBLE and 8 is GONE; each branch sets it explicitly
                    // because holders are reused across rows.
                    viewHolder.mSubTitle.setVisibility(0);
                } else {
                    viewHolder.mSubTitle.setVisibility(8);
                }
                // The expiry timestamp is formatted by DateRangeUtil and placed into the
                // expire_date string resource.
                viewHolder.mValidDate.setText(viewHolder.itemView.getContext().getString(R.string.expire_date, DateRangeUtil.formatDate(((BizCouponsMo) data).gmtExpire)));
                // The status icon is shown by default; only an unrecognised status string hides it
                // below.
                viewHolder.mCouponStatus.setVisibility(0);
                // A cost price of zero or less hides the whole price block, and the price views
                // inside keep whatever they held before.
                if (((BizCouponsMo) data).costPrice <= 0) {
                    viewHolder.mPriceContainer.setVisibility(8);
                } else {
                    viewHolder.mPriceContainer.setVisibility(0);
                    // The price is cast to long before formatting. Text of up to three characters,
                    // or empty text, is drawn at 27 (unit 1 is dip); four or more characters drop
                    // to 21.
                    String priceText = CollectionUtil.formatPrice((long) ((BizCouponsMo) data).costPrice);
                    if (TextUtils.isEmpty(priceText) || priceText.length() <= 3) {
                        viewHolder.mCostPrice.setTextSize(1, 27.0f);
                    } else {
                        viewHolder.mCostPrice.setTextSize(1, 21.0f);
                    }
                    viewHolder.mCostPrice.setText(priceText);
                    viewHolder.mCostPrice.setVisibility(0);
                    if (!TextUtils.isEmpty(((BizCouponsMo) data).benefitUnit)) {
                        // The unit "元" shows the prefix view, whose text comes from the layout,
                        // and hides the suffix. Any other non-empty unit is written into the
                        // suffix, and an empty unit hides both.
                        if (TextUtils.equals("元", ((BizCouponsMo) data).benefitUnit)) {
                            viewHolder.mCostPricePre.setVisibility(0);
                            viewHolder.mCostPriceSuf.setVisibility(8);
                        } else {
                            viewHolder.mCostPricePre.setVisibility(8);
                            viewHolder.mCostPriceSuf.setVisibility(0);
                            viewHolder.mCostPriceSuf.setText(((BizCouponsMo) data).benefitUnit);
                        }
                    } else {
                        viewHolder.mCostPricePre.setVisibility(8);
                        viewHolder.mCostPriceSuf.setVisibility(8);
                    }
                }
                if (!TextUtils.isEmpty(((BizCouponsMo) data).status)) {
                    try {
                        // The status string must name a DiscountStatus constant. That constant's
                        // ordinal indexes a switch-map array whose value 1 selects expire, 2
                        // selects invalided and 3 selects used; any other value, including 0 for
                        // unmapped constants, falls back to expire.
                        int i = CouponStatusMapping.$SwitchMap$com$taobao$movie$android$integration$product$model$BizCouponsMo$DiscountStatus[BizCouponsMo.DiscountStatus.valueOf(((BizCouponsMo) data).status).ordinal()];
                        if (i == 1) {
                            viewHolder.mCouponStatus.setText(R.string.icon_font_status_expire);
                            viewHolder.mCouponStatus.setVisibility(0);
                        } else if (i == 2) {
                            viewHolder.mCouponStatus.setText(R.string.icon_font_status_invalided);
                            viewHolder.mCouponStatus.setVisibility(0);
                        } else if (i != 3) {
                            viewHolder.mCouponStatus.setText(R.string.icon_font_status_expire);
                            viewHolder.mCouponStatus.setVisibility(0);
                        } else {
                            viewHolder.mCouponStatus.setText(R.string.icon_font_status_used);
                            viewHolder.mCouponStatus.setVisibility(0);
                        }
                    } catch (IllegalArgumentException unused) {
                        // valueOf throws IllegalArgumentException for a name with no matching
                        // constant, and in that case the icon is hidden rather than guessed.
                        viewHolder.mCouponStatus.setVisibility(8);
                    }
                } else {
                    // An empty status string shows the expire icon.
                    viewHolder.mCouponStatus.setText(R.string.icon_font_status_expire);
                    viewHolder.mCouponStatus.setVisibility(0);
                }
            }
        } else {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/ui/product/item/ExtCouponItemInvalid$ViewHolder;)V", new Object[]{this, viewHolder});
        }
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The layout must contain every id that ViewHolder.initView looks up.
            return R.layout.common_coupon_ext_item_invalid;
        }
        return ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // There is no time check, so each click raises event 1025.
            onEvent(1025);
        } else {
            ipChange.ipc$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        }
    }
}
