/*
 * Carries a list of ImMsgInfoModel entries as the payload of a chat messages response.
 */
package com.taobao.movie.android.app.im.biz.mtop.response;

import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * IM消息返回结果
 */
public class ImChatResponse extends BaseResponse implements Serializable {

    /**
     * May be null rather than empty, so callers should check before iterating.
     */
    public List<ImMsgInfoModel> returnValue;

}
