/*
 * Serializable pair of a content string and a UserVO, with no behavior.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class CommunityCommentMainTabModel implements Serializable{

    public String content;
    public UserVO userVO;
}
