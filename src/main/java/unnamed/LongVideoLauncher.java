package unnamed;

import android.content.Context;

import com.taobao.movie.android.integration.oscar.model.OutsideVideo;

/** Opens a long video on its video page (PageRouter2's "youkuvideo" page). */
public final class LongVideoLauncher {

    private LongVideoLauncher() {
    }

    public static void openVideo(Context context, String showId, String videoId, int longVideoType,
                                 String videoSourceId, OutsideVideo fullVideoInfo) {
        PageRouter2.gotoYoukuVideo(context, showId, videoId, longVideoType, videoSourceId, fullVideoInfo);
    }

    /** As openVideo, without a video source id. */
    public static void launch(Context context, String showId, String videoId, int longVideoType,
                              OutsideVideo fullVideoInfo) {
        openVideo(context, showId, videoId, longVideoType, null, fullVideoInfo);
    }
}
