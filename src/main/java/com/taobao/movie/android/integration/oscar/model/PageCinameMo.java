/*
 * Holds one cinema entry of a cinema list (影院列表VO) and derives display data from it. format copies
 * fields from a CinemaMo, turns its display supports into TagVO entries, works out a lowest price
 * and builds the ordered activityTags list. The query methods read supportList, recommendTags and
 * schedules, so answers based on supportList reflect the last format call when one has been made.
 * hasScheduleTag caches its answer in the field of the same name.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.constants.ActivityExtType;
import com.taobao.movie.android.integration.profile.model.TagVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.StringBuilderUtil2;

/**
 * 影院列表VO
 */
public class PageCinameMo implements Serializable {
    /**
     * Static hook checked at the start of every method in this class: when InstrumentAPI.support
     * accepts the method's key ("1" to "7"), the call goes to surgeon$dispatch and that result is
     * returned instead of running the body.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final int CINEMA_STATUS_OFFLINE_STOPSALE = 6;
    public static final int CINEMA_STATUS_OFFLINE_SUSPEDN = 5;
    public static final int CINEMA_STATUS_ONLINE = 3;
    public static final int CINEMA_STATUS_ONLINE_SUSPEDN = 4;
    public Integer bizStatus;
    public Long cinemaId;
    public String cinemaName;
    public List<String> displaySupports;
    public Double distance;
    public Double latitude;
    public Double longitude;
    public Double mallDistance;
    public String mallDistanceDoc;
    public int memberPriceActivated;
    public MemberPriceMo memberPriceDisplay;
    public String memberVersion;
    public OutFrameMo outerFrame;
    public SearchReport report;
    public Integer scheduleCloseTime;
    public Integer scheduleCount;
    public String scheduleTitle;
    public List<SearchScheduleResult> scheduleList;
    public boolean specCardStyle;
    public List<TagVO> specialTagList;
    public Double stationDistance;
    public String stationDistanceDoc;
    public List<TagVO> supportList;
    public String address;
    public String showTimeStr;
    public Integer minPrice;
    public int remarkStatus;
    public String specTag;
    public Integer vipPrice;
    public Integer oriPrice;
    public boolean mcardOpen;
    public String specialRemind;
    public String remarkTag;
    public List<ActivityTagVO> activityTags;
    public List<FastSelectScheduleVO> schedules;
    public boolean alwaysGO;
    public boolean supportMcard;
    public boolean supportBOGO;
    public int memberFlag;
    public String showId;
    public List<ActivityTagVO> recommendTags;
    public Boolean hasBogoSchedule;

    public Boolean hasScheduleTag;

    /**
     * Returns whether any schedule has a non-empty scheduleTag. The answer is computed once and
     * stored in the hasScheduleTag field, so later calls return it even if schedules changes,
     * until the field is set back to null. Null entries and a null scheduleTagVO count as no tag.
     */
    public Boolean hasScheduleTag() {
        ISurgeon incrementalChange = $surgeonFlag;
        boolean z = false;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return (Boolean)incrementalChange.surgeon$dispatch("1", new Object[] { this });
        }

