/*
 * Serializable past-work card with poster, titles and background picture; type is a plain string,
 * and the nested class holds two constants for it, PERFORMANCE and FILM.
 */
package com.alibaba.pictures.bricks.component.artist.bean;

import java.io.Serializable;

public class HistoryWorksBean implements Serializable {
    public String type;
    public String poster;
    public String subTitle;
    public String title;
    public String backgroundPic;

    public static class HistoryWorksType {
        public static final String PERFORMANCE = "PERFORMANCE";
        public static final String FILM = "FILM";
    }
}
