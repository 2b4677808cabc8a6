/*
 * Serializable membership identity holding the member flag and icon, version, month, score,
 * expiring score, next flag, the entrance object and the text and link for historical benefits.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class MemberIdentity implements Serializable {
    public int memberFlag;
    public String memberFlagIcon;
    public String memberVersion;
    public int month;
    public int score;
    public int expireScore;
    public int nextFlag;

    public String entranceTitle;
    public ProfileMemberEntrance memberEntrance;

    public String hisAssetDesc;//历史累计权益
    public String hisAssetDescUrl;//跳转历史累计权益页面
}
