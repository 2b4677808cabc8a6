/*
 * Response type for the batch focus request, parameterized with SnsFocusResultMo; it adds no
 * members beyond the static $ipChange slot.
 */
package com.taobao.movie.android.app.friend.biz.mtop.response;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;
import com.taobao.movie.android.integration.friend.model.SnsFocusResultMo;

public class BatchFocusUsersResponse extends BaseResponseT<SnsFocusResultMo> {
    public static transient volatile IpChange $ipChange;
}
