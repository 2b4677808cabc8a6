/*
 * Serializable response holder pairing a group info model (movieDate) with its chat group model;
 * either field may be null.
 */
package com.taobao.movie.android.integration.im.model;

import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.MovieChatMo;

import java.io.Serializable;

public class ImGroupDetailResponseVo implements Serializable{
    public ImGroupInfoModel movieDate;
    public MovieChatMo chatGroup;
}
