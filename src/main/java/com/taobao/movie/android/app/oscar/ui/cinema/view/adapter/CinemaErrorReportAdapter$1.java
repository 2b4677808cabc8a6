/*
 * Builds a fixed list of four click-event names when constructed, kept in the order they are
 * added.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.view.adapter;

import java.util.ArrayList;

public final class CinemaErrorReportAdapter$1 extends ArrayList<String> {
    public CinemaErrorReportAdapter$1() {
        add("Name_Click");
        add("Address_Click");
        add("Phone_Click");
        add("Feature_Click");
    }
}
