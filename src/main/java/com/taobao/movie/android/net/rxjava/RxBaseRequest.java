/*
 * Makes every subclass declare its own cache key by reopening getCacheKey as abstract.
 */
package com.taobao.movie.android.net.rxjava;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * 统一请求的base类
 */
public abstract class RxBaseRequest extends BaseRequest {

    @Override
    public abstract String getCacheKey();

}
