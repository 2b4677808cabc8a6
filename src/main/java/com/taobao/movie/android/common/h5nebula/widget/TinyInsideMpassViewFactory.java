/*
 * Replaces the title bar of MpaasViewFactory with TinyInsideTitleBar. On the path that does not
 * dispatch, the App argument goes unused.
 */
package com.taobao.movie.android.common.h5nebula.widget;

import android.content.Context;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.ui.titlebar.TitleBar;
import com.alipay.mobile.nebulax.integration.mpaas.view.MpaasViewFactory;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class TinyInsideMpassViewFactory extends MpaasViewFactory {
    /**
     * When AndroidInstantRuntime.support accepts this for a method key, the call goes to
     * ipc$dispatch instead of the method body.
     */
    private static transient IpChange $ipChange;

    @Override
    public TitleBar createTitleBar(Context context, App app) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-500178504") ? (TitleBar) ipChange.ipc$dispatch("-500178504", new Object[]{this, context, app}) : new TinyInsideTitleBar(context);
    }
}
