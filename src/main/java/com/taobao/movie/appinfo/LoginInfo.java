/*
 * Plain holder for a signed-in user's session fields, with two string builders: an avatar image
 * URL keyed by userId and a one-line summary for logs.
 */
package com.taobao.movie.appinfo;

import androidx.annotation.NonNull;

public class LoginInfo {

    public String userId;
    public String nick;
    public String displayNick;
    public String sessionId;
    public String eCode;
    public String loginToken;
    public String loginType;

    @NonNull
    public String getAvatarUrl() {
        // A null userId is concatenated as the text "null".
        return "http://avatar.example/avatar/getAvatar.do?userId=" + userId + "&width=100&height=100&type=sns";
    }

    @NonNull
    @Override
    public String toString() {
        return "sid=" + sessionId + ",ecode=" + eCode + ",userId=" + userId + ",nick=" + nick + ",displayNick" + displayNick;
    }
}
