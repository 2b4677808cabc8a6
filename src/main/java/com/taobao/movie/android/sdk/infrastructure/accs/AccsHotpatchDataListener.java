/*
 * ACCS data listener whose only real work is in onData: the pushed bytes become a JSON object that
 * is handed on to code in the update-center hot-patch package, tagged with the source "accs". The
 * bind, unbind, send and response callbacks only write a log line with their ids and error code. A
 * non-null $ipChange takes over each call through ipc$dispatch, and the body is then skipped.
 */
package com.taobao.movie.android.sdk.infrastructure.accs;

import com.alibaba.fastjson.JSON;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.accs.base.AccsAbstractDataListener;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.movie.appinfo.util.LogUtil;

public class AccsHotpatchDataListener extends AccsAbstractDataListener {
    public static transient volatile IpChange $ipChange;
    private static final String TAG = AccsHotpatchDataListener.class.getSimpleName();

    @Override
    public void onData(String serviceId, String utdid, String dataId, byte[] data, TaoBaseService.ExtraInfo extraInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onData.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;[BLcom/taobao/accs/base/TaoBaseService$ExtraInfo;)V", new Object[]{this, serviceId, utdid, dataId, data, extraInfo});
        } else {
            // The log labels the utdid argument as userId.
            LogUtil.log(TAG, "onData serviceId=" + serviceId + ",userId=" + utdid + ",dataId=" + dataId);
            // Decodes the payload with the platform default charset and parses it with fastjson,
            // then passes the JSONObject to the one-letter factory in the update-center query
            // package. Nothing here catches a failure, so a null payload or invalid JSON throws
            // out of onData.
            com.taobao.updatecenter.query.b updateInfoObj = com.taobao.updatecenter.query.b.a(JSON.parseObject(new String(data)));
            // The built object is passed, with the "accs" source string, to the instance returned
            // by the hot-patch package's one-letter accessor.
            com.taobao.updatecenter.hotpatch.b.a().a(updateInfoObj, "accs");
        }
    }

    @Override
    public void onBind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extraInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onBind.(Ljava/lang/String;ILcom/taobao/accs/base/TaoBaseService$ExtraInfo;)V", new Object[]{this, serviceId, new Integer(errorCode), extraInfo});
        } else {
            // errorCode is only logged; no retry or state change follows a failed bind.
            LogUtil.log(TAG, "onBind serviceId=" + serviceId + ",errorCode=" + errorCode);
        }
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extraInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onUnbind.(Ljava/lang/String;ILcom/taobao/accs/base/TaoBaseService$ExtraInfo;)V", new Object[]{this, serviceId, new Integer(errorCode), extraInfo});
        } else {
            LogUtil.log(TAG, "onUnbind serviceId=" + serviceId + ",errorCode=" + errorCode);
        }
    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, TaoBaseService.ExtraInfo extraInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onSendData.(Ljava/lang/String;Ljava/lang/String;ILcom/taobao/accs/base/TaoBaseService$ExtraInfo;)V", new Object[]{this, serviceId, dataId, new Integer(errorCode), extraInfo});
        } else {
            LogUtil.log(TAG, "onSendData serviceId=" + serviceId + ",dataId=" + dataId + ",errorCode=" + errorCode);
        }
    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] data, TaoBaseService.ExtraInfo extraInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onResponse.(Ljava/lang/String;Ljava/lang/String;I[BLcom/taobao/accs/base/TaoBaseService$ExtraInfo;)V", new Object[]{this, serviceId, dataId, new Integer(errorCode), data, extraInfo});
        } else {
            LogUtil.log(TAG, "onResponse serviceId=" + serviceId + ",dataId=" + dataId + ",errorCode=" + errorCode);
        }
    }

}
