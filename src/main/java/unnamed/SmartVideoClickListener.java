/*
 * Routes a click to one of two static SmartVideoItem handlers chosen by kind, passing the stored
 * item and the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.smartvideo.item.SmartVideoItem;

public final class SmartVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final SmartVideoItem item;

    public SmartVideoClickListener(final SmartVideoItem item, final int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(final View view) {
        // Kind 0 goes to the like handler; every other value, not just 1, goes to the comment
        // handler.
        switch (this.kind) {
            case 0:
                SmartVideoItem.onLikeClick(this.item, view);
                break;
            default:
                SmartVideoItem.onCommentClick(this.item, view);
                break;
        }
    }
}
