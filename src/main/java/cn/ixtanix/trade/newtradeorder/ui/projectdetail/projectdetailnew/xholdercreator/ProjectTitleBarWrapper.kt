/*
 * Drives the collapsing title bar at the top of a project detail screen: it looks up its child
 * views once from the root, sizes the status-bar spacer and wires click and Lottie listeners in
 * init. bind fills the title, poster, rating, score or want-count text, certificate tag and want
 * button from a ProjectDetailTitleBarInfo, picks text colors by pioneer mode and sends exposure
 * events. Scroll progress arrives through onScrollRatioChange, which fades the background and info
 * block and may switch the status-bar icon mode. Taps go through onClick to the OnUiClickListener,
 * sharing, license preview or the want-see page, with a login step first when the user is signed
 * out. setPioneerMode and setBackgroundColor only store values, so they must be called before bind
 * or the next scroll update for them to show.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.animation.Animator
import android.app.Activity
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailTitleBarInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp.ScrollRatioListener
import cn.ixtanix.uikit.tag.DMCertInfoTagView
import com.alibaba.pictures.bricks.util.setTextOrVisibilityDefault
import com.alibaba.pictures.bricks.util.indentFirstLineIfChineseSymbolText
import cn.ixtanix.uikit.view.DMRatingBar
import com.alibaba.pictures.bricks.view.SafeLottieAnimationView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.tradecore.R
import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.ColorResolver
import unnamed.DensityUtils
import unnamed.ImagePreviewLauncher
import unnamed.LoginCallback
import unnamed.LoginManagerProxy
import unnamed.NavUris
import unnamed.NavigatorProxy
import unnamed.ShareLauncher
import unnamed.StatusBarUtil
import unnamed.TrackFieldUtil
import unnamed.TrackHelper
import unnamed.UtTracker

/**
 * Handles title-bar-section
 */
