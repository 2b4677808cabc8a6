/*
 * Serializable response holder wrapping a list of chat group info models.
 */
package com.taobao.movie.android.integration.im.model;

import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ImGroupListResponseVo implements Serializable{
    public ArrayList<ImGroupInfoModel> chatGroups;
}
