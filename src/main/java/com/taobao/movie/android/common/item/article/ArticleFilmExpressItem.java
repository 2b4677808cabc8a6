/*
 * Shows a horizontal strip of film-express cards under a title, fed by either a film-express list
 * or a topic's content list. onBindViewHolder rebuilds the holder's nested adapter on every bind.
 * A non-empty filmExpress list takes priority and gets a fixed title with no media image.
 * Otherwise the topic content is shown under the topic name and image. Taps on the title, image or
 * "more" text all reach onClick, which dispatches event 8 with the whole config object.
 */
package com.taobao.movie.android.common.item.article;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.film.FilmExpressItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.DensityUtil;

public class ArticleFilmExpressItem extends RecyclerExtDataItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The nested adapter and the spacing decoration are created once per holder and reused on
     * every later bind.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        CustomRecyclerAdapter adapter;
        TextView moreTextView;
        public SimpleDraweeView mediaImage;
        public RecyclerView rvArticleFilmExpress;
        TextView titleView;

        public ViewHolder(View view) {
            super(view);
            this.rvArticleFilmExpress = view.findViewById(R.id.rv_article_film_express);
            // Orientation 0 is horizontal and the layout is not reversed, so cards scroll
            // sideways.
            this.rvArticleFilmExpress.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
            this.rvArticleFilmExpress.addItemDecoration(new RecyclerView.ItemDecoration() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, rect, view, recyclerView, state});
                        return;
                    }
                    super.getItemOffsets(rect, view, recyclerView, state);
                    if (recyclerView.getChildLayoutPosition(view) == 0) {
                        rect.left = (int) DensityUtil.dp2pxFloat(15.0f);
                    } else if (recyclerView.getChildLayoutPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
                        rect.left = (int) DensityUtil.dp2pxFloat(5.0f);
                        rect.right = (int) DensityUtil.dp2pxFloat(15.0f);
                    } else {
                        rect.left = (int) DensityUtil.dp2pxFloat(5.0f);
                    }
                }
            });
            this.adapter = new CustomRecyclerAdapter(view.getContext());
            this.moreTextView = view.findViewById(R.id.tv_article_film_express_more_text);
            this.titleView = view.findViewById(R.id.oscar_film_express_title);
            this.rvArticleFilmExpress.setAdapter(this.adapter);
            this.mediaImage = view.findViewById(R.id.media_image);
        }
    }

    public ArticleFilmExpressItem(TopicContentConfigResult topicContentConfigResult, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(topicContentConfigResult, onItemEventListener);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : R.layout.oscar_article_film_express;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        // When both lists are empty, the holder is cleared, so it shows nothing from an earlier
        // bind.
        if (!CollectionUtils.isEmpty(((TopicContentConfigResult) this.data).topicContentList) || !CollectionUtils.isEmpty(((TopicContentConfigResult) this.data).filmExpress)) {
            // Clearing before adding keeps a rebind from appending duplicate cards to the reused
            // adapter.
            viewHolder2.adapter.clearItems();
            if (!CollectionUtils.isEmpty(((TopicContentConfigResult) this.data).filmExpress)) {
                viewHolder2.mediaImage.setVisibility(View.GONE);
                TextView textView = viewHolder2.titleView;
                textView.setText(textView.getContext().getString(R.string.oscar_article_film_express_title));
                for (ArticleResult articleResult : ((TopicContentConfigResult) this.data).filmExpress) {
                    FilmExpressItem filmExpressItem = new FilmExpressItem(articleResult, this.eventListener);
                    // Film-express cards take topicPosition from the data, while topic cards below
                    // take this item's own list position.
                    filmExpressItem.setPosition(((TopicContentConfigResult) this.data).topicPosition);
                    viewHolder2.adapter.addItem(filmExpressItem);
                }
            } else {
                viewHolder2.titleView.setText(((TopicContentConfigResult) this.data).topicName);
                viewHolder2.mediaImage.setVisibility(View.VISIBLE);
                viewHolder2.mediaImage.setUrl(((TopicContentConfigResult) this.data).topicImage);
                for (TopicContentResult topicContentResult : ((TopicContentConfigResult) this.data).topicContentList) {
                    FilmExpressItem filmExpressItem2 = new FilmExpressItem(topicContentResult, this.eventListener);
                    // Topic cards carry the whole config as extra, so their handlers can reach the
                    // topic they belong to.
                    filmExpressItem2.setExtra(this.data);
                    filmExpressItem2.setPosition(getPosition());
                    viewHolder2.adapter.addItem(filmExpressItem2);
                }
            }
            // The strip is refreshed once, after the whole list has been rebuilt.
            viewHolder2.adapter.notifyDataSetChanged();
            // All three views share this item as their listener, so every one of them leads to the
            // same event.
            viewHolder2.moreTextView.setOnClickListener(this);
            viewHolder2.mediaImage.setOnClickListener(this);
            viewHolder2.titleView.setOnClickListener(this);
        } else {
            viewHolder2.adapter.clearItems();
            viewHolder2.adapter.notifyDataSetChanged();
            viewHolder2.titleView.setText("");
            viewHolder2.mediaImage.setVisibility(View.GONE);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        // The clicked view is ignored; every tap sends event 8 with the full config.
        dispatchEvent(8, this.data);
    }
}
