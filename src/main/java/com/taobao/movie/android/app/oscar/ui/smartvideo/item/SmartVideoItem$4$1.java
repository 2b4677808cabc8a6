/*
 * Login callback that the SmartVideoItem$4 click handler creates when the user is not logged in,
 * keeping that handler as its parent.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class SmartVideoItem$4$1 implements LoginExtService.OnLoginResultInterface {
    private static transient /* synthetic */ IpChange $ipChange;

    final /* synthetic */ SmartVideoItem$4 parent;

    SmartVideoItem$4$1(SmartVideoItem$4 smartVideoItem$4) {
        this.parent = smartVideoItem$4;
    }

    @Override
    public void OnResultStatus(int status) {
        IpChange ipChange = $ipChange;
        // The status is boxed into the argument array along with this instance and passed to the
        // IpChange hook only when the runtime supports this key.
        if (AndroidInstantRuntime.support(ipChange, "1552568735")) {
            Object[] objArr = {this, Integer.valueOf(status)};
            ipChange.ipc$dispatch("1552568735", objArr);
        }
    }
}
