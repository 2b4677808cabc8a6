/*
 * Forwards a long press to CommonCommentBlockView's static long-click handler with the stored
 * block, returning that handler's result as whether the press was consumed.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentBlockView;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final CommonCommentBlockView block;

    public CommentLongClickListener(CommonCommentBlockView block, int type) {
        this.type = type;
        this.block = block;
    }

    @Override
    public final boolean onLongClick(View view)  {
        // The switch has only a default branch, so every type value reaches the same handler.
        switch (type) {
            default:
                return CommonCommentBlockView.dispatchLongClick(block, view);
        }
    }
}
