/*
 * Holds the Boolean result of adding a group message, extending BaseResponse.
 */
package com.taobao.movie.android.app.im.biz.mtop.response;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

public class ImAddGroupMsgResponse extends BaseResponse implements Serializable {

    /**
     * Nullable boxed flag; unboxing it directly throws when absent.
     */
    public Boolean returnValue;
}
