/*
 * Serializable user profile with nicknames, avatar, member score and level, follow state and a tag
 * list.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserVO implements Serializable {

    public String nickName;
    public String userNick;
    public String avatar;
    public String mixUserId;
    public int unionMemberScore;
    public int unionMemberLevel;
    public String levelName;
    public boolean isFocused;
    public String userLevel; //用户等级


    /**
     * Initialized to an empty ArrayList, so a freshly constructed instance has a non-null list.
     */
    public List<TagItemVO> tags = new ArrayList<>();

}
