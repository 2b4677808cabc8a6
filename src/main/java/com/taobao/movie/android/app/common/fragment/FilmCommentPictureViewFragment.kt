/*
 * Shows a swipeable full-screen gallery of comment pictures taken from the fragment arguments,
 * titled with the current index and count, closed by a tap or by dragging the whole pager
 * vertically while the background fades. onCreate reads the list and start index, onCreateView
 * builds the toolbar and pager, and the inner PictureViewAdapter builds one MZoomImageView per
 * page whose touch callbacks come back to onPhotoViewTouch or onScaledImageTouch. Those handlers
 * share startX, startY, canMove, pointerUpTime and rawTop with the adapter's dragPage, finishDrag
 * and animateBack, so every page writes to the same gesture state. Every method first asks
 * InstrumentAPI.support with its own key and, when that returns true, passes the call to
 * surgeonFlag's dispatcher instead of running its body.
 */
package com.taobao.movie.android.app.common.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.pictures.subsamplingscaleimageview.OnViewTapListener
import com.alibaba.pictures.subsamplingscaleimageview.SubsamplingScaleImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.common.activity.FilmCommentPictureViewActivity
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.commonui.widget.MPhotoView
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.commonui.widget.MZoomImageView
import com.taobao.movie.android.commonui.widget.SafeViewPager
import com.taobao.movie.android.home.R
import com.taobao.movie.android.picviewer.SaveImageService
import de.greenrobot.event.EventBus
import java.lang.ref.WeakReference
import unnamed.DensityUtil
import unnamed.FlipUpdateListener
import unnamed.Logger
import unnamed.MediaPathUtils
import unnamed.PictureListChangedEvent
import unnamed.UiUtils

class FilmCommentPictureViewFragment : BaseFragment(), SaveImageService.SaveListener {
    /**
     * Log tag for the Logger.debug calls in the touch, drag and fling code.
     */
    private val TAG = "FilmCommentPictureViewFragment"
    private var commentId: String? = null
    /**
     * Items may be of any type; each becomes a path through MediaPathUtils.getPath when its page
     * is built. The adapter is given this same list object, so removeAt in onToolbarDeleteClick
     * changes what the rebuilt adapter sees.
     */
    private var imageUrls: ArrayList<Any>? = null
    /**
     * Zero-based index of the shown picture, set from the arguments, by onPageSelected and after a
     * deletion; the title shows it plus one and only the page with this index starts playing.
     */
    private var position = 0
    private var imageAttrs: ArrayList<Boolean>? = null
    private var titleBar: MTitleBar? = null
    private lateinit var viewPager: SafeViewPager
    private var fromEditPhoto = false

