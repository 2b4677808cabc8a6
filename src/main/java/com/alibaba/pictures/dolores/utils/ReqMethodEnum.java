package com.alibaba.pictures.dolores.utils;

/** The HTTP method of a plain url request. */
public enum ReqMethodEnum {
    GET,
    POST
}
