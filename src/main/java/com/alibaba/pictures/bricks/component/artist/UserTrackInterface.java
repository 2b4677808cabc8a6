package com.alibaba.pictures.bricks.component.artist;

import android.view.View;

/** Tracking of the items of an artist's (or tour's) horizontal list: a click and an exposure by item id and position. */
public interface UserTrackInterface {

    void userTrackClick(String id, int position);

    void userTrackExpose(View view, String id, int position);
}
