/*
 * Carries the profile values for the addUserProfile mtop API, together with that API's version and
 * its ecode and session flags.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class AddUserProfileRequest extends BaseRequest {

    /**
     * These four fields start null, as alipayUserId does without an initializer.
     */
    public String nickName = null;
    public String userIcon = null;
    public String userPhone = null;
    public String posterWall = null;
    public String alipayUserId;

    public String API_NAME = "mtop.film.MtopUserAPI.addUserProfile";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

}
