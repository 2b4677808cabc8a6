/*
 * Serializable chat group with a numeric id, a name and members held as ImUserInfoModel entries.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class MovieChatMo implements Serializable {
    public long id; //群id
    public String name; //群名字
    public List<ImUserInfoModel> users; //群成员列表
}
