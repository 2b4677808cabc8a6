/*
 * Renders a venue or brand search card and reports exposure and click tracking for its home
 * button, coupon tag and banner. The presenter calls each render method during init; those given
 * card type, id and keyword fire an exposure when their part shows and attach a listener that
 * fires the matching click. All tracking goes through two helpers that pick the pioneer or normal
 * page name from a flag read once in the constructor.
 */
package com.alibaba.pictures.bricks.component.venue.ka;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.pictures.R;
import com.velnotor.onearch.adapter.view.AbsView;
import com.alibaba.pictures.bricks.view.RoundImageView;
import com.alibaba.pictures.moimage.MoImageView;
import com.velnotor.oneservice.image.ImageLoaderProviderProxy;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;

import unnamed.AppEnvironment;
import unnamed.NavigatorProxy;
import unnamed.UtTracker;

public class VenueKaView extends AbsView<IItem<ItemValue>, VenueKaModel,
        VenueKaContract.Presenter<IItem<ItemValue>, VenueKaModel>> implements VenueKaContract.View<VenueKaContract.Presenter<IItem<ItemValue>, VenueKaModel>> {
    private final View dividerLineView;
    private final TextView venueKaButton;
    private final LinearLayout venueKaPromotionLayout;
    private final TextView venueKaPromotionDesc;
    private final TextView name;
    private final RoundImageView posterPioneerView;
    private final ImageView venueKaVipTag;

    private final View fans;
    private final TextView fansCount;
    private final View divider;
    private final TextView performanceCount;
    private final TextView performanceCountEnd;
    private final LinearLayout countLayout;

    private final ImageView cardTypeTag;
    private final CardView bannerLayout;
    private final MoImageView bannerImageView;
    private final ImageView venueKaPromotionFloatIcon;

    //是否开放先锋版
    private boolean mIsPioneer = false;

    public VenueKaView(View itemView) {
        super(itemView);
        // With no config provider the flag stays false, so colours, drawables and tracking page
        // names use the normal style.
        if (AppEnvironment.INSTANCE.getAppConfigProvider() != null) {
            mIsPioneer = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        }
        posterPioneerView = itemView.findViewById(R.id.artist_avatar_pioneer);
        // Center-crop fills the avatar frame, cropping any overflow instead of stretching the
        // image.
        posterPioneerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        name = itemView.findViewById(R.id.venue_name);
        dividerLineView = itemView.findViewById(R.id.ll_search_bottom_div);
        venueKaButton = itemView.findViewById(R.id.venue_ka_go_to_home);
        venueKaPromotionLayout = itemView.findViewById(R.id.venue_ka_promotion_lay);
        venueKaPromotionDesc = itemView.findViewById(R.id.venue_ka_promotion_desc);
        venueKaVipTag = itemView.findViewById(R.id.venue_ka_vip_tag);

        countLayout = itemView.findViewById(R.id.venue_ka_count_info_lay);
        fans = itemView.findViewById(R.id.venue_ka_fans);
        fansCount = itemView.findViewById(R.id.venue_ka_fans_count);
        divider = itemView.findViewById(R.id.venue_ka_divider);
        performanceCount = itemView.findViewById(R.id.venue_ka_performance_count);
        performanceCountEnd = itemView.findViewById(R.id.venue_ka_performance);

        bannerLayout = itemView.findViewById(R.id.venue_ka_card_banner_layout);
        bannerImageView = itemView.findViewById(R.id.venue_ka_card_banner);
        cardTypeTag = itemView.findViewById(R.id.venue_ka_card_type_tag);

        venueKaPromotionFloatIcon = itemView.findViewById(R.id.venue_ka_promotion_float_icon);
    }

    /**
     * Sends an exposure whose id parameter is named venue_id for card type 1 and brand_id
     * otherwise. The keyword must be non-null, since it is trimmed and stripped of line breaks.
     */
    private void utExposure(String eventName, int cardType, String showId, String keyword) {
        UtTracker.INSTANCE.getExposure()
                .event(mIsPioneer ? "pioneer_search" : "search", eventName, "item")
                .param(cardType == 1 ? "venue_id" : "brand_id", showId)
                .param("keyword", keyword.trim().replace("\n", "").replace("\r", ""))
                .track();
    }

    /**
     * Same event and parameters as utExposure but sent through the click tracker, so each event
     * name has a matching exposure and click.
     */
    private void utClick(String eventName, int cardType, String showId, String keyword) {
        UtTracker.INSTANCE.getClick()
                .event(mIsPioneer ? "pioneer_search" : "search", eventName, "item")
                .param(cardType == 1 ? "venue_id" : "brand_id", showId)
                .param("keyword", keyword.trim().replace("\n", "").replace("\r", ""))
                .track();
    }

    @Override
    public void isHindCountLayoutVisible(final boolean gone) {
        countLayout.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    @Override
    public void renderBanner(String pic, final String jumpUrl, final int cardType, final String showId, final String keyword) {
        // Venue cards (type 1) report venuebanner; every other type reports brandbanner.
        final String eventName = cardType == 1?"venuebanner":"brandbanner";
        // With no picture the banner is hidden and no exposure is sent.
        if (TextUtils.isEmpty(pic)){
            bannerLayout.setVisibility(View.GONE);
        }else {
            // Exposure fires on each render that shows a picture, so rendering the same card again
            // reports it again.
            utExposure(eventName,cardType,showId,keyword);
            bannerLayout.setVisibility(View.VISIBLE);
            bannerImageView.setUrl(pic);
            bannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation runs before the click is tracked; both use values captured when
                    // the banner was rendered.
                    NavigatorProxy.INSTANCE.handleUrl(getRenderView().getContext(), jumpUrl);
                    utClick(eventName,cardType,showId,keyword);
                }
            });
        }
    }

    @Override
    public void renderCardTypeTag(int cardType) {
        // Only types 0 and 1 have icons; any other value hides the tag.
        cardTypeTag.setVisibility(View.VISIBLE);
        if (cardType == 0){
            cardTypeTag.setBackgroundResource(R.drawable.bricks_brand_icon);
        }else if (cardType == 1){
            cardTypeTag.setBackgroundResource(R.drawable.bricks_venue_icon);
        }else{
            cardTypeTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderFansCount(String count) {
        // Empty text hides both the fans label and the divider between the fans and performance
        // parts.
        if (TextUtils.isEmpty(count)) {
            fans.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            fansCount.setText("");
        } else {
            fans.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            fansCount.setText(count);
        }
    }

    @Override
    public void renderName(String data) {
        name.setText(data);
    }

    @Override
    public void renderPerformanceCount(int count) {
        if (count > 0) {
            performanceCount.setVisibility(View.VISIBLE);
            performanceCountEnd.setText("在售演出");
            performanceCount.setText(getRenderView().getContext().getString(R.string.bricks_search_sale_performance_unit, count));
        } else {
            // Hiding the shared divider here overrides renderFansCount having shown it, which
            // works because the presenter calls this after renderFansCount.
            performanceCount.setVisibility(View.GONE);
            performanceCountEnd.setText("");
            divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderPoster(String posterUrl, boolean isV) {
        if (isV) {
            venueKaVipTag.setVisibility(View.VISIBLE);
        } else {
            venueKaVipTag.setVisibility(View.GONE);
        }
        int defaultPioneerImageRes = R.drawable.pioneer_search_ball_list_default_bg;
        // The default drawable is passed for both fallback image arguments.
        ImageLoaderProviderProxy.getProxy().loadinto(posterUrl,posterPioneerView,defaultPioneerImageRes,defaultPioneerImageRes);
    }

    @Override
    public void renderPromotion(String couponInfo, String couponTag, final int cardType, final String showId, final String keyword) {
        // Pioneer mode uses #FF5000 and the pioneer drawables, otherwise #FF4886 and the standard
        // ones; the coupon label and float icon below follow the same rule.
        venueKaButton.setTextColor(mIsPioneer?Color.parseColor("#FF5000"):Color.parseColor("#FF4886"));
        venueKaButton.setBackgroundResource(mIsPioneer?R.drawable.bg_component_venue_ka_button_pioneer:R.drawable.bg_component_venue_ka_button);
        // An empty button name falls back to the go-to-home label.
        if (TextUtils.isEmpty(couponInfo)){
            venueKaButton.setText("去主页");
        }else {
            venueKaButton.setText(couponInfo);
        }
        // The home-button exposure is sent on every render, whether or not a coupon tag exists.
        utExposure(cardType == 1?"venuehome":"brandhome",cardType,showId,keyword);
        venueKaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utClick(cardType == 1?"venuehome":"brandhome",cardType,showId,keyword);
                // The click is forwarded to the presenter so it can add the tab-type track
                // argument; the cast assumes a VenueKaPresent, and any failure is only printed.
                try {
                    ((VenueKaPresent)presenter).onItemClick(view);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        venueKaPromotionDesc.setTextColor(mIsPioneer?Color.parseColor("#FF5000"):Color.parseColor("#FF4886"));
        venueKaPromotionDesc.setBackgroundResource(mIsPioneer?R.drawable.bg_component_venue_ka_promotion_pioneer:R.drawable.bg_component_venue_ka_promotion);
        venueKaPromotionFloatIcon.setBackgroundResource(mIsPioneer?R.drawable.bricks_icon_venue_ka_promotion_pioneer:R.drawable.bricks_icon_venue_ka_promotion);
        // The coupon row and its exposure appear only when a tag is present.
        if (TextUtils.isEmpty(couponTag)) {
            venueKaPromotionLayout.setVisibility(View.GONE);
        } else {
            venueKaPromotionLayout.setVisibility(View.VISIBLE);
            venueKaPromotionDesc.setText(couponTag);
            utExposure(cardType == 1?"venuecoupon":"brandcoupon",cardType,showId,keyword);
        }
    }

    @Override
    public void showBottomDivider(boolean show) {
        dividerLineView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
