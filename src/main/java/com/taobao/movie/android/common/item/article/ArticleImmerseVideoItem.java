/*
 * Renders one video article row in a RecyclerView list. The item supplies its layout, and
 * onBindViewHolder casts the recycled holder and this item's data to their concrete types. It
 * fills the cover, title, play count, publish time and video duration, and hides the share,
 * detail, menu and fill views. A tap on the row goes through a debounced listener that raises
 * event code 121 through onEvent.
 */
package com.taobao.movie.android.common.item.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.DateUtils;

import java.text.DecimalFormat;

import unnamed.TextViewHelper;

public class ArticleImmerseVideoItem extends ArticleBaseItem {
    public ArticleImmerseVideoItem(ArticleResult data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_immerse_video_item;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh) {
        ArticleImmerseVideoItem.ViewHolder holder = (ArticleImmerseVideoItem.ViewHolder) vh;
        ArticleResult data = (ArticleResult) this.data;
        // Runs the overload that takes this holder first, so the text and visibility set below win
        // over anything it sets on the same views.
        onBindViewHolder(holder);

        holder.articleImage.setUrl(data.specialImage);
        // INVISIBLE rather than GONE keeps the title's space when there is no title.
        holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(data.title);
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.color_tpp_primary_main_title));

        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);

        // Counts of 100000 and up are shown in units of ten thousand with one decimal, e.g. 123456
        // gives 12.3456 and shows "12.3万"; smaller counts print as a whole number, e.g. 99999 as
        // "99999".
        String pvString = data.pv >= 100000 ? new DecimalFormat("#.0").format(data.pv / 10000.0) + "万" : new DecimalFormat("#").format(data.pv);
        TextViewHelper.setTextConcat("播放 ", pvString, holder.readCount);
        // An empty or null pubTime hides the time but keeps its space; otherwise getPubTime() is
        // formatted by DateUtils.formatSmartDate.
        if (TextUtils.isEmpty(data.pubTime)) {
            holder.time.setVisibility(View.INVISIBLE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(DateUtils.formatSmartDate(data.getPubTime()));
        }

        holder.videoIndicate.setVisibility(View.VISIBLE);

        // The duration label shows only when video data exists and its duration is non-zero;
        // otherwise it is GONE, so no empty label is left.
        if (data.video != null && data.video.duration != 0) {
            holder.videoDuration.setVisibility(View.VISIBLE);
            holder.videoDuration.setText(DateUtils.formatSecondsDuration(data.video.duration));
        } else {
            holder.videoDuration.setVisibility(View.GONE);
        }

        holder.shareMenu.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(clickListener);

    }

    /**
     * Created with the item, so every bind attaches this same listener instead of a new one.
     */
    DebounceClickListener clickListener = new DebounceClickListener() {
        @Override
        public void onClicked(View v) {
            onEvent(121);
        }
    };

    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public TextView readCount;
        public TextView time;
        public View articleImageContainer;
        public View fillView;
        public View videoIndicate;
        public TextView videoDuration;

        /**
         * Looks up each child view once by id when the holder is created, so binding only sets
         * values.
         */
        public ViewHolder(View v) {
            super(v);

            container = v.findViewById(R.id.article_container);
            title = v.findViewById(R.id.article_title);
            readCount = v.findViewById(R.id.read_count);
            time = v.findViewById(R.id.time);
            articleImageContainer = v.findViewById(R.id.article_image_container);
            fillView = v.findViewById(R.id.article_menu_fill_view);
            videoIndicate = v.findViewById(R.id.article_video_indicate);
            videoDuration = v.findViewById(R.id.tv_article_video_duration);
        }
    }
}
