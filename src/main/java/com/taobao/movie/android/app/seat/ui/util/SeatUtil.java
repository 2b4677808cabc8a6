/*
 * Helpers for the seat-selection screen. They render tip messages and banners into views, and keep
 * a per-user, per-city record of whether the city pass banner was shown, stored in MovieCacheSet
 * under a key from getCityPassBannerKey. buildSeatMapInfo turns the page and section data into a
 * SeatMap used for drawing and selection, and toSeat75List turns selected MovieSeatMo objects back
 * into server seat models. collectSeats, countSeats, buildSeatPriceInfo and containsSeat work on
 * the selected seats to list them, count them, price them and test them against the central area.
 * Each method first offers its call to the $surgeonFlag hook.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.IconTextView;
import com.taobao.movie.android.commonui.widget.VerticalWheelContain;
import com.taobao.movie.android.integration.mcard.model.UserCinemaMcardStatusMo;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.seat.info.SeatPriceInfo;
import com.taobao.movie.android.integration.seat.model.Seat75Mo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPageScheduleVo;
import com.taobao.movie.android.integration.seat.model.SeatPriceVo;
import com.taobao.movie.android.integration.seat.model.SectionSeatMap;
import com.taobao.movie.android.integration.seat.model.TipBanner;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.seat.model.MovieSeatArea;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.CollectionUtils6;
import unnamed.ColorTheme;
import unnamed.FestivalDateFormatter;
import unnamed.CacheKeyBuilder;
import unnamed.LoginManagerProxy;
import com.taobao.movie.seat.model.SeatMap;
import unnamed.PrefixedText;
import com.taobao.movie.seat.model.MovieSeatMo;
import com.taobao.movie.seat.model.FlagSeatMap;
import unnamed.StringUtils6;
import com.taobao.movie.seat.model.FlagSeatMo;

public class SeatUtil {
    /**
     * Hook checked first in every static method here; the anonymous adapter below carries its own
     * hook with separate keys.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * A null container or content returns at once. An empty or null list stops the animation,
     * removes the children and hides content. Otherwise the animation is stopped, the container is
     * shown and a new adapter is set, and content's visibility is left as it is.
     */
    public static void showTipMessages(final VerticalWheelContain tipMessageContainer, final List<TipMessageItemVo> tipMessageItemList, //
                                       LinearLayout content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{tipMessageContainer, tipMessageItemList, content});
            return;
        }
        if (tipMessageContainer == null || content == null) {
            return;
        }

        if (CollectionUtils6.isEmpty(tipMessageItemList)) { //说明为空
            tipMessageContainer.stopAnimator();
            tipMessageContainer.removeAllViews();

            content.setVisibility(View.GONE);
            return;
        }

        tipMessageContainer.stopAnimator();
        tipMessageContainer.setVisibility(View.VISIBLE);
        // The adapter reads the captured list on every call, so it reflects the list's current
        // size and entries rather than a snapshot.
        tipMessageContainer.setAdapter(new BaseAdapter() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public int getCount() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
                }
                return tipMessageItemList.size();
            }

            @Override
            public Object getItem(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return surgeon.surgeon$dispatch("2", new Object[]{this, position});
                }
                // Returns the boxed position, not the TipMessageItemVo; getView reads the list
                // itself.
                return position;
            }

            @Override
            public long getItemId(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    return (Long) surgeon.surgeon$dispatch("3", new Object[]{this, position});
                }
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    return (View) surgeon.surgeon$dispatch("4", new Object[]{this, position, convertView, parent});
                }
                // A new IconTextView is built on every call and convertView is never reused; each
                // view shows one item's message with its icon.
                IconTextView textView = new IconTextView(tipMessageContainer.getContext());
                textView.updateTextIcon(tipMessageItemList.get(position).message, tipMessageItemList.get(position).icon);
                return textView;
            }
        });

    }

    /**
     * Once view is non-null, tipBanner must be non-null. Children are always removed first. An
     * empty title leaves the view empty with its visibility unchanged; a title shows one
     * IconTextView with the icon and the action title on the right.
     */
    public static void showTipBanner(ViewGroup view, TipBanner tipBanner) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{view, tipBanner});
            return;
        }
        if (view == null) {
            return;
        }
        view.removeAllViews();
        if (!TextUtils.isEmpty(tipBanner.title)) {
            view.setVisibility(View.VISIBLE);
            IconTextView textView = new IconTextView(view.getContext());
            textView.updateTextIcon(tipBanner.title, tipBanner.icon);
            textView.updateRightText(tipBanner.actionTitle);
            view.addView(textView);
        }
    }

    /**
     * The key joins a fixed prefix, the logged-in user id, an underscore and the city code, which
     * makes the flag per user and per city. The empty string signals that the user id or the city
     * code is missing.
     */
    private static String getCityPassBannerKey(String showCityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{showCityCode});
        }
        String userId = LoginManagerProxy.instance.getUserId();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(showCityCode)) {
            return "";
        }
        return CacheKeyBuilder.join("CityPassBanner_", userId, "_", showCityCode);
    }

    public static void markCityPassBannerShown(Context context, String showCityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{context, showCityCode});
            return;
        }
        // Without a key nothing is written, so the flag is saved only for a logged-in user with a
        // city.
        String key = SeatUtil.getCityPassBannerKey(showCityCode);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        MovieCacheSet.getInstance(context).putBoolean(key, true);
    }

    public static boolean isCityPassBannerShown(Context context, String showCityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (Boolean) surgeon.surgeon$dispatch("14", new Object[]{context, showCityCode});
        }
        // A missing key and a never-set flag both read as false, so the banner counts as not yet
        // shown.
        String key = SeatUtil.getCityPassBannerKey(showCityCode);
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return MovieCacheSet.getInstance(context).getBoolean(key, false);
    }

    public static boolean hasUsableMCard(SeatPageMo seatPageMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{seatPageMo});
        }
        // A null page or an empty list gives false. Null entries are skipped, and the loop stops
        // at the first status with useCard true.
        if (seatPageMo == null || CollectionUtils6.isEmpty(seatPageMo.userCinemaMCardStatusList)) {
            return false;
        }

        for (int i = 0; i < seatPageMo.userCinemaMCardStatusList.size(); ++i) {
            UserCinemaMcardStatusMo item = seatPageMo.userCinemaMCardStatusList.get(i);
            if (item != null && item.useCard) {
                return true;
            }
        }

        return false;
    }

    /**
     * Both arguments must be non-null. Fields not set below keep SeatMap's own defaults; for
     * example, minCenterRatio changes only when bestSeatInfo and its rate are both present. seats
     * is left unset when the section has no seat list, but userMap is always a new map.
     */
    public static SeatMap buildSeatMapInfo(SeatPageMo seatPageMo, SectionSeatMap seatMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SeatMap) surgeon.surgeon$dispatch("1", new Object[]{seatPageMo, seatMap});
        }
        SeatMap info = new SeatMap();
        // Falls back to five seats when the page has no limit info.
        info.maxSeatCount = seatPageMo.seatLimitInfo != null//
                ? seatPageMo.seatLimitInfo.maxSeatCount //服务端返回的最大限制
                : 5;
        info.sectionId = seatMap.sectionId;
        if (seatPageMo.bestSeatInfo != null) {
            if (seatPageMo.bestSeatInfo.rate != null) {
                info.minCenterRatio = seatPageMo.bestSeatInfo.rate;
            }
            if (seatPageMo.bestSeatInfo.seatSize != null) {
                info.minCenterSeats = seatPageMo.bestSeatInfo.seatSize;
            }
        }

        if (seatPageMo.schedule != null) {
            info.tuoDan = seatPageMo.schedule.isTuoDan();
            info.hasArea = seatPageMo.schedule.hasArea;
            // The hall name is followed by the literal 银幕 to form the map title.
            info.title = StringUtils6.concat(new StringBuilder(), seatPageMo.schedule.hallName, "银幕");
        }
        if (!CollectionUtils6.isEmpty(seatPageMo.priceList)) {
            int priceSize = seatPageMo.priceList.size();
            // One area per price entry, in priceList order, copying only area and areaNo; areas
            // stays unset for an empty or null list.
            ArrayList<MovieSeatArea> areas = new ArrayList<>(priceSize);
            for (int i = 0; i < priceSize; i++) {
                SeatPriceVo priceVo = seatPageMo.priceList.get(i);
                MovieSeatArea area = new MovieSeatArea();
                area.area = priceVo.area;
                area.areaNo = priceVo.areaNo;
                areas.add(area);
            }
            info.areas = areas;
        }

        info.minColumn = seatMap.minColumn;
        info.maxColumn = seatMap.maxColumn;
        info.minRow = seatMap.minRow;
        info.maxRow = seatMap.maxRow;

        // Profiles map the same way as in convertUserProfiles: gender to prefix, mixUserId to text
        // and userIcon to label. Every value in seatUserMap must be non-null.
        info.userMap = new HashMap<>();
        if (seatPageMo.seatUserMap != null && seatPageMo.seatUserMap.size() > 0) {
            for (String key : seatPageMo.seatUserMap.keySet()) {
                UserProfile userProfile = seatPageMo.seatUserMap.get(key);
                PrefixedText text = new PrefixedText();
                text.prefix = userProfile.gender;
                text.text = userProfile.mixUserId;
                text.label = userProfile.userIcon;
                info.userMap.put(key, text);
            }
        }
        if (seatMap.seats == null) {
            return info;
        }

        int size = seatMap.seats.size();
        ArrayList<MovieSeatMo> seatList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            MovieSeatMo seat = new MovieSeatMo();
            Seat75Mo seat75Mo = seatMap.seats.get(i);
            seat.code = seat75Mo.extId;
            seat.title = seat75Mo.name;
            seat.rowName = seat75Mo.rowName;
            seat.row = seat75Mo.row;
            seat.column = seat75Mo.column;
            seat.coupleFlag = seat75Mo.flag;
            seat.status = seat75Mo.status;
            seat.area = seat75Mo.area;
            // When lockedSeatPic is present, seats for which isSeatable() is true get loveSeatPic
            // and all others get singleSeatPic; without it, seatPic stays unset.
            if (seatPageMo.lockedSeatPic != null) {
                seat.seatPic = seat.isSeatable() ? seatPageMo.lockedSeatPic.loveSeatPic : seatPageMo.lockedSeatPic.singleSeatPic;//情侣座位
            }
            seatList.add(seat);
        }
        info.seats = seatList;
        return info;
    }

    /**
     * A null input returns null rather than an empty map, and an empty input returns a new empty
     * map. Every profile value must be non-null.
     */
    public static Map<String, PrefixedText> convertUserProfiles(Map<String, UserProfile> userProfileMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Map<String, PrefixedText>) surgeon.surgeon$dispatch("2", new Object[]{userProfileMap});
        }
        if (userProfileMap == null) {
            return null;
        }

        Map<String, PrefixedText> x_users = new HashMap<String, PrefixedText>();
        if (userProfileMap.size() > 0) {
            for (String key : userProfileMap.keySet()) {
                UserProfile userProfile = userProfileMap.get(key);
                PrefixedText text = new PrefixedText();
                text.prefix = userProfile.gender;
                text.text = userProfile.mixUserId;
                text.label = userProfile.userIcon;
                x_users.put(key, text);
            }
        }
        return x_users;
    }

    /**
     * Copies code, title, row name, row, column, couple flag and status back into server seat
     * models, the reverse of the seat copy in buildSeatMapInfo; area and seatPic are not carried
     * back. A null list returns null.
     */
    public static List<Seat75Mo> toSeat75List(List<MovieSeatMo> seats) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (List<Seat75Mo>) surgeon.surgeon$dispatch("3", new Object[]{seats});
        }
        if (seats == null) {
            return null;
        }
        int size = seats.size();
        List<Seat75Mo> seatList = new ArrayList<Seat75Mo>(size);
        for (int i = 0; i < size; i++) {
            Seat75Mo seat = new Seat75Mo();
            MovieSeatMo seat2 = seats.get(i);
            seat.extId = seat2.code;
            seat.name = seat2.title;
            seat.rowName = seat2.rowName;
            seat.row = seat2.row;
            seat.column = seat2.column;
            seat.flag = seat2.coupleFlag;
            seat.status = seat2.status;
            seatList.add(seat);
        }
        return seatList;
    }

    /**
     * scheduleVo must be non-null. Times are in seconds, multiplied by the long literal 1000 to
     * get milliseconds, and printed in GMT+8; for example, showTime 3600 becomes 3,600,000 ms and
     * prints as 09:00. The parts are joined with single spaces: marked-up date text, formatted
     * date, start and optional end time, hall, then version.
     */
    public static String formatShowTime(SeatPageScheduleVo scheduleVo, String hall) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{scheduleVo, hall});
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(scheduleVo.dateStr)) {
            String dateStr = scheduleVo.dateStr;
            boolean isDarkMode = ColorTheme.isDarkMode();
            // Bold tags in dateStr become font tags in a color chosen by the dark-mode setting, so
            // the result carries HTML font markup.
            String colorStr = isDarkMode ? "#ff5000" : "#FF2E62";
            dateStr = dateStr.replace("<b>", "<font color=\"" + colorStr + "\">");
            dateStr = dateStr.replace("</b>", "</font>");
            sb.append(dateStr);
            sb.append(" ");
        }
        sb.append(FestivalDateFormatter.getInstance().formatDateSmart(scheduleVo.showTime * 1000l)).append(" ").append(sdf.format(scheduleVo.showTime * 1000l));
        // The end time appears only when it is not before the start; for example, showEndTime 0
        // with showTime 3600 prints just the start.
        if (scheduleVo.showEndTime >= scheduleVo.showTime) {
            sb.append("-").append(sdf.format(scheduleVo.showEndTime * 1000l));
        }
        if (!TextUtils.isEmpty(hall)) {
            sb.append(" ").append(hall);
        }
        if (!TextUtils.isEmpty(scheduleVo.showVersion)) {
            // Spaces inside the version text are removed before it is appended.
            sb.append(" ").append(scheduleVo.showVersion.replace(" ", ""));
        }
        return sb.toString();
    }

    /**
     * path must be non-null. Each node's seat is added in order, and a couple-seat node with a
     * partner also adds the partner's seat right after it, so the list can be longer than path.
     */
    public static ArrayList<MovieSeatMo> collectSeats(List<FlagSeatMo> path) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (ArrayList<MovieSeatMo>) surgeon.surgeon$dispatch("8", new Object[]{path});
        }
        ArrayList<MovieSeatMo> list = new ArrayList<>();

        for (FlagSeatMo node : path) {
            list.add(node.seat);
            if (node.isCoupleSeat() && null != node.getPartner()) {
                list.add(node.getPartner().seat);
            }
        }

        return list;
    }

    /**
     * Sums getSeatType() over the nodes rather than counting nodes; a null or empty path gives 0.
     */
    public static int countSeats(List<FlagSeatMo> path) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{path});
        }
        if (path == null || path.size() == 0) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < path.size(); ++i) {
            count += path.get(i).getSeatType();
        }
        return count;
    }

    /**
     * 计算座位票价
     */
    @Nullable
    public static SeatPriceInfo buildSeatPriceInfo(SeatPageMo pageMo, int selectedCount) {
        // Returns null when the page, its limit info or its price list is missing. priceList is
        // read in selection order, with entry j pricing the (j+1)th selected seat. The first
        // selectedCount entries are summed using the festival decision for that count.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (SeatPriceInfo) surgeon.surgeon$dispatch("5", new Object[]{pageMo, selectedCount});
        }
        if (pageMo == null //
                || pageMo.seatLimitInfo == null //
                || CollectionUtils6.isEmpty(pageMo.priceList)) {
            //说明服务端返回结果异常
            return null;
        }

        int maxSeatCount = pageMo.seatLimitInfo.maxSeatCount;
        // The list must have exactly maxSeatCount entries. For example, maxSeatCount 4 with four
        // prices accepts selectedCount 0 to 4 and returns null for 5; a zero or negative count
        // skips the loop and totals 0.
        if (maxSeatCount != pageMo.priceList.size() || selectedCount > maxSeatCount) {
            //说明最大个数与价格列表不相等 或者已选座位超过最大值
            return null;
        }

        int totalPrice = 0;
        int totalCityPassDiscount = 0;
        boolean hasActiviy = false;
        int discountCount = 0;

        for (int j = 0; j < selectedCount; j++) {
            SeatPriceVo seatPriceVo = pageMo.priceList.get(j);

            int actulaPrice = seatPriceVo.getActualPrice(pageMo.shouldApplyFestivalPrice(selectedCount));

            totalPrice += actulaPrice;

            // Any summed entry with an activity, card or festival marker flags the whole
            // selection.
            if (!TextUtils.isEmpty(seatPriceVo.activityFlag) //
                    || !TextUtils.isEmpty(seatPriceVo.cardFlag) //
                    || !TextUtils.isEmpty(seatPriceVo.festivalTag)) {
                hasActiviy = true;
            }

            totalCityPassDiscount += seatPriceVo.cityPassDiscount;
        }


        // discountCount walks the whole price list, not just the selected part. It skips entries
        // with a bogoFlag and counts those whose promotionPrice matches the first entry's,
        // stopping at the first mismatch; for example, promotion prices 30, 30, 40, 30 give 2. The
        // first entry stays the reference even when it is skipped.
        SeatPriceVo seatPriceVoRef = pageMo.priceList.get(0);
        for (SeatPriceVo seatPriceVo : pageMo.priceList) {
            if (!TextUtils.isEmpty(seatPriceVo.bogoFlag)) {
                continue;
            }
            if (seatPriceVoRef.promotionPrice == seatPriceVo.promotionPrice) {
                ++discountCount;
            } else {
                break;
            }
        }

        SeatPriceInfo info = new SeatPriceInfo();
        info.discountCount = discountCount;
        info.hasActivity = hasActiviy;
        info.totalPriceValue = totalPrice;
        info.cityPassTotalDiscount = totalCityPassDiscount;
        return info;
    }

    /**
     * True when any selected seat is the very same object, compared with ==, as a cell in the
     * central block of seatRows. Returns false when center-area display is off or an input is
     * missing.
     */
    public static boolean containsSeat(FlagSeatMap info, List<FlagSeatMo> seats) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{info, seats});
        }
        if (info == null || !info.showCenterArea || info.seatRows == null || seats == null) {
            return false;
        }

        int rowCount = info.seatRows.size();
        // The first row sets the column count for every row, so seatRows must be non-empty and
        // each row at least that long.
        int colCount = info.seatRows.get(0).size();

        // Rows span a third rounded up, starting at index (rows+1)/3, or rows/3 for multiples of
        // three; 10 rows give rows 3 to 6 and 9 rows give rows 3 to 5. Columns span remainder plus
        // a third, starting at columns/3; 10 columns give 3 to 6 and 11 columns give 3 to 7.
        int _1_3_rowCount = rowCount % 3 != 0 ? rowCount / 3 + 1 : rowCount / 3;
        int _1_3_colCount = colCount % 3 + colCount / 3;
        int centerStartRow = (rowCount % 3 != 0 ? rowCount + 1 : rowCount) / 3;
        int centerStartCol = colCount / 3;

        int centerRowCount = _1_3_rowCount;
        int centerColCount = _1_3_colCount;

        for (int j = centerStartRow; j < centerStartRow + centerRowCount; j++) {
            for (int k = centerStartCol; k < centerStartCol + centerColCount; k++) {
                for (int i = 0; i < seats.size(); i++) {
                    if (info.seatRows.get(j).get(k) == seats.get(i)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
