/*
 * Renders a horizontal carousel of FilmExpressItem children built from a TopicContentConfigResult.
 * When the data's filmExpress list is non-empty it takes priority and the title comes from a
 * resource. Otherwise topicContentList supplies the children, with the topic's name and image
 * shown. Each bind empties and refills the holder's shared FilmRecommendAdapter. Clicks on the
 * more text, the image and the title all send event 8 with the whole config.
 */
package com.taobao.movie.android.commonui.item.article;

import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.item.film.FilmExpressItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.BaseListItem;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.FilmRecommendAdapter;
import unnamed.ListUtils;

public class ArticleFilmExpressItem extends BaseListItem implements View.OnClickListener {

    public ArticleFilmExpressItem(TopicContentConfigResult data, BaseListItem.ItemEventListener listener) {
        this(data, listener, false);
    }

    public ArticleFilmExpressItem(TopicContentConfigResult data, BaseListItem.ItemEventListener listener, boolean isSupportCollect) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_film_express;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindFilmExpressView((ViewHolder) holder);
    }

    public void bindFilmExpressView(final ViewHolder holder) {
        // Clears the holder before returning, so a recycled holder shows nothing from the previous
        // bind.
        if (ListUtils.isEmpty(((TopicContentConfigResult) data).topicContentList)
                && ListUtils.isEmpty(((TopicContentConfigResult) data).filmExpress)) {
            holder.adapter.clearItems();
            holder.adapter.notifyDataSetChanged();
            holder.titleView.setText("");
            holder.mediaImage.setVisibility(View.GONE);
            return;
        }
        // Clearing before adding stops a rebound holder from piling up children from earlier
        // binds.
        holder.adapter.clearItems();
        // If both lists are non-empty, only filmExpress is shown and topicContentList is ignored.
        if (!ListUtils.isEmpty(((TopicContentConfigResult) data).filmExpress)) {
            holder.mediaImage.setVisibility(View.GONE);
            holder.titleView.setText(holder.titleView.getContext().getString(R.string.oscar_article_film_express_title));
            for (ArticleResult item : ((TopicContentConfigResult) data).filmExpress) {
                FilmExpressItem filmExpressItem = new FilmExpressItem(item, listener);
                // Module index comes from the data's topicPosition here, but from getIndexOfType
                // in the topic branch.
                filmExpressItem.setModuleIndex(((TopicContentConfigResult) data).topicPosition);
                holder.adapter.addItem(filmExpressItem);
            }
        } else {
            holder.titleView.setText(((TopicContentConfigResult) data).topicName);
            holder.mediaImage.setVisibility(View.VISIBLE);
            holder.mediaImage.setUrl(((TopicContentConfigResult) data).topicImage);
            for (TopicContentResult item : ((TopicContentConfigResult) data).topicContentList) {
                FilmExpressItem filmExpressItem = new FilmExpressItem(item, listener);
                // Each topic child carries the parent config as its extra.
                filmExpressItem.setExtra(data);
                filmExpressItem.setModuleIndex(getIndexOfType());
                holder.adapter.addItem(filmExpressItem);
            }
        }
        // A single notify after all adds refreshes the carousel once per bind.
        holder.adapter.notifyDataSetChanged();
        // Listeners are attached only on this non-empty path; the empty branch returns before
        // reaching here.
        holder.moreTextView.setOnClickListener(this);
        holder.mediaImage.setOnClickListener(this);
        holder.titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The same event and payload go out whichever of the three views was clicked.
        onEvent(8, data);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public RecyclerView rvArticleFilmExpress;
        TextView moreTextView;
        TextView titleView;
        FilmRecommendAdapter adapter;
        public SimpleDraweeView mediaImage;

        public ViewHolder(View itemView) {
            super(itemView);
            rvArticleFilmExpress = (RecyclerView) itemView.findViewById(R.id.rv_article_film_express);
            rvArticleFilmExpress.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvArticleFilmExpress.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Spacing: the first child gets 15dp on the left, the last gets 5dp left and
                    // 15dp right, and the rest get 5dp left. With a single child, position 0
                    // matches the first branch, so it gets 15dp left and no right inset.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = (int) DensityUtils.dpToPx(15.0F);
                    } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = (int) DensityUtils.dpToPx(5.0F);
                        outRect.right = (int) DensityUtils.dpToPx(15.0F);
                    } else {
                        outRect.left = (int) DensityUtils.dpToPx(5.0F);
                    }
                }
            });

            // Created once per holder and reused across binds; bindFilmExpressView only clears and
            // refills it.
            adapter = new FilmRecommendAdapter(itemView.getContext());
            moreTextView = (TextView) itemView.findViewById(R.id.tv_article_film_express_more_text);
            titleView = (TextView) itemView.findViewById(R.id.oscar_film_express_title);
            rvArticleFilmExpress.setAdapter(adapter);
            mediaImage = (SimpleDraweeView) itemView.findViewById(R.id.media_image);
        }

    }
}
