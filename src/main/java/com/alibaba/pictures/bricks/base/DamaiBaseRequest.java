package com.alibaba.pictures.bricks.base;

import com.alibaba.pictures.request.BaseRequest;

/**
 * A gateway request of the damai business: its subclasses set API_NAME, VERSION and the
 * session/ecode flags; the common parameters come from BaseRequest.
 */
public class DamaiBaseRequest<BizResponse> extends BaseRequest<BizResponse> {
}
