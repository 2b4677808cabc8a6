/*
 * Shows a topic entry's images as a grid of square thumbnails in a FlexboxLayout, three per row,
 * in place of the single article image. All three binding entry points lead to bindView, which
 * runs the parent binding, hides articleImage, sets the share-menu visibility and then fills the
 * grid through bindImages. A click on a thumbnail reports event 105 with its index, which is read
 * back from the tag that bindImages stores.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.taobao.movie.android.commonui.widget.ThemeImageView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.BaseListItem;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DensityUtils;

/**
 * 主题多图
 */
public class ThemeNineImageItem extends BaseExpandTextItem {
    private boolean showShareMenu;
    protected  int itemWidth = 0;
    /**
     * One listener is shared by every thumbnail. Views of other types are ignored, and the tag is
     * unboxed into the image index.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof ThemeImageView) {
                int position = (int) v.getTag();
                onEvent(105, position);
            }
        }
    };


    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {
        public FlexboxLayout imageLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageLayout = (FlexboxLayout) itemView.findViewById(R.id.theme_mutiple_image_layout);
        }
    }

    public ThemeNineImageItem(TopicContentResult data, BaseListItem.ItemEventListener eventListener, boolean showShareMenu, boolean showDetailBtn) {
        super(data, eventListener, showDetailBtn);
        // 每行三张图，扣除左右边距和图片间距
        this.itemWidth = (DensityUtils.getDisplayMetrics().widthPixels - DensityUtils.dipToPx(20.0F) * 2 -
                DensityUtils.dipToPx(4.0F) * 2) / 3;
        this.showShareMenu = showShareMenu;
    }

    @Override
    public void bindShareButtons(BaseMediaHeaderAndShareItem.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    @Override
    public void bindExpandContent(BaseExpandTextItem.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    protected void bindImages(ViewHolder holder) {
        // When there are no images, the grid children are left as they were.
        if (!CollectionUtils.isEmpty(((TopicContentResult) data).selectImages)) {
            for (int i = 0; i < holder.imageLayout.getChildCount(); i++) {
                ThemeImageView themeImageView = (ThemeImageView) holder.imageLayout.getChildAt(i);
                // Only the first child gets setWifiAutoPlay switched on.
                if (i == 0 && themeImageView.getImage() != null) {
                    themeImageView.getImage().setWifiAutoPlay(true);
                }
                themeImageView.getImage().setCanPaly(true);
                themeImageView.setLayoutParams(new FlexboxLayout.LayoutParams(itemWidth, itemWidth));
                themeImageView.setOnClickListener(itemClickListener);
                // The number of visible thumbnails is the smaller of the child count and the image
                // count. Four images in a nine-child layout show children 0 to 3 and hide children
                // 4 to 8.
                if (i < ((TopicContentResult) data).selectImages.size()) {
                    // The click listener reads this tag back as the position it reports with event
                    // 105.
                    themeImageView.setTag(Integer.valueOf(i));
                    themeImageView.setImageAndTag(((TopicContentResult) data).selectImages.get(i).Local_small_type_url,
                            getImageTypeLabel(i));
                    themeImageView.setVisibility(View.VISIBLE);
                } else {
                    themeImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_nine_image_item;
    }

    public void bindView(ViewHolder holder) {
        // The parent's bindExpandContent is called directly, because this class's override returns
        // here.
        super.bindExpandContent(holder);
        holder.articleImage.setVisibility(View.GONE);
        holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);
        bindImages(holder);
    }
}
