/*
 * Adapts image-load callbacks to a ChannelAtmosphereView. One object serves as both the failure
 * and the success listener, and it passes each event, together with the view it was built with, to
 * the view class's static handlers.
 */
package unnamed;

import com.alibaba.pictures.bricks.component.channel.atmosphere.ChannelAtmosphereView;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;

public final class ChannelAtmosphereListener implements IImageFailListener, IImageSuccListener {
    public final ChannelAtmosphereView atmosphereView;

    /**
     * The int argument is not stored; only the view is kept.
     */
    public ChannelAtmosphereListener(ChannelAtmosphereView channelAtmosphereView, int i) {
        this.atmosphereView = channelAtmosphereView;
    }

    @Override // com.velnotor.oneservice.image.IImageFailListener
    public final void onFail(FailEvent failEvent) {
        ChannelAtmosphereView.handleStaticPicFailed(this.atmosphereView, failEvent);
    }

    @Override // com.velnotor.oneservice.image.IImageSuccListener
    public final void onSuccess(SuccessEvent successEvent) {
        ChannelAtmosphereView.handleStaticPicLoaded(this.atmosphereView, successEvent);
    }
}
