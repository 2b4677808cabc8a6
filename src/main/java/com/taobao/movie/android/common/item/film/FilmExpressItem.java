/*
 * Binds one article or topic entry into a list row that shows a cover image and a title, and
 * reports row and image taps as events. onBindViewHolder picks the image and title from the bound
 * data. A TopicContentResult of type "4" or "5" with a selectVideo is shown as a video, with an
 * indicator, an optional duration and a tappable cover. Other entries use a poster or a special
 * image. Each bind also sends an exposure record keyed by the value from setPosition and the
 * item's own position, and onClick sends image taps and row taps as different event codes.
 */
package com.taobao.movie.android.common.item.film;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.utils.DateUtils;

import unnamed.StringBuilderUtil2;
import unnamed.StringUtils3;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class FilmExpressItem extends RecyclerExtDataItem implements View.OnClickListener {

    /**
     * Each public method first asks InstrumentAPI.support whether this flag handles the method's
     * key. When it does, the call and its arguments go to $surgeonFlag.surgeon$dispatch and the
     * method's own body is skipped.
     */
    private transient static ISurgeon $surgeonFlag;

    /**
     * Set through setPosition and used only as the first number in the tracking name. It stays 0
     * until setPosition is called.
     */
    private int position;
    public FilmExpressItem(ArticleResult obj, OnItemEventListener onItemEventListener) {
        super(obj, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (int) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.oscar_article_film_express_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast runs before the dispatch check, so the holder must be this item's ViewHolder on
        // either path.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }

        // These resets come first because a recycled holder may still show a previous video item's
        // indicator, duration or clickable cover. Only the video branch turns them back on.
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.articleImage.setClickable(false);
        viewHolder.videoIndicate.setVisibility(View.INVISIBLE);
        viewHolder.videoIndicateBg.setVisibility(View.INVISIBLE);
        viewHolder.duration.setVisibility(View.GONE);
        String title;
        String imageUrl;
        if (data instanceof TopicContentResult){
            TopicContentResult articleContentResult = (TopicContentResult) data;
            // Type "4" or type "5" with a selected video is shown as a video. It uses the video
            // cover, uses the summary as the title and routes image taps to onClick.
            if ((TextUtils.equals("4", ((ArticleResult) data).type)
                    || TextUtils.equals("5",((ArticleResult) data).type))
                    && articleContentResult.selectVideo!=null  ){
                imageUrl = articleContentResult.selectVideo.getImageUrl();
                title = articleContentResult.summary;
                viewHolder.videoIndicate.setVisibility(View.VISIBLE);
                viewHolder.videoIndicateBg.setVisibility(View.VISIBLE);
                viewHolder.articleImage.setClickable(true);
                viewHolder.articleImage.setOnClickListener(this);
                // A duration of 0 or less leaves the duration view hidden by the reset above.
                if (articleContentResult.selectVideo.duration > 0){
                    viewHolder.duration.setVisibility(View.VISIBLE);
                    viewHolder.duration.setText(DateUtils.formatDuration(articleContentResult.selectVideo.duration));
                }
            }else {
                imageUrl = articleContentResult.poster;
                title = ((ArticleResult)data).title;
            }
        }else {
            // Plain ArticleResult data takes specialImage rather than poster.
            ArticleResult articleResult = (ArticleResult) data;
            imageUrl = articleResult.specialImage;
            title = articleResult.title;
        }


        viewHolder.articleImage.setUrl(imageUrl);

        // A null or empty title becomes an empty string. Any other title is parsed as HTML, so
        // tags in a summary or title are rendered rather than shown as text.
        viewHolder.articleTitle.setText(TextUtils.isEmpty(title) ? "" : Html.fromHtml(title));


        // Control name and spm are built the same way: with setPosition(2) and getPosition()
        // returning 5, both are "topicarticles2.5", and the index param carries the 5.
        int pos = getPosition();
        UtTracker.instance.forView(viewHolder.itemView)
                .withControlName(StringBuilderUtil2.createBuilder("topicarticles").append(position).append(".").append(pos).toString())
                .withSpm(StringBuilderUtil2.createBuilder("topicarticles").append(position).append(".").append(pos).toString())
                .withParams(new String[]{"index", StringUtils3.appendInt("", pos),
                        "articleId", ((ArticleResult)data).id,
                        "name", ((ArticleResult)data).title})
                .send();
    }

    @Override
    public void onClick(View view) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, view});
            return;
        }
        // The cover image is looked up by this id, and it gets this listener only in the video
        // branch, so image taps arrive only for video entries. Those taps log a video click and
        // dispatch event 9, while row taps dispatch event 7. Both events pass extra, which is null
        // until setExtra is called.
        if (view.getId() == R.id.oscar_film_express_item_image) {
            UtTracker2.trackControl("TopicArticleItemVideoClick", "index", StringBuilderUtil2.createBuilder("").append(getPosition()).toString(), "articleId", ((ArticleResult)data).id);

            dispatchEvent(9, extra);
        } else {
            dispatchEvent(7, extra);
        }
    }

    public void setPosition(int i) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, i});
            return;
        }
        position = i;
    }

    /**
     * Looks up the row's child views once by id, so each bind reuses them instead of searching the
     * layout again.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public LinearLayout articleContainer;
        public TextView articleTitle;
        public SimpleDraweeView articleImage;
        public View videoIndicate;
        public View videoIndicateBg;
        public TextView duration;

        public ViewHolder(View itemView) {
            super(itemView);

            articleContainer = itemView.findViewById(R.id.oscar_film_express_item_article_container);
            articleTitle = itemView.findViewById(R.id.oscar_film_express_item_title);
            duration = itemView.findViewById(R.id.duration);
            articleImage = itemView.findViewById(R.id.oscar_film_express_item_image);
            videoIndicate = itemView.findViewById(R.id.article_video_indicate);
            videoIndicateBg = itemView.findViewById(R.id.article_video_indicate_bg);
        }
    }

    protected Object extra;

    /**
     * Returns this so it can be chained after construction. The stored object is handed to every
     * event that onClick dispatches.
     */
    public FilmExpressItem setExtra(Object extra) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (FilmExpressItem) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, extra});
        }
        this.extra = extra;
        return this;
    }
}
