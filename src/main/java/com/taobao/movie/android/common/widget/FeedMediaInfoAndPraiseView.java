/*
 * Renders a feed item's author row (avatar, name and tag icon) beside a like button with its
 * count, and handles taps on both. setData binds the model and listener and draws the whole row.
 * refreshFavor and showAddedFavorAnimation only redraw the like state, and they do nothing until a
 * non-null model is bound. A tap on the like area logs a click, asks the item listener to toggle
 * the like, and redraws from the model's updated state. A tap on the author area opens the
 * author's URL.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.ut.UserTrackProviderProxy;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.friend.model.IdentityTagVO;
import com.taobao.movie.android.integration.oscar.model.FeedDataModel;

import unnamed.AppEntry;
import unnamed.CountFormatter;
import unnamed.CollectionUtils;
import unnamed.StringBuilderUtil;
import unnamed.TextViewHelper;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class FeedMediaInfoAndPraiseView extends LinearLayout implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;

    private SimpleDraweeView mImgIcon;
    private MoImageView mTagIcon;
    private TextView mTvMediaName;
    private LinearLayout mPraiseLayout;
    /**
     * Like animation: progress 0 is the un-liked frame and progress 1 is the fully liked frame.
     */
    private LottieAnimationView mPraiseView;
    private TextView mPraiseCount;
    private RelativeLayout mHeadIconLayout;

    private FeedDataModel mFeedDataModel;
    private RecyclerExtDataItem.OnItemEventListener mItemEventListener;

    public FeedMediaInfoAndPraiseView(Context context) {
        this(context, null);
    }

    public FeedMediaInfoAndPraiseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedMediaInfoAndPraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Horizontal orientation puts the author block and the like block side by side.
        setOrientation(HORIZONTAL);

        LayoutInflater.from(getContext()).inflate(R.layout.feed_media_and_praise_layout, this, true);

        mHeadIconLayout = findViewById(R.id.feed_head_icon_layout);
        mImgIcon = findViewById(R.id.feed_media_icon);
        mTvMediaName = findViewById(R.id.feed_media_name);
        mTagIcon = findViewById(R.id.feed_media_verify);

        mPraiseLayout = findViewById(R.id.ll_feed_praise_layout);
        mPraiseView = findViewById(R.id.feed_article_add_favor);
        mPraiseCount = findViewById(R.id.feed_article_favor_count);

        // The animation asset is chosen once per view, according to TextViewHelper.isPioneer().
        if (TextViewHelper.isPioneer()) {
            mPraiseView.setAnimation("community_discussion_favor_pioneer.json");
        } else {
            mPraiseView.setAnimation("community_discussion_favor.json");
        }
        // Both areas route to this view's onClick, which tells them apart by comparing the tapped
        // view against the two fields.
        mPraiseLayout.setOnClickListener(this);
        mHeadIconLayout.setOnClickListener(this);
    }

    public FeedDataModel getData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (FeedDataModel) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return mFeedDataModel;
    }

    /**
     * When set, its tracking info is logged on like taps in place of the built-in
     * FeedThumbupButtonClick event.
     */
    private Action action;

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, v});
            return;
        }
        // Taps are ignored until a non-null model is bound.
        if (mFeedDataModel == null) return;
        if (v == mPraiseLayout) {
            if (action != null) {
                UserTrackProviderProxy.getProxy().click(action.getTrackInfo(), false);
            } else {
                // The status is the action being requested: "1" when the feed is not yet liked and
                // "0" when it already is. The type is innerType turned into a string.
                UtClickHelper.buildClickCat(UtTracker.INSTANCE, "FeedThumbupButtonClick", "feed.favor")
                        .params("feed_id", mFeedDataModel.id, "type", StringBuilderUtil.join(new StringBuilder(), mFeedDataModel.innerType, ""), "status", mFeedDataModel.getFavorState() ? "0" : "1").commit();
            }
            if (mItemEventListener != null) {
                // Event 3 asks the listener to toggle the like. The view redraws only when the
                // listener returns true, and it reads the state the listener left in the model:
                // un-liked resets the animation to frame 0, liked plays it from the start.
                if (mItemEventListener.onEvent(3, mFeedDataModel, null)) {
                    if (!mFeedDataModel.getFavorState()) {
                        mPraiseView.cancelAnimation();
                        mPraiseView.setProgress(0);
                    } else {
                        showAddedFavorAnimation();
                    }
                }
            }
        } else if (v == mHeadIconLayout) {
            // An avatar tap only navigates when the media object has a non-empty URL.
            if (mFeedDataModel.media != null && !TextUtils.isEmpty(mFeedDataModel.media.url)) {

                AppEntry.getSession().handleUrl(getContext(), mFeedDataModel.media.url);
            }
        }
    }

    public void setAction(Action action) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, action});
            return;
        }
        this.action = action;
    }

    /**
     * Updates the like count text from the model. With force set, it also cancels any running
     * animation and snaps to the end frame for the current state; without force, a running
     * animation is left alone.
     */
    public void refreshFavor(boolean force) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, force});
            return;
        }
        if (mFeedDataModel == null) return;
        if (force) {
            mPraiseView.cancelAnimation();
            if (mFeedDataModel.getFavorState()) {
                mPraiseView.setProgress(1);
            } else {
                mPraiseView.setProgress(0);
            }
        }

        // Counts above zero are formatted by CountFormatter; zero or less shows a fixed text label
        // instead of a number.
        if (mFeedDataModel.getFavorCount() > 0) {
            mPraiseCount.setText(CountFormatter.formatPriceLabel(mFeedDataModel.getFavorCount()));
        } else {
            mPraiseCount.setText("赞");
        }
    }

    public void setData(FeedDataModel feedDataModel, RecyclerExtDataItem.OnItemEventListener itemEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, feedDataModel, itemEventListener});
            return;
        }
        this.mFeedDataModel = feedDataModel;
        this.mItemEventListener = itemEventListener;

        // A null model is stored, but every child keeps what the previous binding drew.
        if (feedDataModel == null) return;
        // Binding jumps the like animation straight to its end state without playing it.
        mPraiseView.cancelAnimation();
        if (mFeedDataModel.getFavorState()) {
            mPraiseView.setProgress(1);
        } else {
            mPraiseView.setProgress(0);
        }
        // Same count rule as in refreshFavor.
        if (mFeedDataModel.getFavorCount() > 0) {
            mPraiseCount.setText(CountFormatter.formatPriceLabel(mFeedDataModel.getFavorCount()));
        } else {
            mPraiseCount.setText("赞");
        }

        // With no media object, the avatar is cleared and the name hidden; with media present, an
        // empty avatar or empty author clears only that part.
        if (mFeedDataModel.media != null) {
            if (!TextUtils.isEmpty(mFeedDataModel.media.avatar)) {
                mImgIcon.setUrl(mFeedDataModel.media.avatar);
            } else {
                mImgIcon.setUrl(null);
            }

            if (!TextUtils.isEmpty(mFeedDataModel.media.author)) {
                mTvMediaName.setText(mFeedDataModel.media.author);
                mTvMediaName.setVisibility(VISIBLE);
            } else {
                mTvMediaName.setVisibility(GONE);
            }
        } else {
            mImgIcon.setUrl(null);
            mTvMediaName.setVisibility(GONE);
        }

        // Business feeds show the fixed business tag drawable. Other feeds show the icon of the
        // first identity tag when that first item exists and is non-null; otherwise the tag view
        // is hidden.
        if (mFeedDataModel.isBusinessFeedInfo()) {
            mTagIcon.setImageResource(R.drawable.business_feed_media_tag);
            mTagIcon.setVisibility(VISIBLE);
        } else {
            if (mFeedDataModel.media != null && !CollectionUtils.isEmpty(mFeedDataModel.media.identityList) && CollectionUtils.getItem(mFeedDataModel.media.identityList, 0) != null) {
                IdentityTagVO identityTagVO = CollectionUtils.getItem(mFeedDataModel.media.identityList, 0);
                mTagIcon.setUrl(identityTagVO.getIconUrl());
                mTagIcon.setVisibility(VISIBLE);
            } else {
                mTagIcon.setVisibility(GONE);
            }
        }

    }

    /**
     * Restarts the like animation from frame 0 and plays it only when the model's favored field is
     * true; when it is false, the view stays on the un-liked frame.
     */
    public void showAddedFavorAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        if (mFeedDataModel != null) {
            mPraiseView.cancelAnimation();
            mPraiseView.setProgress(0);
            if (mFeedDataModel.favored) {
                mPraiseView.playAnimation();
            }
        }
    }
}
