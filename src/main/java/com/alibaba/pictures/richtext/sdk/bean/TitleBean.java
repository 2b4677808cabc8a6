/*
 * Serializable holder for a title string. Equality and hash depend only on that string, with null
 * handled, so equal titles count as one item in collections.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import com.google.common.base.Objects;

import java.io.Serializable;

public class TitleBean implements Serializable {

    public String title;

    public TitleBean(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TitleBean titleBean = (TitleBean) o;
        return Objects.equal(title, titleBean.title);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(title);
    }
}
