/*
 * Binds an ArticleResult as a topic card: a cover image cropped to fill, the title, and a line
 * counting participants or marking a new topic. A card click reaches onEvent(0) through a
 * debounced listener. Unlike the related-article item, id "1" guards the layout and id "2" guards
 * binding. The ViewHolder resizes the image and the cover overlay once, when it is created.
 */
package com.taobao.movie.android.common.item.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.TextViewAppender;

public class ArticleTopicItem extends ArticleBaseItem<ArticleTopicItem.ViewHolder, ArticleResult> {
    private static transient ISurgeon $surgeonFlag;


    public ArticleTopicItem(ArticleResult data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (int) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.oscar_topic_item_article;
    }

    @Override
    public void onBindViewHolder(ArticleTopicItem.ViewHolder holder) {
        ArticleTopicItem.ViewHolder viewHolder = holder;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        super.onBindViewHolder(viewHolder);

        viewHolder.articleImage.setUrl(data.specialImage);
        // GONE collapses the title's space when it is empty, unlike the INVISIBLE used in the
        // related-article row.
        viewHolder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        viewHolder.title.setText(data.title);

        // CENTER_CROP fills the image bounds and crops any overflow instead of leaving empty
        // bands.
        viewHolder.articleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Any positive count is shown through TextViewAppender with the " 人参与讨论" suffix; zero or
        // negative counts fall back to the fixed "新话题" text.
        if (data.userCount > 0) {
            TextViewAppender.appendAndShow(new StringBuilder(), data.userCount, " 人参与讨论", viewHolder.topicText);
        } else {
            viewHolder.topicText.setText("新话题");
        }

        viewHolder.itemView.setOnClickListener(clickListener);
        viewHolder.shareMenu.setVisibility(View.GONE);
    }


    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public TextView title;
        public TextView topicText;
        public LinearLayout container;
        public LinearLayout layout;

        /**
         * The constructor declares Throwable, so whoever creates the holder must handle or pass it
         * on.
         */
        public ViewHolder(View view) throws Throwable {
            super(view);
            container = view.findViewById(R.id.article_container);
            title = view.findViewById(R.id.article_title);
            layout = view.findViewById(R.id.article_topic_cover);
            topicText = view.findViewById(R.id.article_topic);

            // The image and the cover overlay get the same 0.533333334f factor (about 8/15), so
            // the overlay keeps matching the image's size.
            articleImage.setLayoutParams(adjustLayoutParams(articleImage, 0.533333334f));
            layout.setLayoutParams(adjustLayoutParams(layout, 0.533333334f));

        }



    }


    DebounceClickListener clickListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View v) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            onEvent(0);
        }
    };
}
