/*
 * Serializable record of one recommended video entry; wantCount is its only numeric field, and
 * displayOrder, though an ordering key, is kept as a string.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class LongVideoKanKanVo implements Serializable{
    public String videoId; //视频ID
    public String coverURL; //封面
    public String showName; //影片名称
    public String tag; //影片类型标签
    public int wantCount; //想看量
    public String recommendReason; //推荐理由
    public String showId;
    public String displayOrder;//排序标识
    public String remark;//展示用备注
}
