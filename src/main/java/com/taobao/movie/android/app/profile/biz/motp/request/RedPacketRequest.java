/*
 * Queries the tiny red packet by city and coordinates; latitude and longitude are primitives, so
 * unset values default to 0.0.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class RedPacketRequest extends BaseRequest {
	public String API_NAME = "mtop.film.MtopInteractionAPI.queryTinyRedPacket";
	public String VERSION = "8.1";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = true;

	public String cityCode;
	public double latitude;
	public double longitude;
}
