/*
 * A horizontal header for a feed item that shows the media's avatar, author name and a
 * publish-time line, and reports taps as event 191. init inflates the layout, binds the four
 * children and makes this view their shared click listener. setData then either fills the children
 * and stores the model and listener, or hides the whole header. onClick does not tell the children
 * apart: any tap is forwarded, but only while the stored model reports isBusinessFeedInfo.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.utils.DateUtils;

import unnamed.CodeTextFormatter;

public class CommunityBusinessHeadView extends LinearLayout implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private SimpleDraweeView community_media_icon;
    private TextView community_media_name;
    private ImageView community_media_verify;
    private TextView community_meida_desc;
    private FeedInfoModel mFeedInfoModel;
    private RecyclerExtDataItem.OnItemEventListener mOnItemEventListener;

    public CommunityBusinessHeadView(Context context) {
        super(context);
        init();
    }

    public CommunityBusinessHeadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public CommunityBusinessHeadView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The value 0 is LinearLayout.HORIZONTAL.
        setOrientation(0);
        LayoutInflater.from(getContext()).inflate(R.layout.community_film_media_head_layout, this);
        this.community_media_icon = findViewById(R.id.community_media_icon);
        this.community_media_verify = findViewById(R.id.community_media_verify);
        this.community_media_name = findViewById(R.id.community_media_name);
        this.community_meida_desc = findViewById(R.id.community_meida_desc);
        this.community_media_icon.setOnClickListener(this);
        this.community_media_verify.setOnClickListener(this);
        this.community_media_name.setOnClickListener(this);
        this.community_meida_desc.setOnClickListener(this);
        // The verify badge is made visible once here, and setData never changes it.
        this.community_media_verify.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        FeedInfoModel feedInfoModel = this.mFeedInfoModel;
        // The check runs again at click time against the stored model, although setData only
        // stores a model that has already passed it.
        if (feedInfoModel != null && feedInfoModel.isBusinessFeedInfo()) {
            RecyclerExtDataItem.OnItemEventListener onItemEventListener = this.mOnItemEventListener;
            if (onItemEventListener != null) {
                onItemEventListener.onEvent(191, this.mFeedInfoModel, null);
            }
        }
    }

    public void setData(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, feedInfoModel, onItemEventListener});
            return;
        }
        // If any condition fails (null model, null media, or isBusinessFeedInfo false), control
        // falls through to the final GONE. The fields then keep whatever an earlier successful
        // call stored.
        if (feedInfoModel != null) {
            MediaMo mediaMo = feedInfoModel.media;
            if (mediaMo != null && feedInfoModel.isBusinessFeedInfo()) {
                this.mFeedInfoModel = feedInfoModel;
                this.mOnItemEventListener = onItemEventListener;
                setVisibility(View.VISIBLE);
                // A null or empty avatar clears the image with setUrl(null) instead of leaving the
                // previous picture in place.
                if (!TextUtils.isEmpty(mediaMo.avatar)) {
                    this.community_media_icon.setUrl(mediaMo.avatar);
                } else {
                    this.community_media_icon.setUrl(null);
                }
                if (!TextUtils.isEmpty(mediaMo.author)) {
                    this.community_media_name.setVisibility(View.VISIBLE);
                    // Reads feedInfoModel.media.author, which is the same object as the mediaMo
                    // checked just above.
                    this.community_media_name.setText(feedInfoModel.media.author);
                } else {
                    this.community_media_name.setVisibility(View.GONE);
                }
                // innerType picks the description. Values 1 and 7 get a plain text line, and 4, 6
                // and 8 go through CodeTextFormatter. Any other value leaves the description text
                // as it was, while the header stays visible.
                int i = feedInfoModel.innerType;
                if (i == 1 || i == 7) {
                    TextView textView = this.community_meida_desc;
                    // publishTime is divided by 1000 before formatting, so a publishTime of 90000
                    // is passed as 90. A fixed suffix is then appended by plain concatenation.
                    textView.setText(DateUtils.formatPublishTime(feedInfoModel.publishTime / 1000L) + "\u53d1\u5e03\u4e86\u6587\u7ae0");
                    return;
                } else if (i == 4 || i == 6 || i == 8) {
                    TextView descView = this.community_meida_desc;
                    // The builder holds the formatted time followed by a fixed word. It is handed
                    // to CodeTextFormatter.format with the description view and one of two fixed
                    // labels, chosen by whether innerType equals 6.
                    CodeTextFormatter.format(new StringBuilder()
                            .append(DateUtils.formatPublishTime(feedInfoModel.publishTime / 1000L))
                            .append("\u53d1\u5e03\u4e86"),
                            feedInfoModel.innerType == 6 ? "\u9884\u544a\u7247" : "\u89c6\u9891", descView);
                    return;
                } else {
                    return;
                }
            }
        }
        // Reached only when one of the checks above fails.
        setVisibility(View.GONE);
    }
}
