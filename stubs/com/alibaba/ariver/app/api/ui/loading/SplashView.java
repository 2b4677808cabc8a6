// Stand-in for the mini-app container (app layer): an app's loading splash.
package com.alibaba.ariver.app.api.ui.loading;

public interface SplashView {
    enum Status {
        IDLE, LOADING, EXIT
    }

    Status getStatus();

    boolean backPressed();
}
