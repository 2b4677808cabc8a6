// Stand-in for the Weex container kit (com.alibaba.aliweex.bundle): the kit's own page fragment; the
// app hosts its pages in its own fragment, so this is only the type that its factory methods name,
// with the hooks that subclasses override. No page is loaded or rendered: the hooks do nothing.
package com.alibaba.aliweex.bundle;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.taobao.weex.WXSDKInstance;

import java.util.Map;

public class WeexPageFragment extends Fragment {

    protected WXSDKInstance mWXSDKInstance;

    private String url;
    private String renderUrl;

    public void onWXException(WXSDKInstance instance, String errCode, String msg) {
    }

    protected void transformUrl(String url, String renderUrl) {
        this.url = url;
        this.renderUrl = renderUrl;
    }

    protected void render(Map<String, Object> options, String jsBundleString) {
    }

    protected WXSDKInstance getWXSDKInstance(Context context) {
        return createWXSDKInstance(context);
    }

    protected WXSDKInstance createWXSDKInstance(Context context) {
        return new WXSDKInstance(context);
    }

    public String getUrl() {
        return url;
    }

    public String getOriginalUrl() {
        return url;
    }

    public String getRenderUrl() {
        return renderUrl;
    }

    public String getOriginalRenderUrl() {
        return renderUrl;
    }
}
