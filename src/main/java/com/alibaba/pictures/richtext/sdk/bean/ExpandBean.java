/*
 * Serializable flag saying whether content should expand now. Equality and hash depend only on
 * that flag, so two beans with the same value count as equal in collections.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import com.google.common.base.Objects;

import java.io.Serializable;

public class ExpandBean implements Serializable {
    public ExpandBean(boolean expandNow) {
        this.expandNow = expandNow;
    }

    /**
     * The false initializer is always overwritten, because the only constructor sets this field.
     */
    public boolean expandNow = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExpandBean that = (ExpandBean) o;
        return expandNow == that.expandNow;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(expandNow);
    }
}
