package unnamed;

import android.view.View;

import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.video.model.IVideoUType;

import java.util.ArrayList;
import java.util.List;

/**
 * The controls of the shared feed player: the screen that shows the player listens to its clicks,
 * tells it whether it is full screen, and sends its click events to user tracking.
 */
public class SmartVideoController {

    /** Told of a click on one of the player's controls; returns true when it took the click. */
    public interface ViewClickListener {
        boolean onViewClicked(View view);
    }

    private final List<ViewClickListener> viewClickListeners = new ArrayList<>();
    private boolean fullScreen;
    private Object videoData;

    public void addViewClickListener(ViewClickListener listener) {
        if (listener != null && !viewClickListeners.contains(listener)) {
            viewClickListeners.add(listener);
        }
    }

    public void removeViewClickListener(ViewClickListener listener) {
        viewClickListeners.remove(listener);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** The video the player shows, or null when none is set. */
    public Object getVideoData() {
        return videoData;
    }

    public void dispatchEvent(IVideoUType event) {
        if (event != null) {
            UTFacade.click(event.getName(), event.getArgs());
        }
    }
}
