/*
 * Serializable user identity: avatar, mixed user id and nickname strings.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class User implements Serializable {

    public String avatar;
    public String mixUserId;
    public String userNick;
}
