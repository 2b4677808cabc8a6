/*
 * Extends SoonShowModuleVO with a list of strings and an int show count.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import java.util.List;

public class ShowModuleVO extends SoonShowModuleVO {
    public List<String> actForNewShows;

    public int showCount;
}
