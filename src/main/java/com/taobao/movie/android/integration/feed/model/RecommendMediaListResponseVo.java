/*
 * Serializable response value holding one list of recommended MediaMo entries.
 */
package com.taobao.movie.android.integration.feed.model;

import com.taobao.movie.android.integration.friend.model.MediaMo;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendMediaListResponseVo implements Serializable {
    public ArrayList<MediaMo> recMedias;
}
