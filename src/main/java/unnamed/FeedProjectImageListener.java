/*
 * Serves as both the failure and the success listener for one image load. It forwards either event
 * to HomeFeedProjectViewHolder together with the view holder and text captured when the listener
 * was built.
 */
package unnamed;

import com.alibaba.pictures.bricks.component.home.feed.HomeFeedProjectViewHolder;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;

public final class FeedProjectImageListener implements IImageFailListener, IImageSuccListener {
    public final HomeFeedProjectViewHolder viewHolder;
    /**
     * Text handed to whichever handler fires, along with the event.
     */
    public final CharSequence text;

    public FeedProjectImageListener(HomeFeedProjectViewHolder viewHolder, CharSequence text, int type) {
        this.viewHolder = viewHolder;
        this.text = text;
    }

    @Override
    public void onFail(FailEvent event) {
        HomeFeedProjectViewHolder.onLivePicFail(viewHolder, text, event);
    }

    @Override
    public void onSuccess(SuccessEvent event) {
        HomeFeedProjectViewHolder.onLivePicSuccess(viewHolder, text, event);
    }
}
