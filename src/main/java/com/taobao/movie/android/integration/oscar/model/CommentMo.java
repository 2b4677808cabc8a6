/*
 * Plain comment record with ids, author display data, status and entity type, subject and text, a
 * numeric remark, and timestamps.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.integration.oscar.model.enums.EntityType;
import com.taobao.movie.android.integration.oscar.model.enums.Status;

import java.util.Date;

public class CommentMo {
    public long id;
    public long tid;
    public long fid;
    public long userId;
    public String headIcon;
    public String nickname;
    public Status status;
    public EntityType entityType;
    public String subject;
    public String content;
    public boolean isEssence;
    public String operator;
    public String gmtCreate;
    /**
     * Both Date fields are set at construction, so they are not null unless a caller reassigns
     * them.
     */
    public Date gmtModified = new Date();
    public double remark;
    public long parentId;
    public Date commentTime = new Date();
}
