/*
 * Loads the share template for a comment through an OscarExtService, adding the logged-in user's
 * id and the proxy's own hash code to the request.
 */
package com.taobao.movie.android.app.member.ui;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

public class ShareTemplateProxy {
    private static transient ISurgeon $surgeonFlag;
    private OscarExtService oscarExtService = new OscarExtServiceImpl();

    private ShareTemplateProxy() {
    }

    public static ShareTemplateProxy getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        // Unless dispatched, every call builds a fresh proxy, so each caller gets a distinct
        // instance and hashCode.
        return InstrumentAPI.support(surgeon, "1") ? (ShareTemplateProxy) surgeon.surgeon$dispatch("1", new Object[0]) : new ShareTemplateProxy();
    }

    public void loadShareTemplate(Long commentId, boolean useLocalCache, int type, MtopResultSimpleListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, commentId, Boolean.valueOf(useLocalCache), Integer.valueOf(type), listener});
            return;
        }
        // type == 2 becomes a boolean argument, so any other type passes false, and the sixth
        // argument is fixed at true; LoginHelper.getUserInfo() must return non-null or this line
        // throws NullPointerException.
        this.oscarExtService.queryShareTemplate(LoginHelper.getUserInfo().userId, hashCode(), commentId, type == 2, useLocalCache, true, listener);
    }
}
