/*
 * Full home page payload that extends HomeConfigVO and answers its banner queries from
 * advertiseList instead of the parent's banner fields. The floating, second-floor,
 * head-environment and member-bubble banners are each the first advertisement whose container
 * string matches a given advertise code, while the happy banner matches by advertise type. Its own
 * tabs list shadows the parent's topTab, so getTabs, setTabs and the inherited filterAiyiTab all
 * work on this list. Unlike the parent, these banner getters neither cache results nor rewrite the
 * banner id.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.LazyStream;
import unnamed.OptionalWrapper;
import unnamed.ScoreUtil;

public class HomepageVO extends HomeConfigVO {
    public long timestamp;
    public List<BannerMo> advertiseList;
    public ShowModuleVO showModule;
    public PreviewVideoModuleVO previewVideoModule;
    public SoonShowModuleVO soonShowModule;
    @Nullable
    public ArrayList<PositionTab> tabs;
    public ShowRankModuleVO showRankModule;
    public PerformanceModuleVO performance;
    public BottomTipVO bottomTip;
    //新人专享入口信息
    public HomePageNewComerVO cycleDiscountNative;

    public BannerMo getHappyBanner() {
        // Returns the first advertisement whose advertiseType exactly equals the happy-coin code,
        // or null when the list is null, empty or has no match.
        if(!CollectionUtils6.isEmpty(advertiseList)){
            for (BannerMo bannerMo : advertiseList) {
                if (bannerMo.advertiseType == CommonConstants.AdvertiseType.HAPPY_COIN.code) {
                    return bannerMo;
                }
            }
        }
        return null;
    }

    @Nullable
    public List<BannerMo> filterBanner() {
        // The normal and new-user type codes are combined with bitwise OR into one value, which is
        // passed to ScoreUtil.filterBanners together with the index banner code.
        return ScoreUtil.filterBanners(advertiseList, CommonConstants.AdvertiseType.NORMAL.code |
                CommonConstants.AdvertiseType.NEW_USER_ACTIVITY.code, CommonConstants.AdvertiseCode.INDEX_BANNER);
    }

    @Override
    public BannerMo getFloatingBanner() {
        // Matches on advertiseContainer against the server value of the floating-banner code; the
        // first match wins, and unlike the parent the id is left as it is.
        if(!CollectionUtils6.isEmpty(advertiseList)){
            for (BannerMo bannerMo : advertiseList) {
                if(TextUtils.equals(bannerMo.advertiseContainer, CommonConstants.AdvertiseCode.INDEX_FLOATING_BANNER.getServerValue())){
                    return bannerMo;
                }
            }
        }
        return null;
    }

    @Override
    public BannerMo getSecondFloorBanner() {
        if(!CollectionUtils6.isEmpty(advertiseList)){
            for (BannerMo bannerMo : advertiseList) {
                if(TextUtils.equals(bannerMo.advertiseContainer, CommonConstants.AdvertiseCode.HOME_SECOND_FLOOR.getServerValue())){
                    return bannerMo;
                }
            }
        }
        return null;
    }

    public OptionalWrapper<BannerMo> getHeadEnvironmentBanner() {
        // Uses the same container match as the other getters, but null elements are skipped by the
        // filter and the result comes wrapped in an OptionalWrapper instead of a bare null.
        return LazyStream.ofNullable(advertiseList)
                .filter(bannerMo -> (bannerMo != null && TextUtils.equals(bannerMo.advertiseContainer, CommonConstants.AdvertiseCode.HOME_HEAD_ENVIRONMENT.getServerValue())))
                .findFirst();
    }

    @Override
    public BannerMo getMemberTabBubble() {
        if(!CollectionUtils6.isEmpty(advertiseList)){
            for (BannerMo bannerMo : advertiseList) {
                // A bubble also needs endTime strictly later than the synced server time, so one
                // whose endTime equals the current server time is rejected; with no cache, every
                // call re-checks the time.
                if(TextUtils.equals(bannerMo.advertiseContainer, CommonConstants.AdvertiseCode.TAB_MEMBER_TIP_BUBBLE.getServerValue())
                        && bannerMo.endTime > TimeSyncer.currentServerTime()){
                    return bannerMo;
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public ArrayList<PositionTab> getTabs() {
        return tabs;
    }

    @Override
    public void setTabs(ArrayList<PositionTab> tabs) {
        this.tabs = tabs;
    }
}
