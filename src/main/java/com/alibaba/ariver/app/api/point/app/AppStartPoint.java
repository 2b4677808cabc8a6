package com.alibaba.ariver.app.api.point.app;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.kernel.api.extension.Extension;

/**
 * An extension told when a mini app starts.
 */
public interface AppStartPoint extends Extension {

    void onAppStart(App app);
}
