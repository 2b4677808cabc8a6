/*
 * Holds what is needed to show and later rebuild one H5 page: the params bundle, the cached url
 * taken from it, the page and its content view, the reload flag and the render listener. The
 * factory fills a model when it creates a page and clears its page and bundle when it releases it.
 */
package com.taobao.movie.android.common.h5nebula.util;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.api.H5Page;
import com.taobao.movie.appinfo.util.LogUtil;

public class H5PageModel {

    private String url;
    private Bundle bundle;
    private H5Page page;
    private View contentView;
    private boolean reload;
    private H5RenderListener listener;
    /**
     * Package-visible flag that the loading plugin sets, so that success is reported only once per
     * model.
     */
    boolean pageFinished;

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * The url is always derived from the bundle's "u" entry, so passing null clears both the
     * bundle and the url together.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
        if (bundle != null) {
            this.url = bundle.getString("u");
        } else {
            this.url = null;
        }
    }

    public H5Page getPage() {
        return page;
    }

    public void setPage(H5Page page) {
        this.page = page;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Looks up the page's content view only once and caches it; if the lookup throws, the
     * exception is logged and null may be returned.
     */
    public View detachContentView() {
        if (this.contentView == null && this.page != null) {
            try {
                this.contentView = page.getContentView();
            } catch (Exception e) {
                LogUtil.printException(e);
            }
        }
        // Removes the view from any current parent so that the caller can add it to a new
        // container without the view having two parents.
        if (this.contentView != null && this.contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
        }
        return this.contentView;
    }

    public boolean isReload() {
        return reload;
    }

    public void setReload(boolean reload) {
        this.reload = reload;
    }

    public H5RenderListener getListener() {
        return listener;
    }

    public void setListener(H5RenderListener listener) {
        this.listener = listener;
    }
}
