/*
 * Static helpers for the order payment page. They compute the seat-lock countdown, using a
 * SharedPreferences cache that pairs the server timestamp with a local clock reading. They pick
 * coupons and track how many seats the selected tools use up. They join tool ids, fcodes and sale
 * counts into pipe-separated request strings, and they bind order details, expiry dates and
 * summaries into views. Apart from the countdown cache, no state is shared between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.order.info.PaymentSolutionInfo;
import com.taobao.movie.android.integration.order.info.SaleMoWithCount;
import com.taobao.movie.android.integration.order.model.OrderingState;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;
import com.taobao.movie.android.integration.order.model.pay.PaymentSolution;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

/**
 * 订单支付工具类
 */
public class PaymentToolUtils {

    private static final String TAG = PaymentToolUtils.class.getSimpleName();

    private static String PROMOTION_VERSION_KEY = "order_paymenttool_promotion_version";

    /**
     * Name of the SharedPreferences file holding the countdown cache; clearCache wipes the whole
     * file, so only one lock's entries survive.
     */
    private static final String KEY_TIME_STAMP_CACHE_FILENAME = "timestamp.cache";

    /**
     * Treats now and start as seconds, with a lock length of 0 meaning 900. Example: default 0,
     * now 1000, start 400 gives 900 - 600 = 300 s, returned as 300000 ms; an overrun is clamped to
     * 0.
     */
    private static long remainingLockMillis(int defaultLockSecond, long now, long start) {
        long remainingSecond = (defaultLockSecond == 0 ? 900 : defaultLockSecond) - (now - start);
        return (remainingSecond >= 0 ? remainingSecond : 0) * 1000;
    }

    /**
     * True when the bit with value 2 is set in the schedule flag.
     */
    public static boolean isSpecialSchedule(ScheduleMo sceduleMo) {
        return (sceduleMo.flag & 2) == 2;
    }

    /**
     * For flagged schedules, seats count as short when there is no payment solution or the
     * pre-sale seats left are fewer than the locked seats, e.g. 1 available for 2 locked.
     */
    public static boolean isPreSaleSeatShort(OrderingState state) {
        if (PaymentToolUtils.isSpecialSchedule(state.scheduMo)) {
            return state.paymentSolution == null
                    || state.paymentSolution.availablePreSaleSeatCount < state.seatLockedMo.seatCount;
        }
        return false;
    }

    public static boolean isExpired(long expiryTime, long serverTime) {
        // A non-positive server time means no reference is known, so nothing is treated as
        // expired.
        if (serverTime <= 0) {
            return false;
        }
        return TimeSync.getServerTime() < expiryTime - serverTime;
    }

    /**
     * 根据缓存的服务器时间戳和本地动画时钟计算锁座剩余毫秒数
     */
    public static long getLockCountdownMillis(SeatLockedMo seatLockedMo, Context context) {
        // Both keys are tied to this lock, so a different schedule or lock time reads -1 and
        // starts fresh.
        long timestamp = readCachedLong(context, buildCacheKey(seatLockedMo, "timestamp"), -1);
        long localtime = readCachedLong(context, buildCacheKey(seatLockedMo, "localtime"), -1);
        long leftMillis = -1;
        if (timestamp == -1 || localtime == -1) {
            // Missing cache: record the server timestamp with the current local animation clock
            // and compute directly from the server value.
            clearCache(context);
            putCachedLong(context, buildCacheKey(seatLockedMo, "timestamp"), seatLockedMo.timestamp);
            putCachedLong(context, buildCacheKey(seatLockedMo, "localtime"), AnimationUtils.currentAnimationTimeMillis());
            leftMillis = remainingLockMillis(seatLockedMo.defaultLockSecond, seatLockedMo.timestamp,
                seatLockedMo.lockTime);
        } else {
            long period = AnimationUtils.currentAnimationTimeMillis() - localtime;
            // 1s内激活，舍去
            if (period < 1000) {
                leftMillis = remainingLockMillis(seatLockedMo.defaultLockSecond, seatLockedMo.timestamp,
                    seatLockedMo.lockTime);
            } else {
                // A new server timestamp replaces the cached pair, resetting the local reference.
                if (seatLockedMo.timestamp != timestamp) {// 服务器返回新值
                    clearCache(context);
                    putCachedLong(context, buildCacheKey(seatLockedMo, "timestamp"), seatLockedMo.timestamp);
                    putCachedLong(context, buildCacheKey(seatLockedMo, "localtime"),
                        AnimationUtils.currentAnimationTimeMillis());
                    leftMillis = remainingLockMillis(seatLockedMo.defaultLockSecond, seatLockedMo.timestamp,
                        seatLockedMo.lockTime);
                } else {
                    // Same server timestamp: add the whole seconds elapsed on the local clock.
                    // Example: cached 1000, period 5300 ms gives 1005; with lock time 400 and
                    // default 900 that is 295000 ms.
                    leftMillis = remainingLockMillis(seatLockedMo.defaultLockSecond, timestamp + period / 1000,
                        seatLockedMo.lockTime);
                }
            }
        }
        return leftMillis;
    }

