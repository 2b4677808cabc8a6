package com.alibaba.pictures.dolores.config;

/** Switches the app gives the request framework; each answer is a string, null when not set. */
public interface IGlobalConfig {

    enum Key {
        WUA_SWITCH,
        IS_GET,
        IS_USE_HTTPS,
        DO_ON_START_SYNC,
        NEED_HANDLE_NET_WORK_BEFORE,
        NEED_LOGIN_FOR_ALL_REQ,
        PREFETCH_BLACK_LIST,
        PROJECT_NAME,
        DOLORES_API_WHITE_LIST
    }

    String getGlobalConfig(Key key, String defaultValue);
}
