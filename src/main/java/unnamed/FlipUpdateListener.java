package unnamed;

import android.animation.ValueAnimator;

import com.alibaba.pictures.bricks.component.home.moviecard.QueueViewFlipper;
import com.taobao.movie.android.app.common.fragment.FilmCommentPictureViewFragment;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;

/**
 * Shared animator update listener; the constructor picks the owner whose frame step runs on each
 * update: 0 the flow layout's expand, 1 the picture page's background fade, 2 the card flipper.
 */
public final class FlipUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public FlipUpdateListener(ExFlowLayout target) {
        this.target = target;
        this.kind = 0;
    }

    public FlipUpdateListener(FilmCommentPictureViewFragment target) {
        this.target = target;
        this.kind = 1;
    }

    public FlipUpdateListener(QueueViewFlipper target) {
        this.target = target;
        this.kind = 2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                ExFlowLayout.onExpandAnimationUpdate((ExFlowLayout) target, animation);
                break;
            case 1:
                ((FilmCommentPictureViewFragment) target).onBackgroundAlphaUpdate(animation);
                break;
            default:
                QueueViewFlipper.updateCardFrame((QueueViewFlipper) target, animation);
                break;
        }
    }
}
