/*
 * Renders a list of schedule-page banners as one coupon-style item. A title row appears only when
 * a non-empty title was given, followed by one child view per banner in list order. bindView
 * clears the container before adding views, so rebinding a recycled holder replaces the old
 * banners rather than stacking them. The list, order and bottom-margin flag are passed to
 * BaseCouponItem.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.SchedulePromotionVIPDiscountView;
import com.taobao.movie.android.commonui.vipexchange.SchedulePromotionView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import java.util.List;

public class PromotionBannerItem extends BaseCouponItem<List<SchedulePageNotifyBannerViewMo>> {
    private static transient ISurgeon $surgeonFlag;

    private String title;
    /**
     * Reassigned on each bind, so it points at the container of the most recently bound holder.
     */
    private LinearLayout promotionLayout;

    public PromotionBannerItem(List<SchedulePageNotifyBannerViewMo> data, int order, String title, boolean needMarginBottom) {
        super(data, order, needMarginBottom);
        this.title = title;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        TextView tvTitle = holder.rootView.findViewById(R.id.tv_title);
        // TextUtils.isEmpty treats null and "" alike, and GONE removes the title's space from the
        // layout.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        promotionLayout = holder.rootView.findViewById(R.id.promotion_layout);
        // Needed because holders are reused; without it a second bind would show every banner
        // twice.
        promotionLayout.removeAllViews();
        // A null data list throws NullPointerException here; an empty list leaves the container
        // empty while the title can still show.
        for (SchedulePageNotifyBannerViewMo bannerViewMo : data){
            // types 17 and 31 are shown as VIP discount banners
            if (bannerViewMo.type == 17 || bannerViewMo.type == 31) {
                // A fresh view is built for every banner on every bind, using the root view's
                // context.
                SchedulePromotionVIPDiscountView schedulePromotionVIPDiscountView = new SchedulePromotionVIPDiscountView(holder.rootView.getContext());
                schedulePromotionVIPDiscountView.setData(bannerViewMo);
                promotionLayout.addView(schedulePromotionVIPDiscountView);
            } else {
                SchedulePromotionView schedulePromotionView = new SchedulePromotionView(holder.rootView.getContext());
                // This view is filled through init, while the VIP view above uses setData.
                schedulePromotionView.init(bannerViewMo);
                promotionLayout.addView(schedulePromotionView);
            }

        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.exchange_schedule_promotion_item;
    }
}
