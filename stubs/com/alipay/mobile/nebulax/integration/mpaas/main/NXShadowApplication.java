// Stand-in for the mini-app container (Nebula-X integration): the micro-app record that stands for
// a mini-app in the client framework (app id and scene params only).
package com.alipay.mobile.nebulax.integration.mpaas.main;

import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;

public class NXShadowApplication extends ActivityApplication {
    private Bundle sceneParams;

    public void setSceneParams(Bundle sceneParams) {
        this.sceneParams = sceneParams;
    }

    public Bundle getSceneParams() {
        return sceneParams;
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onRestart(Bundle bundle) {
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }
}
