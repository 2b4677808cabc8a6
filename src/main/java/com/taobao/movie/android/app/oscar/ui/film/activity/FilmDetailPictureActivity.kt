/*
 * Shows a film's trailer or poster pictures in the inherited picture viewer, keyed by the show id
 * and category taken from the launching intent. onCreate reads the extras, then requestData sends
 * a TrailersRequest whose result is cached for a day. On success, handleImageMoWithFirstPic picks
 * a URL list by category, puts the poster URL in front and shows it. Failure, empty data or a load
 * that ends still in LoadingState switch the view to an error or empty state, and both of those
 * offer a retry through requestData.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity

import android.os.Bundle
import android.view.View
import com.taobao.movie.android.app.oscar.biz.mtop.TrailersRequest
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.integration.oscar.model.ImagesMo
import com.taobao.movie.android.picviewer.PictureViewActivity
import com.taobao.movie.statemanager.manager.StateEventListener
import unnamed.BooleanUtil
import com.alibaba.pictures.dolores.cache.CacheProperty
import unnamed.DoloresRequestBuilder
import unnamed.StateInfo
import unnamed.UiUtils

/**
 * 电影详情海报和视频Activity
 */
class FilmDetailPictureActivity : PictureViewActivity(), StateEventListener {
    /**
     * Category 0 selects the trailer list. Any other value selects the image list of the first
     * image type, and 2 also changes the emptiness check.
     */
    protected var category: Int = 0
    protected var poster: String? = null

    protected var showId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            // If the extras or the show id are missing, the activity finishes and returns before
            // any request is made. A missing poster becomes an empty string.
            showId = it.getString("showid") ?: return finish()
            poster = it.getString("poster") ?: ""
            category = BooleanUtil.getInt(it, "category", 0)
        } ?: return finish()


        requestData()
        // Registering this listener lets state-view events call onEventListener, which repeats the
        // request.
        setStateEventListener(this)
    }

    override fun onEventListener(event: String, v: View) {
        requestData()
    }

    fun requestData() {
        val request = TrailersRequest()
        request.run {
            this.showid = showId
            // isCat is true for every non-zero category, so category 0 is the only trailer
            // request.
            isCat = this@FilmDetailPictureActivity.category != 0
            field = null
            category = this@FilmDetailPictureActivity.category
        }

        // 缓存一天
        val callback = CacheProperty
            .create(
                request.API_NAME,
                request.netCacheUrl,
                86400000L,
                true,
                true,
                false
            )

        DoloresRequestBuilder.of(request).withCallback(callback)
            .executeAsync()
            .doOnKTStart {
                showState("LoadingState")
            }
            .doOnKTHitCache { b, imagesMo: ImagesMo? -> }
            .doOnKTSuccess {
                handleImageMoWithFirstPic(it, poster)
            }
            .doOnKTFail {
                showState("NetErrorState")
            }
            .doOnKTFinish {
                // When the request ends still in LoadingState, neither success nor failure changed
                // the view, so the empty state is shown. The alive check avoids touching a
                // finished activity.
                if (UiUtils.isActivityAlive(this@FilmDetailPictureActivity) && "LoadingState" == state) {
                    showEmptyState()
                }
            }
    }

    /**
     *真实数据的显示
     */
    private fun handleImageMoWithFirstPic(imagesMo: ImagesMo, firstPic: String?) {
        if (isDataEmpty(imagesMo)) {
            showEmptyState()
            return
        }

        val urls = when (category) {
            0 -> getDefaultUrls(imagesMo)
            else -> getPosterUrls(imagesMo)
        } ?: arrayListOf()

        // A non-empty poster goes first. For example, trailer list [a, b] with poster p shows [p,
        // a, b].
        if (firstPic?.isNotEmpty() == true) {
            urls.add(0, firstPic)
        }

        if (urls.isNotEmpty()) {
            showImages(urls)
            showState("CoreState")
        } else {
            showEmptyState()
        }
    }

    private fun isDataEmpty(imagesMo: ImagesMo?): Boolean {
        return if (category == 2) {
            // For category 2 the data counts as empty only when both the poster and the images are
            // absent.
            poster == null && isImagesEmpty(imagesMo)
        } else if (category != 0) {
            isImagesEmpty(imagesMo)
        } else {
            isTrailerEmpty(imagesMo)
        }
    }

    private fun isTrailerEmpty(imagesMo: ImagesMo?): Boolean {
        return imagesMo?.trailer == null
    }

    private fun isImagesEmpty(imagesMo: ImagesMo?): Boolean {
        return imagesMo == null || imagesMo.images == null || imagesMo.images.isEmpty() || imagesMo.imageTypes == null || imagesMo.imageTypes.isEmpty()
    }


    private fun showEmptyState() {
        val ec = StateInfo("EmptyState")
        ec.message = getString(R.string.error_system_failure)
        ec.buttonText = getString(R.string.error_network_btn)
        ec.clickListener = View.OnClickListener { requestData() }
        showState(ec)
    }

    /**
     *预告片列表
     */
    private fun getDefaultUrls(imagesMo: ImagesMo): ArrayList<String>? {

        return if (isTrailerEmpty(imagesMo)) {
            null
        } else imagesMo.trailer
    }

    /**
     *第一个图片类型对应的图片列表
     */
    private fun getPosterUrls(imagesMo: ImagesMo): ArrayList<String>? {
        return if (isImagesEmpty(imagesMo)) {
            null
        } else {
            // Only the first listed image type is used. The result is null when that type is null
            // or has no entry in the images map.
            val type = imagesMo.imageTypes[0]
            if (type != null && imagesMo.images.keys.contains(type)) {
                imagesMo.images[type]
            } else null
        }
    }
}
