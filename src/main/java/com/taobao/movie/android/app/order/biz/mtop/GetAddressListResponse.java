/*
 * Response wrapper that names its payload field addressList instead of returnValue and holds a
 * list of AddressMo entries.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.AddressMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.ArrayList;

public class GetAddressListResponse extends BaseResponse {
    public ArrayList<AddressMo> addressList;
}
