/*
 * Turns a video-list presenter's state into one list row holding two stacked sub-lists: long
 * videos and regular ("smart") videos. Each sub-list has a count label and a "check all" link.
 * onBindViewHolder stores the row's views, creates fresh adapters and then calls refreshData.
 * refreshData fills both adapters from the presenter's current windows and decides which headers,
 * lists and links to show. The only input shared between the two sections is the long-video
 * window, which also affects whether the short-video section shows. Taps on the two links go back
 * to the item's event listener as numeric event codes.
 */
package com.taobao.movie.android.app.video;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.video.VideoListPresenter;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.List;

import unnamed.CollectionUtil;

public class EmbedModeItem extends RecyclerExtDataItem implements View.OnClickListener {
    private CustomRecyclerAdapter smartVideoAdapter;
    private View smartVideoRecyclerView;
    private LinearLayoutManager smartLayoutManager;
    private View checkAllVideoView;
    private View titleView;
    private VideoListPresenter presenter;
    private View checkAllLongVideoView;
    private LinearLayoutManager longVideoLayoutManager;
    private CustomRecyclerAdapter longVideoAdapter;
    /**
     * Passed to every SmartVideoItem2 built in refreshData, so a change only reaches the rows
     * after the next refresh.
     */
    private boolean isEmbedOnly;
    /**
     * Threshold for both check-all links: a link shows only when its total count is above this
     * value, so with the default 3 a count of 3 hides it and a count of 4 shows it.
     */
    private int showLimit = 3;
    private BaseFragment fragment;
    /**
     * Screen coordinates of the all-video label, filled once after layout; both entries still
     * being zero is what marks them as not yet captured.
     */
    private int[] location = new int[2];

    public EmbedModeItem(List lists, VideoListPresenter presenter, OnItemEventListener itemEventListener, BaseFragment fragment) {
        super(lists, itemEventListener);
        this.presenter = presenter;
        this.fragment = fragment;
    }

