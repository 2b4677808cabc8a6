/*
 * Serializable comment page with top, hot and all ArticleComment2 lists, plus paging, count and
 * author fields. isEmpty reports whether all three lists hold nothing.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;

public class GroupArticleComment2 implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String authorUserMixId;
    /**
     * The lists start as empty ArrayLists, so a new instance has non-null lists and isEmpty
     * returns true.
     */
    public List<ArticleComment2> topList = new ArrayList<>();
    public List<ArticleComment2> hotList = new ArrayList<>();
    public List<ArticleComment2> allList = new ArrayList<>();
    public boolean lastPage;
    public int count;
    public int totalCount;
    public String sendCommentId;
    public String ipCityName;
    public Integer replyDefaultSize;

    public boolean isEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // count and totalCount are ignored here; the result is true only when all three lists are
        // empty per CollectionUtils6.isEmpty, so a single hot item makes it false.
        return CollectionUtils6.isEmpty(topList) && CollectionUtils6.isEmpty(hotList) && CollectionUtils6.isEmpty(allList);
    }
}
