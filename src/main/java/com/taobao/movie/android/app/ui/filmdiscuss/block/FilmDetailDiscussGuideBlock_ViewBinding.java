/*
 * Binds FilmDetailDiscussGuideBlock's four annotated view fields to the views with their ids and
 * wires the write button to clickWriteDiscuss through a debouncing click listener. unbind undoes
 * both, clearing the fields, removing the listener and dropping the target, so the block keeps no
 * view references afterwards.
 */
package com.taobao.movie.android.app.ui.filmdiscuss.block;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.taobao.movie.android.home.R;

import unnamed.DebouncingClickListener;
import unnamed.BindingUtils;

public class FilmDetailDiscussGuideBlock_ViewBinding<T extends FilmDetailDiscussGuideBlock> implements Unbinder {
	protected T target;

	private View clickTarget;

	@UiThread
	public FilmDetailDiscussGuideBlock_ViewBinding(final T target, View view) {
		this.target = target;

		target.llContentZone = BindingUtils.findRequiredViewAsType(view, R.id.film_detail_discuss_container, "field 'llContentZone'", LinearLayout.class);
		target.flEmptyZone = BindingUtils.findRequiredViewAsType(view, R.id.empty_zone, "field 'flEmptyZone'", LinearLayout.class);
		target.tvCommentCount = BindingUtils.findRequiredViewAsType(view, R.id.film_detail_comment_count, "field 'tvCommentCount'", TextView.class);
		// The write button is looked up once as a plain View so the same reference can be cast
		// into the field and kept for removing its listener in unbind.
		view = BindingUtils.findRequiredView(view, R.id.film_detail_block_right_text, "field 'tvSendDiscuss' and method 'clickWriteDiscuss'");
		target.tvSendDiscuss = BindingUtils.castView(view, R.id.film_detail_block_right_text, "field 'tvSendDiscuss'", TextView.class);
		clickTarget = view;
		clickTarget.setOnClickListener(new DebouncingClickListener() {
			@Override
			public void doClick(View paramView) {
				target.clickWriteDiscuss();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		target.llContentZone = null;
		target.flEmptyZone = null;
		target.tvCommentCount = null;
		target.tvSendDiscuss = null;
		clickTarget.setOnClickListener(null);
		clickTarget = null;
		this.target = null;
	}
}
