/*
 * Serializable comment group holding CommentItemVO top, hot and latest lists, a count and an
 * author id.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class GroupShowComment2 implements Serializable {
    public int count;
    public List<CommentItemVO> topList;
    public List<CommentItemVO> hotList;
    /**
     * fastjson fills this field from the JSON key allList.
     */
    @JSONField(name = "allList")
    public List<CommentItemVO> latestList;
    public String authorUserMixId;
}
