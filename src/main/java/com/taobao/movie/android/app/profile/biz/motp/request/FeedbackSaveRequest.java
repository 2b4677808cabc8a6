/*
 * Gathers a feedback report together with device and account context captured when the object is
 * built. Field initializers read OS and product details from the MovieAppInfo singleton, screen
 * size from DensityUtil and network type from NetworkTypeUtils. Each value therefore reflects the
 * moment of construction, not the moment the request is sent.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashMap;

import unnamed.DensityUtil;
import unnamed.NetworkTypeUtils;

public class FeedbackSaveRequest extends BaseRequest {
	public String API_NAME = "mtop.taobao.kelude.aps.feedback.save";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;

	public long osType;
	public String osVersion = MovieAppInfo.getInstance().getOsVersion();
	public String browserType = null;
	public String browserVersion = null;
	/**
	 * Written as width, then x, then height; a width of 1080 and a height of 1920 give
	 * "1080x1920".
	 */
	public String resolution = DensityUtil.getScreenWidth() + "x" + DensityUtil.getScreenHeight();
	public String productId = MovieAppInfo.getInstance().getMovieConfig2().getXianzhiProductId();
	public String productVersion = MovieAppInfo.getInstance().getProductVersion2();
	public long productType;
	public long validStatus = 0;
	public String refererUrl = null;
	/**
	 * Null when no login info is present; the login info is fetched twice, once for the check and
	 * once to read nick, and tbUserId below follows the same pattern.
	 */
	public String tbNickname = MovieAppInfo.getInstance().getLoginInfo2() == null ? null : MovieAppInfo.getInstance().getLoginInfo2().nick;
	public String userAgent = null;
	public String subject = null;
	public String ip = null;
	public String source = "innerTest";
	public String description = null;
	public String networkType = NetworkTypeUtils.getNetworkType();
	public boolean isJailbreak = false;
	public HashMap<String,String> fileList;
	public Object cfs;

	public String tbUserId = MovieAppInfo.getInstance().getLoginInfo2() == null ? null : MovieAppInfo.getInstance().getLoginInfo2().userId;
}
