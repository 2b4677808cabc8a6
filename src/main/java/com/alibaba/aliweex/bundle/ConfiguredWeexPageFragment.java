/*
 * Extends the Weex page fragment so a page can load from a redirected file and can reuse a
 * prerendered engine instance. When the base class transforms URLs, DynamicUrl asks DynamicSdk for
 * a redirect of the query-less render URL and, on a hit, stores rewritten copies of both URLs. The
 * URL getters then prefer those copies. getWXSDKInstance looks up a prerendered instance by the
 * effective URL and records the hit in PreRender, which render consults to choose
 * renderPreRendered over the normal render. An exception message containing "404" is reported back
 * to DynamicSdk as a failed redirect.
 */
package com.alibaba.aliweex.bundle;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.aliweex.AliWXSDKInstance;
import com.alibaba.aliweex.adapter.module.prerender.PreRenderManager;
import com.alibaba.dynamic.DynamicSdk;
import com.taobao.weex.WXSDKInstance;

import java.util.Map;

public class ConfiguredWeexPageFragment extends WeexPageFragment {

    /**
     * Holds the original and rewritten URLs that the URL getters read.
     */
    private DynamicUrl mDynamicurl = new DynamicUrl();
    private PreRender mPreRender;
    /**
     * Static so that only the most recently registered creator is cleared from the shared manager.
     */
    private static PreRenderManager.WXInstanceCreator sActiveCreator;

    /**
     * Tracks whether the current mWXSDKInstance came from the prerender cache, and registers this
     * fragment's instance factory with the singleton manager when constructed.
     */
    class PreRender {
        boolean preRendered = false;
        PreRenderManager manager;
        PreRenderManager.WXInstanceCreator creator;

        PreRender() {
            manager = PreRenderManager.getInstance();
            // Falls back to a plain AliWXSDKInstance when the fragment's factory returns null,
            // which keeps the @NonNull contract.
            creator = new PreRenderManager.WXInstanceCreator() {
                @NonNull
                @Override
                public WXSDKInstance create(@NonNull Context context) {
                    WXSDKInstance instance = ConfiguredWeexPageFragment.this.createWXSDKInstance(context);
                    return instance == null ? new AliWXSDKInstance(context) : instance;
                }
            };
            manager.setInstanceCreator(creator);
            sActiveCreator = creator;
        }

        /**
         * The flag is cleared in finally, so even after a throwing render isReady is false and the
         * next render takes the normal path.
         */
        void renderInstance() {
            try {
                manager.renderPreRendered(getContext(), mWXSDKInstance, null);
            } finally {
                preRendered = false;
            }
        }

        boolean isReady() {
            return preRendered && manager != null;
        }

        void setPreRendered(boolean preRendered) {
            this.preRendered = preRendered;
        }

        /**
         * Example: fragment A registers, then fragment B registers. Destroying A leaves B's
         * creator in place, because sActiveCreator now equals B's creator.
         */
        void destroy() {
            if (manager != null && sActiveCreator == creator) {
                manager.setInstanceCreator(null);
                sActiveCreator = null;
            }
        }
    }

    class UrlInfo {
        String url;
        String renderUrl;
        String dynamicUrl;
        String dynamicRenderUrl;
        String matchedUrl;

        private UrlInfo() {
        }

        String getEffectiveUrl() {
            return TextUtils.isEmpty(dynamicUrl) ? url : dynamicUrl;
        }

        String getEffectiveRenderUrl() {
            return TextUtils.isEmpty(dynamicRenderUrl) ? renderUrl : dynamicRenderUrl;
        }

        public void reset() {
            renderUrl = null;
            renderUrl = null;
            dynamicUrl = null;
            dynamicRenderUrl = null;
            matchedUrl = null;
        }
    }


    class DynamicUrl {
        private final UrlInfo urlInfo = new UrlInfo();

        private DynamicUrl() {
        }

        /**
         * Reports only when a redirect was applied (dynamicRenderUrl set) and the message contains
         * "404". Errors from the SDK call are swallowed.
         */
        private void handleRedirectFailure(WXSDKInstance instance, String errCode, String errMsg) {
            if (urlInfo.dynamicRenderUrl == null || null == instance) {
                return;
            }
            if (errMsg.contains("404")) {
                try {
                    DynamicSdk.getInstance().redirectUrlFailed(urlInfo.matchedUrl);
                } catch (Throwable ignore) {
                }
            }
        }

        /**
         * An empty render URL leaves the previous UrlInfo untouched, so earlier URLs stay in
         * effect.
         */
        private void updateUrls(String url, String renderUrl) {
            if (!TextUtils.isEmpty(renderUrl)) {
                resolveDynamicUrl(url, renderUrl);
            }
        }

