/*
 * Binds one schedule-page list item that stacks an ad banner image, an equity card, activity tags
 * and a VIP price view. Each section's visibility is set from the lists and tag passed in. Later
 * steps read the visibility of earlier sections, so the order inside onBindViewHolder matters.
 * Taps reach the rest of the app through EventBus, as a coupon popup event from the discount area
 * and a VIP price event from the price view. Exposure and click tracking report the cinema and
 * show ids kept in the fields.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.ExposureDog;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ScheduleEquityCardView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ScheduleVIPPriceView;
import com.taobao.movie.android.app.ui.schedule.activityitem.BannerImageView;
import com.taobao.movie.android.commonui.vipexchange.ScheduleTicketTagsContainer;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.orange.VipConfigration;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.taobao.movie.android.trade.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.CouponPopupEvent;
import unnamed.CollectionUtils6;
import unnamed.ColorTheme;
import unnamed.UtClickHelper;
import unnamed.UtTracker;
import com.taobao.movie.android.app.ui.schedule.event.ScheduleVipPriceEvent;

public class FilmScheduleActivityItem extends RecyclerExtDataItem implements ScheduleItemConstants {
    private String cinemaId, showId;
    /**
     * Only the first top banner is read, for its tags, coupon popup data and ids.
     */
    List<SchedulePageNotifyBannerViewMo> topBanners = new ArrayList<SchedulePageNotifyBannerViewMo>();
    List<SchedulePageNotifyBannerViewMo> equityBanners = new ArrayList<>();
    TagVO vipTag;
    List<SchedulePageNotifyBannerViewMo> subBanners = new ArrayList<>();
    List<SchedulePageNotifyBannerViewMo> adBanners = new ArrayList<>();
    SchedulePageResponseViewMo response;
    RecyclerExtDataItem.OnItemEventListener primaryListener;
    RecyclerExtDataItem.OnItemEventListener secondaryListener;

    public FilmScheduleActivityItem(List<SchedulePageNotifyBannerViewMo> top, TagVO tagVO, List<SchedulePageNotifyBannerViewMo> equity,
                                    List<SchedulePageNotifyBannerViewMo> subBanners, List<SchedulePageNotifyBannerViewMo> adBanners,
                                    SchedulePageResponseViewMo response, String cinemaId, String showId,
                                    OnItemEventListener primaryListener, OnItemEventListener secondaryListener) {
        // The item's data is the top banner list; the other lists are kept only in fields.
        super(top, null);
        topBanners = top;
        vipTag = tagVO;
        this.equityBanners = equity;
        this.subBanners = subBanners;
        this.adBanners = adBanners;
        this.response = response;
        this.cinemaId = cinemaId;
        this.showId = showId;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_cinema_frag_schedule_activity_container;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Empty ads hide the banner, as does a null first ad or a null adUrl.
        if (CollectionUtils6.isEmpty(adBanners) || adBanners.get(0) == null || adBanners.get(0).adUrl == null) {
            ViewHolder.getBannerImageView(viewHolder).setVisibility(View.GONE);
        } else {
            ViewHolder.getBannerImageView(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getBannerImageView(viewHolder).showView(adBanners.get(0).adUrl);
        }
        // The equity card must get its visibility here, before the top-banner branch, divider
        // check and discount check below read it.
        if (!CollectionUtils6.isEmpty(equityBanners)) {
            ViewHolder.getEquityCardView(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getEquityCardView(viewHolder).setMos(equityBanners); //设置banners
            reportEquityCardExpose(ViewHolder.getEquityCardView(viewHolder), equityBanners);
        } else {
            ViewHolder.getEquityCardView(viewHolder).setVisibility(View.GONE);
        }
        // A fresh popup event is built on each bind. Its card list merges the equity and sub
        // banners even when no top banner exists.
        CouponPopupEvent couponPopupEvent = new CouponPopupEvent();
        couponPopupEvent.cardList = getEquityBannerPopupData();
        if (!CollectionUtils6.isEmpty(topBanners)) {
            SchedulePageNotifyBannerViewMo top = topBanners.get(0);//只取第一个
            List<TagVO> tagVOList = top.activityTagList;
            if (!CollectionUtils6.isEmpty(tagVOList)) {
                ViewHolder.getTagsContainer(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getTagsContainer(viewHolder).init(tagVOList, top.couponPopupItemVO, top.announceId, top.localShowId, top.localCinemaId, top.localPoints);
            } else {
                ViewHolder.getTagsContainer(viewHolder).setVisibility(View.GONE);
            }
            couponPopupEvent.announceId = top.announceId;
            couponPopupEvent.couponItem = top.couponPopupItemVO;
            ViewHolder.getTagsContainer(viewHolder).setPopupWindowEvent(couponPopupEvent);
            // A tap anywhere on the discount area is forwarded to the tags container's own click
            // handling.
            ViewHolder.getLayoutDiscount(viewHolder).setOnClickListener(v -> ViewHolder.getTagsContainer(viewHolder).callOnClick());
        } else if (ViewHolder.getEquityCardView(viewHolder).getVisibility() == View.VISIBLE) {
            ViewHolder.getTagsContainer(viewHolder).setVisibility(View.GONE);
            ViewHolder.getLayoutDiscount(viewHolder).setOnClickListener(v -> EventBus.getDefault().post(couponPopupEvent));
        } else {
            ViewHolder.getTagsContainer(viewHolder).setVisibility(View.GONE);
        }

        // The divider is reset on each bind, because recycled holders may still show it from
        // earlier data.
        ViewHolder.getDivider(viewHolder).setVisibility(View.GONE);
        if (vipTag != null) {
            if (ViewHolder.getBannerImageView(viewHolder).getVisibility() == View.VISIBLE || ViewHolder.getEquityCardView(viewHolder).getVisibility() == View.VISIBLE || ViewHolder.getTagsContainer(viewHolder).getVisibility() == View.VISIBLE) {
                ViewHolder.getDivider(viewHolder).setVisibility(View.VISIBLE); //上方有广告、权益卡或标签时显示divider
            }
            ViewHolder.getVipPriceView(viewHolder).setVisibility(View.VISIBLE);
            // memberVersion is passed only when the whole chain response, user and member identity
            // is non-null; otherwise null is passed.
            boolean isNewVip = VipConfigration.isNewVip(response != null && response.user != null && response.user.pfMemberIdentity != null ? response.user.pfMemberIdentity.memberVersion : null);
            ViewHolder.getVipPriceView(viewHolder).setData(vipTag, isNewVip);
            // onVipPriceClick reads vipTag, which this branch has just checked for null.
            ViewHolder.getVipPriceView(viewHolder).setOnClickListener(v -> onVipPriceClick(this, v));
            UtTracker.instance.exposureDog(ViewHolder.getVipPriceView(viewHolder))
                    .controlName("GetVipPriceExpose")
                    .spm("getvipprice.dget")
                    .property("cinemaId", cinemaId)
                    .property("cinema_id", cinemaId)
                    .property("show_id", showId)
                    .property("type", vipTag.activePrizePoolSpreadId == null ? "0" : "1")
                    .send();
        } else {
            ViewHolder.getVipPriceView(viewHolder).setVisibility(View.GONE);
        }

        // The discount area hides only when both the equity card and the tags are gone. An ad
        // banner or VIP price alone does not keep it visible.
        if (ViewHolder.getEquityCardView(viewHolder).getVisibility() == View.GONE && ViewHolder.getTagsContainer(viewHolder).getVisibility() == View.GONE) {
            ViewHolder.getLayoutDiscount(viewHolder).setVisibility(View.GONE);
        } else {
            ViewHolder.getLayoutDiscount(viewHolder).setVisibility(View.VISIBLE);
        }
    }

    /**
     * has_sub_banner is "1" when more than one equity banner exists. type defaults to MCard unless
     * the first banner has a non-empty subItemType. With 3 banners the event sends has_sub_banner
     * "1" and no card_id. With 1 banner it sends "0" plus that banner's cardId. The spm always
     * uses the first banner's announce id.
     */
    private void reportEquityCardExpose(ScheduleEquityCardView equityCardView, List<SchedulePageNotifyBannerViewMo> equityBanners) {
        if (!CollectionUtils6.isEmpty(equityBanners)) {
            String bannerId = equityBanners.get(0).announceId;
            String hasSubBanner = equityBanners.size() > 1 ? "1" : "0";

            String type = "MCard";
            SchedulePageNotifyBannerViewMo mainBanner = equityBanners.size() > 0 ? equityBanners.get(0) : null;
            if (mainBanner != null && !TextUtils.isEmpty(mainBanner.subItemType)) {
                type = mainBanner.subItemType;
            }
            ExposureDog exposureDog = new ExposureDog(equityCardView)
                    .controlName("UnionCardBannerExpose")
                    .spm("UnionCardBannerExpose." + bannerId);
            if (equityBanners.size() > 1) {
                exposureDog.properties(
                        "has_sub_banner", hasSubBanner,
                        "is_in_page", "1",
                        "type", type
                ).send();
            } else if (equityBanners.size() == 1) {
                exposureDog.properties(
                        "has_sub_banner", hasSubBanner,
                        "card_id", equityBanners.get(0).cardId,
                        "is_in_page", "1",
                        "type", type
                ).send();
            }
        }
    }

    /**
     * Returns new banner objects holding only the popup fields, with equity banners first and sub
     * banners after. title and subTitle come from the tiny variants. Both lists must be non-null,
     * because addAll of null throws a NullPointerException.
     */
    private List<SchedulePageNotifyBannerViewMo> getEquityBannerPopupData() {
        List<SchedulePageNotifyBannerViewMo> banners = new ArrayList<>();
        List<SchedulePageNotifyBannerViewMo> bannerTemp = new ArrayList<>();
        bannerTemp.addAll(equityBanners);
        bannerTemp.addAll(subBanners);
        for (SchedulePageNotifyBannerViewMo bannerMo : bannerTemp) {
            SchedulePageNotifyBannerViewMo banner = new SchedulePageNotifyBannerViewMo();
            banner.type = bannerMo.type;
            banner.subItemType = bannerMo.subItemType;
            // The original tag is kept only for subItemType UCard_88, compared ignoring case.
            // Every other banner gets the fixed card label.
            banner.tag = "UCard_88".equalsIgnoreCase(bannerMo.subItemType) ? bannerMo.tag : "影城卡";
            banner.cardExistType = bannerMo.cardExistType;
            banner.title = bannerMo.tinyTitle;
            banner.subTitle = bannerMo.tinySubTitle;
            banner.url = bannerMo.url;
            banners.add(banner);
        }
        return banners;
    }

    /**
     * Looks up each section's view once. The static accessors let the item read the private fields
     * through a holder reference.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private BannerImageView bannerImageView;
        private ScheduleEquityCardView mEquityCardView;
        private ScheduleTicketTagsContainer tagsContainer;
        private ScheduleVIPPriceView vipPriceView;
        private View divider, layoutDiscount;
        private IconFontTextView iconActivityRightArrow;

        public ViewHolder(View root) {
            super(root);
            bannerImageView = root.findViewById(R.id.banner_image_view);
            mEquityCardView = root.findViewById(R.id.schedule_equity_card);
            tagsContainer = root.findViewById(R.id.schedule_ticket_tags_container);
            vipPriceView = root.findViewById(R.id.schedule_vip_discount);
            divider = root.findViewById(R.id.divider);
            layoutDiscount = root.findViewById(R.id.layout_discount);
            iconActivityRightArrow = root.findViewById(R.id.icon_activity_right_arrow);
            // The arrow takes the theme's primary color once, when the holder is created, not on
            // each bind.
            iconActivityRightArrow.setTextColor(ColorTheme.primaryColor());
        }

        static BannerImageView getBannerImageView(ViewHolder viewHolder) {
            return viewHolder.bannerImageView;
        }

        static View getDivider(ViewHolder viewHolder) {
            return viewHolder.divider;
        }

        static View getLayoutDiscount(ViewHolder viewHolder) {
            return viewHolder.layoutDiscount;
        }

        static ScheduleEquityCardView getEquityCardView(ViewHolder viewHolder) {
            return viewHolder.mEquityCardView;
        }

        static ScheduleTicketTagsContainer getTagsContainer(ViewHolder viewHolder) {
            return viewHolder.tagsContainer;
        }

        static ScheduleVIPPriceView getVipPriceView(ViewHolder viewHolder) {
            return viewHolder.vipPriceView;
        }
    }

    /**
     * True when any tag of the first top banner has tagType 201. Empty or null top banners or tag
     * lists give false.
     */
    public boolean hasSpecialActivityTag() {
        if (!CollectionUtils6.isEmpty(topBanners) && !CollectionUtils6.isEmpty(topBanners.get(0).activityTagList)) {
            for (int i = 0; i < topBanners.get(0).activityTagList.size(); i++) {
                if (topBanners.get(0).activityTagList.get(i).tagType == 201) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Posts the VIP price event before sending the click tracking. The type property is "1" when
     * the tag has a prize pool spread id, else "0". self.vipTag must be non-null, as it is
     * whenever this runs from the listener set in onBindViewHolder.
     */
    public static void onVipPriceClick(FilmScheduleActivityItem self, View v) {
        EventBus.getDefault().post(new ScheduleVipPriceEvent(self.vipTag));

        UtClickHelper.buildClickCat(UtTracker.instance, "GetVipPriceClick", "getvipprice.dget")
                .property("cinemaId", self.cinemaId)
                .property("cinema_id", self.cinemaId)
                .property("show_id", self.showId)
                .property("type", self.vipTag.activePrizePoolSpreadId != null ? "1" : "0")
                .send();
    }
}
