/*
 * Binds one film comment into a CommonCommentView for the film detail list and caps its text at
 * eight lines. It installs two listener objects that share the item's comment and list position.
 * Taps on the comment, reply, favor, share and report are forwarded as numeric events through
 * dispatchEvent, while an avatar tap opens the user's homepage directly. The favor toggle changes
 * the model locally once its dispatched event returns true, then redraws the button through the
 * current view holder.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow;
import com.taobao.movie.android.app.model.comment.CommentReportMo;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.common.OscarUiHelper;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentView;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.report.CommentReportDataProvider;
import com.taobao.movie.android.utils.ResHelper;

import unnamed.BundleFactory2;

public class FilmDetailCommentItem extends FilmDetailDataItem<FilmDetailCommentItem.ViewHolder, ShowComment> {
	/**
	 * Handed to the view's showBottomLine on every bind.
	 */
	boolean showBottomLine;
    /**
     * Row index sent with every exposure and click tracking call for this comment.
     */
    int position;

	public FilmDetailCommentItem(ShowComment data, boolean showBottomLine, int position, OnEventListener eventListener) {
		super(data, eventListener);
		this.showBottomLine = showBottomLine;
        this.position = position;
	}

	@Override
	public View createView(ViewGroup parent) {
		return new CommonCommentView(parent.getContext());
	}

	@Override
	public int getOrder() {
		return BlockOrder.shareOrder;
	}

    @Override
    public void onBindViewHolder(ViewHolder holder) {
		// Unlike the count and empty items, there is no isDataChanged check, so each bind refills
		// the view and installs new listener instances.
		super.onBindViewHolder(holder);
		CommonCommentView view = (CommonCommentView) holder.itemView;
		TextView contentTxt = (TextView) view.findViewById(R.id.common_comment_content);
		// Long comments are cut at eight lines and end with an ellipsis.
		contentTxt.setMaxLines(8);
		contentTxt.setEllipsize(TextUtils.TruncateAt.END);
        view.showBottomLine(showBottomLine);
		view.setTag(data);
		view.changeToFilmDetailStyle();
		OscarUiHelper.fillCommentView(view, data);
		view.setExtraButton(new ExtraPopupWindow.ExtraButtonInfo(true), new CommentExtraButtonListener(data));
		view.setOnEventListener(new CommentEventListener(data));
        FilmDetailUTHelper.exposeShowComment(view, data, position);
    }

	public static class ViewHolder extends CustomRecyclerViewHolder {

		public ViewHolder(View itemView) {
			super(itemView);
            itemView.setBackgroundColor(ResHelper.getColor(R.color.white));
		}
	}

	/**
	 * A non-static inner class, so it can reach the item's position, dispatchEvent and
	 * getViewHolder.
	 */
	public class CommentEventListener implements CommonCommentView.OnCommentEventListener {

		private final ShowComment comment;

		public CommentEventListener(ShowComment comment) {
			this.comment = comment;
		}

		@Override
		public void onUserIconClickEvent(View view) {
			// The avatar click is tracked whenever comment and view exist, but navigation needs a
			// non-empty mixed user id.
			if (comment != null && view != null) {
				String mixUserIdString = comment.getMixUserIdString();
                FilmDetailUTHelper.trackCommentAvatarClick(comment, position);
				if (!TextUtils.isEmpty(mixUserIdString)) {
					Bundle bundle = BundleFactory2.create("mixUserId", mixUserIdString);
					MovieNavigator.gotoAction(view.getContext(), "homepage", bundle);
				}
			}
		}

		@Override
		public void onCommentTapEvent(View view) {
			dispatchEvent(20482, comment, null);
		}

		@Override
		public void onAddFavorEvent(View view) {
			// The model flips only when dispatchEvent returns true: favorCount 5 with isFavor
			// false becomes 6 and true, and a second accepted tap returns it to 5 and false.
			if (dispatchEvent(20483, comment, null)) {
				if (comment.isFavor) {
					comment.favorCount--;
					comment.isFavor = false;
				} else {
					comment.favorCount++;
					comment.isFavor = true;
				}
                ViewHolder holder = (ViewHolder) getViewHolder();
                // With no bound holder the model change is kept but the button isn't redrawn, and
                // this return also skips the tracking call below.
                if (holder == null) {
                    return;
                }
                CommonCommentView view2 = (CommonCommentView) holder.itemView;
                view2.setFavorBtnContent(true, comment.isFavor, comment.favorCount);
			}
            // Runs whether or not the dispatch was accepted, unless the early return above was
            // taken.
            FilmDetailUTHelper.trackHotCommentFavorClick(comment, position);

		}

		@Override
		public void onAddCommentEvent(View view) {
			dispatchEvent(20484, comment, null);
            FilmDetailUTHelper.trackHotCommentReplyClick(comment, position);
        }
	}

	public class CommentExtraButtonListener implements ExtraPopupWindow.ExtraButtonListener {

		private final ShowComment comment;

		public CommentExtraButtonListener(ShowComment comment) {
			this.comment = comment;
		}

		@Override
		public void report(int id, String description) {
			// The report is sent twice with the same comment id, reason id and description: once
			// as event 20487 with a CommentReportMo, and once to the CommentReportDataProvider
			// singleton.
			dispatchEvent(20487, new CommentReportMo(comment.id, id, description), null);
			CommentReportDataProvider.getInstance().reportComment(comment.id, id, description);
		}

		@Override
		public void share() {
            // The share is tracked before event 20486 is dispatched with the comment.
            FilmDetailUTHelper.trackHotCommentShareClick(comment, position);
			dispatchEvent(20486, comment, null);
		}

		@Override
		public void delete() {
		}
	}
}
