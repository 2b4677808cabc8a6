/*
 * Serializable user entry with identifiers, nickname, level, new and focused flags, member
 * identity, mark name and a masterTag number.
 */
package com.taobao.movie.android.integration.friend.model;

import com.taobao.movie.android.integration.profile.model.MemberIdentity;

import java.io.Serializable;

public class SnsUserMo implements Serializable {
    public String avatar;

    public String userId;

    public String userNick;

    public String userLevel;

    public String id;

    public String mixUserId;

    public boolean isNew;

    public boolean isFocused;

    public String highlight;

    public MemberIdentity pfMemberIdentity;

    public String markName;

    public int masterTag;
}
