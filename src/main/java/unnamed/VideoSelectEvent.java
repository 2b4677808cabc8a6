/*
 * Event carrying the newly selected video; VideoHeaderItem.onEvent passes its video to
 * updateItemData.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.VideoMo;

public class VideoSelectEvent {
    /**
     * Public and mutable; it may be null.
     */
    public VideoMo video;

    public VideoSelectEvent(VideoMo v){
        video = v;
    }
}
