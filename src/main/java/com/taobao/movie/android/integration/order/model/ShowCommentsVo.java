package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

/**
 * Every field, counts and flags included, is a String. Parse favorCount or replyCount before doing
 * arithmetic on them.
 */
public class ShowCommentsVo implements Serializable {
    public String id;
    public String remark;// 备注,
    public String type;// 类型
    public String source;// 来源,
    public String subject;// 主题,
    public String showUrl;// 详情页地址,
    public String content;
    public String avatar;// 发表人头像
    public String levelName;// 发表人等级名称
    public String nickName;// 发表人昵称,
    public String userId;// 发表人ID
    public String favorCount;// 点赞总数,
    public String replyToNickname;// 评论对象的昵称
    public String replyCount;// 回复总数,
    public String isFavor;// 用户是否给此条记录点赞
    public String wantStatus;// 用户是否给影片想看操作
    public String mixUserId;
    public String replyToContent;// 回复的内容
    public String displayReplyToContent;
    public String replyToUserId;// 被回复者的用户id
    public String showId;
    public String isTradeUser;//是否是交易用户
    public String status;// 状态
    public String platform;// 终端名称
    public String showName;// 影片名称
    public String showNameEn;// 影片英文名称
    public String commentTime;// 评论时间
    public String picture;// 影片海报
    public String showOpenTime;//上映时间
    public String userLevel;//用户等级
}
