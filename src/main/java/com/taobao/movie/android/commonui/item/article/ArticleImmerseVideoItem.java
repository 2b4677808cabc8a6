/*
 * Article card for video content that shows a title, a play count, a publish time and a duration
 * badge over the base article image. Share, refer and fill views are hidden and the video
 * indicator is always shown. A tap anywhere on the row sends event 121.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import java.text.DecimalFormat;

import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.DateUtil;

public class ArticleImmerseVideoItem extends ArticleBaseItem {
    ClickListener itemClickListener = new ClickListener() {
        @Override
        public void onClicked(View view) {
            // Event 121 carries no payload.
            onEvent(121);
        }
    };

    public ArticleImmerseVideoItem(ArticleResult data, BaseListItem.ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_immerse_video_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindShareButtons((ViewHolder) holder);
    }

    public void bindShareButtons(ViewHolder holder) {
        super.bindShareButtons(holder);
        holder.articleImage.setUrl(((ArticleResult) data).specialImage);
        // INVISIBLE rather than GONE keeps the title's space, so rows stay the same height.
        holder.title.setVisibility(TextUtils.isEmpty(((ArticleResult) data).title) ? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(((ArticleResult) data).title);
        // The colour is reset on each bind, so a recycled holder does not keep a colour set
        // elsewhere.
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);
        String pv;
        // Counts of 100000 and up are shown in units of 10000 with one decimal. For example,
        // 123456 → 12.3456 → "12.3万", and 100000 → "10.0万". Smaller counts are shown whole, so
        // 99999 → "99999".
        if (((ArticleResult) data).pv >= 100000) {
            DecimalFormat fnum = new DecimalFormat("#.0");
            pv = fnum.format(((ArticleResult) data).pv / 10000d) + "万";
        } else {
            DecimalFormat fnum = new DecimalFormat("#");
            pv = fnum.format(((ArticleResult) data).pv);
        }
        // The count is prefixed with a play label, where ArticleItem uses a read label.
        holder.readCount.setText("播放 " + pv);
        // With no publish time, the time view goes INVISIBLE and keeps its space; otherwise the
        // text is formatted by DateUtil.
        if (TextUtils.isEmpty(((ArticleResult) data).pubTime)) {
            holder.time.setVisibility(View.INVISIBLE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(DateUtil.formatPubTime(((ArticleResult) data).getPubTime()));
        }
        holder.videoIndicate.setVisibility(View.VISIBLE);
        // The duration badge is GONE when there is no video object or its duration is 0.
        if (((ArticleResult) data).video == null || ((ArticleResult) data).video.duration == 0) {
            holder.videoDuration.setVisibility(View.GONE);
        } else {
            holder.videoDuration.setVisibility(View.VISIBLE);
            holder.videoDuration.setText(DateUtil.formatDuration(((ArticleResult) data).video.duration));
        }
        // Unlike ArticleImageItem, the share menu is hidden on this card.
        holder.shareMenu.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public TextView readCount;
        public TextView title;
        public TextView time;
        public LinearLayout container;
        public View fillView;
        public View videoIndicate;
        public TextView videoDuration;
        public View articleImageContainer;

        /**
         * Looks up the extra views this layout adds on top of the base holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.article_container);
            title = (TextView) itemView.findViewById(R.id.article_title);
            readCount = (TextView) itemView.findViewById(R.id.read_count);
            time = (TextView) itemView.findViewById(R.id.time);
            articleImageContainer = itemView.findViewById(R.id.article_image_container);
            fillView = itemView.findViewById(R.id.article_menu_fill_view);
            videoIndicate = itemView.findViewById(R.id.article_video_indicate);
            videoDuration = (TextView) itemView.findViewById(R.id.tv_article_video_duration);
        }
    }
}
