/*
 * An ArrayList preloaded in its constructor with four fixed string keys, always in the same order.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.view.adapter;

import java.util.ArrayList;

final public class CinemaErrorReportItems extends ArrayList<String> {
    public CinemaErrorReportItems() {
        add("Name_Click");
        add("Address_Click");
        add("Phone_Click");
        add("Feature_Click");
    }
}
