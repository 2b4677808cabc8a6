/*
 * Binds a text-only topic entry. It reuses the layout of the single-image entries and hides the
 * article image and its container. bindShareButtons, bindExpandContent and onBindViewHolder all
 * lead to bindTextView. That method runs the parent expand-content binding and then sets the
 * visibility of the image parts and the share menu.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.BaseListItem;

/**
 * 文字介绍
 */
public class ThemeTextItem extends BaseExpandTextItem {
    private boolean showShareMenu;

    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {
        public View imageContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            imageContainer = itemView.findViewById(R.id.theme_image_container);
        }
    }

    public ThemeTextItem(TopicContentResult data, BaseListItem.ItemEventListener eventListener, boolean showShareMenu,
                         boolean showDetailBtn) {
        super(data, eventListener, showDetailBtn);
        this.showShareMenu = showShareMenu;
    }

    @Override
    public void bindShareButtons(BaseMediaHeaderAndShareItem.ViewHolder holder) {
        bindTextView((ViewHolder) holder);
    }

    @Override
    public void bindExpandContent(BaseExpandTextItem.ViewHolder holder) {
        bindTextView((ViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindTextView((ViewHolder) holder);
    }

    public void bindTextView(ViewHolder holder) {
            // Calls the parent's bindExpandContent directly, because this class's override leads
            // back here and would recurse.
            super.bindExpandContent(holder);
            holder.articleImage.setVisibility(View.GONE);
            // Hiding the container as well as the image means the image area takes no space in the
            // shared layout.
            holder.imageContainer.setVisibility(View.GONE);
            holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_text_item;
    }
}
