/*
 * Requests an artist's image list through one of two request types, caches the response for a day
 * and reports progress to a MtopResultDefaultListener. The public getArtistPics and
 * getArtistPicsV2 check their nullable arguments, then delegate to private helpers. Those helpers
 * build the request, attach a CacheProperty and run it asynchronously through
 * DoloresRequestBuilder, bound to this view model. Start, success, failure and cache hits are each
 * passed to the matching listener callback. Every method first checks whether the companion's
 * ISurgeon supports its key; if so, it passes its arguments there and returns.
 */
package com.taobao.movie.android.app.cineaste.ui.viewmodel

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.integration.oscar.model.ImagesMo
import com.alibaba.pictures.dolores.cache.CacheProperty
import unnamed.DoloresRequestBuilder
import com.taobao.movie.android.common.listener.MtopResultDefaultListener

class ArtistInfoExtViewModel : BaseViewModel() {

    private fun getArtisteImageById(
        artisteId: String,
        cityCode: String,
        imagesListener: MtopResultDefaultListener<ImagesMo>
    ) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`(
                "3",
                arrayOf<Any>(this, artisteId, cityCode, imagesListener)
            )
            return
        }

        val request = ArtisteImageByIdRequest().apply {
            this.artisteId = artisteId
            this.cityCode = cityCode
        }
        // 24L * 60 * 60 * 1000 is 86,400,000 ms, one day. The Long literal keeps the whole product
        // in Long arithmetic. The three booleans are passed to CacheProperty.create as given.
        val callback = CacheProperty.create(
            request.API_NAME,
            request.netCacheUrl,
            24L * 60 * 60 * 1000,
            true, true, false
        )
        // The hooks are chained onto the result of executeAsync. A failure passes resultCode as
        // both the first and second argument of onFail. A cache hit with a null model reaches no
        // listener callback.
        DoloresRequestBuilder.of(request)
            .withCallback(callback)
            .withViewModel(this@ArtistInfoExtViewModel)
            .executeAsync()
            .doOnKTStart { _ ->
                imagesListener.onPreExecute()
            }
            .doOnKTSuccess { imagesMo ->
                imagesListener.onSuccess(imagesMo)
            }
            .doOnKTFail { r ->
                imagesListener.onFail(r.resultCode, r.resultCode, r.resultMessage)
            }
            .doOnKTHitCache { isFromMemory, imagesMo ->
                if (null != imagesMo) {
                    imagesListener.hitCache(isFromMemory, imagesMo)
                }
            }
    }

    private fun getArtisteImageByIdV2(
        comboArtisteId: String?,
        filmArtisteId: String?,
        pageSize: String?,
        imagesListener: MtopResultDefaultListener<ImagesMo>
    ) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`(
                "4",
                arrayOf<Any?>(this, comboArtisteId, filmArtisteId, pageSize, imagesListener)
            )
            return
        }
        val request = ArtistePicByIdRequest()
        request.comboArtisteId = comboArtisteId
        request.filmArtisteId = filmArtisteId
        request.pageSize = pageSize
        val callback = CacheProperty.create(
            request.API_NAME,
            request.netCacheUrl,
            24L * 60 * 60 * 1000,
            true, true, false
        )
        DoloresRequestBuilder.of(request)
            .withCallback(callback)
            .withViewModel(this@ArtistInfoExtViewModel)
            .executeAsync()
            .doOnKTStart { _ ->
                imagesListener.onPreExecute()
            }
            .doOnKTSuccess { imagesMo ->
                imagesListener.onSuccess(imagesMo)
            }
            .doOnKTFail { r ->
                imagesListener.onFail(r.resultCode, r.resultCode, r.resultMessage)
            }
            .doOnKTHitCache { isFromMemory, imagesMo ->
                if (null != imagesMo) {
                    imagesListener.hitCache(isFromMemory, imagesMo)
                }
            }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * 接口V1 请求 获取人员作品
     */
    fun getArtistPics(
        artisteId: String?,
        cityCode: String,
        imagesListener: MtopResultDefaultListener<ImagesMo>?
    ) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, artisteId, cityCode, imagesListener)
            )
            return
        }
        // A null id or a null listener makes this call a silent no-op. No callback fires, so the
        // caller sees neither onPreExecute nor onFail.
        if (artisteId != null && imagesListener != null) {
            getArtisteImageById(artisteId, cityCode, imagesListener)
        }
    }

    /**
     * 接口V2 请求 获取人员作品
     */
    fun getArtistPicsV2(
        comboArtisteId: String?,
        filmArtisteId: String?,
        pageSize: String?,
        imagesListener: MtopResultDefaultListener<ImagesMo>?
    ) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`(
                "2",
                arrayOf<Any?>(this, comboArtisteId, filmArtisteId, pageSize, imagesListener)
            )
            return
        }
        // The request goes ahead when at least one of the two ids is non-empty. For example, a
        // null comboArtisteId with filmArtisteId "123" passes this check. pageSize may still be
        // null and is set on the request as is.
        if (filmArtisteId.isNullOrEmpty().and(comboArtisteId.isNullOrEmpty())) {
            return
        }
        if (imagesListener != null) {
            getArtisteImageByIdV2(comboArtisteId, filmArtisteId, pageSize, imagesListener)
        }
    }
}
