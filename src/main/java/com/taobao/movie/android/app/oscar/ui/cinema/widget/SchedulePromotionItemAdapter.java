/*
 * Builds one promotion row for a cinema schedule, styled by promotion type. The type picks a
 * gradient colour pair and a tag drawable. The flag given at construction picks a large or a small
 * layout. The colours are looked up through ResHelper once, when each adapter is created.
 * createPromotionItem then chooses the style, builds the view, calls setUpView with the colours
 * and tag, and fills the four texts through setDetail before returning it.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.ResHelper;

public class SchedulePromotionItemAdapter {
    private static transient IpChange $ipChange;
    private final int activityTagRes = R.drawable.schedule_activity_tag;
    private final int bankTagRes = R.drawable.schedule_bank_tag;
    private final int cardTagRes = R.drawable.schedule_card_tag;
    /**
     * Colour fields are resolved during construction, so ResHelper must be usable before an
     * adapter is created.
     */
    private final int greenEndColor = ResHelper.getColor(R.color.tpp_gradient_green_end);
    private final int greenStartColor = ResHelper.getColor(R.color.tpp_gradient_green_start);
    private final int memberTagRes = R.drawable.schedule_member_tag;
    private final int orangeEndColor = ResHelper.getColor(R.color.tpp_gradient_orange_end);
    private final int orangeStartColor = ResHelper.getColor(R.color.tpp_gradient_orange_start);
    private final int redEndColor = ResHelper.getColor(R.color.tpp_gradient_red_end);
    private final int redStartColor = ResHelper.getColor(R.color.tpp_gradient_red_start);
    /**
     * The sales pair reads the same orange resources as the bank pair, so types 2 and 3 share a
     * gradient and differ only in the tag drawable.
     */
    private final int salesEndColor = ResHelper.getColor(R.color.tpp_gradient_orange_end);
    private final int salesStartColor = ResHelper.getColor(R.color.tpp_gradient_orange_start);
    private final int salesTagRes = R.drawable.schedule_sales_tag;
    /**
     * Read on every createPromotionItem call, so changing it after construction affects only items
     * created later.
     */
    boolean useLargeStyle;

    public SchedulePromotionInterface createPromotionItem(Context context, int promotionType, String tagText, String title, String subTitle, String description) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1718087607")) {
            return (SchedulePromotionInterface) ipChange.ipc$dispatch("-1718087607", new Object[]{this, context, Integer.valueOf(promotionType), tagText, title, subTitle, description});
        }
        SchedulePromotionInterface schedulePromotionInterface;
        // Defaults apply to any type other than 1 to 4, such as 0 or 7: the green gradient with
        // the card tag.
        int startColor = this.greenStartColor;
        int endColor = this.greenEndColor;
        int tagRes = this.cardTagRes;
        if (promotionType == 1) {
            startColor = this.redStartColor;
            endColor = this.redEndColor;
            tagRes = this.activityTagRes;
        } else if (promotionType == 2) {
            startColor = this.orangeStartColor;
            endColor = this.orangeEndColor;
            tagRes = this.bankTagRes;
        } else if (promotionType == 3) {
            startColor = this.salesStartColor;
            endColor = this.salesEndColor;
            tagRes = this.salesTagRes;
        } else if (promotionType == 4) {
            // Type 4 uses fixed ARGB integers rather than colour resources, so unlike the other
            // types it is not resolved through ResHelper.
            startColor = -995700;
            endColor = -4154534;
            tagRes = this.memberTagRes;
        }
        // Each call creates a new view instance; nothing is cached or reused between calls.
        if (this.useLargeStyle) {
            schedulePromotionInterface = new SchedulePromotionItemImageStyleLarge(context);
        } else {
            schedulePromotionInterface = new SchedulePromotionItemImageStyleSmall(context);
        }
        schedulePromotionInterface.setUpView(context, startColor, endColor, tagRes);
        schedulePromotionInterface.setDetail(tagText, title, subTitle, description);
        return schedulePromotionInterface;
    }

    /**
     * The field initialisers, including the colour lookups, run before this body; the context
     * argument is not stored.
     */
    public SchedulePromotionItemAdapter(Context context, boolean useLargeStyle) {
        this.useLargeStyle = useLargeStyle;
    }
}
