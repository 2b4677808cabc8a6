// Stand-in for the mini-app container (app layer): the container engine is not in this build;
// a plain holder of an app's entry texts.
package com.alibaba.ariver.app.api;

public class EntryInfo {
    public String title;
    public String iconUrl;
    public String desc;
    public String slogan;
    public boolean isOffline;
}
