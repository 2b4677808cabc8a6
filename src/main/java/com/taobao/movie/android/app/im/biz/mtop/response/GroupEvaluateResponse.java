/*
 * Holds the Boolean result of a group evaluation call on top of whatever BaseResponse carries.
 */
package com.taobao.movie.android.app.im.biz.mtop.response;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

public class GroupEvaluateResponse extends BaseResponse implements Serializable {

    /**
     * Boxed, so it may be null; unboxing a null value throws.
     */
    public Boolean returnValue;

}
