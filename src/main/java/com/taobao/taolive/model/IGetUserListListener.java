/*
 * Receives a room's viewer avatars on success; failure carries no detail.
 */
package com.taobao.taolive.model;

import com.taobao.taolive.ui.model.UserAvatar;

import java.util.ArrayList;

public interface IGetUserListListener {
    void onSuccess(ArrayList<UserAvatar> avatars);

    void onFail();
}
