/*
 * Serializable top-level result for the schedule page, gathering the user, cinema, shows, per-key
 * schedules, banners, sale item, evaluation statistics, the coupon and card pop-ups and several
 * tip texts in one object. It has no behaviour of its own; callers read the public fields
 * directly, so any field left unset is null.
 */
package com.taobao.movie.android.integration.oscar.viewmodel.response;

import com.taobao.movie.android.integration.oscar.model.CinemaEvaluateMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageCinemaViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageMemberCardMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageOneDayScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageShowViewMo;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SchedulePageResponseViewMo implements Serializable {
    public UserProfile user;
    public SchedulePageCinemaViewMo cinemaVo;
    public List<SchedulePageShowViewMo> showVos;
    /**
     * Each string key maps to a list of one-day schedule views; Map.get returns null for an absent
     * key, so callers must handle a missing list.
     */
    public Map<String, List<SchedulePageOneDayScheduleViewMo>> showScheduleMap;
    /**
     * announceVos, notifyBannerVos and cinemaTips share the same banner view type but are separate
     * lists.
     */
    public List<SchedulePageNotifyBannerViewMo> announceVos;
    public List<SchedulePageNotifyBannerViewMo> notifyBannerVos;
    public SchedulePageMemberCardMo mCardItemVO;
    public List<SchedulePageNotifyBannerViewMo> cinemaTips;
    public ScheduleSaleItem saleItem;

    // 观影评论统计信息
    public CinemaEvaluateMo evaluateStatisticInfo;

    public CouponPopUpItem couponPopUpItem;
    public CardPopUpItem cardPopUpItem;

    public String noLoginTip;
    public String scheduleStopSellTip;

    public ScheduleAnnounceMap announceMap;
    public String disableEndorseTip;
    public String festivalTip;
}
