/*
 * One enum constant whose name and args are plain mutable fields, so whatever a caller sets is
 * shared by every user of ImportantBizEntryClick.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

public enum  UTypeHome {
    ImportantBizEntryClick;



    String[] args;

    String name;


    public String[] getArgs() {
        return args;
    }

    public String getName() {
        return name;
    }

    public void setArgs(String ... args) {
        this.args = args;
    }

    public void setName(String name) {
        this.name = name;
    }
}
