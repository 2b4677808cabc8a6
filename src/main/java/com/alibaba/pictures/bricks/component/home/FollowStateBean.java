/*
 * Holds the result of a follow update. isFollowed treats status "1" or "2" as followed, and any
 * other value, including null, as not followed.
 */
package com.alibaba.pictures.bricks.component.home;

import android.text.TextUtils;

import java.io.Serializable;

public class FollowStateBean implements Serializable {
    public String success;

    public String status;

    public Integer index;

    public boolean isFollowed() {
        return TextUtils.equals("1", status) || TextUtils.equals("2", status);
    }
}
