/*
 * Serializable data model for one reply to a comment: its text, author, time, favor state, the
 * reply it answers and display flags. Each method first asks the static IpChange hook whether it
 * handles the call, and hands it over by a string key if so; otherwise it runs its own body.
 * setMasterTag adds one MASTER tag to the reply's tags when its argument is 1.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.DataUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentReply implements Serializable {

    /**
     * Being static and transient, the hook is never written out with a serialized reply.
     */
    private static transient IpChange $ipChange;

    public String     mixUserId;
    public String     parentId;

    public String     id;
    public String     content;
    public String     nickName;
    public long       commentTime;
    public int        favorCount;
    public boolean    isFavor;
    public String     replyToUserNick;
    public Boolean    displayReplyToContent;
    public String     replyToContent;
    public String     replyToMixUserId;
    public String     rootCommentId;
    public List<TagInfo> tags;
    public String     userLevel;
    public String     userTag;

    /**
     * 折叠回复
     */
    public boolean   collapsed = true;
    public boolean showBottomLine=true;

    public String avatar;

    /**
     * Returns mixUserId as stored unless the hook takes the call.
     */
    public String getMixUserIdString() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-623994333")) {
            return (String) ipChange.ipc$dispatch("-623994333", new Object[]{this});
        }
        return mixUserId;
    }

    public void setMasterTag(int master) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1608563297")) {
            ipChange.ipc$dispatch("-1608563297", new Object[]{this, master});
            return;
        }

        // Only a value of 1 changes anything; any other value leaves tags as they were.
        if (master == 1) {
            if (DataUtil.isListEmpty(tags)) {
                // A new list replaces the empty one, so the MASTER tag becomes its only entry.
                tags = new ArrayList<>();
                TagInfo tagItemVO = new TagInfo();
                tagItemVO.type = "MASTER";
                tagItemVO.tag = "影评达人";

                tags.add(tagItemVO);
            } else {
                boolean isMaster = false;
                // The scan stops a repeat call from adding a second MASTER tag; calling
                // setMasterTag(1) twice still leaves one.
                for (TagInfo tag : tags) {
                    if (tag.type.equals("MASTER")) {
                        isMaster = true;
                        break;
                    }
                }
                if (!isMaster) {
                    TagInfo tagItemVO = new TagInfo();
                    tagItemVO.type = "MASTER";
                    tagItemVO.tag = "影评达人";

                    tags.add(tagItemVO);
                }
            }
        }
    }
}
