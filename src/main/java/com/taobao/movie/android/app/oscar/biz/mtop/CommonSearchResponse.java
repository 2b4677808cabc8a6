/*
 * A response whose typed payload is a SearchResult; parsing is left to BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.SearchResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CommonSearchResponse extends BaseResponseT<SearchResult> {
}
