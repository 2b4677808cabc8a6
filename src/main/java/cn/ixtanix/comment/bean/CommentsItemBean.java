package cn.ixtanix.comment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user comment (evaluation) of a project: its ids, kind, its user, display time, grade, text, pictures, video,
 * circles it was synced to, praise state and page url. stateChanged marks a comment whose
 * praise or visibility changed on this device, so lists redraw it.
 */
public class CommentsItemBean implements Serializable {

    public String commentId;
    public String commentType;
    public String targetId;
    public String gmtDisplay;
    public String url;
    public int itemIndex;
    public List<CommentGradeBean> gradeDOList;
    public List<TextDO> textDOList;
    public List<ImageDO> imageDOList;
    public List<CircleDO> syncCircle;
    public CommentPraiseInfoBean praiseInfo;
    public UserDO userDO;
    public VideoDO videoDO;
    public boolean stateChanged;

    public String getCommentId() {
        return commentId;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getGmtDisplay() {
        return gmtDisplay;
    }

    public String getUrl() {
        return url;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public List<CommentGradeBean> getGradeDOList() {
        return gradeDOList;
    }

    public List<TextDO> getTextDOList() {
        return textDOList;
    }

    public List<ImageDO> getImageDOList() {
        return imageDOList;
    }

    public List<CircleDO> getSyncCircle() {
        return syncCircle;
    }

    public CommentPraiseInfoBean getPraiseInfo() {
        return praiseInfo;
    }

    public UserDO getUserDO() {
        return userDO;
    }

    public VideoDO getVideoDO() {
        return videoDO;
    }

    /** The user who wrote the comment. */
    public static class UserDO implements Serializable {

        public String damaiUserId;
        public String nickname;

        public String getDamaiUserId() {
            return damaiUserId;
        }
    }

    /** The video of the comment. */
    public static class VideoDO implements Serializable {

        public String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    /** A text part of the comment. */
    public static class TextDO implements Serializable {

        public String value;

        public String getValue() {
            return value;
        }
    }

    /** A picture of the comment. */
    public static class ImageDO implements Serializable {

        public String url;

        public String getUrl() {
            return url;
        }
    }

    /** A circle the comment was synced to. */
    public static class CircleDO implements Serializable {

        public String circleId;
        public String circleName;

        public String getCircleId() {
            return circleId;
        }

        public String getCircleName() {
            return circleName;
        }
    }

}
