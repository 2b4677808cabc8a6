/*
 * Click handler that needs a logged-in user before it acts on the item's SmartVideoMo media. For a
 * logged-in user it sets the media's localState to 2, sends event 146 to the item and starts the
 * clicked view's animation; otherwise it starts login with a callback.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.widget.AnimInconfontTextView;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.appinfo.util.ToastUtil;

public class SmartVideoItem$4 implements View.OnClickListener {
    private static transient /* synthetic */ IpChange $ipChange;

    final /* synthetic */ SmartVideoItem item;

    SmartVideoItem$4(SmartVideoItem smartVideoItem) {
        this.item = smartVideoItem;
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1162479510")) {
            if (LoginHelper.isLoggedIn()) {
                // If media is null, the handler shows an error toast and sends no event.
                if (((SmartVideoMo) this.item.data).media != null) {
                    ((SmartVideoMo) this.item.data).media.localState = 2;
                    this.item.onEvent(146);
                    ((AnimInconfontTextView) view).startAnim(view.getContext());
                    return;
                }
                ToastUtil.showToast(0, "系统异常，请稍后再试", false);
                return;
            }
            // No state changes here; the new callback object receives the login result.
            LoginHelper.loginWithCallback(true, new SmartVideoItem$4$1(this));
            return;
        }
        Object[] objArr = {this, view};
        ipChange.ipc$dispatch("1162479510", objArr);
    }
}
