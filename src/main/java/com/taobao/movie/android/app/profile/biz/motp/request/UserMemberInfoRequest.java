/*
 * Fetches member change information for a city, typed as MemberChangeResultVO; cityCode is the
 * only parameter, and the encryption and session flags are on.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;

public class UserMemberInfoRequest extends BaseRequest<MemberChangeResultVO>{
	public String API_NAME = "mtop.film.MtopMemberAPI.getMemberChangeInfo";
	public String VERSION = "7.2";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	
	/**
	 * 城市cityCode
	 */
	public String cityCode;
}
