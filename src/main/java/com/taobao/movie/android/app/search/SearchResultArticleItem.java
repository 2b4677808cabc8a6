/*
 * Binds one article row in a search result list: the title with the keyword highlighted, a cover
 * image, the media name, a comment count and a publish time. Each bind reports an exposure through
 * SearchTrackingKt. A click sends the article to the item's listener and reports a click with the
 * same tracking arguments. After binding, a one-shot layout check hides the time, and then
 * possibly the comment count, when their text is ellipsized.
 */
package com.taobao.movie.android.app.search;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.utils.DateUtils;

import unnamed.CountFormatter;
import unnamed.UiUtils;
import unnamed.SearchTrackingKt;
import unnamed.HighlightUtil;

public class SearchResultArticleItem extends RecyclerExtDataItem
    <CustomRecyclerViewHolder, FeedInfoModel> {
    private String keyword;
    private int sourceType;
    private int position;
    int index;

    /**
     * position is taken from pos and index from poshows. Both, together with sourceType and
     * keyword, are passed to exposure and click tracking.
     */
    public SearchResultArticleItem(FeedInfoModel mo, String keyword, OnItemEventListener onItemEventListener,
                                   int index, String nodeCn, String sourceModule, String sourceItem, int sourceType, int pos, int poshows) {
        super(mo, onItemEventListener);
        this.keyword = keyword;
        this.sourceType = sourceType;
        this.position = pos;
        this.index = poshows;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_search_result_article_item;
    }

    @Override
    public void onBindViewHolder(CustomRecyclerViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        SearchTrackingKt.trackExposure(vh.itemView, data.id, sourceType, position, index, 5, keyword);
        if (!TextUtils.isEmpty(keyword)) {
            vh.title.setText(HighlightUtil.highlight(data.title, keyword));
        }
        // Passing null in the else branch clears any image a reused holder still shows from an
        // earlier row.
        if (!TextUtils.isEmpty(data.fetchFirstTitleImage())) {
            vh.icon.setUrl(data.fetchFirstTitleImage());
        } else {
            vh.icon.setUrl(null);
        }
        if (!TextUtils.isEmpty(data.mediaName)) {
            vh.mediaName.setText(data.mediaName);
            UiUtils.setVisibilityAll(View.VISIBLE, vh.mediaName);
        } else {
            UiUtils.setVisibilityAll(View.GONE, vh.mediaName);
        }
        // A zero count clears and hides the view. Otherwise the formatted count is shown with the
        // suffix 评 appended.
        if (data.commentCount == 0) {
            vh.count.setText("");
            UiUtils.setViewVisibility(vh.count, View.GONE);
        } else {
            UiUtils.setViewVisibility(vh.count, View.VISIBLE);
            vh.count.setText(CountFormatter.formatCount(data.commentCount) + "评");
        }
        // The time view is made visible on every bind because observeEllipsis may have set it to
        // GONE for an earlier row that used this holder.
        UiUtils.setViewVisibility(vh.time, View.VISIBLE);
        // publishTime is divided by 1000 before formatting, so 1700000000000 is passed on as
        // 1700000000.
        vh.time.setText(DateUtils.formatRelativeOrDate(
            data.publishTime / 1000));

        vh.itemView.setOnClickListener(new ArticleClickListener(this));
        observeEllipsis(vh, vh.time);
    }

    // Hides the text view once its text gets ellipsized; for the time view the comment count is watched as well.
    private void observeEllipsis(final ViewHolder vh, final TextView textView) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each bind checks only the first global
                // layout after it.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // getEllipsisCount(1) looks at line index 1, which is the second line. A null
                // layout means the view has not been laid out yet, and nothing is hidden.
                if (textView.getLayout() != null && textView.getLayout().getEllipsisCount(1) > 0) {
                    // Only the time view chains on to the count view. When the count's own check
                    // runs, it can hide the count but does not chain any further.
                    if (textView.equals(vh.time)) {
                        observeEllipsis(vh, vh.count);
                    }
                    textView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Row click: the article goes out as event 0 (the list's listener opens it), then the click is
     * tracked with the same arguments as the exposure.
     */
    static class ArticleClickListener implements View.OnClickListener {
        private final SearchResultArticleItem item;

        ArticleClickListener(SearchResultArticleItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            item.dispatchEvent(0, item.data.convertToArticleMode());
            SearchTrackingKt.trackClick("SearchResultClick", item.data.id, item.sourceType, item.position, item.index, 5, item.keyword);
        }
    }

    /**
     * onBindViewHolder casts the holder to this class, so the holder created for this item's
     * layout must be of this type.
     */
    public static class ViewHolder
        extends CustomRecyclerViewHolder {

        SimpleDraweeView icon;
        TextView title;
        TextView mediaName;
        TextView time;
        TextView count;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.topic_image);
            title = itemView.findViewById(R.id.title);
            mediaName = itemView.findViewById(R.id.media_name);
            time = itemView.findViewById(R.id.time);
            count = itemView.findViewById(R.id.comment_num);

        }
    }

}
