/*
 * Adapts a GenericHeaderView to both image listener interfaces, passing each failure or success
 * event to the matching static handler on GenericHeaderView together with the stored header.
 */
package unnamed;

import com.velnotor.onearch.adapter.component.header.GenericHeaderView;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;

public final class GenericHeaderImageListener implements IImageFailListener, IImageSuccListener {

    /**
     * Set once in the constructor and passed as the first argument to both handlers.
     */
    public final GenericHeaderView header;

    /**
     * The int argument is neither stored nor used.
     */
    public GenericHeaderImageListener(GenericHeaderView genericHeaderView, int i) {
        this.header = genericHeaderView;
    }

    @Override // com.velnotor.oneservice.image.IImageFailListener
    public void onFail(FailEvent failEvent) {
        GenericHeaderView.handleImageFail(this.header, failEvent);
    }

    @Override // com.velnotor.oneservice.image.IImageSuccListener
    public void onSuccess(SuccessEvent succEvent) {
        GenericHeaderView.handleImageSuccess(this.header, succEvent);
    }
}
