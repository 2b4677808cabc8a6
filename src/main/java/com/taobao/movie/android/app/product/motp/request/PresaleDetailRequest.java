/*
 * Request type with no fields of its own, relying wholly on BaseRequest.
 */
package com.taobao.movie.android.app.product.motp.request;

import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class PresaleDetailRequest extends BaseRequest
{
}
