/*
 * Keeps the close button of one DWInstance out of the way of the player controls: each controller
 * show hides it, and each hide restores it. The image is looked up again on every callback, and a
 * null result is skipped.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.view.DWContainer;

/** Hides the video layer's close button while the player controller shows, and shows it again after. */
public class DWPlayerControllerStateListener implements DWContainer.IPlayerControllerStateListener {
    private final DWInstance instance;

    public DWPlayerControllerStateListener(DWInstance instance) {
        this.instance = instance;
    }

    @Override
    public void onControllerShow() {
        ImageView close = DWInstance.getCloseImage(instance);
        if (close != null) {
            close.setVisibility(View.GONE);
        }
    }

    @Override
    public void onControllerHide() {
        ImageView close = DWInstance.getCloseImage(instance);
        if (close != null) {
            close.setVisibility(View.VISIBLE);
        }
    }
}
