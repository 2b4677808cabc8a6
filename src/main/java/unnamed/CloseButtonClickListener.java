package unnamed;

import android.view.View;

import com.taobao.avplayer.DWInstance;

/** The video layer's close button: closes the video (its lifecycle listeners hear onVideoClose). */
public class CloseButtonClickListener implements View.OnClickListener {
    private final DWInstance instance;

    public CloseButtonClickListener(DWInstance instance) {
        this.instance = instance;
    }

    @Override
    public void onClick(View v) {
        instance.onVideoClose();
    }
}
