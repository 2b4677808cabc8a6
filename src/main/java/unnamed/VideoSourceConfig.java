/*
 * Holds three public string ids, which stay null until a caller sets them.
 */
package unnamed;

import com.youku.playhistory.data.Source;

public class VideoSourceConfig {
    public String primaryId;
    public String secondaryId;
    public String tertiaryId;

    public VideoSourceConfig(){
        Source source = Source.DEFAULT_VIDEO;
    }
}
