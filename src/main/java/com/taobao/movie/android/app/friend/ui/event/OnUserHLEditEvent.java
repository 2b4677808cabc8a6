/*
 * Serializable event that pairs a user id with an updated userHighlight value; the constructor
 * stores both public fields as given, nulls included.
 */
package com.taobao.movie.android.app.friend.ui.event;

import java.io.Serializable;

public class OnUserHLEditEvent implements Serializable {
    public String userId;
    public String userHighlight;
    public OnUserHLEditEvent(String userId, String userHighlight){
        this.userId = userId;
        this.userHighlight = userHighlight;
    }
}
