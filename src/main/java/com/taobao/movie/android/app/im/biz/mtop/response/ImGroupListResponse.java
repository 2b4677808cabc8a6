/*
 * Carries a list of ImGroupInfoModel entries as the payload of a group list response.
 */
package com.taobao.movie.android.app.im.biz.mtop.response;

import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * IM群列表信息返回结果
 */
public class ImGroupListResponse extends BaseResponse implements Serializable {

    /**
     * May be null instead of an empty list; check before iterating or sizing.
     */
    public List<ImGroupInfoModel> returnValue;
}
