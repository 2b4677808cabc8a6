/*
 * Binds one ArticleResult into a list row and routes taps on it to the item's event listener.
 * bindItemView first resets the recycled holder to a plain article row, then chooses the image and
 * title by data type. For TopicContentResult of type "4" or "5" with a selectVideo, it shows the
 * video marks and duration and makes the image its own click target. onClick tells the image from
 * the rest of the row by view id and sends event 9 or 7, both carrying extra. moduleIndex and the
 * index from getIndexOfType form the exposure spm bound in each bind.
 */
package com.taobao.movie.android.commonui.item.film;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.BaseListItem;
import unnamed.DateUtil;
import unnamed.TrackUtil;

/**
 * List item for one ArticleResult. Topic content of type "4" or "5" with a selected video
 * shows as a video card. Taps on the image and taps on the rest of the row send different
 * events.
 */
public class FilmExpressItem extends BaseListItem<FilmExpressItem.ViewHolder, ArticleResult> implements View.OnClickListener {

    /**
     * Payload passed to onEvent for both the image tap and the row tap; stays null unless setExtra
     * is called.
     */
    protected Object extra;
    /**
     * Used only in the spm prefix; it is 0 until setModuleIndex is called.
     */
    private int moduleIndex;

    public FilmExpressItem(ArticleResult data, ItemEventListener listener) {
        super(data, listener);
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public FilmExpressItem setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public void bindItemView(ViewHolder holder) {
        // Recycled holders keep state from their last item, so every bind first restores the plain
        // state: row listener set, image not clickable, video marks hidden, duration gone. Only
        // the video branch below turns these back on.
        holder.itemView.setOnClickListener(this);
        holder.articleImage.setClickable(false);
        holder.videoIndicate.setVisibility(View.INVISIBLE);
        holder.videoIndicateBg.setVisibility(View.INVISIBLE);
        holder.duration.setVisibility(View.GONE);
        String img = "";
        String title = "";
        if (data instanceof TopicContentResult) {
            TopicContentResult topicContentResult = (TopicContentResult) data;
            // A type "4" or "5" item counts as a video only when selectVideo is present. Otherwise
            // it falls back to the poster and title like other topic content.
            if ((TextUtils.equals("4", data.type) || TextUtils.equals("5", data.type))
                    && ((TopicContentResult) data).selectVideo != null) {
                img = ((TopicContentResult) data).selectVideo.getImageUrl();
                title = topicContentResult.summary;
                holder.videoIndicate.setVisibility(View.VISIBLE);
                holder.videoIndicateBg.setVisibility(View.VISIBLE);
                holder.articleImage.setClickable(true);
                holder.articleImage.setOnClickListener(this);
                // Duration shows only when positive; a zero or negative duration leaves it gone
                // from the reset above.
                if (topicContentResult.selectVideo.duration > 0) {
                    holder.duration.setVisibility(View.VISIBLE);
                    holder.duration.setText(DateUtil.formatDuration(topicContentResult.selectVideo.duration));
                }
            } else {
                img = topicContentResult.poster;
                title = data.title;
            }
        } else {
            img = data.specialImage;
            title = data.title;
        }
        holder.articleImage.setUrl(img);
        // Titles are parsed as HTML; a null or empty title gives an empty text instead of being
        // passed to Html.fromHtml.
        holder.articleTitle.setText(TextUtils.isEmpty(title) ? "" : Html.fromHtml(title));

        int index = getIndexOfType();
        // For example, moduleIndex 2 and index 3 give the spm "topicarticles2.3".
        TrackUtil.bindTrackSpm(holder.itemView, "topicarticles" + moduleIndex + "." + index);
        TrackUtil.bindTrackParams(holder.itemView, "index", index + "",
                "articleId", data.id, "name", data.title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_film_express_item;
    }

    @Override
    public void onClick(View v) {
        // The image id matches only when the image itself got the click, which it can take only
        // after the video branch made it clickable; any other tap reaches the row and sends event
        // 7.
        if (v.getId() == R.id.oscar_film_express_item_image) {
            TrackUtil.trackCustom("TopicArticleItemVideoClick", "index", "" + getIndexOfType(),
                    "articleId", data.id);
            onEvent(9, extra);
        } else {
            onEvent(7, extra);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public LinearLayout articleContainer;
        public TextView articleTitle;
        public SimpleDraweeView articleImage;
        public TextView duration;
        public View videoIndicate;
        public View videoIndicateBg;

        public ViewHolder(View itemView) {
            super(itemView);
            articleContainer = (LinearLayout) itemView.findViewById(R.id.oscar_film_express_item_article_container);
            articleTitle = (TextView) itemView.findViewById(R.id.oscar_film_express_item_title);
            duration = (TextView) itemView.findViewById(R.id.duration);
            articleImage = (SimpleDraweeView) itemView.findViewById(R.id.oscar_film_express_item_image);
            videoIndicate = itemView.findViewById(R.id.article_video_indicate);
            videoIndicateBg = itemView.findViewById(R.id.article_video_indicate_bg);
        }
    }

    public void setModuleIndex(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }
}
