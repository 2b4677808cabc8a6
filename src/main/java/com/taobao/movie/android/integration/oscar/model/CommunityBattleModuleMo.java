/*
 * Plain serializable community module record with no logic of its own. The same object carries the
 * fields for both kinds of column, the option list as well as the answer count and users, and the
 * TYPE_ constants name the two columnType values noted below.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class CommunityBattleModuleMo implements Serializable {

    // 1: 投票
    // 4: 提问
    public int columnType;
    /**
     * Constants that match the columnType values listed above, for comparing against instead of
     * using bare numbers.
     */
    public final static int TYPE_BATTLE = 1;
    public final static int TYPE_QUESTION = 4;

    public String columnName;

    public String content;

    public long id;

    // showId
    public String referShowId;

    public long referDiscussionId;

    public int commentCount;


    public List<CommunityBattleMo> battleList;
    public ShowMo show;
    public String showName;


    public int answerCount;
    public UserVO user;
    public int userSubmitted;
    public List<UserVO> userList;
}
