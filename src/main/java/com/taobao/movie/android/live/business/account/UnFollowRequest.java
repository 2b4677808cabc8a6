/*
 * Request object for the follow-remove API, version 1.0, sent with ecode and session; pubAccountId
 * is the account to stop following.
 */
package com.taobao.movie.android.live.business.account;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class UnFollowRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.cybertron.follow.remove";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String pubAccountId;
}
