/*
 * Updates the user profile and replies with a Boolean; each of the six profile fields starts null,
 * and a caller can set any subset of them.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;

public class UpdateUserProfileRequest extends BaseRequest<Boolean> {

	public String VERSION = "5.0";
	public String API_NAME = "mtop.film.MtopUserAPI.updateUserProfile";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;

	public String nickName = null;
	public String userIcon = null;
	public String userPhone = null;
	public String posterWall = null;
	public String highlight = null;
	public String gender = null;

}
