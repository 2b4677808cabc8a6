/*
 * Serializable holder pairing a movie-date-leader flag with the user's current member level
 * window.
 */
package com.taobao.movie.android.integration.seat.model;

import com.taobao.movie.android.integration.profile.model.MemberCurLevelWindowVO;

import java.io.Serializable;

public class UserSeatInfo implements Serializable {

    public boolean movieDateLeader;
    public MemberCurLevelWindowVO memberCurLevel;

}
