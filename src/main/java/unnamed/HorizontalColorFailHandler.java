/*
 * An image load failure listener that passes the failure event to the background view, with kind
 * picking primary or secondary handling.
 */
package unnamed;

import com.alibaba.pictures.bricks.component.home.HorizontalColorBgView;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;

public final class HorizontalColorFailHandler implements IImageFailListener {
    public final HorizontalColorBgView view;
    public final int kind;
    /**
     * Kind 0 routes to onPrimaryImageFail; every other value, not only 1, routes to
     * onSecondaryImageFail.
     */
    public HorizontalColorFailHandler(HorizontalColorBgView bgView, int kind) {
        this.kind = kind;
        this.view = bgView;
    }

    @Override
    public final void onFail(FailEvent event) {
        switch (this.kind) {
            case 0:
                HorizontalColorBgView.onPrimaryImageFail(this.view, event);
                return;
            default:
                HorizontalColorBgView.onSecondaryImageFail(this.view, event);
                return;
        }
    }
}
