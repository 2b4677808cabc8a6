package unnamed;

import com.youku.playhistory.data.PlayHistoryInfo;
import com.youku.playhistory.data.Source;

import org.json.JSONObject;

/**
 * One play of a video as it is saved in the local play history and uploaded: the video, where
 * playback stopped (point, in seconds) and the show it belongs to. Some values go by two names,
 * as the history table and the upload request call them.
 */
public class PlayHistoryRecord {

    public String videoId;
    /** The video id as the upload names it. */
    public String vid;
    public String ytid;
    public String title;
    public String category;
    public boolean audioOnly;

    /** Where playback stopped, in seconds. */
    public long point;
    /** Length of the video, in seconds. */
    public long duration;
    /** Seconds watched in this play. */
    public long seconds;
    public int playTime;
    /** Time of the play, in seconds since the epoch; 0 means now. */
    public long lastUpdate;
    public long playTs;

    public String showId;
    public String showName;
    public String showKind;
    public String showImg;
    public String showVImg;
    public String showW1H1Img;
    public String showW1H1ThumbUrl;
    public int showVideoStage;
    public int stage;
    public boolean hasNext;

    public String img;
    public String imgHd;
    public int hd;
    public int lang;
    public String langName;
    public String captionLang;
    public int tp;
    public Source source;

    public String folderId;
    public int folderPlace;
    public long albumId;
    public long albumSeq;

    public boolean paid;
    public int logType;
    public boolean autoPlay;

    public JSONObject extras;
    public JSONObject ext;
    public JSONObject extMsg;

    /** The history entry this record came from, if any. */
    public PlayHistoryInfo info;

    public PlayHistoryInfo getInfo() {
        return info;
    }

    public PlayHistoryInfo getHistoryInfo() {
        return info;
    }
}
