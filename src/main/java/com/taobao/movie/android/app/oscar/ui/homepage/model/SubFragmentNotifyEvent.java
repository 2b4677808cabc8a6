/*
 * BaseEvent with an Object payload that adds a tab index and a tab name. It is published through
 * the inherited post methods.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.model;

public class SubFragmentNotifyEvent extends BaseEvent<Object> {
    public int index;
    public String tabName;
}
