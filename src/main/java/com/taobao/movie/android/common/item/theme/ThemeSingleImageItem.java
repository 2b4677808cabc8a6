/*
 * Base for theme rows that show one picture with the expandable text. Binding runs in a fixed
 * order: the parent binding, then the subclass sizes the picture, then the share menu, the tag
 * label and the picture click are set. Subclasses supply only layoutImage, which records the size
 * in imageWidth and imageHeight. The layout is the same one ThemeTextItem uses.
 */
package com.taobao.movie.android.common.item.theme;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.DensityUtil;

public abstract class ThemeSingleImageItem<T extends ThemeSingleImageItem.ViewHolder> extends BaseExpandTextItem<T> {
    protected int imageWidth;
    protected int imageHeight;
    private boolean showShareMenu;

    public ThemeSingleImageItem(TopicContentResult data, RecyclerExtDataItem.OnItemEventListener parent, boolean showShareMenu, boolean canExpand) {
        super(data, parent, canExpand);
        DensityUtil.dpToPx(15.0F);
        this.showShareMenu = showShareMenu;
    }


    @Override
    public String getSpecialImage() {
        // Returns the small URL of the first selected image. It returns null when CollectionUtils
        // reports the list empty, so callers must handle a missing image.
        if (CollectionUtils.isEmpty(data.selectImages)) {
            return null;
        }
        return data.selectImages.get(0).Local_small_type_url;
    }

    @Override
    public void onBindViewHolder(T holder) {
        super.onBindViewHolder(holder);

        layoutImage(holder);

        holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);

        // Only the first image's tag is read. An empty or null tag hides the label, so a reused
        // holder never shows an older tag.
        if (TextUtils.isEmpty(getImageTag(0))) {
            holder.imageTag.setVisibility(View.GONE);
        } else {
            holder.imageTag.setVisibility(View.VISIBLE);
            holder.imageTag.setText(getImageTag(0));
        }
        // A new listener is set on every bind and replaces the holder's earlier one, so a tap
        // reports this item's data as event 104.
        holder.articleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchEvent(104, data);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_text_item;
    }

    /**
     * Called on every bind. Implementations compute imageWidth and imageHeight from the screen
     * width and apply them to holder.articleImage.
     */
    abstract void layoutImage(T holder);

    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {

        public TextView imageTag;

        public ViewHolder(View itemView) {
            super(itemView);
            imageTag = itemView.findViewById(R.id.article_image_tag);
        }
    }
}
