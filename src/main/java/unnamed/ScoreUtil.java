/*
 * Collects static helpers for show, banner, cinema and rating data: list filters that build new
 * lists, in-place clearers and name normalizers that mutate the given ShowMo objects, and
 * formatters for counts, ratios, ratings, phone numbers, URLs and release dates. Every public
 * method, and parseOpenDate, first asks InstrumentAPI.support whether its string id is supported
 * on the shared static $surgeonFlag. If it is, the arguments are boxed into an Object array and
 * sent to surgeon$dispatch, the result is cast back, and the local body does not run. The date
 * text methods route through parseOpenDate and formatTimestamp, which wrap OscarUtilV2.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.DerivationMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScoreUtil {
    /**
     * Shared by every method here; the id string passed alongside it selects which method's call
     * is redirected, for example "27" for toStarRatingFloat and "26" for toStarRating.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Delegates to StarRatingConverter.toStarRating rather than to toStarRating in this class.
     */
    public static float toStarRatingFloat(double d) {
        if (InstrumentAPI.support($surgeonFlag, "27")) {
            return ((Float) $surgeonFlag.surgeon$dispatch("27", new Object[]{Double.valueOf(d)})).floatValue();
        }
        return StarRatingConverter.toStarRating(d);
    }

    /**
     * Keeps, in original order, the shows that have at least one activity whose id, converted with
     * String.valueOf, equals the first entry of list2; entries after the first in list2 are
     * ignored. A null or empty list or list2 returns list itself, while otherwise a new and
     * possibly empty list is built.
     */
    public static List<ShowMo> filterShowsByActivityIds(List<ShowMo> list, List<String> list2) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            return (List) $surgeonFlag.surgeon$dispatch("18", new Object[]{list, list2});
        } else if (list != null && list.size() != 0 && list2 != null && list2.size() != 0) {
            String str = list2.get(0);
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                ShowMo showMo = list.get(i);
                if (showMo.activities != null && showMo.activities.size() != 0) {
                    for (int i2 = 0; i2 < showMo.activities.size(); i2++) {
                        if (TextUtils.equals(String.valueOf(showMo.activities.get(i2).id), str)) {
                            arrayList.add(showMo);
                            // Stopping at the first matching activity adds a show once, even if
                            // several of its activities carry the id.
                            break;
                        }
                    }
                }
            }
            return arrayList;
        } else {
            return list;
        }
    }

    /**
     * Returns a new list of the banners that pass three tests: the container matches the requested
     * codes, advertiseType shares a bit with mask i but is not 3, and at least one of bigPicUrl,
     * smallPicUrl or smallPicUrl2 is non-empty. An input that CollectionUtils6.isEmpty reports
     * empty is returned as is.
     */
    public static List<BannerMo> filterBanners(List<BannerMo> list, int i, CommonConstants.AdvertiseCode... advertiseCodeArr) {
        if (InstrumentAPI.support($surgeonFlag, "42")) {
            return (List) $surgeonFlag.surgeon$dispatch("42", new Object[]{list, Integer.valueOf(i), advertiseCodeArr});
        } else if (CollectionUtils6.isEmpty(list)) {
            return list;
        } else {
            StringBuilder sb = new StringBuilder();
            // Joins the server values as "v1;v2;" with a trailing semicolon; with no codes the
            // string stays empty, which turns off the container test below.
            if (advertiseCodeArr.length > 0) {
                for (int i2 = 0; i2 < advertiseCodeArr.length; i2++) {
                    sb.append(advertiseCodeArr[i2].getServerValue());
                    sb.append(";");
                }
            }
            String sb2 = sb.toString();
            ArrayList arrayList = new ArrayList();
            int size = list.size();
            for (int i3 = 0; i3 < size; i3++) {
                BannerMo bannerMo = list.get(i3);
                // A banner passes the container test when no codes were given, its container is
                // empty, or the joined string contains the container as a substring; a null
                // container always fails. For example, "A;B;" accepts containers "A", "B" and "".
                if (bannerMo != null && bannerMo.advertiseContainer != null && (TextUtils.isEmpty(sb2) || TextUtils.isEmpty(bannerMo.advertiseContainer) || sb2.contains(bannerMo.advertiseContainer))) {
                    int i4 = bannerMo.advertiseType;
                    // Example with mask i = 6: type 2 gives 6 & 2 = 2 and passes, and type 1 gives
                    // 0 and fails. Type 3 is dropped by the explicit check even when its bits
                    // overlap the mask, as with mask 1.
                    if ((i & i4) != 0 && 3 != i4 && (!TextUtils.isEmpty(list.get(i3).bigPicUrl) || !TextUtils.isEmpty(list.get(i3).smallPicUrl) || !TextUtils.isEmpty(list.get(i3).smallPicUrl2))) {
                        arrayList.add(list.get(i3));
                    }
                }
            }
            return arrayList;
        }
    }

    /**
     * Keeps, in original order, each show whose id equals any entry of list2 by TextUtils.equals,
     * so a null id matches only a null entry. Null or empty inputs return list itself unchanged.
     */
    public static List<ShowMo> filterShowsByIds(List<ShowMo> list, List<String> list2) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return (List) $surgeonFlag.surgeon$dispatch("17", new Object[]{list, list2});
        } else if (list == null || list.size() == 0 || list2 == null || list2.size() == 0) {
            return list;
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                ShowMo showMo = list.get(i);
                for (int i2 = 0; i2 < list2.size(); i2++) {
                    if (TextUtils.equals(showMo.id, list2.get(i2))) {
                        arrayList.add(showMo);
                        // Breaking on the first match keeps a show from being added twice when
                        // list2 holds duplicate ids.
                        break;
                    }
                }
            }
            return arrayList;
        }
    }

    /**
     * Mutates each ShowMo in place, dropping activities and starMeeting and zeroing fantastic;
     * nothing is returned, and an empty list is left untouched.
     */
    public static void clearShowActivities(List<ShowMo> list) {
        if (InstrumentAPI.support($surgeonFlag, "25")) {
            $surgeonFlag.surgeon$dispatch("25", new Object[]{list});
        } else if (!CollectionUtils6.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                ShowMo showMo = list.get(i);
                showMo.activities = null;
                showMo.fantastic = 0;
                showMo.starMeeting = null;
            }
        }
    }

    /**
     * Resets friend data on each show in place: friendRemark to 0.0, friends to null and
     * friendCount to 0. Null or empty lists are skipped.
     */
    public static void clearShowFriendInfo(List<ShowMo> list) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{list});
        } else if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ShowMo showMo = list.get(i);
                showMo.friendRemark = 0.0d;
                showMo.friends = null;
                showMo.friendCount = 0;
            }
        }
    }

    /**
     * Replaces each separator character with a space in the director and leadingRole of one show.
     * Separators come from the config key personNameSeparator, falling back to the built-in set
     * when the value is null or empty. Each character is replaced independently, so "A/B,C"
     * becomes "A B C".
     */
    public static void normalizeShowNames(ShowMo showMo) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{showMo});
        } else if (showMo == null) {
        } else {
            String config = OrangeConfigHolder.getInstance().getConfig("personNameSeparator", null);
            if (TextUtils.isEmpty(config)) {
                config = "|/,;、；，.";
            }
            for (int i = 0; i < config.length(); i++) {
                if (!TextUtils.isEmpty(showMo.director)) {
                    showMo.director = showMo.director.replace(config.charAt(i), ' ');
                }
                if (!TextUtils.isEmpty(showMo.leadingRole)) {
                    showMo.leadingRole = showMo.leadingRole.replace(config.charAt(i), ' ');
                }
            }
        }
    }

    /**
     * Applies the same replacement as normalizeShowNames to every show in the list, reading the
     * personNameSeparator config once for the whole list rather than once per show.
     */
    public static void normalizeShowListNames(List<ShowMo> list) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{list});
        } else if (!CollectionUtils6.isEmpty(list)) {
            String config = OrangeConfigHolder.getInstance().getConfig("personNameSeparator", null);
            if (TextUtils.isEmpty(config)) {
                config = "|/,;、；，.";
            }
            for (int i = 0; i < list.size(); i++) {
                ShowMo showMo = list.get(i);
                for (int i2 = 0; i2 < config.length(); i2++) {
                    if (!TextUtils.isEmpty(showMo.director)) {
                        showMo.director = showMo.director.replace(config.charAt(i2), ' ');
                    }
                    if (!TextUtils.isEmpty(showMo.leadingRole)) {
                        showMo.leadingRole = showMo.leadingRole.replace(config.charAt(i2), ' ');
                    }
                }
            }
        }
    }

    /**
     * Formats with one decimal place: counts from 100,000,000 up are divided by 1e8 and suffixed
     * 亿, and counts from 10,000 up are divided by 10,000 and suffixed 万. For example, 15,000 gives
     * "1.5万" and 123,456,789 gives "1.2亿". Rounding applies, so 9,999,999 gives "1000.0万". Smaller
     * counts go to NumberFormatter.concat with an empty suffix.
     */
    public static String formatCount(long j) {
        if (InstrumentAPI.support($surgeonFlag, "45")) {
            return (String) $surgeonFlag.surgeon$dispatch("45", new Object[]{Long.valueOf(j)});
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (j >= 100000000) {
            return decimalFormat.format(((float) j) / 1.0E8f) + "亿";
        } else if (j >= 10000) {
            return decimalFormat.format(((float) j) / 10000.0f) + "万";
        } else {
            return NumberFormatter.concat(j, "");
        }
    }

    /**
     * Returns the first activity in list order whose activityExtType is not 4. Returns null when
     * the show is null, has no activities, or every activity has type 4.
     */
    public static PromotionMo findFirstPromotion(ShowMo showMo) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            return (PromotionMo) $surgeonFlag.surgeon$dispatch("12", new Object[]{showMo});
        } else if (showMo != null && !CollectionUtils6.isEmpty(showMo.activities)) {
            for (int i = 0; i < showMo.activities.size(); i++) {
                if (showMo.activities.get(i).activityExtType != 4) {
                    return showMo.activities.get(i);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Joins with "," and no spaces, and an empty argument array gives null rather than "". For
     * example, ("a", "b", "c") gives "a,b,c", and StringBuilder writes a null element as the text
     * null.
     */
    public static String joinWithComma(String... strArr) {
        if (InstrumentAPI.support($surgeonFlag, "31")) {
            return (String) $surgeonFlag.surgeon$dispatch("31", new Object[]{strArr});
        } else if (strArr.length == 0) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(strArr[0]);
            for (int i = 1; i < strArr.length; i++) {
                sb.append(",");
                sb.append(strArr[i]);
            }
            return sb.toString();
        }
    }

    /**
     * Builds one entry per phone: "areaCode-phoneNumber" when the area code has a non-whitespace
     * character, otherwise phoneNumber alone. For example, area "021" with number "1234" gives
     * "021-1234", while area "  " gives "1234". Returns null, not an empty list, when the cinema
     * or its phone list is null or empty.
     */
    public static List<String> getCinemaPhoneList(CinemaMo cinemaMo) {
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            return (List) $surgeonFlag.surgeon$dispatch("23", new Object[]{cinemaMo});
        } else if (cinemaMo == null || cinemaMo.cinemaPhones == null || cinemaMo.cinemaPhones.size() == 0) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            int size = cinemaMo.cinemaPhones.size();
            for (int i = 0; i < size; i++) {
                if (cinemaMo.cinemaPhones.get(i).areaCode != null) {
                    String str = cinemaMo.cinemaPhones.get(i).areaCode;
                    int length = str.length();
                    int i2 = 0;
                    // true while the area code holds only whitespace
                    boolean z = true;
                    // Walks by code point and advances by Character.charCount, so a supplementary
                    // character is checked as one unit; the loop ends at the first non-whitespace
                    // character or at the end of the string.
                    while (true) {
                        if (i2 < length) {
                            int codePointAt = str.codePointAt(i2);
                            if (!Character.isWhitespace(codePointAt)) {
                                z = false;
                                break;
                            }
                            i2 += Character.charCount(codePointAt);
                        } else {
                            break;
                        }
                    }
                    if (z) {
                        arrayList.add(cinemaMo.cinemaPhones.get(i).phoneNumber);
                    } else {
                        arrayList.add(cinemaMo.cinemaPhones.get(i).areaCode + "-" + cinemaMo.cinemaPhones.get(i).phoneNumber);
                    }
                } else {
                    arrayList.add(cinemaMo.cinemaPhones.get(i).phoneNumber);
                }
            }
            return arrayList;
        }
    }

    /**
     * Joins each phone's preformatted phoneString with "; ", adding the separator only between
     * entries, so phones "a" and "b" give "a; b". Unlike getCinemaPhoneList, missing data gives ""
     * instead of null.
     */
    public static String getCinemaPhoneString(CinemaMo cinemaMo) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            return (String) $surgeonFlag.surgeon$dispatch("22", new Object[]{cinemaMo});
        } else if (cinemaMo == null || cinemaMo.cinemaPhones == null || cinemaMo.cinemaPhones.size() == 0) {
            return "";
        } else {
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
    }

    /**
     * Private wrapper around OscarUtilV2.parseDate used by both open-date text methods; callers
     * treat a null result as unparseable and fall back to empty or placeholder text.
     */
    private static Date parseOpenDate(String str) {
        if (InstrumentAPI.support($surgeonFlag, "38")) {
            return (Date) $surgeonFlag.surgeon$dispatch("38", new Object[]{str});
        }
        return OscarUtilV2.parseDate(str);
    }

    /**
     * Keeps derivations whose advertiseType shares a bit with mask i, plus those typed -1 or -2
     * whatever the mask. With i = 4, type 5 passes because 4 & 5 = 4, and type 2 fails. An input
     * that CollectionUtils6.isEmpty reports empty gives null.
     */
    public static ArrayList<DerivationMo> filterDerivationsByType(List<DerivationMo> list, int i) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (ArrayList) $surgeonFlag.surgeon$dispatch("13", new Object[]{list, Integer.valueOf(i)});
        } else if (CollectionUtils6.isEmpty(list)) {
            return null;
        } else {
            ArrayList<DerivationMo> arrayList = new ArrayList<>();
            for (int i2 = 0; i2 < list.size(); i2++) {
                DerivationMo derivationMo = list.get(i2);
                int i3 = derivationMo.advertiseType;
                // For any nonzero mask, -1 already overlaps. The explicit checks keep -1 and -2
                // when i is 0, and keep -2 for mask 1, since -2 & 1 = 0.
                if ((i & i3) != 0 || i3 == -1 || i3 == -2) {
                    arrayList.add(derivationMo);
                }
            }
            return arrayList;
        }
    }

    /**
     * Thin wrapper over OscarUtilV2.getDirectorAndLeadingRole under dispatch id 8.
     */
    public static String formatShowInfo(ShowMo showMo) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (String) $surgeonFlag.surgeon$dispatch("8", new Object[]{showMo});
        }
        return OscarUtilV2.getDirectorAndLeadingRole(showMo);
    }

    /**
     * Thin wrapper over OscarUtilV2.getOpenTimeDesc, passing the show and str through unchanged.
     */
    public static String buildShowDetail(ShowMo showMo, String str) {
        if (InstrumentAPI.support($surgeonFlag, "33")) {
            return (String) $surgeonFlag.surgeon$dispatch("33", new Object[]{showMo, str});
        }
        return OscarUtilV2.getOpenTimeDesc(showMo, str);
    }

    /**
     * Treats i as hundredths: negatives are clamped to 0, then the value is divided by 100 and
     * printed with up to two decimals, dropping trailing zeros. For example, 150 gives "1.5", 100
     * gives "1", 1234 gives "12.34" and -5 gives "0".
     */
    public static String formatRatio(int i) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return (String) $surgeonFlag.surgeon$dispatch("14", new Object[]{Integer.valueOf(i)});
        }
        if (i < 0) {
            i = 0;
        }
        return new DecimalFormat("0.##").format(((float) i) / 100.0f);
    }

    /**
     * Splits on commas into a new list. String.split drops trailing empty pieces but keeps inner
     * ones, so "a,,b," gives [a, , b]. Null or empty input, or any exception while splitting,
     * gives null.
     */
    public static ArrayList<String> splitToList(String str) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (ArrayList) $surgeonFlag.surgeon$dispatch("16", new Object[]{str});
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            try {
                ArrayList<String> arrayList = new ArrayList<>();
                for (String str2 : str.split(",")) {
                    arrayList.add(str2);
                }
                return arrayList;
            } catch (Exception unused) {
                return null;
            }
        }
    }

    /**
     * Adds cityCode (str2), cinemaId (str4) and a UTF-8 encoded cityName (str3) to the base URL
     * str. Each is appended as "&key=value" only when the URL does not already contain that key,
     * checked case-insensitively as a substring, and never with a "?". The marker
     * mcardfrom=buyticket is always appended last. An empty or null base returns null.
     */
    public static String buildBuyTicketUrl(String str, String str2, String str3, String str4) {
        if (InstrumentAPI.support($surgeonFlag, "32")) {
            return (String) $surgeonFlag.surgeon$dispatch("32", new Object[]{str, str2, str3, str4});
        } else if (!TextUtils.isEmpty(str)) {
            String str5 = str.toLowerCase().contains("citycode") ? str : str + "&cityCode=" + str2;
            if (!str5.toLowerCase().contains("cinemaid")) {
                str5 = str5 + "&cinemaId=" + str4;
            }
            try {
                if (!str5.toLowerCase().contains("cityname")) {
                    str5 = str5 + "&cityName=" + URLEncoder.encode(str3, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                Logger4.logException(e);
            }
            return str5 + "&mcardfrom=buyticket";
        } else {
            return null;
        }
    }

    /**
     * Keeps at most i space-separated words and rejoins them with single spaces. A word containing
     * "·" lowers the limit by one, and a word is still taken if none has been taken yet. For
     * example, "A B·C D" with i = 2 gives "A", because B·C lowers the limit to 1 and is then
     * rejected; "A·B C D" with i = 3 gives "A·B C".
     */
    public static String truncateWords(String str, int i) {
        String str2;
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (String) $surgeonFlag.surgeon$dispatch("6", new Object[]{str, Integer.valueOf(i)});
        } else if (!InstrumentAPI.support($surgeonFlag, "7")) {
            String[] split = str.split(" ");
            StringBuilder sb = new StringBuilder();
            int i2 = 0;
            int i3 = i;
            for (int i4 = 0; i4 < split.length && i2 < i3; i4++) {
                // Skips the empty strings that split produces for leading or consecutive spaces,
                // so they never count toward the limit.
                if (!(TextUtils.isEmpty(split[i4]) || TextUtils.equals(split[i4], null))) {
                    if (split[i4].contains("·")) {
                        i3--;
                    }
                    if (i2 < i3 || i2 == 0) {
                        i2++;
                        sb.append(" ");
                        sb.append(split[i4]);
                    }
                }
            }
            // Each appended word is preceded by a space, so the first character is dropped; when
            // nothing was appended the result is an empty string.
            int length = sb.length();
            if (length == 0) {
                str2 = "";
            } else {
                str2 = sb.substring(1, length);
            }
            return str2;
        } else {
            return (String) $surgeonFlag.surgeon$dispatch("7", new Object[]{str, Integer.valueOf(i), null});
        }
    }

    /**
     * Prefers openTime over openDay. A full date in openTime is parsed at midnight and formatted
     * by formatTimestamp with a same-year flag. A year-month gives "M月" in the current year and
     * "yyyy年M月" otherwise, and a year alone gives "yyyy年". Any other non-empty openTime is
     * returned unchanged, while failed parses and a null show give "".
     */
    public static String getOpenTimeText(ShowMo showMo) {
        if (InstrumentAPI.support($surgeonFlag, "35")) {
            return (String) $surgeonFlag.surgeon$dispatch("35", new Object[]{showMo});
        } else if (showMo == null) {
            return "";
        } else {
            if (!TextUtils.isEmpty(showMo.openTime)) {
                if (DateUtils.isDateString(showMo.openTime)) {
                    StringBuilder sb = new StringBuilder();
                    // The parsed string is built by StringUtils5.appendSubstring with bounds 0 and
                    // 10 and the suffix " 00:00:00". The year-month and year branches use bounds 7
                    // and 4, with suffixes that fill in day 1 and month 1 at midnight.
                    Date parseOpenDate = parseOpenDate(StringUtils5.appendSubstring(showMo.openTime, 0, 10, sb, " 00:00:00"));
                    if (parseOpenDate != null) {
                        return formatTimestamp(parseOpenDate.getTime(), DateUtils.isSameYear(parseOpenDate.getTime()));
                    }
                    return "";
                } else if (DateUtils.isYearMonthString(showMo.openTime)) {
                    StringBuilder sb2 = new StringBuilder();
                    Date parseOpenDate2 = parseOpenDate(StringUtils5.appendSubstring(showMo.openTime, 0, 7, sb2, "-01 00:00:00"));
                    if (parseOpenDate2 != null) {
                        return DateUtils.isSameYear(parseOpenDate2.getTime()) ? DateUtils.getSimpleDateFormat("M月").format(Long.valueOf(parseOpenDate2.getTime())) : DateUtils.getSimpleDateFormat("yyyy年M月").format(Long.valueOf(parseOpenDate2.getTime()));
                    }
                    return "";
                } else if (DateUtils.isYearString(showMo.openTime)) {
                    StringBuilder sb3 = new StringBuilder();
                    Date parseOpenDate3 = parseOpenDate(StringUtils5.appendSubstring(showMo.openTime, 0, 4, sb3, "-01-01 00:00:00"));
                    if (parseOpenDate3 != null) {
                        return DateUtils.getSimpleDateFormat("yyyy年").format(Long.valueOf(parseOpenDate3.getTime()));
                    }
                    return "";
                } else {
                    return showMo.openTime;
                }
            } else if (TextUtils.isEmpty(showMo.openDay)) {
                return "";
            } else {
                Date parseOpenDate4 = parseOpenDate(showMo.openDay);
                return parseOpenDate4 != null ? formatTimestamp(parseOpenDate4.getTime(), DateUtils.isSameYear(parseOpenDate4.getTime())) : "";
            }
        }
    }

    /**
     * Uses the same openTime-then-openDay precedence as getOpenTimeText, but only full dates are
     * formatted, through DateUtils.formatDayLabel2. A year-month openTime yields 上映时间待定, and every
     * other unusable case, including a null show or a failed parse, yields 上映日期待定.
     */
    public static String getReleaseDateText(ShowMo showMo) {

        if (InstrumentAPI.support($surgeonFlag, "34")) {
            return (String) $surgeonFlag.surgeon$dispatch("34", new Object[]{showMo});
        } else if (showMo == null) {
            return "上映日期待定";
        } else {
            if (!TextUtils.isEmpty(showMo.openTime)) {
                if (!DateUtils.isDateString(showMo.openTime)) {
                    return DateUtils.isYearMonthString(showMo.openTime) ? "上映时间待定" : "上映日期待定";
                }
                StringBuilder sb = new StringBuilder();
                Date parseOpenDate = parseOpenDate(StringUtils5.appendSubstring(showMo.openTime, 0, 10, sb, " 00:00:00"));
                return parseOpenDate != null ? DateUtils.formatDayLabel2(parseOpenDate.getTime()) : "上映日期待定";
            } else if (TextUtils.isEmpty(showMo.openDay)) {
                return "上映日期待定";
            } else {
                Date parseOpenDate2 = parseOpenDate(showMo.openDay);
                return parseOpenDate2 != null ? DateUtils.formatDayLabel2(parseOpenDate2.getTime()) : "上映日期待定";
            }
        }
    }

    /**
     * Wraps OscarUtilV2.formatShowDate; the callers in this class pass z as the
     * DateUtils.isSameYear result for the same timestamp.
     */
    public static String formatTimestamp(long j, boolean z) {

        if (InstrumentAPI.support($surgeonFlag, "36")) {
            return (String) $surgeonFlag.surgeon$dispatch("36", new Object[]{Long.valueOf(j), Boolean.valueOf(z)});
        }
        return OscarUtilV2.formatShowDate(j, z);
    }

    /**
     * Requires a non-null show; returns true only for a positive availableScheduleCount, so a zero
     * or negative count gives false.
     */
    public static boolean hasAvailableSchedule(ShowMo showMo) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("9", new Object[]{showMo})).booleanValue();
        }
        return showMo.availableScheduleCount > 0;
    }

    /**
     * Compares the show's open day with TimeSyncer.getCurrentTime() through DateUtils.isDateAfter;
     * a null open day gives false without that call.
     */
    public static boolean isOpenDayReached(ShowMo showMo) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("11", new Object[]{showMo})).booleanValue();
        }
        return showMo.getOpenDay() != null && DateUtils.isDateAfter(showMo.getOpenDay(), TimeSyncer.getCurrentTime());
    }

    /**
     * Keeps scores in (0, 10] unchanged and maps everything else to 0, so values above 10 are
     * zeroed rather than capped. For example, 7.5 stays 7.5, while 10.5 and -1 both become 0.
     */
    public static double clampScore(double d) {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            return ((Double) $surgeonFlag.surgeon$dispatch("19", new Object[]{Double.valueOf(d)})).doubleValue();
        } else if (d <= 0.0d) {
            return 0.0d;
        } else {
            return d <= 10.0d ? d : 0.0d;
        }
    }

    // Maps a 0-10 score to a half-star rating between 0.5 and 5
    public static float toStarRating(double d) {
        if (InstrumentAPI.support($surgeonFlag, "26")) {
            return ((Float) $surgeonFlag.surgeon$dispatch("26", new Object[]{Double.valueOf(d)})).floatValue();
        }
        // Out-of-range scores are zeroed first, so they fall through every bucket to the minimum
        // of 0.5 rather than 0.
        if (d <= 0.0d || d > 10.0d) {
            d = 0.0d;
        }
        // Scales to tenths and truncates toward zero, then picks a bucket ten wide. For example,
        // 8.5 gives 85 and 4.5 stars, 8.49 gives 84 and 4.0, and 9.5 gives 95 and 5.0.
        int i = (int) (d * 10.0d);
        if (i > 94 && i <= 100) {
            return 5.0f;
        }
        if (i > 84 && i <= 94) {
            return 4.5f;
        }
        if (i > 74 && i <= 84) {
            return 4.0f;
        }
        if (i > 64 && i <= 74) {
            return 3.5f;
        }
        if (i > 54 && i <= 64) {
            return 3.0f;
        }
        if (i > 44 && i <= 54) {
            return 2.5f;
        }
        if (i > 34 && i <= 44) {
            return 2.0f;
        }
        if (i > 24 && i <= 34) {
            return 1.5f;
        }
        // No upper bound is needed here because every i above 34 has already returned; i from 15
        // to 24, such as a score of 2.0, gives 1.0.
        if (i > 14) {
            return 1.0f;
        }
        return 0.5f;
    }
}
