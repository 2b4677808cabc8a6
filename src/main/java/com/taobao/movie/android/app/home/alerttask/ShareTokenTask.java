/*
 * Runs the share-token pop-up as an overlay task, delegating to the shared ShareTokenService. The
 * constructor stores forceShow and hands this task to the service. start tries to decode a token
 * with that flag, updateShareToken stores the decoded model, show opens the share-token activity
 * and cancel drops the pending request. start does not check for a splash page.
 */
package com.taobao.movie.android.app.home.alerttask;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.sharetoken.ShareTokenService;
import com.taobao.movie.android.integration.sharetoken.model.ShareTokenMo;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.TaskAlias;

@TaskAlias(alias = "人传人弹窗", code = 101)
public class ShareTokenTask extends OverlayTaskDelegate {
    private static transient IpChange $ipChange;
    /**
     * Fixed at construction; the value given here is the one start later passes to tryDecodeToken.
     */
    private boolean forceShow;

    public ShareTokenTask(boolean forceShow) {
        this.type = 1;
        this.classifyType = 100;
        this.forceShow = forceShow;
        // Registers this instance with the service before start can trigger decoding.
        ShareTokenService.getInstance().setOverlayTaskDelegate(this);
    }

    public void updateShareToken(ShareTokenMo shareTokenMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "879976759")) {
            ipChange.ipc$dispatch("879976759", new Object[]{this, shareTokenMo});
            return;
        }
        // The model is forwarded without a null check; ShareTokenService decides how to handle it.
        ShareTokenService.getInstance().setShareTokenMo(shareTokenMo);
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void cancel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1749581656")) {
            ipChange.ipc$dispatch("1749581656", new Object[]{this});
            return;
        }
        // Only the service's pending request is cancelled; forceShow is left unchanged.
        ShareTokenService.getInstance().cancelRequest();
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void show() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "370238261")) {
            ipChange.ipc$dispatch("370238261", new Object[]{this});
            return;
        }
        ShareTokenService.getInstance().openShareTokenActivity();
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void start() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "249429910")) {
            ipChange.ipc$dispatch("249429910", new Object[]{this});
        } else {
            // The decode runs only when the guard above does not dispatch; on that branch the
            // method does nothing more.
            ShareTokenService.getInstance().tryDecodeToken(this.forceShow);
        }
    }
}
