// Stand-in for the web/mini-app container: the single-page provider (none is registered here).
package com.alipay.mobile.nebula.singlepage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.ariver.app.api.Page;
import com.alipay.mobile.framework.app.MicroApplication;

public interface H5SinglePageProvider {
    void startPage(Context context, MicroApplication application, Bundle bundle);

    void startPage(Context context, Bundle bundle);

    Page createPage(Activity initialContext, Bundle params, Bundle intentExtras);

    void createPageAsync(Activity initialContext, Bundle params, Bundle intentExtras, SinglePageCallback callback);
}
