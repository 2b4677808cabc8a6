package unnamed;

import com.alibaba.pictures.videobase.provider.VideoPlayerProvider;
import com.taobao.movie.android.videocache.manager.IVideoCacheUTFacade;

/**
 * What the video setup at application start hands out (as VideoCacheInitializer does): the player
 * factory of the video views and the tracker of the video cache's events.
 */
public final class InflateCallbacks {

    public static final VideoPlayerProvider.Factory playerCallbacks = PlayerEventListener.factory;

    public static final IVideoCacheUTFacade videoUtCallbacks = VideoUtTracker::track;

    private InflateCallbacks() {
    }
}
