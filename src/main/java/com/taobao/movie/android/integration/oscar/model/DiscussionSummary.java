package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

/**
 * 讨论区，包括讨论区、话题区、社区
 * 讨论区卡片MetaInfo
 */
public class DiscussionSummary implements Serializable{

    public static final int MOVIE_DISCUSS_AREA = 1;//讨论区
    public static final int TOPIC_DISCUSS_AREA = 2;//话题区
    public static final int COMMUNITY_DISCUSS_AREA = 4;//社区

    public long id; //讨论区id
    /**
     * type holds one of the *_DISCUSS_AREA values 1, 2 or 4. The default 0 matches none of them.
     */
    public int type; //讨论区类型
    public int referType; //讨论区关联类型
    public long referId; //讨论区关联id
    public int discussionCount; //热议数量
    public int personCount; //热议人数
    public String title; //标题
    public String content; //介绍
    public String image; //图片URL
    public String entryImage; //入口图片URL
    public String shareUrl; //分享链接
    public boolean hotDiscussion;//是否有最热动态
    public List<User> userList;//影人列表
    public List<String> guideTips;
}
