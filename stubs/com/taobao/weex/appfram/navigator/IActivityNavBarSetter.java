// Stand-in for the Weex UI engine (com.taobao.weex.appfram.navigator): what a host offers the page's
// navigator module (open/close a page, title-bar items); with no script running, nothing calls it.
package com.taobao.weex.appfram.navigator;

public interface IActivityNavBarSetter {

    boolean push(String param);

    boolean pop(String param);

    boolean setNavBarRightItem(String param);

    boolean clearNavBarRightItem(String param);

    boolean setNavBarLeftItem(String param);

    boolean clearNavBarLeftItem(String param);

    boolean setNavBarMoreItem(String param);

    boolean clearNavBarMoreItem(String param);

    boolean setNavBarTitle(String param);
}
