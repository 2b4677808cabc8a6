/*
 * Holds one play-history entry as public mutable fields and passes it between components as a
 * Parcelable. writeToParcel and the parcel constructor handle fields in one fixed order. The
 * Source and HWClass enums cross the parcel as their int ids, and extras crosses as JSON text. Two
 * helpers judge the entry: isPlayEnd decides whether playback is finished, and
 * isNeedMergeWithShowId applies an ordered chain of folder, show, tp, category, kind and source
 * checks.
 */
package com.youku.playhistory.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放记录项
 */
public class PlayHistoryInfo implements Parcelable, Serializable {

    public long albumId;
    public long albumSeq;

    /**
     * 角标
     */
    public String cornerMark;
    /**
     * 角标颜色
     */
    public String cornerMarkColor;

    public String showUpdateStatus;
    public int showVideoEp;
    public String showVideoType;
    public int showVideoSeq;

    public int ogcVideo;

    /**
     * 是否仅是音频播放
     */
    public boolean audioOnly;

    public String videoId;
    public String title;

    public String showId;
    public String category;

    /**
     * 视频缩率图
     */
    public String img;

    /**
     * 高清缩略图
     */
    public String hdImg;

    /**
     * 语言名称
     */
    public String langName;

    /**
     * 配音
     */
    @Deprecated
    public int lang = 1;

    /**
     * 清晰度
     */
    public int hd = 0;
    /**
     * isNeedMergeWithShowId only returns true when this is exactly 1.
     */
    public int tp = 0;

    /**
     * 播放百分比
     */
    public long playPercent = 0;

    /**
     * 播放时间
     */
    public long point = 0;

    /**
     * 播放总时长
     */
    public long duration = 0;

    public long lastUpdate = 0;


    /**
     * 是否有后续剧集
     */
    public boolean hasNext;

    /**
     * 视频类型
     */
    public String showKind;

    /**
     * 视频 showImg
     */
    public String showImg;

    public String showVImg;

    /**
     * 1:1 缩略图
     */
    public String showW1H1ThumbUrl;

    /**
     * 剧集名称
     */
    public String showName;

    /**
     * 当前播放阶段
     */
    public int stage = 0;
    public String pubDate;

    /**
     * 是否需要付费
     */
    public boolean needPay;

    /**
     * Stored as text, but isNeedMergeWithShowId parses it as an int, and any value that parses to
     * a positive number makes that method return false.
     */
    public String folderId;
    public int folderPlace = 0; // 该视频在 folder 中的位置
    public int folderVideoCount = 0; // folder视频总数

    public String deviceName;
    public String deviceNameReal;

    /**
     * Private behind a deprecated getter and a setter, yet still written to and read from the
     * parcel like the public fields.
     */
    private boolean isCached = false;

    public boolean isUploaded = false;

    /**
     * 视频来源
     */
    public Source source = Source.DEFAULT_VIDEO;

    /**
     * 播放设备类型
     */
    public HWClass hwClass = HWClass.PHONE;

    /**
     * 扩展信息
     */
    public JSONObject extras = new JSONObject();

    /**
     * 上屏用的title
     */
    public String displayTitle;

    public int completed;
    public int playTime;

    public String episodeLast;
    public int episodeTotal;
    public String subtitle;

    /**
     * 播放页 scheme link
     */
    public String playPageSchemeLink;

    /**
     * 是否可以播放
     */
    public boolean isPlayable = true;

    public String captionLang;

    public PlayHistoryInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field on only one side shifts every later read. showVideoEp, completed,
     * playTime, episodeLast, episodeTotal, subtitle and playPageSchemeLink are not written, so a
     * parcelled copy carries their default values.
     */
    protected PlayHistoryInfo(Parcel in) {
        audioOnly = in.readByte() != 0;
        videoId = in.readString();
        title = in.readString();
        showId = in.readString();
        category = in.readString();
        img = in.readString();
        hdImg = in.readString();
        langName = in.readString();
        lang = in.readInt();
        hd = in.readInt();
        tp = in.readInt();
        playPercent = in.readLong();
        point = in.readLong();
        duration = in.readLong();
        lastUpdate = in.readLong();
        hasNext = in.readByte() != 0;
        showKind = in.readString();
        showImg = in.readString();
        showVImg = in.readString();
        showW1H1ThumbUrl = in.readString();
        showName = in.readString();
        showVideoType = in.readString();
        showVideoSeq = in.readInt();
        stage = in.readInt();
        pubDate = in.readString();
        needPay = in.readByte() != 0;
        folderId = in.readString();
        folderPlace = in.readInt();
        folderVideoCount = in.readInt();
        deviceName = in.readString();
        deviceNameReal = in.readString();
        isCached = in.readByte() != 0;
        isUploaded = in.readByte() != 0;
        // The ids are mapped back through the enum lookups, so an unlisted source id becomes
        // DEFAULT_VIDEO and an unlisted device id becomes PHONE.
        source = Source.getSource(in.readInt());
        hwClass = HWClass.getHWClass(in.readInt());
        // writeToParcel always writes JSON text, using "{}" when extras is null; if parsing still
        // throws, extras keeps the empty object from its field initializer.
        try {
            extras = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.getMessage();
        }
        displayTitle = in.readString();
        isPlayable = in.readByte() != 0;
        captionLang = in.readString();
        albumId = in.readLong();
        albumSeq = in.readLong();
        cornerMark = in.readString();
        cornerMarkColor = in.readString();
        showUpdateStatus = in.readString();
        ogcVideo = in.readInt();
    }

