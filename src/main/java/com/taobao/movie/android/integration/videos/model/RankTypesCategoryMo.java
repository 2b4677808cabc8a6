/*
 * Serializable descriptor of one ranking tab with a name, type, H5 link and a rankModelType code;
 * the two static fields hold the codes "1" and "2".
 */
package com.taobao.movie.android.integration.videos.model;

import java.io.Serializable;

public class RankTypesCategoryMo implements Serializable{
   public String type;
   public String rankName;
   public String rankListH5Url;
   public String rankModelType;//区分影片榜、预告片榜
   public static String RANK_MODEL_TYPE_FILM = "1";//影片榜
   public static String RANK_MODEL_TYPE_PREVIEW = "2";//预告片榜
}
