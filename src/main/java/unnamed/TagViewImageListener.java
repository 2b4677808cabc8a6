/*
 * One listener object handles both outcomes of an image load, forwarding each success or failure
 * event with its DMCommonTagView to the tag view's static handlers.
 */
package unnamed;

import cn.ixtanix.uikit.tag.DMCommonTagView;

import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;

public final class TagViewImageListener implements IImageFailListener, IImageSuccListener {
    public final DMCommonTagView tagView;

    /**
     * The int argument is accepted but not stored, so every instance behaves the same whatever
     * value is passed.
     */
    public TagViewImageListener(DMCommonTagView dMCommonTagView, int i) {
        this.tagView = dMCommonTagView;
    }

    @Override
    public void onSuccess(SuccessEvent successEvent) {
        DMCommonTagView.handleImageSuccess(this.tagView, successEvent);
    }

    @Override
    public void onFail(FailEvent failEvent) {
        DMCommonTagView.handleImageFail(this.tagView, failEvent);
    }
}
