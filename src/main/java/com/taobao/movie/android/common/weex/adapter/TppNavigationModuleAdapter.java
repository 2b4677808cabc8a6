/*
 * Passes each navigation bar module call from Weex on to the navigation bar adapter that belongs
 * to the calling instance. Every method makes the same check: the call is forwarded only when the
 * instance is a TppWXSDKInstance and the JSON argument is non-null, and other calls are silently
 * dropped. Every method returns null whatever the outcome, so callers never get a WXError from
 * here.
 */
package com.taobao.movie.android.common.weex.adapter;

import com.alibaba.aliweex.WXError;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;
import com.taobao.movie.android.common.weex.TppWXSDKInstance;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.weex.WXSDKInstance;

public class TppNavigationModuleAdapter extends INavigationBarModuleAdapter {
    @Override // com.alibaba.aliweex.adapter.INavigationBarModuleAdapter
    public WXError a(WXSDKInstance instance, JSONObject object) {
        // Only TppWXSDKInstance provides getNavigationBarAdapter, so calls from other instance
        // types are dropped.
        if ((instance instanceof TppWXSDKInstance) && object != null) {
            ((TppWXSDKInstance) instance).getNavigationBarAdapter().a(instance, object);
        }
        // Null is returned whether or not the call was forwarded.
        return null;
    }

    @Override // com.alibaba.aliweex.adapter.INavigationBarModuleAdapter
    public WXError b(WXSDKInstance instance, JSONObject object) {
        if ((instance instanceof TppWXSDKInstance) && object != null) {
            ((TppWXSDKInstance) instance).getNavigationBarAdapter().b(instance, object);
        }
        return null;
    }

    @Override // com.alibaba.aliweex.adapter.INavigationBarModuleAdapter
    public WXError c(WXSDKInstance instance, JSONObject object) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        if ((instance instanceof TppWXSDKInstance) && object != null) {
            // This is the only method here that catches exceptions from the instance's adapter. It
            // logs them instead of letting them reach the Weex caller.
            try {
                ((TppWXSDKInstance) instance).getNavigationBarAdapter().c(instance, object);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
        return null;
    }

    @Override // com.alibaba.aliweex.adapter.INavigationBarModuleAdapter
    public WXError a(WXSDKInstance instance, JSONObject object, INavigationBarModuleAdapter.OnItemClickListener listener) {
        // The click listener is passed on unchanged. Whether it ever fires depends on the
        // instance's adapter.
        if ((instance instanceof TppWXSDKInstance) && object != null) {
            ((TppWXSDKInstance) instance).getNavigationBarAdapter().a(instance, object, listener);
        }
        return null;
    }

    @Override // com.alibaba.aliweex.adapter.INavigationBarModuleAdapter
    public WXError b(WXSDKInstance instance, JSONObject object, INavigationBarModuleAdapter.OnItemClickListener listener) {
        // Same forwarding as the listener variant above, sent to b instead of a.
        if ((instance instanceof TppWXSDKInstance) && object != null) {
            ((TppWXSDKInstance) instance).getNavigationBarAdapter().b(instance, object, listener);
        }
        return null;
    }

    @Override // com.alibaba.aliweex.adapter.INavigationBarModuleAdapter
    public WXError d(WXSDKInstance instance, JSONObject object) {
        // Same guard as the others: a null object or another instance type does nothing.
        if ((instance instanceof TppWXSDKInstance) && object != null) {
            ((TppWXSDKInstance) instance).getNavigationBarAdapter().d(instance, object);
        }
        return null;
    }
}
