/*
 * Describes one item of a show creator's content and can turn it into a ShowComment, so it can be
 * shown like an ordinary comment. The static toShowComment copies a subset of the fields under the
 * comment's own field names.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowCreatorDetailMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String activityLink;
    public String artisteFeelings;
    public long artisteId;
    public String artisteName;
    public String artistePhotoLink;
    public String artisteTags;
    public int commentCount;
    public String contentLink;
    public int favorCount;
    public String id;
    public boolean isFavored;
    public long pubTime;
    public long showCreatorId;
    public String showId;
    public String showName;
    public String showNameEn;
    public String showUrl;
    public int sortNum;
    public int status;
    public int type;

    /**
     * Int codes 1 to 5 naming kinds of creator content.
     */
    public interface CreatorDetailType {
        public static final int APPEARANCES = 4;
        public static final int CREATOR = 1;
        public static final int INTERVIEW = 2;
        public static final int LIVE = 3;
        public static final int OTHER = 5;
    }

    /**
     * Returns null for a null input. Copies the id, counts, artist name and photo, feelings text,
     * show names, url, publish time and favor state. Fields such as activityLink, contentLink,
     * sortNum, status and type are not carried over, and the built comment's type is set to the
     * SHOW_CREATOR name.
     */
    public static ShowComment toShowComment(ShowCreatorDetailMo showCreatorDetailMo) {
        ArrayList<String> tags;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ShowComment) surgeon.surgeon$dispatch("1", new Object[]{showCreatorDetailMo});
        } else if (showCreatorDetailMo == null) {
            return null;
        } else {
            ShowComment showComment = new ShowComment();
            showComment.id = showCreatorDetailMo.id;
            showComment.replyCount = showCreatorDetailMo.commentCount;
            showComment.nickName = showCreatorDetailMo.artisteName;
            // String.valueOf on a field that is already a String turns a null showId into the text
            // "null" rather than null.
            showComment.showId = String.valueOf(showCreatorDetailMo.showId);
            showComment.commentTime = showCreatorDetailMo.pubTime;
            showComment.isFavor = showCreatorDetailMo.isFavored;
            showComment.favorCount = showCreatorDetailMo.favorCount;
            String userTag = null;
            // Only the first entry of the split artisteTags becomes userTag; a null or empty
            // result leaves userTag null.
            tags = OscarUtilV2.splitCommaToList(showCreatorDetailMo.artisteTags);
            if (tags != null && tags.size() > 0) {
                userTag = tags.get(0);
            }
            showComment.userTag = userTag;
            showComment.content = showCreatorDetailMo.artisteFeelings;
            showComment.avatar = showCreatorDetailMo.artistePhotoLink;
            showComment.showName = showCreatorDetailMo.showName;
            showComment.showNameEn = showCreatorDetailMo.showNameEn;
            showComment.showUrl = showCreatorDetailMo.showUrl;
            showComment.type = ShowComment.CommentType.SHOW_CREATOR.getName();
            return showComment;
        }
    }
}
