/*
 * Binds one video row of a list: duration, cover, vertical-video styling, a paid or detail tag,
 * play count, title, and a highlight for the video the presenter reports as current. The current
 * video hides its duration, turns its title and play count red, and shows its play status. A
 * debounced click on the row forwards event code 0 with the row's data and the item itself to the
 * event listener. Subclasses can set detailTagHidden to suppress the detail tag.
 */
package com.taobao.movie.android.app.video;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.video.VideoListPresenter;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.OSSCDNHelper;

import unnamed.CountFormatter;
import unnamed.DensityUtil4;
import unnamed.OssImageUrlBuilder;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil2;

public class VideoItem extends RecyclerExtDataItem<VideoItem.ViewHolder, SmartVideoMo> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Used during binding only to ask whether the bound data is the current video.
     */
    protected VideoListPresenter presenter;
    /**
     * When true, the detail tag is never shown, but the pay-required long-video tag still is.
     */
    protected boolean detailTagHidden;
    public VideoItem(SmartVideoMo item, VideoListPresenter presenter, OnItemEventListener eventListener) {
        super(item, eventListener);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        // A duration of zero or less hides the label; a positive one is formatted by
        // DateUtils.formatDuration.
        if (data.duration <= 0) {
            holder.duration.setVisibility(View.GONE);
        } else {
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(DateUtils.formatDuration(data.duration));
        }
        // This runs after the duration step, so the current video loses its duration label even
        // when it has a positive duration.
        if (presenter.isCurrentVideo(getData())) {
            holder.duration.setVisibility(View.GONE);
        }
        // An empty cover URL sets an empty URI on the film image instead of loading a picture.
        if (TextUtils.isEmpty(data.coverUrl)) {
            holder.preview.getFilmImage().setImageURI("");
        } else {
            holder.preview.setImageUrl(data.coverUrl);
        }
        // Vertical videos replace the cover set above. The OSS URL sized to 120 by 72 dp is used
        // when ossCoverUrl exists, and coverUrl otherwise. The same URL with blur processing
        // becomes the background. Non-vertical rows restore the default style, so a holder reused
        // from a vertical row is reset.
        if (data.verticalVideo) {
            holder.preview.setImageUrl(TextUtils.isEmpty(data.ossCoverUrl) ? data.coverUrl : OSSCDNHelper.resolveImageUrlWithSize(holder.itemView.getContext(), DensityUtil4.dip2px(120f), DensityUtil4.dip2px(72f), data.ossCoverUrl));
            holder.preview.changeToVerticalVideoStyle(DensityUtil4.dip2px(72f));
            holder.preview.setBackgroundImage(OssImageUrlBuilder.addBlurProcessing(TextUtils.isEmpty(data.ossCoverUrl) ? data.coverUrl :
                    OSSCDNHelper.resolveImageUrlWithSize(holder.itemView.getContext(), DensityUtil4.dip2px(120f), DensityUtil4.dip2px(72f), data.ossCoverUrl)));
        } else {
            holder.preview.restoreStyle();
        }

        // Tag priority: a pay-required long video shows its tagDesc on the long-video tag
        // background. Otherwise a non-empty showDetailTag shows unless detailTagHidden is set. In
        // every other case the tag is hidden.
        if (data.isShouldPayLongVideo()) {
            holder.videoTag.setVisibility(View.VISIBLE);
            holder.videoTag.setText(data.tagDesc);
            holder.videoTag.setBackgroundResource(R.drawable.long_video_red_tag);
        } else if (!TextUtils.isEmpty(data.showDetailTag) && !detailTagHidden) {
            holder.videoTag.setVisibility(View.VISIBLE);
            holder.videoTag.setText(data.showDetailTag);
            holder.videoTag.setBackgroundResource(R.drawable.video_tag_bg);
        } else {
            holder.videoTag.setVisibility(View.GONE);
        }

        // A play count of 0 is still shown; only negative values hide it. The second setText
        // replaces the first and appends the play_count_suffix string to the compact count.
        if (data.playCount >= 0) {
            holder.pv.setVisibility(View.VISIBLE);
            holder.pv.setText(CountFormatter.formatCompactAlt(data.playCount));
            holder.pv.setText(StringBuilderUtil2.newBuilder(CountFormatter.formatCompactAlt(data.playCount)).append(holder.pv.getContext().getResources().getString(R.string.play_count_suffix)).toString());
        } else {
            holder.pv.setVisibility(View.GONE);
        }
        holder.videoName.setText(data.title);
        holder.preview.setIconVisible(false);
        // The current video uses the fixed colour #FD2C32 for title and count. Other rows use
        // colour resources and set playStatus to INVISIBLE, so the status keeps its layout space.
        if (presenter.isCurrentVideo(getData())) {
            holder.videoName.setTextColor(Color.parseColor("#FD2C32"));
            holder.playStatus.setVisibility(View.VISIBLE);
            holder.pv.setTextColor(Color.parseColor("#FD2C32"));
        } else {
            holder.videoName.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
            holder.playStatus.setVisibility(View.INVISIBLE);
            holder.pv.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
        }
        // A new debounced listener is created on every bind. A subclass that sets its own listener
        // after calling this method replaces it.
        holder.itemView.setOnClickListener(new DebounceClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClicked(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                eventListener.onEvent(0, getData(), VideoItem.this);
            }
        });
    }
    /**
     * Resolves each child view of the row layout once, when the holder is created, so binds only
     * set values.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private FilmImagePlay preview;
        protected TextView duration;
        private TextView playStatus;
        private TextView videoName;
        public TextView pv;
        private View mask;
        public TextView videoTag;
        public ViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.preview_video);
            duration = itemView.findViewById(R.id.duration);
            playStatus = itemView.findViewById(R.id.play_status);
            videoName = itemView.findViewById(R.id.video_name);
            pv = itemView.findViewById(R.id.tv_pv);
            mask = itemView.findViewById(R.id.mask);
            videoTag = itemView.findViewById(R.id.video_tag);
        }
    }
}
