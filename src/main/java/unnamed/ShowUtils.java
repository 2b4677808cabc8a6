/*
 * Holds static helpers for show and cinema schedule screens: cleaning and shortening director and
 * actor names, picking promotions and special schedules by type and date, filtering show lists,
 * formatting prices, scores, phones and dates, and building a partner jump URL from a schedule.
 * Most helpers read model objects such as ShowMo, ScheduleMo, CinemaMo and PromotionMo, and a few
 * of them change those objects in place. Time checks use TimeSync.getServerTime() rather than the
 * device clock, and date parsing uses a fixed GMT+8 zone. The class keeps no fields, so no state
 * is shared between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.DerivationMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SpecialSchedule;
import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.integration.schedule.model.SchedulePartnerMo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.orangeHelper.OrangeSwitchHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ShowUtils {
    /** 把name中的各种分隔符替换为空格 */
    public static void normalizeNamesInList(List<ShowMo> showMos) {
        if (StringUtils4.isListEmpty(showMos)) {
            return;
        }

        // The separator set comes from the personNameSeparator config value. When that value is
        // missing or empty the built-in set is used, and each of its characters counts as one
        // separator.
        String separator = OrangeSwitchHelper.getInstance().getConfig("personNameSeparator", null);
        if (TextUtils.isEmpty(separator)) {
            separator = "|/,;、；，.";
        }
        for (int i = 0; i < showMos.size(); i++) {
            ShowMo showMo = showMos.get(i);
            // Every separator character is replaced with a space in both fields, so "A/B、C"
            // becomes "A B C". Null or empty fields are left alone, and the shows in the list are
            // changed in place.
            for (int j = 0; j < separator.length(); j++) {
                if (!TextUtils.isEmpty(showMo.director)) {
                    showMo.director = showMo.director.replace(separator.charAt(j), ' ');
                }
                if (!TextUtils.isEmpty(showMo.leadingRole)) {
                    showMo.leadingRole = showMo.leadingRole.replace(separator.charAt(j), ' ');
                }
            }
        }
    }

    /** 把name中的各种分隔符替换为空格 */
    public static void normalizeNames(ShowMo showMo) {
        if (showMo == null) {
            return;
        }

        // Does the same replacement as normalizeNamesInList, but for one show, which is changed in
        // place.
        String separator = OrangeSwitchHelper.getInstance().getConfig("personNameSeparator", null);
        if (TextUtils.isEmpty(separator)) {
            separator = "|/,;、；，.";
        }
        for (int j = 0; j < separator.length(); j++) {
            if (!TextUtils.isEmpty(showMo.director)) {
                showMo.director = showMo.director.replace(separator.charAt(j), ' ');
            }
            if (!TextUtils.isEmpty(showMo.leadingRole)) {
                showMo.leadingRole = showMo.leadingRole.replace(separator.charAt(j), ' ');
            }
        }
    }

    public static String takeWords(String origin, int count) {
        return takeWordsExcluding(origin, count, null);
    }

    public static String takeWordsExcluding(String origin, int count,
                                            String exclude) {
        // origin must be non-null. Splitting on single spaces gives empty entries for runs of
        // spaces, and these are skipped below without using up the count.
        String[] strArray = origin.split(" ");
        int index = 0;

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strArray.length && index < count; i++) {
            if (TextUtils.isEmpty(strArray[i])) {
                continue;
            }

            if (TextUtils.equals(strArray[i], exclude)) {
                continue;
            }

            // A word containing a middle dot lowers the budget by one. For "A B·C D" with count 2,
            // A is kept, B·C drops count to 1 and is not added, the loop stops, and the result is
            // "A".
            if (strArray[i].contains("·")) {
                count--;
            }

            // The index == 0 test keeps the first usable word even when dot reductions have
            // brought count to zero or below. So input with at least one non-empty, non-excluded
            // word never gives an empty string.
            if (index < count || index == 0) {
                index++;
                sb.append(" ").append(strArray[i]);
            }
        }

        // Every appended word is prefixed by a space, so substring(1) drops the leading one; if
        // nothing was appended the result is "".
        return sb.length() == 0 ? "" : sb.substring(1);
    }

    public static String getCastSummary(ShowMo showMo) {
        String cast = "";
        String director = showMo.director;
        String actors = showMo.leadingRole;

        // When both fields are set, the result is the director's first word followed by up to two
        // actor words, skipping an actor equal to that director word. If no actor remains, the
        // result ends with a trailing space. showMo must be non-null.
        if (TextUtils.isEmpty(director) && TextUtils.isEmpty(actors)) {
        } else if (TextUtils.isEmpty(director) && !TextUtils.isEmpty(actors)) {
            cast = takeWords(actors, 2);
        } else if (!TextUtils.isEmpty(director) && TextUtils.isEmpty(actors)) {
            cast = takeWords(director, 1);
        } else {
            String first = takeWords(director, 1);
            String second = takeWordsExcluding(actors, 2, first);
            cast = first + " " + second;
        }
        return cast;
    }

    public static PromotionMo findFirstPromotion(ShowMo showMo) {
        if (!StringUtils4.isListEmpty(showMo.activities)) {
            for (int i = 0; i < showMo.activities.size(); i++) {
                // 跳过activityExtType为4的活动
                if (showMo.activities.get(i).activityExtType == 4) {
                    continue;
                }
                return showMo.activities.get(i);
            }
        }
        return null;
    }

    public static SpecialScheduleMo getFirstSpecialSchedule(ShowMo showMo) {
        // Returns null rather than an empty value when the show has no special schedules.
        return StringUtils4.isListEmpty(showMo.specialSchedules) ? null : showMo.specialSchedules.get(0);
    }

    public static ArrayList<DerivationMo> getYspOrZxDerivations(
            ShowMo showMo) {
        // A null or empty derivation list returns null, but a non-empty list with no matches
        // returns an empty list, so callers must handle both.
        if (StringUtils4.isListEmpty(showMo.derivationList)) {
            return null;
        }
        ArrayList<DerivationMo> list = new ArrayList<>();
        for (int i = 0; i < showMo.derivationList.size(); i++) {
            DerivationMo derivationMo = showMo.derivationList.get(i);
            if (derivationMo.isYSP() || derivationMo.isZX()){
                list.add(derivationMo);
            }
        }
        return list;
    }

    /** 格式化单价 */
    public static String formatPrice(int priceInCents) {
        // Negative prices are clamped to 0, and the value is divided by 100 and printed with at
        // most two decimals. So 1250 gives "￥12.5", 1200 gives "￥12" and -5 gives "￥0".
        if (priceInCents < 0) {
            priceInCents = 0;
        }
        DecimalFormat df = new DecimalFormat("0.##");
        return "￥" + df.format((float)priceInCents / 100);
    }

    /** 带有括号的日期格式化 */
    public static String formatDateWithLabel(String label, Date date) {
        if (date == null || TextUtils.isEmpty(label)) {
            return "";
        }
        // Both a date and a non-empty label are needed; otherwise an empty string is returned
        // rather than the date alone.
        return DateUtils.formatDate(date) + "  （" + label + "）";
    }
    
    public static ArrayList<String> splitToList(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                ArrayList<String> list = new ArrayList<>();
                // split keeps inner empty entries but drops trailing ones, so "a,,b," gives [a,
                // "", b]. Null or empty text returns null.
                String[] arr = text.split(",");
                for (String temp : arr) {
                    list.add(temp);
                }
                return list;
            }catch (Exception ee){}
        }
        
        return null;
    }

    /** 根据showIds过滤list */
    public static ArrayList<ShowMo> filterShowsById(ArrayList<ShowMo> list, ArrayList<String> showIds) {
        // When either list is null or empty, the input list itself is returned rather than a new
        // one, so an empty id filter means no filtering.
        if (list == null || list.size() == 0 || showIds == null || showIds.size() == 0) {
            return list;
        }
        ArrayList<ShowMo> _list = new ArrayList<>();
        
        for (int i = 0; i < list.size(); i++) {
            ShowMo showMo = list.get(i);
            // The output keeps the order of list. The break adds each show at most once, even when
            // its id appears several times in showIds.
            for (int j = 0; j < showIds.size(); j++) {
                if (TextUtils.equals(showMo.id, showIds.get(j))) {
                    _list.add(showMo);
                    break;
                }
            }
        }

        return _list;
    }

    /** 根据优惠信息过滤list */
    public static ArrayList<ShowMo> filterShowsByActivityId(ArrayList<ShowMo> list, ArrayList<String> activityIds) {
        if (list == null || list.size() == 0 || activityIds == null || activityIds.size() == 0) {
            return list;
        }
        ArrayList<ShowMo> _list = new ArrayList<>();
        
        // Only the first activity id is used for matching; any further ids in activityIds are
        // ignored.
        String targetId = activityIds.get(0);
        for (int i = 0; i < list.size(); i++) {
            ShowMo showMo = list.get(i);
            if (showMo.activities == null || showMo.activities.size() == 0) continue;
            for (int j = 0; j < showMo.activities.size(); j++) {
                // Activity ids are compared as text, so the target must equal String.valueOf of
                // the id exactly.
                if (TextUtils.equals(String.valueOf(showMo.activities.get(j).id), targetId)) {
                    _list.add(showMo);
                    break;
                }
            }
        }

        return _list;
    }
    
    // 获取最终的rating分数
    public static double sanitizeScore(double preScore) {
        double score = preScore;
        // Any score outside the range (0, 10] becomes 0. For example 10.5 and -1 both give 0,
        // while 8.3 is returned unchanged.
        if (score <= 0) {
            score = 0;
        } else if (score > 10) {
            score = 0;
        }
        return score;
    }
    
    public static String getActivityTag(List<PromotionMo> activities, CommonConstants.ActivityExtType type, long date) {
        PromotionMo promotionMo = findMatchingPromotion(activities, type, date);
        return promotionMo != null ? promotionMo.activityTag : null;
    }
    
    public static String getActivityDescription(List<PromotionMo> activities, CommonConstants.ActivityExtType type) {
        // Passing 0 as the date turns off the supportDate check in findMatchingPromotion, so the
        // first promotion of the given type is used.
        PromotionMo promotionMo = findMatchingPromotion(activities, type, 0);
        return promotionMo != null ? promotionMo.description : null;
    }
    public static PromotionMo findMatchingPromotion(List<PromotionMo> activities, CommonConstants.ActivityExtType type, long date) {
        if (activities != null && activities.size() > 0) {
            for (PromotionMo activity : activities) {
                // type must be non-null because its code is read for every non-null activity; null
                // entries in the list are skipped.
                if (activity != null && type.code == activity.activityExtType) {
                    // 如果date大于0，则需要匹配supportDate是否包含date，否则可以直接使用
                    if (date <= 0 || (activity.supportDate != null && activity.supportDate.contains(date))) {
                        return activity;
                    }
                }
            }
        }
        return null;
    }
    public static String getOtherActivityTag(List<PromotionMo> activities, CommonConstants.ActivityExtType type, long date) {
        // Unlike getActivityTag, this returns the tag of the first promotion whose type differs
        // from type.
        PromotionMo promotionMo = findNonMatchingPromotion(activities, type, date);
        return promotionMo != null ? promotionMo.activityTag : null;
    }
    /**
     * 根据时间选择场次，date大于0时返回第一个支持该日期的场次，没有则返回null；否则取第一个
     */
    public static SpecialSchedule findSpecialSchedule(List<SpecialSchedule> activities, long date) {
        if (activities == null || activities.size() == 0) {
            return null;
        }
        if (date > 0) {
            for (SpecialSchedule specialSchedule : activities) {
                // A schedule is chosen only if supportsDate finds the exact date in its
                // supportDate list.
                if (supportsDate(specialSchedule, date)) {
                    return specialSchedule;
                }
            }
            return null;
        } else {
            // 如果date <= 0, 这个时候需要选择第一个
            return activities.get(0);
        }
    }
    public static boolean supportsDate(SpecialSchedule specialSchedule, long date) {
        // A schedule with no supportDate entries is never supported, even when date is 0 or below.
        // With a date above 0, one entry must equal it.
        if (specialSchedule == null || specialSchedule.supportDate == null || specialSchedule.supportDate.size() == 0) {
            return false;
        }
        if (date > 0) {
            for (Long aLong : specialSchedule.supportDate) {
                // aLong is unboxed here, so the comparison is numeric and not by reference.
                if (aLong == date) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    public static PromotionMo findNonMatchingPromotion(List<PromotionMo> activities, CommonConstants.ActivityExtType type, long date) {
        if (activities != null && activities.size() > 0) {
            for (PromotionMo activity : activities) {
                if (activity == null) {
                    continue;
                }
                // Promotions of the given type are skipped. The first other promotion that passes
                // the date rule is returned, and a date of 0 or below lets every promotion pass.
                if (type.code == activity.activityExtType) {
                    continue;
                }
                if (date <= 0 || (activity.supportDate != null && activity.supportDate.contains(date))) {
                    return activity;
                }
            }
        }
        return null;
    }
    
    public static String joinCinemaPhones(CinemaMo mo) {
        if (mo == null || mo.cinemaPhones == null || mo.cinemaPhones.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = mo.cinemaPhones.size();
        
        for (int i = 0; i < size; i++) {
            // Phone strings are joined with "; " between them and nothing after the last, so two
            // phones give "p1; p2".
            sb.append(mo.cinemaPhones.get(i).phoneString);
            if (i != size -1) {
                sb.append("; ");
            }
        }
        
        return sb.toString();
    }
    
    public static String[] getCinemaPhoneArray(CinemaMo mo) {
        
        if (mo == null || mo.cinemaPhones == null || mo.cinemaPhones.size() == 0) {
            return null;
        }
        
        String[] result = new String[mo.cinemaPhones.size()];
        
        int size = mo.cinemaPhones.size();
        
        for (int i = 0; i < size; i++) {
            // Each entry is built as areaCode-phoneNumber. Unlike joinCinemaPhones, missing phones
            // give null rather than an empty value.
            result[i] = mo.cinemaPhones.get(i).areaCode + "-" + mo.cinemaPhones.get(i).phoneNumber;
        }
        
        return result;
    }

    public static boolean isWeekday() {
        // The day comes from server time. Day numbers 1 and 7 count as non-weekdays and all other
        // numbers as weekdays.
        switch (DateUtils.getDayOfWeek(new Date(TimeSync.getServerTime()).getTime())) {
            case 1:
            case 7:
                return false;
            default:
                return true;
        }
    }

    /**
     * 场次是否已开始：当前服务器时间减去放映时间大于0；场次或放映时间为空时也返回true
     */
    public static boolean hasShowStarted(ScheduleMo schedules) {
        if (schedules == null || schedules.getShowTime() == null) {
            return true;
        }
        return TimeSync.getServerTime() - schedules.getShowTime().getTime() > 0;
    }
    
    public static boolean isShowAfterMinutes(ScheduleMo schedule, long minutes) {
        if (schedule == null || schedule.getShowTime() == null) {
            return false;
        }
        // minutes is converted to milliseconds, so 30 becomes 1,800,000. The show must start
        // strictly more than that after server time. A missing schedule or show time gives false,
        // the opposite default to hasShowStarted.
        return schedule.getShowTime().getTime() - TimeSync.getServerTime() > minutes * 60 * 1000;
    }
    
    public static String formatTradePrice(ScheduleMo scheduleMo) {
        SchedulePartnerMo partnerMo = scheduleMo.partners != null && scheduleMo.partners.length > 0
                ? scheduleMo.partners[0] : null;
        // Only the first partner's tradePrice is used; a missing partner or a non-positive price
        // gives 0.
        float price = partnerMo != null ? partnerMo.tradePrice : -1;
        price = price > 0 ? price : 0;
        // The price is divided by 100 and printed as a float, and a fraction of exactly "0" is
        // dropped. So 1250 gives "12.5", 1200 gives "12.0" and then "12", and no partner gives
        // "0".
        String result = String.valueOf(price / 100);
        String[] strs = result.split("\\.");
        if (strs.length > 1 && strs[1] != null){
            if (strs[1].equals("0")) {
                result = strs[0];
            } else {
                result = strs[0] + "." + strs[1];
            }
        } else {
            result = strs[0];
        }
        return result;
    }

    public static void clearShowExtras(List<ShowMo> list) {
        if (StringUtils4.isListEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ShowMo showMo = list.get(i);
            // Changes each show in place: activities and special schedules are cleared and
            // fantastic is set to zero.
            showMo.activities = null;
            showMo.fantastic = 0;
            showMo.specialSchedules = null;
        }
    }

    /**
     * Returns seconds since the epoch, not milliseconds. Empty, unmatched or unparsable input all
     * return 0.
     */
    public static long parseShowDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        try {
            long showTime = 0L;
            SimpleDateFormat sdf = new SimpleDateFormat();
            // All accepted forms are read as midnight in GMT+8, whatever the device time zone.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            if (dateStr.matches("\\d{4}-\\d{2}-\\d{2}")) {
                sdf.applyPattern("yyyy-MM-dd");
            } else if (dateStr.matches("\\d{8}")) {
                sdf.applyPattern("yyyyMMdd");
            } else if (dateStr.matches("\\d{4}")) {
                sdf.applyPattern("yyyyMMdd");
                long currentServerTime = TimeSync.getServerTime();
                String currentYear = DateUtils.getYear(new Date(currentServerTime));
                int year = Integer.parseInt(currentYear);
                long todayTime = sdf.parse(year + dateStr).getTime();
                long yesterdayTime = DateUtils.getDateByOffset(0).getTime();
                if (todayTime < yesterdayTime) {
                    // year + 1 is worked out as an int before being joined to dateStr, so the
                    // prefix is the next year's number, not the year followed by the digit 1.
                    dateStr = year + 1 + dateStr;
                } else {
                    dateStr = year + dateStr;
                }
            } else {
                showTime = 0;
                return showTime;
            }
            showTime = sdf.parse(dateStr).getTime();
            return showTime/1000;
        } catch (ParseException e) {
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 转为一直评级用的星级
     */
    public static float scoreToStars(double score) {
        float floatStar = 0f;
        // The score is multiplied by 10, truncated, then mapped to half-star steps. So 8.3 gives
        // 83 and 4.5 stars, 9.2 gives 92 and 5 stars, and any score under 1.0 gives 0.
        int intScore = (int) (score * 10D);
        if (intScore > 91 && intScore <= 100) {
            floatStar = 5f;
        } else if (intScore > 82 ) {
            floatStar = 4.5f;
        } else if (intScore > 73) {
            floatStar = 4f;
        } else if (intScore > 64) {
            floatStar = 3.5f;
        } else if (intScore > 55) {
            floatStar = 3f;
        } else if (intScore > 46) {
            floatStar = 2.5f;
        } else if (intScore > 37) {
            floatStar = 2f;
        } else if (intScore > 28) {
            floatStar = 1.5f;
        } else if (intScore > 19) {
            floatStar = 1f;
        } else if (intScore >= 10) {
            floatStar = 0.5f;
        }
        return floatStar;
    }

    /**跳过第一个元素是否相同*/
    public static boolean isSameSkipFirst(List<String> l1, List<String> l2) {
        // The same reference, including both lists being null, counts as equal. Otherwise the
        // sizes must match and elements from index 1 on are compared with TextUtils.equals, so
        // index 0 never affects the result.
        if (l1 == l2) {
            return true;
        }
        if (l1 == null || l2 == null || l1.size() != l2.size()) {
            return false;
        }
        
        boolean isSame = true;
        
        int size = l1.size();
        
        for (int i = 1; i < size; i++) {
            if (!TextUtils.equals(l1.get(i), l2.get(i))) {
                return false;
            }
        }
        
        return isSame;
    }
    
    public static String joinWithComma(String... ids) {
        if (ids == null || ids.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Null or empty input returns null, and null elements are appended as the text "null".
        sb.append(ids[0]);
        int size = ids.length;

        for (int i = 1; i < size; i++) {
            sb.append(",").append(ids[i]);
        }

        return sb.toString();

    }

    public static String buildWandaJumpUrl(ScheduleMo scheduleMo, CinemaMo cinemaMo, RegionMo regionMo,
                                            String showId, String showName, String fcode) {

        // Returns null when any model is missing, when there is no first partner, or when
        // wandaJumpUrl is empty or does not start with "http".
        if (scheduleMo  == null || regionMo == null || cinemaMo == null) {
            return null;
        }

        SchedulePartnerMo partnerMo = scheduleMo.partners != null && scheduleMo.partners.length > 0
                ? scheduleMo.partners[0] : null;
        
        if (partnerMo == null || TextUtils.isEmpty(scheduleMo.wandaJumpUrl) ||
                !scheduleMo.wandaJumpUrl.startsWith("http")) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        PromotionMo activity = null;
        PromotionMo queryActivity = partnerMo.getFirstActivity();
        String activityId = "0";
        // The partner's first activity is looked up by id in the cinema's activities. Only when it
        // is found are the activity id and discount fields set; otherwise activityid stays "0" and
        // no disc parameters are added.
        if (queryActivity != null) {
            if (!StringUtils4.isListEmpty(cinemaMo.activities)) {
                for (PromotionMo tmp : cinemaMo.activities) {
                    if (queryActivity.id == tmp.id) {
                        activity = tmp;
                        break;
                    }
                }
                if (activity != null) {
                    // The partner activity's oriActivityId is used before the cinema's, and an
                    // empty result falls back to "0".
                    activityId = TextUtils.isEmpty(queryActivity.oriActivityId) ?
                            activity.oriActivityId : queryActivity.oriActivityId;
                    activityId = TextUtils.isEmpty(activityId) ? "0" : activityId;
                    // activity is replaced by a clone of the matched entry, given the partner
                    // activity's tag when it has one, before oriActivityId is set on it.
                    activity = TextUtils.isEmpty(queryActivity.activityTag) ?
                            activity.clone() : activity.clone(queryActivity.activityTag);
                    activity.oriActivityId = activityId;
                }
            }
        }

        StringBuffer params = new StringBuffer();
        // UTF-8 is a standard charset on every Java platform, so this catch is not expected to
        // run. If it did, the remaining fields in this block would be skipped.
        try{
            params.append("citycode="+regionMo.cityCode+"&");
            params.append("cityname="+ URLEncoder.encode(regionMo.regionName, "utf-8")+"&");
            params.append("showname="+URLEncoder.encode(showName, "utf-8")+"&");
            params.append("showid="+showId+"&");
            params.append("cinemaname="+URLEncoder.encode(cinemaMo.cinemaName, "utf-8")+"&");
            params.append("hallname="+URLEncoder.encode(scheduleMo.hallName, "utf-8")+"&");
            params.append("showtime="+URLEncoder.encode(dateFormat.format(scheduleMo.getShowTime()), "utf-8")+"&");
            params.append("showversion="+URLEncoder.encode(scheduleMo.showVersion, "utf-8")+"&");
        }catch (UnsupportedEncodingException e){
            LogUtils.logException("getWandaJumpUrl", e);
        }
        params.append("ttid=" + MovieAppInfo.getInstance().getTtid() + "&");
        params.append("scheduleid=" + scheduleMo.id + "&");
        params.append("price="+partnerMo.price+"&");
        params.append("activityid="+activityId+"&");
        // fcode is added only when it is non-empty and not "0", but hasact below is true for any
        // non-empty fcode. So "0" gives hasact=true with no fcode parameter.
        if (!TextUtils.isEmpty(fcode) && !"0".equals(fcode)) {
            params.append("fcode="+fcode+"&");
        }
        params.append("tradeprice="+partnerMo.tradePrice+"&");
        params.append("maxcanbuy="+partnerMo.maxCanBuy+"&");
        params.append("hasact="+!TextUtils.isEmpty(fcode)+"&");
        params.append("shextid="+partnerMo.extId+"&");
        params.append("partnermaxcanbuy="+partnerMo.partnerMaxCanBuy+"&");

        if (activity != null) {
            params.append("disctype=" + activity.activityType + "&");
            params.append("discprice=" + activity.activityPrice + "&");
            try {
                params.append("disctext=" + URLEncoder.encode(String.valueOf(activity.activityTag), "utf-8") + "&");
            } catch (UnsupportedEncodingException e) {
                LogUtils.logException("getWandaJumpUrl", e);
            }
        }

        StringBuffer sb = new StringBuffer();
        sb.append(scheduleMo.wandaJumpUrl).append("?");
        // The env value follows the app's environment mode: ONLINE gives m, PREPARE gives wapa,
        // and any other mode gives waptest.
        switch (MovieAppInfo.getInstance().getEnvMode()) {
            case ONLINE:
                sb.append("env=m&").append("from=tbmovie&");
                break;
            case PREPARE:
                sb.append("env=wapa&").append("from=tbmovie&");
                break;
            default:
                sb.append("env=waptest&").append("from=tbmovie&");
                break;
        }
        // Every parameter ends with "&", so the returned URL always ends with an ampersand.
        sb.append(params.toString());

        return sb.toString();
    }
}
