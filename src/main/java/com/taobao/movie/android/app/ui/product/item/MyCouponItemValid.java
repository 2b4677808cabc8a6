/*
 * Builds one row of a RecyclerView list of a user's coupons. onBindViewHolder copies a
 * BizCouponsMo into a fresh CouponVO and fills the shared fields: title, tip, expiry, description
 * and tags. It then branches on the coupon type to a binder that sets the price text, status and
 * action, and hands the finished VO to CouponView. When the list is checkable and the coupon is
 * usable, rows that share a trade order are drawn as one pink card, and each row's first/last
 * flags decide its header, corners and padding. Row and action-button clicks are debounced and
 * passed on as numeric events through dispatchEvent, carrying the bound data.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.coupon.CouponVO;
import com.taobao.movie.android.app.ui.coupon.CouponView;
import com.taobao.movie.android.app.ui.coupon.CouponStyle;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.model.FCodeLabel;

import java.util.Date;

import unnamed.CollectionUtils;
import unnamed.CouponNavigator;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.NoOpClickListener;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class MyCouponItemValid extends RecyclerExtDataItem implements View.OnClickListener {
    
    /**
     * When false, isSelectable returns false for every coupon, so no package grouping,
     * lucky-multiple text or selectable state is ever shown.
     */
    private boolean checkable;
    /**
     * Epoch milliseconds of the last click that got through. It starts at 0, so the first click
     * always passes the 500 ms check.
     */
    private long    lastClickTime;

    public MyCouponItemValid(BizCouponsMo data, boolean checkable,
                             OnItemEventListener onItemEventListener) {
        super(data, onItemEventListener);
        this.checkable = checkable;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The holder must be this item's ViewHolder. A null holder passes the cast and returns
        // below, as does null data.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (viewHolder == null || data == null) {
            return;
        }
        // Whole-row taps reach onClick here. Any view id other than btn_action dispatches event
        // 257.
        viewHolder.itemView.setOnClickListener(this);
        
        // A new VO on every bind keeps values from a previously bound coupon from leaking into a
        // recycled view.
        CouponVO couponVO = new CouponVO();
        final BizCouponsMo coupon = (BizCouponsMo) data;
        // Coupons tied to a trade order, meaning package coupons, are drawn expanded.
        couponVO.expanded = coupon.tradeOrderId > 0;
        // CouponView puts the merchant tag (商家券) on the title for amount 4.
        if (coupon.fCodeLabel != null && (coupon.fCodeLabel.merchantType == 2  || coupon.fCodeLabel.merchantType == 5)) {
            couponVO.amount = 4;
        }

        if (!TextUtils.isEmpty(coupon.title)) {
            couponVO.title = (((BizCouponsMo) data).title);
        } else {
            couponVO.title = (ResourceUtils.getString(R.string.coupon_item_title));
        }

        // Visibility is set on both branches because the view may be recycled from a row that had
        // a tip.
        if (!TextUtils.isEmpty(((BizCouponsMo) data).tradeOrderTip)) {
            ViewHolder.getTradeOrderTip(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getTradeOrderTip(viewHolder).setText(((BizCouponsMo) data).tradeOrderTip);
        } else {
            ViewHolder.getTradeOrderTip(viewHolder).setVisibility(View.GONE);
        }

        couponVO.originalPriceText = (coupon.subTitle);
        // Discount coupons (type 12) never take the logo as their source label.
        if (coupon.type != 12) {
            if (!TextUtils.isEmpty(coupon.logoUrl)) {
                couponVO.sourceLabel = ((BizCouponsMo) data).logoUrl;
            }
        }
        // A non-positive expiry leaves expireDate unset.
        if (((BizCouponsMo) data).gmtExpire > 0) {
            couponVO.expireDate = new Date(((BizCouponsMo) data).gmtExpire);
        }

        // Description and tags are set before the type switch. No type binder touches these
        // fields, while the binders do set pricePre, rule and status.
        bindCouponDesc(coupon, couponVO);
        bindCouponLabel(coupon, couponVO);

        // Type 2 and any unknown type both use bindCouponInfo. The default case then clears
        // actionUrl, so unknown types show no action text even when their status is NORMAL.
        switch (coupon.type) {
            case 2: {
                bindCouponInfo(coupon, couponVO);
                break;
            }
            case 1: {
                bindExchangItem(coupon, couponVO);
                break;
            }
            case 12: {
                bindDiscountItem(coupon, couponVO);
                break;
            }
            default: {
                bindCouponInfo(coupon, couponVO);
                couponVO.actionUrl = (null);
                break;
            }
        }

        // The lucky-multiple text overwrites any festival text that bindCouponInfo put in
        // extraInfo. It is itself overwritten further down when member style applies.
        if (isSelectable((BizCouponsMo) data)) {
            //只有可以选择的券包才显示luckyMultipleDesc
            if (((BizCouponsMo) data).fCodeLabel != null && !TextUtils.isEmpty(((BizCouponsMo) data).fCodeLabel.luckyMultipleDesc)) {
                couponVO.extraInfo = ((BizCouponsMo) data).fCodeLabel.luckyMultipleDesc;
            }
        }

        // The cast requires the root view's params to be RecyclerView.LayoutParams. Margins are
        // edited in place and reapplied with setLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams)ViewHolder.getRootView(viewHolder).getLayoutParams();
        BizCouponsMo bizCouponsMo;
        // 券包
        if (isSelectable((BizCouponsMo) data) && (bizCouponsMo = ((BizCouponsMo) data)).tradeOrderId > 0) {
            if (bizCouponsMo.isFirst) {
                ViewHolder.getCouponPackageZone(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getCouponPackageTitle(viewHolder).setText(((BizCouponsMo) data).tradeItemName);

                // Status 1 and status 2 each show their own lock notice. Any other value hides the
                // notice zone.
                int lockStatus = (((BizCouponsMo) data)).lockCinemaStatus;
                if (lockStatus == 1) {
                    ViewHolder.getSpecialCouponPackageZone(viewHolder).setVisibility(View.VISIBLE);
                    ViewHolder.getSpecialCouponPackageNotice(viewHolder).setText("券包仅可绑定一家适用影院，锁定后影院不可更换");
                } else if (lockStatus == 2) {
                    ViewHolder.getSpecialCouponPackageZone(viewHolder).setVisibility(View.VISIBLE);
                    ViewHolder.getSpecialCouponPackageNotice(viewHolder).setText("券包已绑定一家适用影院，剩余券仅可在该影院使用");
                } else {
                    ViewHolder.getSpecialCouponPackageZone(viewHolder).setVisibility(View.GONE);
                }
                // Giving the notice zone its own click listener makes it clickable, so taps on it
                // are consumed there and do not reach the row's listener.
                ViewHolder.getSpecialCouponPackageZone(viewHolder).setOnClickListener(NoOpClickListener.INSTANCE);

                // isOne removes the 12 dp gap above the header.
                marginLayoutParams.topMargin = ((BizCouponsMo) data).isOne ? 0 : DensityUtil.dpToPx(12);
                marginLayoutParams.bottomMargin = 0;

                // A package with a single row is both first and last. It therefore gets all four
                // corners rounded and 15 dp padding at top and bottom.
                if (((BizCouponsMo) data).isLast) {

                    ViewHolder.getRootView(viewHolder).setPadding(0, DensityUtil.dpToPx(15), 0, DensityUtil.dpToPx(15));
                    ShapeBuilder.create()
                        .solidColor(ResourceUtils.getColor(R.color.tpp_gradient_light_pink_start))
                        .cornerRadii(DensityUtil.dpToPx(9), DensityUtil.dpToPx(9), DensityUtil.dpToPx(9), DensityUtil.dpToPx(9))
                        .into(ViewHolder.getRootView(viewHolder));
                } else {
                    ViewHolder.getRootView(viewHolder).setPadding(0, DensityUtil.dpToPx(15), 0, 0);
                    ShapeBuilder.create()
                        .solidColor(ResourceUtils.getColor(R.color.tpp_gradient_light_pink_start))
                        .cornerRadii(DensityUtil.dpToPx(9), DensityUtil.dpToPx(9), 0, 0)
                        .into(ViewHolder.getRootView(viewHolder));
                }

            } else if (bizCouponsMo.isLast) {
                marginLayoutParams.topMargin = 0;
                marginLayoutParams.bottomMargin = 0;
                ViewHolder.getRootView(viewHolder).setPadding(0, 0, 0, DensityUtil.dpToPx(15));
                ViewHolder.getRootView(viewHolder).setLayoutParams(marginLayoutParams);
                ShapeBuilder.create()
                    .solidColor(ResourceUtils.getColor(R.color.tpp_gradient_light_pink_start))
                    .cornerRadii(0, 0, DensityUtil.dpToPx(9), DensityUtil.dpToPx(9))
                    .into(ViewHolder.getRootView(viewHolder));
                ViewHolder.getCouponPackageZone(viewHolder).setVisibility(View.GONE);
            } else {
                // Middle rows of a package are flat pink with no header, so they join the rows
                // above and below into one card.
                marginLayoutParams.topMargin = 0;
                marginLayoutParams.bottomMargin = 0;
                ViewHolder.getRootView(viewHolder).setPadding(0, 0, 0, 0);
                ViewHolder.getCouponPackageZone(viewHolder).setVisibility(View.GONE);
                ViewHolder.getRootView(viewHolder).setBackgroundColor(ResourceUtils.getColor(R.color.tpp_gradient_light_pink_start));
            }
            ViewHolder.getRootView(viewHolder).setLayoutParams(marginLayoutParams);
        } else {
            // Non-package rows get no margins or padding, a gray background and no header.
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.bottomMargin = 0;
            ViewHolder.getRootView(viewHolder).setLayoutParams(marginLayoutParams);
            ViewHolder.getRootView(viewHolder).setPadding(0, 0, 0, 0);
            ViewHolder.getRootView(viewHolder).setBackgroundColor(ResourceUtils.getColor(R.color.tpp_gray_6));
            ViewHolder.getCouponPackageZone(viewHolder).setVisibility(View.GONE);
        }

        // Member style chooses the VIP image style and replaces any earlier extraInfo with
        // getTypeDesc, or with a default string when that is empty.
        couponVO.imageStyle = ((BizCouponsMo) data).isNeedShowMemStyle()
            ? CouponStyle.VipCouponStyle.INSTANCE
            : CouponStyle.NormalCouponStyle.INSTANCE;
        couponVO.selectable = isSelectable((BizCouponsMo) data);

        if (((BizCouponsMo)data).isNeedShowMemStyle()) {
            couponVO.extraInfo = TextUtils.isEmpty(((BizCouponsMo) data).getTypeDesc)? ViewHolder.getCouponView(viewHolder).getContext().getString(R.string.coupon_member_corner_default) : ((BizCouponsMo) data).getTypeDesc;
        }

        ViewHolder.getCouponView(viewHolder).bindData(couponVO);

    }

    // 福利券标签
    private void bindCouponLabel(BizCouponsMo coupon, CouponVO couponVO) {
        // Tags are taken from the label as they are. Only exchange coupons (type 1) with
        // qualificationType 2 turn the tag color green.
        FCodeLabel fCodeLabel = coupon.fCodeLabel;
        if (fCodeLabel != null) {
            couponVO.tags = fCodeLabel.supportLabels;
            if (coupon.type == 1 && coupon.qualificationType == 2) {
                couponVO.tagColor = (CouponVO.TagColor.GREEN);
            }
        }
    }

    // 福利券文案信息：起用金额与起用票数，按座位维度时展示座位说明
    private void bindCouponDesc(BizCouponsMo coupon, CouponVO couponVO) {

        FCodeLabel fCodeLabel = coupon.fCodeLabel;
        if (fCodeLabel == null) {
            return;
        }

        // Example: startFee "A" and startTicket "B" give "A B". Only one of them gives that value
        // alone, and neither gives an empty description.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(fCodeLabel.startFee)) {
            sb.append(fCodeLabel.startFee);
        }
        if (!TextUtils.isEmpty(fCodeLabel.startTicket)) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(fCodeLabel.startTicket);
        }

        // Seat-dimension coupons replace the whole text with the seat description, with newlines
        // flattened to spaces.
        if (coupon.applyDimension == 1 && !TextUtils.isEmpty(fCodeLabel.discountSeatDesc)) {
            sb = new StringBuilder(fCodeLabel.discountSeatDesc.replace("\n", " "));
        }
        couponVO.description = (sb.toString());
    }

    // 兑换券
    private void bindExchangItem(BizCouponsMo coupon, CouponVO couponVO) {
        FCodeLabel fCodeLabel = coupon.fCodeLabel;
        if (fCodeLabel != null && !TextUtils.isEmpty(fCodeLabel.typeDesc)) {
            // Example: typeDesc "¥30" gives pricePre "¥" and rule "30". replace removes every "¥"
            // in the text, not only the leading one.
            if (coupon.qualificationType == 2 && coupon.type == 1 && coupon.fCodeLabel.typeDesc.startsWith("¥")) {
                couponVO.pricePre = ("¥");
                couponVO.rule = (coupon.fCodeLabel.typeDesc.replace("¥", ""));
            } else {
                couponVO.rule = (coupon.fCodeLabel.typeDesc);
            }
        } else {
            // With no label or an empty typeDesc, the rule falls back to the default exchange
            // text.
            couponVO.rule = (ResourceUtils.getString(R.string.product_exchange_coupon));
        }
        exchangeStatus(coupon, couponVO);
    }

    private void exchangeStatus(BizCouponsMo coupon, CouponVO couponVO) {
        if (TextUtils.isEmpty(coupon.status)) {
            return;
        }
        try {
            // valueOf throws IllegalArgumentException for an unknown name. That case is logged and
            // leaves the VO without status or action, as do statuses not listed in the switch.
            BizCouponsMo.PresaleStatus status = BizCouponsMo.PresaleStatus.valueOf(coupon.status);
            switch (status) {
                // CAN_SEAT shows the exchange action, and the action's click comes back to this
                // item's onClick.
                case CAN_SEAT:
                    couponVO.actionUrl = (ResourceUtils.getString(R.string.discount_button_coupon_exchange));
                    couponVO.clickListener = (this);
                    break;
                case EXPIRED:
                    couponVO.couponStatus = (CouponVO.CouponStatus.EXPIRED);
                    break;
                case USED:
                    couponVO.couponStatus = (CouponVO.CouponStatus.USED);
                    break;
                case INVALID:
                    couponVO.couponStatus = (CouponVO.CouponStatus.INVALID);
                    break;
                case LOCKING:
                    couponVO.couponStatus = (CouponVO.CouponStatus.USING);
                    break;
            }
        } catch (IllegalArgumentException e) {
            Logger.e("MyCouponItemValid", e.toString());
        }
    }

    // 优惠券：面值、节日券标签与状态
    private void bindCouponInfo(BizCouponsMo coupon, CouponVO couponVO) {
        // qualificationType 3 is shown as a rate. costPrice 85 gives rule "8.5" and costPrice 80
        // gives "8.0", each followed by the suffix.
        if (coupon.qualificationType == 3) {
            couponVO.pricePre = (null);
            couponVO.rule = ("" + (float) coupon.costPrice / 10);
            couponVO.priceSuffix = ("折");
        } else if (coupon.qualificationType == 11) {
            couponVO.pricePre = (null);
            couponVO.rule = (ResourceUtils.getString(R.string.product_buyone_giveone));
            couponVO.priceSuffix = (null);
        } else {
            couponVO.pricePre = (null);
            // Other qualification types show a formatted amount, with a reduce-to prefix for
            // qualificationType 2 and a plain currency sign otherwise.
            couponVO.rule = (CollectionUtils.formatPrice(coupon.costPrice));
            couponVO.priceSuffix = (null);
            if (coupon.qualificationType == 2) {
                couponVO.pricePre = ("减至 ¥");
            } else {
                couponVO.pricePre = ("¥");
            }
        }
        FCodeLabel fCodeLabel = coupon.fCodeLabel;
        // A non-empty typeDesc overrides all of the price text computed above.
        if (fCodeLabel != null && !TextUtils.isEmpty(fCodeLabel.typeDesc)) {
            couponVO.pricePre = (null);
            couponVO.rule = (coupon.fCodeLabel.typeDesc);
            couponVO.priceSuffix = (null);
        }
        // 当为节日券时 显示配置文案
        if (coupon.festivalCoupon) {
            // The config value is used when it is non-empty. Otherwise the default festival string
            // is used.
            String configTagTitle = ConfigUtil.getConfigCenterString("sCardTagTitle", "");

            couponVO.extraInfo = (TextUtils.isEmpty(configTagTitle)? ResourceUtils.getString(R.string.festival_coupon) : configTagTitle);

        }

        if (TextUtils.isEmpty(coupon.status)) {
            return;
        }
        try {
            BizCouponsMo.DiscountStatus status = BizCouponsMo.DiscountStatus.valueOf(coupon.status);
            switch (status) {
                case NORMAL:
                    // NORMAL coupons get a use action only when they carry a url.
                    if (!TextUtils.isEmpty(coupon.url)) {
                        couponVO.actionUrl = (ResourceUtils.getString(R.string.discount_button_coupon_use));
                        couponVO.clickListener = (this);
                    }
                    break;
                case LOCKED:
                    couponVO.couponStatus = (CouponVO.CouponStatus.USING);
                    break;
                case EXPIRE:
                    couponVO.couponStatus = (CouponVO.CouponStatus.EXPIRED);
                    break;
                case INVALID:
                    couponVO.couponStatus = (CouponVO.CouponStatus.INVALID);
                    break;
                case APPROVED:
                    couponVO.couponStatus = (CouponVO.CouponStatus.USED);
                    break;
            }
        } catch (IllegalArgumentException e) {
            Logger.e("MyCouponItemValid", e.toString());
        }
    }

    // 折扣券
    private void bindDiscountItem(BizCouponsMo coupon, final CouponVO couponVO) {
        couponStatus(coupon, couponVO);
    }

    private void couponStatus(BizCouponsMo coupon, final CouponVO couponVO) {
        String status = coupon.status;
        // Only a null status returns early. An empty string reaches valueOf, throws, and is
        // logged.
        if (status == null) {
            return;
        }

        BizCouponsMo.DiscountStatus discountStatus;
        try {
            discountStatus = BizCouponsMo.DiscountStatus.valueOf(status);
        } catch (IllegalArgumentException e) {
            Logger.e("MyCouponItemValid", e.toString());
            return;
        }
        // Here APPROVED maps to EXCHANGED rather than USED. NOT_OPEN shows the to-be-activated
        // text and sets visible to false.
        switch (discountStatus) {
            case NORMAL:
                couponVO.actionUrl = (ResourceUtils.getString(R.string.discount_button_coupon_exchange));
                couponVO.clickListener = (this);
                break;
            case APPROVED:
                couponVO.couponStatus = (CouponVO.CouponStatus.EXCHANGED);
                break;
            case LOCKED:
                couponVO.couponStatus = (CouponVO.CouponStatus.USING);
                break;
            case INVALID:
                couponVO.couponStatus = (CouponVO.CouponStatus.INVALID);
                break;
            case EXPIRE:
                couponVO.couponStatus = (CouponVO.CouponStatus.EXPIRED);
                break;
            case NOT_OPEN:
                couponVO.actionUrl = (ResourceUtils.getString(R.string.coupon_batch_to_be_activated));
                couponVO.visible = (false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_coupon_item_valid;
    }

    private boolean isSelectable(BizCouponsMo item) {
       // A coupon counts as selectable only when the list is checkable and CouponNavigator reports
       // the coupon usable.
       return checkable && CouponNavigator.isCouponUsable(item);
    }

    /**
     * Maps the coupon type to an event code: type 2 sends 258, type 1 sends 513 and type 12 sends
     * 259. Any other type dispatches nothing.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (((BizCouponsMo) data).type == 2) {
                dispatchEvent(258, data);
            } else if (((BizCouponsMo) data).type == 1) {
                dispatchEvent(513, data);
            } else if (((BizCouponsMo) data).type == 12) {
                dispatchEvent(259, data);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Clicks less than 500 ms after the last accepted one are dropped. Example: taps at 1000
        // and 1400 ms fire once, and a third tap at 1600 ms fires because 600 ms have passed.
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return;
        }
        lastClickTime = now;
        
        // Action-button clicks use the type-based codes. Any other view, including the row itself,
        // dispatches 257.
        if (v.getId() == R.id.btn_action) {
            actionClickListener.onClick(v);
        } else {
            dispatchEvent(257, data);
        }
    }

    /**
     * Holds the row's child views, each looked up once when the holder is created.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        private CouponView couponView;
        private View couponPackageZone;
        private TextView couponPackageTitle;
        private TextView tradeOrderTip;
        private View rootView;
        private View specialCouponPackageZone;
        private TextView specialCouponPackageNotice;

        public ViewHolder(View view) {
            super(view);
            initView();
        }

        /**
         * These ids must exist in common_coupon_item_valid, and the casts assume that the
         * CouponView and TextView types match.
         */
        private void initView() {
            rootView = this.itemView.findViewById(R.id.root_view);
            couponView = ((CouponView) itemView.findViewById(R.id.coupon_view));
            couponPackageZone = itemView.findViewById(R.id.coupon_package_zone);
            couponPackageTitle = ((TextView) itemView.findViewById(R.id.coupon_package_title));
            tradeOrderTip = ((TextView) itemView.findViewById(R.id.trade_order_tip));

            specialCouponPackageZone = itemView.findViewById(R.id.special_coupon_package_zone);
            specialCouponPackageNotice = ((TextView) itemView.findViewById(R.id.special_coupon_package_notice));


        }

        static CouponView getCouponView(ViewHolder viewHolder) {
            return viewHolder.couponView;
        }

        static TextView getTradeOrderTip(ViewHolder viewHolder) {
            return viewHolder.tradeOrderTip;
        }

        static View getCouponPackageZone(ViewHolder viewHolder) {
            return viewHolder.couponPackageZone;
        }

        static TextView getCouponPackageTitle(ViewHolder viewHolder) {
            return viewHolder.couponPackageTitle;
        }

        static View getRootView(ViewHolder viewHolder) {
            return viewHolder.rootView;
        }

        static TextView getSpecialCouponPackageNotice(ViewHolder viewHolder) {
            return viewHolder.specialCouponPackageNotice;
        }

        static View getSpecialCouponPackageZone(ViewHolder viewHolder) {
            return viewHolder.specialCouponPackageZone;
        }
    }

}
