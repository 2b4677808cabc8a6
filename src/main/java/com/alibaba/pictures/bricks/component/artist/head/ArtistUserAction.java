/*
 * Callback for the artist header, given a non-null ArtistInfo when the fans tip is clicked.
 */
package com.alibaba.pictures.bricks.component.artist.head;

import com.alibaba.pictures.bricks.component.artist.head.bean.ArtistInfo;

import org.jetbrains.annotations.NotNull;

public interface ArtistUserAction {
    void onFansTipsClick(@NotNull ArtistInfo artistInfo);
}
