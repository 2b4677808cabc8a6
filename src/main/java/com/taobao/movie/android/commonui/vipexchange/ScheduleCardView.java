/*
 * Shows one schedule-page banner card: a title, a subtitle, a tag drawn as text or as an image, an
 * arrow, and a one-key receive button. initData first restores the default state: text tag,
 * subtitle and arrow shown, button hidden. It then styles the card by subItemType. "MCard_DF" gets
 * a green text tag, and "UCard_88" gets an image tag and possibly the receive button. Anything
 * else takes its colors from TagColorResolver keyed on mo.type. Each call replaces the click
 * listener on the inflated root, so a click uses the latest mo.
 */
package com.taobao.movie.android.commonui.vipexchange;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.OneKeyReceive88VipView;
import com.taobao.movie.android.app.ui.schedule.event.OneKeyReceive88VipEvent;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import unnamed.AppEntry;
import unnamed.DensityUtil4;
import unnamed.MoImageFitHelper;
import unnamed.ResourceUtils;
import unnamed.TagColorResolver;

/**
 * 排期卡片标签view
 *
 */
public class ScheduleCardView extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;
    private TextView activityDesTxt;
    private TextView activityCountTxt;
    private SimpleDraweeView tagImage;
    private TextView tvTag;
    private IconFontTextView arrow;
    private View view;
    private OneKeyReceive88VipView receive88Vip;

    public ScheduleCardView(Context context) {
        this(context, null);
    }

    public ScheduleCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.schedule_card_tag_view, this, true);
        activityDesTxt = view.findViewById(R.id.title);
        activityCountTxt = view.findViewById(R.id.sub_title);
        tagImage = view.findViewById(R.id.equity_icon);
        tvTag = view.findViewById(R.id.tag_txt);
        arrow = view.findViewById(R.id.arrow);
        receive88Vip = view.findViewById(R.id.receive_88vip);
    }

    
    public void initData(SchedulePageNotifyBannerViewMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, mo});
            return;
        }
        // Visibilities are reset first so a later call with a different subItemType doesn't
        // inherit the previous card's layout.
        tvTag.setText(mo.tag);
        tagImage.setVisibility(GONE);
        tvTag.setVisibility(VISIBLE);
        receive88Vip.setVisibility(GONE);
        activityCountTxt.setVisibility(VISIBLE);
        arrow.setVisibility(VISIBLE);
        if (TextUtils.equals(mo.subItemType, "MCard_DF")) {
            tvTag.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green));
            tvTag.setBackgroundResource(R.drawable.schedule_activity_green_stroke_bg);
        } else if (TextUtils.equals(mo.subItemType, "UCard_88")) {
            tagImage.setVisibility(VISIBLE);
            tvTag.setVisibility(GONE);
            // The tag image is loaded from the URL-like value in mo.tag, fitted to a 16dp width.
            MoImageFitHelper.loadFitWidthView(tagImage, DensityUtil4.dpToPx(16),mo.tag);
            // Only a cardExistType of 1 swaps the subtitle and arrow for the one-key receive
            // button. Outside this branch, receive88Vip stays hidden as reset above.
            if (mo.cardExistType == 1) {
                receive88Vip.setVisibility(VISIBLE);
                activityCountTxt.setVisibility(GONE);
                arrow.setVisibility(GONE);
                // Exposure is reported only when the receive button is actually shown.
                receive88Vip.exposureDogCat(OneKeyReceive88VipEvent.ReceiveBizType.SCHEDULE_PAGE_DIALOG,view);
            } else {
                receive88Vip.setVisibility(GONE);
                activityCountTxt.setVisibility(VISIBLE);
                arrow.setVisibility(VISIBLE);
            }
        } else {
            tvTag.setTextColor(ResourceUtils.getColor(TagColorResolver.resolveTagRes(mo.type, false)));
            tvTag.setBackgroundResource(TagColorResolver.resolveTagRes(mo.type, true));

        }
        // Title and subtitle are replaced only when non-empty; otherwise the TextView keeps the
        // text from an earlier call.
        if (!TextUtils.isEmpty(mo.title)) {
            String formatStr = mo.title.replace("<b>", "<font color=\"#5F6672\">").replace("</b>", "</font>");
            activityDesTxt.setText(Html.fromHtml(formatStr));
        }

        if (!TextUtils.isEmpty(mo.subTitle)) {
            String formatSubStr = mo.subTitle.replace("<b>", "<font color=\"#5F6672\">").replace("</b>", "</font>");
            activityCountTxt.setText(Html.fromHtml(formatSubStr));
            // The receive button gets the same formatted subtitle even while it stays hidden.
            receive88Vip.render(formatSubStr);
        }
        view.setOnClickListener(clicked -> handleCardClick(mo, clicked));
    }

    private void handleCardClick(SchedulePageNotifyBannerViewMo mo,View view) {
        //88VIP卡片特殊经过
        if (mo.is88VipCardType() && mo.cardExistType == 1) {
            receive88Vip.oneKeyReceive88Vip(OneKeyReceive88VipEvent.ReceiveBizType.SCHEDULE_PAGE_DIALOG);
        } else {
            AppEntry.getSession().handleUrl(view.getContext(), mo.url);
        }
    }
}
