/*
 * Image load listener that routes success and failure events to static handlers on
 * HomeWelfareContainerView, choosing the primary or secondary handler by mode.
 */
package unnamed;

import com.alibaba.pictures.bricks.component.home.welfare.HomeWelfareContainerView;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;

public final class WelfareImageListener implements IImageFailListener, IImageSuccListener {

    public final int mode;
    public final HomeWelfareContainerView container;

    public WelfareImageListener(HomeWelfareContainerView container, int mode) {
        this.mode = mode;
        this.container = container;
    }

    public void onFail(FailEvent event) {
        // Failure treats only mode 1 as secondary, while onSuccess treats only mode 0 as primary.
        // Modes 0 and 1 agree, but mode 2 sends failures to the primary handler and successes to
        // the secondary one.
        switch(mode){
            case 1:
                HomeWelfareContainerView.onSecondaryImageFail(container, event);
                break;
            default:
                HomeWelfareContainerView.onPrimaryImageFail(container, event);
                break;
        }
    }

    public void onSuccess(SuccessEvent event) {
        switch(mode){
            case 0:
                HomeWelfareContainerView.onPrimaryImageSuccess(container, event);
                break;
            default:
                HomeWelfareContainerView.onSecondaryImageSuccess(container, event);
                break;
        }
    }

}
