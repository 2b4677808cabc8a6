/*
 * Carries one ball entry: action title, subtitle, small picture URL, lottie resource, id, index,
 * priority and modification time, all held as strings.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class BallMo implements Serializable {
    public String actionTitle;
    public String  gmtModified;
    public String  id;
    public String  idx;
    public String  lottie;
    public String  priority;
    public String  smallPicUrl2;
    public String  subTitle;
}
