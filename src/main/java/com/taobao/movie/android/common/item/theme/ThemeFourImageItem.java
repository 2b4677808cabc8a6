/*
 * Lays out a topic entry's images as a grid of square cells inside a FlexboxLayout and hides the
 * single article image the base item uses. Cell size is fixed when the item is created. On bind,
 * every child is made visible, resized and given one shared click listener, and each child that is
 * a ThemeImageView is loaded from selectImages. A tap reads the index stored in the cell's tag and
 * dispatches it as event 105.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.ThemeImageView;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.DensityUtil;

public class ThemeFourImageItem extends BaseExpandTextItem<ThemeFourImageItem.ViewHolder> {

    protected int imageSize = 0;
    private boolean showShareMenu;

    public ThemeFourImageItem(TopicContentResult result, OnItemEventListener listener,
                              boolean showShareMenu, boolean isPlugin) {
        super(result, listener, isPlugin);
        // Screen width minus 20dp margins on both sides and 4dp gaps on both sides, split into
        // three columns: a 1080px screen at density 3 gives 1080 - 120 - 24 = 936, so each cell is
        // 312px.
        int screenW = DensityUtil.getScreenWidth() - DensityUtil.dip2px(20f) * 2 - DensityUtil.dip2px(4f) * 2;
        imageSize = screenW / 3;
        this.showShareMenu = showShareMenu;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        super.onBindViewHolder(holder);

        // 分享按钮显示和隐藏
        holder.articleImage.setVisibility(View.GONE);
        holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);

        bindImageLayoutInfo(holder);

    }

    // 绑定宫格图片的相关信息
    protected void bindImageLayoutInfo(ViewHolder holder) {
        // When there are no selected images nothing is touched, so the cells keep whatever state
        // the layout or an earlier bind left them in.
        if (!CollectionUtils.isEmpty(data.selectImages)) {
            for (int i = 0; i < holder.imageLayout.getChildCount(); i++) {
                View view = holder.imageLayout.getChildAt(i);
                view.setVisibility(View.VISIBLE);
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(imageSize, imageSize);
                view.setLayoutParams(lp);
                if (view instanceof ThemeImageView) {
                    view.setOnClickListener(imageClickListener);
                    if (((ThemeImageView) view).getImage() != null) {
                        ((ThemeImageView) view).getImage().setCanPaly(true);
                        if (i == 0) {
                            ((ThemeImageView) view).getImage().setWifiAutoPlay(true);
                        }
                    }
                    // Cells 0 and 1 show images 0 and 1, and from cell 2 on each cell shows the
                    // image one index lower, so cells 1 and 2 both show image 1 and cell 3 shows
                    // image 2. With four cells, selectImages needs at least three entries, or get
                    // throws IndexOutOfBoundsException.
                    if (i < 2) {
                        view.setTag(i);
                        ((ThemeImageView) view).setImageAndTag(data.selectImages.get(i).Local_small_type_url, getImageTag(i));
                    } else {
                        view.setTag(i - 1);
                        ((ThemeImageView) view).setImageAndTag(data.selectImages.get(i - 1).Local_small_type_url, getImageTag(i - 1));
                    }
                }
            }
        }
    }

    View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof ThemeImageView) {
                // The tag holds the image index set during binding, so the event carries the
                // selectImages position rather than the cell position.
                int position = (Integer) v.getTag();
                dispatchEvent(105, position);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_four_image_item;
    }

    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {
        public FlexboxLayout imageLayout;

        public ViewHolder(View v) {
            super(v);
            imageLayout = v.findViewById(R.id.theme_mutiple_image_layout);
        }
    }
}
