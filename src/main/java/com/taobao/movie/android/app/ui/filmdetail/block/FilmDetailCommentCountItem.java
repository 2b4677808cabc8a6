/*
 * Shows a "more comments" link below the film detail comment block, but only when the reported
 * total is larger than the number of comments loaded. Binding does nothing unless isDataChanged
 * reports new data. A visible link records an exposure and registers this item as its click
 * listener. A click then dispatches event 20485 with no payload. The view holder caches the link
 * TextView and paints the row white.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.ResHelper;

public class FilmDetailCommentCountItem extends FilmDetailDataItem<FilmDetailCommentCountItem.ViewHolder, TabShowComment> implements View.OnClickListener {

	public FilmDetailCommentCountItem(TabShowComment data, OnEventListener eventListener) {
		super(data, eventListener);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.oscar_film_detail_comment_count;
	}

	@Override
	public int getOrder() {
		return BlockOrder.tagOrder;
	}

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Returns before super's binding too, so an unchanged TabShowComment leaves the row
        // exactly as last drawn.
        if(!isDataChanged(data)){
            return;
        }
        super.onBindViewHolder(holder);
        // The link is hidden for null data, an empty comment list, or a total not above the list
        // size: count 3 with 3 comments hides it, count 10 with 3 comments shows it.
        if (data == null ||
                DataUtil.isListEmpty(data.comments) ||
                data.count <= data.comments.size()) {
            holder.count.setVisibility(View.GONE);
        } else {
            // The comment_more string is formatted with the full total, not with the number of
            // hidden comments.
            holder.count.setText(holder.itemView.getContext().getString(R.string.comment_more, data.count));
            holder.count.setOnClickListener(this);
            holder.count.setVisibility(View.VISIBLE);
            // The list is known to be non-empty here, but its first entry may be null, in which
            // case exposure is tagged with an empty showId.
            ShowComment hotComment = data.comments.get(0);
            FilmDetailUTHelper.exposeHotCommentAll(holder.count,
                    hotComment == null ? "" : hotComment.showId);
        }
    }

	@Override
	public void onClick(View v) {
		// Only clicks from the count link dispatch the event; other views using this listener are
		// ignored.
		if (v.getId() == R.id.film_detail_comment_count) {
			dispatchEvent(20485, null, null);
		}
	}

	public static class ViewHolder extends CustomRecyclerViewHolder {

        TextView count;

		public ViewHolder(View itemView) {
			super(itemView);
            count = (TextView) itemView.findViewById(R.id.film_detail_comment_count);
            itemView.setBackgroundColor(ResHelper.getColor(R.color.white));
		}
	}

}
