package unnamed;

import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.ui.VideoFrame;

/**
 * The live room fragment's video end: the video frame's end view requests go to the fragment.
 */
public class VideoEndListener implements VideoFrame.VideoEndListener {
    private final TaoLiveVideoFragment fragment;

    public VideoEndListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showEnd(String url) {
        fragment.showEnd(url);
    }

    @Override
    public void hideEnd() {
        fragment.hideEnd();
    }
}
