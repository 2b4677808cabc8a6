/*
 * Serializable profile entry for a show, with an icon url, name, title, link url and an int type.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ShowProfileMo implements Serializable {
    public String iconUrl;
    public String name;
    public String title;
    public int type;
    public String url;

    /**
     * Named int codes: the small values 1 to 5, plus the separate ranges 100–101 and 1001–1002.
     */
    public interface Type {
        public static final int PROFILE_BLOCK_BOOKING = 100;
        public static final int PROFILE_DIALOG = 3;
        public static final int PROFILE_FLASH_RED_PACKET = 101;
        public static final int PROFILE_GUIDE = 4;
        public static final int PROFILE_HIGHLIGHT = 2;
        public static final int PROFILE_LOCAL_BOX_OFFICE_DATA = 1001;
        public static final int PROFILE_LOCAL_BOX_PRIZE = 1002;
        public static final int PROFILE_PUBLISHER = 5;
        public static final int PROFILE_STORY = 1;
    }
}
