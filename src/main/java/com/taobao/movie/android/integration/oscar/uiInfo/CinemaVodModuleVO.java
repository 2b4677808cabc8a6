/*
 * Serializable module pairing a title, jump link, jump type, icon and count with a list of
 * FilmVodVO entries.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import java.io.Serializable;
import java.util.List;

public class CinemaVodModuleVO implements Serializable {
    public String title;
    public String jumpUrl;
    public String jumpType;
    public String iconUrl;
    public int count;
    public List<FilmVodVO> showList;

}
