/*
 * Response typed to a CinemasPageResult payload; it also declares Serializable, so it can be
 * passed as a serializable value.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.io.Serializable;

public class CinemasPageResponse extends BaseResponseT<CinemasPageResult> implements Serializable {
}
