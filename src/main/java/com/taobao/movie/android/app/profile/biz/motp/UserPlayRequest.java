/*
 * Holds paging parameters for a query of the user's play records, with endpoint, version and flags
 * declared as fields here.
 */
package com.taobao.movie.android.app.profile.biz.motp;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class UserPlayRequest extends BaseRequest{
    public Integer pageIndex;
	public Integer pageSize;
	public String API_NAME = "mtop.film.MtopVideoAPI.queryUserPlayRecord";
	public String VERSION = "8.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;

}
