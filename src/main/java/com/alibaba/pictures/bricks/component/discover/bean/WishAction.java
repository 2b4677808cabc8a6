/*
 * Serializable wrapper holding one final WishIPBean reference, set at construction and not checked
 * for null.
 */
package com.alibaba.pictures.bricks.component.discover.bean;

import java.io.Serializable;

public class WishAction implements Serializable {

    public final WishIPBean bean;

    public WishAction(WishIPBean bean) {
        this.bean = bean;
    }

}
