/*
 * Shows one video category page inside a recycler row. Each bind builds a new list adapter from
 * the view model's category at that position, then wires up clicks, paging and the error view.
 * Clicking a video publishes that video and its list through the view model. The view model's
 * current-video live data is observed once per holder and marks the playing item. Pages load
 * through loadData, which runs when the category is empty, when the scroll listener asks for more,
 * or when refresh is tapped. onBindItem sets videoType before initAdapter because every request
 * uses that type.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.databinding.PortraitVideoCategoryListBinding
import com.taobao.movie.android.integration.oscar.model.VideoListCategory

class VideoListViewItem(
    itemView: View,
    val videoViewModel: VideoCategoryListViewModel
) : BaseViewHolder(itemView) {

    /**
     * Created once from itemView and reused on every rebind.
     */
    private val boundBinding = PortraitVideoCategoryListBinding.bind(itemView)

    private lateinit var adapter:VideoCategoryListAdapter
    private var videoType = 0
    /**
     * Stops repeated binds from adding more observers, and stays false until a lifecycle owner
     * exists.
     */
    private var playingObserved = false
    /**
     * Kept so the old listener can be removed before a new one is added on rebind.
     */
    private var scrollListener: EndlessRecyclerOnScrollListener? = null

    val binding: PortraitVideoCategoryListBinding
        get() = boundBinding

    private fun initAdapter(position: Int) {
        val videoCategoryListData =videoViewModel.videoCategoryList.get(position)
        adapter = VideoCategoryListAdapter(videoCategoryListData.videoList)
        if (!playingObserved) {
            getLifecycleOwner()?.let {
                playingObserved = true
                // The lambda reads the adapter property when it runs, so highlighting follows the
                // adapter from the latest bind.
                videoViewModel.currentVideoLiveData.observe(it) { mo ->
                    adapter.setPlayingMo(mo)
                }
            }
        }
        // show list
        binding.videoRecyclerView.visibility = View.VISIBLE
        binding.errorContainer.visibility = View.GONE

        // A category already known to have no more pages starts in the end state.
        if (!videoCategoryListData.canLoadMore) {
            adapter.updateLoadState(
                VideoCategoryListAdapter.STATE.LOADING_END
            )
        }


        adapter.setOnItemClickListener(object : VideoCategoryListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                // Clicking the video that is already current does nothing, so the same value is
                // not posted again.
                if (videoViewModel.currentVideoLiveData.value ==videoCategoryListData.videoList.get(position)) {
                    return
                }

                // The list is set before the post, so observers of the current video can read the
                // matching list.
                videoViewModel.currentVideoList = videoCategoryListData.videoList
                videoViewModel.currentVideoLiveData.postValue(videoCategoryListData.videoList.get(position))
            }

        })
        // Only an empty category loads its first page here; a category with items pages by
        // scrolling.
        if (videoCategoryListData.videoList.isNullOrEmpty()) {
            loadData()
        }
        binding.videoRecyclerView.adapter = adapter
        setOnScrollListener(adapter, videoCategoryListData)
    }


    protected fun loadData() {
        adapter.updateLoadState(
            VideoCategoryListAdapter.STATE.LOADING
        )

        videoViewModel.loadMoreTypeVideoData(
            videoType,
            {
                // Passes the size of the received value to the adapter along with the complete
                // state.
                adapter!!.updateLoadState(
                    VideoCategoryListAdapter.STATE.LOADING_COMPLETE,
                    it.size
                )
            },
            {
                adapter.updateLoadState(
                    VideoCategoryListAdapter.STATE.LOADING_END
                )
            },
            {
                // A failure with nothing shown switches to the error view with a refresh button;
                // otherwise the footer returns to complete so the list stays usable.
                if (adapter!!.getDataCount() == 0) {
                    // off show list
                    binding.videoRecyclerView.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    setRefreshBtn(adapter)
                } else {
                    adapter.updateLoadState(
                        VideoCategoryListAdapter.STATE.LOADING_COMPLETE
                    )
                }
            }
        )
    }

    private fun setOnScrollListener(
        adapter: VideoCategoryListAdapter,
        videoCategoryListData: VideoListCategory,
    ) {
        scrollListener?.let { binding.videoRecyclerView.removeOnScrollListener(it) }
        scrollListener = object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // Skips the load when the category has no more pages or a load is already running
                // (checked by reference), which prevents duplicate requests.
                if (videoCategoryListData.canLoadMore && adapter.getLoadState() !== VideoCategoryListAdapter.STATE.LOADING) {
                    loadData()
                }
            }
        }
        scrollListener?.let { binding.videoRecyclerView.addOnScrollListener(it) }
    }

    private fun setRefreshBtn(adapter: VideoCategoryListAdapter) {
        // show error view
        binding.emptyImage.setUrl("https://gw.alicdn.com/imgextra/i4/O1CN01Ho802p1PdIfdjCyfy_!!6000000001863-2-tps-450-450.png")
        // Refresh shows the list again and retries the same load.
        binding.errorActionRefresh.setOnClickListener {
            // show list
            binding.videoRecyclerView.visibility = View.VISIBLE
            binding.errorContainer.visibility = View.GONE
            loadData()
        }
    }

    override fun onInit() {
        binding.videoRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        // Falls back to type 0 when the category, its tag or its type is missing, for example when
        // the position is past the end of the list.
        videoType = videoViewModel.videoCategoryList.getOrNull(position)?.tag?.type?:0

        initAdapter(position)
    }

    override fun onViewAttached() {
        adapter.notifyDataSetChanged()
        super.onViewAttached()
    }
}
