/*
 * Binds one schedule-page notify banner item into an inflated card layout with three text views: a
 * description line, a count line and an optional struck-through tip. initData fills the texts from
 * the item, records an exposure event and installs a click listener. The click path records a
 * click event, builds a target URL from the user's region and the item's cinema, and opens it once
 * login has completed. Some fields are copied as plain text and others are rendered as HTML, with
 * bold tags recoloured.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.mtop.CreateMCardOrderRequest;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.constants.UIConstants;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

import unnamed.LoginFragmentUtils;
import unnamed.ScoreUtil;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

@Deprecated
public class CinemaCardView extends FrameLayout {
    private static transient ISurgeon $surgeonFlag;
    private TextView activityDesc;
    private TextView activityCount;
    private TextView tipTxt;
    private RegionExtService regionExtService;

    public CinemaCardView(@NonNull Context context) {
        this(context, null);
    }

    public CinemaCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CinemaCardView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout to this view and returns this, so the
        // lookups below search this view's own children.
        final View item = LayoutInflater.from(context).inflate(R.layout.cinema_card_view, this, true);
        activityDesc = item.findViewById(R.id.activity_des);
        activityCount = item.findViewById(R.id.activity_count);
        tipTxt = item.findViewById(R.id.tv_tip);
        // The region service is only read when the card is clicked, so each click uses the user's
        // current region rather than the region at construction time.
        regionExtService = new RegionExtServiceImpl();
    }

    /**
     * Can be called again for a new item; every branch either sets text or leaves the previous
     * text in place, so an item with no usable title keeps whatever description was shown before.
     */
    public void initData(final SchedulePageNotifyBannerViewMo cinemaCardInfo) {
        // When the static surgeon hook supports key "1", the call is forwarded to it with this
        // view and the item, and the body below is skipped.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, cinemaCardInfo});
            return;
        }
        UIConstants.ScheduleActivityTagType type = UIConstants.ScheduleActivityTagType.getTagTypeByCode(cinemaCardInfo.type);
        // Title falls back to tinyTitle only when title is null or empty.
        String tmpTxt = TextUtils.isEmpty(cinemaCardInfo.title) ? cinemaCardInfo.tinyTitle : cinemaCardInfo.title;
        // For the card, star and festival tag types the description is plain text; for example,
        // tag "X" and title "Y" become "X | Y", and if only one of them is present it is shown
        // alone.
        if (type.code == UIConstants.ScheduleActivityTagType.CARD.code || type.code == UIConstants.ScheduleActivityTagType.STAR.code ||
                type.code == UIConstants.ScheduleActivityTagType.FESTIVAL.code) {
            if (!TextUtils.isEmpty(cinemaCardInfo.activityTag) && !TextUtils.isEmpty(tmpTxt)) {
                activityDesc.setText(cinemaCardInfo.activityTag + " | " + tmpTxt);
            } else if (!TextUtils.isEmpty(tmpTxt)) {
                activityDesc.setText(tmpTxt);
            } else if (!TextUtils.isEmpty(cinemaCardInfo.activityTag)) {
                activityDesc.setText(cinemaCardInfo.activityTag);
            }
        } else {
            if (!TextUtils.isEmpty(tmpTxt)) {
                // Other types treat the title as HTML: each <b> becomes a pink font tag, so
                // "<b>3</b> left" shows "3" in that colour.
                String desc = tmpTxt.replaceAll("<b>", "<font color=\"#ff2e62\">").replaceAll("</b>", "</font>");
                Spanned spanned = Html.fromHtml(desc);
                activityDesc.setText(spanned);
            }
        }
        // The count line reuses tmpTxt, falling back from subTitle to tinySubTitle, and gets the
        // same bold-to-colour HTML treatment.
        tmpTxt = TextUtils.isEmpty(cinemaCardInfo.subTitle) ? cinemaCardInfo.tinySubTitle : cinemaCardInfo.subTitle;
        if (!TextUtils.isEmpty(tmpTxt)) {
            String count = tmpTxt.replaceAll("<b>", "<font color=\"#ff2e62\">").replaceAll("</b>", "</font>");
            Spanned spanned = Html.fromHtml(count);
            activityCount.setText(spanned);
        }

        if (!TextUtils.isEmpty(cinemaCardInfo.tip)) {
            // The tip is shown only when there is tip text and the count line is currently
            // visible; in every other case it is hidden.
            if (activityCount.getVisibility() == VISIBLE) {
                tipTxt.setText(cinemaCardInfo.tip);
                // OR-ing the strike-through flag into the existing paint flags keeps any flags
                // that are already set on the paint.
                tipTxt.getPaint().setFlags(tipTxt.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tipTxt.setVisibility(VISIBLE);
            } else {
                tipTxt.setVisibility(GONE);
            }
        } else {
            tipTxt.setVisibility(GONE);
        }
        // An exposure event is sent on every bind, carrying the show id, card status and card id.
        UtTracker.instance.exposeView(this).addArgs("show_id", cinemaCardInfo.localShowId, "mcard_status", cinemaCardInfo.localCinemaCardStatus + "",
                "mcard_id", cinemaCardInfo.cardId).setControlName("McardExpose").setSpm("toparea.dmcard").commit();
        // Each bind replaces the click listener, so a click always acts on the most recently bound
        // item.
        setOnClickListener(v -> runInitDataClick(cinemaCardInfo, v));
    }

    /**
     * Sends the click event with the same arguments as the exposure, then navigates to the item's
     * URL once the user is logged in.
     */
    @SuppressLint("CheckResult")
    private void runInitDataClick(SchedulePageNotifyBannerViewMo cinemaCardInfo, View v) {
        UtClickHelper.buildClickCat(UtTracker.instance, "McardClick", "toparea.dmcard").setArgs("show_id", cinemaCardInfo.localShowId, "mcard_status", cinemaCardInfo.localCinemaCardStatus + "",
                "mcard_id", cinemaCardInfo.cardId
        ).send();
        String cityCode = regionExtService.getUserRegion().cityCode;
        String regionName = regionExtService.getUserRegion().regionName;
        // The item's URL is combined with the city code, region name and local cinema id to form
        // the target link.
        String url = ScoreUtil.buildBuyTicketUrl(cinemaCardInfo.url, cityCode, regionName, cinemaCardInfo.localCinemaId);
        // getContext() must be an Activity here, or the cast throws; the navigation is deferred
        // until after login, and the page channel name is appended to the URL.
        LoginFragmentUtils.runAfterLoginActivity((Activity) getContext(), () -> {
            MovieNavigator.handleUrlWithFlag(getContext(), CreateMCardOrderRequest.appendChannel(url, "Page_MVScheduleListTop"), false);
            return null;
        });
    }

}
