/*
 * Routes clicks on the three images of a timeline movie comment item to its left, centre or right
 * image handler, passing the item and the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineMovieCommentItem;

public final class TimeLineCommentClickListener implements View.OnClickListener {
    public final int kind;
    public final TimeLineMovieCommentItem item;

    public TimeLineCommentClickListener(TimeLineMovieCommentItem timeLineMovieCommentItem, int i) {
        this.kind = i;
        this.item = timeLineMovieCommentItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 is the left image and kind 1 the centre image. Any other value, including 2, is
        // the right image.
        switch (this.kind) {
            case 0:
                TimeLineMovieCommentItem.onLeftImageClick(this.item, view);
                return;
            case 1:
                TimeLineMovieCommentItem.onCenterImageClick(this.item, view);
                return;
            default:
                TimeLineMovieCommentItem.onRightImageClick(this.item, view);
                return;
        }
    }
}