    /**
     * Required by the Parcelable contract; every entry is rebuilt through the protected parcel
     * constructor.
     */
    public static final Creator<PlayHistoryInfo> CREATOR = new Creator<PlayHistoryInfo>() {
        @Override
        public PlayHistoryInfo createFromParcel(Parcel in) {
            return new PlayHistoryInfo(in);
        }

        @Override
        public PlayHistoryInfo[] newArray(int size) {
            return new PlayHistoryInfo[size];
        }
    };

    public String getHwclassStr() {
        // Falls back to the phone label when hwClass is null, which matches the PHONE id
        // writeToParcel writes in that case.
        return hwClass != null ? hwClass.getHwclassStr() : HWClass.PHONE.getHwclassStr();
    }

    @Deprecated
    public boolean isCached() {
        return isCached;
    }

    /**
     * True when playPercent is exactly 100 or at most 60 units remain. For example, duration 3000
     * and point 2950 leave 50, so the result is true; point 2900 leaves 100, so it is false. An
     * entry with both values still 0 also counts as ended.
     */
    public boolean isPlayEnd() {
        return playPercent == 100 || duration - point <= 60;
    }

    public void setCached(boolean cached) {
        isCached = cached;
    }

    /**
     * The checks run in order, and the first one that matches decides the result. A folderId that
     * parses to a positive int returns false, while a non-numeric or non-positive one falls
     * through. An empty showId, or a tp other than 1, then returns false. After that, an empty
     * category or a showKind containing 剧情互动 returns true, and a category containing 電影-style 电影
     * or 综艺 returns false. Everything else returns true whatever the source. Example: folderId
     * "0", showId "s1", tp 1 and category "电视剧" give true.
     */
    public boolean isNeedMergeWithShowId() {
        if (!TextUtils.isEmpty(folderId)) {
            try {
                int folderIdInt = Integer.parseInt(folderId);
                if (folderIdInt > 0)
                    return false;
            } catch (NumberFormatException e) {
            }
        }
        if (TextUtils.isEmpty(showId))
            return false;
        if (tp != 1)
            return false;
        if (TextUtils.isEmpty(category))
            return true;
        if (showKind != null && showKind.contains("剧情互动"))
            return true;
        if (category != null && (category.contains("电影") || category.contains("综艺")))
            return false;
        if (!Source.LIVE_VIDEO.equals(source))
            return true;
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must stay in step with the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (audioOnly ? 1 : 0));
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeString(showId);
        dest.writeString(category);
        dest.writeString(img);
        dest.writeString(hdImg);
        dest.writeString(langName);
        dest.writeInt(lang);
        dest.writeInt(hd);
        dest.writeInt(tp);
        dest.writeLong(playPercent);
        dest.writeLong(point);
        dest.writeLong(duration);
        dest.writeLong(lastUpdate);
        dest.writeByte((byte) (hasNext ? 1 : 0));
        dest.writeString(showKind);
        dest.writeString(showImg);
        dest.writeString(showVImg);
        dest.writeString(showW1H1ThumbUrl);
        dest.writeString(showName);
        dest.writeString(showVideoType);
        dest.writeInt(showVideoSeq);
        dest.writeInt(stage);
        dest.writeString(pubDate);
        dest.writeByte((byte) (needPay ? 1 : 0));
        dest.writeString(folderId);
        dest.writeInt(folderPlace);
        dest.writeInt(folderVideoCount);
        dest.writeString(deviceName);
        dest.writeString(deviceNameReal);
        dest.writeByte((byte) (isCached ? 1 : 0));
        dest.writeByte((byte) (isUploaded ? 1 : 0));
        // A null source is written as the DEFAULT_VIDEO id and a null hwClass as the PHONE id, so
        // the reader always finds an int for each.
        dest.writeInt(source != null ? source.getId() : Source.DEFAULT_VIDEO.getId());
        dest.writeInt(hwClass != null ? hwClass.getId() : HWClass.PHONE.getId());
        dest.writeString(extras != null ? extras.toString() : "{}");

        dest.writeString(displayTitle);
        dest.writeByte((byte) (isPlayable ? 1 : 0));
        dest.writeString(captionLang);
        dest.writeLong(albumId);
        dest.writeLong(albumSeq);
        dest.writeString(cornerMark);
        dest.writeString(cornerMarkColor);
        dest.writeString(showUpdateStatus);
        dest.writeInt(ogcVideo);
    }
}
