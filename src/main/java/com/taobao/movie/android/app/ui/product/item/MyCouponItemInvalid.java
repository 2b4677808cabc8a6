/*
 * Renders one row of a RecyclerView coupon list for coupons that can no longer be used, inflated
 * from the layout returned by getLayoutId. onBindViewHolder hands the cast holder to
 * bindCouponView, which fills the shared part of the row: title, subtitle, icon, expiry date and
 * limit tags. It then branches on the coupon's type to one of bindPrice, bindExchangeCoupon or
 * bindBatchCoupon, which draw the price area and the status stamp. Many branches set visibility
 * and text size explicitly, because a recycled holder keeps whatever the previous row left in its
 * views. Clicks on the whole row go to onClick, which reports them through onEvent.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.util.DateViewUtil;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.sdk.infrastructure.glide.GlideImageLoader;
import com.taobao.movie.android.utils.CollectionUtil;
import com.taobao.movie.android.utils.DateRangeUtil;
import com.taobao.movie.android.utils.ResourceUtils2;

import java.util.Date;

import unnamed.BitmapCache;
import unnamed.Logger2;

/**
 * Item for a coupon row whose data is a BizCouponsMo, cast from the inherited data field. The item
 * registers itself as the row's click listener.
 */
@Deprecated
public class MyCouponItemInvalid extends RecyclerExtDataItem implements View.OnClickListener{
    /**
     * When this static field holds an IpChange, each method hands its descriptor string and an
     * argument array to ipc$dispatch, returns that result, and skips its own body.
     */
    public static transient volatile IpChange $ipChange;

    /**
     * The cast assumes the adapter created the holder from this item, so any other holder type
     * throws ClassCastException here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindCouponView((ViewHolder) viewHolder);
    }

    /**
     * Caches every child view of the row once, so the bind methods can write to views without
     * repeated id lookups.
     */
    static public class ViewHolder extends CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;

