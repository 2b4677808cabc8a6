/*
 * Hosts a pop-up page rendered by Weex. onViewCreated reads the page URL and a jump URL from the
 * fragment arguments, then renderByUrl renders the page with the jump URL inside a JSON options
 * string, or closes the host activity when there is no page URL. A render error marks the page URL
 * in the shared cache and also closes the activity. Each method first checks the static $ipChange
 * hook and, when it is set, hands the call to it instead of running its own body.
 */
package com.taobao.movie.android.app.popdialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.weex.TppWeexPageFragment;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;

public class PopDialogFragment extends TppWeexPageFragment {
    public static transient volatile IpChange $ipChange = null;
    private final String TAG = getClass().getSimpleName();
    /**
     * Page to render, from the "alert_notice_url" argument; its hash also keys the flag set in
     * onWXException.
     */
    private String weexUrl;
    private String jumpUrl;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onViewCreated(view, savedInstanceState);
            weexUrl = getArguments().getString("alert_notice_url");
            jumpUrl = getArguments().getString("url");
            renderByUrl();
        } else {
            ipChange.ipc$dispatch("onViewCreated.(Landroid/view/View;Landroid/os/Bundle;)V", new Object[]{this, view, savedInstanceState});
        }
    }

    @Override
    public String getExceptionState() {
        IpChange ipChange = $ipChange;
        // Returns an empty string unless the hook is set; getLoadingState does the same.
        return (ipChange == null || !(ipChange instanceof IpChange)) ? "" : (String) ipChange.ipc$dispatch("getExceptionState.()Ljava/lang/String;", new Object[]{this});
    }

    @Override
    public String getLoadingState() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? "" : (String) ipChange.ipc$dispatch("getLoadingState.()Ljava/lang/String;", new Object[]{this});
    }

    @Override
    public void onWXException(WXSDKInstance instance, String errCode, String msg) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The key is the page URL's hash code as a decimal string, so a hash of -42 stores
            // true under "-42".
            MovieCacheSet.getInstance(getActivity()).putBoolean(weexUrl.hashCode() + "", true);
            getActivity().finish();
        } else {
            ipChange.ipc$dispatch("onWXException.(Lcom/taobao/weex/WXSDKInstance;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, instance, errCode, msg});
        }
    }

    public void renderByUrl() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (TextUtils.isEmpty(weexUrl)) {
                getActivity().finish();
            } else if (ActivityUtils.isValid(this)) {
                Map<String, Object> params = new HashMap<>();
                params.put("detailUrl", jumpUrl);
                // weexUrl fills both URL arguments, and the options string holds only detailUrl,
                // e.g. {"detailUrl":"..."}.
                startRenderWXByUrl(null, JSON.toJSONString(params), weexUrl, weexUrl);
            }
        } else {
            ipChange.ipc$dispatch("renderByUrl.()V", new Object[]{this});
        }
    }
}
