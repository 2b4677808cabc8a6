/*
 * Serializable carrier of six public string fields describing a button action, with no logic.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import java.io.Serializable;

public class WantSeeActionBean implements Serializable {
    public String buttonName;
    public String jumpUrl;
    public String lottie;
    public String subTitleOpenNotify;
    public String subTitleUnOpenNotify;
    public String title;
}
