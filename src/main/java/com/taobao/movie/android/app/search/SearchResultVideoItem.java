/*
 * Renders one video entry in a search result list and reports its exposure and clicks. The item
 * wraps a FeedInfoModel. onBindViewHolder fills the ViewHolder's cover, title, source, comment
 * count, duration and publish time. It then sets a click handler that passes an article-form copy
 * of the model to the item's listener and logs the click. The position, group, page index and
 * keyword given at construction go to both tracking calls, together with result type 6. After
 * binding, a one-shot layout check hides the time when its text is cut off, and then does the same
 * for the comment count.
 */
package com.taobao.movie.android.app.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.cineaste.ui.util.CineasteUiUtil;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.NumberFormatUtil;
import com.taobao.movie.android.utils.OSSBlurHelper;
import com.taobao.movie.android.utils.OSSCDNHelper;

import unnamed.SearchTrackingKt;

public class SearchResultVideoItem extends RecyclerExtDataItem {
    /**
     * Hook checked at the top of each method. When InstrumentAPI reports that it supports the
     * given id, the call is dispatched to it and the local body is skipped. Each anonymous
     * listener class below holds its own hook field.
     */
    private static transient ISurgeon $surgeonFlag;
    // Event id sent to the listener when a video result is clicked
    private static final int ITEM_CLICK_EVENT = SearchResultVideoItem.class.hashCode();

    /**
     * Tracking coordinates, passed unchanged with the keyword to both exposure and click tracking.
     */
    private int position;
    private int groupPosition;
    int pageIndex;
    private String keyword;

    /**
     * Only the model, listener, keyword and the three indices are kept. The model becomes
     * this.data, which is read as a FeedInfoModel throughout.
     */
    public SearchResultVideoItem(FeedInfoModel model, String keyword, OnItemEventListener onItemEventListener, int itemType, String source, String label, String extra, int position, int groupPosition, int pageIndex) {
        super(model, onItemEventListener);
        this.keyword = keyword;
        this.position = position;
        this.groupPosition = groupPosition;
        this.pageIndex = pageIndex;
    }

