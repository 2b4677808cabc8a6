/*
 * Accepts an Android View for the implementation to attach as it chooses.
 */
package com.taobao.taolive.thirdparty;

import android.view.View;

public interface ISmallWindowStrategy {
    void attachView(View view);
}
