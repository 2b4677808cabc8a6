/*
 * Renders one live-reminder statistics row: a title whose text between <b> and </b> markers is
 * tinted, with the markers removed, and an optional looping avatar strip. Each constructor
 * inflates the layout into this frame and caches both child views. setData then chooses avatar
 * visibility by type and renders the title.
 */
package com.alibaba.pictures.bricks.component.liveremind;

import android.content.Context;
import android.taobao.windvane.util.DPUtil;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.view.LoopScrollAvatar;

import java.util.List;

public class LiveRemindStatisticsItemView extends FrameLayout {

    /**
     * Kept so that setData can resolve the highlight colour.
     */
    private Context mContext;
    private TextView topView;
    private LoopScrollAvatar loopScrollAvatar;

    public LiveRemindStatisticsItemView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public LiveRemindStatisticsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public LiveRemindStatisticsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.bricks_component_new_live_remind_statistics_item,this,true);
        topView = contentView.findViewById(R.id.live_remind_title_tv);
        loopScrollAvatar = contentView.findViewById(R.id.live_remind_avatar_img);
    }

    /**
     * Copies plain runs as they are and tinted inner runs into a builder. For example,
     * "a<b>bc</b>d" appends "a", then "bc" with a colour span, skips the four-character closing
     * tag, and appends "d". When an opening tag has no closing tag, start becomes -1, the tail
     * substring throws, and the catch shows the raw text instead.
     */
    private void setRichTextView(TextView textView, String text, int color) {
        try {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            int start = 0;
            int end;
            // 将 <b></b> 之间的文字着色，标签本身不显示
            while (start != -1) {
                end = text.indexOf("<b>", start);
                if (end == -1) {
                    break;
                }
                int finalEnd = end;
                if (finalEnd > start) {
                    ssb.append(text.substring(start, finalEnd));
                }
                start = text.indexOf("</b>", finalEnd);
                if (start == -1) {
                    break;
                }
                // Skips the three characters of the opening tag, so the span covers only the inner
                // text just appended.
                String str = text.substring(finalEnd + 3, start);
                ssb.append(str);
                ssb.setSpan(new ForegroundColorSpan(color), ssb.length() - str.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //</b> 共有四个字符的长度
                start += 4;
            }
            // After the loop ends on a missing opening tag, start points just past the last
            // closing tag, and the remaining plain text is appended.
            if (start < text.length()) {
                ssb.append(text.substring(start));
            }
            textView.setText(ssb);
        } catch (Exception e) {
            // Any exception, including one from a null text, falls back to the unstyled string.
            textView.setText(text);
        }
    }

    public void setData(String type, String title, List<String> urlList, int delaySecond) {
        // type must not be null because equals is called on it. A value of "1" hides the avatars;
        // any other value fills the avatars from urlList and starts the loop after delaySecond.
        if (type.equals("1")) {
            loopScrollAvatar.setVisibility(GONE);
        } else {
            loopScrollAvatar.setVisibility(VISIBLE);
            loopScrollAvatar.initLoopData(urlList, 900L, 1000L, 0.1F, DPUtil.a(12f));
            loopScrollAvatar.startLoop(delaySecond);
        }
        setRichTextView(topView, title, ContextCompat.getColor(mContext, R.color.color_B5FFEE));
    }
}
