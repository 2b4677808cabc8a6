/*
 * Loads the artistes of a show with an async request and exposes the result and a failure flag as
 * LiveData. queryArtistesByShowId remembers the show id, so refreshArtistes can repeat the last
 * query. Success clears the flag and posts the response, while failure sets the flag and passes a
 * numeric code to the caller. Values are posted, so observers receive them on the main thread.
 */
package com.taobao.movie.android.integration.cineaste.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.taobao.movie.android.app.oscar.biz.mtop.ArtistesByShowIdRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo

import unnamed.DoloresRequestBuilder
import com.alibaba.pictures.dolores.response.DoloresResponse
import unnamed.ToastHelper2

class QueryArtistesViewModel : BaseViewModel() {

    /**
     * Stays null until the first query, and while it is null refreshArtistes does nothing.
     */
    private var showId: String? = null

    private val _artistesData = MutableLiveData<ArtisteResponseMo?>(null)

    private val _isNetError = MutableLiveData(false)

    /** 已请求到的数据 */
    val data: LiveData<ArtisteResponseMo?>
        get() = _artistesData

    /** 最近一次请求是否失败 */
    val isNetError: LiveData<Boolean>
        get() = _isNetError

    @JvmOverloads
    fun queryArtistesByShowId(showId: String, onFailed: (Int, String?) -> Unit = {_, _ ->}) {
        this.showId = showId
        val request = ArtistesByShowIdRequest().apply {
            this.showId = showId
        }
        // A null response still counts as success and is posted as null data.
        val onSuccess: (ArtisteResponseMo?) -> Unit = { mo ->
            _isNetError.postValue(false)
            _artistesData.postValue(mo)
        }
        // A missing or non-numeric code reaches onFailed as -1, while a code of "404" would arrive
        // as 404.
        val onFail: (DoloresResponse<ArtisteResponseMo>) -> Unit = { doloresResponse ->
            _isNetError.postValue(true)
            onFailed(doloresResponse.code?.toIntOrNull() ?: -1, doloresResponse.message) // gateway codes are words (FAIL_SYS_...)
        }
        DoloresRequestBuilder.of(request)
            .withViewModel(this)
            .executeAsync()
            .doOnKTSuccess(onSuccess)
            .doOnKTFail(onFail)
    }

    fun refreshArtistes() {
        val showId = this.showId
        if (showId != null) {
            // Refresh failures show a toast only when the message is non-empty, and the code is
            // ignored.
            queryArtistesByShowId(showId) { code, msg ->
                if (!msg.isNullOrEmpty()) ToastHelper2.showToast(0, msg, false)
            }
        }
    }

}
