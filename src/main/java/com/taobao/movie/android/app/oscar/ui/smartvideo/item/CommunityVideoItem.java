/*
 * Binds a community feed entry, a FeedInfoModel, into a list row with a header view, an optional
 * text title, a muted inline video and a bottom bar, then reports an exposure event for the row.
 * The ViewHolder looks up the fixed child views. onBindViewHolder creates the video controller
 * once per holder and resizes the video container on every bind. Clicks on the whole row come back
 * to onClick, which raises item event 190. Each overridden method first checks the ISurgeon flag
 * and, when it supports that method's key, hands the call to it instead.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityBusinessBottomView;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityBusinessHeadView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DisplayUtil;

import unnamed.ExposureTrackHelper;
import unnamed.ItemClickListener;
import unnamed.StringConcat;

public class CommunityVideoItem extends BaseShareFavorCommentItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The video controller field is left null here and filled in on the first bind.
     */
    public static class ViewHolder extends BaseShareFavorCommentItem.ViewHolder {
        public CommunityBusinessBottomView mCommunityBusinessBottomView;
        public CommunityBusinessHeadView mCommunityBusinessHeadView;
        public MuteYoukuViewController mMuteYoukuViewController;
        public FrameLayout fl_smart_video_container;
        public TextView community_film_media_business_title;

        public ViewHolder(View view) {
            super(view);
            this.mCommunityBusinessHeadView = (CommunityBusinessHeadView) view.findViewById(
                    R.id.community_item_head_view);
            this.fl_smart_video_container = (FrameLayout) view.findViewById(
                    R.id.fl_smart_video_container);
            this.community_film_media_business_title = (TextView) view.findViewById(
                    R.id.community_film_media_business_title);
            this.mCommunityBusinessBottomView = (CommunityBusinessBottomView) view.findViewById(
                    R.id.community_media_business_bottom_layout);
        }
    }

    protected CommunityVideoItem() {
        super(null, null);
    }

    @Override // com.taobao.movie.android.app.oscar.ui.smartvideo.item.BaseShareFavorCommentItem
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.community_video_item;
    }

    @Override
    public View.OnClickListener getItemClickListener() {
        ISurgeon surgeon = $surgeonFlag;
        // A new ItemClickListener wrapping this item is created on every call.
        return InstrumentAPI.support(surgeon, "1") ? (View.OnClickListener) surgeon.surgeon$dispatch("1", new Object[]{this}) : new ItemClickListener(this);
    }

    @Override // com.taobao.movie.android.app.oscar.ui.smartvideo.item.BaseShareFavorCommentItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, viewHolder});
            return;
        }
        super.onBindViewHolder(viewHolder);
        // The cast needs the holder built for this item's layout; any other holder type throws
        // ClassCastException.
        ViewHolder holder = (ViewHolder) viewHolder;
        if (holder != null && getData() != null) {
            // The controller is made once per holder and reused when a recycled row is bound
            // again; without this check every bind would add another video view to the container.
            if (holder.mMuteYoukuViewController == null) {
                // The row's context must be an Activity for this cast to succeed.
                holder.mMuteYoukuViewController = new MuteYoukuViewController((Activity) holder.itemView.getContext(), 12, null);
                holder.mMuteYoukuViewController.setHorizontalMargin((int) DisplayUtil.dpToPx(30.0f));
                // Both -1 values are MATCH_PARENT, so the video view fills the container.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                holder.fl_smart_video_container.addView(holder.mMuteYoukuViewController.getVideoView(), layoutParams);
                ViewGroup.LayoutParams layoutParams2 = holder.fl_smart_video_container.getLayoutParams();
                if (layoutParams2 != null) {
                    // Width is the screen width minus 30 dp and height is 9/16 of it. For example,
                    // a 1080 px screen at density 3 gives 1080 - 90 = 990 px wide and 990 * 9 / 16
                    // = 556 px high.
                    int width = (int) (((float) (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(30.0f))) * 1.0f);
                    layoutParams2.width = width;
                    layoutParams2.height = (width * 9) / 16;
                }
            }
            // Row clicks go to onClick below, which reacts only when the clicked view is this
            // holder's item view.
            holder.itemView.setOnClickListener(this);
            holder.mCommunityBusinessHeadView.setData((FeedInfoModel) getData(), onItemEventListener);
            // A null or empty communityText hides the title line (GONE) rather than leaving a
            // blank text view.
            if (TextUtils.isEmpty(((FeedInfoModel) getData()).communityText)) {
                holder.community_film_media_business_title.setVisibility(8);
            } else {
                holder.community_film_media_business_title.setVisibility(0);
                holder.community_film_media_business_title.setText(((FeedInfoModel) getData()).communityText);
            }
            holder.mCommunityBusinessBottomView.setData((FeedInfoModel) getData(), onItemEventListener);
            // The video comes from the article form of the feed. With no video, the video view is
            // hidden and the container keeps whatever size it had before.
            SmartVideoMo smartVideoMo = ((FeedInfoModel) getData()).convertToArticleMode().video;
            if (smartVideoMo == null) {
                holder.mMuteYoukuViewController.getVideoView().setVisibility(8);
            } else {
                // The size is recomputed on each bind because a recycled holder may last have
                // shown a video of the other orientation.
                ViewGroup.LayoutParams layoutParams3 = holder.fl_smart_video_container.getLayoutParams();
                int width = (int) (((float) (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(30.0f))) * 1.0f);
                int height = (width * 9) / 16;
                if (layoutParams3 != null) {
                    // Vertical videos get a square container, others 16:9
                    if (smartVideoMo.verticalVideo) {
                        layoutParams3.width = width;
                        layoutParams3.height = width;
                    } else {
                        layoutParams3.width = width;
                        layoutParams3.height = height;
                    }
                    holder.mMuteYoukuViewController.getVideoView().setVisibility(0);
                    holder.mMuteYoukuViewController.bindData(smartVideoMo);
                    holder.mMuteYoukuViewController.setOnItemEventListener(onItemEventListener);
                    holder.mMuteYoukuViewController.setVideoCallback(null);
                } else {
                    // If the container has no layout parameters, the method returns here, so the
                    // video is not bound and no exposure is reported for this bind.
                    return;
                }
            }
            // The exposure is attached to the item view of the holder from getViewHolder(), and it
            // carries the feed id as the feedId property.
            ExposureDog exposureDog = DogCat.INSTANCE.newExposureDog(((ViewHolder) getViewHolder()).itemView).controlName("communityNewsShow");
            ExposureTrackHelper.appendId(StringConcat.start("communityNewsShow."), ((FeedInfoModel) getData()).id, exposureDog).addProperty("feedId", ((FeedInfoModel) getData()).id).exposure();
        }
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view});
        } else if (getData() != null && getViewHolder() != null && view == ((ViewHolder) getViewHolder()).itemView) {
            onEvent(190);
        }
    }
}
