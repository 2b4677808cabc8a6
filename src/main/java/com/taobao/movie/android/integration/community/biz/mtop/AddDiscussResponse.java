/*
 * Response type for the add-discussion request, with a Long as its result type.
 */
package com.taobao.movie.android.integration.community.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class AddDiscussResponse extends BaseResponseT<Long> {

}
