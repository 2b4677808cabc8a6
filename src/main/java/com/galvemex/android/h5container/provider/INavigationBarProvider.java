package com.galvemex.android.h5container.provider;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

/** What a page may do with the container's title bar and back gesture, through its jsapis. */
public interface INavigationBarProvider {
    String NAME = "NavigationBarProvider";

    void setWebTitle(String title);

    void showWebTitle();

    void hideWebTitle();

    void setWebOptionMenu(JSONObject menuInfo, View.OnClickListener listener);

    void showWebOptionMenu();

    void hideWebOptionMenu();

    void showWebTitleBackBtn();

    void hideWebTitleBackBtn();

    void setTransparentTitle(String type);

    void forbidPanGesture();

    void setGestureBack();

    void enableHookBackBtn();
}
