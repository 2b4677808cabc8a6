/*
 * Request object for the follow-add API; it carries the target account id and requires encoding
 * and a session.
 */
package com.taobao.taolive.business.account;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FollowRequest implements IMTOPDataObject {
    public String pubAccountId;
    public String API_NAME = "mtop.cybertron.follow.add";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
