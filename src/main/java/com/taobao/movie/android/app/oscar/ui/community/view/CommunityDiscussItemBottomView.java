/*
 * Builds the footer of a community discussion list item: an optional hot comment, a topic tag, a
 * source-discussion link, a divider, a full or compact film card and a share area. Each part is
 * shown or hidden from flags on a DiscussionMo. A constructor runs init once to inflate the layout
 * and wire click listeners; setData then stores the model and the item-event listener that the
 * click handlers read. Taps on the topic tag, source area and compact film card become numbered
 * events for that listener, while the film card's callbacks open pages through the app session
 * navigator. Every non-constructor method first asks the instrumentation hook whether it claims
 * that method's key; if so, it forwards its arguments and returns.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.HotComment;

import unnamed.AppEntry;
import unnamed.BundleFactory;
import unnamed.CodeTextFormatter;
import unnamed.CollectionUtils;
import unnamed.StringUtils;
import unnamed.TextViewAppender;

public class CommunityDiscussItemBottomView extends LinearLayout implements View.OnClickListener, AssociatedFilmView.AssociatedFilmClickListener {
    /**
     * Static hook checked at the top of each method; when InstrumentAPI.support accepts it for the
     * method's key, the method's body is skipped in favour of surgeon$dispatch.
     */
    private static transient ISurgeon $surgeonFlag;

    private View community_hot_comment_layout;
    private TextView community_hot_comment_txt;
    private TextView community_topic_tag;
    private LinearLayout community_topic_area;
    private TextView community_discuss_txt;
    private LinearLayout community_from_discuss_area;
    private View community_discuss_bottom_line;
    private FrameLayout community_share_framelayout;
    private AssociatedFilmView mAssociatedFilmView;
    private boolean isViewStubInflated = false;// 占位view是否已经inflate

    private ViewStub mAssociatedViewStub;// 占位

    /**
     * Model from the most recent setData call; the click and film-card handlers read it, and it is
     * null before setData runs or after setData(null).
     */
    private DiscussionMo mDiscussionMo;
    /**
     * May be null; every event dispatch in this class checks it before calling onEvent.
     */
    private RecyclerExtDataItem.OnItemEventListener mOnItemEventListener;

    private LinearLayout mSimpleFilmLayout;
    private TextView mSimpleFilmName;

    public CommunityDiscussItemBottomView(Context context) {
        super(context);
        init();
    }

    public CommunityDiscussItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommunityDiscussItemBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Must run before setData, because setData dereferences every view field looked up here.
     */
    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as parent attaches the layout's children directly, so the
        // findViewById calls below resolve inside this view.
        inflater.inflate(R.layout.community_bottom_common_item_layout, this);
        community_hot_comment_layout = findViewById(R.id.community_hot_comment_layout);
        community_hot_comment_txt = findViewById(R.id.community_hot_comment_txt);
        community_topic_tag = findViewById(R.id.community_topic_tag);
        community_topic_area = findViewById(R.id.community_topic_area);
        community_discuss_txt = findViewById(R.id.community_discuss_txt);
        community_topic_tag.setOnClickListener(this);
        community_from_discuss_area = findViewById(R.id.community_from_discuss_area);
        community_from_discuss_area.setOnClickListener(this);
        community_discuss_bottom_line = findViewById(R.id.community_discuss_bottom_line);
        community_share_framelayout = findViewById(R.id.community_share_framelayout);

        mAssociatedFilmView = findViewById(R.id.associated_film_view);
        mSimpleFilmLayout = findViewById(R.id.community_relative_film_layout);
        mSimpleFilmName = findViewById(R.id.tv_tips_title);

        // The full film card reports buy-button and card taps back through onBuyBtnClick and
        // onFilmItemClick rather than through onClick.
        mAssociatedFilmView.setAssociatedFilmClickListener(this);
        mSimpleFilmLayout.setOnClickListener(this);
    }

    @Override
    public void onBuyBtnClick(AssociatedFilmView.SoldType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, type});
            return;
        }
        // Both the model and its show must exist, because every branch below reads show fields.
        if (mDiscussionMo == null || mDiscussionMo.show == null) {
            return;
        }

        // For TYPE_PRE_CANNT_PAY no page is opened; event 212 goes to the listener with the model
        // instead.
        if (type == AssociatedFilmView.SoldType.TYPE_PRE_CANNT_PAY) {
            if (mOnItemEventListener != null) {
                mOnItemEventListener.onEvent(212, mDiscussionMo, null);
            }
        } else if (type == AssociatedFilmView.SoldType.TYPE_VOD) {
            // TYPE_VOD opens the "filmvideo" page with the show id and an empty video id.
            Bundle bundle = new Bundle();
            bundle.putString("showid", mDiscussionMo.show.id);
            bundle.putString("videoid", "");
            AppEntry.getSession().from(getContext()).withAction("filmvideo", INavigator.ActionBizType.TPP)
                    .withParams(bundle)
                    .toPage(0);
        } else {
            // Any other sold type opens the "cinemalist" page keyed by the show id and name.
            Bundle bundle = new Bundle();
            bundle.putString("KEY_MOVIE_ID", mDiscussionMo.show.id);
            bundle.putString("showname", mDiscussionMo.show.showName);
            AppEntry.getSession().from(getContext()).withAction("cinemalist", INavigator.ActionBizType.TPP).withParams(bundle)
                    .toPage(0);
        }
    }


    @Override
    public void onClick(final View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        // Views are matched by identity against the fields set in init; only these three views
        // send clicks here, and any other view is ignored.
        if (view == community_topic_tag) {
            if (mOnItemEventListener != null) {
                // The model passed along may be null if setData has not yet supplied one.
                mOnItemEventListener.onEvent(61456, mDiscussionMo, null);
            }
        } else if (view == community_from_discuss_area) {
            if (mOnItemEventListener != null) {
                mOnItemEventListener.onEvent(61446, mDiscussionMo, null);
            }
        } else if (view == mSimpleFilmLayout) {
            if (mOnItemEventListener != null) {
                mOnItemEventListener.onEvent(61462, mDiscussionMo, null);
            }
        }
    }

    @Override
    public void onFilmItemClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if (mDiscussionMo == null || mDiscussionMo.show == null) {
            return;
        }
        // Opens the "showdetail" page for the show, with KEY_SHOWING set to true.
        Bundle bundle = BundleFactory.createBooleanBundle("KEY_SHOWING", true);
        bundle.putString("showid", mDiscussionMo.show.id);
        AppEntry.getSession().from(getContext()).withAction("showdetail", INavigator.ActionBizType.TPP).withParams(bundle)
                .toPage(0);
    }


    /**
     * Stores the listener even when data is null, but then returns before touching any view, so a
     * recycled view keeps the visibility left by its previous binding.
     */
    public void setData(final DiscussionMo data, final RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, data, onItemEventListener});
            return;
        }
        mDiscussionMo = data;
        mOnItemEventListener = onItemEventListener;
        if (mDiscussionMo == null) {
            return;
        }
        // The block appears only when its flag is set and the list has at least one entry;
        // otherwise it is hidden.
        if (data.localNeedShowHotComment && !CollectionUtils.isEmpty(data.hotCommentList)) {
            community_hot_comment_layout.setVisibility(View.VISIBLE);
            // Only the first hot comment is rendered. Its text is shown only when both nickName and
            // content are non-empty; otherwise it is cleared.
            HotComment mo = data.hotCommentList.get(0);
            if (!(TextUtils.isEmpty(mo.nickName) || TextUtils.isEmpty(mo.content))) {
                TextViewAppender.setTextWithPrefix(new StringBuilder().append(mo.nickName).append(":"), mo.content, community_hot_comment_txt);
            } else {
                community_hot_comment_txt.setText("");
            }
        } else {
            community_hot_comment_layout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.subjectTitle) && data.localNeedShowTopicTag) {
            // Titles longer than 15 characters are cut to their first 15 plus "..."; a
            // 20-character title shows its first 15 characters and the suffix.
            if (data.subjectTitle.length() > 15) {
                community_topic_tag.setText(StringUtils.appendSubstring(data.subjectTitle, 0, 15, new StringBuilder(), "..."));
            } else {
                community_topic_tag.setText(data.subjectTitle);
            }

            community_topic_area.setVisibility(View.VISIBLE);
        } else {
            community_topic_area.setVisibility(View.GONE);
        }
        // The source link applies only to NORMAL or untyped discussions, and also needs a show
        // name; the text is the show name followed by a fixed suffix.
        if (data.localNeedShowSourceFrom && ("NORMAL".equals(data.type) || TextUtils.isEmpty(data.type))) {
            if (!TextUtils.isEmpty(data.showName)) {
                community_from_discuss_area.setVisibility(View.VISIBLE);
                CodeTextFormatter.appendAndSetText(new StringBuilder(), data.showName, "讨论区", community_discuss_txt);
            } else {
                community_from_discuss_area.setVisibility(View.GONE);
            }
        } else {
            community_from_discuss_area.setVisibility(View.GONE);
        }
        if(data.localNeedShowBottomLine) {
            community_discuss_bottom_line.setVisibility(View.VISIBLE);
        } else {
            community_discuss_bottom_line.setVisibility(View.GONE);
        }

        // The full card also needs a non-null show, since setFilmData and the buy and card
        // callbacks read it.
        if(data.localNeedShowFilmCard && data.show != null) {
            mAssociatedFilmView.setVisibility(View.VISIBLE);
            mAssociatedFilmView.setFilmData(data.show, false,"" ,"");
        } else {
            mAssociatedFilmView.setVisibility(View.GONE);
        }

        // The compact card is limited to QUESTION discussions with both showId and showName. It is
        // decided independently of the full card above, so both can be visible at once.
        if ("QUESTION".equals(data.type) && data.localNeedShowSmallFilmCard) {
            if (!TextUtils.isEmpty(data.showId) && !TextUtils.isEmpty(data.showName)) {
                mSimpleFilmLayout.setVisibility(View.VISIBLE);
                mSimpleFilmName.setText(data.showName);
            } else {
                mSimpleFilmLayout.setVisibility(View.GONE);
            }
        } else {
            mSimpleFilmLayout.setVisibility(View.GONE);
        }

        //分享按钮
        if (data.localNeedShowShare) {
            community_share_framelayout.setVisibility(View.VISIBLE);
        } else {
            community_share_framelayout.setVisibility(View.GONE);
        }
    }
}
