/*
 * Describes a call to the getWantShows API whose public fields carry a city, two user ids, lastId,
 * ordering, filter and page-size values, with the response typed as WantedFilmListMo.
 */
package com.taobao.movie.android.app.oscar.repository.wantsee.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.WantedFilmListMo;

public class WantedFilmListNewRequest extends BaseRequest<WantedFilmListMo>{
	public String cityCode;
	public String mixUserId;
	public String referUserId;
	public String lastId;
	public int orderBy;
	public int filterSold;
	public int pageSize;
	/**
	 * This stays null unless a caller fills it in.
	 */
	public String fieldExcludeOrInclude = null;
	
	public String API_NAME = "mtop.film.MtopShowAPI.getWantShows";
	
	public String VERSION = "9.2";
	
	public boolean NEED_ECODE = false;
	
	public boolean NEED_SESSION = true;

}
