/*
 * Kinds of user action: expand, fold, click an image link, click an image.
 */
package com.alibaba.pictures.richtext.sdk.bean;

public enum ExecuteType {
    TYPE_DO_EXPAND,
    TYPE_DO_FOLD,
    TYPE_CLICK_IMG_HREF,
    TYPE_CLICK_IMG
}
