/*
 * Text-only theme row that reuses the expandable-text binding and the layout of the single-image
 * rows. It hides the picture and its container, and shows or hides the share menu according to the
 * flag given at construction.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

public class ThemeTextItem extends BaseExpandTextItem<ThemeTextItem.ViewHolder> {

	private boolean showShareMenu;

	public ThemeTextItem(TopicContentResult data,
			RecyclerExtDataItem.OnItemEventListener parent, boolean showShareMenu, boolean canExpand) {
		super(data, parent, canExpand);
		this.showShareMenu = showShareMenu;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder) {
		super.onBindViewHolder(holder);
		// Both views belong to the shared layout, so they are hidden on every bind rather than
		// left in whatever state the holder had.
		holder.articleImage.setVisibility(View.GONE);
		holder.imageContainer.setVisibility(View.GONE);
		holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);
	}



	@Override
	public int getLayoutId() {
		return R.layout.oscar_article_theme_text_item;
	}

	public static class ViewHolder extends BaseExpandTextItem.ViewHolder {


		public View imageContainer;

		public ViewHolder(View itemView) {
			super(itemView);
			imageContainer = itemView.findViewById(R.id.theme_image_container);
		}
	}
}
