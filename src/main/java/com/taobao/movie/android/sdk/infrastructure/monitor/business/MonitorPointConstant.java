/*
 * Holds shared int codes for Lottie failures and resource stages, plus string scene names used
 * when reporting monitor points.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business;

public interface MonitorPointConstant {
    /**
     * Failure codes: most fall in 23 to 30, while 4022 and 4031 lie outside that run.
     */
    int LOTTIE_RESOURCE_INVALID = 23;
    int LOTTIE_FAKE_FAIL = 24;
    int LOTTIE_UNKNOWN = 25;
    int LOTTIE_DECODE_ERROR = 26;
    int LOTTIE_UNZIP_ERROR = 27;
    int LOTTIE_FILL_COLOR_ERROR = 28;
    int LOTTIE_DOWNLOAD_EXCEPTION = 29;
    int LOTTIE_FAKE_TIMEOUT = 30;
    int LOTTIE_RESOURCE_PARSE_FAIL = 4022;
    int LOTTIE_ON_DRAW_THROW_ERROR = 4031;

    /**
     * Stage codes for a resource, from URL through download, validation and play, with not-found
     * at 20. Download failure uses 4021 rather than a small code.
     */
    int LOTTIE_RESOURCE_URL = 10;
    int LOTTIE_RESOURCE_DOWNLOAD_SUCCESS = 11;
    int LOTTIE_RESOURCE_DOWNLOAD_FAIL = 4021;
    int LOTTIE_RESOURCE_VALID = 13;
    int LOTTIE_RESOURCE_PLAY = 14;
    int LOTTIE_RESOURCE_NOT_FOUND = 20;
    
    /**
     * Scene names are plain strings, and their case differs: "Minus" is capitalised, while the
     * others are lower case.
     */
    String SCENE_MAIN_TAB_BUTTON = "main_tab_button";
    String SCENE_ENVIRONMENT_BANNER = "environment";
    String SCENE_BREAD_BANNER = "bread";
    String SCENE_HOME_TOP = "home_top";
    String SCENE_MINUS = "Minus";
    String SCENE_PROFILE_ATMOSPHERE = "profile_head_atmosphere";
}
