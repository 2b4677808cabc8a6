package com.alibaba.pictures.dolores.utils;

/** Plain or secure HTTP for a plain url request. */
public enum ReqProtocolEnum {
    HTTP,
    HTTP_SECURE
}
