/*
 * Builds a banner row from a SchedulePageNotifyBannerViewMo. initData picks the tag form: a fixed
 * text label when type is -9 and subItemType is "MCard_DF", otherwise the remote image given by
 * the tag field. It then renders the title and subtitle as HTML, with bold markers turned into red
 * font. Finally it routes clicks on the inflated root to the static onBannerClick, which hands the
 * model's url to the session URL handler. Views are looked up once in the constructor, so initData
 * can be called again on the same instance.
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

import com.taobao.movie.android.commonui.widget.RoundedTextViewNewStyle;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import unnamed.AppEntry;
import unnamed.ResourceUtils;
import unnamed.TagColorResolver;

/**
 * Banner row with a tag (either a fixed text label or a remote image), a title and a subtitle;
 * tapping it goes to onBannerClick.
 */
public class ScheduleUserRightView extends LinearLayout {
    private RoundedTextViewNewStyle roundedTextViewNewStyle;
    private TextView activityDesTxt;
    private TextView activityCountTxt;
    private SimpleDraweeView tagImage;
    /**
     * Root returned by inflate with attachToRoot true, which is this layout itself; initData sets
     * the click listener on it.
     */
    private View view;
    public ScheduleUserRightView(Context context) {
        this(context, null);
    }

    public ScheduleUserRightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleUserRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.schedule_user_right_tag_view, this, true);
        roundedTextViewNewStyle = view.findViewById(R.id.tag_txt);
        activityDesTxt = view.findViewById(R.id.title);
        activityCountTxt = view.findViewById(R.id.sub_title);
        tagImage = view.findViewById(R.id.equity_icon);
    }

    public void initData(SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo) {
        // TextUtils.equals treats a null subItemType as unequal, so such models take the image
        // branch.
        if (schedulePageNotifyBannerViewMo.type==-9&&TextUtils.equals("MCard_DF",schedulePageNotifyBannerViewMo.subItemType)){
            // The value -3 is passed as the vipType that selects the label colors.
            renderTagText(tagImage,-3,roundedTextViewNewStyle,"影城卡",schedulePageNotifyBannerViewMo);
        }else {
            tagImage.setVisibility(VISIBLE);
            roundedTextViewNewStyle.setVisibility(GONE);
            // With an empty tag the image view stays visible and keeps whatever it last showed.
            if (!TextUtils.isEmpty(schedulePageNotifyBannerViewMo.tag)) {
                tagImage.setUrl(schedulePageNotifyBannerViewMo.tag);
            }
        }

        // An empty title leaves the previous text in place, so reused views may show stale text.
        if (!TextUtils.isEmpty(schedulePageNotifyBannerViewMo.title)) {
            // For example "Only <b>9</b> left" becomes "Only <font color="#FF0000">9</font> left",
            // so Html.fromHtml shows the 9 in red instead of bold.
            String title = schedulePageNotifyBannerViewMo.title.replace("<b>", "<font color=\"#FF0000\">")
                    .replace("</b>", "</font>");
            activityDesTxt.setText(Html.fromHtml(title));
        }

        if (!TextUtils.isEmpty(schedulePageNotifyBannerViewMo.subTitle)) {
            String countTitle = schedulePageNotifyBannerViewMo.subTitle.replace("<b>", "<font color=\"#FF0000\">")
                    .replace("</b>", "</font>");
            activityCountTxt.setText(Html.fromHtml(countTitle));
        }

        // The lambda captures this call's model, so each initData call replaces the earlier
        // listener and target URL.
        view.setOnClickListener(v -> onBannerClick(schedulePageNotifyBannerViewMo, v));
    }
    /**
     * Hides the image and shows the text label; both colors come from TagColorResolver for vipType
     * with a false flag.
     */
    private void renderTagText(SimpleDraweeView tagImage, int vipType, RoundedTextViewNewStyle tagTxt, String tag, SchedulePageNotifyBannerViewMo mo) {
        tagImage.setVisibility(View.GONE);
        tagTxt.setVisibility(View.VISIBLE);
        tagTxt.setText(tag);

        tagTxt.setTextColor(ResourceUtils.getColor(TagColorResolver.getColorRes(vipType, false)));
        tagTxt.setBackgroundColor(ResourceUtils.getColor(TagColorResolver.getColorRes(vipType, false)));

    }
    /**
     * Static, so it needs only a model and any attached view, whose context is used to open the
     * URL.
     */
    public static void onBannerClick(final SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo,View view) {
        AppEntry.getSession().handleUrl(view.getContext(), schedulePageNotifyBannerViewMo.url);
    }
}