        private TextView mTitle;
        private TextView mSubTitle;
        private TextView mValidDate;
        private TextView mValidDateTag;
        private TextView mCostPricePre;
        private TextView mCostPrice;
        private TextView mCostPriceSuf;
        private IconFontTextView mCouponStatus;
        private TextView mActionBtn;
        SimpleDraweeView mCouponIcon;
        private View mPriceContainer;
        private TextView mLimitAmountDes;
        private TextView mLimitTicketNumDes;
        private LinearLayout mLimitTagViewContainer;
        private TextView mLimitTagViewTarget;
        private TextView mLimitTagViewOverlay;
        private TextView mLimitTagViewCouponType;
        private LinearLayout mMemberTagContainer;
        private IconFontTextView mMemberTagIcon;
        private TextView mMemberTagDes;
        private TextView mLimitdiscountSeatDesc;
        private MoImageView mIvCouponBatchLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            // The fields are null until initView runs, so it is called here, before any bind can
            // reach them.
            initView();
        }

        /**
         * Looks up each child by id under itemView. An id that is missing from the inflated layout
         * leaves its field null, and the bind methods would then throw NullPointerException on it.
         * A view of the wrong class fails the cast at once.
         */
        private void initView() {
            IpChange ipChange = $ipChange;
            if (ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("initView.()V", new Object[]{this});
                return;
            }
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mCouponIcon = (SimpleDraweeView) itemView.findViewById(R.id.coupon_type_icon);
            mSubTitle = (TextView) itemView.findViewById(R.id.subtitle);
            mValidDate = (TextView) itemView.findViewById(R.id.valid_date);
            mValidDateTag = (TextView) itemView.findViewById(R.id.valid_date_tag);
            mCostPricePre = (TextView) itemView.findViewById(R.id.cost_price_pre);
            mCostPrice = (TextView) itemView.findViewById(R.id.cost_price);
            mCostPriceSuf = (TextView) itemView.findViewById(R.id.cost_price_suf);
            mCouponStatus = (IconFontTextView) itemView.findViewById(R.id.coupon_status);
            mActionBtn = (TextView) itemView.findViewById(R.id.coupon_action_button);
            mPriceContainer = itemView.findViewById(R.id.coupon_price_container);
            mLimitAmountDes = (TextView) itemView.findViewById(R.id.coupon_limit_amount);
            mLimitTicketNumDes = (TextView) itemView.findViewById(R.id.coupon_limit_ticketsnum);
            mLimitdiscountSeatDesc = (TextView) itemView.findViewById(R.id.coupon_limit_discount_seat_desc);
            mLimitTagViewContainer = (LinearLayout) itemView.findViewById(R.id.coupon_limit_tagview_container);
            mLimitTagViewTarget = (TextView) itemView.findViewById(R.id.coupon_item_limit_tagview_target);
            mLimitTagViewOverlay = (TextView) itemView.findViewById(R.id.coupon_item_limit_tagview_overlay);
            mLimitTagViewCouponType = (TextView) itemView.findViewById(R.id.coupon_item_limit_tagview_coupontype);
            mMemberTagContainer = (LinearLayout) itemView.findViewById(R.id.coupon_member_tag_container);
            mMemberTagIcon = (IconFontTextView) itemView.findViewById(R.id.coupon_member_tag_icon);
            mMemberTagDes = (TextView) itemView.findViewById(R.id.coupon_member_tag_des);
            mIvCouponBatchLogo = (MoImageView) itemView.findViewById(R.id.iv_coupon_batch_logo);
        }
    }

    /**
     * Registered on the whole itemView by bindCouponView, so a tap anywhere on the row lands here
     * and is passed on as event code 257.
     */
    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange)
            ipChange.ipc$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        else
          onEvent(257);
    }

    /**
     * Static accessor for the item's bound data, returned as a plain Object, so callers must cast
     * it themselves. It does not guard against a null item.
     */
    public static Object getCouponData(MyCouponItemInvalid myCouponItemInvalid) {
        return myCouponItemInvalid.data;
    }

    /**
     * Starts with null data. Until data is assigned, bindCouponView draws nothing.
     */
    protected MyCouponItemInvalid() {
        super(null);
    }

    /**
     * Fills the header views shared by every coupon type, then hands the price area and the status
     * stamp to one type-specific method. The header is bound first, and bindLimitTags runs before
     * the type branch.
     */
    public void bindCouponView(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/ui/product/item/MyCouponItemInvalid$ViewHolder;)V", new Object[]{this, holder});
            return;
        }
        // With a null holder or null data, nothing is written, and the row keeps whatever the
        // recycled views last showed.
        if (holder != null && data != null) {
            holder.itemView.setOnClickListener(this);
            holder.mActionBtn.setText(R.string.discount_button_coupon_use);
            // A null or empty title falls back to a string resource, so the title line is never
            // left blank.
            if (!TextUtils.isEmpty(((BizCouponsMo) data).title)) {
                holder.mTitle.setText(((BizCouponsMo) data).title);
            } else {
                holder.mTitle.setText(R.string.coupon_item_title);
            }
            if (!TextUtils.isEmpty(((BizCouponsMo) data).subTitle)) {
                holder.mSubTitle.setText(((BizCouponsMo) data).subTitle);
                holder.mSubTitle.setVisibility(View.VISIBLE);
            } else {
                holder.mSubTitle.setVisibility(View.GONE);
            }
            // Type 12 rows hide the small icon, because bindBatchCoupon shows the larger
            // mIvCouponBatchLogo for them. Rows without a logoUrl hide the icon as well.
            if (((BizCouponsMo) data).type == 12 || TextUtils.isEmpty(((BizCouponsMo) data).logoUrl)) {
                holder.mCouponIcon.setVisibility(View.GONE);
            } else {
                // use the cached bitmap when available, otherwise load it asynchronously
                Bitmap b = BitmapCache.getInstance().getBitmap(((BizCouponsMo) data).logoUrl);
                // On a cache hit, the bitmap is wrapped with the row's Resources, so the drawable
                // is scaled for the screen density.
                if (b != null) {
                    holder.mCouponIcon.setImageDrawable(new BitmapDrawable(holder.itemView.getResources(), b));
                } else {
                    GlideImageLoader.with(holder.mCouponIcon).asBitmap().load(((BizCouponsMo) data).logoUrl).into(new PromptCancelListener(this,holder));
                }
                // The icon is made visible on both paths, even before an asynchronous load has
                // delivered its bitmap.
                holder.mCouponIcon.setVisibility(View.VISIBLE);
            }
            holder.mActionBtn.setVisibility(View.GONE);
            // The Date(long) constructor reads gmtExpire as milliseconds since the epoch.
            Date toDate = new Date(((BizCouponsMo) data).gmtExpire);
            DateViewUtil.bindDate(holder.mValidDate, toDate, false);
            holder.mValidDate.setTextColor(0xFFC8C8C8);
            // This runs after bindDate, so the final text of mValidDate is always the expire-date
            // string built from the formatted date.
            holder.mValidDate.setText(holder.itemView.getContext().getString(R.string.expire_date, DateRangeUtil.formatDate(toDate)));
            bindLimitTags(holder, (BizCouponsMo) data);
            // The batch logo is hidden by default. Only the type 12 branch, through
            // bindBatchCoupon, shows it again.
            holder.mIvCouponBatchLogo.setVisibility(View.GONE);
            // Type 2 and every unlisted type share bindPrice. For example, a coupon of type 5 is
            // drawn exactly like type 2.
            if (((BizCouponsMo) data).type == 2) {
                bindPrice(holder, (BizCouponsMo) data);
            } else if (((BizCouponsMo) data).type == 1) {
                bindExchangeCoupon(holder, (BizCouponsMo) data);
            } else if (((BizCouponsMo) data).type == 12) {
                bindBatchCoupon(holder, (BizCouponsMo) data);
            } else {
                bindPrice(holder, (BizCouponsMo) data);
            }
        }
    }

    /**
     * Works in two phases. The first sets the label-driven tags from fCodeLabel, or hides them all
     * when it is null. The second sets the target tag, depending on applyDimension.
     */
    private void bindLimitTags(ViewHolder holder, BizCouponsMo bizCoupons) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/ui/product/item/MyCouponItemInvalid$ViewHolder;Lcom/taobao/movie/android/integration/product/model/BizCouponsMo;)V", new Object[]{this, holder, bizCoupons});
            return;
        } else if (bizCoupons.fCodeLabel != null) {
            // Each label field drives one view: an empty string hides it, otherwise the view shows
            // that exact text.
            if (TextUtils.isEmpty(bizCoupons.fCodeLabel.startFee)) {
                holder.mLimitAmountDes.setVisibility(View.GONE);
            } else {
                holder.mLimitAmountDes.setText(bizCoupons.fCodeLabel.startFee);
                holder.mLimitAmountDes.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(bizCoupons.fCodeLabel.startTicket)) {
                holder.mLimitTicketNumDes.setVisibility(View.GONE);
            } else {
                holder.mLimitTicketNumDes.setText(bizCoupons.fCodeLabel.startTicket);
                holder.mLimitTicketNumDes.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(bizCoupons.fCodeLabel.complexLabel)) {
                holder.mLimitTagViewOverlay.setVisibility(View.GONE);
            } else {
                holder.mLimitTagViewOverlay.setText(bizCoupons.fCodeLabel.complexLabel);
                holder.mLimitTagViewOverlay.setVisibility(View.VISIBLE);
            }

            // The seat description can appear only when applyDimension is 1 and the label carries
            // a non-empty discountSeatDesc. In every other case it is hidden.
            if (bizCoupons.applyDimension == 1) {
                if (TextUtils.isEmpty(bizCoupons.fCodeLabel.discountSeatDesc)) {
                    holder.mLimitdiscountSeatDesc.setVisibility(View.GONE);
                } else {
                    holder.mLimitdiscountSeatDesc
                            .setText(bizCoupons.fCodeLabel.getDiscountSeatDesc());
                    holder.mLimitdiscountSeatDesc.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mLimitdiscountSeatDesc.setVisibility(View.GONE);
            }

            // The coupon-type tag is filled only when applyDimension is not 1 and target is 0.
            // When hidden it uses INVISIBLE rather than GONE, so it keeps its space in the tag
            // row.
            if (bizCoupons.applyDimension != 1 && bizCoupons.target == 0) {
                String s = bizCoupons.fCodeLabel
                        .getMerchantTypeDes(bizCoupons.target, bizCoupons.applyDimension);
                if (TextUtils.isEmpty(s)) {
                    holder.mLimitTagViewCouponType.setVisibility(View.INVISIBLE);
                } else {
                    holder.mLimitTagViewCouponType.setText(s);
                    holder.mLimitTagViewCouponType.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mLimitTagViewCouponType.setVisibility(View.INVISIBLE);
            }
        } else {
            // With no fCodeLabel, every label-driven view is hidden, the coupon-type tag again
            // with INVISIBLE.
            holder.mLimitAmountDes.setVisibility(View.GONE);
            holder.mLimitTicketNumDes.setVisibility(View.GONE);
            holder.mLimitTagViewCouponType.setVisibility(View.INVISIBLE);
            holder.mLimitTagViewOverlay.setVisibility(View.GONE);
            holder.mLimitdiscountSeatDesc.setVisibility(View.GONE);
        }

        // This phase runs whether or not fCodeLabel exists. For applyDimension 1 the target tag is
        // always visible.
        if (bizCoupons.applyDimension == 1) {
            holder.mLimitTagViewTarget.setVisibility(View.VISIBLE);
            String discountTarget = "";
            if (bizCoupons.fCodeLabel != null) {
                discountTarget = bizCoupons.fCodeLabel
                        .getMerchantTypeDes(bizCoupons.target, bizCoupons.applyDimension);
            }
            // When fCodeLabel is null or returns an empty description, a fixed literal label is
            // shown, so the tag is never blank.
            if (TextUtils.isEmpty(discountTarget)) {
                discountTarget = "通用券";
            }
            holder.mLimitTagViewTarget.setText(discountTarget);
        } else {
            // For other dimensions the text comes from the coupon itself, and an empty value hides
            // the tag entirely.
            String dicountTarget = bizCoupons.getTargetDes();
            if (TextUtils.isEmpty(dicountTarget)) {
                holder.mLimitTagViewTarget.setVisibility(View.GONE);
            } else {
                holder.mLimitTagViewTarget.setText(dicountTarget);
                holder.mLimitTagViewTarget.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws the price area and status stamp for discount-style coupons. The order of steps
     * matters: the base price comes first, then a label override, then the festival tag, then the
     * status stamp.
     */
    private void bindPrice(ViewHolder holder, BizCouponsMo bizCoupon) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("b.(Lcom/taobao/movie/android/app/ui/product/item/MyCouponItemInvalid$ViewHolder;Lcom/taobao/movie/android/integration/product/model/BizCouponsMo;)V", new Object[]{this, holder, bizCoupon});
            return;
        }
        // The member tag is hidden up front. Only qualificationType 11 with target 0, or a
        // festival coupon, shows it again below.
        holder.mMemberTagContainer.setVisibility(View.GONE);

        // The default sizes are restored first, because earlier binds of this recycled holder may
        // have shrunk mCostPrice to 21dp.
        holder.mCostPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        holder.mCostPricePre.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

        if (bizCoupon.qualificationType == 3) {
            holder.mCostPricePre.setVisibility(View.GONE);
            holder.mCostPrice.setVisibility(View.VISIBLE);
            holder.mCostPriceSuf.setVisibility(View.VISIBLE);
            // costPrice is divided by ten and shown with the suffix view. For example, a costPrice
            // of 85 shows "8.5" and 80 shows "8.0".
            float discount = bizCoupon.costPrice / 10f;
            holder.mCostPrice.setText("" + discount);
        } else if (bizCoupon.qualificationType == 11) {
            holder.mCostPricePre.setVisibility(View.GONE);
            holder.mCostPrice.setVisibility(View.VISIBLE);
            holder.mCostPriceSuf.setVisibility(View.GONE);
            if (bizCoupon.target == 0) {
                holder.mMemberTagContainer.setVisibility(View.VISIBLE);
                holder.mMemberTagContainer
                        .setBackgroundResource(R.drawable.product_coupon_member_tag_bg);
                holder.mMemberTagIcon.setVisibility(View.VISIBLE);
                holder.mMemberTagDes.setText("会员特权");
                holder.mMemberTagDes.setTextColor(0xff4c3615);
            }
            holder.mCostPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            holder.mCostPrice.setText(R.string.product_buyone_giveone);
        } else {
            holder.mCostPricePre.setVisibility(View.VISIBLE);
            holder.mCostPrice.setVisibility(View.VISIBLE);
            holder.mCostPriceSuf.setVisibility(View.GONE);
            // The shrink threshold depends on the prefix. For example, a price string "12.5"
            // (length 4) drops to 21dp under qualificationType 2, where the limit is over 2, but
            // stays at 30dp otherwise, where the limit is over 4. "123.45" shrinks in both cases.
            String price = CollectionUtil.formatPrice(bizCoupon.costPrice);
            holder.mCostPrice.setText(price);
            if (bizCoupon.qualificationType == 2) {
                if (!TextUtils.isEmpty(price) && price.length() > 2) {
                    holder.mCostPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                }
                SpannableString mSpan;
                // In this four-character prefix, indices 0–2 (two characters and the space) get
                // 11dp and index 3, the ¥ sign, gets 13dp. Each span's end index is exclusive.
                mSpan = new SpannableString("减至 ¥");
                AbsoluteSizeSpan span0 = new AbsoluteSizeSpan(11, true);
                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(13, true);
                mSpan.setSpan(span0, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mSpan.setSpan(span1, 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.mCostPricePre.setText(mSpan);
            } else {
                if (!TextUtils.isEmpty(price) && price.length() > 4) {
                    holder.mCostPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                }
                holder.mCostPricePre.setText("¥");
            }
        }

        // A non-empty typeDesc replaces whatever the branch above wrote, hiding the prefix and
        // suffix and showing the description at 21dp.
        if (bizCoupon.fCodeLabel != null) {
            if (!TextUtils.isEmpty(bizCoupon.fCodeLabel.typeDesc)) {
                holder.mCostPricePre.setVisibility(View.GONE);
                holder.mCostPrice.setVisibility(View.VISIBLE);
                holder.mCostPriceSuf.setVisibility(View.GONE);
                holder.mCostPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                holder.mCostPrice.setText(bizCoupon.fCodeLabel.typeDesc);
            }
        }

        // This runs after the member-tag setup, so for a festival coupon its background, hidden
        // icon and text color win. An empty config value falls back to the string resource.
        if (bizCoupon.festivalCoupon) {
            holder.mMemberTagContainer.setVisibility(View.VISIBLE);
            holder.mMemberTagContainer
                    .setBackgroundResource(R.drawable.product_coupon_festival_tag_bg);
            holder.mMemberTagIcon.setVisibility(View.GONE);
            String cardTagTitle = ConfigUtil.getConfigCenterString("sCardTagTitle", "");
            holder.mMemberTagDes
                    .setText(TextUtils.isEmpty(cardTagTitle) ? ResourceUtils2.getString(R.string.festival_coupon) : cardTagTitle);
            holder.mMemberTagDes.setTextColor(0xff743b0c);
        }

        // The status string is mapped to the enum by name. A name that is not a constant makes
        // valueOf throw IllegalArgumentException, which hides the stamp. A null or empty status
        // shows the expired stamp.
        if (!TextUtils.isEmpty(bizCoupon.status)) {
            try {
                BizCouponsMo.DiscountStatus st = BizCouponsMo.DiscountStatus
                        .valueOf(bizCoupon.status);
                switch (st) {
                    case EXPIRED:
                        holder.mCouponStatus.setText(R.string.icon_font_status_expire);
                        holder.mCouponStatus.setVisibility(View.VISIBLE);
                        break;
                    case UNABLE:
                        holder.mCouponStatus.setText(R.string.icon_font_status_invalided);
                        holder.mCouponStatus.setVisibility(View.VISIBLE);
                        break;
                    case USED:
                        holder.mCouponStatus.setText(R.string.icon_font_status_used);
                        holder.mCouponStatus.setVisibility(View.VISIBLE);
                        break;
                    // Any other DiscountStatus constant is stamped as expired.
                    default:
                        holder.mCouponStatus.setText(R.string.icon_font_status_expire);
                        holder.mCouponStatus.setVisibility(View.VISIBLE);
                        break;
                }
            } catch (IllegalArgumentException e) {
                holder.mCouponStatus.setVisibility(View.GONE);
            }
        } else {
            holder.mCouponStatus.setText(R.string.icon_font_status_expire);
            holder.mCouponStatus.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Draws exchange coupons. The amount view always holds text at 21dp, with no prefix, suffix or
     * member tag.
     */
    private void bindExchangeCoupon(ViewHolder holder, BizCouponsMo bizCoupon) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("c.(Lcom/taobao/movie/android/app/ui/product/item/MyCouponItemInvalid$ViewHolder;Lcom/taobao/movie/android/integration/product/model/BizCouponsMo;)V", new Object[]{this, holder, bizCoupon});
            return;
        }
        holder.mCostPricePre.setVisibility(View.GONE);
        holder.mCostPrice.setVisibility(View.VISIBLE);
        holder.mCostPriceSuf.setVisibility(View.GONE);
        holder.mCostPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        holder.mMemberTagContainer.setVisibility(View.GONE);

        // The label's typeDesc is used when present; otherwise a fixed string resource is shown.
        if (bizCoupon.fCodeLabel != null && !TextUtils.isEmpty(bizCoupon.fCodeLabel.typeDesc)) {
            holder.mCostPrice.setText(bizCoupon.fCodeLabel.typeDesc);
        } else {
            holder.mCostPrice.setText(R.string.product_exchange_coupon);
        }

        // Unlike bindPrice, a null or empty status hides the stamp here. Status is parsed as
        // PresaleStatus, and USED is stamped as exchanged rather than used.
        if (!TextUtils.isEmpty(bizCoupon.status)) {
            try {
                BizCouponsMo.PresaleStatus se = BizCouponsMo.PresaleStatus
                        .valueOf(bizCoupon.status);
                switch (se) {
                    case USED:
                        holder.mCouponStatus.setVisibility(View.VISIBLE);
                        holder.mCouponStatus.setText(R.string.icon_font_status_exchanged);
                        break;
                    case EXPIRED:
                        holder.mCouponStatus.setVisibility(View.VISIBLE);
                        holder.mCouponStatus.setText(R.string.icon_font_status_expire);
                        break;
                    case UNABLE:
                        holder.mCouponStatus.setVisibility(View.VISIBLE);
                        holder.mCouponStatus.setText(R.string.icon_font_status_invalided);
                        break;
                    default:
                        holder.mCouponStatus.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                // Any failure while parsing or applying the status is logged, and the stamp is
                // hidden instead of the exception propagating.
                Logger2.printStackTrace(e);
                holder.mCouponStatus.setVisibility(View.GONE);
            }
        } else {
            holder.mCouponStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Draws batch coupons, which show a logo in place of any price text. Prefix, amount, suffix,
     * member tag and action button are all hidden.
     */
    private void bindBatchCoupon(ViewHolder holder,BizCouponsMo bizCoupons) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("d.(Lcom/taobao/movie/android/app/ui/product/item/MyCouponItemInvalid$ViewHolder;Lcom/taobao/movie/android/integration/product/model/BizCouponsMo;)V", new Object[]{this, holder, bizCoupons});
            return;
        }
        holder.mIvCouponBatchLogo.setVisibility(View.VISIBLE);
        // With an empty logoUrl, the logo view is still made visible, but no url is set on it in
        // this pass.
        if (!TextUtils.isEmpty(bizCoupons.logoUrl)) {
            holder.mIvCouponBatchLogo.setUrl(bizCoupons.logoUrl);
        }

        holder.mPriceContainer.setBackgroundResource(R.drawable.product_coupon_left_invalid_bg);
        holder.mMemberTagContainer.setVisibility(View.GONE);
        holder.mCostPricePre.setVisibility(View.GONE);
        holder.mCostPrice.setVisibility(View.GONE);
        holder.mCostPriceSuf.setVisibility(View.GONE);
        holder.mActionBtn.setVisibility(View.GONE);
        // Only null counts as missing here and gets the expired stamp. An empty string reaches
        // valueOf, throws IllegalArgumentException, and leaves the stamp hidden.
        if (bizCoupons.status == null) {
            holder.mCouponStatus.setText(R.string.icon_font_status_expire);
            holder.mCouponStatus.setVisibility(View.VISIBLE);
        } else {
            try {
                BizCouponsMo.DiscountStatus st = BizCouponsMo.DiscountStatus
                        .valueOf(bizCoupons.status);
                switch (st) {
                    case EXPIRED:
                        holder.mCouponStatus.setText(R.string.icon_font_status_expire);
                        holder.mCouponStatus.setVisibility(View.VISIBLE);
                        break;
                    case UNABLE:
                        holder.mCouponStatus.setText(R.string.icon_font_status_invalided);
                        holder.mCouponStatus.setVisibility(View.VISIBLE);
                        break;
                    // A used batch coupon is stamped as exchanged, matching bindExchangeCoupon
                    // rather than bindPrice.
                    case USED:
                        holder.mCouponStatus.setText(R.string.icon_font_status_exchanged);
                        holder.mCouponStatus.setVisibility(View.VISIBLE);
                        break;
                    default:
                        holder.mCouponStatus.setText(R.string.icon_font_status_expire);
                        holder.mCouponStatus.setVisibility(View.VISIBLE);
                        break;
                }
            } catch (IllegalArgumentException e) {
                holder.mCouponStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Layout inflated for this row. Every id looked up in ViewHolder.initView has to exist in it.
     */
    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return ipChange instanceof IpChange
                ? ((Number) ipChange
                .ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue()
                : R.layout.common_coupon_item_invalid;
    }
}
