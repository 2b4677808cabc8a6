package cn.ixtanix.commonbusiness.notice.bean;

import java.io.Serializable;

/**
 * One item of a notice detail list: an optional title and its text.
 */
public class ItemContent implements Serializable {

    public String title;
    public String content;

    public ItemContent() {
    }

    public ItemContent(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
