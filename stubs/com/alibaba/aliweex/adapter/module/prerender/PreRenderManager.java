// Stand-in for the Weex container kit's pre-render manager: no script engine runs here, so no page
// is ever pre-rendered; lookups find nothing and the creator is only kept.
package com.alibaba.aliweex.adapter.module.prerender;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;

public class PreRenderManager {

    public interface WXInstanceCreator {
        WXSDKInstance create(Context context);
    }

    private static final PreRenderManager INSTANCE = new PreRenderManager();

    private WXInstanceCreator creator;

    public static PreRenderManager getInstance() {
        return INSTANCE;
    }

    public void setInstanceCreator(WXInstanceCreator creator) {
        this.creator = creator;
    }

    /** No pre-rendered page exists: null. */
    public WXSDKInstance getPreRenderedInstance(String url) {
        return null;
    }

    public void renderPreRendered(Context context, WXSDKInstance instance, Object listener) {
    }
}
