/*
 * Listens for both outcomes of one picture load in the grab-recommend container. It sends the
 * failure or success event to the matching static BaseGrabRecommendContainerView handler, along
 * with the container and the HomeGrabHotRecoBean it was built with.
 */
package unnamed;

import com.alibaba.pictures.bricks.bean.HomeGrabHotRecoBean;
import com.alibaba.pictures.bricks.component.home.grabhotrecommend.BaseGrabRecommendContainerView;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;

public final class GrabRecommendImageListener implements IImageFailListener, IImageSuccListener {
    public final BaseGrabRecommendContainerView containerView;
    /**
     * Recommendation entry passed to both handlers next to the event.
     */
    public final HomeGrabHotRecoBean bean;

    public GrabRecommendImageListener(BaseGrabRecommendContainerView containerView, HomeGrabHotRecoBean bean, int type) {
        this.containerView = containerView;
        this.bean = bean;
    }

    @Override
    public void onFail(FailEvent event) {
        BaseGrabRecommendContainerView.onPicLoadFail(containerView, bean, event);
    }

    @Override
    public void onSuccess(SuccessEvent event) {
        BaseGrabRecommendContainerView.onPicLoadSuccess(containerView, bean, event);
    }
}
