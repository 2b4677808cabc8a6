package com.alibaba.ariver.app.api.point.app;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.kernel.api.extension.Extension;

/**
 * An extension told when a mini app is destroyed.
 */
public interface AppDestroyPoint extends Extension {

    void onAppDestroy(App app);
}
