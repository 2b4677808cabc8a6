package com.taobao.taolive.sdk.core.interfaces;

/** Stand-in for the live SDK's app-state hook: the host tells the SDK when the app goes to the background. */
public interface IAppBackgroundStrategy {
    void setAppBackgroundListener(IAppBackgroundListener listener);

    interface IAppBackgroundListener {
        void onAppInForeground();

        void onAppInBackgroud();
    }
}
