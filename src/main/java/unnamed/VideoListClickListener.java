/*
 * Routes clicks for a VideoListVerticalFragment to one of five static handlers on that class,
 * picked by the action code fixed at construction. 0 goes to the comment box, 1 to add comment, 2
 * to Lottie intro and 3 to Lottie close, and any other value goes to the title bar back click.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoListVerticalFragment;

public final class VideoListClickListener implements View.OnClickListener {
    public final VideoListVerticalFragment fragment;
    /**
     * Only 0 to 3 have their own cases. Negative or larger values, including 4, all reach the
     * back-click handler.
     */
    public final int action;

    public VideoListClickListener(VideoListVerticalFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                VideoListVerticalFragment.onTitleBarBackClick((VideoListVerticalFragment) fragment, (View) view);
                break;
            }
            case 3: {
                VideoListVerticalFragment.onLottieCloseClick((VideoListVerticalFragment) fragment, (View) view);
                break;
            }
            case 2: {
                VideoListVerticalFragment.onLottieIntroClick((VideoListVerticalFragment) fragment, (View) view);
                break;
            }
            case 1: {
                VideoListVerticalFragment.onAddCommentClick((VideoListVerticalFragment) fragment, (View) view);
                break;
            }
            // This is the last case, so it needs no break: nothing follows for it to fall into.
            case 0: {
                VideoListVerticalFragment.onCommentBoxClick((VideoListVerticalFragment) fragment, (View) view);
            }
        }
    }
}
