/*
 * Renders a row of schedule activity tags in a flow layout, with an optional coupon text line and
 * arrow, and reports coupon exposure and clicks. init stores the ids and the popup item, then
 * rebuilds the row from scratch on every call. Each tag gets its own child view, styled one way
 * when it has no type, another for type 209, and a third for any other type. A click anywhere on
 * the view posts a CouponPopupEvent on the default EventBus. The event carries the popup item,
 * announceId and isFromFoodActivity as they stand at click time.
 */
package com.taobao.movie.android.commonui.vipexchange;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.widget.HalfSolidTagViewV2;
import com.taobao.movie.android.app.search.XCFlowLayout;
import com.taobao.movie.android.integration.oscar.viewmodel.CouponPopupItemVO;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.taobao.movie.android.trade.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import unnamed.ColorTheme;
import unnamed.CollectionUtils6;
import unnamed.CouponPopupEvent;
import unnamed.DensityUtil4;
import unnamed.LoginManagerProxy;
import unnamed.RegionInfoProxy;
import unnamed.TagColorResolver;
import unnamed.UtTracker;

/**
 * 排期活动标签
 *
 */
public class ScheduleActivityView extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;
    private XCFlowLayout flowLayout;
    private TextView drawTxt;
    private View iconRightArrow;
    private CouponPopupItemVO couponPopupItemVO;
    private Context context;
    private boolean vipCoupon;

    private String announceId;
    private String showId;
    private String cinemaId;
    /**
     * Read only when a click posts the event, so setting it at any point before the click is
     * enough.
     */
    public boolean isFromFoodActivity;
    private String vipCouponTxt = "";
    private int points;

    public ScheduleActivityView(Context context) {
        this(context, null);
    }

    public ScheduleActivityView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleActivityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_activity_view, this, true);
        this.context = context;
        flowLayout = view.findViewById(R.id.flow_layout);
        drawTxt = view.findViewById(R.id.tv_draw);
        iconRightArrow = view.findViewById(R.id.icon_right_arrow);
        // The listener is set once, and the handler reads the fields when the click happens, so a
        // click before init posts a null popup item and announce id.
        setOnClickListener(this::handleGoodsCouponClick);
    }

    
    public void init(List<TagVO> tags, String couponText, CouponPopupItemVO couponPopupItemVO, String announceId, String showId,
        String cinemaId, int points) {
        ISurgeon surgeon = $surgeonFlag;
        // When the instrumentation hook supports method id "1", the whole call is handed to it and
        // nothing below runs; the same guard protects ids "2" and "3" further down.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1",
                    new Object[]{this, tags, couponText, couponPopupItemVO, announceId, showId, cinemaId, points});
            return;
        }
        this.announceId = announceId;
        this.showId = showId;
        this.cinemaId = cinemaId;
        this.points = points;
        if (!TextUtils.isEmpty(couponText)) {
            drawTxt.setVisibility(VISIBLE);
            iconRightArrow.setVisibility(VISIBLE);
            // Bold tags become a colored font tag before HTML parsing, e.g. "领<b>5元</b>券" becomes
            // "领<font color=\"#ff2e62\">5元</font>券".
            couponText = couponText.replaceAll("<b>", "<font color=\"#ff2e62\">");
            couponText = couponText.replaceAll("</b>", "</font>");
            Spanned spanned = Html.fromHtml(couponText);
            drawTxt.setText(spanned);
        } else {
            drawTxt.setVisibility(GONE);
            iconRightArrow.setVisibility(GONE);
        }
        this.couponPopupItemVO = couponPopupItemVO;
        //设置图标间隔
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT);
        // One margin object is shared by all children, giving a right margin of 5dp in pixels as
        // the gap between tags.
        params.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, DensityUtil4.getDisplayMetrics()), 0);
        // Clearing the children and both VIP fields first lets init run repeatedly; without it,
        // each call would append duplicate tags and keep an earlier VIP state.
        flowLayout.removeAllViews();
        vipCoupon = false;
        vipCouponTxt = "";
        if (!CollectionUtils6.isEmpty(tags)) {
            for (TagVO tag : tags) {
                if (tag.tagType == null) {
                    // An untyped tag gets a red stroke background chosen by ColorTheme and the
                    // theme's primary color; isTicket(null) is false, so it never gets ticket
                    // styling.
                    ScheduleTipsView tipsView = new ScheduleTipsView(context);
                    tipsView.initColorAndContent(ColorTheme.selectInt(R.drawable.schedule_activity_red_stroke_bg, R.drawable.schedule_activity_red_stroke_bg_dm),
                        tag.tagName, ColorTheme.primaryColorRes(), true, isTicket(tag.tagType), tag.tag, tag.lottie);
                    flowLayout.addView(tipsView, params);
                } else if (tag.tagType == 209) {
                    HalfSolidTagViewV2 halfSolidTagViewV2 = new HalfSolidTagViewV2(context);
                    // The name goes through convertFenToYuan before binding, so a numeric name is
                    // converted and any other name is shown unchanged.
                    halfSolidTagViewV2.bindData(convertFenToYuan(tag.tagName), tag.tagTip, tag.buttonDesc, tag.isNotUsed());
                    flowLayout.addView(halfSolidTagViewV2, params);
                    // vipCoupon is OR-ed over the tags of one init and reset at the start of each
                    // init. vipCouponTxt takes the name of a VIP coupon tag only.
                    vipCoupon = tag.isVipVoupon() || vipCoupon;
                    if (tag.isVipVoupon()) {
                        vipCouponTxt = tag.tagName;
                    }
                } else {
                    ScheduleTipsView tipsView = new ScheduleTipsView(context);
                    // TagColorResolver supplies the background (true) and the text color resource
                    // (false). setTextColor then overrides the text color, but it ignores a
                    // resolved value of 0.
                    tipsView.initColorAndContent(TagColorResolver.resolveTagRes(tag.tagType, true),
                        tag.tagName, TagColorResolver.resolveTagRes(tag.tagType, false), true, isTicket(tag.tagType), tag.tag, tag.lottie);
                    tipsView.setTextColor(TagColorResolver.resolveTagColor(tag.tagType));
                    flowLayout.addView(tipsView, params);
                    vipCoupon = tag.isVipVoupon() || vipCoupon;
                    if (tag.isVipVoupon()) {
                        vipCouponTxt = tag.tagName;
                    }
                }
            }
            // Exposure is sent only when there is at least one tag. vip_coupon_show is "1" if any
            // tag is a VIP coupon, else "2". coupon_content holds the name of the last VIP coupon
            // tag, or is empty.
            UtTracker.INSTANCE.exposure(this)
                    .eventName("GetCouponExpose")
                    .spm("marketingarea.dcoupon")
                    .params("city",
                            RegionInfoProxy.INSTANCE.getCityCode(), "vip_status"
                            ,
                            String.valueOf(LoginManagerProxy.instance.getMemberLevel()), "show_id", showId,
                            "vip_coupon_show", !vipCoupon ? "2" : "1", "cinema_id", cinemaId, "coupon_content", vipCouponTxt, "points", points + "")
                    .send();
        }
    }

    private String convertFenToYuan(String tagName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this, tagName});
        }
        // Null or empty input comes back as is. " 1500 " is trimmed and parsed as 1500, while "满减"
        // throws NumberFormatException and the original string is returned.
        if (TextUtils.isEmpty(tagName)) {
            return tagName;
        }
        try {
            return CollectionUtils6.fenToYuan(Long.parseLong(tagName.trim()));
        } catch (NumberFormatException ex) {
        }
        return tagName;
    }

    private boolean isTicket(Integer tagType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, tagType});
        }
        // This check keeps the comparisons below from unboxing a null; ticket types are the nine
        // values listed.
        if (tagType == null) return false;

        return tagType == 201
                || tagType == 202
                || tagType == 203
                || tagType == 204
                || tagType == 205
                || tagType == 206
                || tagType == 207
                || tagType == 17
                ||tagType == 208;
    }

    /** The view's click (what the click dispatcher classes call). */
    public static void handleGoodsCouponClick(ScheduleActivityView activityView, View view) {
        activityView.handleGoodsCouponClick(view);
    }

    private void handleGoodsCouponClick(View view) {
        // The click is logged before the event is posted.
        UtTracker.INSTANCE.builder().eventName("GetGoodsCouponClick")
                .spm("goods.dgoodscoupon").send();
        EventBus.getDefault().post(new CouponPopupEvent(couponPopupItemVO, announceId,isFromFoodActivity));
    }

}
