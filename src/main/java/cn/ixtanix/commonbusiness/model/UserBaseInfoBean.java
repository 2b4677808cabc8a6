package cn.ixtanix.commonbusiness.model;

import java.io.Serializable;

/**
 * The signed-in user's basic profile as the login manager hands it out: numeric id, avatar url
 * and nickname.
 */
public class UserBaseInfoBean implements Serializable {

    private int userId;
    private String headImg;
    private String nickname;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
