/*
 * Shows the video category lists as a bottom sheet pager with one page per entry of the
 * activity-scoped view model's category list, opened on the page for the given video's tag type.
 * onCreateView inflates the binding and styles the close button. onViewCreated then attaches the
 * adapter, stores the current video in the shared view model, jumps to its page and links the tag
 * bar to the pager. Swiping is turned off, so pages change only through setCurrentItem or the tag
 * container.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taobao.movie.android.arch.recyclerview.BaseAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.FragmentVideoSortlistBinding
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.VideoListCategory
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.ViewUtils4

class VideoListBottomDialog(
    private val currentSmartVideoMo: SmartVideoMo
) : BottomSheetDialogFragment() {

    private lateinit var adapter: PagerAdapter
    private lateinit var binding: FragmentVideoSortlistBinding

    /**
     * Scoped to the host activity, so the current video and the category list are shared with it
     * and with every page holder.
     */
    private val videoViewModel: VideoCategoryListViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoSortlistBinding.inflate(inflater, container, false)
        ShapeBuilder.create()
            .setSolidColor(ResourceUtils.getColor(R.color.transparent_black_022))
            .setCornerRadius(DensityUtil4.dp2px(9f)).applyTo(binding.videoListClose)
        binding.videoListClose.setOnClickListener {
            // Does nothing if no dialog is attached.
            dialog?.dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PagerAdapter()
        binding.viewpager.adapter = adapter
        binding.viewpager.isUserInputEnabled = false
        // Writes only when the value differs, so observers are not notified again for the same
        // video.
        if (videoViewModel.currentVideoLiveData.value != currentSmartVideoMo) {
            videoViewModel.currentVideoLiveData.value = currentSmartVideoMo
        }
        // Passing false makes the pager jump to the page without a scroll animation.
        binding.viewpager.setCurrentItem(videoViewModel.getPositionForType(currentSmartVideoMo.localTagType), false)
        binding.movieTagContainer.setTagsViewPager(
            binding.viewpager,
            videoViewModel.videoCategoryList,
            currentSmartVideoMo.id
        )
        // -1 is ViewPager2's default offscreen page limit
        binding.viewpager.offscreenPageLimit = -1
    }

    inner class PagerAdapter : BaseAdapter() {

        /**
         * Position is not used, so each page gets the same layout and an empty category, keyed by
         * a new view id on every call.
         */
        override fun getItemData(position: Int): RecyclerItem =
            RecyclerItem(ViewUtils4.generateViewId().toString(), VideoListCategory(), R.layout.portrait_video_category_list)

        override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): BaseViewHolder {
            return VideoListViewItem(view, videoViewModel)
        }

        override fun getItemCount(): Int {
            // The page count follows the category list, so an empty list gives a pager with no
            // pages.
            return videoViewModel.videoCategoryList.size
        }
    }
}
