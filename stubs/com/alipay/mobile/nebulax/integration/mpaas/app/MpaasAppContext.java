// Stand-in for the mini-app container (Nebula-X integration): the app context of an app shown in an activity.
package com.alipay.mobile.nebulax.integration.mpaas.app;

import android.support.v4.app.FragmentActivity;

import com.alibaba.ariver.app.AppNode;
import com.alibaba.ariver.app.api.AppContext;

public class MpaasAppContext implements AppContext {
    public MpaasAppContext(AppNode app, FragmentActivity activity) {
    }
}
