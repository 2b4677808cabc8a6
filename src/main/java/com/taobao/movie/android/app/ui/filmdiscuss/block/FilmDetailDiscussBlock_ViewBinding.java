/*
 * Binds FilmDetailDiscussBlock's fields to the views under a source view and routes taps on its
 * header and write button to the block's handlers. The two containers are plain field lookups,
 * while the count header and send button also get listeners whose references are kept for unbind.
 * unbind removes both listeners and can run only once.
 */
package com.taobao.movie.android.app.ui.filmdiscuss.block;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.taobao.movie.android.home.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class FilmDetailDiscussBlock_ViewBinding<T extends FilmDetailDiscussBlock> implements Unbinder {
    protected T target;
    private View commentCountView;
    private View sendDiscussView;

    @UiThread
    public FilmDetailDiscussBlock_ViewBinding(final T target, View source) {
        this.target = target;

        // The containers have no handlers, so they are bound as typed fields only.
        target.llContentZone = ViewFinder.findTyped(source, R.id.film_detail_discuss_container, "field 'llContentZone'", LinearLayout.class);
        target.flEmptyZone = ViewFinder.findTyped(source, R.id.empty_zone, "field 'flEmptyZone'", FrameLayout.class);
        // The count header is cast into its field and kept, so unbind can later remove the
        // listener that opens the full list.
        View view = ViewFinder.find(source, R.id.film_detail_comment_count, "field 'tvCommentCount' and method 'clickGotoDiscussList'");
        target.tvCommentCount = ViewFinder.castView(view, R.id.film_detail_comment_count, "field 'tvCommentCount'", TextView.class);
        this.commentCountView = view;
        commentCountView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGotoDiscussList();
            }
        });

        // The write-discussion text is bound the same way, with its listener calling
        // clickWriteDiscuss.
        view = ViewFinder.find(source, R.id.film_detail_block_right_text, "field 'tvSendDiscuss' and method 'clickWriteDiscuss'");
        target.tvSendDiscuss = ViewFinder.castView(view, R.id.film_detail_block_right_text, "field 'tvSendDiscuss'", TextView.class);
        this.sendDiscussView = view;
        sendDiscussView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWriteDiscuss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the block.
        commentCountView.setOnClickListener(null);
        commentCountView = null;
        sendDiscussView.setOnClickListener(null);
        sendDiscussView = null;

        this.target = null;
    }
}
