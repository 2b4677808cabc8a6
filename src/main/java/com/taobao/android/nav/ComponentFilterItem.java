package com.taobao.android.nav;

/** A rule on the component of an intent; it matches when both parts pass. */
public interface ComponentFilterItem {
    boolean packageNameFilter(String packageName);

    boolean classNameFilter(String className);
}
