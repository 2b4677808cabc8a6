/*
 * Receives host lifecycle signals: resume, pause, destroy, and activity results with their request
 * code, result code and Intent data.
 */
package com.alibaba.unikraken.api.inter;

import android.content.Intent;

public interface IKrakenLifecycle extends IKrakenObject {

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * Callback for {@link android.app.Activity#onActivityResult(int, int, Intent)}.
     */
     void onActivityResult(int requestCode, int resultCode, Intent data);
}
