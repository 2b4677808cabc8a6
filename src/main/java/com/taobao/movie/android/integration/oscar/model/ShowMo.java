/*
 * Holds one film's server data and turns it into ready-to-show text and choices for film lists,
 * rankings and detail screens. The parse method fills the ui* fields from the raw fields.
 * compatParse runs it only once per object through the isParsed flag, so ui* values are stale
 * until one of them is called. getOpenDay caches the parsed open day in openDayDate. getVideoList
 * caches the merged video list in localAllVideoList. The score, sold-type and button methods read
 * these fields against the server time and return codes or display models. Two instances are equal
 * when their id strings match.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.bricks.bean.RecommentTagVO;
import com.alibaba.pictures.bricks.bean.ScoreAndFavor;
import com.alibaba.pictures.bricks.bean.ScoreDetail;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.ut.dmtr.DMTRInfoMo;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.common.constants.AdvertiseType;
import com.taobao.movie.android.integration.friend.model.SnsUserMo;
import com.taobao.movie.android.integration.oscar.model.enums.SupportType;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.taobao.movie.android.utils.DataUtil;
import unnamed.ResourceUtils;
import unnamed.ScoreLabelConfig;
import unnamed.StringBuilderUtil2;
import unnamed.StringConcatUtils;
import unnamed.StringJoiner;
import unnamed.StringUtils5;
import unnamed.StringUtils6;

public class ShowMo extends TppMovieMo {
    /**
     * These status codes are compared with userShowStatus in getActionBtnType, where only the
     * watched value changes the result.
     */
    public static final int USER_SHOW_STATUS_DEFAULT = 0;//没状态
    public static final int USER_SHOW_STATUS_WANT = 1;//想看
    public static final int USER_SHOW_STATUS_WATCHED = 2;//看过
    public static final String KEY_SHOW_ID = "showId";

    /**
     * Compared with ShowWatchType values in getActionBtnType. A value matching none of them falls
     * through to the availableScheduleCount check.
     */
    public int showWatchType;//取值见 ShowWatchType
    /**
     * Starts at -10, which is not positive, so the last branch of getActionBtnType yields NONE
     * unless a positive count is set.
     */
    public int availableScheduleCount = -10;
    public StarMeeting starMeeting;

    public boolean specCardStyle = false;
    public List<ShowProfileMo> showDataList;

    public String desc;
    public String scm;
    public String atmosphereUrl;
    public String awardName;
    public AwardSimple awardSimple;
    public String tasteTipDesc;
    public WantShowLotteryInfo wantShowLotteryInfo;
    public String shortRecommend;
    public String favorTip;

    public String coverUrl;
    public String highlight;
    public String recommendation;
    /**
     * The Local* fields are copied by parse from the first entry of longVideos. localAllVideoList
     * is the cache built by getVideoList.
     */
    public String LocalVideoSourceId; //播放源
    /**
     * Keeps this default of 2 when parse finds no long videos.
     */
    public int LocalLongVideoType = 2; //长视频type
    public OutsideVideo LocalFullVideoInfo;
    public List<SmartVideoMo> localAllVideoList; //长视频与短视频合并后的列表

    public SpecialScheduleTag specialScheduleTag;
    public List<SpecialScheduleMo> specialSchedules;
    public HashMap<String, String> h5UrlMap;
    public String showListDetailH5Url;
    /**
     * Guard for compatParse. Calling parse directly neither checks nor sets it.
     */
    public boolean isParsed = false;

    public void compatParse() {
        // The flag is set before parse runs. If parse throws, later compatParse calls will not
        // retry it.
        if (!isParsed) {
            isParsed = true;
            parse();
        }
    }

    public void parse() {
        // A non-null scoreAndFavor always wins over remark. If it is present but lacks a score
        // value, uiRemarkStr keeps its old value and remark is not consulted.
        ScoreAndFavor scoreAndFavor = this.scoreAndFavor;
        if (scoreAndFavor != null) {
            ScoreDetail score = scoreAndFavor.score;
            if (score != null && score.score != null) {
                // When OscarUtilV2.getValidRemark reports 0.0, the film shows 暂无评分 instead of a
                // number.
                if (OscarUtilV2.getValidRemark(score.score.doubleValue()) == 0.0) {
                    uiRemarkStr = "暂无评分";
                } else {
                    // Formats the raw Double, not the getValidRemark result, with one decimal; for
                    // example 7.96 becomes "8.0".
                    uiRemarkStr = new DecimalFormat("0.0").format(this.scoreAndFavor.score.score);
                }
            }
        } else if (OscarUtilV2.getValidRemark(remark) == 0.0) {
            uiRemarkStr = "暂无评分";
        } else {
            uiRemarkStr = new DecimalFormat("0.0").format(remark);
        }
        // uiMarks becomes null when showMark is empty or is only 2D.
        uiMarks = formatMovieMarkForMovieList(showMark);
        uiDirectorStr = addEmptyPostfixIfEmpty("导演：", director);
        uiLeadingRoleStr = addEmptyPostfixIfEmpty("主演：", leadingRole);
        // These four flags are single bits of fantastic, copied so views need not test the bits.
        uiIsTodayBoxOffice = isTodayBoxOffice();
        uiIsHighestRemark = isHighestRemark();
        uiIsSpecialRemind = isSpecialRemind();
        uiIsWeeklyHottest = isWeeklyHottest();
        // openTime takes precedence over openDay. If both are empty, uiDateStr is left untouched.
        if (!TextUtils.isEmpty(openTime)) {
            uiDateStr = addListPostfixPreSaleString(openTime, false);
        } else if (!TextUtils.isEmpty(openDay)) {
            uiDateStr = addListPostfixPreSaleString(openDay, false);
        }
        uiActivity = OscarUtilV2.getFirstNonCardPromotion(this);
        // The two AdvertiseType codes are OR-ed into one int and passed as the filter argument.
        uiDerivationMos = OscarUtilV2.filterDerivationsByType(derivationList,
                AdvertiseType.SHOW_DERIVED.getCode() | AdvertiseType.SHOW_INFO.getCode());
        // 取第一个长视频的信息
        if (!DataUtil.isEmpty(longVideos)) {
            // Only the first long video is used. Later entries never affect the Local* fields.
            SmartVideoMo item = longVideos.get(0);
            LocalLongVideoType = item.longVideoType;
            LocalFullVideoInfo = item.fullVideoInfo;
            LocalVideoSourceId = item.videoSourceId;
        }
    }

    public int artisteNum;
    public int friendCount;
    public double friendRemark;
    public List<SnsUserMo> friends;
    public ShowComment userComment;
    public String videoId;
    public SearchReport report;
    public double remark = 0;
    public int remarkCount;
    public ShowReportMo showReport;
    public String showTag;
    public double preScheduleRemark;
    public int preScheduleRemarkCount;

    public List<SimpleActor> actors;
    public String cityCode;
    public String backgroundPicture;

    public List<SmartVideoMo> videoList;
    //拼接longVideos和videoList
    public List<SmartVideoMo> getVideoList() {
        // Rebuilds only while the cache is empty. Once non-empty, later changes to longVideos or
        // videoList are not reflected. If both lists are empty, the merge is retried on every
        // call.
        if (DataUtil.isEmpty(localAllVideoList)) {
            localAllVideoList = DataUtil.mergeLists(longVideos, videoList);
            if (!DataUtil.isEmpty(localAllVideoList)) {
                for (SmartVideoMo item : localAllVideoList) {
                    // Each item in the merged list is stamped with this film's name and id.
                    item.showName = showName;
                    item.showId = id;
                }
            }
        }

        return localAllVideoList;
    }

    public SmartVideoMo topVideoVO;
    public String topVideoPoster;
    public boolean hasScore() {
        // True only for a non-null score strictly above 0; a score of 0.0 counts as no score.
        return scoreAndFavor != null && scoreAndFavor.score != null && scoreAndFavor.score.score != null && scoreAndFavor.score.score > 0;
    }
    public boolean hasTopVideo() {
        return topVideoVO != null;
    }

    public SmartVideoMo getFirstVideoMo() {
        // Reads videoList alone, not longVideos or the merged cache, and returns null when it is
        // empty.
        return DataUtil.isEmpty(videoList) ? null : videoList.get(0);
    }

    public String soldTitle;
    public String specialTitle;
    /** How the film can be bought (SEAT: seat selection); null when the server sends none. */
    public SupportType supportType;

    /**
     * Parses openDay once and caches it in openDayDate. An empty openDay or a parse failure
     * returns null without caching, so a failed parse is retried on each call. A cached date is
     * returned even if openDay changes afterwards.
     */
    @Override
    public Date getOpenDay() {
        if (TextUtils.isEmpty(openDay)) {
            return null;
        }
        if (openDayDate != null) {
            return openDayDate;
        }
        try {
            openDayDate = DateUtils.parseDateTime(openDay);
        } catch (Exception e) {
            return null;
        }
        return openDayDate;
    }

    /**
     * Returns 1 when the film moved up, 2 when it moved down, 3 when it is newly ranked and 4 when
     * unchanged. Unparseable ranks become -1. For example, rank "3" with lastRank "7" gives diff 4
     * and so 1. Rank "5" with lastRank "2" gives diff -3 and so 2. Rank "4" with lastRank missing
     * gives 3.
     */
    public int getRankingChange() {
        int now = DataUtil.parseIntOrDefault(rank, -1);
        int before = DataUtil.parseIntOrDefault(lastRank, -1);
        if (now > 0 && before <= 0) {// before invalid, now valid, 新上榜单
            return 3;
        } else if (now > 0 && before > 0) {// both valid
            int diff = before - now;
            if (diff == 0) {
                return 4;
            } else if (diff > 0) {
                return 1;
            } else {
                return 2;
            }
        } else {// otherwise unchanged
            return 4;
        }
    }

    @Nullable
    public String getRankShowDate() {
        String dateStr;
        StringBuilder stb = new StringBuilder();
        dateStr = !TextUtils.isEmpty(this.openTime) ? this.openTime : openDay;
        if (DateUtils.isDateString(dateStr) && dateStr.length() >= 10) {
            String[] list = dateStr.split("-");
            if (list.length < 3) {
                return null;
            } else {
                final String month = getNoZeroPrefix(list[1]);
                stb.append(month).append("月");
                // A day part longer than two characters carries a trailing time such as "dd
                // HH:mm:ss", so only the text before the first space is kept.
                if (list[2].length() > 2) {
                    final String day = getNoZeroPrefix(list[2].split(" ")[0]);
                    stb.append(day).append("日");
                } else {
                    final String day = getNoZeroPrefix(list[2]);
                    stb.append(day).append("日");
                }
            }
        } else if (DateUtils.isYearMonthString(dateStr) && dateStr.length() >= 7) {
            String[] list = dateStr.split("-");
            if (list.length < 2) {
                return null;
            } else {
                // Drops the first two characters of the year, so a four-digit "yyyy" is shown as
                // its last two digits plus 年.
                stb.append(list[0].substring(2, list[0].length())).append("年");
                final String month = getNoZeroPrefix(list[1]);
                stb.append(month).append("月");
            }
        } else if (DateUtils.isYearString(dateStr) && dateStr.length() >= 4) {
            stb.append(dateStr).append("年");
        } else {
            return null;
        }
        return stb.toString();
    }

    @Nullable
    public String getGuideShowDate() {
        String dateStr;
        StringBuilder stb = new StringBuilder();
        if (!TextUtils.isEmpty(this.openTime)) {
            dateStr = this.openTime;
        } else {
            dateStr = openDay;
        }
        if (DateUtils.isDateString(dateStr) && dateStr.length() >= 10) {
            String[] list = dateStr.split("-");
            if (list.length < 3) {
                return null;
            } else {
                future:
                {
                    final String month = getNoZeroPrefix(list[1]);
                    stb.append(month).append("月");
                    if (list[2].length() > 2) {
                        final String day = getNoZeroPrefix(list[2].split(" ")[0]);
                        stb.append(day).append("日");
                    } else {
                        final String day = getNoZeroPrefix(list[2]);
                        stb.append(day).append("日");
                    }
                    stb.append("上映");
                }
                return stb.toString();
            }
        } else if (DateUtils.isYearMonthString(dateStr) && dateStr.length() >= 7) {
            String[] list = dateStr.split("-");
            if (list.length < 2) {
                return null;
            } else {
                future:
                {
                    final String month = getNoZeroPrefix(list[1]);
                    stb.append(month).append("月");
                    stb.append("待定");
                }
                return stb.toString();
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof ShowMo) {
            return TextUtils.equals(((ShowMo) obj).id, id);
        } else {
            return false;
        }

    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }


    /**
     * Display strings and flags written by parse. They hold defaults until parse or compatParse
     * has run.
     */
    public String uiDirectorStr;
    public String uiLeadingRoleStr;
    public String uiRemarkStr;
    public String[] uiMarks;
    public String uiDateStr;
    public boolean uiIsTodayBoxOffice;
    public boolean uiIsHighestRemark;
    public boolean uiIsSpecialRemind;
    public boolean uiIsWeeklyHottest;

    /**
     * Bit 2 of fantastic. For example, fantastic = 6 makes this and isHighestRemark true while the
     * other two stay false.
     */
    public boolean isTodayBoxOffice() {
        return (fantastic & 2) != 0;
    }
    public boolean isHighestRemark() {
        return (fantastic & 4) != 0;
    }

    public boolean isSpecialRemind() {
        return (fantastic & 8) != 0;
    }

    public boolean isWeeklyHottest() {
        return (fantastic & 16) != 0;
    }
    public ArrayList<PromotionMo> activities;
    public String director;
    public String leadingRole;
    public String role;
    public String reason;
    public int fantastic; //位标识：今日票房、评分最高、特别推荐、本周最热
    public String profession;
    public ArrayList<String> trailer;
    public ArrayList<VideoMo> preview;
    public ArrayList<ImageMeta> trailerMeta;
    public String calendarTime;
    public int showCount;
    public long longVideosPlayCount = 0L;
    public Integer localVersionCount;
    public Map<Long, String> dateShowTimeMap;
    public ArrayList<DerivationMo> derivationList;
    public VipSection vipSection;
    public Integer wantShowIndex;
    public long weekBoxOffice;

    /**
     * Returns a "yyyy-MM-dd HH:mm:ss"-shaped text built from openTime. If openTime is empty or
     * matches no date pattern, it falls back to openDay as-is, then to a far-future constant.
     */
    public String getTime() {
        String createTime = "";
        if (!TextUtils.isEmpty(openTime)) {
            if (DateUtils.isDateString(openTime)) {
                StringBuilder builder = new StringBuilder();
                createTime = StringUtils5.appendSubstring(openTime, 0, 10, builder, " 00:00:00");
            } else if (DateUtils.isYearMonthString(openTime)) {
                // Appending day 32, or month 13 and day 32 for a bare year, gives a text that,
                // compared as a string, orders after every real day of that month or year.
                createTime = StringUtils6.concat(new StringBuilder(), openTime, "-32 00:00:00");
            } else if (DateUtils.isYearString(openTime)) {
                createTime = StringUtils6.concat(new StringBuilder(), openTime, "-13-32 00:00:00");
            }
        }
        if (TextUtils.isEmpty(createTime)) {
            if (!TextUtils.isEmpty(openDay)) {
                return openDay;
            } else {
                return "3000-12-12 00:00:00";    // 排到最后去
            }
        } else {
            return createTime;
        }
    }

    @NonNull
    public static String addListPostfixPreSaleString(String date, boolean isHour) {
        if (TextUtils.isEmpty(date)) {
            return "未知上映时间";
        }

        String defaultDateStr = StringConcatUtils.concat(date, " 上映");

        if (date.length() < 10) {
            return defaultDateStr;
        } else if (date.length() == 10) {
            date = StringConcatUtils.concat(date, " 00:00:00");
        } else if (date.length() == 16) {
            date = StringConcatUtils.concat(date, ":00");
        }

        Date d = null;
        try {
            d = DateUtils.parseDateTime(date);
        } catch (Exception e) {
        }

        if (d == null) {
            return defaultDateStr;
        } else {
            String timeStr = DateUtils.formatHourMinute(d);

            // A midnight time is treated as "no time given" and dropped. Any other time is passed
            // through StringJoiner.join with spaces around it.
            if (TextUtils.equals(timeStr, "00:00")) {
                timeStr = "";
            } else {
                timeStr = StringJoiner.join(" ", timeStr, " ");
            }

            // The checks run in order today, tomorrow, day after tomorrow, then the two week
            // tests, so the nearer labels win. Those three labels never include a time, whatever
            // isHour is.
            if (DateUtils.isToday(d.getTime())) {
                return "今天上映";
            } else if (DateUtils.isTomorrow(d.getTime())) {
                return "明天上映";
            } else if (isAfterTomorrow(d)) {
                return "后天上映";
            } else if (DateUtils.isThisWeekSunday(date)) {
                StringBuilder builder = StringBuilderUtil2.createBuilder("本");
                builder.append(DateUtils.getWeekdayName(d.getTime()));
                return StringUtils6.concat(builder, isHour ? timeStr : "", "上映");
            } else if (DateUtils.isThisWeek(date)) {
                StringBuilder builder = StringBuilderUtil2.createBuilder("下");
                builder.append(DateUtils.getWeekdayName(d.getTime()));
                return StringUtils6.concat(builder, isHour ? timeStr : "", "上映");
            } else {
                StringBuilder datePart = new StringBuilder();
                datePart.append(DateUtils.formatDate(d));
                // Ensures a single space separates date and 上映 when isHour is set but the time was
                // midnight. Without isHour a space is always used.
                if (isHour && TextUtils.isEmpty(timeStr)) {
                    timeStr = " ";
                }
                return StringUtils6.concat(datePart, isHour ? timeStr : " ", "上映");
            }
        }
    }

    /**
     * True only when DateUtils reports an offset of exactly two days from today.
     */
    public static boolean isAfterTomorrow(Date date) {
        long dayOffset = DateUtils.getDayOffsetFromToday(date);
        return dayOffset == 2;
    }

    @NonNull
    public static String addPostfixPreSaleString(String date, boolean isHour) {
        if (TextUtils.isEmpty(date)) {
            return "未知上映时间";
        }

        String defaultDateStr = StringConcatUtils.concat(date, " 上映");

        if (date.length() < 10) {
            return defaultDateStr;
        } else if (date.length() == 10) {
            date = StringConcatUtils.concat(date, " 00:00:00");
        } else if (date.length() == 16) {
            date = StringConcatUtils.concat(date, ":00");
        }

        Date d = null;
        try {
            d = DateUtils.parseDateTime(date);
        } catch (Exception e) {
        }

        if (d == null) {
            return defaultDateStr;
        } else {
            String timeStr = DateUtils.formatHourMinute(d);

            if (TextUtils.equals(timeStr, "00:00")) {
                timeStr = "";
            } else {
                timeStr = StringJoiner.join(" ", timeStr, " ");
            }

            if (DateUtils.isToday(d.getTime())) {
                // The today label always carries the time when it is not midnight, even when
                // isHour is false.
                return StringJoiner.join("今天", timeStr, "上映");
            } else if (DateUtils.isThisWeekSunday(date)) {
                return StringUtils6.concat(
                        new StringBuilder().append(DateUtils.formatMonthDay(d.getTime())).append(" 本").append(DateUtils.getWeekdayName(d.getTime())),
                        isHour ? timeStr : "",
                        "上映");
            } else if (DateUtils.isThisWeek(date)) {
                return StringUtils6.concat(
                        new StringBuilder()
                                .append(DateUtils.formatMonthDay(d.getTime()))
                                .append(" 下")
                                .append(DateUtils.getWeekdayName(d.getTime())),
                        isHour ? timeStr : "",
                        "上映");
            } else {
                String datePart = DateUtils.formatDate(d);
                if (isHour && TextUtils.isEmpty(timeStr)) {
                    timeStr = " ";
                }
                return StringUtils6.concat(new StringBuilder().append(datePart), isHour ? timeStr : " ", "上映");
            }
        }
    }

    @Nullable
    public static String getSimpleOpenTimeStr(@Nullable ShowMo mo) {
        if (mo == null) {
            return null;
        }
        if (!TextUtils.isEmpty(mo.openTime)) {
            return mo.openTime;
        }
        if (!TextUtils.isEmpty(mo.openDay)) {
            Date d = null;
            try {
                d = DateUtils.parseDateTime(mo.openDay);
            } catch (Exception e) {
            }
            if (d == null) {
                return null;
            }
            String timeStr = DateUtils.formatHourMinute(d);
            String datePart = DateUtils.formatDate(d);
            if (TextUtils.equals(timeStr, "00:00")) {
                return datePart;
            }
            return StringJoiner.join(datePart, " ", timeStr);
        }
        return null;
    }

    /**
     * Same rules as the ShowMo overload, taking the two strings directly.
     */
    public static String getSimpleOpenTimeStr(@Nullable String openTime, String openDay) {
        if (!TextUtils.isEmpty(openTime)) {
            return openTime;
        }
        if (!TextUtils.isEmpty(openDay)) {
            Date d = null;
            try {
                d = DateUtils.parseDateTime(openDay);
            } catch (Exception e) {
            }
            if (d == null) {
                return null;
            }
            String timeStr = DateUtils.formatHourMinute(d);
            String datePart = DateUtils.formatDate(d);
            if (TextUtils.equals(timeStr, "00:00")) {
                return datePart;
            }
            return StringJoiner.join(datePart, " ", timeStr);
        }
        return null;
    }

    /**
     * 对给出的电影标签
     * 将上映形式（2D、3D等）前移后拆分，
     * 例如：中文配音3D ==> [3D, 中文配音]
     */
    public static String[] formatMovieMarkForMovieList(String movieMark) {
        // The 2D check trims and ignores case, so " 2d " also returns null.
        if (TextUtils.isEmpty(movieMark) || "2D".equalsIgnoreCase(movieMark.trim())) {
            return null;
        } else {
            // Removing all spaces first means the only spaces left for the split are the one the
            // regex inserts.
            movieMark = movieMark.replaceAll(" ", "");//去空格
            String[] showTypes = null;
            // The greedy first group makes the last 2D/3D/4D occurrence the one moved to the
            // front. For example, "IMAX3D" becomes "3D IMAX" and splits to ["3D","IMAX"]. "3D"
            // alone becomes "3D " and splits to ["3D"] because trailing empty strings are dropped.
            // A mark with no such tag stays a single-element array.
            movieMark = movieMark.replaceAll("(.*)(2D|3D|4D)(.*)", "$2 $1$3");
            showTypes = movieMark.split(" +");

            return showTypes;
        }
    }

    /**
     * 内容为空时返回空串，否则返回前缀加上处理后的内容
     */
    public static String addEmptyPostfixIfEmpty(String prefix, String content) {
        // Returning "" rather than the bare prefix means an empty director or cast shows nothing
        // at all.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Names are passed to OscarUtilV2.joinNames with a limit of 3 before the prefix is added.
        content = OscarUtilV2.joinNames(content, 3);
        return StringBuilderUtil2.createBuilder(prefix).append(content).toString();
    }

    public String showNameEn;
    public ArtistesMo artistes;
    public FilmDetailBoxOfficeMo boxOfficeData;

    public long extShowId;
    public String openCountry;
    public String country;
    public DMTRInfoMo dmtr;//算法推荐专用字段

    public List<RecommentTagVO> showTags;

    public String lastRank;

    /**
     * getSoldType maps these soldType values to numeric codes.
     */
    public static final String SOLD_TYPE_PRE = "PRE";//预售
    public static final String SOLD_TYPE_NORMAL = "NORMAL";//普通
    public static final String SOLD_TYPE_VOD = "VOD";//二轮首映

    public ScoreFavorFormat genScoreFavorFormat() {
        // Chooses the score form when DateUtils.isDateAfterOrNull(open day, server time) is false,
        // and the want-count form otherwise. A score above 0 gives TYPE_SCORE with one decimal,
        // plus "N人评" only for a positive count. A non-positive or missing value gives
        // TYPE_NONE_SCORE. A missing ScoreDetail gives TYPE_NA.
        if (scoreAndFavor != null) {
            if (!DateUtils.isDateAfterOrNull(getOpenDay(), TimeSyncer.instance.getServerTime())) {
                ScoreDetail score = scoreAndFavor.score;
                if (score != null) {
                    Double scoreValue = score.score;
                    if (scoreValue != null && scoreValue > 0.0) {
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        ScoreFavorFormat format = new ScoreFavorFormat(ScoreFavorFormat.TYPE_SCORE);
                        format.scoreStr = decimalFormat.format(scoreValue);
                        Integer scoreCount = score.scoreCount;
                        if (scoreCount != null && scoreCount.intValue() > 0) {
                            format.scoreCountFormatStr = DataUtil.formatCount(scoreCount) + "人评";
                        }
                        return format;
                    }
                    ScoreFavorFormat format = new ScoreFavorFormat(ScoreFavorFormat.TYPE_NONE_SCORE);
                    format.noneScoreTip = "暂无评分";
                    return format;
                }
                return new ScoreFavorFormat(ScoreFavorFormat.TYPE_NA);
            }
            // Reached only for a film not yet treated as open. A positive favorCount is split into
            // number and unit, and anything else ends in TYPE_NA.
            Integer favorCount = scoreAndFavor.favorCount;
            if (favorCount != null && favorCount.intValue() > 0) {
                ScoreFavorFormat format = new ScoreFavorFormat(ScoreFavorFormat.TYPE_WANT);
                Pair pair = DataUtil.splitCountAndUnit(favorCount);
                format.wantCountNumFormatStr = (String) pair.first;
                format.wantCountPostStr = (String) pair.second;
                return format;
            }
        }
        return new ScoreFavorFormat(ScoreFavorFormat.TYPE_NA);
    }

    public ScoreAndFavorDisplayMo getScoreAndFavorDisplayModel() {
        return getScoreAndFavorDisplayModel(false);
    }

    /**
     * Uses the same date test as genScoreFavorFormat, checked in the opposite order. With
     * splitUnit, the unit from DataUtil.splitCountAndUnit is put in front of the want title and
     * the bare number becomes the value. Without it, the whole formatted count is the value.
     */
    public ScoreAndFavorDisplayMo getScoreAndFavorDisplayModel(boolean splitUnit) {
        ScoreAndFavorDisplayMo displayMo = new ScoreAndFavorDisplayMo();
        if (scoreAndFavor == null) {
            displayMo.setType(ScoreAndFavorDisplayMo.Companion.getDISPALY_TYPE_NONE());
        } else if (DateUtils.isDateAfterOrNull(getOpenDay(), TimeSyncer.instance.getServerTime())) {
            Integer favorCount = scoreAndFavor.favorCount;
            if (favorCount != null && favorCount.intValue() > 0) {
                displayMo.setType(ScoreAndFavorDisplayMo.Companion.getDISPALY_TYPE_WANT());
                if (splitUnit) {
                    Pair pair = DataUtil.splitCountAndUnit(scoreAndFavor.favorCount);
                    if (TextUtils.isEmpty((CharSequence) pair.second)) {
                        displayMo.setAssistDes(ResourceUtils.getString4(R.string.want_title));
                    } else {
                        displayMo.setAssistDes((String) pair.second + ResourceUtils.getString4(R.string.want_title));
                    }
                    displayMo.setDisPlayValue((String) pair.first);
                } else {
                    displayMo.setAssistDes(ResourceUtils.getString4(R.string.want_title));
                    displayMo.setDisPlayValue("" + DataUtil.formatCount(scoreAndFavor.favorCount));
                }
            } else {
                displayMo.setType(ScoreAndFavorDisplayMo.Companion.getDISPALY_TYPE_NONE());
            }
        } else if (scoreAndFavor.score != null) {
            displayMo.setType(ScoreAndFavorDisplayMo.Companion.getDISPALY_TYPE_SCORE());
            Double score = scoreAndFavor.score.score;
            if (score != null && score > 0.0) {
                // ScoreLabelConfig.useGenericLabel decides between the fixed label 评分 and the
                // server's scoreName.
                if (ScoreLabelConfig.useGenericLabel()) {
                    displayMo.setAssistDes("评分");
                } else {
                    displayMo.setAssistDes(scoreAndFavor.score.scoreName);
                }
                displayMo.setDisPlayValue(new DecimalFormat("0.0").format(scoreAndFavor.score.score));
            } else {
                displayMo.setAssistDes(scoreAndFavor.score.scoreName);
                displayMo.setDisPlayValue("");
            }
        } else {
            displayMo.setType(ScoreAndFavorDisplayMo.Companion.getDISPALY_TYPE_NONE());
        }
        return displayMo;
    }

    public String getSoldType() {
        // PRE and NORMAL both map to "1". For other values, a future open day gives "2" before VOD
        // is checked, so a VOD film whose open day is still ahead reports "2", not "3".
        if (SOLD_TYPE_PRE.equals(soldType)) {
            return "1";//预售
        } else if (SOLD_TYPE_NORMAL.equals(soldType)) {
            return "1";//普通
        } else {
            if (DateUtils.isDateAfter(this.getOpenDay(), TimeSyncer.instance.getServerTime())){
                return "2";//未上映
            } else if (SOLD_TYPE_VOD.equals(soldType)) {
                return "3";  //二轮
            } else {
                return "4";//其他未知类型
            }
        }
    }

    public ActionType getActionBtnType(boolean shouldExchange) {
        // 期待的电影，展示想看按钮
        if (this.showWatchType == ShowWatchType.BEFORE.getValue()) {
            if(!DataUtil.isEmpty(this.preScheduleDates)){
                return ActionType.TEST_SCREEN;
            }

            if (TextUtils.equals(this.soldType, SOLD_TYPE_PRE)) {
                return ActionType.PRE_SALE;
            }

            if(this.userShowStatus == USER_SHOW_STATUS_WATCHED){
                return ActionType.NONE;
            }

            return ActionType.WANT_SEE;
        } else if (this.showWatchType == ShowWatchType.OTHER.getValue()) {
            return ActionType.NONE;
        } else if (this.showWatchType == ShowWatchType.AFTER_AND_UNWATHCH.getValue()
                || this.showWatchType == ShowWatchType.AFTER_AND_WATCHED.getValue()) {
            //上映后
            if (shouldExchange) {
                return ActionType.EXCHANGE;
            }
            if (!DataUtil.isEmpty(this.activities)) {
                return ActionType.DISCOUNT;
            }
            if (this.showWatchType == ShowWatchType.AFTER_AND_WATCHED.getValue()) {
                return ActionType.WATCHED;
            }
            return ActionType.NORMAL;
        } else if (availableScheduleCount > 0) {
            return ActionType.NORMAL;
        }

        return ActionType.NONE;
    }
    /**
     * The int values 1 to 4 are what showWatchType holds. getValue is used to compare them.
     */
    public enum ShowWatchType {
        /**
         * 上映前
         */
        BEFORE(1),
        /**
         * 上映后，未观看
         */
        AFTER_AND_UNWATHCH(2),
        /**
         * 上映后，已观看
         */
        AFTER_AND_WATCHED(3),
        /**
         * 其他
         */
        OTHER(4)
        ;
        private int value;

        ShowWatchType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    /**
     * getValue exposes the int code 0 to 7 of each button kind.
     */
    public enum ActionType {
        /**无任何按钮*/
        NONE(0),
        /**想看*/
        WANT_SEE(1),

        /**测试*/
        TEST_SCREEN(2),
        /**预售*/
        PRE_SALE(3),

        /**兑换*/
        EXCHANGE(4),

        /**优惠（活动）*/
        DISCOUNT(5),

        /**已观看*/
        WATCHED(6),

        /**购票*/
        NORMAL(7),
        ;
        private int value;

        ActionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public ArrayList<ScheduleMo> schedules;

    /**
     * uiActivity and uiDerivationMos are written by parse.
     */
    public PromotionMo uiActivity;
    public com.taobao.movie.android.integration.oscar.uiInfo.ButtonVO btnForNew;
    public ArrayList<DerivationMo> uiDerivationMos;

    public String shareUrl;//分享地址
}
