package com.taobao.movie.android.app.oscar.ui.film.viewmodel

import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.oscar.biz.mtop.TrailersRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum
import com.taobao.movie.android.integration.oscar.model.ImagesMo
import java.util.ArrayList
import unnamed.RequestDispatcher
import unnamed.ToastHelper2

public class FilmEditPictureSelectViewModel : BaseViewModel() {
    var imagesMo: MutableLiveData<ImagesMo> = MutableLiveData()

    var selectPicture: MutableLiveData<java.util.ArrayList<Any>> = MutableLiveData()

    var hasSelectNum: MutableLiveData<Int> = MutableLiveData()

    /**
     * Any value that is neither a String nor a PictureAlbum maps to "", so two such values count
     * as the same photo in findIndexOfPhoto.
     */
    private fun _getPhotoPath(`object`: Any): String? {
        return when (`object`) {
            is String -> `object`
            is PictureAlbum -> `object`._data
            else -> ""
        }
    }

    // Index of the last selected entry with the same path, or -1
    public fun findIndexOfPhoto(data: Any): Int {
        var res = -1
        // The loop never breaks, so each later match overwrites res; a null list leaves res at -1.
        selectPicture.value?.forEachIndexed { index, any ->
            if (_getPhotoPath(data) == _getPhotoPath(any)) {
                res = index
            }
        }
        return res
    }

    public fun getAllImagePathList(filePathList: java.util.ArrayList<PictureAlbum>): java.util.ArrayList<String> {
        return java.util.ArrayList<String>().apply {
            filePathList.forEach {
                // Albums with a null or empty _data are skipped, so the result can be shorter than
                // the input; three albums with one empty path give two URIs.
                if (!it._data.isNullOrEmpty()) {
                    add("file://${it._data}")
                }
            }
        }
    }

    public fun getSelectPicturePath(): java.util.ArrayList<String> {
        return java.util.ArrayList<String>().apply {
            selectPicture.value?.forEach {
                when (it) {
                    is String -> add(it)
                    is PictureAlbum -> add("file://${it._data}")
                }
            }
        }
    }

    public fun requestShowTrailers(showId: String) {
        RequestDispatcher.execute(TrailersRequest().apply {
            isCat = true
            showid = showId
            field = null
        }, this)
            .doOnKTSuccess {
                // A null result leaves imagesMo unchanged.
                it?.let {
                    imagesMo.setValue(it)
                }
            }
            .doOnKTFail {
                // A failure with no message shows no toast.
                it.message?.let {
                    ToastHelper2.showToast(0, it, false)
                }
            }
    }
}
