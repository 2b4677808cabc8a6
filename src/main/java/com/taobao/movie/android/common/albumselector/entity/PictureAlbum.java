package com.taobao.movie.android.common.albumselector.entity;

import android.content.Context;

import com.taobao.movie.android.integration.community.model.AlbumPic;

import java.io.Serializable;

/**
 * One picture of the phone's gallery: its file path (MediaStore's _data column) and its size in
 * bytes (_size). A PictureAlbum without _data stands for the camera cell of a picture list.
 */
public class PictureAlbum implements AlbumPic, Serializable {
    public String _data;
    public long _size;

    /** The picture's file path. */
    @Override
    public String getPath() {
        return _data;
    }

    /** The picture's own file, as a URI that the image loader reads for the thumbnail. */
    @Override
    public String getThumbnailUri() {
        return "file://" + _data;
    }

    /** The file to upload: the picture's path (the context is not needed for a gallery file). */
    @Override
    public String getFile(Context context) {
        return _data;
    }
}
