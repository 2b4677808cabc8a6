/*
 * Shows one slot of a head atmosphere, picking the Lottie, static picture, action URL and key that
 * match the ImageType given to bindView. A Lottie URL wins over a static picture, and a failed
 * animation falls back to the bean's backgroundPic. showViewHeight records the state and shows at
 * most one child view, hiding both until content arrives. Clicks and exposure go to the
 * NewHeadAtmospherePresent, which must be set through setPresent before bindView to receive them.
 * When a ratio attribute is given, onMeasure derives the width from the height.
 */
package com.alibaba.pictures.bricks.component.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.HeadAtmosphereBean
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.velnotor.oneservice.image.ImageLoaderProviderProxy

class NewHeadAtmosphereImageView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    /**
     * Ratio read from the x_wh_ratio attribute; -1 means unset, and measuring then falls through
     * to FrameLayout.
     */
    private var mHwRatio = -1f
    private var present: NewHeadAtmospherePresent? = null
    private var imageType: ImageType? = null
    private var mDataBean: HeadAtmosphereBean? = null
    private var mLottieView: SafeLottieAnimationView? = null
    private var mImgView: ImageView? = null
    private var mCurState: State? = null

    init {
        val headView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.bricks_layout_head_atmosphere, this, true)
        mLottieView = headView.findViewById(R.id.bricks_head_atmosphere_lottie_click)
        mImgView = headView.findViewById(R.id.bricks_head_atmosphere_pic_click)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewHeadAtmosphereImageView)
        mHwRatio = typedArray.getFloat(R.styleable.NewHeadAtmosphereImageView_x_wh_ratio, -1f)
        typedArray.recycle()
    }

    /**
     * Each of these getters maps imageType to a bean field; a null imageType or a null bean yields
     * null.
     */
    private fun getImageUrl() = when(imageType) {
        ImageType.ONE -> mDataBean?.innerPicOne
        ImageType.TWO -> mDataBean?.innerPicTwo
        ImageType.BIG -> mDataBean?.bigPic
        else -> null
    }

    private fun getLottieUrl() = when(imageType) {
        ImageType.ONE -> mDataBean?.innerPicOneLottie
        ImageType.TWO -> mDataBean?.innerPicTwoLottie
        ImageType.BIG -> mDataBean?.bigPicLottie
        else -> null
    }

    private fun getActionUrl() = when (imageType) {
        ImageType.ONE -> mDataBean?.picOneActionUrl
        ImageType.TWO -> mDataBean?.picTwoActionUrl
        ImageType.BIG -> mDataBean?.bigPicUrl
        else -> null
    }

    private fun getActionKey() = when (imageType) {
        ImageType.ONE -> "one"
        ImageType.TWO -> "two"
        ImageType.BIG -> "big"
        else -> null
    }

    fun setPresent(present: NewHeadAtmospherePresent) {
        this.present = present
    }

    /**
     * A loaded drawable shows the picture view. A null drawable or a failed load hides both views
     * via INIT.
     */
    private fun loadStaticPicAtmosphere(url: String?) {
        ImageLoaderProviderProxy.load(
                url, {
            val drawable = it.drawable
            if (drawable != null) {
                mImgView?.setImageDrawable(drawable)
                showViewHeight(State.PIC_SUCCESS)
            } else {
                showViewHeight(State.INIT)
            }
        }, {
            showViewHeight(State.INIT)
        })

    }

    /**
     * Only changes visibility: Lottie success shows the animation, picture success shows the
     * image, and INIT or INVALID hide both.
     */
    private fun showViewHeight(state: State) {
        this.mCurState = state
        when (state) {
            State.LOTTIE_SUCCESS -> {
                mLottieView?.visibility = View.VISIBLE
                mImgView?.visibility = View.GONE
            }
            State.PIC_SUCCESS -> {
                mLottieView?.visibility = View.GONE
                mImgView?.visibility = View.VISIBLE
            }
            else -> {
                mLottieView?.visibility = View.GONE
                mImgView?.visibility = View.GONE
            }
        }
    }

    fun bindView(dataBean: HeadAtmosphereBean?, imageType: ImageType) {
        this.imageType = imageType
        // setOnClickListener marks a view clickable even when given null, so clickability is reset
        // afterwards. A recycled view then stays unclickable unless this bind has an action URL.
        setOnClickListener(null)
        isClickable = false
        mLottieView?.apply {
            addLottieOnCompositionLoadedListener { composition ->
                this@NewHeadAtmosphereImageView.showViewHeight(State.LOTTIE_SUCCESS)
            }
            setEnableCallFailWhenDraw(true)
            // Hides both children, then tries backgroundPic as a static image. mDataBean is read
            // when the failure happens, so the fallback uses the latest bound bean.
            setOnLottieFailListener { ex ->
                ex.printStackTrace()
                showViewHeight(State.INIT)
                mDataBean?.backgroundPic?.let { loadStaticPicAtmosphere(it) }
            }
            setDrawFailListener { _, _ ->
                // draw failures are ignored
            }
        }
        // Clearing mDataBean makes the getters and the failure fallback return nothing.
        if (dataBean == null || !dataBean.isValid()) {
            this@NewHeadAtmosphereImageView.showViewHeight(State.INVALID)
            mDataBean = null
        } else {
            mDataBean = dataBean
            this@NewHeadAtmosphereImageView.showViewHeight(State.INIT)
            val lottieUrl = getLottieUrl()
            val picUrl = getImageUrl()

            // Only one source is requested: an empty Lottie URL falls back to the static picture,
            // and when both are empty the view stays hidden in INIT.
            if (!TextUtils.isEmpty(lottieUrl)) {
                mLottieView?.setAnimationFromUrl(lottieUrl)
            } else if (!TextUtils.isEmpty(picUrl)) {
                loadStaticPicAtmosphere(picUrl)
            }
            val actionUrl = getActionUrl()
            if (!TextUtils.isEmpty(actionUrl)) {
                setOnClickListener {
                    if (context != null) {
                        present?.onPioneerAtmosphereClickAction(context, this, "$actionUrl", "${getActionKey()}")
                    }
                }
            }
            // Exposure is reported only when imageType maps to a key: ONE, TWO or BIG.
            getActionKey()?.let { present?.onExposeChildView(this, it) }
        }
    }

    /**
     * With a ratio set, both specs become EXACTLY. Height keeps the incoming size and width is
     * height times mHwRatio, so a 200 px height with ratio 1.5 gives a 300 px width. If the height
     * spec is UNSPECIFIED, both specs passed on stay 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mHwRatio != -1f) {
            val widthMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)

            var width = 0
            var height = 0
            if (widthMode == MeasureSpec.AT_MOST
                    || widthMode == MeasureSpec.EXACTLY) {
                height = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
                width = MeasureSpec.makeMeasureSpec((heightSize * mHwRatio).toInt(), MeasureSpec.EXACTLY)
            }
            super.onMeasure(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
