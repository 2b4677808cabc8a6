/*
 * Shared definitions for open-platform requests: an error-code enum that tells at which stage a
 * request failed, and a generic callback. The callback receives either a non-null data object or
 * one of those codes.
 */
package com.yunos.tvhelper.youku.dlna.biz;

import android.support.annotation.NonNull;

import com.renretra.lib.dlnaopenplatform.DopComDef;
import com.renretra.tv.lib.ali_tvsharelib.all.dataobj.IDataObj;

public class DlnaDef {

    public enum DopReqErrCode {
        OK,
        API_NOT_SUPPORT,
        UPNP_ERR,
        PARSE_RESP_FAILED,
        BIZ_ERR,
        NULL_BIZ_RESP,
        PARSE_BIZ_RESP_FAILED,
        INVALID_BIZ_RESP;
    }

    public interface ReqCallback<T extends IDataObj> {
        void onSuccess(DopComDef.BaseDopReq req, @NonNull T dataObj);

        void onFailure(DopComDef.BaseDopReq req, DopReqErrCode errCode);
    }
}
