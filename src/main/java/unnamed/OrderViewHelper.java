/*
 * Static helpers for the order screens that bind expiry labels, timers and prices to views,
 * inflate notice and member-card rows, and track how much of a seat lock is left. The expiry
 * methods each sort a date into bands using DateUtils.getDateOffsetFromToday(0) through (3) as
 * ascending cut-offs. The lock methods share a private SharedPreferences file named
 * "timestamp.cache" through getStoredLong, storeLong and clearTimestampCache. The price builders
 * chain down to buildPriceSpannable. Every method first checks InstrumentAPI.support against
 * $surgeonFlag with its own string id; when supported, the arguments go to surgeon$dispatch and
 * its result replaces the body.
 */
package unnamed;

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
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.SeatLocked69Mo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.Date;

public class OrderViewHelper {
    /**
     * Consulted at the start of every method in this class, each with a distinct string id, before
     * the method's own code runs.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Fills tv from the format pattern string, which receives the formatted date as its first
     * argument and an expiry label as its second. The result is parsed as HTML.
     */
    public static void bindValidityHtml(TextView tv, String string, Date date) {
        // When this id is supported, the dispatched call does the work and the code below is
        // skipped.
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{tv, string, date});
            return;
        }
        // INVISIBLE rather than GONE, so the view keeps its space in the layout.
        if (date == null) {
            tv.setVisibility(View.INVISIBLE);
        } else {
            String expireLabel = "";
            long time = date.getTime();
            // Dates before the offset-0 cut-off get an empty label. Dates between successive
            // cut-offs get that band's label; for example, a time between offset(1) and offset(2)
            // gets the second label. Dates at or past offset(3) also get an empty label.
            if (time < DateUtils.getDateOffsetFromToday(0).getTime()) {
                // already expired: no label
            } else if (time < DateUtils.getDateOffsetFromToday(1).getTime()) {
                expireLabel = "仅剩今天可用";
            } else if (time < DateUtils.getDateOffsetFromToday(2).getTime()) {
                expireLabel = "还剩2天过期";
            } else if (time < DateUtils.getDateOffsetFromToday(3).getTime()) {
                expireLabel = "还剩3天过期";
            }

            // With an empty label the second format argument becomes an empty string, so the
            // pattern still receives both arguments.
            Spanned spanned = Html.fromHtml(String.format(string, DateUtils.formatDate(date), expireLabel));

            tv.setVisibility(View.VISIBLE);
            tv.setText(spanned);
        }
    }

    /**
     * Sets tv's text and colour from expireDate. When isValid is false, the date bands are
     * skipped.
     */
    public static void bindExpiryStatus(TextView tv, Date expireDate, boolean isValid) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{tv, expireDate, isValid});
            return;
        }
        if (null == expireDate) {
            tv.setVisibility(View.INVISIBLE);
        } else {
            String text;
            if (isValid) {
                long expire = expireDate.getTime();
                // Both a date before the offset-0 cut-off and one at or past offset(3) fall back
                // to the assist colour with the day-precision date. The three bands in between
                // turn red and show a short label.
                if (expire < DateUtils.getDateOffsetFromToday(0).getTime()) {
                    tv.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                    text = "有效期至" + DateUtils.formatDate(expireDate);
                } else if (expire < DateUtils.getDateOffsetFromToday(1).getTime()) {
                    tv.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                    text = "今日过期";
                } else if (expire < DateUtils.getDateOffsetFromToday(2).getTime()) {
                    tv.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                    text = "明天过期";
                } else if (expire < DateUtils.getDateOffsetFromToday(3).getTime()) {
                    tv.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                    text = "后天过期";
                } else {
                    tv.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                    text = "有效期至" + DateUtils.formatDate(expireDate);
                }
            } else {
                // Uses formatDateMinute2 instead of formatDate, unlike the valid branches.
                tv.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                text = "有效期至" + DateUtils.formatDateMinute2(expireDate);
            }
            tv.setText(text);
        }
    }

    /**
     * Returns true only while TimeSyncer.h.i() is strictly below tpSyncTime minus
     * defaultLockSecond.
     */
    public static boolean isLockValid(long tpSyncTime, long defaultLockSecond) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{tpSyncTime, defaultLockSecond});
        }
        // For example, tpSyncTime 1000 and defaultLockSecond 300 give a limit of 700: a value of
        // 699 yields true, and 700 yields false.
        return !(TimeSyncer.h.i() >= tpSyncTime - defaultLockSecond);
    }

    /**
     * Removes every key in "timestamp.cache", not only the keys for one lock. As a result,
     * getRemainingLockSeconds keeps entries for just the lock it last seeded.
     */
    private static void clearTimestampCache(Context context) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{context});
            return;
        }
        if (context == null) {
            return;
        }
        SharedPreferences tspp = context.getSharedPreferences("timestamp.cache", Context.MODE_PRIVATE);
        // commit writes synchronously, so the cleared state is on disk before the caller stores
        // the new keys.
        tspp.edit().clear().commit();
    }

    /**
     * Shows linkText as HTML where each link is replaced by an AgreementSpan for its URL, coloured
     * textColor. A null view or an empty linkText leaves the view unchanged.
     */
    public static void setLinkedHtmlText(TextView view, String linkText, int textColor) {
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            $surgeonFlag.surgeon$dispatch("23", new Object[]{view, linkText, textColor});
            return;
        }
        if (view == null || TextUtils.isEmpty(linkText)) {
            return;
        }
        Spanned htmlContent = Html.fromHtml(linkText.trim());
        URLSpan[] urls = htmlContent.getSpans(0, htmlContent.length(), URLSpan.class);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(htmlContent);
        // clearSpans drops every span copied from the HTML, including styling such as bold, so
        // only the spans added below remain.
        spannableStringBuilder.clearSpans();
        for (URLSpan span : urls) {
            // Start and end positions are read from htmlContent because the builder's own spans
            // were cleared. Both texts have the same characters, so the ranges line up.
            spannableStringBuilder.setSpan(new AgreementSpan(span.getURL()),
                    htmlContent.getSpanStart(span),
                    htmlContent.getSpanEnd(span),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor),
                    htmlContent.getSpanStart(span),
                    htmlContent.getSpanEnd(span),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod lets the TextView pass touches to clickable spans in its text.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spannableStringBuilder);
    }

    /**
     * Inflates one member-card option row and fills its name, activity tag, price and width
     * spacers from cardTypePrice. The row is returned unattached because the root is null.
     */
    public static View createMcardItemView(LayoutInflater inflater, CardTypePrice cardTypePrice, int cardSize, boolean isSelected) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            return (View) $surgeonFlag.surgeon$dispatch("22", new Object[]{inflater, cardTypePrice, cardSize, isSelected});
        }
        View view = inflater.inflate(R.layout.order_mcard_select_item, null);
        // A null cardTypePrice returns the layout exactly as inflated, with no tag and no data.
        if (cardTypePrice == null) {
            return view;
        }

        // Stores the model on the row so later code can read it back with getTag.
        view.setTag(cardTypePrice);
        TextView name = view.findViewById(R.id.name);
        if (!TextUtils.isEmpty(cardTypePrice.cardType)) {
            name.setText(cardTypePrice.cardType);
        }

        View activityFlag = view.findViewById(R.id.activity_tag);
        if (cardTypePrice.supportActivityId != null) {
            activityFlag.setVisibility(View.VISIBLE);
        } else {
            activityFlag.setVisibility(View.GONE);
        }
        TextView price = view.findViewById(R.id.type);
        // activityPrice takes precedence over price. The price is truncated by intValue before
        // formatting, and when both are null the text is cleared.
        if (cardTypePrice.activityPrice != null) {
            price.setText(com.taobao.movie.android.utils.DataUtil.formatPrice(cardTypePrice.activityPrice.intValue()));
        } else {
            if (cardTypePrice.price != null)
                price.setText(com.taobao.movie.android.utils.DataUtil.formatPrice(cardTypePrice.price.intValue()));
            else
                price.setText("");
        }
        View width1 = view.findViewById(R.id.width_1);
        View width2 = view.findViewById(R.id.width_2);
        // Only a cardSize of exactly 2 shows width_1. Any other value, including 0, shows width_2.
        if (cardSize == 2) {
            width1.setVisibility(View.VISIBLE);
            width2.setVisibility(View.GONE);
        } else {
            width1.setVisibility(View.GONE);
            width2.setVisibility(View.VISIBLE);
        }
        // The dvd view is only ever hidden here. When isSelected is false it keeps whatever
        // visibility the layout gives it.
        if (isSelected) {
            view.findViewById(R.id.dvd).setVisibility(View.GONE);
        }
        return view;
    }

    public static View createPaymentNoticeDvdView(LayoutInflater inflater) {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            return (View) $surgeonFlag.surgeon$dispatch("21", new Object[]{inflater});
        }
        return inflater.inflate(R.layout.order_ordering_frag_payment_tool_item_notice_dvd, null);
    }

    /**
     * Inflates one notice row whose text is noticeString as HTML, with links rebuilt as in
     * setLinkedHtmlText but in a fixed colour. index is used only in the dispatch arguments.
     */
    public static View createNoticeItemView(LayoutInflater inflater, String noticeString, int index) {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            return (View) $surgeonFlag.surgeon$dispatch("19", new Object[]{inflater, noticeString, Integer.valueOf(index)});
        }
        View view = inflater.inflate(R.layout.order_ordering_frag_payment_tool_item_notice_item, null);
        TextView tv = view.findViewById(R.id.block_notice_item_desc);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // noticeString must be non-null because trim is called on it directly.
        Spanned spannedText = Html.fromHtml(noticeString.trim());
        URLSpan[] urls = spannedText.getSpans(0, spannedText.length(), URLSpan.class);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannedText);
        spannableStringBuilder.clearSpans();
        for (URLSpan span : urls) {
            spannableStringBuilder.setSpan(new AgreementSpan(span.getURL()),
                    spannedText.getSpanStart(span),
                    spannedText.getSpanEnd(span),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Fixed opaque ARGB colour applied to every link range.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFF349CEC),
                    spannedText.getSpanStart(span),
                    spannedText.getSpanEnd(span),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableStringBuilder);
        return view;
    }

    public static View createNoticeTitleView(LayoutInflater inflater, String title) {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            return (View) $surgeonFlag.surgeon$dispatch("20", new Object[]{inflater, title});
        }
        View view = inflater.inflate(R.layout.order_ordering_frag_payment_tool_item_notice_title, null);

        TextView titleView = view.findViewById(R.id.block_notice_item_title);
        titleView.setText(title);
        return view;
    }

    public static String[] splitNoticeLines(String notice) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            return (String[]) $surgeonFlag.surgeon$dispatch("18", new Object[]{notice});
        }
        // A null or empty notice returns an empty array, so callers can loop over the result
        // without a null check.
        if (TextUtils.isEmpty(notice)) {
            return new String[0];
        }
        // The character class matches a newline or a '|' (the bar appears twice inside the class).
        // For example, "a|b\nc" splits into "a", "b" and "c", and String.split drops trailing
        // empty strings.
        String spliter = "[\\n|\\|]";
        return notice.split(spliter);
    }

    /**
     * Returns a label for expTime: empty before the offset-0 cut-off, fixed labels for the next
     * three bands, and a day count beyond that.
     */
    public static String getExpiryLabel(long expTime) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (String) $surgeonFlag.surgeon$dispatch("16", new Object[]{Long.valueOf(expTime)});
        }
        if (expTime < DateUtils.getDateOffsetFromToday(0).getTime()) {
            return "";
        } else if (expTime < DateUtils.getDateOffsetFromToday(1).getTime()) {
            return "当天过期";
        } else if (expTime < DateUtils.getDateOffsetFromToday(2).getTime()) {
            return "明天过期";
        } else if (expTime < DateUtils.getDateOffsetFromToday(3).getTime()) {
            return "后天过期";
        } else {
            // Whole days via integer division by 86,400,000 ms. For example, 5.5 days ahead of
            // TimeSyncer.h.i() gives 5, and the label reads 5 followed by the suffix.
            long daysLeft = (expTime - TimeSyncer.h.i()) / (1000 * 60 * 60 * 24);
            return daysLeft + "天后过期";
        }
    }

    /**
     * Builds a cache key from prefix, the lock's lockTime and suffix through
     * StringAppender.concat. Keys for different lockTime values therefore differ.
     */
    private static String buildLockKey(SeatLocked69Mo lockedInfo, String prefix, String suffix) {
        if (InstrumentAPI.support($surgeonFlag, "28")) {
            return (String) $surgeonFlag.surgeon$dispatch("28", new Object[]{lockedInfo, prefix, suffix});
        }
        return StringAppender.concat(StringBuilderUtils.createBuilder(prefix), lockedInfo.lockTime, suffix);
    }

    /**
     * Returns computeLockMillis for the lock, adjusting the lock's timestamp by the local time
     * that has passed since it was first cached. The cached pair (lock timestamp, local clock) is
     * kept under two keys.
     */
    public static long getRemainingLockSeconds(SeatLocked69Mo lockedInfo, String prefix, Context context) {
        if (InstrumentAPI.support($surgeonFlag, "27")) {
            return (long) $surgeonFlag.surgeon$dispatch("27", new Object[]{lockedInfo, prefix, context});
        }
        long cachedTimestamp = getStoredLong(context, buildLockKey(lockedInfo, prefix, "timestamp"), -1L);
        long localTimestamp = getStoredLong(context, buildLockKey(lockedInfo, prefix, "localtime"), -1L);
        // -1 marks a missing entry. If either entry is missing, the cache is wiped and reseeded
        // with the lock's timestamp and the current animation clock.
        if (cachedTimestamp == -1 || localTimestamp == -1) {
            clearTimestampCache(context);
            storeLong(context, buildLockKey(lockedInfo, prefix, "timestamp"), lockedInfo.timestamp);
            storeLong(context, buildLockKey(lockedInfo, prefix, "localtime"), AnimationUtils.currentAnimationTimeMillis());
            return computeLockMillis(lockedInfo.defaultLockSecond, lockedInfo.timestamp, lockedInfo.lockTime);
        }
        // Measured with AnimationUtils.currentAnimationTimeMillis on both sides, so the
        // subtraction uses a single clock.
        long elapsedLocal = (AnimationUtils.currentAnimationTimeMillis() - localTimestamp);
        // Under one second of local time, the lock's own timestamp is used as is.
        if (elapsedLocal < 1000) {
            return computeLockMillis(lockedInfo.defaultLockSecond, lockedInfo.timestamp, lockedInfo.lockTime);
        } else if (lockedInfo.timestamp != cachedTimestamp) {
            clearTimestampCache(context);
            storeLong(context, buildLockKey(lockedInfo, prefix, "timestamp"), lockedInfo.timestamp);
            storeLong(context, buildLockKey(lockedInfo, prefix, "localtime"), AnimationUtils.currentAnimationTimeMillis());
            return computeLockMillis(lockedInfo.defaultLockSecond, lockedInfo.timestamp, lockedInfo.lockTime);
        }
        // Only whole seconds are added. For example, a cached timestamp of 1000 with 4500 ms
        // elapsed gives 1000 + 4 = 1004.
        long elapsedSeconds = (elapsedLocal / 1000);
        return computeLockMillis(lockedInfo.defaultLockSecond, cachedTimestamp + elapsedSeconds, lockedInfo.lockTime);
    }

    /**
     * Falls back to defaultValue when context is null, the key is empty, or the key is absent from
     * "timestamp.cache".
     */
    private static long getStoredLong(Context context, String key, long defaultValue) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (long) $surgeonFlag.surgeon$dispatch("5", new Object[]{context, key, defaultValue});
        }
        long result = defaultValue;
        if (context != null && !TextUtils.isEmpty(key)) {
            SharedPreferences tspp = context.getSharedPreferences("timestamp.cache", Context.MODE_PRIVATE);
            if (tspp != null) {
                result = tspp.getLong(key, defaultValue);
            }
        }
        return result;
    }

    /**
     * Builds the item-count text, such as "共3份" for 2 products and 1 gift. It adds a gift note
     * when discount is present, productCount is positive and saleName is non-empty, and it appends
     * the not-refundable string when isRefundable is false.
     */
    public static String buildTicketCountText(Context context, int productCount, int giftCount, boolean isRefundable, Sale69Mo discount) {
        if (InstrumentAPI.support($surgeonFlag, "29")) {
            return (String) $surgeonFlag.surgeon$dispatch("29", new Object[]{context, productCount, giftCount, isRefundable, discount});
        }
        int totalCount = productCount + giftCount;
        // A total of zero gives an empty string, and so does a negative total, through the final
        // return.
        if (totalCount == 0) {
            return "";
        }
        if (totalCount > 0) {
            StringBuffer text = new StringBuffer();
            text.append("共" + totalCount + "份");
            if (discount != null) {
                if (productCount > 0) {
                    if (!TextUtils.isEmpty(discount.saleName)) {
                        text.append("（含赠品）");
                    }
                }
            }
            if (!isRefundable) {
                text.append(context.getString(R.string.ordering_selector_sale_not_refundable));
            }
            return text.toString();
        }
        return "";
    }

    /**
     * Joins the formatted time range, the count text and the show-time name in brackets, using
     * two-space separators. Empty parts are skipped.
     */
    public static String formatShowTimeText(long showTimeMillis, long endTime, String showTimeName, String countText) {
        if (InstrumentAPI.support($surgeonFlag, "24")) {
            return (String) $surgeonFlag.surgeon$dispatch("24", new Object[]{showTimeMillis, endTime, showTimeName, countText});
        }
        StringBuilder builder = StringBuilderUtils.createBuilder(DateUtils.formatTimeRange(showTimeMillis, endTime));
        if (!TextUtils.isEmpty(countText)) {
            builder.append("  ").append(countText);
        }
        if (!TextUtils.isEmpty(showTimeName)) {
            // All spaces are removed from the name. For example, "IMAX 3D" becomes "  (IMAX3D)".
            builder.append("  (").append(showTimeName.replace(" ", "")).append(")");
        }
        return builder.toString();
    }

    /**
     * Same layout as formatShowTimeText, but it starts with the label from
     * formatSmartDateTimeLabel2 for a single time.
     */
    public static String formatDateText(long showTimeMillis, String showTimeName, String countText) {
        if (InstrumentAPI.support($surgeonFlag, "25")) {
            return (String) $surgeonFlag.surgeon$dispatch("25", new Object[]{showTimeMillis, showTimeName, countText});
        }
        StringBuilder builder = StringBuilderUtils.createBuilder(DateUtils.formatSmartDateTimeLabel2(showTimeMillis));
        if (!TextUtils.isEmpty(countText)) {
            builder.append("  ").append(countText);
        }
        if (!TextUtils.isEmpty(showTimeName)) {
            builder.append("  (").append(showTimeName.replace(" ", "")).append(")");
        }
        return builder.toString();
    }

    /**
     * Returns the top edge of the visible display frame of the activity's decor view.
     */
    public static int getStatusBarHeight(Activity activity) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return (int) $surgeonFlag.surgeon$dispatch("17", new Object[]{activity});
        }
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }

    /** The name the order reduce-coupon holder uses for buildPriceText. */
    public static SpannableStringBuilder formatPrice(Integer priceInFen) {
        return buildPriceText(priceInFen);
    }

    /**
     * Delegates to buildDefaultPriceSpannable with no prefix.
     */
    public static SpannableStringBuilder buildPriceText(Integer priceInFen) {
        if (InstrumentAPI.support($surgeonFlag, "30")) {
            return (SpannableStringBuilder) $surgeonFlag.surgeon$dispatch("30", new Object[]{priceInFen});
        }
        return buildDefaultPriceSpannable(priceInFen, null);
    }

    /**
     * Renders a price given in fen as yuan, with the integer part at integerSizeDp and the decimal
     * point and decimals at decimalSizeDp. A null price returns an empty builder.
     */
    public static SpannableStringBuilder buildPriceSpannable(Integer priceInFen, float integerSizeDp, float decimalSizeDp, String prefix) {
        if (InstrumentAPI.support($surgeonFlag, "33")) {
            return (SpannableStringBuilder) $surgeonFlag.surgeon$dispatch("33", new Object[]{priceInFen, Float.valueOf(integerSizeDp), Float.valueOf(decimalSizeDp), prefix});
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (priceInFen == null) {
            return builder;
        }

        // A zero size selects the defaults of 18 dp for the integer part and 12 dp for the
        // decimals.
        if (integerSizeDp == 0) {
            integerSizeDp = 18;
        }
        if (decimalSizeDp == 0) {
            decimalSizeDp = 12;
        }
        DecimalFormat priceFormat = new DecimalFormat("0.##");
        // The value is divided by 100 as a float and formatted with at most two decimals. For
        // example, 1999 becomes "19.99", 1250 becomes "12.5" and 1200 becomes "12".
        SpannableString priceText = new SpannableString(priceFormat.format(((float) priceInFen.intValue() / 100)));
        int dotIndex = priceText.toString().indexOf(".");
        // A whole amount has no dot, so it gets no size spans and takes the TextView's own size.
        if (dotIndex > 0) {
            priceText.setSpan(new AbsoluteSizeSpan(DisplayHelper.instance.dpToPxInt(integerSizeDp)),
                    0,
                    dotIndex,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            priceText.setSpan(new AbsoluteSizeSpan(DisplayHelper.instance.dpToPxInt(decimalSizeDp)),
                    dotIndex,
                    priceText.length(),
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The prefix is sized like the decimals and placed before the number.
        if (!TextUtils.isEmpty(prefix)) {
            SpannableString prefixSpan = new SpannableString(prefix);
            prefixSpan.setSpan(new AbsoluteSizeSpan(DisplayHelper.instance.dpToPxInt(decimalSizeDp)),
                    0,
                    prefixSpan.length(),
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(prefixSpan);
        }
        builder.append(priceText);
        return builder;
    }

    /**
     * Uses sizes of 18 dp and 12 dp.
     */
    public static SpannableStringBuilder buildDefaultPriceSpannable(Integer priceInFen, String prefix) {
        if (InstrumentAPI.support($surgeonFlag, "32")) {
            return (SpannableStringBuilder) $surgeonFlag.surgeon$dispatch("32", new Object[]{priceInFen, prefix});
        }
        return buildPriceSpannable(priceInFen, 18, 12, prefix);
    }

    /**
     * Uses a 21 dp integer part and 12 dp decimals, with no prefix.
     */
    public static SpannableStringBuilder buildLargePriceText(Integer priceInFen) {
        if (InstrumentAPI.support($surgeonFlag, "31")) {
            return (SpannableStringBuilder) $surgeonFlag.surgeon$dispatch("31", new Object[]{priceInFen});
        }
        return buildPriceSpannable(priceInFen, 21, 12, null);
    }

    /**
     * Writes the value synchronously into "timestamp.cache". A null context or an empty key is
     * ignored.
     */
    private static void storeLong(Context context, String key, long value) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{context, key, Long.valueOf(value)});
            return;
        }
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences tspp = context.getSharedPreferences("timestamp.cache", Context.MODE_PRIVATE);
        tspp.edit().putLong(key, value).commit();
    }

    /**
     * expireDate must be non-null. Before TimeSyncer.h.i(), it shows the minute-precision date.
     * Before the offset-1 cut-off, it starts a countdown. The next two bands show fixed red
     * labels, and anything later shows the date.
     */
    public static void bindCountdownTimer(TimerTextView tv, Date expireDate) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{tv, expireDate});
            return;
        }
        String text;
        long expire = expireDate.getTime();
        TimeSyncer.Clock loader = TimeSyncer.h;
        if (expire < loader.i()) {
            tv.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            text = "有效期至" + DateUtils.formatDateMinute2(expireDate);
        } else if (expire < DateUtils.getDateOffsetFromToday(1).getTime()) {
            tv.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
            tv.setTimerHint(R.string.coupon_timer_text);
            // The countdown length is expireDate minus TimeSyncer.h.i(). The text is then set to
            // empty after the timer starts.
            tv.startTimerByHourMinSec(expireDate.getTime() - loader.i());
            text = "";
        } else if (expire < DateUtils.getDateOffsetFromToday(2).getTime()) {
            tv.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
            text = "明天过期";
        } else if (expire < DateUtils.getDateOffsetFromToday(3).getTime()) {
            tv.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
            text = "后天过期";
        } else {
            tv.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            text = "有效期至" + DateUtils.formatDate(expireDate);
        }
        tv.setText(text);
    }

    /**
     * Shows a fixed expired label before TimeSyncer.h.i(). Otherwise it starts a red countdown for
     * expireDate minus that value, with no day bands.
     */
    public static void bindCouponTimer(TimerTextView tv, Date expireDate) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{tv, expireDate});
            return;
        }
        String text;
        long expire = expireDate.getTime();
        TimeSyncer.Clock loader = TimeSyncer.h;
        if (expire < loader.i()) {
            tv.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            text = "已过期";
        } else {
            tv.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
            tv.setTimeColor(ResourceUtils.getColor(R.color.tpp_primary_red));
            tv.setTimerHint(R.string.coupon_timer_text);
            tv.startTimerByHourMinSec(expireDate.getTime() - loader.i());
            text = "";
        }
        tv.setText(text);
    }

    /** The name the coupon selector uses for bindExpiryHint (date text view, then its day tag). */
    public static void setExpireDate(TextView tvTab, TextView tvTip, String string, Date date) {
        bindExpiryHint(tvTab, tvTip, string, date);
    }

    /**
     * Writes the formatted date into tvTab and a band label into tvTip. A null date hides only
     * tvTab and leaves tvTip unchanged.
     */
    public static void bindExpiryHint(TextView tvTab, TextView tvTip, String string, Date date) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{tvTab, tvTip, string, date});
            return;
        }
        if (date == null) {
            tvTab.setVisibility(View.INVISIBLE);
        } else {
            String expireLabel = "";
            long time = date.getTime();
            if (time < DateUtils.getDateOffsetFromToday(0).getTime()) {
            } else if (time < DateUtils.getDateOffsetFromToday(1).getTime()) {
                expireLabel = "今日过期";
            } else if (time < DateUtils.getDateOffsetFromToday(2).getTime()) {
                expireLabel = "明天过期";
            } else if (time < DateUtils.getDateOffsetFromToday(3).getTime()) {
                expireLabel = "后天过期";
            }

            // The second format argument is always empty here, because the label goes to tvTip
            // instead.
            Spanned spanned = Html.fromHtml(String.format(string, DateUtils.formatDate(date), ""));

            tvTab.setVisibility(View.VISIBLE);
            tvTab.setText(spanned);

            // Dates before the offset-0 cut-off or at or past offset(3) have no label, so tvTip is
            // removed from the layout with GONE.
            if (TextUtils.isEmpty(expireLabel)) {
                tvTip.setVisibility(View.GONE);
            } else {
                tvTip.setText(expireLabel);
                tvTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True when value >= threshold. The threshold is widened to long before the comparison.
     */
    public static boolean isAtLeast(long value, int threshold) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{value, threshold});
        }
        return !(value < threshold);
    }

    /**
     * Returns the remaining lock time as seconds left multiplied by 1000.
     */
    private static long computeLockMillis(int configLockSecond, long timestamp, long validEnd) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (long) $surgeonFlag.surgeon$dispatch("1", new Object[]{configLockSecond, timestamp, validEnd});
        }
        // A configLockSecond of zero means a default of 900 seconds.
        long defaultLockSecond = configLockSecond == 0 ? 15 * 60 : configLockSecond;
        // For example, a default of 900, timestamp 1000 and validEnd 700 give 900 - 300 = 600,
        // which returns 600000. A negative result is clamped to 0.
        long remaining = defaultLockSecond - (timestamp - validEnd);
        return (remaining >= 0 ? remaining : 0) * 1000;
    }
}
