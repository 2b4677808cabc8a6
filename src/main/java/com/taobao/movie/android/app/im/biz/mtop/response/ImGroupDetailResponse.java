/*
 * Carries a single GroupDetailInfoModel as the payload of a group detail response.
 */
package com.taobao.movie.android.app.im.biz.mtop.response;

import com.taobao.movie.android.integration.oscar.model.GroupDetailInfoModel;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

/**
 * IM群详细信息
 */
public class ImGroupDetailResponse extends BaseResponse implements Serializable {

    /**
     * Null when the response holds no detail, so guard before reading its fields.
     */
    public GroupDetailInfoModel returnValue;
}
