/*
 * Shared base for topic entries that show one image; subclasses decide only the image size and
 * scale type, in bindExpandText. bindShareButtons, bindExpandContent and onBindViewHolder all cast
 * the holder to the subclass holder type T and call bindSingleImage. That method runs the parent
 * binding, then bindExpandText, then sets the share menu and the image label, and finally makes a
 * tap raise event 104.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.BaseListItem;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DensityUtils;

/**
 * 主题单图
 */
public abstract class ThemeSingleImageItem<T extends ThemeSingleImageItem.ViewHolder> extends BaseExpandTextItem {

    /**
     * Adds the view that shows the first image's type label.
     */
    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {
        public TextView imageTag;

        public ViewHolder(View itemView) {
            super(itemView);
            imageTag = (TextView) itemView.findViewById(R.id.article_image_tag);
        }
    }
    /**
     * Each subclass's bindExpandText writes these on every bind; the constructor does not set
     * them.
     */
    protected int imageWidth;
    protected int imageHeight;
    protected int spacing;
    private boolean showShareMenu;

    public ThemeSingleImageItem(TopicContentResult data, BaseListItem.ItemEventListener eventListener, boolean showShareMenu, boolean showDetailBtn) {
        super(data, eventListener, showDetailBtn);
        this.spacing = DensityUtils.dipToPx(15.0F);
        this.showShareMenu = showShareMenu;
    }

    @Override
    public String getSpecialImage() {
        return CollectionUtils.isEmpty(((TopicContentResult)data).selectImages) ? null :((TopicContentResult)data).selectImages.get(0).Local_small_type_url;
    }

    @Override
    public void bindShareButtons(BaseMediaHeaderAndShareItem.ViewHolder holder) {
        // This unchecked cast holds only if the list created a holder of the subclass's ViewHolder
        // type.
        bindSingleImage((T) holder);
    }

    @Override
    public void bindExpandContent(BaseExpandTextItem.ViewHolder holder) {
        bindSingleImage((T) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindSingleImage((T) holder);
    }

    public void bindSingleImage(T holder) {
        // The parent version runs before bindExpandText. Calling this class's own override instead
        // would loop back here.
        super.bindExpandContent(holder);
        bindExpandText(holder);
        holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);
        // An empty label hides the tag view instead of showing blank text.
        if(TextUtils.isEmpty(getImageTypeLabel(0))) {
            holder.imageTag.setVisibility(View.GONE);
        } else {
            holder.imageTag.setVisibility(View.VISIBLE);
            holder.imageTag.setText(getImageTypeLabel(0));
        }
        holder.articleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(104, data);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_text_item;
    }

    /**
     * 设置图片尺寸和缩放方式
     */
    abstract void bindExpandText(T holder);
}
