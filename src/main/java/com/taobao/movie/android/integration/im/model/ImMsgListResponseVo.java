/*
 * Serializable response holder wrapping a list of chat message models.
 */
package com.taobao.movie.android.integration.im.model;

import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ImMsgListResponseVo implements Serializable{
    public ArrayList<ImMsgInfoModel> messages;
}
