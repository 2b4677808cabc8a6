/*
 * Image-success listener that passes each SuccessEvent, along with the stored target and view, to
 * one of two static methods on HorizontalColorBgView. The mode fixed at construction picks the
 * method.
 */
package unnamed;

import com.alibaba.pictures.bricks.component.home.HorizontalColorBgView;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;

public final class ImageSuccessDispatcher implements IImageSuccListener {

    public final Object target;
    public final HorizontalColorBgView view;

    public ImageSuccessDispatcher(Object target, HorizontalColorBgView view, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    public final int mode;

    @Override
    public final void onSuccess(SuccessEvent event) {
        // Mode 0 goes to b, and every other value goes to a.
        switch (mode) {
            default:
                HorizontalColorBgView.a(target, view, event);
                return;
            case 0:
                HorizontalColorBgView.b(target, view, event);
                return;
        }
    }
}
