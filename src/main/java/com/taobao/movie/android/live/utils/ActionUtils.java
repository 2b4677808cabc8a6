/*
 * Builds a 60 by 60 avatar image URL for a user id by string concatenation.
 */
package com.taobao.movie.android.live.utils;

public class ActionUtils {
    public static String getHeadImageUrl(long userId) {
        return "http://avatar.cdn.example/avatar/getAvatar.do?userId=" + userId
                + "&width=60&height=60&type=sns";
    }

}
