/*
 * Turns a promo info object into a row of tag views inside a horizontal scroll container, records
 * an exposure, and makes the row clickable. Each bind first empties the container and resets the
 * scroll, then adds one view for each non-null tag. Type 209 tags become half-solid views, and
 * every other tag becomes a ScheduleTipsView coloured through TagColorResolver. Clicking either
 * the item or the container sends a tracking record with the available and claimed coupon counts,
 * then posts a CouponPopupEvent on the default EventBus. The holder swallows touches on the scroll
 * view, so users cannot swipe the row.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.film.widget.HalfSolidTagViewV2;
import com.taobao.movie.android.commonui.vipexchange.ScheduleTipsView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.order.model.DisplayPromoInfoVO;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.taobao.movie.android.trade.R;

import de.greenrobot.event.EventBus;

import unnamed.CollectionUtils;
import unnamed.CouponPopupEvent;
import unnamed.DensityUtil;
import unnamed.TagColorResolver;
import unnamed.UtTracker;

/**
 * 卖品优惠标签item
 */
public class OrderFoodCouponTagItem extends RecyclerExtDataItem<OrderFoodCouponTagItem.ViewHolder, DisplayPromoInfoVO> {
    public OrderFoodCouponTagItem(DisplayPromoInfoVO couponsInfo) {
        super(couponsInfo, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_food_coupon_tag_item;
    }

    @Override
    public void onBindViewHolder(OrderFoodCouponTagItem.ViewHolder vh) {
        ViewHolder holder = (ViewHolder) vh;
        // Holders are recycled, so without this the tags of an earlier binding would pile up in
        // front of the new ones.
        holder.getTagContainer().removeAllViews();
        // Returns a reused row to its start, because the user cannot scroll it back while touches
        // are swallowed.
        holder.getTagScroll().scrollTo(0, 0);
        // Nothing else is bound when the data or its tag list is null or empty, and the click
        // handlers of a previous binding are removed.
        if (data == null || CollectionUtils.isEmpty(data.activityTagList)) {
            holder.itemView.setOnClickListener(null);
            holder.getTagContainer().setOnClickListener(null);
            return;
        }

        Context context = holder.itemView.getContext();

        for (TagVO tagVO : data.activityTagList) {
            if (tagVO == null) {
                continue;
            }
            // The tag type is boxed, so each comparison checks for null before unboxing. A null
            // type falls to the else branch, and the resolver then receives null.
            Integer tagType = tagVO.tagType;
            if (tagType != null && tagType == 209) {
                // 显示半实心标签
                HalfSolidTagViewV2 halfSolidTagView = new HalfSolidTagViewV2(context);
                // The name is trimmed and parsed as a long. For example, " 1200 " is passed to
                // formatNumber as 1200. Non-numeric text or a number outside the long range
                // throws, and the raw name is kept.
                String coupon = tagVO.tagName;
                if (!TextUtils.isEmpty(coupon)) {
                    try {
                        coupon = CollectionUtils.formatNumber(Long.parseLong(coupon.trim()));
                    } catch (NumberFormatException ignored) {
                    }
                }
                halfSolidTagView.bindData(coupon, tagVO.tagTip, tagVO.buttonDesc, tagVO.isNotUsed());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every tag gets a 5dp right margin, which spaces out neighbouring tags in the
                // row.
                layoutParams.rightMargin = DensityUtil.dp2px(5.0f);
                holder.getTagContainer().addView(halfSolidTagView, layoutParams);
            } else {
                ScheduleTipsView scheduleTipsView = new ScheduleTipsView(context);
                // The fifth argument is true only for types 201 to 208 and 17. It is false for all
                // other types and for a null type.
                scheduleTipsView.initColorAndContent(
                        TagColorResolver.resolveColor(tagVO.tagType, true), //
                        tagVO.tagName, //
                        TagColorResolver.resolveColor(tagVO.tagType, false), //
                        true, //
                        tagType != null && (tagType == 201 || tagType == 202 || tagType == 203 || tagType == 204
                                || tagType == 205 || tagType == 206 || tagType == 207 || tagType == 17
                                || tagType == 208), tagVO.tag, tagVO.lottie);
                scheduleTipsView.setTextColor(TagColorResolver.resolveTextColor(tagVO.tagType));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DensityUtil.dp2px(5.0f);
                holder.getTagContainer().addView(scheduleTipsView, layoutParams);
            }
        }

        // ####################  UT  ####################
        UtTracker.instance.exposure(holder.itemView)
                .setSpm("goods", "dgoodscoupon")
                .setArgs("available_count", getAvailableCouponCount() + "", "claimed_count", getExistCouponCount() + "")
                .commit();

        // Listeners are attached only after the empty check above, so a click always finds data
        // with tags. The counts are read again at click time.
        View.OnClickListener onClickListener = v -> onCouponTagClick(v);
        holder.itemView.setOnClickListener(onClickListener);
        holder.getTagContainer().setOnClickListener(onClickListener);
    }

    /**
     * The clicked view is not used. The event always carries null, null and false.
     */
    private void onCouponTagClick(View view) {
        // ####################  UT  ####################
        UtTracker.instance.click()
                .setControlSpm("goods", "dgoodscoupon")
                .setControlArgs("available_count", getAvailableCouponCount() + "", "claimed_count", getExistCouponCount() + "")
                .send();

        EventBus.getDefault().post(new CouponPopupEvent(null, null, false));
    }

    // ===================================> Utils <==================================

    /**
     * @return 可使用的优惠券数量
     */
    private int getAvailableCouponCount() {
        // Returns 0 for a null or empty list, so the counts are safe to concatenate into tracking
        // args. It dereferences data, which is only reached after the null check in the bind.
        return CollectionUtils.isEmpty(data.availableCoupons) ? 0 : data.availableCoupons.size();
    }

    /**
     * @return 已有的优惠券数量
     */
    private int getExistCouponCount() {
        return CollectionUtils.isEmpty(data.existCoupons) ? 0 : data.existCoupons.size();
    }

    // ===================================> ViewHolder <==================================

    public static class ViewHolder extends CustomRecyclerViewHolder {
        // 可左右滑动的容器
        private HorizontalScrollView tagScroll;
        // 优惠列表的容器
        private LinearLayout tagContainer;
        // 右侧箭头
        private IconFontTextView rightArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder and reused across bindings.
            tagScroll = itemView.findViewById(R.id.coupon_tag_scroll);
            tagContainer = itemView.findViewById(R.id.coupon_tag_container);
            rightArrow = itemView.findViewById(R.id.coupon_tag_right_arrow);

            // 设置tagScroll水平方向移动禁用
            tagScroll.setOnTouchListener((v, event) -> true);
        }

        /**
         * The getters are private but still reachable from the enclosing item, because this is a
         * nested class.
         */
        private LinearLayout getTagContainer() {
            return tagContainer;
        }

        private HorizontalScrollView getTagScroll() {
            return tagScroll;
        }

    }

}
