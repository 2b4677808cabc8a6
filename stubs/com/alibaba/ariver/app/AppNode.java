// Stand-in for the mini-app container (app layer): a running app; no app is ever created here.
package com.alibaba.ariver.app;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.ui.loading.SplashView;

public interface AppNode extends App {
    SplashView getSplashView();
}
