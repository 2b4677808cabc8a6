/*
 * Member greeting data: avatar, nickname, greeting texts, score and member center url.
 */
package com.taobao.movie.android.integration.oscar.model;

public class HomeMemberBenefitVO {

    public String avatar;

    public String nickName;

    /**
     * A new instance starts with 1 here, not 0.
     */
    public int memberFlag = 1;

    public int greetType;

    public String subTitle;

    public String greeting;

    public int userScore;

    public String userScoreGreeting;

    public String memberCenterUrl;

}
