/*
 * Forwards touches on a comment picture view to static handlers in
 * FilmCommentPictureViewFragment.PictureViewAdapter, along with the fragment, target view and
 * adapter captured at construction. The constructor used fixes the route: an MPhotoView target
 * goes to onPhotoViewTouch, a SubsamplingScaleImageView target to onScaledImageTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.pictures.subsamplingscaleimageview.SubsamplingScaleImageView;
import com.taobao.movie.android.app.common.fragment.FilmCommentPictureViewFragment;
import com.taobao.movie.android.commonui.widget.MPhotoView;

public final class PictureViewTouchListener implements View.OnTouchListener {

    public final FilmCommentPictureViewFragment fragment;
    public final Object target;
    public final FilmCommentPictureViewFragment.PictureViewAdapter adapter;

    /**
     * 0 for an MPhotoView target and 1 for a SubsamplingScaleImageView target. Only the
     * constructors set it, so the cast in onTouch always matches target.
     */
    public final int kind;

    public PictureViewTouchListener(FilmCommentPictureViewFragment fragment, MPhotoView target, FilmCommentPictureViewFragment.PictureViewAdapter adapter) {
        this.kind = 0;
        this.fragment = fragment;
        this.target = target;
        this.adapter = adapter;
    }

    public PictureViewTouchListener(FilmCommentPictureViewFragment fragment, SubsamplingScaleImageView target, FilmCommentPictureViewFragment.PictureViewAdapter adapter) {
        this.kind = 1;
        this.fragment = fragment;
        this.target = target;
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The handler's return value decides whether the touch is consumed.
        switch (kind) {
            case 0:
                return FilmCommentPictureViewFragment.PictureViewAdapter.onPhotoViewTouch(fragment, (MPhotoView) target, adapter, v, event);
            default:
                return FilmCommentPictureViewFragment.PictureViewAdapter.onScaledImageTouch(fragment, (SubsamplingScaleImageView) target, adapter, v, event);
        }
    }
}
