/*
 * Serializable list item holding a title, a list of MediaMo accounts and a mutable isRefreshing
 * flag.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.friend.model.MediaMo;

import java.io.Serializable;
import java.util.List;

/**
 *  这个vo是用于前端标识 profile的 推荐关注逻辑
 */
public class MediaAccountRecommendListItemVo implements Serializable {
    public List<MediaMo> mediaList;
    public boolean isRefreshing;
    public String title;
}
