/*
 * Weex page fragment that renders a member template by URL and pushes MemberWeexInfo data into it.
 * renderByUrl picks one of three paths from currentRenderUrl: first render, data refresh for the
 * same URL, or page replacement for a new URL. Work that arrives too early is parked in
 * needRenderInfo: a render requested before the fragment is valid runs in onViewCreated, and a
 * refresh requested before the first Weex view exists is sent in onWXViewCreated. Each method
 * forwards to the static $ipChange hook when it is set and then skips its own body.
 */
package com.taobao.movie.android.app.member.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;
import com.google.gson.Gson;
import com.taobao.movie.android.common.weex.TppBaseWeexPageFragment;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.integration.member.MemberWeexInfo;
import com.taobao.weex.WXSDKInstance;

public class MemberTemplateFragment extends TppBaseWeexPageFragment {
    public static transient volatile IpChange $ipChange;
    private final String TAG = getClass().getSimpleName();
    /**
     * Set once the first Weex view exists; until then refreshData defers instead of firing the
     * event.
     */
    private boolean firstWXViewCreated;
    /**
     * URL last passed to renderByUrl on a non-deferred path; null means nothing has been rendered
     * yet.
     */
    private String currentRenderUrl;
    /**
     * Holds at most one deferred render or refresh; each new request replaces the record, so only
     * the latest survives.
     */
    private RenderInfo needRenderInfo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, savedInstanceState});
        } else {
            setDisableWeexPageUT(true);
            super.onCreate(savedInstanceState);
            setUTPageName("Page_FilmCommentPreview");
            setUTPageEnable(true);
        }
    }

    /**
     * Pending-work record: createForRender sets only pendingRender, createForRefresh only
     * pendingRefresh, and each flag is cleared once acted on.
     */
    public static class RenderInfo {
        public static transient volatile IpChange $ipChange;
        public boolean pendingRender;
        public boolean pendingRefresh;
        public String url;
        public MemberWeexInfo info;

        public RenderInfo(boolean isPendingRender, boolean isPendingRefresh, String url, MemberWeexInfo info) {
            this.pendingRender = isPendingRender;
            this.pendingRefresh = isPendingRefresh;
            this.url = url;
            this.info = info;
        }

        public static RenderInfo createForRender(String url, MemberWeexInfo info) {
            IpChange ipChange = $ipChange;
            return ipChange != null ? (RenderInfo) ipChange.ipc$dispatch("a.(Ljava/lang/String;Lcom/taobao/movie/android/integration/member/MemberWeexInfo;)Lcom/taobao/movie/android/app/member/ui/MemberTemplateFragment$a;", new Object[]{url, info}) : new RenderInfo(true, false, url, info);
        }

        public static RenderInfo createForRefresh(String url, MemberWeexInfo info) {
            IpChange ipChange = $ipChange;
            return ipChange != null ? (RenderInfo) ipChange.ipc$dispatch("b.(Ljava/lang/String;Lcom/taobao/movie/android/integration/member/MemberWeexInfo;)Lcom/taobao/movie/android/app/member/ui/MemberTemplateFragment$a;", new Object[]{url, info}) : new RenderInfo(false, true, url, info);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("onViewCreated.(Landroid/view/View;Landroid/os/Bundle;)V", new Object[]{this, view, savedInstanceState});
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The deferred render runs once the view exists; the flag is cleared afterwards so
            // this record is used only once.
            if (this.needRenderInfo != null && this.needRenderInfo.pendingRender) {
                this.renderByUrl(this.needRenderInfo.url, this.needRenderInfo.info);
                this.needRenderInfo.pendingRender = false;
            }
        }

    }

    public void onWXViewCreated(WXSDKInstance instance, View view) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("onWXViewCreated.(Lcom/taobao/weex/WXSDKInstance;Landroid/view/View;)V", new Object[]{this, instance, view});
        } else {
            super.onWXViewCreated(instance, view);
            this.firstWXViewCreated = true;
            if (this.needRenderInfo != null && this.needRenderInfo.pendingRefresh) {
                this.refreshData(this.needRenderInfo.info);
                this.needRenderInfo.pendingRefresh = false;
            }
        }

    }

    /**
     * Returns true only when the URL matches the current one and data is refreshed in place; false
     * for a null URL, a deferred render, a first render or a page replacement. Example: a first
     * call with URL A starts rendering (false), a second call with A refreshes (true), a call with
     * B replaces the page (false).
     */
    public boolean renderByUrl(String url, MemberWeexInfo info) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            return (Boolean) ipChange.ipc$dispatch("renderByUrl.(Ljava/lang/String;Lcom/taobao/movie/android/integration/member/MemberWeexInfo;)Z", new Object[]{this, url, info});
        } else if (url == null) {
            return false;
        } else if (!ActivityUtils.isFragmentValid(this)) {
            this.needRenderInfo = RenderInfo.createForRender(url, info);
            return false;
        } else {
            // Info is serialized to JSON for the first-render and replace paths; the refresh path
            // passes the object itself.
            String weexInfoJson = info == null ? null : (new Gson()).toJson(info);
            boolean waitForRefreshData = true;
            if (this.currentRenderUrl == null) {
                waitForRefreshData = false;
                this.startRenderWXByUrl(null, weexInfoJson, url, url);
            } else if (TextUtils.equals(this.currentRenderUrl, url)) {
                this.refreshData(info);
            } else {
                waitForRefreshData = false;
                this.replace(url, url, weexInfoJson);
            }

            this.currentRenderUrl = url;
            return waitForRefreshData;
        }
    }

    /**
     * Does nothing for null info. Before the first Weex view, the data is parked with the current
     * URL for onWXViewCreated; afterwards it goes out as a global refreshData event. The bottom
     * margin is reset from heightDp on both paths.
     */
    public void refreshData(MemberWeexInfo info) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("refreshData.(Lcom/taobao/movie/android/integration/member/MemberWeexInfo;)V", new Object[]{this, info});
        } else if (info != null) {
            if (!this.firstWXViewCreated) {
                this.needRenderInfo = RenderInfo.createForRefresh(this.currentRenderUrl, info);
            } else {
                this.mWXSDKInstance.fireGlobalEventCallback("refreshData", info.toMap());
            }

            this.setBottomMargin(this.heightDp);
        }
    }
}
