// Stand-in for the mini-app container (Nebula-X integration): an app activity's animations (none is registered here).
package com.alipay.mobile.nebulax.integration.mpaas.animation;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.ariver.app.api.activity.ActivityAnimBean;
import com.alibaba.ariver.integration.ipc.server.RVAppRecord;

public interface NXActivityAnimProxy {
    ActivityAnimBean getAnimBean(Context context, RVAppRecord record, Bundle startParams);
}
