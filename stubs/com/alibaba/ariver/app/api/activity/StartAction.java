// Stand-in for the mini-app container (Ariver engine): how an app's client is started.
package com.alibaba.ariver.app.api.activity;

public enum StartAction {
    DIRECT_START, SHOW_LOADING
}
