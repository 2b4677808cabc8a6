/*
 * Serializable holder for a star meeting's tag, title and schedules URL.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class StarMeeting implements Serializable {
    public String tag;
    public String title;
    public String schedulesUrl;
}
