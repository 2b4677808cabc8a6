/*
 * Response type with no fields of its own beyond BaseResponse.
 */
package com.taobao.movie.android.app.product.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;

public class PresaleListResponse extends BaseResponse
{
}
