/*
 * Binds one related-video row in a RecyclerView list: a cover image, a play count, one of two tag
 * labels, a title, and either a duration or a playing label. onBindViewHolder fills the text
 * fields from the SmartVideoMo and then calls updateItemStyle. updateItemStyle redoes the cover
 * for vertical videos and colours the row by comparing the video id with the static
 * RelatedVideoListDialog.selectedVideoId. Because that id is shared static state, updateItemStyle
 * can be called again on a bound item to move the highlight without a full rebind. Taps on the row
 * go to a LongVideoRelatedClickListener built around this item.
 */
package com.taobao.movie.android.app.video;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.RelatedVideoListDialog;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.OSSCDNHelper;

import unnamed.CountFormatter;
import unnamed.DensityUtil4;
import unnamed.OssImageUrlBuilder;
import unnamed.ResourceUtils;

public class LongVideoRelatedItem extends RecyclerExtDataItem<LongVideoRelatedItem.ViewHolder, SmartVideoMo> {
    /**
     * Static dispatch hook checked at the top of each method: when InstrumentAPI.support accepts
     * it for that method's key, surgeon$dispatch handles the call and the method's own body is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * 隐藏空的播放数
     */
    private boolean hideEmptyPlayCount = false;

    /**
     * hideEmptyPlayCount is fixed for the item's lifetime and only decides whether the play-count
     * view can be hidden in onBindViewHolder.
     */
    public LongVideoRelatedItem(SmartVideoMo data, OnItemEventListener eventListener, boolean hideEmptyPlayCount) {
        super(data, eventListener);
        this.hideEmptyPlayCount = hideEmptyPlayCount;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer)surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.video_list_related_video_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder baseViewHolder) {
        ViewHolder holder = baseViewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        holder.getPreview().setImageUrl(data.coverUrl);
        // Negative counts are clamped to zero on the model itself. The formatted text then never
        // shows a negative number, and the hide check below effectively tests for zero.
        if (data.playCount < 0) {
            data.playCount = 0;
        }
        holder.getPv().setText("播放：" + CountFormatter.formatCompactAlt(data.playCount));
        // A paid long video with a tagDesc shows that tag and hides the detail tag. Otherwise the
        // tag is hidden and showDetailTag appears only when it is non-empty, so at most one of the
        // two labels is visible.
        if (data.isShouldPayLongVideo() && !TextUtils.isEmpty(data.tagDesc)) {
            holder.getTag().setVisibility(View.VISIBLE);
            holder.getTag().setText(data.tagDesc);
            holder.getVideoInfoTag().setVisibility(View.GONE);
        } else {
            holder.getTag().setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.showDetailTag)) {
                holder.getVideoInfoTag().setVisibility(View.GONE);
            } else {
                holder.getVideoInfoTag().setVisibility(View.VISIBLE);
                holder.getVideoInfoTag().setText(data.showDetailTag);
            }
        }

        holder.getVideoName().setText(data.title);

        // Runs after the text is set because it may replace the cover image set above and sets the
        // title and count colours. It works on getBoundHolder() and changes nothing when that is
        // null.
        updateItemStyle();

        // With the flag set, a zero count, including a clamped negative one, hides the view. The
        // else branch makes it visible again because a recycled holder may still be hidden from a
        // previous item.
        if (hideEmptyPlayCount && data.playCount <= 0) {
            holder.getPv().setVisibility(View.GONE);
        } else {
            holder.getPv().setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind, so a recycled row forwards clicks for the item
        // now bound to it.
        baseViewHolder.itemView.setOnClickListener(new LongVideoRelatedClickListener(this));
    }

    public void updateItemStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        ViewHolder holder = getBoundHolder();
        if (holder == null) {
            return;
        }

        holder.getPreview().setIconVisible(false);
        // Vertical videos use ossCoverUrl resized to 139 by 78 dp (converted to pixels) and fall
        // back to coverUrl when it is empty. The same URL, blurred, becomes the background behind
        // the narrower 78 dp preview. Other videos restore the default preview style, undoing any
        // vertical styling left on a recycled holder.
        if (data.verticalVideo) {
            holder.getPreview().setImageUrl(
                TextUtils.isEmpty(data.ossCoverUrl) ? data.coverUrl : OSSCDNHelper.resolveImageUrlWithSize(
                    holder.itemView.getContext(), DensityUtil4.dp2px(139.0F), DensityUtil4.dp2px(78.0F), data.ossCoverUrl));
            holder.getPreview().changeToVerticalVideoStyle(DensityUtil4.dp2px(78.0F));
            holder.getPreview().setBackgroundImage(OssImageUrlBuilder.addBlurProcessing(TextUtils.isEmpty(data.ossCoverUrl) ? data.coverUrl : OSSCDNHelper
                .resolveImageUrlWithSize(holder.itemView.getContext(), DensityUtil4.dp2px(139.0F), DensityUtil4.dp2px(78.0F),
                    data.ossCoverUrl)));
        } else {
            holder.getPreview().restoreStyle();
        }

        // The row is highlighted only when a selection exists and its id equals this video's id.
        // An empty selectedVideoId never matches, even for a video whose id is empty.
        if (!TextUtils.isEmpty(RelatedVideoListDialog.selectedVideoId) &&
            TextUtils.equals(data.id, RelatedVideoListDialog.selectedVideoId)) {
            holder.getVideoName().setTextColor(Color.parseColor("#FF4D64"));
            holder.getPv().setTextColor(Color.parseColor("#FF4D64"));
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText("播放中");
        } else {
            holder.getVideoName().setTextColor(Color.parseColor("#ffffff"));
            holder.getPv().setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));

            // duration is in seconds: 95 becomes 95000 ms before formatting. Zero or a negative
            // value hides the view.
            if (data.duration <= 0) {
                holder.duration.setVisibility(View.GONE);
            } else {
                holder.duration.setVisibility(View.VISIBLE);
                holder.duration.setText(DateUtils.formatMillisDuration(data.duration * 1000));
            }
        }

    }

    /**
     * Looks up its six child views once, at construction. The getters are private and are only
     * used by the outer item.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        protected TextView duration;
        private FilmImagePlay preview;
        private TextView videoName;
        private TextView pv;
        private TextView tag;
        private TextView videoInfoTag;

        public ViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.preview_video);
            duration = itemView.findViewById(R.id.duration);
            videoName = itemView.findViewById(R.id.video_name);
            pv = itemView.findViewById(R.id.tv_pv);
            tag = itemView.findViewById(R.id.video_tag);
            videoInfoTag = itemView.findViewById(R.id.video_info_tag);
        }

        private FilmImagePlay getPreview() {
            return preview;
        }

        private TextView getVideoName() {
            return videoName;
        }

        private TextView getPv() {
            return pv;
        }

        private TextView getTag() {
            return tag;
        }

        private TextView getVideoInfoTag() {
            return videoInfoTag;
        }
    }
}
