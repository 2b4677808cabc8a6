/*
 * Serializable event that pairs a user id with a new nickname; the constructor stores both public
 * fields exactly as given, nulls included.
 */
package com.taobao.movie.android.app.friend.ui.event;

import java.io.Serializable;

public class OnUserNameEditEvent implements Serializable {
    public String userId;
    public String userNick;

    public OnUserNameEditEvent(String userId, String userNick) {
        this.userId = userId;
        this.userNick = userNick;
    }
}
