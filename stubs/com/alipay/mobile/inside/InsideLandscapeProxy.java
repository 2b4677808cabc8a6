// Stand-in for the mini-app container's "inside" host: landscape content width (none is registered here).
package com.alipay.mobile.inside;

import com.alibaba.ariver.app.api.App;

public interface InsideLandscapeProxy {
    int getContentWidth(App app);
}
