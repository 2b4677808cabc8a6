/*
 * ACCS service that AccsAppReceiver's table registers under "motu-remote". Every callback only
 * writes a line to the tag "MovieTLog.AccsTLogService" and keeps no state. Each line carries that
 * callback's identifying fields: service id, data id and error code, connection host and flags, or
 * the anti-brush result. When $ipChange holds an IpChange, the call is forwarded through
 * ipc$dispatch and nothing is logged.
 */
package com.taobao.movie.android.sdk.infrastructure.accs;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.movie.appinfo.util.LogUtil;

public class AccsTLogService extends TaoBaseService {
    public static transient volatile IpChange $ipChange;
    /**
     * Computed once when the class loads; getSimpleName gives "AccsTLogService", so the tag is
     * "MovieTLog.AccsTLogService".
     */
    private static final String TAG = ("MovieTLog." + AccsTLogService.class.getSimpleName());

    @Override
    public void onBind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extraInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onBind.(Ljava/lang/String;ILcom/taobao/accs/base/TaoBaseService$ExtraInfo;)V", new Object[]{this, serviceId, new Integer(errorCode), extraInfo});
        } else {
            LogUtil.log(TAG, "Service " + serviceId + " onBind, errcode:" + errorCode);
        }
    }

    @Override
    public void onUnbind(String s, int i, TaoBaseService.ExtraInfo extraInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onUnbind.(Ljava/lang/String;ILcom/taobao/accs/base/TaoBaseService$ExtraInfo;)V", new Object[]{this, s, new Integer(i), extraInfo});
        } else {
            // Logs only the fixed word, without the service id or error code passed in.
            LogUtil.log(TAG, "onUnbind");
        }
    }

    @Override
    public void onSendData(String s, String s1, int i, TaoBaseService.ExtraInfo extraInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onSendData.(Ljava/lang/String;Ljava/lang/String;ILcom/taobao/accs/base/TaoBaseService$ExtraInfo;)V", new Object[]{this, s, s1, new Integer(i), extraInfo});
        } else {
            LogUtil.log(TAG, "Service " + s + " onSendData:" + i + " dataId:" + s1);
        }
    }

    @Override
    public void onResponse(String s, String s1, int i, byte[] bytes, TaoBaseService.ExtraInfo extraInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onResponse.(Ljava/lang/String;Ljava/lang/String;I[BLcom/taobao/accs/base/TaoBaseService$ExtraInfo;)V", new Object[]{this, s, s1, new Integer(i), bytes, extraInfo});
        } else {
            // Response bytes are decoded with the platform default charset, and a null payload
            // prints "null" instead of throwing; the error code text follows with no separator,
            // e.g. "Service x onResponse:okerrorCode:0".
            LogUtil.log(TAG, "Service " + s + " onResponse:" + (bytes == null ? "null" : new String(bytes)) + "errorCode:" + i);
        }
    }

    @Override
    public void onConnected(TaoBaseService.ConnectInfo connectInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onConnected.(Lcom/taobao/accs/base/TaoBaseService$ConnectInfo;)V", new Object[]{this, connectInfo});
        } else {
            // Reads connectInfo's fields directly, so connectInfo must be non-null here and in
            // onDisconnected.
            LogUtil.log(TAG, connectInfo.host + " isInapp:" + connectInfo.isInapp + " isCenterHost:" + connectInfo.isCenterHost);
        }
    }

    @Override
    public void onDisconnected(TaoBaseService.ConnectInfo connectInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onDisconnected.(Lcom/taobao/accs/base/TaoBaseService$ConnectInfo;)V", new Object[]{this, connectInfo});
        } else {
            // Adds the error code and detail to the connect line, again with no space before
            // "errorCode:".
            LogUtil.log(TAG, connectInfo.host + " isInapp:" + connectInfo.isInapp + " isCenterHost:" + connectInfo.isCenterHost + "errorCode:" + connectInfo.errorCode + " detail:" + connectInfo.errordetail);
        }
    }

    @Override
    public void onAntiBrush(boolean b, TaoBaseService.ExtraInfo extraInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onAntiBrush.(ZLcom/taobao/accs/base/TaoBaseService$ExtraInfo;)V", new Object[]{this, new Boolean(b), extraInfo});
        } else {
            LogUtil.log(TAG, "anti brush result:" + b);
        }
    }

    @Override
    public void onData(String serviceId, String utdid, String dataId, byte[] msg, TaoBaseService.ExtraInfo extraInfo) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onData.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;[BLcom/taobao/accs/base/TaoBaseService$ExtraInfo;)V", new Object[]{this, serviceId, utdid, dataId, msg, extraInfo});
        } else {
            LogUtil.log(TAG, "onData serviceId=" + serviceId + ",userId=" + utdid + ",dataId=" + dataId + ",msg=" + msg);
            // Only a non-null payload is decoded as UTF-8, and any exception from that step is
            // caught and ignored.
            if (msg != null) {
                try {
                    new String(msg, "utf-8");
                } catch (Exception e) {
                }
            }
        }
    }
}
