/*
 * Forwards marquee item clicks and background image load success or failure to static handlers on
 * the BaseGrabRecommendContainerView it was built with, so one object serves as all three
 * listeners.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.component.home.grabhotrecommend.BaseGrabRecommendContainerView;
import com.alibaba.pictures.bricks.view.DMUpMarqueeView;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;

public final class GrabRecommendCallbacks implements DMUpMarqueeView.OnItemClickListener,
        IImageFailListener, IImageSuccListener {
    public final BaseGrabRecommendContainerView container;

    public GrabRecommendCallbacks(BaseGrabRecommendContainerView container, int action) {
        this.container = container;
    }

    @Override
    public void onItemClick(int index, View view) {
        // The marquee's item index and clicked view pass through unchanged.
        BaseGrabRecommendContainerView.onFlipperItemClick(container, index, view);
    }

    @Override
    public void onFail(FailEvent event) {
        BaseGrabRecommendContainerView.onBackgroundImageFailed(container, event);
    }

    @Override
    public void onSuccess(SuccessEvent event) {
        BaseGrabRecommendContainerView.onBackgroundImageLoaded(container, event);
    }
}
