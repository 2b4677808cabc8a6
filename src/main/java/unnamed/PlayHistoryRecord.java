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

    /** Whether the server has not had this play yet: a record of no history entry, or of one not uploaded. */
    public boolean needsUpload() {
        return info == null || !info.isUploaded;
    }

    /** Stamps the time of the play (milliseconds) on a record that has none yet. */
    public void stampPlayTime() {
        if (playTs <= 0) {
            playTs = System.currentTimeMillis();
        }
    }

    /** The record of a history entry, to upload it again. */
    public static PlayHistoryRecord from(PlayHistoryInfo info) {
        PlayHistoryRecord record = new PlayHistoryRecord();
        record.info = info;
        record.videoId = info.videoId;
        record.vid = info.videoId;
        record.title = info.title;
        record.category = info.category;
        record.audioOnly = info.audioOnly;
        record.point = info.point;
        record.duration = info.duration;
        record.playTime = info.playTime;
        record.lastUpdate = info.lastUpdate;
        record.showId = info.showId;
        record.showName = info.showName;
        record.showKind = info.showKind;
        record.showImg = info.showImg;
        record.showVImg = info.showVImg;
        record.showW1H1ThumbUrl = info.showW1H1ThumbUrl;
        record.stage = info.stage;
        record.hasNext = info.hasNext;
        record.img = info.img;
        record.imgHd = info.hdImg;
        record.hd = info.hd;
        record.lang = info.lang;
        record.langName = info.langName;
        record.captionLang = info.captionLang;
        record.tp = info.tp;
        record.source = info.source;
        record.folderId = info.folderId;
        record.folderPlace = info.folderPlace;
        record.albumId = info.albumId;
        record.albumSeq = info.albumSeq;
        record.extras = info.extras;
        return record;
    }
}
