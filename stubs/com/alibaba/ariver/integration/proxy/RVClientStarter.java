// Stand-in for the mini-app container (Ariver engine): starts an app's client (its activity), makes its
// fragment and its preparation controller.
package com.alibaba.ariver.integration.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.ariver.integration.ipc.server.RVAppRecord;
import com.alibaba.ariver.resource.api.prepare.PrepareCallback;
import com.alibaba.ariver.resource.api.prepare.PrepareContext;
import com.alibaba.ariver.resource.api.prepare.PrepareController;

public interface RVClientStarter {
    Class<? extends Activity> startClient(Context ctx, RVAppRecord record, Intent intent);

    Fragment createFragment(Context ctx, RVAppRecord record, Bundle params);

    PrepareController createPrepareController(PrepareContext prepareContext, PrepareCallback callback);
}
