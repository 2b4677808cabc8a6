/*
 * Request object for the follow-add API, version 1.0, sent with ecode and session; pubAccountId is
 * the account to follow.
 */
package com.taobao.movie.android.live.business.account;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FollowRequest implements IMTOPDataObject{

    public String API_NAME = "mtop.cybertron.follow.add";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String pubAccountId;
}
