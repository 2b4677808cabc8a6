/*
 * Keeps a pinned date header above the upcoming-films RecyclerView in step with scrolling. On each
 * vertical scroll it finds the row under the top edge of the list. It then asks the adapter which
 * section header covers that row and binds the header's label into a separate sticky view supplied
 * from outside. A second probe just below the pinned view spots the next header arriving and
 * slides the pinned view up, so the incoming header seems to push it off. lastStickyPosition
 * remembers which header is bound, so the same one is not bound again.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.Item;

import unnamed.Logger4;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcomingStickItem;

public class UpcomingStickyScrollListener extends RecyclerView.OnScrollListener {

	private static transient ISurgeon $surgeonFlag;

	private final UpcomingStickyViewHolder stickyViewHolder;

	private final SoonShowRecyclerAdapter adapter;

	/**
	 * Stays -1 until a header has been bound. It is compared with each new section header, so the
	 * view is bound again only when the section changes.
	 */
	private int lastStickyPosition = -1;

	public UpcomingStickyScrollListener(View stickHolder, SoonShowRecyclerAdapter adapter) {
		this.stickyViewHolder = new UpcomingStickyViewHolder(stickHolder);
		this.adapter = adapter;
		// Hidden until a scroll finds a header to show.
		stickHolder.setVisibility(View.GONE);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, dx, dy});
			return;
		}
		super.onScrolled(recyclerView, dx, dy);

		// A purely horizontal scroll cannot change which row is on top, so it is ignored. A call
		// where both dx and dy are 0 still runs.
		if (dy == 0 && dx != 0) {
			return;
		}

		ISurgeon stickySurgeon = $surgeonFlag;
		if (InstrumentAPI.support(stickySurgeon, "2")) {
			stickySurgeon.surgeon$dispatch("2", new Object[]{this, recyclerView});
			return;
		}

		// Probes one pixel below the top of the list, at half the pinned view's measured width, to
		// find the row under the pinned header.
		int middleX = ((RecyclerView.ViewHolder)stickyViewHolder).itemView.getMeasuredWidth() / 2;
		View childView = recyclerView.findChildViewUnder(middleX, 1);
		int position = recyclerView.getChildAdapterPosition(childView);
		if (childView != null &&
				position >= 0) {
			// When the top row is itself a header, it is bound and shown on every scroll, even if
			// it has not changed.
			if (adapter.isStickyType(position)) {
				stickyViewHolder.onBind(adapter.getItem(position));
				lastStickyPosition = position;
				((RecyclerView.ViewHolder)stickyViewHolder).itemView.setVisibility(View.VISIBLE);
				Logger4.log("onScrolled", "lastStickyPosition:" + lastStickyPosition + ",position:" + position);
			} else {
				// Otherwise the nearest header above decides the label. If that header is the one
				// already bound, nothing is touched; if there is none, the pinned view is hidden.
				int sectionStickyPosition = adapter.getSectionStickyPosition(position);
				//当sticky变换，需要随着变
				if (sectionStickyPosition >= 0 &&
						sectionStickyPosition != lastStickyPosition) {
					stickyViewHolder.onBind(adapter.getItem(sectionStickyPosition));
					((RecyclerView.ViewHolder)stickyViewHolder).itemView.setVisibility(View.VISIBLE);
					lastStickyPosition = sectionStickyPosition;
				} else if (sectionStickyPosition < 0) {
					((RecyclerView.ViewHolder)stickyViewHolder).itemView.setVisibility(View.GONE);
				}
				Logger4.log("onScrolled", "lastStickyPosition:" + lastStickyPosition + ",sectionStickyPosition:" + sectionStickyPosition);
			}
		}

		int middleNextX = ((RecyclerView.ViewHolder)stickyViewHolder).itemView.getMeasuredWidth() / 2;
		View childNextView = recyclerView.findChildViewUnder(middleNextX,
				((RecyclerView.ViewHolder)stickyViewHolder).itemView.getMeasuredHeight() + 1);
		int nextpPosition = recyclerView.getChildAdapterPosition(childNextView);
		if (nextpPosition >= 0 && adapter.isStickyType(nextpPosition)) {
			// When the row just under the pinned view is a header, the pinned view is shifted by
			// that row's top minus its own height. For a 40 px header with the next header's top
			// at 30, translationY is -10, so the header slides up as the next one nears. Once that
			// row's top is at 0 or above, or no header is there, the offset goes back to 0.
			int y = childNextView.getTop() - ((RecyclerView.ViewHolder)stickyViewHolder).itemView.getMeasuredHeight();
			if (childNextView.getTop() > 0) {
				ViewCompat.setTranslationY(((RecyclerView.ViewHolder)stickyViewHolder).itemView, y);
			} else {
				ViewCompat.setTranslationY(((RecyclerView.ViewHolder)stickyViewHolder).itemView, 0);
			}
		} else {
			ViewCompat.setTranslationY(((RecyclerView.ViewHolder)stickyViewHolder).itemView, 0);
		}
	}

	/**
	 * Holds the external sticky view and its date TextView; onBind copies an UpcomingStickItem
	 * label into it.
	 */
	public class UpcomingStickyViewHolder extends RecyclerView.ViewHolder {
		private static transient ISurgeon $surgeonFlag;
		private final TextView textView;

		public UpcomingStickyViewHolder(View itemView) {
			super(itemView);
			textView = itemView.findViewById(R.id.tv_upcoming_sticky_item_date);
		}

		public void onBind(Item item) {
			ISurgeon surgeon = $surgeonFlag;
			if (InstrumentAPI.support(surgeon, "1")) {
				surgeon.surgeon$dispatch("1", new Object[]{this, item});
				return;
			}
			// Any other item, or an empty label, leaves the text that was there before.
			if (item instanceof UpcomingStickItem) {
				String dateText = ((UpcomingStickItem)item).getLabel();
				if (!TextUtils.isEmpty(dateText)) {
					textView.setText(dateText);
				}
			}
		}
	}

	/**
	 * The queries the listener needs from an adapter: whether a position is a header, and the
	 * nearest header at or above a position, or a negative value when there is none.
	 */
	public interface StickyHeaderAdapter {

		boolean isStickyType(int position);

		int getSectionStickyPosition(int position);

	}

}
