/*
 * A clickable theme tile that inflates its own layout into itself and shows one topic's title,
 * cover image and coloured overlay. setTopicData stores the topic and its slot index in fields
 * that the click listener reads. Until setTopicData has run, a click does nothing. After that, a
 * click reports the index and topic id and opens the "smartrelatedvideo" action with the topic id
 * in a Bundle. Each method and the click handler first defer to the $surgeonFlag hook when
 * InstrumentAPI reports support for their key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.VideoListThemeMo;

import unnamed.CodeTextFormatter;
import unnamed.StringBuilderUtil;
import unnamed.StringUtils3;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class SmartVideoThemeItem extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;
    private TextView titleText;
    private SimpleDraweeView imageView;
    private View coverImage;
    private VideoListThemeMo topicData;
    /**
     * Slot position from setTopicData, 1-based when set by SmartVideoThemeContainerItem; it is
     * used in both the click and exposure reports.
     */
    private int index;

    public SmartVideoThemeItem(Context context) {
        super(context);
        init(context);
    }

    public SmartVideoThemeItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartVideoThemeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // which is why the following findViewById calls on this view succeed.
        LayoutInflater.from(context).inflate(R.layout.oscar_adapter_video_express_theme_item, this, true);
        titleText = findViewById(R.id.oscar_express_video_theme_title);
        imageView = findViewById(R.id.oscar_express_video_theme_image);
        coverImage = findViewById(R.id.oscar_express_video_theme_cover);
        // The listener covers the whole tile, not only the image or title.
        setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // topicData stays null until setTopicData runs, so early clicks are ignored.
                if (topicData != null) {
                    // The index is turned into text, e.g. 3 becomes "3", and sent with the topic
                    // id under the "VideoTopicClick" name.
                    UtTracker2.trackControl("VideoTopicClick",
                        "index", StringBuilderUtil.createBuilder("").append(index).toString(),
                        "topicId", topicData.id);
                    Bundle bundle = new Bundle();
                    // The target action reads the id under the key "topicid".
                    bundle.putSerializable("topicid",topicData.id);
                    MovieNavigator.gotoActionAuto(getContext(), "smartrelatedvideo", bundle);
                }
            }
        });
    }

    public void setCoverColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this,color});
            return;
        }
        coverImage.setBackgroundColor(color);
    }

    public void setTitle(String title) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this,title});
            return;
        }
        titleText.setText(title);
    }

    public void setImage(String url) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this,url});
            return;
        }
        imageView.setUrl(url);
    }

    /**
     * topicData must not be null; its fields are read right away.
     */
    public void setTopicData(VideoListThemeMo topicData, int i) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this,topicData,Integer.valueOf(i)});
            return;
        }
        // Index and topic are stored first so the click listener sees the current values even if
        // later steps change.
        index = i;
        this.topicData = topicData;
        // Names that are null, empty or whitespace only, such as "  ", hide the title with GONE,
        // so it takes no space.
        if (topicData.topicName != null && !TextUtils.isEmpty(topicData.topicName.trim())) {
            titleText.setVisibility(View.VISIBLE);
            CodeTextFormatter.appendAndSetText(StringBuilderUtil.createBuilder("# "), topicData.topicName, titleText);
        } else {
            titleText.setVisibility(View.GONE);
        }
        // The cover URL is set whether or not the title is shown.
        imageView.setUrl(topicData.coverUrl);

        // The exposure key joins "VideoTopicShow." with the slot number, e.g. slot 2 gives
        // "VideoTopicShow.2", so each slot is reported apart from the others.
        UtTracker.instance.exposeView(this)
            .j("VideoTopicShow")
            .y("VideoTopicShow." + i)
            .u("index", StringUtils3.appendInt("", i),
                "topicId", topicData.id)
            .k();
    }
}
