/*
 * Static helpers for film-listing data: they filter show, banner and derivation lists, clear or
 * normalise ShowMo fields in place, format counts, ratings and release dates as display text, and
 * build cinema phone strings and a ticket URL. Every method except getWeekText and getMonthText
 * first asks InstrumentAPI whether the shared $surgeonFlag supports its own string key. If it
 * does, the method hands its arguments to surgeon$dispatch and returns that result instead of
 * running its body. The class keeps no other state, so calls may come in any order. The
 * release-date methods share parseDate and formatDayLabel.
 */
package com.taobao.movie.android.app.oscar.biz.util;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.utils.ScoreRuleKt;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.DerivationMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.product.model.PhoneMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.appinfo.orangeHelper.OrangeSwitchHelper;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppKeyBuilder;
import unnamed.DateTextTruncator;
import unnamed.NumberSuffixFormatter;

public class OscarBizUtil {
    /**
     * Each dispatching method copies this into a local and asks InstrumentAPI.support about its
     * key. Only on a yes does the call go through surgeon$dispatch, with primitives boxed into the
     * argument array and the result cast or unboxed back.
     */
    private static transient ISurgeon $surgeonFlag;

    public static float toStarRating(double score) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            return ((Float) iSurgeon.surgeon$dispatch("27", new Object[]{new Double(score)})).floatValue();
        }
        // Hands the score-to-stars mapping to ScoreRuleKt, whereas scoreToStarRating below
        // computes stars from its own inline thresholds.
        return ScoreRuleKt.convertScoreToStars(score);
    }

    /**
     * Keeps shows that have at least one activity whose id, as text via String.valueOf, equals the
     * first entry of activityIdList; later entries are never read. If either list is null or
     * empty, the input list itself is returned, not a new one.
     */
    public static List<ShowMo> filterShowsByActivityIds(List<ShowMo> showList, List<String> activityIdList) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "18")) {
            if (showList != null && showList.size() != 0 && activityIdList != null && activityIdList.size() != 0) {
                String showId = activityIdList.get(0);
                ArrayList<ShowMo> shows = new ArrayList<>();
                for (int index = 0; index < showList.size(); index++) {
                    ShowMo show = showList.get(index);
                    ArrayList<PromotionMo> promotions = show.activities;
                    if (promotions != null && promotions.size() != 0) {
                        for (int i = 0; i < show.activities.size(); i++) {
                            if (TextUtils.equals(String.valueOf(show.activities.get(i).id), showId)) {
                                shows.add(show);
                                // Stops at the first matching activity so each show is added at
                                // most once.
                                break;
                            }
                        }
                    }
                }
                return shows;
            }
            return showList;
        }
        return (List) iSurgeon.surgeon$dispatch("18", new Object[]{showList, activityIdList});
    }

    /**
     * A banner survives only if it is non-null, its advertiseContainer is non-null and passes the
     * filter, (advertiseType & type) is non-zero, advertiseType is not 3, and at least one of
     * bigPicUrl, smallPicUrl or smallPicUrl2 is non-empty. Example: type 2 keeps advertiseType 6
     * (6 & 2 = 2) but drops 4, and 3 is always dropped.
     */
    public static List<BannerMo> filterBanners(List<BannerMo> bannerList, int type, CommonConstants.AdvertiseCode... advertiseCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "42")) {
            if (DataUtil.isEmpty(bannerList)) {
                return bannerList;
            }
            // Joins the codes' server values with a ';' after each, so two codes give "A;B;". With
            // no codes the string stays empty and the container test passes for every banner.
            StringBuilder sb = new StringBuilder();
            if (advertiseCode.length > 0) {
                int i = 0;
                while (i < advertiseCode.length) {
                    CommonConstants.AdvertiseCode advertiseCode1 = advertiseCode[i];
                    sb.append(advertiseCode1.getServerValue());
                    i++;
                    sb.append(";");
                }
            }
            String containerFilterValue = sb.toString();
            ArrayList<BannerMo> bannerListNew = new ArrayList<>();
            int size = bannerList.size();
            for (int i2 = 0; i2 < size; i2++) {
                BannerMo bannerMo = bannerList.get(i2);
                // The container test is a substring check against the joined string, so an empty
                // filter or an empty container always passes.
                if (bannerMo != null && bannerMo.advertiseContainer != null && ((TextUtils.isEmpty(containerFilterValue) || TextUtils.isEmpty(bannerMo.advertiseContainer) || containerFilterValue.contains(bannerMo.advertiseContainer)) && (bannerMo.advertiseType & type) != 0 && bannerMo.advertiseType != 3 && (!TextUtils.isEmpty(bannerList.get(i2).bigPicUrl) || !TextUtils.isEmpty(bannerList.get(i2).smallPicUrl) || !TextUtils.isEmpty(bannerList.get(i2).smallPicUrl2)))) {
                    bannerListNew.add(bannerList.get(i2));
                }
            }
            return bannerListNew;
        }
        return (List) iSurgeon.surgeon$dispatch("42", new Object[]{bannerList, Integer.valueOf(type), advertiseCode});
    }

    /**
     * Keeps shows whose id equals any entry of showIdList, in showList order. The inner break
     * stops a show being added twice when its id repeats in showIdList. Null or empty inputs
     * return showList unchanged.
     */
    public static List<ShowMo> filterShowsById(List<ShowMo> showList, List<String> showIdList) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "17")) {
            if (showList != null && showList.size() != 0 && showIdList != null && showIdList.size() != 0) {
                ArrayList<ShowMo> shows = new ArrayList<>();
                for (int index = 0; index < showList.size(); index++) {
                    ShowMo show = showList.get(index);
                    for (int i = 0; i < showIdList.size(); i++) {
                        if (TextUtils.equals(show.id, showIdList.get(i))) {
                            shows.add(show);
                            break;
                        }
                    }
                }
                return shows;
            }
            return showList;
        }
        return (List) iSurgeon.surgeon$dispatch("17", new Object[]{showList, showIdList});
    }

    /**
     * Mutates the shows in place: activities and starMeeting become null and fantastic becomes 0.
     * A null or empty list does nothing.
     */
    public static void clearShowExtras(List<ShowMo> showList) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            iSurgeon.surgeon$dispatch("25", new Object[]{showList});
        } else if (DataUtil.isEmpty(showList)) {
        } else {
            for (int index = 0; index < showList.size(); index++) {
                ShowMo show = showList.get(index);
                show.activities = null;
                show.fantastic = 0;
                show.starMeeting = null;
            }
        }
    }

    /**
     * Resets friend data in place: friendRemark to 0.0, friends to null and friendCount to 0. A
     * null or empty list is a no-op.
     */
    public static void clearShowFriendInfo(List<ShowMo> showList) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{showList});
        } else if (showList == null || showList.size() == 0) {
        } else {
            for (int index = 0; index < showList.size(); index++) {
                ShowMo show = showList.get(index);
                show.friendRemark = 0.0d;
                show.friends = null;
                show.friendCount = 0;
            }
        }
    }

    /**
     * Replaces every separator character in director and leadingRole with a space, in place, so
     * "A/B,C" becomes "A B C" with the built-in set. A null show returns at once.
     */
    public static void normalizeShowPersonNames(ShowMo show) {
        ShowMo showMo = show;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            if (showMo == null) {
                return;
            }
            // The separator set is read from the config key personNameSeparator. A missing or
            // empty value falls back to the built-in characters.
            String separators = OrangeSwitchHelper.getInstance().getConfig("personNameSeparator", null);
            if (TextUtils.isEmpty(separators)) {
                separators = "|/,;、；，.";
            }
            for (int i = 0; i < separators.length(); i++) {
                // Each field is checked on every pass because it may be null or empty. replace
                // keeps the length, so "A,/B" becomes "A  B" with two spaces.
                if (!TextUtils.isEmpty(showMo.director)) {
                    showMo.director = showMo.director.replace(separators.charAt(i), ' ');
                }
                if (!TextUtils.isEmpty(showMo.leadingRole)) {
                    showMo.leadingRole = showMo.leadingRole.replace(separators.charAt(i), ' ');
                }
            }
            return;
        }
        iSurgeon.surgeon$dispatch("4", new Object[]{showMo});
    }

    /**
     * Applies the same replacement as normalizeShowPersonNames to every show, reading the config
     * once for the whole list.
     */
    public static void normalizeShowListPersonNames(List<ShowMo> showList) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{showList});
        } else if (DataUtil.isEmpty(showList)) {
        } else {
            String separators = OrangeSwitchHelper.getInstance().getConfig("personNameSeparator", null);
            if (TextUtils.isEmpty(separators)) {
                separators = "|/,;、；，.";
            }
            for (int i = 0; i < showList.size(); i++) {
                ShowMo show = showList.get(i);
                for (int j = 0; j < separators.length(); j++) {
                    if (!TextUtils.isEmpty(show.director)) {
                        show.director = show.director.replace(separators.charAt(j), ' ');
                    }
                    if (!TextUtils.isEmpty(show.leadingRole)) {
                        show.leadingRole = show.leadingRole.replace(separators.charAt(j), ' ');
                    }
                }
            }
        }
    }

    /**
     * Counts of 100000000 and up are shown in units of 1e8 with the 亿 suffix, and 10000 and up in
     * units of 1e4 with 万, each with one decimal. For example 123456 gives 12.3 plus 万 and
     * 150000000 gives 1.5 plus 亿. Smaller counts go to NumberSuffixFormatter with an empty suffix.
     */
    public static String formatCount(long count) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "45")) {
            return (String) iSurgeon.surgeon$dispatch("45", new Object[]{new Long(count)});
        }
        DecimalFormat df = new DecimalFormat("0.0");
        if (count >= 100000000) {
            // The division is done in float, so very large counts lose precision before the
            // one-decimal format.
            float num = ((float) count) / 1.0E8f;
            return df.format(num) + "亿";
        } else if (count >= 10000) {
            float num2 = ((float) count) / 10000.0f;
            return df.format(num2) + "万";
        } else {
            return NumberSuffixFormatter.format(count, "");
        }
    }

    /**
     * Scans in list order and returns the first activity whose activityExtType is not 4. It
     * returns null for a null show, an empty activity list, or a list where every entry has type
     * 4.
     */
    public static PromotionMo getFirstValidPromotion(ShowMo show) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "12")) {
            if (show != null && !DataUtil.isEmpty(show.activities)) {
                for (int i = 0; i < show.activities.size(); i++) {
                    if (show.activities.get(i).activityExtType != 4) {
                        return show.activities.get(i);
                    }
                }
                return null;
            }
            return null;
        }
        return (PromotionMo) iSurgeon.surgeon$dispatch("12", new Object[]{show});
    }

    /**
     * An empty argument list gives null rather than an empty string. Otherwise items are joined by
     * commas with no spaces, so ("1","2") gives "1,2"; StringBuilder writes a null element as the
     * text null.
     */
    public static String joinWithComma(String... ids) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "31")) {
            return (String) iSurgeon.surgeon$dispatch("31", new Object[]{ids});
        }
        if (ids.length == 0) {
            return null;
        }
        StringBuilder idBuilder = new StringBuilder();
        idBuilder.append(ids[0]);
        for (int i = 1; i < ids.length; i++) {
            idBuilder.append(",");
            idBuilder.append(ids[i]);
        }
        return idBuilder.toString();
    }

    /**
     * Returns null, not an empty list, when the cinema is null or has no phones. Each entry is the
     * bare phoneNumber when areaCode is null, empty or only whitespace; otherwise it is
     * areaCode-phoneNumber, so 010 and 12345678 give 010-12345678.
     */
    public static List<String> getCinemaPhoneList(CinemaMo cinemaMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            return (List) iSurgeon.surgeon$dispatch("23", new Object[]{cinemaMo});
        }
        if (cinemaMo == null) {
            return null;
        }
        ArrayList<PhoneMo> arrayList = cinemaMo.cinemaPhones;
        if (arrayList == null || arrayList.size() == 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        int size = cinemaMo.cinemaPhones.size();
        for (int i = 0; i < size; i++) {
            if (cinemaMo.cinemaPhones.get(i).areaCode == null) {
                list.add(cinemaMo.cinemaPhones.get(i).phoneNumber);
            } else {
                boolean isEmptyArea = true;
                String areaCode = cinemaMo.cinemaPhones.get(i).areaCode;
                int index = 0;
                int len = areaCode.length();
                // Walks the area code by Unicode code point, stepping by charCount so
                // supplementary characters are handled. The first non-whitespace point marks the
                // code as present.
                while (true) {
                    if (index < len) {
                        int cp = Character.codePointAt(areaCode, index);
                        if (!Character.isWhitespace(cp)) {
                            isEmptyArea = false;
                            break;
                        } else {
                            index += Character.charCount(cp);
                        }
                    } else {
                        break;
                    }
                }
                if (!isEmptyArea) {
                    list.add(cinemaMo.cinemaPhones.get(i).areaCode + "-" + cinemaMo.cinemaPhones.get(i).phoneNumber);
                } else {
                    list.add(cinemaMo.cinemaPhones.get(i).phoneNumber);
                }
            }
        }
        return list;
    }

    /**
     * Joins each phone's prebuilt phoneString with "; " and leaves no trailing separator, so two
     * phones give "a; b". A null cinema or an empty phone list gives an empty string.
     */
    public static String getCinemaPhoneString(CinemaMo cinemaMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            return (String) iSurgeon.surgeon$dispatch("22", new Object[]{cinemaMo});
        }
        if (cinemaMo == null) {
            return "";
        }
        ArrayList<PhoneMo> arrayList = cinemaMo.cinemaPhones;
        if (arrayList == null || arrayList.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = cinemaMo.cinemaPhones.size();
        for (int i = 0; i < size; i++) {
            sb.append(cinemaMo.cinemaPhones.get(i).phoneString);
            if (i != size - 1) {
                sb.append("; ");
            }
        }
        return sb.toString();
    }

    /**
     * Single parsing point for the date-text methods below; a null result makes them keep their
     * default text.
     */
    private static Date parseDate(String openTime) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "38")) {
            return (Date) iSurgeon.surgeon$dispatch("38", new Object[]{openTime});
        }
        return OscarUtilV2.parseDate(openTime);
    }

    /**
     * Keeps, in order, derivations whose advertiseType shares a bit with type, plus any with
     * advertiseType -1 or -2 whatever the type. Null or empty input returns null, while a
     * non-empty input with no matches returns an empty list.
     */
    public static ArrayList<DerivationMo> filterDerivationsByType(List<DerivationMo> list, int type) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return (ArrayList) iSurgeon.surgeon$dispatch("13", new Object[]{list, Integer.valueOf(type)});
        } else if (DataUtil.isEmpty(list)) {
            return null;
        } else {
            ArrayList<DerivationMo> result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                DerivationMo derivation = list.get(i);
                if ((derivation.advertiseType & type) != 0 || derivation.advertiseType == -1 || derivation.advertiseType == -2) {
                    result.add(derivation);
                }
            }
            return result;
        }
    }

    public static String getShowSubtitle(ShowMo show) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String) iSurgeon.surgeon$dispatch("8", new Object[]{show});
        }
        return OscarUtilV2.getDirectorAndLeadingRole(show);
    }

    public static String getShowInfoForCity(ShowMo showMo, String cityCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "33")) {
            return (String) iSurgeon.surgeon$dispatch("33", new Object[]{showMo, cityCode});
        }
        // Delegates to OscarUtilV2, which gets the city code along with the show for its open-time
        // description.
        return OscarUtilV2.getOpenTimeDesc(showMo, cityCode);
    }

    /**
     * The score is in hundredths. Negatives become 0, then the value is divided by 100 and printed
     * with at most two decimals and no trailing zeros: 875 gives 8.75, 850 gives 8.5 and 800 gives
     * 8.
     */
    public static String formatRatingValue(int score) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "14")) {
            int showScore = score;
            if (showScore < 0) {
                showScore = 0;
            }
            return new DecimalFormat("0.##").format(((float) showScore) / 100.0f);
        }
        return (String) iSurgeon.surgeon$dispatch("14", new Object[]{new Integer(score)});
    }

    /**
     * Uses String.split, which keeps inner empty pieces but drops trailing ones, so "a,,b," gives
     * [a, "", b]. Null or empty input returns null.
     */
    public static ArrayList<String> splitToList(String sz) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            return (ArrayList) iSurgeon.surgeon$dispatch("16", new Object[]{sz});
        } else if (TextUtils.isEmpty(sz)) {
            return null;
        } else {
            try {
                ArrayList<String> ret = new ArrayList<>();
                for (String i : sz.split(",")) {
                    ret.add(i);
                }
                return ret;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Appends cityCode, cinemaId and cityName only when the URL text does not already contain
     * those names, compared case-insensitively, and always with a leading &. Only cityName is
     * URL-encoded as UTF-8. The result then goes through AppKeyBuilder.append with
     * mcardfrom=buyticket. An empty ticketUrl returns null.
     */
    public static String buildTicketUrl(String ticketUrl, String cityCode, String cityName, String cinemaId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "32")) {
            return (String) iSurgeon.surgeon$dispatch("32", new Object[]{ticketUrl, cityCode, cityName, cinemaId});
        } else if (TextUtils.isEmpty(ticketUrl)) {
            return null;
        } else {
            String url = ticketUrl;
            if (!url.toLowerCase().contains("citycode")) {
                url = url + "&cityCode=" + cityCode;
            }
            if (!url.toLowerCase().contains("cinemaid")) {
                url = url + "&cinemaId=" + cinemaId;
            }
            try {
                if (!url.toLowerCase().contains("cityname")) {
                    url = url + "&cityName=" + URLEncoder.encode(cityName, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the cityName parameter is left out and the URL is still
                // returned.
                LogUtil.logStackTrace(e);
            }
            return AppKeyBuilder.append(url, "&mcardfrom=buyticket");
        }
    }

    /**
     * Keeps at most maxWord space-separated words and skips empty pieces left by repeated spaces.
     * The wordNum == 0 test means the first non-empty word is always kept. Example with maxWord 2:
     * "A B·C D" keeps A; B·C lowers the limit to 1 and is skipped; the loop then ends and returns
     * "A".
     */
    public static String limitWords(String text, int maxWord) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (String) iSurgeon.surgeon$dispatch("6", new Object[]{text, new Integer(maxWord)});
        }
        ISurgeon iSurgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon1, "7")) {
            return (String) iSurgeon1.surgeon$dispatch("7", new Object[]{text, new Integer(maxWord), null});
        }
        String[] words = text.split(" ");
        int wordNum = 0;
        StringBuilder resultSb = new StringBuilder();
        int index = 0;
        while (index < words.length && wordNum < maxWord) {
            if (!TextUtils.isEmpty(words[index]) && !TextUtils.equals(words[index], null)) {
                // a word containing a middle dot uses up one more of the allowed words
                if (words[index].contains("·")) {
                    maxWord--;
                }
                if (wordNum < maxWord || wordNum == 0) {
                    wordNum++;
                    resultSb.append(" ");
                    resultSb.append(words[index]);
                }
            }
            index++;
        }
        // Each kept word was given a leading space, so the first character is cut off; if nothing
        // was kept the result is an empty string.
        return resultSb.length() == 0 ? "" : resultSb.substring(1);
    }

    /**
     * Prefers openTime over openDay. A full-day openTime goes to DateTextTruncator with range 0 to
     * 10 and a midnight suffix, is parsed, and is shown through formatDayLabel. A month form
     * becomes M月 in the current year and yyyy年M月 otherwise, a year form becomes yyyy年, and any
     * other openTime is returned as written. A null show, no dates or a parse failure give an
     * empty string.
     */
    public static String getOpenTimeText(ShowMo mShowDetailMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "35")) {
            return (String) iSurgeon.surgeon$dispatch("35", new Object[]{mShowDetailMo});
        }
        String viewOpenTime = "";
        if (mShowDetailMo == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mShowDetailMo.openTime)) {
            if (DateUtil.isDayFormat(mShowDetailMo.openTime)) {
                StringBuilder str = new StringBuilder();
                Date date = parseDate(DateTextTruncator.truncate(mShowDetailMo.openTime, 0, 10, str, " 00:00:00"));
                if (date != null) {
                    viewOpenTime = formatDayLabel(date.getTime(), DateUtil.isCurrentYear(date.getTime()));
                }
            } else if (DateUtil.isMonthFormat(mShowDetailMo.openTime)) {
                StringBuilder str2 = new StringBuilder();
                Date date2 = parseDate(DateTextTruncator.truncate(mShowDetailMo.openTime, 0, 7, str2, "-01 00:00:00"));
                if (date2 != null) {
                    viewOpenTime = DateUtil.isCurrentYear(date2.getTime()) ? DateUtil.getDateFormat("M月").format(Long.valueOf(date2.getTime())) : DateUtil.getDateFormat("yyyy年M月").format(Long.valueOf(date2.getTime()));
                }
            } else if (DateUtil.isYearFormat(mShowDetailMo.openTime)) {
                StringBuilder str3 = new StringBuilder();
                Date date3 = parseDate(DateTextTruncator.truncate(mShowDetailMo.openTime, 0, 4, str3, "-01-01 00:00:00"));
                if (date3 != null) {
                    viewOpenTime = DateUtil.getDateFormat("yyyy年").format(Long.valueOf(date3.getTime()));
                }
            } else {
                viewOpenTime = mShowDetailMo.openTime;
            }
        } else if (!TextUtils.isEmpty(mShowDetailMo.openDay)) {
            Date date4 = parseDate(mShowDetailMo.openDay);
            if (date4 != null) {
                viewOpenTime = formatDayLabel(date4.getTime(), DateUtil.isCurrentYear(date4.getTime()));
            }
        }
        return viewOpenTime;
    }

    /**
     * Starts from a placeholder text. A full-day openTime or an openDay is formatted with
     * DateUtil.formatDate, and a month-only openTime gives a second placeholder. A year-only or
     * unrecognised openTime, a null show or a parse failure keep the first placeholder.
     */
    public static String getOpenDateText(ShowMo mShowDetailMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "34")) {
            return (String) iSurgeon.surgeon$dispatch("34", new Object[]{mShowDetailMo});
        }
        String viewOpenTime = "上映日期待定";
        if (mShowDetailMo == null) {
            return "上映日期待定";
        }
        if (!TextUtils.isEmpty(mShowDetailMo.openTime)) {
            if (DateUtil.isDayFormat(mShowDetailMo.openTime)) {
                StringBuilder str = new StringBuilder();
                Date date = parseDate(DateTextTruncator.truncate(mShowDetailMo.openTime, 0, 10, str, " 00:00:00"));
                if (date != null) {
                    viewOpenTime = DateUtil.formatDate(date.getTime());
                }
            } else if (DateUtil.isMonthFormat(mShowDetailMo.openTime)) {
                viewOpenTime = "上映时间待定";
            }
        } else if (!TextUtils.isEmpty(mShowDetailMo.openDay)) {
            Date date2 = parseDate(mShowDetailMo.openDay);
            if (date2 != null) {
                viewOpenTime = DateUtil.formatDate(date2.getTime());
            }
        }
        return viewOpenTime;
    }

    public static String formatDayLabel(long sTime, boolean isOpenday) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "36")) {
            return (String) iSurgeon.surgeon$dispatch("36", new Object[]{new Long(sTime), new Boolean(isOpenday)});
        }
        // The callers above pass, as the boolean, whether the date falls in the current year.
        return OscarUtilV2.formatShowDate(sTime, isOpenday);
    }

    /** Week line of a date header (the upcoming films' section header), as CommunityStickItem shows it. */
    public static String getWeekText(ShowMo show) {
        // Unlike the other public methods, this one and getMonthText call OscarUtilV2 directly
        // with no dispatch check.
        return OscarUtilV2.getReleaseDateDesc(show);
    }

    /** Month line of a date header (the upcoming films' section header), as CommunityStickItem shows it. */
    public static String getMonthText(ShowMo show) {
        return OscarUtilV2.getShowDateDesc(show);
    }

    public static boolean hasAvailableSchedule(ShowMo show) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{show})).booleanValue();
        }
        // True only for a positive availableScheduleCount; zero or a negative count means no
        // schedule.
        if (show.availableScheduleCount > 0) {
            return true;
        }
        return false;
    }

    public static boolean isShowOpen(ShowMo show) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{show})).booleanValue();
        }
        // A show counts as open once its open day is on or before the time from TimeSyncer. A null
        // open day means not open.
        return show.getOpenDay() != null && DateUtil.isOnOrBefore(show.getOpenDay(), TimeSyncer.getCurrentTime());
    }

    public static double clampScore(double score) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return ((Double) iSurgeon.surgeon$dispatch("19", new Object[]{new Double(score)})).doubleValue();
        }
        // Scores at or below 0 and scores above 10 both map to 0, so only (0, 10] passes through,
        // including 10.0 itself.
        return score <= 0.0d ? 0.0d : score > 10.0d ? 0.0d : score;
    }

    public static float scoreToStarRating(double score) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            return ((Float) iSurgeon.surgeon$dispatch("26", new Object[]{new Double(score)})).floatValue();
        }
        // Clamps the same way as clampScore, then truncates ten times the score to an int. For
        // example 8.75 becomes 87, which gives 4.5 stars, while 8.49 becomes 84 and gives 4.0.
        double realScore = score <= 0.0d ? 0.0d : score > 10.0d ? 0.0d : score;
        int realScoreInt = (int) (10.0d * realScore);
        // After clamping the int never exceeds 100, so any score from 9.5 up gives 5 stars.
        if (realScoreInt > 94 && realScoreInt <= 100) {
            return 5.0f;
        }
        if (realScoreInt > 84) {
            return 4.5f;
        }
        if (realScoreInt > 74) {
            return 4.0f;
        }
        if (realScoreInt > 64) {
            return 3.5f;
        }
        if (realScoreInt > 54) {
            return 3.0f;
        }
        if (realScoreInt > 44) {
            return 2.5f;
        }
        if (realScoreInt > 34) {
            return 2.0f;
        }
        if (realScoreInt > 24) {
            return 1.5f;
        }
        // Any score below 1.5, and any score outside (0, 10], ends here with 0.5 stars.
        return realScoreInt > 14 ? 1.0f : 0.5f;
    }
}
