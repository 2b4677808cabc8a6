/*
 * Serializable film hall response: a title, the recommended items and one long-video feed.
 */
package com.taobao.movie.android.app.presenter.community;

import java.io.Serializable;
import java.util.List;

public class CommunityFilmHallResponse implements Serializable {

    public String title;

    public List<RecommendItemVO> recommendItems;

    public LongVideoFeedVO longVideoFeed;
}
