// Stand-in for the web/mini-app container (core): the life cycle a mini-app's micro-app delegates to.
package com.alipay.mobile.nebulacore.wallet;

import android.os.Bundle;

public interface IH5ApplicationDelegate {
    void onCreate(Bundle launchParams);

    void onStart();

    void onRestart(Bundle restartParams);

    boolean canRestart(Bundle params);

    void onStop();

    void onDestroy(Bundle destroyBundle);
}
