package com.taobao.movie.android.common.albumselector.entity;

import java.io.Serializable;

/**
 * One picture of the phone's gallery: its file path (MediaStore's _data column) and its size in
 * bytes (_size). A PictureAlbum without _data stands for the camera cell of a picture list.
 */
public class PictureAlbum implements Serializable {
    public String _data;
    public long _size;

    /** The picture's own file, as a URI that the image loader reads for the thumbnail. */
    public String getThumbnailUri() {
        return "file://" + _data;
    }
}
