/*
 * Request object for the batch focus-users call: its public fields carry the users, an app key, a
 * source number and crypt and first-request flags for the caller to fill in.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class BatchFocusUsersRequest extends BaseRequest {
    public static transient volatile IpChange $ipChange;
    public boolean firstRequest;
    public String focusAppKey;
    public String focusUsers;
    public boolean isCrypt;
    public int source;
    /**
     * API name, version and the NEED_ECODE and NEED_SESSION flags are instance fields with fixed
     * initial values, so every request carries them.
     */
    public String API_NAME = "mtop.film.mtopsnsapi.batchfocususers";
    public String VERSION = "6.3";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
