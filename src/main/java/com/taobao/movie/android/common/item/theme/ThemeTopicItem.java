/*
 * Topic card row in the theme list. The constructor fixes a card size from the screen width once.
 * Each bind applies that size to both the cover layout and the image, then fills the title and a
 * participant line. The shared binding comes from BaseMediaHeaderAndShareItem, which receives the
 * canEdit flag, and the poster URL serves as the special image.
 */
package com.taobao.movie.android.common.item.theme;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.DensityUtil;
import unnamed.TextViewAppender;

public class ThemeTopicItem extends BaseMediaHeaderAndShareItem<ThemeTopicItem.ViewHolder> {
	private int cardWidth;
	private int cardHeight;

	private boolean showShareMenu;

	public ThemeTopicItem(TopicContentResult data,
			RecyclerExtDataItem.OnItemEventListener parent, boolean showShareMenu, boolean canEdit) {
		super(data, parent, canEdit);
		// The card spans the screen minus 20 dp on each side, and its height keeps a 69:37 ratio.
		// For example, a 1080 px screen where 20 dp is 60 px gives a 960 px width and a height of
		// 960*37/69 = 514 px.
		cardWidth = DensityUtil.getScreenWidth()
				- DensityUtil.dpToPx(20.0F) * 2;
		cardHeight = cardWidth * 37 / 69;

		DensityUtil.dpToPx(15.0F);
		this.showShareMenu = showShareMenu;

	}

	@Override
	public String getSpecialImage() {
		return data.poster;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder) {
		super.onBindViewHolder(holder);

		holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);
		// One params object is given to both the cover layout and the image, so both always get
		// the same card size.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cardWidth, cardHeight);

		holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE
				: View.VISIBLE);
		holder.title.setText(data.title);
		holder.layout.setLayoutParams(params);
		holder.articleImage.setLayoutParams(params);
		holder.articleImage.setVisibility(View.VISIBLE);

		// A count of zero or below shows a fixed new-topic label. A positive count is written by
		// TextViewAppender with a suffix saying that many people are discussing.
		if(data.userCount > 0 ){
			TextViewAppender.appendAndShow(new StringBuilder(), data.userCount, " 人参与讨论", holder.topicText);
		} else {
			holder.topicText.setText("新话题");
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.oscar_theme_topic_item;
	}
	

	public static class ViewHolder extends BaseMediaHeaderAndShareItem.ViewHolder {

		public TextView title;
		public LinearLayout layout;
		public TextView topicText;

		public ViewHolder(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.article_title);
			layout = itemView.findViewById(R.id.article_topic_cover);
			topicText = itemView.findViewById(R.id.article_topic);
		}
	}

}
