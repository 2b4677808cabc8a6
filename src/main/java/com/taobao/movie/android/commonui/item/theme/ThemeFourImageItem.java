/*
 * Grid-image article template. After the parent binds the media header, share controls and
 * summary, it hides the single article image, toggles the share menu and fills each child of a
 * Flexbox grid with a square thumbnail from data.selectImages. Each thumbnail stores its image
 * index as a view tag, and the shared image click listener reads that tag back to raise event 105
 * with the position.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.taobao.movie.android.commonui.widget.ThemeImageView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import com.taobao.movie.android.utils.DensityUtils;
import unnamed.ListUtil;

/**
 * 带有媒体信息，时间，评论，四宫格图片，带有媒体的模板item
 */

public class ThemeFourImageItem extends BaseExpandTextItem<ThemeFourImageItem.ViewHolder> {

    private boolean showShareMenu;

    protected int imageSize = 0;

    public ThemeFourImageItem(TopicContentResult result, ItemEventListener listener, boolean showShareMenu, boolean mediaVisible) {
        super(result, listener, mediaVisible);
        // Three squares fit the width left after 20dp margins on each side and two 4dp gaps. On a
        // 1080px screen at density 3 that is (1080 - 120 - 24) / 3 = 312px.
        imageSize = (DensityUtils.getDisplayMetrics().widthPixels - DensityUtils.dp2pxInt(20) * 2 - DensityUtils.dp2pxInt(4) * 2) / 3;
        this.showShareMenu = showShareMenu;
    }

    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {
        public FlexboxLayout imageLayout;

        public ViewHolder(View rootView) {
            super(rootView);
            imageLayout = (FlexboxLayout) rootView.findViewById(R.id.theme_mutiple_image_layout);
        }
    }

    @Override
    public void showMedia(ThemeFourImageItem.ViewHolder holder) {
        super.showMedia(holder);
        holder.articleImage.setVisibility(View.GONE);
        holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);
        bindImages(holder);
    }

    protected void bindImages(ViewHolder holder) {
        // With a null or empty image list, nothing in the grid is changed.
        if (!ListUtil.isEmpty(data.selectImages)) {
            for (int i = 0; i < holder.imageLayout.getChildCount(); i++) {
                View singleView = holder.imageLayout.getChildAt(i);
                singleView.setVisibility(View.VISIBLE);
                singleView.setLayoutParams(new FlexboxLayout.LayoutParams(imageSize, imageSize));

                if (singleView instanceof ThemeImageView) {
                    singleView.setOnClickListener(imageClickListener);
                    if (((ThemeImageView) singleView).getImage() != null) {
                        ((ThemeImageView) singleView).getImage().setCanPaly(true);
                        // Every image child gets setCanPaly(true), but only the first child turns
                        // on autoplay over Wi-Fi.
                        if (i == 0) {
                            ((ThemeImageView) singleView).getImage().setWifiAutoPlay(true);
                        }
                    }

                    // 第三个子view之后的图片下标整体前移一位
                    if (i < 2) {
                        singleView.setTag(Integer.valueOf(i));
                        ((ThemeImageView) singleView).setImageAndTag(data.selectImages.get(i).Local_small_type_url, getImageTypeLabel(i));
                    } else {
                        // For example, child 3 shows selectImages[2] and stores tag 2, which the
                        // click listener later reports.
                        singleView.setTag(Integer.valueOf(i - 1));
                        ((ThemeImageView) singleView).setImageAndTag(data.selectImages.get(i - 1).Local_small_type_url, getImageTypeLabel(i - 1));
                    }
                }
            }
        }
    }

    View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view instanceof ThemeImageView) {
                // The tag must be the Integer set by bindImages. Children that are not
                // ThemeImageView never get this listener or a tag.
                int pos = (Integer) view.getTag();
                onEvent(105, pos);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_four_image_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        showMedia((ThemeFourImageItem.ViewHolder) viewHolder);
    }
}
