/*
 * A click listener for VideoTitleBarLayer. Kind 0 runs initLoadTryAgainView$lambda$1 and any other
 * kind runs initShareBtn$lambda$3, each with the layer and the clicked view.
 */
package unnamed;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoTitleBarLayer layer;

    public OwnerClickListener(VideoTitleBarLayer videoTitleBarLayer, int i) {
        this.kind = i;
        this.layer = videoTitleBarLayer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoTitleBarLayer.initLoadTryAgainView$lambda$1(this.layer, view);
                return;
            default:
                VideoTitleBarLayer.initShareBtn$lambda$3(this.layer, view);
                return;
        }
    }
}