        if (hasScheduleTag == null) {
            if (!CollectionUtils.isEmpty(schedules)) {
                for (FastSelectScheduleVO vo : schedules) {
                    if (vo != null && vo.scheduleTagVO != null && !TextUtils.isEmpty(vo.scheduleTagVO.scheduleTag)) {
                        z = true;
                        this.hasScheduleTag = z;
                        return this.hasScheduleTag;
                    }
                }
            }

            // Reached when schedules is empty or no entry has a tag, so false is cached and the
            // list is not scanned again.
            z = false;
            hasScheduleTag = z;
        }
        return hasScheduleTag;
    }

    /**
     * True when supportList has a non-null entry with tagType 19. format adds only types 2 and -1,
     * so a list built by format alone gives false.
     */
    public boolean isSupportMemBOGO() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "6")) {
            return (Boolean)incrementalChange.surgeon$dispatch("6", new Object[] { this });
        }
        if (CollectionUtils.isEmpty(supportList)) {
            return false;
        }
        for (TagVO vo : supportList) {
            if (vo != null && vo.tagType == 19) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the string "1" when an entry has tagType 18 and a non-empty tagUrl, otherwise "0",
     * which includes a null or empty supportList.
     */
    public String isContainSpecialSchedule() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "5")) {
            return (String)incrementalChange.surgeon$dispatch("5", new Object[] { this });
        }
        if (CollectionUtils.isEmpty(supportList)) {
            return "0";
        }
        for (TagVO vo : supportList) {
            if (vo.tagType == 18 && !TextUtils.isEmpty(vo.tagUrl)) {
                return "1";
            }
        }
        return "0";
    }

    /**
     * True when any recommendTags entry has tagType 0; isFrequent runs the same scan for tagType
     * 1.
     */
    public boolean isLasttime() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            return (Boolean)incrementalChange.surgeon$dispatch("4", new Object[] { this });
        }
        if (CollectionUtils.isEmpty(recommendTags)) {
            return false;
        }
        for (ActivityTagVO vo : recommendTags) {
            if (vo.tagType == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isFrequent() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            return (Boolean)incrementalChange.surgeon$dispatch("3", new Object[] { this });
        }
        if (CollectionUtils.isEmpty(recommendTags)) {
            return false;
        }
        for (ActivityTagVO vo : recommendTags) {
            if (vo.tagType == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any non-empty recommendTags counts, whatever the tag types, so this is true whenever
     * isLasttime or isFrequent is.
     */
    public boolean isRecommendCinema() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            return (Boolean)incrementalChange.surgeon$dispatch("2", new Object[] { this });
        }
        return !CollectionUtils.isEmpty(recommendTags);
    }

    /**
     * Fields are copied by reference, so specialTagList and scheduleList are shared with the
     * source. Fields not set on a path, such as memberPriceDisplay, keep their previous values,
     * while activityTags is always replaced.
     */
    public void format(CinemaMo cinemaMo) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "7")) {
            incrementalChange.surgeon$dispatch("7", new Object[] { this, cinemaMo });
            return;
        }
        // Long.parseLong throws NumberFormatException for a null or non-numeric id, and format
        // stops before any other field is set.
        this.cinemaId = Long.parseLong(cinemaMo.id);
        this.cinemaName = cinemaMo.cinemaName;
        this.address = cinemaMo.address;
        this.bizStatus = cinemaMo.bizStatus;
        // Both lists are rebuilt only when displaySupports has entries; otherwise they keep what
        // they held before.
        if (!CollectionUtils.isEmpty(cinemaMo.displaySupports)) {
            this.displaySupports = new ArrayList();
            this.supportList = new ArrayList();
            // The member card entry (tagType 2) goes first, and only when its support flag is set.
            // supportMcard below is true for any non-null mcardCinemaSupport.
            if (cinemaMo.mcardCinemaSupport != null && cinemaMo.mcardCinemaSupport.support) {
                TagVO tagVO = new TagVO();
                tagVO.tagType = 2;
                tagVO.tag = cinemaMo.mcardCinemaSupport.name;
                this.supportList.add(tagVO);
            }
            // Each support adds its name to displaySupports and a tagType -1 TagVO to supportList,
            // so the lists run parallel apart from the optional leading card entry.
            for (SupportsMo supportsMo : cinemaMo.displaySupports) {
                this.displaySupports.add(supportsMo.name);
                TagVO vO = new TagVO();
                vO.tagType = -1;
                vO.tag = supportsMo.name;
                this.supportList.add(vO);
            }
        }
        this.specialTagList = cinemaMo.specialTagList;
        this.latitude = cinemaMo.latitude;
        this.longitude = cinemaMo.longitude;
        this.distance = cinemaMo.distance;
        this.oriPrice = cinemaMo.oriPrice;
        this.vipPrice = cinemaMo.vipPrice;
        this.remarkTag = cinemaMo.remarkTag;
        this.remarkStatus = cinemaMo.remarkStatus;
        this.specTag = cinemaMo.specTag;
        this.scheduleTitle = cinemaMo.scheduleTitle;
        this.scheduleList = cinemaMo.scheduleList;
        this.specCardStyle = cinemaMo.specCardStyle;
        // A null or zero minPrice falls back to the smallest displayPrices value, or to
        // noShowDisplayPrice when that map is null or empty. Example: values 3500 and 2800 give i
        // = 2800, so minPrice becomes 2800.
        if (cinemaMo.minPrice == null || cinemaMo.minPrice.intValue() == 0) {
            int i = Integer.MAX_VALUE;
            if (cinemaMo.displayPrices != null && cinemaMo.displayPrices.size() > 0) {
                for (Long l : cinemaMo.displayPrices.values()) {
                    long longValue = l.longValue();
                    if (longValue < i) {
                        i = (int)longValue;
                    }
                }
            } else {
                // A zero here stores minPrice 0, because only Integer.MAX_VALUE is treated as no
                // price.
                i = (int)cinemaMo.noShowDisplayPrice;
            }
            // minPrice keeps its previous value when no candidate fell below Integer.MAX_VALUE.
            if (i != Integer.MAX_VALUE) {
                this.minPrice = Integer.valueOf(i);
            }
        } else {
            this.minPrice = cinemaMo.minPrice;
        }
        this.scheduleCloseTime = Integer.valueOf((int)cinemaMo.scheduleCloseTime);
        this.scheduleCount = cinemaMo.availableScheduleCount;
        this.specialRemind = cinemaMo.specialRemind;
        this.alwaysGO = cinemaMo.alwaysGO;
        this.supportMcard = cinemaMo.mcardCinemaSupport != null;
        this.mcardOpen = cinemaMo.mcardOpen;
        this.activityTags = new ArrayList();
        // z is true when today has any schedules. The 新 tag, the card-discount override, both 惠
        // sources and the 食 tag are added only when it holds.
        boolean z = cinemaMo.availableTodayScheduleCount != 0;
        List<PromotionMo> list3 = cinemaMo.activities;
        PromotionMo promotionMo = null;
        // first activity that is not a sales (food) activity
        if (!CollectionUtils.isEmpty(list3)) {
            Iterator<PromotionMo> it = list3.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                PromotionMo next = it.next();
                if (next.activityExtType != ActivityExtType.SALES.getCode()) {
                    promotionMo = next;
                    break;
                }
            }
        }
        ActivityTagMo noShowActivityTagVo = cinemaMo.noShowActivityTagVo;
        ActivityTagMo activityTagMo = null;
        // A null tag object stays null, and one with empty tag text is dropped to null too, so
        // later checks on activityTagMo only see objects with text.
        if (noShowActivityTagVo == null || !TextUtils.isEmpty(noShowActivityTagVo.tag)) {
            activityTagMo = noShowActivityTagVo;
        }
        // Entries land in activityTags in block order: types 0, 1, 2, 4, 3, 5, 6, each added at
        // most once.
        if (activityTagMo != null && activityTagMo.tagType == 0 && z) {
            ActivityTagVO activityTagVO = new ActivityTagVO();
            activityTagVO.tag = "新";
            activityTagVO.tagType = 0;
            activityTagVO.title = cinemaMo.noShowActivityTagVo.tag;
            this.activityTags.add(activityTagVO);
        }
        // Only the first discount activity is checked; an empty tag on it suppresses 促 even if
        // later entries have text.
        if (!CollectionUtils.isEmpty(cinemaMo.cinemaDiscountActivities) && !TextUtils.isEmpty(cinemaMo.cinemaDiscountActivities.get(0).activityTag)) {
            ActivityTagVO activityTagVO2 = new ActivityTagVO();
            activityTagVO2.tag = "促";
            activityTagVO2.tagType = 1;
            activityTagVO2.title = cinemaMo.cinemaDiscountActivities.get(0).activityTag;
            this.activityTags.add(activityTagVO2);
        }
        String str2 = "";
        // Card text starts from the first card activity's tag, prefixed with 影城卡 unless it already
        // begins with it, so a tag X gives 影城卡X. An empty first tag leaves the empty string.
        String str3 = (CollectionUtils.isEmpty(cinemaMo.cardActivities) || TextUtils.isEmpty(cinemaMo.cardActivities.get(0).activityTag)) ? str2 : 
                !cinemaMo.cardActivities.get(0).activityTag.startsWith("影城卡") ? StringBuilderUtil2.createBuilder("影城卡").append(cinemaMo.cardActivities.get(0).activityTag).toString() : cinemaMo.cardActivities.get(0).activityTag;
        List<PromotionMo> list6 = cinemaMo.discountActivities;
        // With schedules today, each card-only DISCOUNTCARD activity overwrites the card text
        // without the prefix, so the last match wins.
        if (!CollectionUtils.isEmpty(list6)) {
            for (PromotionMo promotionMo2 : list6) {
                if (promotionMo2.onlySupportCard && promotionMo2.activityExtType == ActivityExtType.DISCOUNTCARD.getCode() && z) {
                    str3 = promotionMo2.activityTag;
                }
            }
        }
        if (!TextUtils.isEmpty(str3)) {
            ActivityTagVO activityTagVO3 = new ActivityTagVO();
            activityTagVO3.tag = "卡";
            activityTagVO3.tagType = 2;
            activityTagVO3.title = str3;
            this.activityTags.add(activityTagVO3);
        }
        LotteryVoMo lotteryVoMo = cinemaMo.lotteryVo;
        // The 券 entry needs only a non-empty lotteryTitle, not schedules today.
        if (lotteryVoMo != null && !TextUtils.isEmpty(lotteryVoMo.lotteryTitle)) {
            ActivityTagVO activityTagVO4 = new ActivityTagVO();
            activityTagVO4.tag = "券";
            activityTagVO4.tagType = 4;
            activityTagVO4.title = cinemaMo.lotteryVo.lotteryTitle;
            this.activityTags.add(activityTagVO4);
        }
        // The 惠 title comes from a tagType 1 no-show tag. A non-empty tag on the first non-sales
        // activity replaces it, but only when activityTagMo is non-null, whatever its type.
        if (activityTagMo != null && activityTagMo.tagType == 1 && z) {
            str2 = activityTagMo.tag;
        }
        if (activityTagMo != null && promotionMo != null && !TextUtils.isEmpty(promotionMo.activityTag) && z) {
            str2 = promotionMo.activityTag;
        }
        if (!TextUtils.isEmpty(str2)) {
            ActivityTagVO activityTagVO5 = new ActivityTagVO();
            activityTagVO5.tag = "惠";
            activityTagVO5.tagType = 3;
            activityTagVO5.title = str2;
            this.activityTags.add(activityTagVO5);
        }
        // Only the first SALES activity gives a 食 entry; the loop breaks after adding it.
        if (!CollectionUtils.isEmpty(cinemaMo.saleActivities) && z) {
            Iterator<PromotionMo> it2 = cinemaMo.saleActivities.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                PromotionMo promotionMo3 = it2.next();
                if (promotionMo3.activityExtType == ActivityExtType.SALES.getCode()) {
                    ActivityTagVO activityTagVO6 = new ActivityTagVO();
                    activityTagVO6.tag = "食";
                    activityTagVO6.tagType = 5;
                    activityTagVO6.title = promotionMo3.activityTag;
                    this.activityTags.add(activityTagVO6);
                    break;
                }
            }
        }
        // Like the discount tag, only the first special schedule's tag is checked.
        if (!CollectionUtils.isEmpty(cinemaMo.specialSchedules) && !TextUtils.isEmpty(cinemaMo.specialSchedules.get(0).tag)) {
            ActivityTagVO activityTagVO7 = new ActivityTagVO();
            activityTagVO7.tag = "星";
            activityTagVO7.tagType = 6;
            activityTagVO7.title = cinemaMo.specialSchedules.get(0).tag;
            this.activityTags.add(activityTagVO7);
        }
    }
}
