/*
 * Callbacks for opening the camera, picking one picture, tapping an album and updating the
 * selected count.
 */
package com.taobao.movie.android.common.albumselector.listener;

import com.taobao.movie.android.common.albumselector.entity.PictureAlbum;

public interface OnEventListener {
    void onOpenCamera();
    void onSingleSelected(PictureAlbum picture);
    void clickSingleAlbum(int position);
    void updateSelectedNum(int num);
}
