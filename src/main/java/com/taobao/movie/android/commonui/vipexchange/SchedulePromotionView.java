/*
 * Binds one promotion banner: a message line built from the title and subtitle, and a half-solid
 * tag styled by mo.type. init returns early when both texts are empty, which leaves earlier
 * content and any earlier click listener in place. For a banner carrying the Wanda 88VIP label, an
 * exposure event is sent on bind. When that banner is clicked, the click is recorded through
 * PreferenceHelper before the URL opens.
 */
package com.taobao.movie.android.commonui.vipexchange;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.widget.HalfSolidTagViewV2;
import com.taobao.movie.android.app.oscar.ui.film.widget.TagType;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import unnamed.AppEntry;
import unnamed.CodeTextFormatter;
import unnamed.PreferenceHelper;
import unnamed.StringBuilderUtil2;
import unnamed.StringConcatUtils;
import unnamed.UtTracker;

/**
 * 排期活动促销view
 *
 */
public class SchedulePromotionView extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;
    private static final String WANDA_88VIP_TAG = "万达88VIP专享价";
    private TextView msgTxt;
    private HalfSolidTagViewV2 roundedTextViewNewStyle;
    private Context context;

    public SchedulePromotionView(Context context) {
        this(context, null);
    }

    public SchedulePromotionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SchedulePromotionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_promotion_tag_view, this, true);
        roundedTextViewNewStyle = view.findViewById(R.id.tag_txt);
        msgTxt = view.findViewById(R.id.title_txt);
        this.context = context;
    }

    
    public void init(SchedulePageNotifyBannerViewMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, mo});
            return;
        }
        if (TextUtils.isEmpty(mo.title) && TextUtils.isEmpty(mo.subTitle)) {
            return;
        }
        // The message is the title followed by a full-width comma and the subtitle, when there is
        // one. Title "满50减10" with subTitle "限今日" gives "满50减10，限今日", and an empty title gives
        // just "，限今日".
        CodeTextFormatter.setFormattedText(new StringBuilder().append(TextUtils.isEmpty(mo.title) ? "" : mo.title), TextUtils.isEmpty(mo.subTitle) ?
                        "" : StringBuilderUtil2.createBuilder("，").append(mo.subTitle).toString(),
                msgTxt);
        if (WANDA_88VIP_TAG.equals(mo.tag)) {
            UtTracker.INSTANCE.newBuilder().eventName("wandadetailBtnExpose").spm("wanda88VIP.denter").send();
        }
        // Types 6, 7 and 12 bind in CELEBRITY style, and 17 also passes activityTag. Every other
        // type, listed or not, uses the plain two-argument bind.
        switch (mo.type) {
            case 6:
            case 7:
            case 12:
                roundedTextViewNewStyle.bindData(null, mo.tag, false, TagType.CELEBRITY);
                break;
            case 17:
                roundedTextViewNewStyle.bindData(mo.tag, mo.activityTag);
                break;
            case 31:
            case 32:
            case 207:
            case 208:
                roundedTextViewNewStyle.bindData(null, mo.tag);
                break;
            case 201:
            case 202:
            case 203:
            default:
                roundedTextViewNewStyle.bindData(null, mo.tag);
                break;
        }
        //已参加
        if (mo.hasJoined != null && mo.hasJoined) {
            String msg = "";
            if (!TextUtils.isEmpty(msg + msgTxt.getText()) && !(msg + msgTxt.getText()).equals("null")) {
                msg = StringConcatUtils.concat("已参加 | ", (msg + msgTxt.getText()));
                msgTxt.setText(msg);
            }
        }
        setOnClickListener(clicked -> handlePromotionClick(mo, clicked));
    }

    private void handlePromotionClick(SchedulePageNotifyBannerViewMo mo, View view) {
            // Without a URL the click does nothing, including the Wanda click record.
            if (!TextUtils.isEmpty(mo.url)) {
                if (WANDA_88VIP_TAG.equals(mo.tag)) {
                    PreferenceHelper.putPreference(UtTracker.INSTANCE, "wandadetailBtnClick",
                            "wanda88VIP.denter", true);
                }
                AppEntry.getSession().handleUrl(context, mo.url);
            }
    }
}
