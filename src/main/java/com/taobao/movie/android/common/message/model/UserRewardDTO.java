/*
 * Serializable winner entry: nickname, reward type, cost, creation Date, avatar URL and user tag.
 */
package com.taobao.movie.android.common.message.model;

import java.io.Serializable;
import java.util.Date;

public class UserRewardDTO implements Serializable {

    public String userNick;
    public Integer rewardType;
    public Integer costPrice;

    public Date gmtCreate;
    public String userAvatar;
    public String userTag;


}
