/*
 * Holds a title and a subtitle string, both public and set only by the constructor.
 */
package com.taobao.movie.android.app.ui.schedule.model;

public class PricePopupFestivalModel {
    public String title;
    public String subtitle;

    public PricePopupFestivalModel(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
