/*
 * Serializable holder for a member flag, birthday, score and expiring-score details.
 */
package com.taobao.movie.android.common.userprofile;

import java.io.Serializable;

/**
 * 会员开卡信息
 */

public class MemberInfo implements Serializable {

    public int memberFlag;
    public String birthday;
    public String score;
    public String expireScore;
    public String expireDate;
}