        /**
         * A rewrite needs a working SDK, a non-empty _wx_tpl, wh_weex equal to "true", and _wx_tpl
         * containing the query-less render URL. Example: renderUrl "p/a.js?x=1" gives pureUrl
         * "p/a.js". If redirectUrl returns "f/a.js", every occurrence of "p/a.js" in both URLs
         * becomes "f/a.js".
         */
        private void resolveDynamicUrl(String url, String renderUrl) {
            // Resetting first stops a rejected URL pair from inheriting an earlier redirect. The
            // raw values are stored even when a later check fails.
            urlInfo.reset();
            urlInfo.url = url;
            urlInfo.renderUrl = renderUrl;
            if (TextUtils.isEmpty(renderUrl) || TextUtils.isEmpty(url)) {
                return;
            }
            try {
                /*
                 * 1.SDK正常工作时才执行后续逻辑
                 */
                if (!DynamicSdk.getInstance().isSdkWork()) {
                    return;
                }
                Uri uri = Uri.parse(url);
                String weexTpl = uri.getQueryParameter("_wx_tpl");
                String whWeex = uri.getQueryParameter("wh_weex");
                /*
                 * 2.要求_wx_tpl不能为空，且重定向模式
                 */
                if (TextUtils.isEmpty(weexTpl) || !"true".equals(whWeex)) {
                    return;
                }
                String pureUrl = Uri.parse(renderUrl).buildUpon().clearQuery().build().toString();
                if (!weexTpl.contains(pureUrl)) {
                    return;
                }
                // Set before redirectUrl is called, so it is kept even when no redirect results.
                urlInfo.matchedUrl = null;
                urlInfo.matchedUrl = pureUrl;
                String filePath = DynamicSdk.getInstance().redirectUrl(pureUrl);
                // Getting the same path back means there is no redirect, so the dynamic fields
                // stay null and the getters return the originals.
                if (pureUrl.equals(filePath)) {
                    return;
                }
                urlInfo.dynamicUrl = url.replace(pureUrl, filePath);
                urlInfo.dynamicRenderUrl = renderUrl.replace(pureUrl, filePath);
            } catch (Throwable ignore) {
            }
        }

        public String getUrl() {
            return urlInfo.getEffectiveUrl();
        }

        public String getOriginalUrl() {
            return urlInfo.url;
        }

        public String getRenderUrl() {
            return urlInfo.getEffectiveRenderUrl();
        }

        public String getOriginalRenderUrl() {
            return urlInfo.renderUrl;
        }
    }

    @Override
    public void onWXException(WXSDKInstance instance, String errCode, String msg) {
        super.onWXException(instance, errCode, msg);
        mDynamicurl.handleRedirectFailure(instance, errCode, msg);
    }

    @Override
    protected void transformUrl(String mUrl, String mRenderUrl) {
        super.transformUrl(mUrl, mRenderUrl);
        mDynamicurl.updateUrls(mUrl, mRenderUrl);
    }

    /**
     * Takes the prerendered path only when getWXSDKInstance found a cached instance. Otherwise the
     * base render receives the given options and bundle.
     */
    @Override
    protected void render(Map<String, Object> options, String jsBundleString) {
        if (getPreRender().isReady()) {
            getPreRender().renderInstance();
        } else {
            super.render(options, jsBundleString);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the creator after base teardown and drops PreRender, so any later use builds
        // and registers a new one.
        super.onDestroy();
        if (mPreRender != null) {
            mPreRender.destroy();
            mPreRender = null;
        }
    }

    @Override
    protected WXSDKInstance getWXSDKInstance(Context context) {
        // Lookup uses the effective URL, so a redirected page is matched by its rewritten address.
        String url = mDynamicurl.getUrl();
        //有预加载的引擎，使用预加载的引擎
        if (!TextUtils.isEmpty(url)) {
            WXSDKInstance instance = PreRenderManager.getInstance().getPreRenderedInstance(url);
            if (instance != null) {
                getPreRender().setPreRendered(true);
                return instance;
            }
        }
        // The flag is also set on a miss, so a hit from an earlier call cannot send render down
        // the prerender path.
        getPreRender().setPreRendered(false);
        return createWXSDKInstance(context);
    }

    /**
     * This getter and the three below return the effective (redirect-preferred) and original URLs
     * instead of the base class values.
     */
    @Override
    public String getUrl() {
        return mDynamicurl.getUrl();
    }

    @Override
    public String getOriginalUrl() {
        return mDynamicurl.getOriginalUrl();
    }

    @Override
    public String getRenderUrl() {
        return mDynamicurl.getRenderUrl();
    }

    @Override
    public String getOriginalRenderUrl() {
        return mDynamicurl.getOriginalRenderUrl();
    }

    /**
     * Lazily built, so registration with PreRenderManager waits until first use.
     */
    private PreRender getPreRender() {
        if (mPreRender == null) {
            mPreRender = new PreRender();
        }
        return mPreRender;
    }
}
