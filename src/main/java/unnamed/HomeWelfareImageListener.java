/*
 * Acts as both the fail and the success listener for an image load. Each event goes to a static
 * method on the stored container view, and one int kind chooses between the main and alternate
 * handlers.
 */
package unnamed;

import com.alibaba.pictures.bricks.component.home.welfare.HomeWelfareContainerView;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;

public final class HomeWelfareImageListener implements IImageFailListener, IImageSuccListener {
    public final int kind;
    public final HomeWelfareContainerView container;

    public HomeWelfareImageListener(HomeWelfareContainerView homeWelfareContainerView, int i) {
        this.kind = i;
        this.container = homeWelfareContainerView;
    }

    @Override // com.velnotor.oneservice.image.IImageFailListener
    public void onFail(FailEvent failEvent) {
        // Fail and success read kind with opposite defaults. Here kind 1 selects onImageFail, and
        // every other value, including 0, selects onAltImageFail.
        switch (this.kind) {
            case 1:
                HomeWelfareContainerView.onImageFail(this.container, failEvent);
                return;
            default:
                HomeWelfareContainerView.onAltImageFail(this.container, failEvent);
                return;
        }
    }

    @Override // com.velnotor.oneservice.image.IImageSuccListener
    public void onSuccess(SuccessEvent successEvent) {
        // Kind 0 selects onImageSuccess. So a kind of 0 sends success to the main handler but
        // failure to the alternate one, and kind 1 does the reverse.
        switch (this.kind) {
            case 0:
                HomeWelfareContainerView.onImageSuccess(this.container, successEvent);
                return;
            default:
                HomeWelfareContainerView.onAltImageSuccess(this.container, successEvent);
                return;
        }
    }
}
