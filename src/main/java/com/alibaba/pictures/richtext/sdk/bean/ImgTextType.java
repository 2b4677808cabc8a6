/*
 * Kinds of rich-text item: text, or an image as GIF, URL, CDN URL, local file or failure.
 */
package com.alibaba.pictures.richtext.sdk.bean;

public enum ImgTextType {
    TEXT,       //文本类型
    IMG_GIF,
    IMG_URL,    //网络图
    IMG_CDN_SPLIT_URL,
    IMG_CDN_NONE_SPLIT_URL,
    IMG_LOCAL_SPLIT_FILE,   //本地图被拆分
    IMG_LOCAL_FULL_FILE,    //整图
    IMG_FAIL
}
