/*
 * Failure categories for HTML parsing, local image splitting and image download.
 */
package com.alibaba.pictures.richtext.sdk.bean;

public enum ErrType{
    HTML_PARSE_FAIL,
    IMG_LOCAL_SPLIT_FAIL,
    IMG_DOWNLOAD_FAIL
}