internal class ProjectTitleBarWrapper(
    private val activity: Activity?,
    mRoot: View,
    private val maskView: View?,
    private val uiClickListener: OnUiClickListener?
): View.OnClickListener, ScrollRatioListener {

    /**
     * Same view as mRoot; updateAlpha paints its background with the scroll-dependent translucent
     * color.
     */
    private val rootView: View = mRoot
    private val backButton: TextView = mRoot.findViewById(R.id.project_detail_title_bar_back_btn)
    private val infoBlock: View = mRoot.findViewById(R.id.project_detail_title_bar_info_block)
    private val titleView: TextView = mRoot.findViewById(R.id.project_detail_title_bar_title)
    private val posterView: MoImageView = mRoot.findViewById(R.id.project_detail_title_bar_poster)
    private val ratingBar: DMRatingBar = mRoot.findViewById(R.id.project_detail_title_bar_rating_score)
    private val numView: TextView = mRoot.findViewById(R.id.project_detail_title_bar_num)
    private val numSufView: TextView = mRoot.findViewById(R.id.project_detail_title_bar_num_suf)
    private val shareBlock: View = mRoot.findViewById(R.id.project_detail_title_bar_share_block)
    private val shareButton: TextView = mRoot.findViewById(R.id.project_detail_title_bar_share_btn)
    private val shareLottie: SafeLottieAnimationView = mRoot.findViewById(R.id.project_detail_title_bar_share_btn_lottie)
    private val statusSpace: View = mRoot.findViewById(R.id.project_detail_title_bar_status_space)
    private val certTag: DMCertInfoTagView = mRoot.findViewById(R.id.project_detail_title_bar_cert_btn)
    private val titleBar: View = mRoot.findViewById(R.id.project_detail_title_bar)

    /**
     * Container for the want button; its width is fixed at 73dp in setMyWantBtnLayout, and its
     * screen position is what getTitleBarLocation reports.
     */
    private val myWantShareBlock: View = mRoot.findViewById(R.id.project_detail_my_want_share_block)
    private val myWantLottie: SafeLottieAnimationView = mRoot.findViewById(R.id.project_detail_my_want_lottie)
    private val myWantIcon: MoImageView = mRoot.findViewById(R.id.project_detail_my_want_icon)
    /**
     * Created lazily on the first signed-out want tap and reused afterwards; LoginListener reads
     * this field through the wrapper to unregister itself.
     */
    private var loginListener: LoginCallback? = null

    /**
     * Checked in onClick after the back handling, so back taps work even when this is false; every
     * other control is skipped.
     */
    private var clickable: Boolean = true
    /**
     * 0 when unknown; set by setProjectId or bind and used for the certificate exposure and the
     * license preview.
     */
    private var projectId: Long = 0L

    /**
     * bind sets both this and currentInfo to the same object; this one is read for hasVideo,
     * currentInfo for tracking and sharing.
     */
    private var titleBarInfo: ProjectDetailTitleBarInfo? = null
    private var currentInfo: ProjectDetailTitleBarInfo? = null

    /**
     * Only the RGB part matters on screen: updateAlpha replaces its alpha with one derived from
     * the scroll ratio.
     */
    private var backgroundColor = ColorResolver.instance.resolve(R.color.color_bricks_primary_red)

    /**
     * Computed only on API 23 and above as 44dp plus the status-bar height, e.g. 132px + 72px =
     * 204px at density 3; on older versions it stays 0.
     */
    private var titleBarHeight: Int = 0

    /**
     * Read by both bind and updateAlpha; combined with the remote pioneer switch, it decides the
     * colors and status-bar mode.
     */
    private var pioneerMode: Boolean = false

    init {
        // From API 23 the spacer takes the status-bar height so the bar content sits below the
        // system icons; on older versions the spacer is hidden and the height stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            run {
                if (statusSpace != null) {
                    val statusHeight = StatusBarUtil.getStatusBarHeight(activity)
                    statusSpace.layoutParams.height = statusHeight
                    statusSpace.visibility = View.VISIBLE
                    titleBarHeight = DensityUtils.dpToPx(activity, 44F) + statusHeight
                }
                StatusBarUtil.setStatusBarColor(activity!!, true, R.color.black)
                StatusBarUtil.setLightMode(true, activity)
            }
        } else {
            StatusBarUtil.setStatusBarColor(activity!!, false, R.color.black)
            statusSpace?.visibility = View.GONE
        }
        // Starts fully transparent with the mask hidden; backgroundColor is already set because
        // property initializers above run before this block.
        updateAlpha(0F)

        // A clickable root consumes touches, so taps on empty parts of the bar do not reach views
        // underneath it.
        mRoot.isClickable = true
        backButton.setOnClickListener(this)
        shareBlock.setOnClickListener(this)
        certTag.setOnClickListener(this)
        titleBar.setOnClickListener(this)

        myWantLottie.setOnClickListener(this)
        myWantIcon.setOnClickListener(this)

        // The tag tells the two want animations apart: only the "want_ani" animation hides the
        // share block while it plays and shows it again when it ends or is cancelled;
        // "cancel_want_ani" leaves it alone.
        myWantLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (myWantLottie.tag == "want_ani") {
                    shareBlock.visibility = View.VISIBLE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                if (myWantLottie.tag == "want_ani") {
                    shareBlock.visibility = View.VISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                if (myWantLottie.tag == "want_ani") {
                    shareBlock.visibility = View.INVISIBLE
                }
            }

        })

        // The back and share buttons are icon-font glyphs drawn as text, so their size is a text
        // size.
        backButton.setText(R.string.iconfont_back)
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.toFloat())
        backButton.setPadding(0, 0, 0, 0)
        shareButton.setText(R.string.iconfont_detail_share)

        shareLottie.setAnimation(R.raw.lottie_project_detail_default_share_pioneer)
    }

    internal interface OnUiClickListener {
        fun onBackClick()
        fun onTitleBarClick()
    }

    /**
     * Returns the [x, y] screen position of the want block, not of the title bar itself.
     */
    fun getTitleBarLocation(): IntArray {
        val location = IntArray(2)
        myWantShareBlock.getLocationOnScreen(location)
        return location
    }

    /**
     * 0 below API 23, since only the API 23+ branch of init computes it.
     */
    fun getTitleBarHeight(): Int {
        return titleBarHeight
    }

    fun setPioneerMode(on: Boolean) {
        this.pioneerMode = on
    }

    fun setBackgroundColor(color: Int) {
        this.backgroundColor = color
    }

    /**
     * The exposure is tagged with the current projectId, so the id should be set first; bind does
     * this before it calls here.
     */
    fun setCertVisible(show: Boolean) {
        if ((certTag == null) || (activity == null)) {
            return
        }
        val lp = shareBlock.layoutParams as ViewGroup.MarginLayoutParams
        if (show) {
            lp.rightMargin = AppEntry.getRouter().dp2px(12F)
            certTag.visibility = View.VISIBLE
            TrackHelper.instance.setTagExposure(certTag, projectId.toString())
        } else {
            lp.rightMargin = AppEntry.getRouter().dp2px(12F)
            certTag.visibility = View.GONE
        }
        shareBlock.layoutParams = lp
    }

    /**
     * A null id is stored as 0.
     */
    fun setProjectId(projectId: Long?) {
        this.projectId = projectId ?: 0L
    }

    /**
     * Null data is ignored, so the previously bound content stays; animation only decides whether
     * the want button plays its Lottie or shows the static icon.
     */
    fun bind(data: ProjectDetailTitleBarInfo?, animation: Boolean) {
        data ?: return
        // Dark text is used only when pioneer mode is on and the remote pioneer switch is true;
        // every other case uses white title, orange number and the invalid-gray suffix.
        if (pioneerMode) {
            if (AppEnvironment.INSTANCE.appConfigProvider?.getIsPioneerOpen() == true) {
                titleView.setTextColor(ColorResolver.instance.resolve(R.color.color_pioneer_primary_black))
                numView.setTextColor(ColorResolver.instance.resolve(R.color.color_pioneer_primary_black))
                numSufView.setTextColor(ColorResolver.instance.resolve(R.color.color_2E333E))
            } else {
                titleView.setTextColor(ColorResolver.instance.resolve(R.color.white))
                numView.setTextColor(ColorResolver.instance.resolve(R.color.cb_orange))
                numSufView.setTextColor(ColorResolver.instance.resolve(R.color.color_bricks_primary_invalid))
            }
        } else {
            titleView.setTextColor(ColorResolver.instance.resolve(R.color.white))
            numView.setTextColor(ColorResolver.instance.resolve(R.color.cb_orange))
            numSufView.setTextColor(ColorResolver.instance.resolve(R.color.color_bricks_primary_invalid))
        }
        titleBarInfo = data
        // The id is updated before setCertVisible runs below, so the certificate exposure carries
        // this item's id.
        data.projectId?.let { projectId = it.toLong() }
        currentInfo = data
        // When itemName is null, a fixed fallback string is used instead.
        titleView.indentFirstLineIfChineseSymbolText(data.itemName ?: "商品详情页")
        posterView.setUrl(data.posterUrl)

        // Only positive ratings are shown; the integer value is halved into a star mark, e.g. 8
        // gives 4 stars and 0 hides the bar.
        data.ratingStar?.let {
            if (it.toInt() > 0) {
                it
            } else {
                null
            }
        }?.let {
            ratingBar.visibility = View.VISIBLE
            ratingBar.setStarMark(it.toInt() / 2f)
        } ?: run {
            ratingBar.visibility = View.GONE
        }

        // Score text wins; the want count is shown only when there is no score and showWant is
        // true; otherwise both views are hidden.
        if (!data.scoreDes.isNullOrEmpty()) {
            numView.setTextOrVisibilityDefault(data.scoreDes)
            numSufView.setTextOrVisibilityDefault(data.scoreSubDes)
        } else if (!data.wantNumDes.isNullOrEmpty() && data.showWant == true) {
            numView.setTextOrVisibilityDefault(data.wantNumDes)
            numSufView.setTextOrVisibilityDefault(data.wantNumSufDes)
        } else {
            numView.visibility = View.GONE
            numSufView.visibility = View.GONE
        }

        // The certificate tag is shown only when the enterprise cpName exists and is non-empty; a
        // missing approval, enterpriseInfo or name hides it.
        data.approval?.enterpriseInfo?.cpName?.let {
            if (it.isNotEmpty()) {
                setCertVisible(true)
            } else {
                setCertVisible(false)
            }
        } ?: run {
            setCertVisible(false)
        }

        // A null wantStatus counts as not wanted.
        val toWant = data.wantStatus ?: false
        setMyWantBtnLayout(toWant, animation)

        // The share button is always shown as the Lottie view, never as the icon-font text.
        shareLottie.visibility = View.VISIBLE
        shareButton.visibility = View.GONE
        // With pioneer mode and the switch on, icons go dark over a video header and light
        // otherwise; updateAlpha later flips the video case as the bar fades in.
        if (pioneerMode && AppEnvironment.INSTANCE.appConfigProvider?.getIsPioneerOpen() == true) {
            certTag.bizScene = DMCertInfoTagView.SCENE_PROJECT_DETAIL_NEWTHEME
            if (titleBarInfo?.hasVideo == true) {
                StatusBarUtil.setDarkMode(activity)
            } else {
                StatusBarUtil.setLightMode(true, activity)
            }
        } else {
            certTag.bizScene = DMCertInfoTagView.SCENE_PROJECT_DETAIL_V2
            StatusBarUtil.setDarkMode(activity)
        }

        // Sends exposure events for the four controls, each tagged with the item id; only the back
        // button also carries the user code.
        UtTracker.instance.exposure(backButton)
            .setSpm("top", "return")
            .put("item_id", currentInfo?.projectId?.toString())
            .put("usercode", LoginManagerProxy.instance.getDMUserId())
            .commit()

        UtTracker.instance.exposure(shareBlock)
            .setSpm("top", "share")
            .put("item_id", currentInfo?.projectId?.toString())
            .commit()

        UtTracker.instance.exposure(certTag)
            .setSpm("top", "license_tag")
            .put("item_id", currentInfo?.projectId?.toString())
            .commit()

        UtTracker.instance.exposure(myWantShareBlock)
            .setSpm("top", "myfavorite")
            .put("item_id", currentInfo?.projectId?.toString())
            .commit()
    }

    /**
     * The want state shows the 73x33dp Lottie with the share block pulled 27dp left so they
     * overlap, or the static 27dp icon with a 19dp end margin; the layout params are written back
     * each time so the changes apply.
     */
    private fun setMyWantBtnLayout(toWant: Boolean, animation: Boolean) {
        val wantBlockParams = myWantShareBlock.layoutParams
        wantBlockParams.width = AppEntry.getRouter().dp2px(73F)
        myWantShareBlock.layoutParams = wantBlockParams
        val params = shareBlock.layoutParams as ViewGroup.MarginLayoutParams
        val myWantParams = myWantLottie.layoutParams as ViewGroup.MarginLayoutParams
        if (toWant) {
            // The tag is set before playAnimation so the animator listener sees "want_ani" when
            // the animation starts and hides the share block.
            myWantLottie.tag = "want_ani"
            if (animation) {
                myWantLottie.visibility = View.VISIBLE
                myWantIcon.visibility = View.GONE

                params.marginStart = AppEntry.getRouter().dp2px(-27F)
                shareBlock.layoutParams = params
                myWantParams.width = AppEntry.getRouter().dp2px(73F)
                myWantParams.height = AppEntry.getRouter().dp2px(33F)
                myWantParams.marginEnd = AppEntry.getRouter().dp2px(0F)
                myWantParams.topMargin = AppEntry.getRouter().dp2px(-2.7F)
                myWantLottie.layoutParams = myWantParams
                myWantLottie.cancelAnimation()
                myWantLottie.setAnimation(R.raw.lottie_project_detail_my_want_btn_want_pioneer)
                myWantLottie.tag = "want_ani"
                myWantLottie.playAnimation()
            } else {
                shareBlock.visibility = View.VISIBLE

                params.marginStart = 0
                shareBlock.layoutParams = params
                myWantParams.width = AppEntry.getRouter().dp2px(27F)
                myWantParams.marginEnd = AppEntry.getRouter().dp2px(19F)
                myWantLottie.layoutParams = myWantParams
                myWantLottie.visibility = View.GONE
                myWantIcon.visibility = View.VISIBLE
                myWantIcon.setLocalDrawable(R.drawable.project_detail_my_want_btn_want)
            }
        } else {
            // The cancel state always resets the Lottie to 27x27 and the share margin to 0 first;
            // the tag keeps the animator listener from hiding the share block.
            shareBlock.visibility = View.VISIBLE
            myWantLottie.tag = "cancel_want_ani"
            params.marginStart = AppEntry.getRouter().dp2px(0F)
            shareBlock.layoutParams = params
            myWantParams.width = AppEntry.getRouter().dp2px(27F)
            myWantParams.marginEnd = AppEntry.getRouter().dp2px(19F)
            myWantParams.height = AppEntry.getRouter().dp2px(27F)
            myWantParams.topMargin = 0
            myWantLottie.layoutParams = myWantParams
            if (animation) {
                myWantLottie.visibility = View.VISIBLE
                myWantIcon.visibility = View.GONE

                myWantLottie.layoutParams = myWantParams
                myWantLottie.cancelAnimation()
                myWantLottie.setAnimation(R.raw.lottie_project_detail_my_want_btn_cancel_pioneer)
                myWantLottie.playAnimation()
            } else {
                myWantLottie.visibility = View.GONE
                myWantIcon.visibility = View.VISIBLE
                myWantIcon.setLocalDrawable(R.drawable.project_detail_my_want_btn_cancel)
            }
        }
    }

    /**
     * The mask shows only at exactly 1. The ratio is clamped to [0, 1] and becomes the background
     * alpha and the info-block alpha, e.g. 0.5 gives alpha 127 and half-faded info; -0.2 is
     * treated as 0.
     */
    fun updateAlpha(ratio: Float) {
        if (ratio == 1F) {
            maskView?.visibility = View.VISIBLE
        } else {
            maskView?.visibility = View.GONE
        }

        var realRatio = if (ratio < 0) {
            0F
        } else if (ratio > 1F) {
            1F
        } else {
            ratio
        }
        val color = ColorUtils.setAlphaComponent(backgroundColor, (realRatio * 255).toInt())
        infoBlock.alpha = realRatio
        rootView.setBackgroundColor(color)
        // Over a video header in pioneer mode, icons switch to light mode past the halfway point
        // and to dark mode below it.
        if (pioneerMode && titleBarInfo?.hasVideo == true
            && AppEnvironment.INSTANCE.appConfigProvider?.getIsPioneerOpen() == true) {
            if (realRatio > 0.5f) {
                StatusBarUtil.setLightMode(true, activity)
            } else {
                StatusBarUtil.setDarkMode(activity)
            }
        }
    }

    /**
     * With no uiClickListener, nothing is handled, not even share or want. Back is tracked and
     * forwarded before the clickable check; then the view id picks the action.
     */
    override fun onClick(v: View) {
        val listener = uiClickListener ?: return
        val id = v.id
        if (id == backButton.id) {
            TrackFieldUtil.putAndSend(
                UtTracker.instance.click().setSpm("top", "return"),
                "item_id", currentInfo?.projectId?.toString(), true
            )
            listener.onBackClick()
        }
        if (!clickable) {
            return
        }
        when(id) {
            titleBar.id -> {
                listener.onTitleBarClick()
            }
            shareBlock.id -> {
                TrackFieldUtil.putAndSend(
                    UtTracker.instance.click().setSpm("top", "share"),
                    "item_id", currentInfo?.projectId?.toString(), true
                )
                val info = currentInfo
                ShareLauncher.launch(activity, info?.itemName, info?.posterUrl, info?.venue?.venueName, info?.item?.showTime, info?.projectId, "product_detail", "", "")
            }
            certTag.id -> {
                TrackFieldUtil.putAndSend(
                    UtTracker.instance.click().setSpm("top", "license_tag"),
                    "item_id", currentInfo?.projectId?.toString(), true
                )
                ImagePreviewLauncher.launchLicense(activity, projectId, currentInfo?.approval)
            }
            // The Lottie and the static icon share this handler because only one of them is
            // visible at a time.
            myWantLottie.id, myWantIcon.id -> {
                TrackFieldUtil.putAndSend(
                    UtTracker.instance.click().setSpm("top", "myfavorite"),
                    "item_id", currentInfo?.projectId?.toString(), true
                )
                val loginManager = LoginManagerProxy.instance
                if (loginManager.isLogin()) {
                    NavigatorProxy.handleUri(v.context, NavUris.myWantSeeUri().build())
                } else {
                    // The listener is unregistered before it is registered, so repeated taps while
                    // signed out do not add it more than once.
                    if (loginListener == null) {
                        loginListener = LoginListener(v, this)
                    }
                    loginManager.unRegisterLoginListener(loginListener)
                    loginManager.registerLoginListener(loginListener)
                    loginManager.doLogin(true, null)
                }
            }
        }
    }
    
    /**
     * After a successful login, it opens the want-see page with the tapped view's context and
     * removes itself; it keeps the view and the wrapper referenced until then.
     */
    class LoginListener internal constructor(private val view: View, private val wrapper: ProjectTitleBarWrapper): LoginCallback {
        override fun onLoginSuccess() {
            NavigatorProxy.handleUri(view.context, NavUris.myWantSeeUri().build())
            LoginManagerProxy.instance.unRegisterLoginListener(wrapper.loginListener)
        }

        /**
         * Logging out needs no action here.
         */
        override fun onLoginOut() {

        }

    }

    /**
     * Scroll updates just forward the ratio, so all the clamping and color logic lives in
     * updateAlpha.
     */
    override fun onScrollRatioChange(ratio: Float) {
        updateAlpha(ratio = ratio)
    }


}
