/*
 * Pairs a wRate string with a schema string and defines equality over both, so lists of these
 * compare by content.
 */
package com.alibaba.pictures.bricks.bean;

import com.google.common.base.Objects;

import java.io.Serializable;

public class HeadHotArea implements Serializable {

    public String wRate;
    public String schema;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HeadHotArea that = (HeadHotArea) o;
        return Objects.equal(wRate, that.wRate) &&
                Objects.equal(schema, that.schema);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(wRate, schema);
    }
}