    private Context getHostContext() {
        return this.fragment.getContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_list_embed_mode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        holder.checkAllVideo.setOnClickListener(this);
        holder.checkAllLongVideo.setOnClickListener(this);
        // Keeping these views in fields lets refreshData run later without a holder argument;
        // refreshData returns early until they are set here.
        checkAllVideoView = holder.checkAllVideo;
        checkAllLongVideoView = holder.checkAllLongVideo;
        holder.title.setOnClickListener(this);
        titleView = holder.title;

        // Layout managers and adapters are created fresh on every bind, so each bind starts with
        // empty lists that refreshData then fills.
        smartLayoutManager = new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        longVideoLayoutManager = new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        smartVideoAdapter = new CustomRecyclerAdapter(getHostContext());
        longVideoAdapter = new CustomRecyclerAdapter(getHostContext());

        // capture the on-screen position of the all-video label once, after layout
        if ((location[0] == 0 && location[1] == 0) && holder.allVideo != null) {
            // Posted so the lookup runs after the view is laid out; reading the position right
            // away could still give zeros.
            holder.allVideo.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.allVideo != null) {
                        holder.allVideo.getLocationOnScreen(location);
                    }
                }
            });
        }

        // With no item animator, the full-list notifyDataSetChanged calls in refreshData swap rows
        // without change animations.
        holder.smartVideoRecyclerView.setItemAnimator(null);
        holder.smartVideoRecyclerView.setLayoutManager(smartLayoutManager);
        holder.smartVideoRecyclerView.setAdapter(smartVideoAdapter);
        // Nested scrolling is off so these inner lists do not take scroll gestures away from the
        // outer list that hosts this row.
        holder.smartVideoRecyclerView.setNestedScrollingEnabled(false);

        holder.mLongVideoRecyclerView.setItemAnimator(null);
        holder.mLongVideoRecyclerView.setLayoutManager(longVideoLayoutManager);
        holder.mLongVideoRecyclerView.setAdapter(longVideoAdapter);
        holder.mLongVideoRecyclerView.setNestedScrollingEnabled(false);

        smartVideoRecyclerView = holder.smartVideoRecyclerView;

        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when there is no listener. The two check-all links report event codes
        // 2 and 3 with no payload, and any other view, the title included, sends nothing.
        if (eventListener == null) {
            return;
        }
        if (v.getId() == R.id.check_all_video) {
            eventListener.onEvent(2, null, null);
        } else if (v.getId() == R.id.check_all_long_video) {
            eventListener.onEvent(3, null, null);
        } else {
            v.getId();
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView videoCount;
        RecyclerView smartVideoRecyclerView;
        TextView checkAllVideo;
        TextView allVideo;
        TextView checkAllLongVideo;
        View filmDetailEnter;
        View title;
        LinearLayout mLongVideoLayout;
        TextView mLongVideoTitleTv;
        TextView mLongVideoTitleNumTv;
        RecyclerView mLongVideoRecyclerView;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            videoCount = view.findViewById(R.id.video_count);
            allVideo = view.findViewById(R.id.all_video);
            checkAllLongVideo = view.findViewById(R.id.check_all_long_video);
            smartVideoRecyclerView = (RecyclerView) view.findViewById(R.id.video_list);
            checkAllVideo = view.findViewById(R.id.check_all_video);
            filmDetailEnter = view.findViewById(R.id.film_detail_enter);

            mLongVideoLayout = view.findViewById(R.id.layout_long_video_title);
            mLongVideoTitleTv = view.findViewById(R.id.tv_long_video_title);
            mLongVideoTitleNumTv = view.findViewById(R.id.tv_long_video_count);
            mLongVideoRecyclerView = view.findViewById(R.id.list_long_video);
        }

    }

    public void setEmbedOnly(boolean embedOnly) {
        isEmbedOnly = embedOnly;
    }


    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    /**
     * Rebuilds both lists from the presenter's current windows; items are cleared first so
     * repeated calls do not stack duplicate rows.
     */
    public void refreshData() {
        // Returns until onBindViewHolder has stored the views and adapter, so a call before the
        // first bind does nothing.
        if (smartVideoAdapter == null || smartVideoRecyclerView == null || checkAllVideoView == null || titleView == null) {
            return;
        }
        smartVideoAdapter.clearItems();
        longVideoAdapter.clearItems();

        List<SmartVideoMo> longVideos = presenter.getLongVideoWindow();

        int longVideoCount = presenter.getLongVideoCount();
        // The long-video section hides when the window has at most one entry and that window is
        // either empty or the current video is itself long. For example, one entry while a long
        // video plays hides it; one entry while a short video plays, or any two entries, shows it.
        if (longVideos.size() <= 1 && ((CollectionUtil.isEmpty(longVideos)) || (presenter.getCurVideo() != null && presenter.getCurVideo().isLongVideo()))) {
            ((ViewHolder) boundHolder).mLongVideoLayout.setVisibility(View.GONE);
            ((ViewHolder) boundHolder).mLongVideoRecyclerView.setVisibility(View.GONE);
            ((ViewHolder) boundHolder).checkAllLongVideo.setVisibility(View.GONE);
        } else {
            ((ViewHolder) boundHolder).mLongVideoTitleNumTv.setText("(" + longVideoCount + "个）");
            ((ViewHolder) boundHolder).mLongVideoLayout.setVisibility(View.VISIBLE);
            ((ViewHolder) boundHolder).mLongVideoRecyclerView.setVisibility(View.VISIBLE);

            // only long video types 2 and 3 go into the long video list
            for (SmartVideoMo longVideo : longVideos) {
                // Entries of other long-video types are skipped, so this list can stay empty even
                // when the window is not.
                if (longVideo.longVideoType != 2 && longVideo.longVideoType != 3) {
                    continue;
                }
                longVideoAdapter.addItem(new SmartVideoItem2(longVideo, presenter, eventListener, isEmbedOnly));
            }
            longVideoAdapter.notifyDataSetChanged();

            ((ViewHolder) boundHolder).checkAllLongVideo.setText(getHostContext().getString(R.string.check_all_video, longVideoCount));

            if (!CollectionUtil.isEmpty(longVideos) && checkAllLongVideoView != null) {
                if (longVideoCount <= showLimit) {
                    checkAllLongVideoView.setVisibility(View.GONE);
                } else {
                    checkAllLongVideoView.setVisibility(View.VISIBLE);
                }

            }

            // No SmartVideoItem2 was added, meaning every entry was filtered out, so the section
            // is hidden again despite the window having data.
            if (longVideoAdapter.indexOfItem(SmartVideoItem2.class) < 0) {
                ((ViewHolder) boundHolder).mLongVideoLayout.setVisibility(View.GONE);
                ((ViewHolder) boundHolder).mLongVideoRecyclerView.setVisibility(View.GONE);
                ((ViewHolder) boundHolder).checkAllLongVideo.setVisibility(View.GONE);
            }
        }
        List<SmartVideoMo> videoList = presenter.getVideoWindow();
        int videoCount = presenter.getVideoCount();

        // The short-video section hides when there are no videos, or when there is exactly one
        // video and no long videos. The limit check below runs afterwards and can change the
        // check-all link again.
        if (videoCount == 0 || (CollectionUtil.isEmpty(longVideos) && videoCount == 1)) {
            smartVideoRecyclerView.setVisibility(View.GONE);
            checkAllVideoView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        } else {
            smartVideoRecyclerView.setVisibility(View.VISIBLE);
            checkAllVideoView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        }

        // Every window entry is added even when the section is hidden, so the adapter always
        // mirrors the presenter window.
        for (SmartVideoMo smartVideoMo : videoList) {
            smartVideoAdapter.addItem(new SmartVideoItem2(smartVideoMo, presenter, eventListener, isEmbedOnly));
        }
        ((ViewHolder) boundHolder).videoCount.setText("(" + videoCount + "个）");

        ((ViewHolder) boundHolder).checkAllVideo.setText(getHostContext().getString(R.string.check_all_video, videoCount));

        // The total count is compared with showLimit, not the window size, so a window of three
        // out of ten videos still shows the link.
        if (!CollectionUtil.isEmpty(videoList) && checkAllVideoView != null) {
            if (videoCount <= showLimit) {
                checkAllVideoView.setVisibility(View.GONE);
            } else {
                checkAllVideoView.setVisibility(View.VISIBLE);
            }
        }
        smartVideoAdapter.notifyDataSetChanged();
    }
}
