/*
 * Turns the integer result code of a fingerprint verification broadcast into updates on one
 * FingerPwdElement. Success (100) and forced password (121) update the element and dispatch its
 * actions. The failure branches set a resource message, which after the switch becomes a toast
 * when the activity is a MiniPayView and is followed by a dispatch. Code 102 posts
 * FingerResultTask to the UI thread.
 */
package com.alipay.android.app.ui.quickpay.uielement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import unnamed.FingerPwdElement;
import unnamed.FingerResultTask;
import unnamed.MiniPayView;
import unnamed.DebugLog;
import unnamed.ResourceUtil;

public class UIFingerPwd$2  extends BroadcastReceiver{
    /**
     * The element that every branch reads or updates; it is set once in the constructor.
     */
    public final FingerPwdElement element;

    public UIFingerPwd$2(FingerPwdElement element) {
        this.element = element;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // A missing result extra defaults to 9999, which matches no case and falls to the generic
        // failure branch.
        int result = intent.getIntExtra("result", 9999);
    	String resp = null;
        DebugLog.debug("指纹校验广播结果:" + result);
        switch (result) {
            //指纹校验成功
            case 100:
            	String fastPayData = intent.getStringExtra("data");
            	FingerPwdElement.setFingerPwd(element, fastPayData);
            	FingerPwdElement.dispatchActions(element);
            	break;
            //指纹校验失败
            case 101:
                resp = FingerPwdElement.getActivity(element).getString(ResourceUtil.getStringRes("mini_fp_validate_failuer"));
                break;
            case 102:
            	// resp stays null here, so nothing further happens in this receiver after the task
            	// is posted.
            	Runnable run = new FingerResultTask(UIFingerPwd$2.this);
                FingerPwdElement.getActivity(element).runOnUiThread(run);
                break;
            //指纹支付未开通
            case 103:
                resp = FingerPwdElement.getActivity(element).getString(ResourceUtil.getStringRes("mini_fp_no_open_pay"));
                break;
            //强制输入密码
            case 121:
            	FingerPwdElement.setForcePwd(element, "true");
            	FingerPwdElement.dispatchActions(element);
            	break;
            default:
            	// The optional detail is appended in brackets, so message "x" gives the generic
            	// failure text followed by [x].
            	String data= intent.getStringExtra("message");
                if (TextUtils.isEmpty(data)) {
                    resp = FingerPwdElement.getActivity(element).getString(ResourceUtil.getStringRes("mini_fp_validate_failuer_for"));
                } else {
                    resp = FingerPwdElement.getActivity(element).getString(ResourceUtil.getStringRes("mini_fp_validate_failuer_for")) + "[" + data + "]";
                }
                break;
        }

        // Only the failure branches set resp, so cases 100 and 121, which have already dispatched,
        // are not dispatched a second time.
        if (!TextUtils.isEmpty(resp)) {
            if (FingerPwdElement.getActivity(element) instanceof MiniPayView) {
                ((MiniPayView) FingerPwdElement.getActivity(element)).showToast(resp);
            }
            FingerPwdElement.dispatchActions(element);
        }
    
    }
}
