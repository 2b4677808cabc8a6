/*
 * Shows a list of SchedulePageNotifyBannerViewMo cards in a ViewFlipper, one card view per item.
 * Each card view is taken from a cache or newly inflated, and its tag, titles and receive button
 * depend on the item type. Binding rebuilds all cards, flips unless there is exactly one, and
 * reports the card count to the event listener. A click maps the shown child back to the same list
 * index to route, track and report that item. The oneKeyReceiveView field is shared between card
 * creation and click handling. Helper methods find, replace or merge banner-type items in the
 * item's data list.
 */
package com.taobao.movie.android.app.ui.common;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.widget.OneKeyReceive88VipView;
import com.taobao.movie.android.app.ui.schedule.event.OneKeyReceive88VipEvent;
import com.taobao.movie.android.commonui.widget.RoundedTextViewNewStyle;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ExposeTracker2;
import unnamed.Logger;
import unnamed.PageRouter2;
import unnamed.RegionInfoProxy;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.TagColorResolver;
import unnamed.UtClickHelper;
import unnamed.UtTracker;
import unnamed.ViewCache;

public class EquityCardItem extends RecyclerExtDataItem implements View.OnClickListener {

    public EquityCardItem(List<SchedulePageNotifyBannerViewMo> data,
                          OnItemEventListener listener) {
        super(data, listener);
    }

    private OneKeyReceive88VipView oneKeyReceiveView;

