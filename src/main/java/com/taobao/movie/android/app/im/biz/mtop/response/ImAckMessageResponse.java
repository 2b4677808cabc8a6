/*
 * Holds the Boolean result of acknowledging a message on top of the BaseResponse fields.
 */
package com.taobao.movie.android.app.im.biz.mtop.response;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

/**
 * 确认消息已读返回消息
 */
public class ImAckMessageResponse extends BaseResponse implements Serializable {

    /**
     * May be null, so compare with Boolean.TRUE instead of unboxing.
     */
    public Boolean returnValue;

}
