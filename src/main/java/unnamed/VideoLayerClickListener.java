package unnamed;

import android.view.View;

import com.taobao.avplayer.DWInstance;

/** A tap on the video layer around the video closes the video (its lifecycle listeners hear onVideoClose). */
public class VideoLayerClickListener implements View.OnClickListener {
    private final DWInstance instance;

    public VideoLayerClickListener(DWInstance instance) {
        this.instance = instance;
    }

    @Override
    public void onClick(View v) {
        instance.onVideoClose();
    }
}
