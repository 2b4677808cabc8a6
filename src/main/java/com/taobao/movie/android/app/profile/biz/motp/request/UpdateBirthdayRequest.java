/*
 * Submits a new member birthday as a plain string whose format is not checked here; the encryption
 * and session flags are on.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class UpdateBirthdayRequest extends BaseRequest {
	public String API_NAME = "mtop.film.MtopMemberAPI.setMemberBirthday";
	public String VERSION = "7.2";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	
	/**
	 * 修改的生日日期
	 */
	public String birthday;
}
