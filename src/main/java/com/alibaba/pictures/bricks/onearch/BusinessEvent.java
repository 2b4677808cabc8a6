/*
 * Names business event keys as string constants, each value being its constant's name in
 * lowercase.
 */
package com.alibaba.pictures.bricks.onearch;

public interface BusinessEvent {
    /**
     * Interface fields are implicitly public static final, so callers share these exact strings.
     */
    String ARIST_APPOINTMENT_REMIND = "arist_appointment_remind";

    String ARIST_CITY_STATION_WANT_SEE_SUCCESS = "arist_city_station_want_see_success";

    String ARTIST_VIDEO_CLICK = "artist_video_click";

    String SWITCH_SEARCH_RESULT_TAB = "switch_search_result_tab";

    String PERFORMANCE_LOAD_MORE = "performance_load_more";

    String PERFORMANCE_ALL_LOADED = "performance_all_loaded";

    String SCRIPT_LOAD_MORE = "script_load_more";

    String SCRIPT_ALL_LOADED = "script_all_loaded";

    String UPDATE_CHANNEL_ATMOSPHERE_BG = "update_channel_atmosphere_bg";
}
