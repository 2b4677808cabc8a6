/*
 * Contract for supplying the current user's information as a JSON object.
 */
package com.velnotor.oneservice.userinfo;

import com.alibaba.fastjson.JSONObject;

public interface MemberProvider {
    JSONObject getCurrentUserInfo();
}
