/*
 * Builds the mini user profile query, typed as UserProfile, with one boolean per optional profile
 * section plus cityCode and field. The flags start at fixed defaults, and updateControl can
 * overwrite most of them from a UserProfileControl. A control must be applied before the request
 * is sent for its choices to count.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.profile.biz.motp.request.control.UserProfileControl;
import com.taobao.movie.android.integration.profile.model.UserProfile;

public class UserProfileRequest extends BaseRequest<UserProfile>{
	// hot-patch hook; when set, calls are dispatched through it
	private static transient ISurgeon $surgeonFlag;

	public String API_NAME = "mtop.film.mtopuserapi.getminiuserprofile";
	public String VERSION = "9.0";
	public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String cityCode;
    public boolean needLottery = true;
	public boolean needVTag = true;
	public boolean needAlipay = true;
	public boolean needTicket = true;
	/**
	 * needOpenId and needYouku default to false; every other flag defaults to true.
	 */
	public boolean needOpenId = false;
	public boolean needShowNum = true;
	public boolean needSns = true;
	public boolean needWeibo = true;
	public boolean needFcode = true;
	public boolean needDamai = true;
	public boolean needGrayUser = true;
	public boolean needFollowNum = true;
	public boolean needDiscussionNum = true;
	public boolean needMovieDateNum = true;
	public boolean needChargeCardInfo = true;
	public boolean needYouku = false;
	public boolean needReleaseNotify = true;
	public boolean needLevel = true;
    public String field = null;

	/**
	 * Copies fifteen flags from the control; needYouku, needReleaseNotify and needLevel are not
	 * copied and keep their current values.
	 */
	public void updateControl(UserProfileControl control){
		ISurgeon surgeon = $surgeonFlag;
		// A hook that supports key "1" replaces the whole copy, including the null check below.
		if (InstrumentAPI.support(surgeon, "1")) {
			surgeon.surgeon$dispatch("1", new Object[]{this, control});
			return;
		}
		// A null control leaves every flag unchanged.
		if(control == null){
			return;
		}
		this.needLottery = control.needLottery;
		this.needVTag = control.needVTag;
		this.needAlipay = control.needAlipay;
		this.needTicket = control.needTicket;
		this.needOpenId = control.needOpenId;
		this.needShowNum = control.needShowNum;
		this.needSns = control.needSns;
		this.needWeibo = control.needWeibo;
		this.needFcode = control.needFcode;
		this.needDamai = control.needDamai;
		this.needGrayUser = control.needGrayUser;
		this.needFollowNum = control.needFollowNum;
		this.needDiscussionNum = control.needDiscussionNum;
		this.needMovieDateNum = control.needMovieDateNum;
		this.needChargeCardInfo = control.needChargeCardInfo;
	}
}
