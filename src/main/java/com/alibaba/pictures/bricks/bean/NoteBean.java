package com.alibaba.pictures.bricks.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * One note card of the feed (search result, home feed, project detail "notes" block): its text,
 * picture or video, publisher, linked project and badges. nickname and headImg are filled from
 * publishUser by the view holders when the publisher has them.
 */
public class NoteBean implements Serializable {

    /** Badge label types of {@link #labels}. */
    public static final String LABEL_TYPE_STRATEGY = "STRATEGY";
    public static final String LABEL_TYPE_FEATURE = "FEATURE";

    public String id;
    /** Card type, sent with the card's click and exposure tracking. */
    public String type;
    /** Page of the note; empty means the note is opened by its id. */
    public String schema;
    public String content;
    /** First picture of a picture note. */
    public String pic;
    /** Height / width of the picture; zero or less when unknown. */
    public float hwRatio;
    /** Highlighted card (white text on the highlight background). */
    public boolean highLight;
    /** Gradient colour of a text-only card; negative until a view holder picks one. */
    public int colorIndex = -1;

    public String nickname;
    public String headImg;
    /** Views text ("1.2万"); empty shows the DNA similarity instead. */
    public String ipvuv;
    /** DNA similarity in percent, without the "%". */
    public String similarity;
    /** Page of the reader's DNA, opened from the DNA tag. */
    public String goDnaUrl;

    public PublishUser publishUser;
    public ProjectInNote project;
    public VideoInfo videoInfo;
    /** Badges of the card (strategy, feature). */
    public List<NoteBeanLabel> labels;

    /** A picture note: it has a picture to show. */
    public boolean isPicNote() {
        return !TextUtils.isEmpty(pic);
    }

    /** The video can be played: it has a video and is not under review. */
    public boolean hasValidVideo() {
        return videoInfo != null && !videoInfo.underReview && !TextUtils.isEmpty(videoInfo.videoId);
    }

    public boolean isShowVideoIcon() {
        return hasValidVideo();
    }

    /** The note's video is still being reviewed, so only a placeholder is shown. */
    public boolean isHasVideoUnderReviewStatus() {
        return videoInfo != null && videoInfo.underReview;
    }

    public String getVideoCoverUrl() {
        return videoInfo != null ? videoInfo.coverUrl : null;
    }

    public boolean containsStrategy() {
        return hasLabel(LABEL_TYPE_STRATEGY);
    }

    public boolean isFeature() {
        return hasLabel(LABEL_TYPE_FEATURE);
    }

    private boolean hasLabel(String labelType) {
        if (labels == null) {
            return false;
        }
        for (NoteBeanLabel label : labels) {
            if (label != null && labelType.equals(label.type)) {
                return true;
            }
        }
        return false;
    }

    /** The video of a video note. */
    public static class VideoInfo implements Serializable {
        public String videoId;
        public String coverUrl;
        /** Length in seconds. */
        public long duration;
        public boolean underReview;

        /** The length as "m:ss" (or "h:mm:ss"); empty when it is unknown. */
        public String formatVideoTime() {
            if (duration <= 0) {
                return "";
            }
            long hours = duration / 3600;
            long minutes = (duration % 3600) / 60;
            long seconds = duration % 60;
            if (hours > 0) {
                return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
            }
            return String.format(Locale.US, "%d:%02d", minutes, seconds);
        }
    }
}
