/*
 * Keeps paged video lists per category for a sorted video list and fetches further pages from the
 * network. loadData asks for the next page of one category type, advances its page index, merges
 * the returned tag list into videoCategoryList and appends the videos to the category whose tag
 * matches the requested type. loadNextVideoList and refreshVideoListWithCache serve cached videos
 * first and call loadData only when the cache has nothing left. The order in which tags first
 * arrive fixes the order of videoCategoryList, and previous/next navigation between categories
 * follows that order.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist

import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.presenter.video.VideoSortListRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.SortListVideoModel
import com.taobao.movie.android.integration.oscar.model.VideoListCategory
import com.taobao.movie.android.integration.oscar.model.VideoTagModel
import unnamed.RequestDispatcher

class VideoCategoryListViewModel : BaseViewModel() {
    private var regionExtService: RegionExtServiceImpl = RegionExtServiceImpl()

    var showId: String? = null

    val currentVideoLiveData = MutableLiveData<SmartVideoMo>()
    val videoCategoryList = mutableListOf<VideoListCategory>()
    var currentVideoList: List<SmartVideoMo>? = null


    internal fun getCategoryByType(type: Int): VideoListCategory? {
        return videoCategoryList.find { it.tag?.type == type }
    }

    internal fun containsTag(tag: VideoTagModel): Boolean {
        return videoCategoryList.any { it.tag == tag }
    }

    /**
     * Type 0 always yields null. A type that is not in the list maps to position 0, so it behaves
     * like the first category and has no previous one.
     */
    fun getPreviousCategoryType(currentType: Int): Int? {
        if (currentType == 0) {
            return null
        }
        val position = getPositionForType(currentType)
        return if (position >= 1) {
            videoCategoryList[position - 1].tag?.type
        } else {
            null
        }
    }

    /**
     * An unknown type maps to position 0, so it returns the type at index 1 if that exists.
     */
    private fun getNextCategoryType(currentType: Int): Int? {
        if (currentType == 0) {
            return null
        }
        val position = getPositionForType(currentType)
        return if (position < videoCategoryList.size - 1) {
            videoCategoryList[position + 1].tag?.type
        } else {
            null
        }
    }

    fun getPositionForType(targetType: Int): Int {
        // A missing type turns the -1 from indexOfFirst into 0, which is the same position as the
        // first category.
        return videoCategoryList.indexOfFirst { it.tag?.type == targetType }.takeIf { it >= 0 } ?: 0
    }

    fun loadData(type: Int = 0,
        onSuccess: (SortListVideoModel) -> Unit,
        onFailed: (Int, String?) -> Unit
    ) {
        // For a type that is not cached, a fresh category is used that is never added to the list
        // here, so its page state is not stored. Only the tag merge below creates a stored
        // category for that type.
        val category = getCategoryByType(type) ?: VideoListCategory()
        // For example, a category at pageIndex 2 requests page 3.
        val page = category.pageIndex + 1
        val lastVideoId = category.lastVideId

        // Returns without calling either callback.
        if (!category.canLoadMore) {
            return
        }

        val request = VideoSortListRequest().apply {
            setCityCode(regionExtService.userRegion.cityCode)
            setPageIndex(page)
            setShowId(showId)
            lastVideoId?.let { setLastVideoId(it) }
            setVideoCategory(type)
            setPageCount(DEFAULT_PAGE_SIZE)
        }

        RequestDispatcher.dispatch<SortListVideoModel>(request, this)
            .doOnKTSuccess { model ->
                category.pageIndex = page

                // An empty result clears canLoadMore and returns early, before the tag list is
                // merged.
                if (model.total == 0) {
                    category.canLoadMore = false
                    onSuccess(model)
                    return@doOnKTSuccess
                }

                // A nonzero total with no videos still stops further paging for this category.
                if (model.relatedVideos.isNullOrEmpty()) {
                    category.canLoadMore = false
                }

                // Tags already present reuse their category; a new tag appends a category, so list
                // order follows the server's first mention.
                model.tagList?.forEach { vTag ->
                    val cat = if (containsTag(vTag)) {
                        getCategoryByType(vTag.type)
                    } else {
                        VideoListCategory().also { videoCategoryList.add(it) }
                    } ?: return@forEach

                    cat.tag = vTag
                    // Only the requested type's category receives videos. Each video is stamped
                    // with that type so loadNextVideoList can find its category later.
                    if (vTag.type == type) {

                        model.relatedVideos?.forEach {
                            it.localTagType = type
                        }

                        cat.videoList.addAll(model.relatedVideos)
                        cat.pageIndex = page
                    }
                }

                onSuccess(model)
            }
            .doOnKTFail {
                // The page index is not advanced on failure, so a retry asks for the same page.
                onFailed(it.resultCode, it.message)
            }
    }

    fun loadMoreTypeVideoData(type: Int,
        onSuccess: (List<SmartVideoMo>) -> Unit,
        onDataEmpty: () -> Unit,
        onFailed: () -> Unit
    ) {
        loadData(type,
            onSuccess = { model ->
                val videos = model.relatedVideos
                if (videos.isNullOrEmpty()) {
                    onDataEmpty()
                } else {
                    onSuccess(videos)
                }
            },
            onFailed = { _, _ ->
                onFailed()
            }
        )
    }

    fun loadNextVideoList(
        currentVideo: SmartVideoMo? = null,
        type: Int = 0,
        onSuccess: (SortListVideoModel) -> Unit,
        onFailed: (Int, String?) -> Unit
    ) {
        // The type stamped on the video takes precedence over the type argument.
        val videoType = currentVideo?.localTagType ?: type
        var category = getCategoryByType(videoType) ?: return

        val videoList = category.videoList
        if (videoList.isNotEmpty()) {
            // A null or unknown video gives -1, so the whole list is returned. With 5 cached
            // videos and the current one at index 2, indexes 3 and 4 are returned.
            val currentIndex = currentVideo?.let {
                category.videoList.indexOf(it)
            } ?: -1

            if (currentIndex < category.videoList.size - 1) {
                SortListVideoModel().also {
                    it.relatedVideos = category.videoList.subList(
                        currentIndex + 1,
                        category.videoList.size
                    )
                }.let(onSuccess)
                return
            }
        }


        // No cached videos left: load the next page, or move on to the following category
        if (category.canLoadMore) {
            loadData(videoType, onSuccess, onFailed)
        } else {
            // Recurses with no current video, so the next category is served from its start. When
            // there is no next category, no callback runs.
            getNextCategoryType(videoType)?.let {
                loadNextVideoList(null, it, onSuccess, onFailed)
            }
        }

    }

    fun refreshVideoListWithCache(
        type: Int,
        onSuccess: (List<SmartVideoMo>, String?) -> Unit,
        onFailed: (String?) -> Unit
    ) {
        // An unknown type returns without calling either callback.
        val category = getCategoryByType(type) ?: return

        if (category.videoList.isNotEmpty()) {
            // A non-empty cache is returned as is, with the category's tag title and no request.
            onSuccess(category.videoList, category.tag?.title)
        } else {
            loadData(type,
                onSuccess = {
                    if (!it.videoList.isNullOrEmpty()) {
                        onSuccess(it.videoList, category.tag?.title)
                    } else {
                        onFailed("加载失败")
                    }
                },
                onFailed = {code, msg ->
                    onFailed(msg?:"加载失败")
                }
            )
        }
    }

    companion object {
        /**
         * Sent as the page count on every request.
         */
        const val DEFAULT_PAGE_SIZE = 10
    }
}
