/*
 * Serializable event that pairs a user id with that user's new avatar value; the constructor
 * stores both public fields as given, nulls included.
 */
package com.taobao.movie.android.app.friend.ui.event;

import java.io.Serializable;

public class OnUserAvatarEditEvent implements Serializable {
    public String userId;
    public String userAvatar;

    public OnUserAvatarEditEvent(String userId, String userAvatar) {
        this.userId = userId;
        this.userAvatar = userAvatar;
    }
}
