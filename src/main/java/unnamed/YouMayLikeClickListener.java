/*
 * Routes a click to YouMayLikeActivity's close handler when the action code is 0, and to its
 * loading-layout handler for any other code, passing the activity and the view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.community.youmaylike.YouMayLikeActivity;

public final class YouMayLikeClickListener implements View.OnClickListener {
    public final int action;

    /**
     * The activity both handlers act on.
     */
    public final YouMayLikeActivity activity;

    public YouMayLikeClickListener(YouMayLikeActivity youMayLikeActivity, int i) {
        this.action = i;
        this.activity = youMayLikeActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                YouMayLikeActivity.onCloseClick(this.activity, view);
                return;
            default:
                YouMayLikeActivity.onLoadingLayoutClick(this.activity, view);
                return;
        }
    }
}
