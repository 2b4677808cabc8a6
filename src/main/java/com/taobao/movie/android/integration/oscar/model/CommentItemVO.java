/*
 * Serializable comment record whose authors, reply lists and display flags are public fields,
 * wrapped by accessors that read from or write into the nested UserVO. Every method of the outer
 * class apart from the constructor first asks InstrumentAPI whether the shared $surgeonFlag
 * handles its string key. If it does, the method passes the receiver and arguments to
 * surgeon$dispatch and returns that result instead of running its own body. Getters turn a null
 * UserVO into an empty string, while the member level, mix id and avatar setters create a UserVO
 * when it is missing. setMasterTag adds one fixed tag to the author's tags at most once.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;

public class CommentItemVO implements Serializable {
    /**
     * Static, so one hook serves all instances; Java serialization writes neither static nor
     * transient fields.
     */
    private static transient ISurgeon $surgeonFlag;
    public boolean collapsed;
    public Long commentTime;
    public String content;
    public int displayStatus;
    public int replyCount;
    public boolean showBottomLine = true;
    public UserVO userVO;
    public UserVO atUserVO;
    public List<CommentItemVO> replyList;
    public List<CommentItemVO> bottomReplyList;
    public int favorCount;
    public boolean isFavor;
    public String ipCityName;
    public List<String> pictures;
    public String type;
    public int platform;

    public CommentItemVO() {
        // A fresh instance starts collapsed, with both users and both reply lists non-null, so the
        // null branches below matter only after a caller reassigns one of these public fields.
        collapsed = true;
        userVO = new UserVO();
        atUserVO = new UserVO();
        replyList = new ArrayList<>();
        bottomReplyList = new ArrayList<>();
    }

    /**
     * 评论id
     */
    public String commentId;



    public String getCommentId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // A null id becomes ""; otherwise toString() on the String returns the same value.
        return commentId == null ? "" : commentId.toString();
    }

    public String getNickName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Only a null userVO maps to ""; a UserVO whose nickName is null still yields null, and
        // the other getters below behave the same way.
        return userVO == null ? "" : userVO.nickName;
    }

    public void setNickName(String nickName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, nickName});
            return;
        }
        userVO.nickName = nickName;
    }

    public String getUserLevel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return userVO == null ? "" : userVO.userLevel;
    }

    public void setMemberLevel(int memberLevel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, memberLevel});
            return;
        }

        // Creating the UserVO on demand lets the level be stored even after userVO was set to
        // null; the new object's other fields keep their defaults.
        if (this.userVO == null) {
            userVO = new UserVO();
        }
        userVO.unionMemberLevel = memberLevel;
    }

    public String getMixUserId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return userVO == null ? "" : userVO.mixUserId;
    }

    public void setMixUserId(String mixUserId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, mixUserId});
            return;
        }

        if (this.userVO == null) {
            userVO = new UserVO();
        }
        userVO.mixUserId = mixUserId;
    }

    public String getAtUserName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // Reads the replied-to user rather than the author, so it can be "" while getNickName is
        // not.
        return atUserVO == null ? "" : atUserVO.nickName;
    }

    public String getAtUserMixId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return atUserVO == null ? "" : atUserVO.mixUserId;
    }

    public String getUserAvatar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (String) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return userVO == null ? "" : userVO.avatar;
    }

    public void setUserAvatar(String userAvatar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, userAvatar});
            return;
        }
        if (this.userVO == null) {
            userVO = new UserVO();
        }
        userVO.avatar = userAvatar;
    }

    public void setMasterTag(int masterTag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, masterTag});
            return;
        }
        // Any value other than 1 leaves the tags untouched; no path here removes a tag.
        if (masterTag != 1) {
            return;
        }
        // Empty means whatever CollectionUtils.isEmpty accepts; the list is then replaced by a new
        // one holding only the tag of type "1".
        if (CollectionUtils.isEmpty(userVO.tags)) {
            userVO.tags = new ArrayList<>();
            TagItemVO item = new TagItemVO();
            item.type = "1";
            item.name = "影评达人";
            userVO.tags.add(item);
        } else {
            // An existing tag of type "1" or "MASTER" counts as already present, so repeated calls
            // with 1 add the tag only once: tags [MASTER] stay as they are, and tags [X] become
            // [X, 1].
            boolean hasMaster = false;
            for (TagItemVO tag : userVO.tags) {
                if ("1".equals(tag.type) || tag.type.equals("MASTER")) {
                    hasMaster = true;
                    break;
                }
            }
            if (!hasMaster) {
                TagItemVO item = new TagItemVO();
                item.type = "1";
                item.name = "影评达人";
                userVO.tags.add(item);
            }
        }
    }

    /**
     * Pairs a numeric id with a label. The ids run 1 to 6 and then 8 and 9, skipping 7. getName
     * returns the label given here, which for several constants differs from name(): ARTICLE, for
     * example, yields "ERICLW".
     */
    public enum CommentType {
        SHOW(1, "SHOW"),
        SHOW_LONG(2, "SHOW_LONG"),
        CINEMA(3, "CINEMA"),
        ARTICLE(4, "ERICLW"),
        VIDEO(5, "VIDEO"),
        SHOW_CREATOR(6, "主创来了"),
        SMALL_VIDEO(8, "小视频评论"),
        LONG_VIDEO(9, "长视频，电影正品");


        private int id;
        private String name;

        CommentType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
