/*
 * Lays out a topic entry's selected images in a grid of square cells inside a FlexboxLayout and
 * hides the single article image. Cell size is computed once from the screen width. Each bind
 * resizes every child, wires it to the shared click listener, loads image i into cell i and hides
 * cells beyond the image count. Taps dispatch event 105 with the tapped cell's image index.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.ThemeImageView;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.DensityUtil;

/**
 * 宫格图片
 * 
 */
public class ThemeNineImageItem extends BaseExpandTextItem<ThemeNineImageItem.ViewHolder> {

	protected int imageSize = 0;
	// 分享按钮
	private boolean showShareMenu;

	public ThemeNineImageItem(TopicContentResult result, OnItemEventListener listener,
                              boolean showShareMenu, boolean isPlugin) {
		super(result, listener, isPlugin);
		// For a 1080px screen at density 3 this is (1080 - 120 - 24) / 3 = 312px per cell, three
		// to a row.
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
		// 绑定宫格图片信息
		bindImageLayoutInfo(holder);
	}

	/**
	 * 绑定宫格图片信息
	 */
	protected void bindImageLayoutInfo(ViewHolder holder) {
		if (!CollectionUtils.isEmpty(data.selectImages)) {
			// Every child is cast to ThemeImageView and its image is used, so the layout must hold
			// only ThemeImageView cells that have an image.
			for (int i = 0; i < holder.imageLayout.getChildCount(); i++) {
				// 第一张图特殊处理
				if (i == 0 && ((ThemeImageView)holder.imageLayout.getChildAt(i)).getImage() != null) {
					((ThemeImageView)holder.imageLayout.getChildAt(i)).getImage().setWifiAutoPlay(true);
				}
				((ThemeImageView)holder.imageLayout.getChildAt(i)).getImage().setCanPaly(true);
				FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(imageSize, imageSize);
				holder.imageLayout.getChildAt(i).setLayoutParams(lp);

				holder.imageLayout.getChildAt(i).setOnClickListener(imageClickListener);

				// With 4 images and 9 cells, cells 0 to 3 are loaded and tagged with their index
				// and cells 4 to 8 are hidden; hidden cells are still resized and wired above.
				// Images beyond the child count are never shown.
				if (i < data.selectImages.size()) {

					((ThemeImageView)holder.imageLayout.getChildAt(i)).setTag(i);
					((ThemeImageView)holder.imageLayout.getChildAt(i)).setImageAndTag(data.selectImages.get(i).Local_small_type_url,getImageTag(i));
					holder.imageLayout.getChildAt(i).setVisibility(View.VISIBLE);
				} else {
					holder.imageLayout.getChildAt(i).setVisibility(View.GONE);
				}

			}
		}
	}


	View.OnClickListener imageClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v instanceof ThemeImageView) {
				// The Integer tag set at bind time tells which selected image was tapped.
				int position = (Integer) v.getTag();
				dispatchEvent(105, position);
			}
		}
	};

	@Override
	public int getLayoutId() {
		return R.layout.oscar_article_theme_nine_image_item;
	}



	public static class ViewHolder extends BaseExpandTextItem.ViewHolder{
		public FlexboxLayout imageLayout;

		public ViewHolder(View v) {
			super(v);
			imageLayout = v.findViewById(R.id.theme_mutiple_image_layout);
		}
	}
}
