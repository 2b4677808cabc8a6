/*
 * Serializable record holding two user id strings after a member bind.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class MemberBindResult implements Serializable {

    public String dmHavanaId;
    public String tbUserId;
}
