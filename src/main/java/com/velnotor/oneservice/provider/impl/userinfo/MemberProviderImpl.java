/*
 * Builds a JSON object with the logged-in user's nickname (taken from displayNick) and avatar URL
 * from MovieAppInfo's login info. It returns null when no login info is available.
 */
package com.velnotor.oneservice.provider.impl.userinfo;

import com.alibaba.fastjson.JSONObject;
import com.velnotor.oneservice.userinfo.MemberProvider;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.UserInfo;

public class MemberProviderImpl implements MemberProvider {

    @Override
    public JSONObject getCurrentUserInfo() {
        UserInfo userinfo = MovieAppInfo.getInstance().getLoginInfo2();
        if (userinfo != null) {
            JSONObject user = new JSONObject();
            user.put("nickname", userinfo.displayNick);
            user.put("avatarUrl", userinfo.getAvatarUrl());
            return user;
        }
        return null;
    }
}
