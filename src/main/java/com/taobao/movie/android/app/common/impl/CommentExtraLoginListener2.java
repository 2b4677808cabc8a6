/*
 * Passes a login result status on to a handler held in the static $ipChange field. The class has
 * no logic of its own, so what happens with the status depends on that handler.
 */
package com.taobao.movie.android.app.common.impl;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import java.util.Objects;

public class CommentExtraLoginListener2 implements LoginExtService.OnLoginResultInterface {
   private static transient /* synthetic */ IpChange $ipChange;
   CommentExtraEventHelper helper;

    CommentExtraLoginListener2(CommentExtraEventHelper helper) {
    }

    @Override
    public void OnResultStatus(int i) {
        IpChange ipChange = $ipChange;
        // The support check and the dispatch use the same key string, so both must be changed
        // together. If no handler supports the key, the method throws NullPointerException.
        if (!AndroidInstantRuntime.support(ipChange, "-502921150")) {
            Objects.requireNonNull(null);
            throw null;
        }
        ipChange.ipc$dispatch("-502921150", new Object[]{this, Integer.valueOf(i)});
    }
}