    /**
     * Shows the text tag instead of the icon; the text and background colors are both resolved
     * from the given type.
     */
    private void bindTag(com.taobao.movie.android.commonui.widget.SimpleDraweeView iconView,
                         int type, String tag, RoundedTextViewNewStyle tagView) {

        iconView.setVisibility(View.GONE);
        tagView.setVisibility(View.VISIBLE);
        tagView.setText(tag);
        tagView.setTextColor(ResourceUtils.getColor(TagColorResolver.resolve(type, false)));
        tagView.setBackgroundColor(ResourceUtils.getColor(TagColorResolver.resolve(type, false)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.cinema_card_container;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (viewHolder != null) {
            Logger.info("CinemaTabFragment===", "EquityCardItem isPreCreated...:" + viewHolder.isPreCreated());
        }
        // Assumes getData() holds a non-null list; cards are added in list order, so a flipper
        // child index equals the data index used by onClick.
        List<SchedulePageNotifyBannerViewMo> bannerItems = (List<SchedulePageNotifyBannerViewMo>) getData();
        ViewFlipper flipper = viewHolder.mFlipView;
        // Clearing first keeps cards from an earlier bind out of the flipper.
        flipper.removeAllViews();
        flipper.setOnClickListener(this);

        Context context = flipper.getContext();
        for (SchedulePageNotifyBannerViewMo item : bannerItems) {
            View view = createCardView(context, item);
            flipper.addView(view);
        }
        // A single card does not flip; any other count, an empty list included, starts flipping.
        if (!CollectionUtils.isEmpty(bannerItems)
                && bannerItems.size() == 1) {
            flipper.setAutoStart(false);
            flipper.stopFlipping();
        } else {
            flipper.setAutoStart(true);
            flipper.startFlipping();
        }

        if (eventListener != null) {
            // Reports event 3 with the card count, 0 for an empty list.
            int tmpSize = CollectionUtils.isEmpty(bannerItems) ? 0 : bannerItems.size();
            eventListener.onEvent(3, viewHolder.itemView, tmpSize);
        }
        updateBg(viewHolder);
    }

    private View createCardView(Context context, SchedulePageNotifyBannerViewMo item) {
        // Takes a view for this layout from the cache when one is available and inflates a new one
        // otherwise.
        View view = ViewCache.INSTANCE.obtainView(R.layout.equity_card_item);
        if (view != null) {
            Logger.debug("EquityCardItem", "复用EquityCardItem");
        } else {
            view = View.inflate(context, R.layout.equity_card_item, null);
        }
        RoundedTextViewNewStyle tagView = view.findViewById(R.id.tag_txt);
        SimpleDraweeView tagView1 = view.findViewById(R.id.equity_icon);
        TextView titleView = view.findViewById(R.id.title);
        TextView subTitle = view.findViewById(R.id.sub_title);
        // Overwritten for each card, so after a bind it points at the last card's receive view;
        // onClick uses it only when there is one card.
        oneKeyReceiveView = view.findViewById(R.id.receive_88vip);

        // Cinema-card and type 26 items get a text tag, type 27 gets a fixed local icon, and all
        // other types load their icon URL from item.tag.
        if (item.isCinemaCardType()) {
            bindTag(tagView1, -3, "影城卡", tagView);
        } else if (item.type == 26) {
            bindTag(tagView1, 26, "券", tagView);
        } else if (item.type == 27) {
            tagView1.setImageResource(R.drawable.icon_suixinkan);
            tagView.setVisibility(View.GONE);
        } else {
            tagView1.setUrl(item.tag);
            tagView1.setVisibility(View.VISIBLE);
            tagView.setVisibility(View.GONE);
            // Only type -6 touches the receive button: cardExistType 1 shows it, hides the
            // subtitle and arrow, and reports its exposure; any other value shows the subtitle and
            // arrow instead.
            if (item.type == -6) {
                if (item.cardExistType == 1) {
                    oneKeyReceiveView.setVisibility(View.VISIBLE);
                    subTitle.setVisibility(View.GONE);
                    view.findViewById(R.id.arrow).setVisibility(View.GONE);
                    oneKeyReceiveView.exposureDogCat(OneKeyReceive88VipEvent.ReceiveBizType.CINEMAS_PAGE, view);
                } else {
                    oneKeyReceiveView.setVisibility(View.GONE);
                    subTitle.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
                }

            }
        }

        // Bold markup becomes red text, so "Get <b>5</b> off" renders 5 in red; an empty title
        // leaves the text view untouched.
        if (!TextUtils.isEmpty(item.tinyTitle)) {
            String fromHtml = item.tinyTitle.replace("<b>", "<font color=\"#FF0000\">");
            fromHtml = fromHtml.replace("</b>", "</font>");
            titleView.setText(Html.fromHtml(fromHtml));
        }

        if (!TextUtils.isEmpty(item.tinySubTitle)) {
            String fromHtml = item.tinySubTitle.replace("<b>", "<font color=\"#FF0000\">");
            fromHtml = fromHtml.replace("</b>", "</font>");
            subTitle.setText(Html.fromHtml(fromHtml));
            // The receive view gets the same converted markup as the subtitle.
            oneKeyReceiveView.render(fromHtml);
        }
        //曝光
        if (item.type == 26 || item.type == 27) {
            // Coupon exposure for types 26 and 27 is sent only when the whole list has exactly one
            // item; c_newyear is "1" for type 27 and "0" for type 26.
            List<SchedulePageNotifyBannerViewMo> bannerItems = (List<SchedulePageNotifyBannerViewMo>) getData();
            if (bannerItems != null && bannerItems.size() == 1) {
                ExposeTracker2.expose(UtTracker.INSTANCE, view, "CouponBannerExpose", "marketingarea.dcouponbanner")
                        .addParam("coupon_type", item.subItemType)
                        .addParam("c_newyear", item.type == 27 ? "1" : "0")
                        .send();
            }

        }
        return view;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewFlipper mFlipView;

        public ViewHolder(View itemView) {
            super(itemView);
            mFlipView = itemView.findViewById(R.id.equity_card_container);
        }
    }

    @Override
    public void onClick(View v) {
        ViewFlipper flipper = (ViewFlipper) v;
        // Equals the data index because onBindViewHolder adds cards in list order.
        int index = flipper.getDisplayedChild();
        List<SchedulePageNotifyBannerViewMo> BannerItems = (List<SchedulePageNotifyBannerViewMo>) getData();
        if (CollectionUtils.isEmpty(BannerItems)) {
            return;
        }
        int size = BannerItems.size();
        SchedulePageNotifyBannerViewMo item = BannerItems.get(index);
        // Banner-type items open their URL and send click tracking with the banner id and current
        // city code, then return before the event listener is told.
        if (item.isBannerType()) {
            PageRouter2.handleUrlWithFallback(((ViewHolder) boundHolder).itemView.getContext(), item.url, null);
            UtClickHelper.buildClickCat(UtTracker.INSTANCE, "BankBannerClick", "marketingarea.dbankbanner")
                    .putArgs("banner_id", item.id, "city", RegionInfoProxy.INSTANCE.getCityCode())
                    .send();
            return;
        }
        //Banner后无其他卡片
        if (size == 1 && (item.type == 26 || item.type == 27)) {
            UtTracker.INSTANCE.newEvent()
                    .setFlag(size == 1)
                    .setEventName("CouponBannerClick")
                    .setPageName("marketingarea.dcouponbanner")
                    .addParam("coupon_type", item.subItemType)
                    .addParam("c_newyear", item.type == 27 ? "1" : "0")
                    .send();
        }

        if (eventListener != null) {
            eventListener.onEvent(1, item, size);
        }
        if (size == 1) {
            // With a single card, oneKeyReceiveView belongs to that card, so the one-key receive
            // starts for an 88VIP card whose cardExistType is 1.
            if (item.is88VipCardType() && item.cardExistType == 1) {
                oneKeyReceiveView.oneKeyReceive88Vip(OneKeyReceive88VipEvent.ReceiveBizType.CINEMAS_PAGE);
            }
        }

    }

    /**
     * Gives the item view a white fill with the same resource-defined radius on all four corners.
     */
    private void updateBg(RecyclerView.ViewHolder holder) {
        float roundSize = ResourceUtils.getDimension2(R.dimen.cinema_list_item_radius);
        ShapeBuilder.create()
                .setCornerRadius(roundSize, roundSize, roundSize, roundSize)
                .setSolidColor(ResourceUtils.getColor(R.color.white))
                .apply(holder.itemView);
    }

    /**
     * Banner是否在展示
     */
    public boolean hasBannerItem() {
        // Returns as soon as any item is banner type; a null or empty list gives false.
        List<SchedulePageNotifyBannerViewMo> BannerItems = (List<SchedulePageNotifyBannerViewMo>) getData();
        if (!CollectionUtils.isEmpty(BannerItems)) {
            for (int i = 0; i < BannerItems.size(); i++) {
                SchedulePageNotifyBannerViewMo bannerMO = BannerItems.get(i);
                if (bannerMO.isBannerType()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将原来数据中的bannerMO替换
     */
    public List<SchedulePageNotifyBannerViewMo> replaceBannerItem(SchedulePageNotifyBannerViewMo bannerMO) {
        List<SchedulePageNotifyBannerViewMo> BannerItems = (List<SchedulePageNotifyBannerViewMo>) getData();
        if (!CollectionUtils.isEmpty(BannerItems)) {
            // Only the first banner-type item is replaced, inside the item's own data list, and
            // that list is returned; without a banner item, or for an empty list, it comes back
            // unchanged.
            for (int i = 0; i < BannerItems.size(); i++) {
                SchedulePageNotifyBannerViewMo originalItem = BannerItems.get(i);
                if (originalItem.isBannerType()) {
                    BannerItems.set(i, bannerMO);
                    return BannerItems;
                }
            }
        }
        return BannerItems;
    }

    /**
     * 根据原来的BannerItem集合和现有的集合合并
     */
    public List<SchedulePageNotifyBannerViewMo> mergeBannerItems(List<SchedulePageNotifyBannerViewMo> list) {
        // The given items go before the existing banner-type items and other items are dropped:
        // data [A banner, B, C banner] with list [X, Y] gives [X, Y, A, C].
        List<SchedulePageNotifyBannerViewMo> items = (List<SchedulePageNotifyBannerViewMo>) getData();
        List<SchedulePageNotifyBannerViewMo> oldBannerItems = getOldBannerItems(items);
        oldBannerItems.addAll(0, list);
        return oldBannerItems;
    }

    /**
     * 从数据中获取BannerItem
     */
    private List<SchedulePageNotifyBannerViewMo> getOldBannerItems(List<SchedulePageNotifyBannerViewMo> items) {
        // A null or empty input is returned itself, so for empty data mergeBannerItems adds into
        // the item's own data list.
        if (!CollectionUtils.isEmpty(items)) {
            List<SchedulePageNotifyBannerViewMo> oldBannerItems = new ArrayList();
            for (int i = 0; i < items.size(); i++) {
                SchedulePageNotifyBannerViewMo bannerMO = items.get(i);
                if (bannerMO.isBannerType()) {
                    oldBannerItems.add(bannerMO);
                }
            }
            return oldBannerItems;
        }
        return items;
    }
}
