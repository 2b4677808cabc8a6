/*
 * Renders one usable coupon as a list row from a BizCouponsMo, with the same view holder structure
 * as the invalid variant. bindViewData sets the logo by URL or a default drawable, then the title
 * and subtitle. It shows the expiry through ExpireDateHelper with a separate tag view and always
 * hides the status icon. The right-hand price area is shown only when the cost price is positive.
 * Clicks are debounced through lastClickTime before raising event 1025, and every method defers to
 * the static $ipChange hook when it is set.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.util.ExpireDateHelper;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.utils.CollectionUtil;

import java.util.Date;

public class ExtCouponItemValid extends RecyclerExtDataItem implements View.OnClickListener {
    public static transient volatile IpChange $ipChange;
    /**
     * Wall-clock time in ms of the last click that raised an event. It starts at 0, so the first
     * click always passes the 500 ms check.
     */
    private long lastClickTime;

    /**
     * Caches the row's child views, looked up once by id in the layout from getLayoutId; an id
     * missing from that layout leaves its field null.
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
        // The cast expects the holder built for this item's layout; another holder type throws
        // ClassCastException.
        bindViewData((ViewHolder) viewHolder);
    }

    public ExtCouponItemValid(BizCouponsMo bizCouponsMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(bizCouponsMo, onItemEventListener);
    }

    public void bindViewData(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // A null holder or null data binds nothing, so a recycled row keeps its old content
            // and click listener.
            if (viewHolder != null && data != null) {
                viewHolder.itemView.setOnClickListener(this);
                if (!TextUtils.isEmpty(((BizCouponsMo) data).logoUrl)) {
                    // A non-empty logo URL is handed to the draweeview to load; otherwise the
                    // bundled default coupon icon is shown.
                    viewHolder.mIconSd.setUrl(((BizCouponsMo) data).logoUrl);
                } else {
                    viewHolder.mIconSd.setImageResource(R.drawable.icon_ext_coupon_default);
                }
                if (!TextUtils.isEmpty(((BizCouponsMo) data).title)) {
                    viewHolder.mTitle.setText(((BizCouponsMo) data).title);
                } else {
                    viewHolder.mTitle.setText(R.string.coupon_item_title);
                }
                if (!TextUtils.isEmpty(((BizCouponsMo) data).subTitle)) {
                    viewHolder.mSubTitle.setText(((BizCouponsMo) data).subTitle);
                    viewHolder.mSubTitle.setVisibility(0);
                } else {
                    viewHolder.mSubTitle.setVisibility(8);
                }
                // gmtExpire is read as epoch milliseconds by the Date constructor; the helper
                // receives both the date view and the tag view to fill.
                ExpireDateHelper.showExpireDate(viewHolder.mValidDate, viewHolder.mValidDateTag, viewHolder.itemView.getResources().getString(R.string.coupon_expire_date), new Date(((BizCouponsMo) data).gmtExpire));
                // The price container and the hidden status icon are set the same way for every
                // valid coupon, before the early return below.
                viewHolder.mPriceContainer.setVisibility(0);
                viewHolder.mCouponStatus.setVisibility(8);
                // A cost price of zero or less hides the whole right area and returns early. The
                // price views inside keep a recycled holder's old values, but they stay hidden
                // under their GONE parent.
                if (((BizCouponsMo) data).costPrice <= 0) {
                    viewHolder.mRightArea.setVisibility(8);
                    return;
                }
                // Formatted text of up to three characters, or empty text, uses size 27 in dip
                // (unit 1); four or more characters use 21.
                String priceText = CollectionUtil.formatPrice((long) ((BizCouponsMo) data).costPrice);
                if (TextUtils.isEmpty(priceText) || priceText.length() <= 3) {
                    viewHolder.mCostPrice.setTextSize(1, 27.0f);
                } else {
                    viewHolder.mCostPrice.setTextSize(1, 21.0f);
                }
                viewHolder.mCostPrice.setText(priceText);
                viewHolder.mCostPrice.setVisibility(0);
                if (!TextUtils.isEmpty(((BizCouponsMo) data).benefitUnit)) {
                    // "元" shows the prefix view and hides the suffix, any other unit goes into the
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
                // The right area is revealed only after all price views are filled.
                viewHolder.mRightArea.setVisibility(0);
            }
        } else {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/ui/product/item/ExtCouponItemValid$ViewHolder;)V", new Object[]{this, viewHolder});
        }
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return R.layout.common_coupon_ext_item_valid;
        }
        return ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            long currentTimeMillis = System.currentTimeMillis();
            // ignore clicks within 500 ms of the last handled one
            if (currentTimeMillis - this.lastClickTime >= 500) {
                this.lastClickTime = currentTimeMillis;
                // Only an accepted click updates lastClickTime, so dropped clicks do not extend
                // the wait.
                onEvent(1025);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
    }
}
