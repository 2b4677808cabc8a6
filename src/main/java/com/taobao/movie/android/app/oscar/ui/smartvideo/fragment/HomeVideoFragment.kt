/*
 * Hosts a horizontal video pager for the home screen and moves the activity's bottom tab bar in
 * step with it. The pager's adapter gets the child fragment manager and a
 * VideoListVerticalFragment seeded with the current data from SmartVideoDataManager. Swiping is on
 * only while the shared VideoShowMoViewModel holds a non-null current ShowMo. An EventBus
 * OpenVideoEvent moves to page 1 and registers an Sqm record, and a back press returns to page 0.
 * The EventBus registration made in onCreateView is undone in onDestroyView, which also releases
 * any Sqm registration still held.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.taobao.movie.android.app.common.widget.NoScrollViewPager
import com.taobao.movie.android.app.home.activity.MainActivity
import com.taobao.movie.android.app.home.activity.VideoPagerAdapter
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.VerticalVideoMo
import com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel.VideoShowMoViewModel
import com.taobao.movie.android.app.presenter.video.SmartVideoDataManager
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.commonui.component.Backable
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.commonui.utils.SqmRegistry
import com.taobao.movie.android.commonui.utils.StatusBarUtils
import com.taobao.movie.android.commonui.utils.UtParamsBuilder
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.appinfo.MovieAppInfo

import de.greenrobot.event.EventBus

import unnamed.OpenVideoEvent

/**
 * Desc： 10.5.0版本之前首页底部快看Tab对应的Fragment
 * 后续废弃
 */
@Deprecated("10.5.0版本之前首页底部快看Tab对应的Fragment")
class HomeVideoFragment : BaseFragment(), ViewPager.OnPageChangeListener, Backable,
        IFragmentContainer {

    /**
     * True while an Sqm registration keyed by this fragment's hashCode is active, so that hiding
     * the fragment or destroying its view unregisters it once.
     */
    private var hasRegSqm = false
    private var viewPager: NoScrollViewPager? = null
    private var bottomTab: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarMode(this, false)
        super.onCreate(savedInstanceState)
        setUTPageName("Page_MVFastVideo")
        setUTPageEnable(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.layout_portrait_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up from the root view because the tab container sits outside this fragment's
        // layout; if it is absent, the translation in onPageScrolled does nothing.
        bottomTab = view.rootView.findViewById(R.id.home_tab_container)
        viewPager = view.findViewById(R.id.fragment_viewpager)
        viewPager?.let {
            it.setScrollable(true)
            it.addOnPageChangeListener(this)
            val videoListVerticalFragment = VideoListVerticalFragment()
            val bundle = Bundle()
            val verticalVideoMo = VerticalVideoMo()
            verticalVideoMo.pageFrom = 8
            // The data is read once, when the view is created, and passed in a Serializable
            // argument.
            verticalVideoMo.smartVideoMo = SmartVideoDataManager.Companion.getInstance().getSmartVideoMo()
            bundle.putSerializable("verticalVideo", verticalVideoMo)
            videoListVerticalFragment.arguments = bundle
            val videoPagerAdapter = VideoPagerAdapter(childFragmentManager, videoListVerticalFragment)
            // The adapter is also told of page changes, alongside this fragment, which was added
            // above.
            it.addOnPageChangeListener(videoPagerAdapter)
            it.adapter = videoPagerAdapter
        }
        activity?.let {
            ViewModelExt.obtainViewModel(it,
                    VideoShowMoViewModel::class.java)?.let { vm ->
                val liveData = vm.currentShowMo
                liveData?.observe(this, object : Observer<ShowMo> {

                    override fun onChanged(t: ShowMo?) {
                        // A null ShowMo turns swiping off, and this also makes onEventMainThread
                        // ignore open requests.
                        viewPager?.setScrollable(t != null)
                    }
                })
            }
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The tab slides left by as many pixels as the pager has moved, so dragging page 0 by 300
        // px sets translationX to -300.
        var amplificationFactor = positionOffsetPixels.toFloat()
        // When the pager has settled on page 1, the offset is 0 with position 1, so a full screen
        // width is used, keeping the tab off screen instead of snapping it back to 0.
        if (positionOffsetPixels == 0 && position != 0) {
            // 防止扩大因子为0时，下一个Tab不消失
            amplificationFactor = DensityUtils.getScreenWidth().toFloat()
        }
        bottomTab?.translationX = -amplificationFactor
    }


    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
    }


    /**
     * Showing the fragment again reapplies the status bar mode; hiding it releases any Sqm
     * registration.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.setStatusBarMode(this, false)
        } else {
            if (hasRegSqm) {
                hasRegSqm = false
                SqmRegistry.getInstance().unregister(this.hashCode())
            }
        }
    }

    /**
     * Returns false on page 0 so the caller handles the back press; on any other page it animates
     * back to page 0 and consumes the press.
     */
    override fun onBackPressed(): Boolean {
        if (viewPager?.currentItem == 0) {
            return false
        }
        viewPager?.setCurrentItem(0, true)
        return true
    }

    /**
     * Acts only when MainActivity is the top activity and swiping is enabled; a null event
     * registers a null video id.
     */
    fun onEventMainThread(event: OpenVideoEvent?) {
        val instance = MovieAppInfo.getInstance()
        if (instance.getTopActivity() is MainActivity) {
            viewPager?.let {
                if (it.scrollable) {
                    hasRegSqm = true
                    SqmRegistry.getInstance().register(this.hashCode(),
                            UtParamsBuilder.create("dianying.dy.content.1").setBlock("fastvideotab")
                                    .addArgs("cnt_content_type", "video",
                                            "cnt_content_id",
                                            event?.videoId).build(), false)
                    viewPager?.setCurrentItem(1, true)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        if (hasRegSqm) {
            hasRegSqm = false
            SqmRegistry.getInstance().unregister(this.hashCode())
        }
    }


    fun reset() {
        // Unlike hiding, this leaves any Sqm registration in place.
        viewPager?.setCurrentItem(0)

    }


    /**
     * Always reports no visible child fragment.
     */
    override fun getVisibleFragment(): Fragment? {
        return null
    }
}
