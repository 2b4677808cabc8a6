/*
 * Turns an album picture, a photo-or-video model or a plain string into its image source string;
 * any other type gives an empty string.
 */
@file:JvmName("FilmCommentExtKt")

package com.taobao.movie.android.app.common.kotlin

import com.taobao.movie.android.app.oscar.ui.film.model.PhotoAndVideoModel
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum

fun Any.toImageSource(): String {
    return when(this){
        is PictureAlbum -> this._data
        is PhotoAndVideoModel -> this.url
        is String -> this
        else -> ""
    }
}
