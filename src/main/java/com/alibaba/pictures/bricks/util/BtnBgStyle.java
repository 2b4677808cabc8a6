/*
 * Five button background states, from pre-book through sold out.
 */
package com.alibaba.pictures.bricks.util;

public enum BtnBgStyle {
    PRE_BOOK, PRE_SALE, OUT_OF_STOCK, BUY_NOW, SALE_OUT
}
