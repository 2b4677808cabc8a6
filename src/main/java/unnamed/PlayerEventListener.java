package unnamed;

import android.app.Activity;

import com.alibaba.pictures.videobase.provider.VideoPlayerProvider;

/**
 * The player factory set at application start: every video view gets the app's Youku player,
 * built for the activity the view lives in (the view's context).
 */
public final class PlayerEventListener {

    public static final VideoPlayerProvider.Factory factory = context -> new YoukuMediaPlayer((Activity) context);

    private PlayerEventListener() {
    }
}