    /**
     * Raw screen coordinates of the last ACTION_DOWN; dragPage and finishDrag measure the drag
     * from startY, and the touch handlers compare both to decide whether a move is vertical.
     */
    private var startY = 0f
    private var startX = 0f
    /**
     * dragPage reaches full fade at a third of this height, and finishDrag dismisses only beyond a
     * seventh of it.
     */
    private var screenHeight = DensityUtil.getScreenHeight()
    /**
     * Pager top read in onCreateView; any other top means the pager is being dragged, and
     * animateBack returns the pager to this value.
     */
    private var rawTop = 0
    /**
     * False from a second finger going down until it lifts, so a pinch does not start a vertical
     * drag.
     */
    private var canMove = true
    /**
     * Fade amount from 0 to 255 last applied by dragPage; onBackgroundAlphaUpdate fades the
     * background back in from it.
     */
    private var lastAlpha = 0
    private var shareUrl: String? = null
    private lateinit var toolBar: MToolBar
    private var adapter: PictureViewAdapter? = null
    private var mCurrentOriUrl: String? = null
    /**
     * Time of the last ACTION_POINTER_UP; for 100 ms after it a move does not start a drag and
     * ACTION_UP springs back instead of judging the drag, so lifting from a pinch does not count
     * as a swipe.
     */
    private var pointerUpTime: Long = 0

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance and is read at
         * the start of each method.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * No-op while titleBar is unset. With position 2 and five URLs the format gets 3 and 5; with
     * no list the size argument is null.
     */
    private fun updateTitle() {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "2")) {
            flag!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
            return
        }
        titleBar?.setTitle(
            getString(
                R.string.pic_index_num,
                this.position + 1, imageUrls?.size
            )
        )
    }

    /**
     * Runs from onCreateView, after onCreate has read fromEditPhoto, so the delete icon choice
     * sees the real flag. The title bar is kept in the titleBar field so that updateTitle can
     * write to it later.
     */
    fun initToolbar(toolBar: MToolBar?) {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "5")) {
            flag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, toolBar))
            return
        }
        if (toolBar == null) {
            return
        }
        toolBar.setType(2)

        val titleBar = toolBar.findViewById<View>(R.id.titlebar) as MTitleBar
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back))
        titleBar.setLeftButtonListener { view ->
            onToolbarBackClick(this, view)
        }
        titleBar.setRightButtonVisable(View.VISIBLE)
        // The delete icon is only shown when opened from photo editing; deletion through the
        // right-button listener happens only then as well.
        if (fromEditPhoto) {
            titleBar.setRightButtonText(getString(R.string.icon_font_delete))
        }
        titleBar.setRightButtonListener { view ->
            if (fromEditPhoto) {
                onToolbarDeleteClick(this, view)
            }
        }
        this.titleBar = titleBar
        updateTitle()
    }

    private fun onToolbarBackClick(fragment: FilmCommentPictureViewFragment, view: View?) {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "7")) {
            flag!!.`surgeon$dispatch`("7", arrayOf<Any?>(fragment, view))
            return
        }
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        fragment.requireActivity().finish()
    }

    // Removes the current picture, rebuilds the pager and closes the screen once no picture is left
    private fun onToolbarDeleteClick(fragment: FilmCommentPictureViewFragment, view: View?) {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "8")) {
            flag!!.`surgeon$dispatch`("8", arrayOf<Any?>(fragment, view))
            return
        }
        // When the activity is no longer alive, the list, pager and title stay untouched and no
        // event is posted.
        if (!UiUtils.isActivityAlive(fragment.getBaseActivity())) {
            return
        }
        // The index is checked against the list, so an out-of-range index or an empty list removes
        // nothing and then only rebuilds the pager.
        val currentItem = fragment.viewPager.currentItem
        val urls = fragment.imageUrls
        if (urls != null && urls.isNotEmpty() && currentItem < urls.size) {
            fragment.imageUrls?.removeAt(currentItem)
        }
        // Installing a new adapter makes the pager build all of its pages again from the shortened
        // list.
        val adapter = fragment.PictureViewAdapter(fragment.imageUrls)
        fragment.viewPager.adapter = adapter
        // Keeps the index in range after removal, e.g. deleting index 2 of three pictures leaves a
        // count of 2 and selects min(2, 1) = 1.
        fragment.viewPager.currentItem = currentItem.coerceAtMost(adapter.count - 1)
        fragment.adapter = adapter
        // Read back from the pager so that position matches the page the pager actually accepted.
        fragment.position = fragment.viewPager.currentItem
        if (!fragment.imageUrls.isNullOrEmpty()) {
            fragment.updateTitle()
        }
        // With no picture left the screen closes. The event below is still posted, so listeners
        // receive the empty list.
        if (fragment.imageUrls.isNullOrEmpty()) {
            fragment.activity?.finish()
        }
        // Posted after every deletion that gets past the alive check, even when nothing was
        // removed.
        EventBus.getDefault().post(PictureListChangedEvent(fragment.imageUrls))
    }

    /**
     * Without arguments the fields keep their defaults: no list, index 0 and not from photo
     * editing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "1")) {
            flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, savedInstanceState))
            return
        }
        super.onCreate(savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            commentId = bundle.getString(FilmCommentPictureViewActivity.idKey)
            position = bundle.getInt(FilmCommentPictureViewActivity.positionKey)
            fromEditPhoto = bundle.getBoolean(FilmCommentPictureViewActivity.fromEditPhotoKey)
            val mUrls = bundle.getSerializable(FilmCommentPictureViewActivity.imageUrlsKey)
            // Safe casts give null instead of throwing when the stored value is not an ArrayList;
            // the element types are not checked.
            imageUrls = mUrls as? ArrayList<Any>
            val mAttrs = bundle.getSerializable(FilmCommentPictureViewActivity.imageAttrsKey)
            imageAttrs = mAttrs as? ArrayList<Boolean>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "3")) {
            return flag!!.`surgeon$dispatch`(
                "3",
                arrayOf<Any?>(this, inflater, container, savedInstanceState)
            ) as View?
        }
        val view = inflater.inflate(
            R.layout.picture_viewpager_fragment,
            container, false
        )

       // toolBar must be set before initToolbar reads it and before onBackgroundAlphaUpdate
       // changes its alpha.
       toolBar = view.findViewById<View>(R.id.toolbar) as MToolBar
         initToolbar(this.toolBar)

        val viewPager = view.findViewById<View>(R.id.viewpager) as SafeViewPager
        this.viewPager = viewPager

        // Leaves a 20 dp gap between neighbouring pages.
        val pageMargin = DensityUtil.dp2px(20.0f).toInt()
        this.viewPager.pageMargin = pageMargin
        // Only the pages next to the current one stay built, so weakViews holds just those
        // entries.
        this.viewPager.offscreenPageLimit = 1

        val adapter = PictureViewAdapter(imageUrls)
        this.adapter = adapter
        // Refreshes the title with the list size now that the adapter exists.
        updateTitle()

        // Read right after inflation, before the pager has been laid out, and kept as the resting
        // top for every later drag.
        rawTop = this.viewPager.getTop()

        this.viewPager.setAdapter(this.adapter)
        // Scrolls to the starting picture with animation.
        this.viewPager.setCurrentItem(position, true)

        this.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Keeps position in step with the pager, refreshes the title and logs a
            // "PictureView_Scroll" click event on every page change.
            override fun onPageSelected(position: Int) {
                val flag = surgeonFlag
                if (InstrumentAPI.support(flag, "1")) {
                    flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, position))
                    return
                }
                super.onPageSelected(position)
                this@FilmCommentPictureViewFragment.position = position
                updateTitle()
                this@FilmCommentPictureViewFragment.onUTButtonClick("PictureView_Scroll")
            }
        })
        return view
    }

    /**
     * Returns null unless the dispatcher answers; the title bar this screen writes to is kept in
     * titleBar instead.
     */
    override fun getMTitleBar(): MTitleBar? {
        val flag = surgeonFlag
        return if (InstrumentAPI.support(flag, "6")) {
            flag!!.`surgeon$dispatch`("6", arrayOf<Any>(this)) as MTitleBar?
        } else {
            null
        }
    }

    // Drags the page vertically while the big image is not zoomed; returns true while the page is moved
    fun onScaledImageTouch(view: SubsamplingScaleImageView, v: View?, motionEvent: MotionEvent): Boolean {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "18")) {
            return flag!!.`surgeon$dispatch`(
                "18",
                arrayOf<Any?>(this, view, this.adapter, v, motionEvent)
            ) as Boolean
        }
        // Masking with 255 removes the pointer index bits, so POINTER_DOWN and POINTER_UP of any
        // extra finger match their cases.
        when (motionEvent.action and 255) {
            MotionEvent.ACTION_DOWN -> {
                startY = motionEvent.rawY
                startX = motionEvent.rawX
                Logger.debug(this.TAG, "Y:" + motionEvent.rawY)
            }
            MotionEvent.ACTION_MOVE -> {
                val v1 = Math.abs(motionEvent.rawX - startX)
                val v2 = Math.abs(motionEvent.rawY - startY)
                // A drag needs vertical travel at least as large as horizontal and an unzoomed
                // image; moving 10 px sideways and 30 px down qualifies, while the reverse leaves
                // the swipe to the pager.
                if (v2 >= v1 && view.scale == view.scaleInit) {
                    // A drag already under way keeps following the finger. A new one starts only
                    // with no second finger down and more than 100 ms since one lifted.
                    if (viewPager.top != rawTop) {
                        adapter?.dragPage(motionEvent)
                    } else if (canMove &&
                        System.currentTimeMillis() - pointerUpTime > 100
                    ) {
                        adapter?.dragPage(motionEvent)
                    }
                    Logger.debug(this.TAG, "onMove(event);")
                }
                Logger.debug(this.TAG, "vPage.getTop():" + viewPager.getTop())
                // The pager is locked while it is displaced, so horizontal paging does not compete
                // with the vertical drag.
                if (viewPager.getTop() != rawTop) {
                    viewPager.setLocked(true)
                    Logger.debug(this.TAG, "vPage.setScrollEnabled(false);")
                } else {
                    viewPager.setLocked(false)
                    Logger.debug(this.TAG, "vPage.setScrollEnabled(true);")
                }
            }
            MotionEvent.ACTION_UP -> {
                Logger.debug(this.TAG, "ACTION_UP:" + motionEvent.rawY)
                Logger.debug(this.TAG, "pointerUpTime:" + (System.currentTimeMillis() - pointerUpTime))
                // An ACTION_UP within 100 ms of a finger lifting always springs back instead of
                // judging the drag.
                if (System.currentTimeMillis() - pointerUpTime > 100) {
                    if (view.scale == view.scaleInit) {
                        adapter?.finishDrag(motionEvent)
                    } else {
                        // A zoomed image returns the pager to its resting top at once, without
                        // animation.
                        viewPager.setTop(rawTop)
                    }
                } else {
                    adapter?.animateBack(viewPager)
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                Logger.debug(this.TAG, "ACTION_POINTER_DOWN:" + motionEvent.rawY)
                canMove = false
            }
            MotionEvent.ACTION_POINTER_UP -> {
                Logger.debug(this.TAG, "ACTION_POINTER_UP:" + motionEvent.rawY)
                canMove = true
                pointerUpTime = System.currentTimeMillis()
            }
        }
        // Returns true only while the pager is displaced from rawTop.
        return viewPager.top != rawTop
    }

    // Same as onScaledImageTouch for the photo view, which is reset to scale 1 while the page is moved
    fun onPhotoViewTouch(view: MPhotoView, v: View?, motionEvent: MotionEvent): Boolean {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "17")) {
            return flag!!.`surgeon$dispatch`(
                "17",
                arrayOf<Any?>(this, view, this.adapter, v, motionEvent)
            ) as Boolean
        }
        when (motionEvent.action and 255) {
            MotionEvent.ACTION_DOWN -> {
                startY = motionEvent.rawY
                startX = motionEvent.rawX
                Logger.debug(this.TAG, "Y:" + motionEvent.rawY)
            }
            MotionEvent.ACTION_MOVE -> {
                val v1 = Math.abs(motionEvent.rawX - startX)
                val v2 = Math.abs(motionEvent.rawY - startY)
                // For MPhotoView a scale of 1.0 is the unzoomed state that allows a vertical drag.
                if (v2 >= v1 && view.scale == 1.0f) {
                    if (viewPager.top != rawTop) {
                        adapter?.dragPage(motionEvent)
                    } else if (canMove &&
                        System.currentTimeMillis() - pointerUpTime > 100
                    ) {
                        adapter?.dragPage(motionEvent)
                    }
                    Logger.debug(this.TAG, "onMove(event);")
                }
                Logger.debug(this.TAG, "vPage.getTop():" + viewPager.getTop())
                if (viewPager.getTop() != rawTop) {
                    view.setScale(1.0f, false)
                    viewPager.setLocked(true)
                    Logger.debug(this.TAG, "vPage.setScrollEnabled(false);")
                } else {
                    viewPager.setLocked(false)
                    Logger.debug(this.TAG, "vPage.setScrollEnabled(true);")
                }
            }
            MotionEvent.ACTION_UP -> {
                Logger.debug(this.TAG, "ACTION_UP:" + motionEvent.rawY)
                Logger.debug(this.TAG, "pointerUpTime:" + (System.currentTimeMillis() - pointerUpTime))
                if (System.currentTimeMillis() - pointerUpTime > 100) {
                    if (view.scale == 1.0f) {
                        adapter?.finishDrag(motionEvent)
                    } else {
                        viewPager.setTop(rawTop)
                    }
                } else {
                    adapter?.animateBack(viewPager)
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                Logger.debug(this.TAG, "ACTION_POINTER_DOWN:" + motionEvent.rawY)
                canMove = false
            }
            MotionEvent.ACTION_POINTER_UP -> {
                Logger.debug(this.TAG, "ACTION_POINTER_UP:" + motionEvent.rawY)
                canMove = true
                pointerUpTime = System.currentTimeMillis()
            }
        }
        return viewPager.top != rawTop
    }

    /**
     * Tapping the photo view logs "Closeview_Click" and closes through onBackPressed, and only
     * while the activity is alive.
     */
    fun onPhotoTap(view: View?, v: Float, v1: Float) {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "16")) {
            flag!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, view, v, v1))
            return
        }
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            onUTButtonClick("Closeview_Click")
            activity?.onBackPressed()
        }
    }

    // Fades the background back in while the page returns to its original position
    fun onBackgroundAlphaUpdate(animator: ValueAnimator) {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "19")) {
            flag!!.`surgeon$dispatch`(
                "19",
                arrayOf<Any?>(adapter, animator)
            )
            return
        }
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(adapter, animator))
            return
        }
        // The host must be a FilmCommentPictureViewActivity with a root view that has a
        // background; otherwise nothing changes.
        if (UiUtils.isFragmentAttached(this)) {
            val bg = (activity as FilmCommentPictureViewActivity).getRootView()
            if (bg != null && bg.background != null) {
                val start = (255 - lastAlpha).toFloat()
                val end = lastAlpha

                // Runs from 255 - lastAlpha at fraction 0 to 255 at fraction 1, e.g. lastAlpha 100
                // at fraction 0.5 gives 205.
                var alpha = start + animator.animatedFraction * end
                // The clamp keeps the value a valid drawable alpha between 0 and 255.
                if (alpha > 255) {
                    alpha = 255f
                } else if (alpha < 0) {
                    alpha = 0f
                }
                try {
                    // mutate() lets the alpha change stay on this background instead of spreading
                    // to drawables that share its state.
                    val bgDrawable = ((activity as FilmCommentPictureViewActivity).getRootView())?.background?.mutate()

                    bgDrawable?.setAlpha(alpha.toInt())
                    // The toolbar follows the background, e.g. an alpha of 205 gives about 0.8
                    // opacity.
                    toolBar.alpha = alpha / 255f

                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        }
    }

    /**
     * Save callback from SaveImageService; it only logs "Save_Picture_Success".
     */
    override fun onSaveSuccess() {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "4")) {
            flag!!.`surgeon$dispatch`("4", arrayOf<Any>(this))
            return
        }
        onUTButtonClick("Save_Picture_Success")
    }

    /**
     * Holds its own reference to the URL list and a map from page index to weakly held page views,
     * so the map never keeps a removed page alive.
     */
    inner class PictureViewAdapter(private var imageUrls: ArrayList<Any>?) : PagerAdapter() {
        private var weakViews: SparseArray<WeakReference<MZoomImageView>>? = SparseArray()

        /**
         * Gives the nested listeners and drag code a name for the enclosing fragment.
         */
        val outer: FilmCommentPictureViewFragment
            get() = this@FilmCommentPictureViewFragment

        // Moves the page with the finger and fades the background by the dragged distance
        fun dragPage(ev: MotionEvent) {
            val flag = surgeonFlag
            if (InstrumentAPI.support(flag, "13")) {
                flag!!.`surgeon$dispatch`("13", arrayOf<Any>(this, ev))
                return
            }
            // Distance from the ACTION_DOWN point, positive when dragging down.
            val moveDistance = ev.rawY - startY
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, moveDistance))
            } else {
                if (UiUtils.isFragmentAttached(outer)) {
                    val bg = ((outer.activity) as FilmCommentPictureViewActivity)?.getRootView()
                    if (bg != null && bg.background != null) {
                        // With a screen height of 1800 a third is 600, so a 300 px drag fades by
                        // 127 and 600 px or more by the full 255; abs makes upward drags fade the
                        // same way.
                        var alpha = Math.abs(moveDistance / (outer.screenHeight / 3.0f) * 255).toInt()
                        if (alpha > 255) {
                            alpha = 255
                        } else if (alpha < 0) {
                            alpha = 0
                        }

                        Logger.debug(TAG, "滑动距离$moveDistance")
                        Logger.debug(TAG, "滑动距离:alpha" + Math.abs(alpha))
                        try {
                            val bgDrawable = (((outer.activity) as FilmCommentPictureViewActivity)?.getRootView())?.background?.mutate()
                            if (bgDrawable != null) {
                                // lastAlpha is stored only when the drawable exists, so
                                // onBackgroundAlphaUpdate fades back from the last value actually
                                // applied.
                                outer.lastAlpha = alpha
                                bgDrawable.setAlpha(255 - alpha)
                            }
                        } catch (e: Exception) {
                            Logger.error(e)
                        }
                    }
                }
            }

            // The pager moves with the drag even when the fade step is dispatched or skipped.
            viewPager.setTop(moveDistance.toInt())
        }

        // Springs the page back for short drags, otherwise slides it out of the screen
        fun finishDrag(ev: MotionEvent) {
            val flag = surgeonFlag
            if (InstrumentAPI.support(flag, "10")) {
                flag!!.`surgeon$dispatch`("10", arrayOf<Any>(this, ev))
                return
            }
            val moveDistance = ev.rawY - startY
            Logger.debug(TAG, "end:$moveDistance")
            // With a screen height of 1800 the threshold is about 257 px: a 200 px drag springs
            // back, while a 300 px drag slides out.
            if (Math.abs(moveDistance) < screenHeight / 7.0f) {
                animateBack(viewPager)
            } else {
                val v = viewPager
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "11")) {
                    surgeon!!.`surgeon$dispatch`("11", arrayOf<Any>(this, v, moveDistance))
                } else {
                    // A downward drag exits downward by the pager's full height, and an upward
                    // drag exits upward.
                    val height = if (moveDistance > 0) v.height.toFloat() else -v.height.toFloat()
                    val trans = TranslateAnimation(0f, 0f, 0f, height)
                    trans.duration = 200
                    trans.setInterpolator(
                        this@FilmCommentPictureViewFragment.activity,
                        android.R.anim.accelerate_interpolator
                    )
                    // fillAfter keeps the pager drawn off screen once the 200 ms slide has ended.
                    trans.fillAfter = true
                    trans.setAnimationListener(ExitAnimationListener(this@FilmCommentPictureViewFragment))
                    v.startAnimation(trans)
                }
            }
        }

        /**
         * Animates the pager's top back to rawTop over 200 ms, and does nothing when it is already
         * there. FlipUpdateListener receives the fragment and is notified on each animation frame.
         */
        fun animateBack(v: View) {
            val flag = surgeonFlag
            if (InstrumentAPI.support(flag, "12")) {
                flag!!.`surgeon$dispatch`("12", arrayOf<Any>(this, v))
                return
            }
            val top = v.getTop()
            if (top == rawTop) {
                return
            }
            val va = ObjectAnimator.ofInt(v, "top", rawTop)
            va.interpolator = DecelerateInterpolator()
            va.addUpdateListener(FlipUpdateListener(this@FilmCommentPictureViewFragment))
            va.duration = 200
            va.start()
        }

        /**
         * Drops the page view from the container and its entry from weakViews, so the map tracks
         * only built pages.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val flag = surgeonFlag
            if (InstrumentAPI.support(flag, "8")) {
                flag!!.`surgeon$dispatch`("8", arrayOf<Any>(this, container, position, `object`))
                return
            }
            if (`object` is View) {
                container.removeView(`object`)
                weakViews?.remove(position)
            }
        }

        override fun getCount(): Int {
            val flag = surgeonFlag
            return if (InstrumentAPI.support(flag, "5")) {
                flag!!.`surgeon$dispatch`("5", arrayOf<Any>(this)) as Int
            } else {
                // A missing list counts as zero pages.
                imageUrls?.let { it.size } ?: 0
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val flag = surgeonFlag
            return if (InstrumentAPI.support(flag, "7")) {
                flag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, container, position))
            } else {
                // Each page is a new MZoomImageView. Its imageView goes to onPhotoViewTouch and
                // its filmBigImage goes to onScaledImageTouch, so both views share the fragment's
                // drag state.
                val imageView = MZoomImageView(this@FilmCommentPictureViewFragment.activity)
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "9")) {
                    surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this, imageView))
                } else {
                    imageView.imageView.setmOnTouchListener { v, event ->
                        onPhotoViewTouch(imageView.imageView, v, event)
                    }
                    imageView.filmBigImage.setmOnTouchListener { v, event ->
                        onScaledImageTouch(imageView.filmBigImage, v, event)
                    }
                }

                imageView.imageView.setOnViewTapListener { view, x, y ->
                    onPhotoTap(view, x, y)
                }

                // Taps on the large image close the screen through PhotoTapListener, the same way
                // onPhotoTap does for the photo view.
                imageView.filmBigImage.setmOnViewTapListener(PhotoTapListener(this@FilmCommentPictureViewFragment))

                imageUrls?.let {
                    val imageUrl = it[position]
                    imageView.setImageUrl(MediaPathUtils.getPath(imageUrl), false)
                }

                // Only the page matching the fragment's current position starts playing when it is
                // built.
                if (position == this@FilmCommentPictureViewFragment.position) {
                    imageView.imageView.startPlay()
                }
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Records the page under its index; destroyItem removes the entry again.
                weakViews?.put(position, WeakReference(imageView))
                imageView as Any
            } as Any
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            val flag = surgeonFlag
            return if (InstrumentAPI.support(flag, "6")) {
                flag!!.`surgeon$dispatch`("6", arrayOf<Any>(this, view, `object`)) as Boolean
            } else {
                // instantiateItem returns the page view itself, so matching by identity is enough.
                view === `object`
            }
        }

        /**
         * Holds the fragment explicitly and repeats onPhotoTap's close behaviour for the large
         * image's tap callback.
         */
        internal inner class PhotoTapListener(private val fragment: FilmCommentPictureViewFragment) :
            OnViewTapListener {
            override fun onViewTap(view: View?, x: Float, y: Float) {
                val flag = surgeonFlag
                if (InstrumentAPI.support(flag, "1")) {
                    flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, view, x, y))
                    return
                }
                if (UiUtils.isActivityAlive(fragment.getBaseActivity())) {
                    fragment.onUTButtonClick("Closeview_Click")
                    fragment.activity?.onBackPressed()
                }
            }

        }

    }

}
