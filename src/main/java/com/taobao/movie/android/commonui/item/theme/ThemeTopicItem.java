/*
 * Binds a discussion-topic entry: a title, a cover image and a participant-count label, in a box
 * with a fixed 69:37 ratio spanning the row width less 20dp on each side. bindShareButtons and
 * onBindViewHolder both lead to bindTopicView. That method runs the parent share-button binding
 * first, then sizes the cover and fills in the texts. The sizes come from the display metrics
 * once, in the constructor.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.BaseListItem;
import com.taobao.movie.android.utils.DensityUtils;

/**
 * 主题话题
 */
public class ThemeTopicItem extends BaseMediaHeaderAndShareItem {
    private boolean showShareMenu;
    private int width;
    private int height;
    private int spacing;

    public static class ViewHolder extends BaseMediaHeaderAndShareItem.ViewHolder {

        public TextView topicText;
        public TextView title;
        public LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.article_title);
            layout = (LinearLayout) itemView.findViewById(R.id.article_topic_cover);
            topicText = (TextView) itemView.findViewById(R.id.article_topic);
        }
    }

    public ThemeTopicItem(TopicContentResult data, BaseListItem.ItemEventListener eventListener,
                          boolean showShareMenu, boolean showDetailBtn) {
        super(data, eventListener, showDetailBtn);
        this.width = DensityUtils.getDisplayMetrics().widthPixels - DensityUtils.dipToPx(20.0F) * 2;
        // With a 1080px screen and 20dp at 60px, the width is 960 and the height is 960*37/69 =
        // 514.
        this.height = width * 37 / 69;
        this.spacing = DensityUtils.dipToPx(15.0F);
        this.showShareMenu = showShareMenu;
    }

    @Override
    public String getSpecialImage() {
        return ((TopicContentResult) data).poster;
    }

    @Override
    public void bindShareButtons(BaseMediaHeaderAndShareItem.ViewHolder holder) {
        bindTopicView((ViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindTopicView((ViewHolder) holder);
    }

    public void bindTopicView(ViewHolder holder) {
        // The parent version is called explicitly, because this class's override returns here.
        super.bindShareButtons(holder);
        holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);
        // One LayoutParams instance is given to both the cover layout and the image. Both get the
        // same size, and a later change to one view's params changes the other's.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // An empty title hides the view, but its text is still set.
        holder.title.setVisibility(!TextUtils.isEmpty(((TopicContentResult) data).title) ? View.VISIBLE : View.GONE);
        holder.title.setText(((TopicContentResult) data).title);
        holder.layout.setLayoutParams(params);
        holder.articleImage.setLayoutParams(params);
        holder.articleImage.setVisibility(View.VISIBLE);
        // A count of zero or less shows the fixed new-topic text instead of a number.
        if (((TopicContentResult) data).userCount > 0) {
            holder.topicText.setText(((TopicContentResult) data).userCount + " 人参与讨论");
        } else {
            holder.topicText.setText("新话题");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_theme_topic_item;
    }
}
