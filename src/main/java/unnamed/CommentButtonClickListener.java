/*
 * Click handler for the write-comment button in a ShowCommentItem row; it hands the clicked view
 * to startCommentActivity.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class CommentButtonClickListener implements View.OnClickListener {
    final ShowCommentItem adapter;

    CommentButtonClickListener(ShowCommentItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        adapter.startCommentActivity(v);
    }
}
