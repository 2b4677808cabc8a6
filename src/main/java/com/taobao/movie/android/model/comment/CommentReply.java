/*
 * Holds one reply under a comment: its author, text, reply target, favor state and tags, plus
 * flags for collapsing and drawing a bottom line. Both methods first ask InstrumentAPI whether the
 * static $surgeonFlag supports their key ("1" or "2"). If it does, they return or run
 * surgeon$dispatch instead of the local body. setMasterTag adds a MASTER tag to tags with the same
 * rules as ShowComment.setMasterTag.
 */
package com.taobao.movie.android.model.comment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.model.show.TagInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils6;

public class CommentReply implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String avatar;
    public long commentTime;
    /**
     * Both display flags start true, and nothing in this class changes them.
     */
    public boolean collapsed = true;
    public boolean showBottomLine = true;
    public String content;
    public Boolean displayReplyToContent;
    public int favorCount;
    public String id;
    public boolean isFavor;
    public String mixUserId;
    public String nickName;
    public String parentId;
    public String replyToContent;
    public String replyToMixUserId;
    public String replyToUserNick;
    public String rootCommentId;
    public List<TagInfo> tags;
    public String userLevel;
    public String userTag;

    public String getMixUserIdString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.mixUserId;
    }

    /**
     * A masterFlag other than 1 leaves tags unchanged. Otherwise a list that
     * CollectionUtils6.isEmpty reports as empty is replaced by a new one-element list. A non-empty
     * list gains a MASTER tag only when its scan finds none, so repeated calls add no duplicates.
     */
    public void setMasterTag(int masterFlag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(masterFlag)});
        } else if (masterFlag == 1) {
            if (CollectionUtils6.isEmpty(this.tags)) {
                this.tags = new ArrayList<>();
                TagInfo tagInfo = new TagInfo();
                tagInfo.type = "MASTER";
                tagInfo.tag = "影评达人";
                this.tags.add(tagInfo);
                return;
            }
            boolean hasMaster = false;
            Iterator<TagInfo> it = this.tags.iterator();
            while (true) {
                if (it.hasNext()) {
                    // The scan stops at the first match, and every tag it passes must have a
                    // non-null type because equals is called on it.
                    if (it.next().type.equals("MASTER")) {
                        hasMaster = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!hasMaster) {
                TagInfo tagInfo2 = new TagInfo();
                tagInfo2.type = "MASTER";
                tagInfo2.tag = "影评达人";
                // Appends to the existing list object rather than a copy, so any other holder of
                // that list sees the new tag.
                this.tags.add(tagInfo2);
            }
        }
    }
}
