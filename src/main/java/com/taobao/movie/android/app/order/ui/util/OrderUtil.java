/*
 * Helpers for the order screens. They turn expiry dates into labels and colours, rebuild HTML text
 * so its links are clickable and coloured, inflate rows for card selection and payment notices,
 * and build ticket-count, show-time and price strings with mixed text sizes. The seat-lock
 * countdown is the only stateful part. getRemainingLockSeconds stores the last server timestamp
 * and a local clock reading in the "timestamp.cache" preferences file. On later calls it estimates
 * the server time from the local time that has passed since then. Expiry labels come from the
 * DateUtil.getDayStart(0..3) boundaries and from the synced server time in TimeSyncer.
 */
package com.taobao.movie.android.app.order.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.util.DisplayHepler;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.SeatLocked69Mo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * 订单util
 */
public class OrderUtil {

    /**
     * Fills a TextView from a format string that must take two %s arguments: the formatted expiry
     * date, then a hint. If expiryDate is null the view is made INVISIBLE, so it keeps its space
     * in the layout.
     */
    public static void setValidityHtml(TextView timerText, String formatTxt, Date expiryDate) {
        if (expiryDate != null) {
            long expiry = expiryDate.getTime();
            String expiryHint = "";

            // The hint stays empty when the expiry falls before getDayStart(0) or at or after
            // getDayStart(3). Only the three buckets in between add a "today only", "2 days left"
            // or "3 days left" hint.
            if (expiry >= DateUtil.getDayStart(0).getTime()) {

                if (expiry < DateUtil.getDayStart(1).getTime()) {
                    expiryHint = "仅剩今天可用";
                } else if (expiry < DateUtil.getDayStart(2).getTime()) {
                    expiryHint = "还剩2天过期";
                } else if (expiry < DateUtil.getDayStart(3).getTime()) {
                    expiryHint = "还剩3天过期";
                }
            }

            String validityText = DateUtil.formatDate(expiryDate);
            // The format output is parsed as HTML, so formatTxt can carry markup such as font
            // colour around its placeholders.
            Spanned spanned = Html.fromHtml(String.format(formatTxt, validityText, expiryHint));
            timerText.setVisibility(View.VISIBLE);
            timerText.setText(spanned);
        } else {
            timerText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Picks both the text and the colour of the label. A null date hides the view with INVISIBLE
     * and leaves its old text and colour in place.
     */
    public static void setValidityText(TextView validityText, Date expiryDate, boolean showRed) {
        if (expiryDate == null) {
            validityText.setVisibility(View.INVISIBLE);
            return;
        }
        String text = "";
        // With showRed, dates from getDayStart(0) up to getDayStart(3) get a red relative label.
        // Dates before that start, or at or after getDayStart(3), fall back to the assist colour
        // and the short date.
        if (showRed) {
            long targetTime = expiryDate.getTime();
            if (targetTime < DateUtil.getDayStart(0).getTime()) {
                validityText.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
                text = "有效期至" + DateUtil.formatDate(expiryDate);
            } else if (targetTime < DateUtil.getDayStart(1).getTime()) {
                validityText.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                text = "今日过期";
            } else if (targetTime < DateUtil.getDayStart(2).getTime()) {
                validityText.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                text = "明天过期";
            } else if (targetTime < DateUtil.getDayStart(3).getTime()) {
                validityText.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                text = "后天过期";
            } else {
                validityText.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
                text = "有效期至" + DateUtil.formatDate(expiryDate);
            }
        } else {
            // Without showRed, the assist colour and DateUtil.formatFullDate are always used,
            // whatever the date.
            validityText.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
            text = "有效期至" + DateUtil.formatFullDate(expiryDate);
        }
        validityText.setText(text);
    }

    /**
     * Returns true while the server time is still earlier than timestamp minus beforeOffset. For
     * example, timestamp 10000, offset 2000 and server time 7000 give 7000 >= 8000, which is
     * false, so the method returns true.
     */
    public static boolean isBeforeServerTime(long timestamp, long beforeOffset) {
        return TimeSyncer.INSTANCE.getServerTime() >= (timestamp - beforeOffset) ? false : true;
    }

    /**
     * Wipes every key in "timestamp.cache", not only one order's keys. After a reset, only the
     * lock entries written next remain.
     */
    private static void clearTimestampCache(Context ctx) {
        if (ctx == null) {
            return;
        }
        SharedPreferences sp = ctx.getSharedPreferences("timestamp.cache", Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }

    /**
     * Does nothing when tv is null or htmlText is empty. Otherwise every link is recoloured with
     * urlColor and routed through MyUrlSpanClick.
     */
    public static void setLinkHtmlText(TextView tv, String htmlText, int urlColor) {
        if (tv != null && !TextUtils.isEmpty(htmlText)) {
            Spanned spannedCon = Html.fromHtml(htmlText.trim());
            URLSpan[] urlSpans = spannedCon.getSpans(0, spannedCon.length(), URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(spannedCon);
            // clearSpans drops all formatting from the parsed HTML, including bold and colours,
            // not only the URLSpans. The URLSpans were copied into the array first, so their
            // ranges can still be read from spannedCon.
            style.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                MyUrlSpanClick myUrlSpanClick = new MyUrlSpanClick(urlSpan.getURL());
                // The click span and the colour span reuse each link's start and end from the
                // original Spanned, which has the same text and length as the builder.
                style.setSpan(myUrlSpanClick, spannedCon.getSpanStart(urlSpan), spannedCon.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(urlColor);
                style.setSpan(colorSpan, spannedCon.getSpanStart(urlSpan), spannedCon.getSpanEnd(urlSpan),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }
            // Without LinkMovementMethod the ClickableSpan-style link spans would not receive
            // taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(style);
        }
    }

    /**
     * Inflates one selection row per card type. The tag holds the CardTypePrice so later handlers
     * can read it back from the view. A null cardTypePrice returns the bare inflated row with no
     * tag and no data bound.
     */
    public static View createMcardSelectItem(LayoutInflater inflater, CardTypePrice cardTypePrice, int type, boolean
            includeDeliverFee) {
        // Inflating with a null parent means the layout params of the row's root are not applied
        // until the caller adds it to a container.
        View mcardSelectItem = inflater.inflate(R.layout.order_mcard_select_item, null);
        if (cardTypePrice == null) {
            return mcardSelectItem;
        }
        mcardSelectItem.setTag(cardTypePrice);
        TextView name = mcardSelectItem.findViewById(R.id.name);
        if (!TextUtils.isEmpty(cardTypePrice.cardType)) {
            name.setText(cardTypePrice.cardType);
        }

        View activity = mcardSelectItem.findViewById(R.id.activity_tag);
        if (cardTypePrice.supportActivityId != null) {
            activity.setVisibility(View.VISIBLE);
        } else {
            activity.setVisibility(View.GONE);
        }

        TextView price = mcardSelectItem.findViewById(R.id.type);
        // activityPrice takes priority over price. If both are null the price text is cleared, so
        // a reused row shows no stale value.
        if (cardTypePrice.activityPrice != null) {
            price.setText(DataUtil.formatPrice(cardTypePrice.activityPrice));
        } else if (cardTypePrice.price != null) {
            price.setText(DataUtil.formatPrice(cardTypePrice.price));
        } else {
            price.setText("");
        }

        View w1 = mcardSelectItem.findViewById(R.id.width_1);
        View w2 = mcardSelectItem.findViewById(R.id.width_2);
        // Only type 2 shows the width_1 spacer. Every other value, including 0, shows width_2.
        if (type == 2) {
            w1.setVisibility(View.VISIBLE);
            w2.setVisibility(View.GONE);
        } else {
            w1.setVisibility(View.GONE);
            w2.setVisibility(View.VISIBLE);
        }

        // The dvd view is only hidden here, never shown again, so it keeps whatever visibility the
        // layout gives it when includeDeliverFee is false.
        if (includeDeliverFee) {
            mcardSelectItem.findViewById(R.id.dvd).setVisibility(View.GONE);
        }
        return mcardSelectItem;
    }

    public static View createNoticeDvdView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.order_ordering_frag_payment_tool_item_notice_dvd, null);
    }

    /**
     * desc must not be null, because trim() is called on it. It is parsed as HTML and rebuilt the
     * same way as in setLinkHtmlText, with all non-link formatting removed.
     */
    public static View createNoticeItemView(LayoutInflater inflater, String desc, int clickColor) {
        View itemView = inflater.inflate(R.layout.order_ordering_frag_payment_tool_item_notice_item, null);
        TextView contentTv = itemView.findViewById(R.id.block_notice_item_desc);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        Spanned spannedCon = Html.fromHtml(desc.trim());
        URLSpan[] urlSpans = spannedCon.getSpans(0, spannedCon.length(), URLSpan.class);
        SpannableStringBuilder style = new SpannableStringBuilder(spannedCon);
        // The URLSpans were read into urlSpans before this clear, so they survive as the source of
        // the link ranges.
        style.clearSpans();
        for (URLSpan urlSpan : urlSpans) {
            MyUrlSpanClick myUrlSpanClick = new MyUrlSpanClick(urlSpan.getURL());
            style.setSpan(myUrlSpanClick, spannedCon.getSpanStart(urlSpan), spannedCon.getSpanEnd(urlSpan),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // link color is fixed; the clickColor argument is not applied
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF349CEC);
            style.setSpan(colorSpan, spannedCon.getSpanStart(urlSpan), spannedCon.getSpanEnd(urlSpan),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        contentTv.setText(style);

        return itemView;
    }

    public static View createNoticeTitleView(LayoutInflater inflater, String title) {
        View titleView = inflater.inflate(R.layout.order_ordering_frag_payment_tool_item_notice_title, null);
        TextView titleTv = titleView.findViewById(R.id.block_notice_item_title);
        titleTv.setText(title);
        return titleView;
    }

    /**
     * Null or empty input yields an empty array instead of a single empty element.
     */
    public static String[] splitLines(String source) {
        if (TextUtils.isEmpty(source)) {
            return new String[0];
        }
        // The character class matches a newline or a '|' character. For example, "a|b\nc" splits
        // into a, b and c. String.split drops trailing empty strings, so "a|" gives just a.
        return source.split("[\\n|\\|]");
    }

    /**
     * Returns "" for a time before getDayStart(0). The three following day buckets get fixed
     * labels.
     */
    public static String getExpiryLabel(long targetTime) {
        String expiryHint = "";
        if (targetTime < DateUtil.getDayStart(0).getTime()) {
        } else if (targetTime < DateUtil.getDayStart(1).getTime()) {
            expiryHint = "当天过期";
        } else if (targetTime < DateUtil.getDayStart(2).getTime()) {
            expiryHint = "明天过期";
        } else if (targetTime < DateUtil.getDayStart(3).getTime()) {
            expiryHint = "后天过期";
        } else {
            // Past getDayStart(3), the day count comes from the distance to the current server
            // time, and integer division rounds it down. If the server time is 23:00 and the
            // target is 1:00 after getDayStart(3), the gap is 50 hours, which gives 2 days.
            long diff = (targetTime - TimeSyncer.INSTANCE.getServerTime()) / (24 * 3600 * 1000);
            expiryHint = diff + "天后过期";
        }
        return expiryHint;
    }

    /**
     * Builds the preference key from orderId, then lockTime, then the suffix. For example, "O1",
     * 1000 and "timestamp" give "O11000timestamp". A null orderId appends "null".
     */
    private static String buildLockKey(SeatLocked69Mo seatLocked, String orderId, String postFix) {
        return new StringBuilder()
                .append(orderId)
                .append(seatLocked.lockTime)
                .append(postFix)
                .toString();
    }

    /**
     * Returns milliseconds, not seconds, because getLockRemainingMillis multiplies by 1000.
     * Timestamps are in seconds. Local elapsed time comes from
     * AnimationUtils.currentAnimationTimeMillis, an uptime clock, so the count keeps advancing
     * between server responses.
     */
    public static long getRemainingLockSeconds(SeatLocked69Mo seatLocked, String orderId, Context ctx) {
        long lastTimestamp = getCachedLong(ctx, buildLockKey(seatLocked, orderId, "timestamp"), -1L);
        long lastTimestampTime = getCachedLong(ctx, buildLockKey(seatLocked, orderId, "localtime"), -1L);

        // First call for this order and lockTime, or a call after the cache was wiped. The cache
        // is reset and both the server and local readings are stored, and the result uses the
        // server timestamp directly.
        if (lastTimestamp == -1 || lastTimestampTime == -1) {
            clearTimestampCache(ctx);
            putCachedLong(ctx, buildLockKey(seatLocked, orderId, "timestamp"), seatLocked.timestamp);
            putCachedLong(ctx, buildLockKey(seatLocked, orderId, "localtime"),
                    AnimationUtils.currentAnimationTimeMillis());

            return getLockRemainingMillis(seatLocked.defaultLockSecond, seatLocked.timestamp, seatLocked.lockTime);
        }

        // This clock restarts on reboot. A stored reading from before a reboot then gives a
        // negative delta, and the under-1000 branch falls back to the server timestamp.
        long currentTimestampTime = AnimationUtils.currentAnimationTimeMillis();

        long deltaTime = currentTimestampTime - lastTimestampTime;
        // Any delta under one second, including a negative one, adds no whole second. The stored
        // entries are left untouched.
        if (deltaTime < 1000) {
            // too fast, just use the server time.
            return getLockRemainingMillis(seatLocked.defaultLockSecond, seatLocked.timestamp, seatLocked.lockTime);
        }

        // A different server timestamp means fresher data has arrived. The local baseline is
        // re-anchored to it, so elapsed time is counted from the new value.
        if (seatLocked.timestamp != lastTimestamp) {
            clearTimestampCache(ctx);
            putCachedLong(ctx, buildLockKey(seatLocked, orderId, "timestamp"), seatLocked.timestamp);
            putCachedLong(ctx, buildLockKey(seatLocked, orderId, "localtime"),
                    AnimationUtils.currentAnimationTimeMillis());

            return getLockRemainingMillis(seatLocked.defaultLockSecond, seatLocked.timestamp, seatLocked.lockTime);
        }

        // Estimated server time equals the cached timestamp plus whole elapsed seconds. For
        // example, 1500 with 5300 ms elapsed gives 1505.
        long currentTimestamp = lastTimestamp + deltaTime / 1000;

        return getLockRemainingMillis(seatLocked.defaultLockSecond, currentTimestamp, seatLocked.lockTime);
    }

    /**
     * Returns defaultValue when ctx is null, the key is empty, or the key is absent.
     * getRemainingLockSeconds treats -1 as "not cached".
     */
    private static long getCachedLong(Context ctx, String key, long defaultValue) {
        long cachedValue = defaultValue;
        if (ctx == null || TextUtils.isEmpty(key)) {
            return cachedValue;
        }
        SharedPreferences sp = ctx.getSharedPreferences("timestamp.cache", Context.MODE_PRIVATE);
        if (sp != null) {
            cachedValue = sp.getLong(key, defaultValue);
        }
        return cachedValue;
    }


    /**
     * commit() writes synchronously on the calling thread. Each call stores one key, so the
     * timestamp and localtime pairs are written by two separate commits.
     */
    private static void putCachedLong(Context ctx, String key, long value) {
        if (ctx == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences sp = ctx.getSharedPreferences("timestamp.cache", Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).commit();
    }

    /**
     * A lockDeadline of 0 means "not provided" and falls back to 900 seconds. For example,
     * lockTime 1000 and current timestamp 1500 give a deadline of 1900, then 400 seconds, returned
     * as 400000 ms.
     */
    private static long getLockRemainingMillis(int lockDeadline, long currentTimestamp, long lockTime) {
        if (lockDeadline == 0) {
            lockDeadline = 900;
        }

        long lockDeadlineServerTime = lockTime + lockDeadline;

        long remainingMillis = (lockDeadlineServerTime - currentTimestamp);
        // A lock that has already expired clamps to 0 instead of returning a negative countdown.
        if (remainingMillis < 0) {
            remainingMillis = 0;
        }

        return remainingMillis * 1000;
    }

    /**
     * 格式化购票数量文字
     */
    public static String buildTicketCountText(Context ctx, int selectedTicketCount, int selectedDvdCount, boolean isRefundable, Sale69Mo sale) {
        // A total of 0 returns "". A negative total also ends as "", because the builder branch is
        // skipped. For example, 2 tickets and 1 DVD start the text as "共3份".
        int totalCount = selectedDvdCount + selectedTicketCount;
        if (totalCount == 0) {
            return "";
        }
        String mainText = "";

        if (totalCount > 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("共" + totalCount + "份");

            // The gift suffix needs a sale with a non-empty name and at least one ticket. DVD-only
            // selections never get it.
            if (sale != null && selectedTicketCount > 0) {
                if (!TextUtils.isEmpty(sale.saleName)) {
                    buffer.append("（含赠品）");
                }
            }

            // ctx is only used here, so it may be null only when isRefundable is true.
            if (!isRefundable) {
                buffer.append(ctx.getString(R.string.ordering_selector_sale_not_refundable));
            }

            mainText += buffer.toString();
        }
        return mainText.toString();
    }

    /**
     * Appends the price after two spaces, then the tag in parentheses with spaces removed. For
     * example, tag "IMAX 3D" adds "  (IMAX3D)".
     */
    public static String buildShowTimeText(long showTime, long duration, String userTag, String screeningPrice) {
        StringBuilder showTimeText = new StringBuilder();
        String showTimeDesc = DateUtil.formatShowTimeRange(showTime, duration);
        showTimeText.append(showTimeDesc);
        if (!TextUtils.isEmpty(screeningPrice)) {
            showTimeText.append("  ").append(screeningPrice);
        }

        // format: showTime (tag)
        if (!TextUtils.isEmpty(userTag)) {
            showTimeText.append("  (").append(userTag.replace(" ", "")).append(")");
        }
        return showTimeText.toString();
    }

    /**
     * Same layout as buildShowTimeText, but uses the show date from DateUtil.formatShowDate
     * instead of a time range.
     */
    public static String buildShowDateText(long showTime, String userTag, String screeningPrice) {
        StringBuilder showDateText = new StringBuilder();
        String showDateDesc = DateUtil.formatShowDate(showTime);
        showDateText.append(showDateDesc);
        if (!TextUtils.isEmpty(screeningPrice)) {
            showDateText.append("  ").append(screeningPrice);
        }

        if (!TextUtils.isEmpty(userTag)) {
            showDateText.append("  (").append(userTag.replace(" ", "")).append(")");
        }
        return showDateText.toString();
    }

    /**
     * Returns the top of the window's visible display frame. This is the height taken above the
     * window, such as by the status bar. It depends on the window's current layout.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * 格式化价格
     */
    public static SpannableStringBuilder formatPrice(Integer price) {
        // Uses the default 18/12 sizes and no label.
        return formatPriceWithLabel(price, null);
    }

    /**
     * 自定义Spannable字体
     * @param price 单位为分
     */
    public static SpannableStringBuilder buildPriceSpannable(Integer price, float tickSize, float priceSize,
                                                             String waterLabel) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (price == null) {
            return builder;
        }
        // A size of 0 falls back to 18 for the integer part or 12 for the decimals and the label.
        if (tickSize == 0) {
            tickSize = 18f;
        }
        if (priceSize == 0) {
            priceSize = 12f;
        }

        // The price is in cents. "0.##" drops trailing zeros, so 3850 becomes "38.5" and 3800
        // becomes "38". DecimalFormat follows the default locale, which decides the decimal
        // separator.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        SpannableString string = new SpannableString(decimalFormat.format(price / 100f));
        String priceString = string.toString();
        int index = priceString.indexOf(".");

        // Sizes are applied only when a '.' is found. For "38.5", "38" gets tickSize and ".5" gets
        // priceSize. A whole price such as "38" keeps the TextView's own size.
        if (index > 0) {
            string.setSpan(new AbsoluteSizeSpan(DisplayHepler.INSTANCE.dp2px(tickSize)), 0, index, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(new AbsoluteSizeSpan(DisplayHepler.INSTANCE.dp2px(priceSize)), index, string.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The label is placed before the number and always uses priceSize.
        if (!TextUtils.isEmpty(waterLabel)) {
            SpannableString watermark = new SpannableString(waterLabel);
            watermark.setSpan(new AbsoluteSizeSpan(DisplayHepler.INSTANCE.dp2px(priceSize)), 0, watermark.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(watermark);
        }
        builder.append(string);
        return builder;
    }

    /**
     * 自定义Spannable字体,默认
     */
    public static SpannableStringBuilder formatPriceWithLabel(Integer price, String waterLabel) {
        // The 18f and 12f match the fallbacks in buildPriceSpannable.
        return buildPriceSpannable(price, 18f, 12f, waterLabel);
    }

    /**
     * 自定义Spannable字体，大字体
     */
    public static SpannableStringBuilder formatLargePrice(Integer price) {
        // Larger integer part (21) with the same 12 for decimals and no label.
        return buildPriceSpannable(price, 21f, 12f, null);
    }

    /**
     * expiryDate must not be null. A date already past by server time shows the full date. A date
     * before getDayStart(1) starts an hour:minute:second countdown of the remaining milliseconds.
     */
    public static void setCouponTimerText(TimerTextView timerText, Date expiryDate) {
        long targetTime = expiryDate.getTime();
        String text = "";
        if (targetTime < TimeSyncer.INSTANCE.getServerTime()) {
            timerText.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
            text = "有效期至" + DateUtil.formatFullDate(expiryDate);
        } else if (targetTime < DateUtil.getDayStart(1).getTime()) {
            timerText.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            timerText.setTimerHint(R.string.coupon_timer_text);
            // Measured against the synced server time, so the countdown does not depend on the
            // device clock.
            long timerDuration = expiryDate.getTime() - TimeSyncer.INSTANCE.getServerTime();
            timerText.startTimerByHourMinSec(timerDuration);
        } else if (targetTime < DateUtil.getDayStart(2).getTime()) {
            timerText.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            text = "明天过期";
        } else if (targetTime < DateUtil.getDayStart(3).getTime()) {
            timerText.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            text = "后天过期";
        } else {
            timerText.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
            text = "有效期至" + DateUtil.formatDate(expiryDate);
        }
        timerText.setText(text);
    }

    /**
     * Two states only: an expired label if the server time has passed the date, otherwise a red
     * countdown with the coupon hint resource. expiryDate must not be null.
     */
    public static void setExpiredTimerText(TimerTextView timerText, Date expiryDate) {
        long targetTime = expiryDate.getTime();
        String text = "";
        if (targetTime < TimeSyncer.INSTANCE.getServerTime()) {
            timerText.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
            text = "已过期";
        } else {
            timerText.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            timerText.setTimeColor(ResHelper.getColor(R.color.tpp_primary_red));
            timerText.setTimerHint(R.string.coupon_timer_text);
            long timerDuration = expiryDate.getTime() - TimeSyncer.INSTANCE.getServerTime();
            timerText.startTimerByHourMinSec(timerDuration);
        }
        timerText.setText(text);
    }

    /**
     * Splits the output across two views: validityText gets the formatted date through the HTML
     * template, and expiryLabelText gets the relative hint alone.
     */
    public static void setExpiryTexts(TextView validityText, TextView expiryLabelText,
                                      String validityHtml, Date expiryDate) {
        if (expiryDate != null) {
            long expiry = expiryDate.getTime();
            String expiryHint = "";

            if (expiry >= DateUtil.getDayStart(0).getTime()) {

                if (expiry < DateUtil.getDayStart(1).getTime()) {
                    expiryHint = "今日过期";
                } else if (expiry < DateUtil.getDayStart(2).getTime()) {
                    expiryHint = "明天过期";
                } else if (expiry < DateUtil.getDayStart(3).getTime()) {
                    expiryHint = "后天过期";
                }
            }

            String validityTxt = DateUtil.formatDate(expiryDate);
            // The second placeholder gets "" because here the hint goes to its own view, not into
            // the template.
            Spanned spanned = Html.fromHtml(String.format(validityHtml, validityTxt, ""));
            validityText.setVisibility(View.VISIBLE);
            validityText.setText(spanned);
            // The label is hidden with GONE when no bucket matched, so it takes no space.
            if (TextUtils.isEmpty(expiryHint)) {
                expiryLabelText.setVisibility(View.GONE);
            } else {
                expiryLabelText.setText(expiryHint);
                expiryLabelText.setVisibility(View.VISIBLE);
            }
        } else {
            // expiryLabelText is left unchanged in this branch and may still show an earlier hint.
            validityText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns true when serverTime is greater than or equal to beforeMinute. For example, 5 and 3
     * give true, and 2 and 3 give false.
     */
    public static boolean isTimeReached(long serverTime, int beforeMinute) {
        long targetTime = serverTime;
        return targetTime < beforeMinute ? false : true;
    }
}
