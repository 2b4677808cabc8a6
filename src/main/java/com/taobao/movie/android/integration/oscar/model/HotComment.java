/*
 * Serializable flat record of one comment: ids, author and reply-target details, content, timing
 * and counters, all public and mutable.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class HotComment implements Serializable {
    public String id;
    public String tid;
    public String userId;
    public String userTag;
    public String nickName;
    public String operator;
    /**
     * status and replyToStatus are strings, not numeric codes.
     */
    public String status;
    public String replyToStatus;
    public String replyToUserId;
    public String replyToNickname;
    public String replyToContent;
    public String type;
    public int platform;
    public String picture;
    public String fid;
    public String watchTime;
    public String userLevel;
    public int replyCount;
    public String content;
    public String subject;
    public String commentTime;
    public boolean favored;
    public int favorCount;
    public boolean preSchedule;
    public String levelName;
    /**
     * remark is the only fractional field; every other numeric field here is an int.
     */
    public double remark;
    public int sourceFrom;
    public boolean ignoreReport;
    public boolean tradeUser;
    public int sortWeightInit;
}
