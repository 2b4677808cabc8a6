/*
 * Shows a film poster with a play icon, a row of tags and an optional rank badge, all inflated
 * from one layout. Each constructor inflates that layout into this frame and then binds the child
 * views to the properties. The setters after that only change those bound children, so they expect
 * construction to have finished. Image loading goes through the poster view. Any extra loading
 * options depend on the check on the entry point's notify groups.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.ixtanix.pioneer.component.popular.PioneerTagView
import cn.ixtanix.pioneer.component.popular.PioneerType

import com.alibaba.pictures.R
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.commonui.widget.SimpleDraweeView

import unnamed.AppEntry
import unnamed.DensityUtil
import unnamed.RoundingParams

class FilmImagePlayTagView : FrameLayout {

    var iconPlay: ImageView? = null
        set(value) {
            field = value
        }
        get() {
            return field
        }

    var tagContainer: FlowLayout? = null
        set(value) {
            field = value
        }
        get() {
            return field
        }

    var mOrderBg: View? = null
        set(value) {
            field = value
        }
        get() {
            return field
        }

    var mOrderTv: TextView? = null
        set(value) {
            field = value
        }
        get() {
            return field
        }

    var filmImage: SimpleDraweeView? = null
        set(value) {
            field = value
        }
        get() {
            return field
        }

    constructor(context: Context?) : super(context!!) {
        LayoutInflater.from(context).inflate(R.layout.pioneer_film_image_tags_player, this, true)
        afterInflate()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        LayoutInflater.from(context).inflate(R.layout.pioneer_film_image_tags_player, this, true)
        afterInflate()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.pioneer_film_image_tags_player, this, true)
        afterInflate()
    }

    /**
     * Needs the layout to have a SimpleDraweeView, a FlowLayout and an ImageView under these ids,
     * because these casts are not safe casts.
     */
    private fun afterInflate() {
        filmImage = findViewById<View>(R.id.film_image) as SimpleDraweeView
        tagContainer = findViewById<View>(R.id.film_tag_view) as FlowLayout
        iconPlay = findViewById<View>(R.id.icon_play) as ImageView
        iconPlay?.setBackgroundResource(R.drawable.play_icon_pioneer)
        mOrderBg = findViewById(R.id.view_order_bg)
        mOrderTv = findViewById(R.id.tv_order)
    }

    /**
     * Sets the corner radius first and only then passes the URL on to be loaded.
     */
    fun setImageUrl(url: String?, radius: Float) {
        setPosterRoundRadius(radius)
        this.setImageUrl(url)
    }

    fun setImageUrl(url: String?) {
        // Optimized loading is switched on by remote config
        if (AppEntry.getNotifyGroups()
                .isExpected("load_opt_search_schedule", "on", true)
        ) {
            // These are the sizes declared in the layout params. So MATCH_PARENT or WRAP_CONTENT
            // come through as their negative constants, and the value is 0 when no params are set
            // yet.
            val imageWidth = (this.filmImage as? SimpleDraweeView)?.layoutParams?.width ?: 0
            val imageHeight = (this.filmImage as? SimpleDraweeView)?.layoutParams?.height ?: 0
            this.filmImage?.setForcedLoadImageSize(imageWidth, imageHeight)
            (this.filmImage as? MoImageView)?.isRadiusClipModel = true
            (this.filmImage as? MoImageView)?.setLoadOriginImage(false, true)
        }
        (this.filmImage as? MoImageView)?.setUrl(url)
    }

    /**
     * INVISIBLE rather than GONE, so the icon keeps its space in the layout when it is hidden.
     */
    fun setIconVisible(visible: Boolean) {
        if (visible) {
            this.iconPlay?.visibility = View.VISIBLE
        } else {
            this.iconPlay?.visibility = View.INVISIBLE
        }
    }

    /**
     * The radius is taken in dp and turned into pixels before it is applied. It only works when
     * the poster view is a MoImageView.
     */
    fun setPosterRoundRadius(rads: Float) {
        (this.filmImage as? MoImageView)?.setRoundingParams(
            RoundingParams.Builder.DEFAULT.withRadius(DensityUtil.dp2px(rads)))
    }

    /**
     * Clears the container first so repeated calls don't pile up tags. Tags are added in a fixed
     * order: the type, then the play flag label, then the revise label. For example, setTags(null,
     * true, true) gives two tags, and an empty type counts the same as null.
     */
    fun setTags(type: String?, playFlag: Boolean, revise: Boolean) {
        tagContainer?.removeAllViews()
        if (type == null || type.isEmpty()) {
        } else {
            var tag1 = PioneerTagView(context)
            tag1.setTagString(PioneerType.TYPE_TAG, type)
            tagContainer?.addView(tag1)
        }
        if (playFlag) {
            var tag2 = PioneerTagView(context)
            tag2.setTagString(PioneerType.MOVIE_TYPE_TAG, "点映")
            tagContainer?.addView(tag2)
        }
        if (revise) {
            var tag3 = PioneerTagView(context)
            tag3.setTagString(PioneerType.MOVIE_TYPE_TAG, "重映")
            tagContainer?.addView(tag3)
        }
    }


    /**
     * A null rank returns early and leaves the badge as it was.
     */
    fun setRank(rank: Int?) {
        if (rank == null) {
            return
        }
        // Ranks 1 to 9 get a 3dp left inset, and 10 to 99 get none. A rank of 0 or less, or of 100
        // or more, hides both the text and its background. For example, rank 7 shows "7" with the
        // inset, while rank 150 shows nothing.
        if (rank > 0) {
            mOrderTv?.visibility = View.VISIBLE
            mOrderBg?.visibility = View.VISIBLE
            if (rank < 10) {
                mOrderTv?.setPadding(DensityUtil.dp2px(3f), 0, 0, 0)
                mOrderTv?.text = rank.toString()
            } else if (rank < 100) {
                mOrderTv?.setPadding(0, 0, 0, 0)
                mOrderTv?.text = rank.toString()
            } else {
                mOrderTv?.visibility = View.GONE
                mOrderBg?.visibility = View.GONE
            }
        } else {
            mOrderTv?.visibility = View.GONE
            mOrderBg?.visibility = View.GONE
        }
    }
}
