/*
 * Turns ShowMo and SmartVideoMo lists into RecyclerItems for the home preview lists and loads long
 * videos page by page. convertLongVideos remembers the show id of the last displayed video.
 * loadLongVideos sends that id as lastId, together with the user's city code, so each load
 * continues after the previously shown page. Results reach observers only through onlineVideoList
 * and errorMsg.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item.preview

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.oscar.biz.HomeLongVideoRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import unnamed.RequestDispatcher

class MovieTrailerViewModel : BaseViewModel() {
    private val _onlineVideoList: MutableLiveData<ArrayList<RecyclerItem>?> =
        MutableLiveData<ArrayList<RecyclerItem>?>()
    val onlineVideoList: LiveData<ArrayList<RecyclerItem>?>
        get() {
            return _onlineVideoList
        }


    private val _errorMsg = MutableLiveData<String>()
    val errorMsg: LiveData<String>
        get() = _errorMsg

    private var lastLongVideoShowId: String? = null

    private val regionExtService: RegionExtServiceImpl = RegionExtServiceImpl()


    fun convertAll(data: List<ShowMo>, isNowShowing: Boolean): MutableList<RecyclerItem> {
        val items = ArrayList<RecyclerItem>()

        var index = 0
        for (showMo in data) {
            // Mutates the passed ShowMo, so HomeMovieListViewHolder can choose the card height
            // from it.
            showMo.localIsShowing = isNowShowing
            val recyclerItem =
                RecyclerItem(
                    showMo.id, showMo, R.layout.item_home_movie_list,
                    params = Bundle().apply {
                        putString(
                            "ExposureBlock",
                            if (isNowShowing) "NowShowingFilmExpose" else "SoonShowMovieShown"
                        )
                        putString(
                            "spm",
                            (if (isNowShowing) "nowshowing" else "comingsoon") + ".ditem_" + index++
                        )
                    }
                )
            items.add(recyclerItem)
        }

        if (items.isNotEmpty()) {
            // Flags only the first item, which HomeMovieListViewHolder shows with the red border.
            items[0].tag = true
        }

        return items
    }

    fun convertLongVideos(longVideos: List<SmartVideoMo>): ArrayList<RecyclerItem> {
        // An empty list leaves lastLongVideoShowId unchanged, so the next load requests from the
        // same position again.
        if (longVideos.isNotEmpty()) {
            // Taken from the last shown video. With 6 videos, 4 are shown and the
            // next request starts after the fourth.
            this.lastLongVideoShowId = longVideos.take(4).last()?.show?.id
        }
        val items = ArrayList<RecyclerItem>()
        for (longVideo in longVideos) {
            val longVideoRecyclerItem =
                RecyclerItem(longVideo.id, longVideo, R.layout.item_home_long_video_list)
            items.add(longVideoRecyclerItem)
        }

        // At most the first four items are returned, matching the four used to pick
        // lastLongVideoShowId.
        val list = if (items.size > 4) items.subList(0, 4) else items

        return ArrayList(list)
    }


    /**
     * 加载大长腿电影视频
     */
    fun loadLongVideos() {
        val request = HomeLongVideoRequest()
        request.lastId = this.lastLongVideoShowId
        request.cityCode = this.regionExtService.getUserRegion().cityCode
        // A null success body is reported through errorMsg with a fixed message, and
        // onlineVideoList keeps its previous value.
        RequestDispatcher.execute(request, this).doOnKTSuccess {
            if (it != null) {
                this._onlineVideoList.setValue(
                    convertLongVideos(it)
                )
            } else {
                _errorMsg.setValue("小二很忙，请稍后再试~")
            }
        }.doOnKTFail {
            // A failure without a message posts an empty string, so observers still receive an
            // update.
            this._errorMsg.setValue(it.message ?: "")
        }
    }
}