    /**
     * Keys combine the lock's scheduleId and lockTime with a suffix, so the timestamp and
     * localtime entries of one lock are kept apart.
     */
    private static String buildCacheKey(SeatLockedMo seatLockedMo, String key) {
        return seatLockedMo.scheduleId + seatLockedMo.lockTime + key;
    }

    private static void putCachedLong(Context ctx, String key, long value) {
        if (ctx == null || TextUtils.isEmpty(key)) {
            return;
        }
        // commit() writes synchronously, so the value is on disk before the next read in the same
        // call.
        ctx.getSharedPreferences(KEY_TIME_STAMP_CACHE_FILENAME, Context.MODE_PRIVATE).edit().putLong(key, value)
            .commit();
    }

    /**
     * A null context or empty key falls back to the default, which the countdown treats as a cache
     * miss.
     */
    private static long readCachedLong(Context ctx, String key, long defaultValue) {
        if (ctx == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(KEY_TIME_STAMP_CACHE_FILENAME, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    private static void clearCache(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(KEY_TIME_STAMP_CACHE_FILENAME,
                Context.MODE_PRIVATE);
            preferences.edit().clear().commit();
        }
    }

    /**
     * Returns the first index whose fcode equals the given one, or -1 for no match, a null list or
     * an empty fcode.
     */
    public static int indexOfToolByFcode(ArrayList<MarketingPayTool> list, String fcode) {
        int index = -1;
        if (list == null || TextUtils.isEmpty(fcode)) {
            return index;
        }

        for (int i = 0; i < list.size(); i++) {
            if (fcode.equals(list.get(i).fcode)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public static String formatCount(int count) {
        return StringUtils4.formatPrice(count);
    }

    /**
     * Inflates one rounded tag per string, in list order, and appends it to the container.
     */
    public static void addActivityTags(ViewGroup container, ArrayList<String> queList) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (int i = 0; i < queList.size(); i++) {
            View layout = inflater.inflate(R.layout.order_ordering_frag_payment_tool_item_activity_tag, container,
                false);
            RoundedTextView tag = (RoundedTextView) layout.findViewById(R.id.activity_flag);
            tag.setText(queList.get(i));
            container.addView(tag);
        }
    }

    public static void bindExpireDate(TextView dateView, String formatString, Date lastDate) {
        if (lastDate == null) {
            dateView.setVisibility(View.INVISIBLE);
        } else {
            String desc = "";
            long date = lastDate.getTime();
            // Day boundaries come from DateUtils offsets: a date within today gets the last-day
            // note, one before the start of day +2 gets the two-day note, one before day +3 the
            // three-day note, and later dates no note.
            if (DateUtils.getDateByOffset(0).getTime() <= date && date < DateUtils.getDateByOffset(1).getTime()) {
                desc = "今天最后1天";
            } else if (date < DateUtils.getDateByOffset(2).getTime()) {
                desc = "还有2天过期";
            } else if (date < DateUtils.getDateByOffset(3).getTime()) {
                desc = "还有3天过期";
            }

            // formatString takes the formatted date and the note, and the result is parsed as
            // HTML. A null date makes the view INVISIBLE, so its space is kept.
            CharSequence expire = Html.fromHtml(String.format(formatString, DateUtils.formatDate(lastDate), desc));
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(expire);
        }
    }

    /**
     * Same as bindExpireDate but without the countdown note and without HTML parsing; formatString
     * takes only the date.
     */
    public static void bindToolExpireDate(TextView dateView, String formatString, MarketingPayTool payTool) {
        if (payTool.expireDate == null) {
            dateView.setVisibility(View.INVISIBLE);
        } else {
            CharSequence expire = String.format(formatString, DateUtils.formatDate(payTool.expireDate));
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(expire);
        }
    }

    /**
     * 获得当前界面显示区域的顶部坐标
     *
     * @param activity 界面
     * @return 当前界面显示区域的顶部坐标
     */
    public static int getVisibleTop(Activity activity) {
        Rect rect = new Rect();
        // The visible frame excludes system decorations such as the status bar, so its top is
        // where page content begins.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    public static String[] splitIds(String idString) {
        // The character class matches a newline or '|', e.g. "a|b\nc" gives [a, b, c]; null or
        // empty input gives an empty array, and String.split drops trailing empty pieces.
        return TextUtils.isEmpty(idString) ? new String[0] : idString.split("[\\n|\\|]");
    }

    public static View inflateNoticeItem(LayoutInflater inflater, String noticeItemText, int padding) {
        View result = inflater.inflate(R.layout.order_ordering_frag_payment_tool_item_notice_item, null);
        TextView text = (TextView) result.findViewById(R.id.block_notice_item_desc);
        // Surrounding whitespace is trimmed; a null text would throw here.
        text.setText(noticeItemText.trim());
        return result;
    }

    /**
     * 如果有多个优惠券可用,自动使用最划算的
     */
    public static int findBestCouponIndex(PaymentSolutionInfo paymentSolutionInfo) {
        List<MarketingPayTool> coupons = paymentSolutionInfo.availableCouponPayTools;
        int discount = -1;
        int index = -1;
        // Strict > keeps the earliest of equal discounts, e.g. discounts [5, 8, 8] give index 1;
        // the result is -1 when no coupon is available.
        for (int i = 0; i < coupons.size(); i++) {
            MarketingPayTool tool = coupons.get(i);
            if (tool.discount > discount && paymentSolutionInfo.isCouponAvailable(tool)) {
                index = i;
                discount = tool.discount;
            }
        }
        return index;
    }

    public static int getTotalSeatCount(OrderingState orderingState) {
        // Adds the payment solution's seat total to the summed amounts of the selected sale items.
        return orderingState.paymentSolution.totalSeatCount + SaleItemUtils.sumAmounts(orderingState.saleSelected);
    }

    /**
     * 消耗座位数
     */
    public static boolean consumeSeat(OrderingPaymentToolFragment.SeatRequest requestSeatCount, MarketingPayTool payTool) {
        // Fully covered requests subtract the tool's seats, and a partial remainder is zeroed;
        // both return true. Example: remaining 3 with seatCount 2 gives 1, then 0, then false with
        // nothing left.
        if (requestSeatCount.remainingCount >= payTool.seatCount) {
            requestSeatCount.remainingCount -= payTool.seatCount;
        } else if (requestSeatCount.remainingCount > 0) {
            requestSeatCount.remainingCount = 0;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Keeps the tools whose index bit is set; bits past the end of the list are ignored.
     */
    private static ArrayList<MarketingPayTool> filterByBits(ArrayList<MarketingPayTool> toolList, BitSet bits) {
        ArrayList<MarketingPayTool> result = new ArrayList<MarketingPayTool>();
        if (toolList == null || toolList.size() == 0) {
            return result;
        }
        for (int i = 0; i < toolList.size(); i++) {
            if (bits.get(i)) {
                result.add(toolList.get(i));
            }
        }
        return result;
    }

    public static String joinFcodesByBits(ArrayList<MarketingPayTool> toolList, BitSet bits) {
        ArrayList<MarketingPayTool> selectedTools = filterByBits(toolList, bits);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedTools.size(); i++) {
            sb.append("|").append(selectedTools.get(i).fcode);
        }
        // Each value gets a leading "|" and the first one is cut off, giving "a|b"; null when no
        // bit selects a tool.
        return sb.length() > 0 ? sb.substring(1) : null;
    }

    public static String joinPayToolIdsBySeats(ArrayList<MarketingPayTool> selectedTools, int seats) {
        if (selectedTools == null || selectedTools.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Appends ids until the requested seats are used up, checking only before each tool, so
        // the last tool may overshoot. Example: 3 seats with two 2-seat tools takes both (3, 1,
        // -1). Tools without a payToolId are skipped and use no seats.
        for (int i = 0; i < selectedTools.size(); i++) {
            if (seats > 0) {
                if (!TextUtils.isEmpty(selectedTools.get(i).payToolId)) {
                    seats -= selectedTools.get(i).seatCount;
                    sb.append("|").append(selectedTools.get(i).payToolId);
                }
            } else {
                break;
            }
        }
        return sb.length() > 0 ? sb.substring(1) : null;
    }

    public static String joinSaleMoCounts(
        ArrayList<SaleMoWithCount> selectedSaleMos) {
        if (StringUtils4.isListEmpty(selectedSaleMos)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Builds "id:count" pairs joined with '|', e.g. "12:2|15:1".
        for (int i = 0; i < selectedSaleMos.size(); i++) {
            sb.append("|").append(selectedSaleMos.get(i).saleMo.id).append(":")
                .append(selectedSaleMos.get(i).count);
        }
        return sb.length() > 0 ? sb.substring(1) : null;
    }

    public static String joinWithPipe(List<String> strings) {
        if (strings == null || strings.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            sb.append("|").append(strings.get(i));
        }
        // Null for null or empty input; since the input is non-empty the builder always has
        // content, and null elements append as "null".
        return sb.length() > 0 ? sb.substring(1) : sb.toString();
    }

    public static String joinWithComma(List<String> strings) {
        if (strings == null || strings.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            sb.append(",").append(strings.get(i));
        }
        return sb.length() > 0 ? sb.substring(1) : sb.toString();
    }

    /**
     * 实际使用的营销工具ID列表
     */
    public static String joinUsedPayToolIds(PaymentSolution result) {
        // Only tools that actually used seats are included, joined with '|'; null when none did.
        if (result == null || StringUtils4.isListEmpty(result.availableSalesTools)) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < result.availableSalesTools.size(); i++) {
            MarketingPayTool tool = result.availableSalesTools.get(i);
            if (tool.seatCountUsed > 0) {
                buffer.append("|").append(tool.payToolId);
            }
        }
        return buffer.length() > 0 ? buffer.substring(1) : null;
    }

    /**
     * Convenience overload that binds without the junior-ticket badge.
     */
    public static void bindOrderItemView(Context context, View view, String showName, ScheduleMo
        scheduleMo, int ticketCount, String cinemaName, String hallName, String showTime,
                                         long showTime1, short lastTime, ArrayList<String> seats, String mobile, String showTimeDesc) {
        bindOrderItemView(context, view, showName, scheduleMo, ticketCount, cinemaName, hallName, showTime, showTime1, lastTime, seats, mobile,
                false, showTimeDesc);
    }

    /**
     * 放映时间段（开始至结束）
     */
    private static Spannable formatTimeRange(long msFrom, long msTo, String showTimeDesc) {
        String from = DateUtils.formatRange(msFrom, msTo);
        String dateTime = from;
        if (!TextUtils.isEmpty(showTimeDesc)) {
            // Spaces are removed from the note, which is appended in parentheses; only the time
            // range part gets the highlight colour.
            dateTime = dateTime + "  (" + showTimeDesc.replace(" ", "") + ")";
        }
        Spannable result = new SpannableString(dateTime);

        result.setSpan(new ForegroundColorSpan(0xFFFF2C43), 0, from.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * 时间文本格式化
     */
    private static Spannable formatTimeWithNote(long showTime1, String showTime) {

        String date = DateUtils.formatDateTime(showTime1);
        String dateTime = date;
        if (!TextUtils.isEmpty(showTime)) {
            dateTime = dateTime + "  (" + showTime.replace(" ", "") + ")";
        }

        Spannable result = new SpannableString(dateTime);

        // The highlight covers the formatted date only, not the appended note.
        result.setSpan(new ForegroundColorSpan(0xFFFF2C43), 0, date.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * 填充订单项基本view
     */
    public static void bindOrderItemView(Context context, View bindView, String showName, ScheduleMo scheduleMo,
                                         int ticketCount, String cinemaName, String hallName, String showTime, long showTime1, short lastTime,
                                         ArrayList<String> seats, String mobile, boolean juniorTicket, String showTimeDecs) {
        TextView showNameTv = (TextView) bindView.findViewById(R.id.show_name);
        TextView showNameActivityTag = (TextView) bindView.findViewById(R.id.show_name_activity);
        TextView cinemaNameTv = (TextView) bindView.findViewById(R.id.cinema_name);
        TextView dateTimeTv = (TextView) bindView.findViewById(R.id.open_date);
        TextView seatsTv = (TextView) bindView.findViewById(R.id.select_seat);
        TextView mobileTv = (TextView) bindView.findViewById(R.id.phone);
        RoundedTextView hasSale = (RoundedTextView) bindView.findViewById(R.id.has_sale);

        //设置副活动名称
        if (scheduleMo != null && scheduleMo.specialSchedules != null && scheduleMo.specialSchedules.size() > 0 &&
                !TextUtils.isEmpty(scheduleMo.specialSchedules.get(0).tag)) {
            showNameActivityTag.setVisibility(View.VISIBLE);
            showNameActivityTag.setText(scheduleMo.specialSchedules.get(0).tag);
        } else {
            showNameActivityTag.setVisibility(View.GONE);
        }

        if (ticketCount > 0) {
            showNameTv.setText(showName + " (" + ticketCount + "张)");
        } else {
            showNameTv.setText(showName);
        }
        cinemaNameTv.setText(cinemaName + " " + hallName);

        //针对短时长影片，将放映结束时间一并显示
        if (lastTime > 0 && lastTime < 600) {
            dateTimeTv.setText(formatTimeRange(showTime1, showTime1 + lastTime * 60 * 1000, showTime));
        } else {

            dateTimeTv.setText(formatTimeWithNote(showTime1, showTime));
        }

        if (seats != null && seats.size() > 0) {
            seatsTv.setVisibility(View.VISIBLE);
            StringBuilder selectedSeats = new StringBuilder();
            for (int i = 0; i < seats.size(); i++) {
                // Seats are joined with four spaces each, trailing spaces included.
                selectedSeats.append(seats.get(i)).append("    ");
            }
            seatsTv.setText(selectedSeats.toString());
        } else {
            seatsTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mobile)) {
            // The phone number is wrapped in the ordering_mobile string only when there is no
            // show-time note.
            if (TextUtils.isEmpty(showTimeDecs)) {
                mobileTv.setText(String.format(context.getString(R.string.ordering_mobile), mobile));
            } else {
                mobileTv.setText(mobile);
            }
            mobileTv.setVisibility(View.VISIBLE);
        } else {
            mobileTv.setVisibility(View.GONE);
        }

        if (juniorTicket) {
            hasSale.setVisibility(View.VISIBLE);
        } else {
            hasSale.setVisibility(View.GONE);
        }
    }

    public static String buildSalesSummary(ArrayList<MarketingPayTool> selectedCombos,
                                           ArrayList<SaleMoWithCount> selectedSaleMos, int serviceCount) {
        int giftCount = 0;
        int sumCount = 0;
        if (!StringUtils4.isListEmpty(selectedCombos)) {
            for (MarketingPayTool tool : selectedCombos) {
                if (tool.activitySale != null) {
                    // Gift counts come from each combo's activity sale and are added to the counts
                    // of the bought sale items.
                    giftCount += tool.activitySale.count;
                }
            }
        }

        if (!StringUtils4.isListEmpty(selectedSaleMos)) {
            for (SaleMoWithCount tool : selectedSaleMos) {
                sumCount += tool.count;
            }
        }

        sumCount = sumCount + giftCount;
        String salesSummary = "";
        // A total of zero or less gives an empty string; otherwise the text starts with the total,
        // e.g. 1 gift plus 2 items gives 3.
        if (sumCount == 0) {
            salesSummary = "";
        } else if (sumCount > 0) {
            StringBuffer salesSummaryBuilder = new StringBuffer();
            salesSummaryBuilder.append("共" + sumCount + "份");
            if (!StringUtils4.isListEmpty(selectedCombos)) {
                if (giftCount > 0) {
                    // The gift title comes from the first combo only, with a trailing "etc." when
                    // more than one combo is selected; the note is red HTML markup.
                    MarketingPayTool combo = selectedCombos.get(0);
                    if (combo.activitySale != null && !TextUtils.isEmpty(combo.activitySale.saleTitle)) {
                        if (selectedCombos.size() == 1) {
                            salesSummaryBuilder
                                .append("<font color=\"#ff0000\">（含赠品：" + combo.activitySale.saleTitle + "）</font>");
                        } else {
                            salesSummaryBuilder
                                .append("<font color=\"#ff0000\">（含赠品：" + combo.activitySale.saleTitle + "等）</font>");
                        }
                    }
                }
            }
            salesSummary = salesSummaryBuilder.toString();
        }
        return salesSummary;
    }

    /**
     * 电影时长（毫秒）换成 分钟或小时+分钟
     */
    public static String formatDuration(long lastTime) {
        // Milliseconds are converted to whole minutes and split into hours and minutes, e.g.
        // 5400000 gives "1小时30分钟"; zero parts are left out, so under a minute gives "".
        int totalMins = (int) lastTime / 1000 / 60;
        int hours = totalMins / 60;
        int mins = totalMins - hours * 60;
        StringBuffer sb = new StringBuffer();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (mins > 0) {
            sb.append(mins).append("分钟");
        }
        return sb.toString();
    }
}
