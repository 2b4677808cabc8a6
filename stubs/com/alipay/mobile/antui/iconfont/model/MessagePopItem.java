// Stand-in for the antui widget library (com.alipay.mobile.antui): an item of a pop-up menu (its text).
package com.alipay.mobile.antui.iconfont.model;

public class MessagePopItem {
    public String title;

    public MessagePopItem(String title) {
        this.title = title;
    }
}
