/*
 * Serves both as a color callback for DMRGBUtil and as an image-load failure listener: execute
 * forwards its float and int to a color computation, and onFail forwards the event to
 * BannerCardView.
 */
package unnamed;

import com.alibaba.pictures.bricks.component.channel.BannerCardView;
import com.alibaba.pictures.bricks.component.channel.ChannelVenueViewHolder$bindData$1;
import com.alibaba.pictures.bricks.util.DMRGBUtil;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;

public final class ColorFailListener implements DMRGBUtil.GetColorInterface, IImageFailListener {
    public static final ColorFailListener COLOR_MODE = new ColorFailListener(0);
    public static final ColorFailListener FAIL_MODE = new ColorFailListener(1);

    /**
     * The argument is not stored, so COLOR_MODE and FAIL_MODE behave identically.
     */
    public ColorFailListener(int i) {
    }

    @Override // com.alibaba.pictures.bricks.util.DMRGBUtil.GetColorInterface
    public int execute(float f, int i) {
        return ChannelVenueViewHolder$bindData$1.computeColor(f, i);
    }

    @Override // com.velnotor.oneservice.image.IImageFailListener
    public void onFail(FailEvent failEvent) {
        BannerCardView.onImageLoadFailed(failEvent);
    }
}
