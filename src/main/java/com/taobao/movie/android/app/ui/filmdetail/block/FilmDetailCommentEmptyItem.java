/*
 * Renders a single hint row in the film detail comment area. The row shows the supplied string, or
 * a default empty-comment message when that string is null or empty. Binding only runs when
 * isDataChanged reports new data.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.home.R;

public class FilmDetailCommentEmptyItem extends FilmDetailDataItem<FilmDetailCommentEmptyItem.ViewHolder, String> {

	public FilmDetailCommentEmptyItem(String data, OnEventListener eventListener) {
		super(data, eventListener);
	}

	@Override
	public int getLayoutId() {
		return R.layout.comment_item_emptydata;
	}

	@Override
	public int getOrder() {
		return BlockOrder.likeOrder;
	}

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // When the data is unchanged, the whole bind is skipped, including super's, so the hint
        // text keeps its previous value.
        if(!isDataChanged(data)){
            return;
        }
        super.onBindViewHolder(holder);
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the
        // film_detail_comment_empty resource.
        if (TextUtils.isEmpty(data)) {
            holder.desc.setText(holder.itemView.getContext().getString(R.string.film_detail_comment_empty));
        } else {
            holder.desc.setText(data);
        }
    }

	public static class ViewHolder extends CustomRecyclerViewHolder {

		TextView desc;

		public ViewHolder(View itemView) {
			super(itemView);
            desc = itemView.findViewById(R.id.item_empty_hint);
		}
	}

}
