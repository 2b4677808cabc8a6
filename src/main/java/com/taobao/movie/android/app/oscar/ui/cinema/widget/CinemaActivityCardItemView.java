/*
 * Renders a schedule-page promotion banner as a rounded card. The constructor chain inflates the
 * layout from getLayoutRes and caches its child views. bindData then fills those views from a
 * SchedulePageNotifyBannerViewMo, styles them by banner type, logs an exposure event and installs
 * a click listener. A click logs a click event, builds a ticket-buying URL from the item URL, the
 * user's region and the cinema id, and opens it only after login. Each method with a $surgeonFlag
 * check hands the call to that hook when it supports the method's key, and then skips the method's
 * own body.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.alibaba.pictures.cornerstone.common.RegionMo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.mtop.CreateMCardOrderRequest;
import com.taobao.movie.android.common.constants.UIConstants;
import com.taobao.movie.android.commonui.BubbleView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.OscarUtilV2;

import kotlin.Unit;

import unnamed.AppEntry;
import unnamed.ColorTheme;
import unnamed.DensityUtil4;
import unnamed.LoginFragmentUtils;
import unnamed.RegionInfoProxy;
import unnamed.ResourceUtils;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class CinemaActivityCardItemView extends CardView {
    private static transient ISurgeon $surgeonFlag;
    protected TextView activityTitleTxt;
    protected TextView activityContentTxt;
    protected RoundedTextView activityActionTxt;
    protected ImageView activityTagImg;
    private TextView activityActionDescTxt;
    private BubbleView activityTip;//(会员卡)折扣/(优惠券)满减关系
    /**
     * Text inside the activityTip bubble; it holds viewMo.discountRate and is shown or hidden
     * together with the bubble.
     */
    private TextView discountTipView;

    public CinemaActivityCardItemView(@NonNull Context context) {
        this(context, null);
    }

    public CinemaActivityCardItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CinemaActivityCardItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView calls the overridable getLayoutRes while the superclass constructor is still
        // running, so an override must not read subclass fields, which are not yet assigned at
        // that point.
        initView(context, attrs, defStyleAttr);
    }

    /**
     * @return 创建view布局
     */
    public int getLayoutRes() {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports key "1", its returned Integer is unboxed as the layout id in
        // place of the default layout.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.cinema_card_item_view;
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, context, attrs, defStyle});
            return;
        }
        setRadius(DensityUtil4.dp2pxFloat(6.0f));
        setCardElevation(0.0f);
        // Turning off outline and child clipping lets children draw outside the card's rounded
        // bounds.
        setClipToOutline(false);
        setClipChildren(false);
        // With a root and attachToRoot set to true, inflate returns the root, so view is this card
        // and the lookups search its new children.
        View view = LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        activityTitleTxt = view.findViewById(R.id.cinema_activity_title);
        activityContentTxt = view.findViewById(R.id.cinema_activity_content);
        activityActionTxt = view.findViewById(R.id.cinema_activity_action);
        activityActionDescTxt = view.findViewById(R.id.cinema_activity_action_desc);
        discountTipView = view.findViewById(R.id.cinema_activity_tip_text);

        activityTip = view.findViewById(R.id.cinema_activity_tip);
        // Dark mode takes the bubble color from a resource; otherwise it is parsed from a fixed
        // hex string.
        activityTip.setBubbleColor(ColorTheme.isDarkMode() ? ResourceUtils.getColor(R.color.dm_cb_primary_light) : ResourceUtils.parseColor("ffb4c0"));
        discountTipView.setTextColor(ColorTheme.getPrimaryColor());
    }

    public void bindData(SchedulePageNotifyBannerViewMo viewMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, viewMo});
            return;
        }
        UIConstants.ScheduleActivityTagType tagType = UIConstants.ScheduleActivityTagType.getTagTypeByCode(viewMo.type);
        // A null or empty title falls back to tinyTitle.
        String title = TextUtils.isEmpty(viewMo.title) ? viewMo.tinyTitle : viewMo.title;
        // Card, star and festival types show plain text joined as "tag | title", so tag "8折" and
        // title "Member day" give "8折 | Member day". When both are empty, the view keeps whatever
        // text an earlier bind left in it.
        if (tagType.code == UIConstants.ScheduleActivityTagType.CARD.code
                || tagType.code == UIConstants.ScheduleActivityTagType.STAR.code
                || tagType.code == UIConstants.ScheduleActivityTagType.FESTIVAL.code) {
            if (!TextUtils.isEmpty(viewMo.activityTag) && !TextUtils.isEmpty(title)) {
                activityContentTxt.setText(viewMo.activityTag + " | " + title);
            } else if (!TextUtils.isEmpty(title)) {//无折扣率拼接
                activityContentTxt.setText(title);
            } else if (!TextUtils.isEmpty(viewMo.activityTag)) {
                activityContentTxt.setText(viewMo.activityTag);
            }
        } else {
            if (!TextUtils.isEmpty(title)) {
                // Other types treat the title as HTML and turn each <b> span into a colored font
                // span, so "Save <b>10</b>" becomes "Save <font color=...>10</font>" before
                // Html.fromHtml parses it.
                Spanned content = Html.fromHtml(title.replaceAll("<b>", "<font color=\"#ff2e62\">").replaceAll("</b>", "</font>"));
                activityContentTxt.setText(content);
            }
        }
        // The subtitle falls back to tinySubTitle in the same way as the title.
        String subTitle = TextUtils.isEmpty(viewMo.subTitle) ? viewMo.tinySubTitle : viewMo.subTitle;

        // actionTxt stays null when there is no subtitle, and each setText below then substitutes
        // an empty string.
        Spanned actionTxt = null;
        if (!TextUtils.isEmpty(subTitle)) {
            actionTxt = Html.fromHtml(subTitle.replaceAll("<b>", "<font color=\"#ff2e62\">")
                    .replaceAll("</b>", "</font>"));
        }
        // Only types 0, -3 and -8 set the heading, background, action views and discount tip. Any
        // other type leaves them as an earlier bind set them.
        switch (viewMo.type) {
            case 0:
            case -3:
                activityTitleTxt.setText(R.string.schdule_list_activity_mcard);
                setBackgroundResource(R.drawable.schedule_list_mcard_activity_bg_short);
                // Status 4 hides the action button and shows the subtitle as grey description text
                // instead. The discount bubble is hidden even if a discountRate is present.
                if (viewMo.localCinemaCardStatus == 4) {
                    activityActionTxt.setVisibility(View.GONE);
                    activityActionDescTxt.setVisibility(View.VISIBLE);
                    activityActionDescTxt.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_2));
                    activityActionDescTxt.setText(actionTxt == null ? "" : actionTxt);
                    discountTipView.setVisibility(View.GONE);
                    activityTip.setVisibility(View.GONE);
                } else {
                    activityActionDescTxt.setVisibility(View.GONE);
                    activityActionTxt.setVisibility(View.VISIBLE);
                    activityActionTxt.setBackgroundColor(ResourceUtils.getColor(R.color.shedule_cinema_activity_mcard));
                    activityActionTxt.setTextColor(Color.WHITE);
                    activityActionTxt.setText(actionTxt == null ? "" : actionTxt);
                    // The bubble and its text are shown only when discountRate is non-empty.
                    if (TextUtils.isEmpty(viewMo.discountRate)) {
                        discountTipView.setVisibility(View.GONE);
                        activityTip.setVisibility(View.GONE);
                    } else {
                        discountTipView.setText(viewMo.discountRate);
                        discountTipView.setVisibility(View.VISIBLE);
                        activityTip.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case -8:
                activityTitleTxt.setText(R.string.schdule_list_activity_coupon);
                setBackgroundResource(R.drawable.schedule_list_coupon_activity_bg_short);
                activityActionDescTxt.setVisibility(View.GONE);
                activityActionTxt.setVisibility(View.VISIBLE);
                activityActionTxt.setBackgroundColor(ResourceUtils.parseColor("#ff8533"));
                activityActionTxt.setTextColor(ResourceUtils.parseColor("#ffffff"));
                activityActionTxt.setText(actionTxt == null ? "" : actionTxt);
                if (TextUtils.isEmpty(viewMo.discountRate)) {
                    discountTipView.setVisibility(View.GONE);
                    activityTip.setVisibility(View.GONE);
                } else {
                    discountTipView.setText(viewMo.discountRate);
                    discountTipView.setVisibility(View.VISIBLE);
                    activityTip.setVisibility(View.VISIBLE);
                }
                break;
        }

        String clickSpm;
        String clickControlName, showControlName;
        // Only type -8 uses the coupon tracking names and spm. Every other type, including
        // unstyled ones, reports as a member-card banner.
        if (viewMo.type == -8) {
            clickControlName = "CouponSalesClick";
            showControlName = "CouponSalesExpose";
            clickSpm = "toparea.dsaleconpon";
        } else {
            clickControlName = "McardClick";
            showControlName = "McardExpose";
            clickSpm = "toparea.dmcard";
        }
        // ut埋点
        UtTracker.INSTANCE.exposeView(this)
                .setSpm(clickSpm)
                .addArgs(
                        "show_id", viewMo.localShowId,
                        "mcard_status", viewMo.localCinemaCardStatus + "",
                        "mcard_id", viewMo.cardId,
                        "cinema_id", viewMo.localCinemaId
                ).setControlName(showControlName).commit();

        // The listener captures this bind's viewMo and tracking names. A later bindData replaces
        // it, so clicks always use the latest data.
        setOnClickListener(v -> onBannerClick(clickControlName, clickSpm, viewMo, v));
    }

    /**
     * Banner点击处理
     */
    private void onBannerClick(String controlName, String spm, SchedulePageNotifyBannerViewMo item, View view) {
        // ut点击
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, controlName, spm)
                .setArgs(
                        "show_id", item.localShowId,
                        "mcard_status", item.localCinemaCardStatus + "",
                        "mcard_id", item.cardId,
                        "cinema_id", item.localCinemaId
                ).setFlag(true).commit();

        RegionMo userRegion = RegionInfoProxy.INSTANCE.getUserRegion();
        String cityCode = userRegion.getCityCode();
        String cityName = userRegion.getRegionName();
        // The URL combines the item URL with the user's current city code, region name and the
        // banner's cinema id.
        String buy_ticket_schema_url = OscarUtilV2.buildBuyTicketUrl(item.url, cityCode, cityName, item.localCinemaId);
        // The context must be an Activity or this cast throws. The URL opens only once the user is
        // logged in, through runAfterLoginActivity.
        LoginFragmentUtils.runAfterLoginActivity((Activity) getContext(), () -> onCouponUrl(buy_ticket_schema_url));

    }

    // Opens the url with the schedule page channel appended
    private Unit onCouponUrl(String url){
        // The channel tag "Page_MVScheduleListTop" is appended before the session handles the URL.
        AppEntry.getSession().handleUrl(getContext(),
                CreateMCardOrderRequest.appendChannel(url, "Page_MVScheduleListTop"));
        // The Unit return type lets this method serve as the post-login callback.
        return null;
    }
}
