/*
 * Lets Weex script show and hide loading UI on the object returned by mWXSDKInstance.E(). A
 * progress dialog is driven when that object is a BaseActivity, and a separate loading view when
 * it implements IWeexLoadingStatus; any other object makes the call do nothing. All methods are
 * marked to run on the UI thread, and each first forwards to $ipChange's ipc$dispatch when that
 * field is set.
 */
package com.taobao.movie.android.common.weex.module;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.weex.IWeexLoadingStatus;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class TppLoadingModule extends WXModule {
    public static transient volatile IpChange $ipChange;

    @JSMethod(uiThread = true)
    public void showLoading(String text) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("showLoading.(Ljava/lang/String;)V", new Object[]{this, text});
        } else {
            // The dialog opened here is always cancelable; showLoading2 lets the script choose.
            if (mWXSDKInstance.E() instanceof BaseActivity) {
                ((BaseActivity) mWXSDKInstance.E()).showProgressDialog(text, true);
            }
        }

    }

    @JSMethod(uiThread = true)
    public void showLoadingView(String params) {

        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("showLoadingView.(Ljava/lang/String;)V", new Object[]{this, params});
        } else {
            if (mWXSDKInstance.E() instanceof IWeexLoadingStatus) {
                ((IWeexLoadingStatus) mWXSDKInstance.E()).showLoadingView(params);
            }
        }
    }


    @JSMethod(uiThread = true)
    public void showLoading2(String text, boolean cancelabel) {

        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            // The primitive flag is boxed because ipc$dispatch takes an Object array.
            ipChange.ipc$dispatch("showLoading2.(Ljava/lang/String;Z)V", new Object[]{this, text, new Boolean(cancelabel)});
        } else {
            if (mWXSDKInstance.E() instanceof BaseActivity) {
                ((BaseActivity) mWXSDKInstance.E()).showProgressDialog(text, cancelabel);
            }
        }

    }

    @JSMethod(uiThread = true)
    public void hideLoading() {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("hideLoading.()V", new Object[]{this});
        } else {
            if (mWXSDKInstance.E() instanceof BaseActivity) {
                ((BaseActivity) mWXSDKInstance.E()).dismissProgressDialog();

                // The loading view is hidden only inside the BaseActivity branch, so an
                // IWeexLoadingStatus host that is not a BaseActivity keeps its view.
                if (mWXSDKInstance.E() instanceof IWeexLoadingStatus) {
                    ((IWeexLoadingStatus) mWXSDKInstance.E()).hideLoadingView();
                }
            }
        }
    }

}