    /**
     * Registers a listener for the next layout of textView and hides the view when its Layout
     * exists and its second line (index 1) holds ellipsized characters. The check waits for layout
     * because line breaks are unknown before measurement.
     */
    private final void hideEllipsizedText(final ViewHolder viewHolder, final TextView textView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, viewHolder, textView});
            return;
        }
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onGlobalLayout() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Removed first so the check runs once per registration; otherwise every later
                // layout pass, including the one caused by setting GONE, would run it again.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A cut-off text is hidden; once the time is hidden, the comment count is checked the same way
                if (!(textView.getLayout() == null || textView.getLayout().getEllipsisCount(1) <= 0)) {
                    textView.setVisibility(View.GONE);
                    if (textView.equals(viewHolder.time)) {
                        // The recursive call registers a fresh listener on count, so count is
                        // checked on a following layout pass, after time is gone.
                        SearchResultVideoItem.this.hideEllipsizedText(viewHolder, viewHolder.count);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return R.layout.common_search_result_video_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        // Final so the click closure can capture it; exposure tracking passes the same value as a
        // literal.
        final int resultType = 6;
        SearchTrackingKt.trackExposure(holder.itemView, ((FeedInfoModel) this.data).id, this.position, this.groupPosition, this.pageIndex, 6, this.keyword);
        // With a null or empty keyword, the title is not set here.
        if (!TextUtils.isEmpty(this.keyword)) {
            holder.title.setText(CineasteUiUtil.highlightText(((FeedInfoModel) this.data).title, this.keyword));
        }
        ISurgeon imageSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(imageSurgeon, "1")) {
            imageSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            boolean verticalVideo = ((FeedInfoModel) this.data).verticalVideo;
            FilmImagePlay filmImagePlay = holder.icon;
            SimpleDraweeView simpleDraweeView = filmImagePlay.filmImage;
            MoImageView moImageView = filmImagePlay.filmBgImage;
            // Reset to MATCH_PARENT on every bind, so a holder recycled from a vertical item does
            // not keep the narrow width.
            ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (verticalVideo) {
                // Vertical videos: narrow centered cover over a blurred copy of the image
                String fetchFirstOssImage = ((FeedInfoModel) this.data).fetchFirstOssImage();
                Context context = simpleDraweeView.getContext();
                // This branch runs when an OSS image exists, or when there is no title image to
                // fall back on. Only a vertical item with a title image and no OSS image takes the
                // plain setImageUrl path at full width.
                if (!TextUtils.isEmpty(fetchFirstOssImage) || TextUtils.isEmpty(((FeedInfoModel) this.data).fetchFirstTitleImage())) {
                    // The cover URL is cut to the view's width, while the blur source is sized
                    // from the context. The cover then shows 57dp wide and centered, and the
                    // blurred copy goes to the background image view.
                    String cutUrl = OSSCDNHelper.cutUrlByWidth(simpleDraweeView, fetchFirstOssImage);
                    String accurateUrlByWidth = OSSCDNHelper.accurateUrlByWidth(context, fetchFirstOssImage);
                    String blurUrl = OSSBlurHelper.getBlurUrl(accurateUrlByWidth);
                    layoutParams.width = DisplayUtil.dip2px(57.0f);
                    // Gravity is applied only when the parent's params are FrameLayout params.
                    if (layoutParams instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
                    }
                    simpleDraweeView.setUrl(cutUrl);
                    moImageView.setUrl(blurUrl);
                } else {
                    holder.icon.setImageUrl(((FeedInfoModel) this.data).fetchFirstTitleImage());
                }
            } else if (!TextUtils.isEmpty(((FeedInfoModel) this.data).fetchFirstTitleImage())) {
                holder.icon.setImageUrl(((FeedInfoModel) this.data).fetchFirstTitleImage());
            }
            // Applied in every case, so the width chosen above takes effect.
            simpleDraweeView.setLayoutParams(layoutParams);
        }
        if (!TextUtils.isEmpty(((FeedInfoModel) this.data).mediaName)) {
            holder.mediaName.setText(((FeedInfoModel) this.data).mediaName);
            UiUtils.setVisibilityForViews(0, holder.mediaName);
        } else {
            UiUtils.setVisibilityForViews(8, holder.mediaName);
        }
        // Zero comments clears and hides the count. Any other value shows the count formatted by
        // NumberFormatUtil plus a fixed suffix, and the ellipsis check may still hide it later.
        if (((FeedInfoModel) this.data).commentCount == 0) {
            holder.count.setText("");
            UiUtils.changeVisibility(holder.count, 8);
        } else {
            UiUtils.changeVisibility(holder.count, 0);
            holder.count.setText(NumberFormatUtil.formatCount(((FeedInfoModel) this.data).commentCount) + "评");
        }
        // A duration of 0 hides the duration label; any other value is formatted by DateUtil.
        if (((FeedInfoModel) this.data).duration == 0) {
            holder.videoDuration.setVisibility(View.GONE);
        } else {
            holder.videoDuration.setVisibility(View.VISIBLE);
            holder.videoDuration.setText(DateUtil.formatDuration(((FeedInfoModel) this.data).duration));
        }
        // publishTime is divided by 1000 before formatting, so 90000 becomes 90.
        holder.time.setText(DateUtil.formatTime(((FeedInfoModel) this.data).publishTime / 1000));
        // Visibility is reset because an earlier bind of this holder may have hidden the time
        // through hideEllipsizedText.
        holder.time.setVisibility(View.VISIBLE);
        // A new listener is set on each bind and replaces the previous one, so a click refers to
        // the item currently bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                SearchResultVideoItem searchResultVideoItem = SearchResultVideoItem.this;
                // The listener receives ITEM_CLICK_EVENT with the model in article form. Click
                // tracking then uses the same coordinates and result type as exposure.
                searchResultVideoItem.onEvent(ITEM_CLICK_EVENT, ((FeedInfoModel) searchResultVideoItem.data).convertToArticleMode());
                SearchTrackingKt.trackClick("SearchResultClick", ((FeedInfoModel) searchResultVideoItem.data).id, searchResultVideoItem.position, searchResultVideoItem.groupPosition, searchResultVideoItem.pageIndex, resultType, searchResultVideoItem.keyword);
            }
        });
        // Runs last, after every text and visibility is set, so the layout check measures the
        // final strings.
        hideEllipsizedText(holder, holder.time);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        FilmImagePlay icon;
        TextView title;
        TextView mediaName;
        TextView time;
        TextView count;
        TextView videoDuration;

        /**
         * Each id must exist in the layout from getLayoutId with the matching view type. A missing
         * id leaves its field null, and a wrong type fails the cast here.
         */
        public ViewHolder(View view) {
            super(view);
            View iconView = view.findViewById(R.id.topic_image);
            this.icon = (FilmImagePlay) iconView;
            View titleView = view.findViewById(R.id.title);
            this.title = (TextView) titleView;
            View mediaNameView = view.findViewById(R.id.media_name);
            this.mediaName = (TextView) mediaNameView;
            View timeView = view.findViewById(R.id.time);
            this.time = (TextView) timeView;
            View countView = view.findViewById(R.id.comment_num);
            this.count = (TextView) countView;
            View durationView = view.findViewById(R.id.video_duration);
            this.videoDuration = (TextView) durationView;
        }
    }
}
