/*
 * Click listener that routes a tap to one of eight static FilmCommentShareItem actions for its
 * item, picked by the mode set at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.member.ui.adapter.FilmCommentShareItem;

public final class ShareItemClickListener implements View.OnClickListener {

    public final int mode;
    public final FilmCommentShareItem item;

    /**
     * Stores the item for every mode; mode itself is not range-checked.
     */
    public ShareItemClickListener(FilmCommentShareItem item, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.item = item;
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 saves the image and modes 1 to 6 each call a separate share method. Any other
        // value, negatives included, takes the default share method.
        switch (this.mode) {
            case 0:
                FilmCommentShareItem.saveImage(this.item, view);
                return;
            case 1:
                FilmCommentShareItem.shareToWeixin(this.item, view);
                return;
            case 2:
                FilmCommentShareItem.shareToWeixinFriend(this.item, view);
                return;
            case 3:
                FilmCommentShareItem.shareToAlipay(this.item, view);
                return;
            case 4:
                FilmCommentShareItem.shareToDingDing(this.item, view);
                return;
            case 5:
                FilmCommentShareItem.shareToWeibo(this.item, view);
                return;
            case 6:
                FilmCommentShareItem.shareToQQ(this.item, view);
                return;
            default:
                FilmCommentShareItem.shareToQZone(this.item, view);
                return;
        }
    }
}
