/*
 * Extends AppDelegate with one call that binds an Application and its ItemInfo.
 */
package me.ele.altriax.launcher.bootstrap;

import android.app.Application;

import unnamed.ItemInfo;

public interface AppDelegateInner extends AppDelegate {
    void bindApp(Application app, ItemInfo appItem);
}
