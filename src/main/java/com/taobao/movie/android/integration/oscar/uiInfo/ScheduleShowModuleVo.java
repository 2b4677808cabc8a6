/*
 * Serializable module data pairing a title and a ShowMo list with a redirect URL, an icon, a
 * background image and start and end background colour strings.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;
import java.util.List;

public class ScheduleShowModuleVo implements Serializable {
    public String bgColorEnd;
    public String bgColorStart;
    public String bgImage;
    public String icon;
    public String redirectUrl;
    public List<ShowMo> showList;
    public String title;
}
