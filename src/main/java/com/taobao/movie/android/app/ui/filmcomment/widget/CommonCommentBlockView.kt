/*
 * Renders one comment as a vertical block: the comment text, up to three image thumbnails, a
 * film-info panel, an associated-film view and a magic tag, with the optional parts inflated from
 * ViewStubs on first use. One shared click listener handles all taps and dispatches by view id.
 * Image taps open PictureViewActivity with the URL list that fillCommentImgList built, plus the
 * showId and commentId stored by their setters. Film-container taps and all other taps go to the
 * event listener. The block itself only reacts to taps and long-presses after
 * setCommonCommentBlockInfo has run, and taps do nothing while no event listener is set.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget

import android.content.Context
import android.content.Intent
import android.text.ClipboardManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.common.widget.AssociatedFilmView
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.OscarCommonCommentBlockBinding
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.integration.oscar.model.ImageItem
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.picviewer.PictureViewActivity
import unnamed.DensityUtil4
import unnamed.TextViewUtil
import unnamed.ToastHelper2

class CommonCommentBlockView : LinearLayout {

    /**
     * Null means the image-row stub has not been looked up and inflated yet; fillCommentImgList
     * uses it as the flag for whether the image row exists.
     */
    private var mCommentImgListViewStub: ViewStub? = null
    /**
     * Created on first use and then cleared and refilled on each fillCommentImgList call, so the
     * list it returns is the same instance the click handler later puts into the viewer intent.
     */
    private var mCommentImgUrls: ArrayList<String>? = null
    private var mCommentFilmAssociateViewStub: ViewStub? = null
    private var listener: CommonCommentViewV2.OnCommentInfoEventListener? = null
    private var showId: String? = null
    private var commentId: String? = null
    private var magicListener: View.OnClickListener? = null
    private var mMagicTagView: View? = null

    /**
     * Shared by the block, the three image slots and the film container; the tapped view's id
     * decides which branch runs.
     */
    private val onClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // 评论点击事件
            // 直接设置的点击事件
            if (listener == null) return
            // Ids not listed here, including the block itself, fall through to onCommentTapEvent.
            when (v.id) {
                R.id.common_comment_content_img_left,
                R.id.common_comment_content_img_center,
                R.id.common_comment_content_img_right -> {
                    // Tapping a thumbnail before any URLs are collected, or after an empty refill,
                    // opens nothing.
                    if (mCommentImgUrls == null || mCommentImgUrls.isNullOrEmpty()) return
                    // The slot index matches the list index because fillCommentImgList puts
                    // picUrlMoList[i] in slot i; for example, the center image opens the viewer at
                    // URL 1.
                    val position = when (v.id) {
                        R.id.common_comment_content_img_left -> 0
                        R.id.common_comment_content_img_center -> 1
                        R.id.common_comment_content_img_right -> 2
                        else -> 0
                    }
                    // A minimal ShowComment carrying only showId and commentId, which are null
                    // unless their setters were called first.
                    val showComment = ShowComment()
                    showComment.showId = showId
                    showComment.id = commentId
                    val intent = Intent(context, PictureViewActivity::class.java)
                    intent.putExtra("imgUrls", mCommentImgUrls)
                    intent.putExtra("subsource", 4)
                    intent.putExtra("showCommentMo", showComment)
                    intent.putExtra("position", position)
                    context.startActivity(intent)
                }
                R.id.comment_film_container -> {
                    // The listener was checked for null at the top of onClick, so the non-null
                    // assertion holds here.
                    listener!!.onCommentFilmItemClickEvent(this@CommonCommentBlockView)
                }
                else -> {
                    listener!!.onCommentTapEvent(this@CommonCommentBlockView)
                }
            }
        }
    }

    private val onLongClickListener = View.OnLongClickListener {
        // Copies the comment text with leading and trailing characters at or below a space removed
        // (spaces, newlines, tabs), then returns true so no click fires after the long-press.
        if (context != null) {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setText(binding.commonCommentContent.text.toString().trim { it <= ' ' })
            ToastHelper2.showToast(0, "已复制到剪贴板", false)
            return@OnLongClickListener true
        }
        false
    }

    /**
     * Assigned in every constructor before anything else uses it.
     */
    var binding: OscarCommonCommentBlockBinding

    constructor(context: Context) : super(context) {
        // Passing this as the parent attaches the inflated layout directly as children of this
        // LinearLayout.
        binding = OscarCommonCommentBlockBinding.inflate(LayoutInflater.from(getContext()), this)
        // Fills the parent's width and wraps its height; a parent that adds this view with its own
        // params replaces these.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置布局方向
        orientation = VERTICAL
        // Every padding side is 0dp, so the block has no padding of its own.
        setPadding(
            DensityUtil4.dp2px(0f), DensityUtil4.dp2px(0f),
            DensityUtil4.dp2px(0f), DensityUtil4.dp2px(0f)
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OscarCommonCommentBlockBinding.inflate(LayoutInflater.from(getContext()), this)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置布局方向
        orientation = VERTICAL
        setPadding(
            DensityUtil4.dp2px(0f), DensityUtil4.dp2px(0f),
            DensityUtil4.dp2px(0f), DensityUtil4.dp2px(0f)
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = OscarCommonCommentBlockBinding.inflate(LayoutInflater.from(getContext()), this)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置布局方向
        orientation = VERTICAL
        setPadding(
            DensityUtil4.dp2px(0f), DensityUtil4.dp2px(0f),
            DensityUtil4.dp2px(0f), DensityUtil4.dp2px(0f)
        )
    }

    /**
     * The text passes through getCommentContent, so an empty comment becomes null before
     * updateText. The block's click and long-press listeners are registered here, not in the
     * constructors.
     */
    fun setCommonCommentBlockInfo(commentContent: String?, commentId: String?, isShowExpand: Boolean) {
        TextViewUtil.updateText(binding.commonCommentContent, getCommentContent(commentContent, commentId, isShowExpand), 0, 2)
        setOnClickListener(onClickListener)
        setOnLongClickListener(onLongClickListener)
    }

    fun setOnEventListener(listener: CommonCommentViewV2.OnCommentInfoEventListener?) {
        this.listener = listener
    }

    fun setShowId(showId: String?) {
        this.showId = showId
    }

    fun setCommentId(commentId: String?) {
        this.commentId = commentId
    }

    /**
     * Maps an empty or null string to null and returns any other string unchanged; the commentId
     * and isShowExpand arguments do not affect the result.
     */
    private fun getCommentContent(commentContent: String?, commentId: String?, isShowExpand: Boolean): String? {
        return if (commentContent.isNullOrEmpty()) {
            null
        } else commentContent
    }

    /**
     * Returns null if the image row was never inflated and the list is empty. Once the row exists,
     * an empty list hides it and returns an empty list. Otherwise it fills up to three slots and
     * returns every URL.
     */
    fun fillCommentImgList(picUrlMoList: List<ImageItem>?): ArrayList<String>? {
        if (!picUrlMoList.isNullOrEmpty()) {
            // 图片
            if (mCommentImgListViewStub == null) {
                mCommentImgListViewStub = findViewById(R.id.common_comment_content_imglist_viewstub)
                mCommentImgListViewStub?.inflate()
            }
        }
        if (mCommentImgListViewStub == null) {
            return null
        }
        // Cleared here, not replaced, so a list returned by an earlier call also sees the new
        // contents.
        if (mCommentImgUrls == null) {
            mCommentImgUrls = ArrayList()
        } else {
            mCommentImgUrls!!.clear()
        }
        if (picUrlMoList.isNullOrEmpty()) {
            mCommentImgListViewStub!!.visibility = View.GONE
        } else {
            // Sets a 52dp left margin and keeps the existing top, right and bottom margins.
            val layoutParams = mCommentImgListViewStub!!.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(
                    DensityUtil4.dp2px(52f), layoutParams.topMargin,
                    layoutParams.rightMargin, layoutParams.bottomMargin
                )
            }
            mCommentImgListViewStub!!.visibility = View.VISIBLE
            val imgLeft: MoImageView = findViewById(R.id.common_comment_content_img_left)
            val imgCenter: MoImageView = findViewById(R.id.common_comment_content_img_center)
            val imgRight: MoImageView = findViewById(R.id.common_comment_content_img_right)
            val imgCountTv = findViewById<TextView>(R.id.common_comment_content_img_count)
            // The count appears only when there are more images than slots; for example, 5 images
            // show "5" while only three thumbnails are drawn.
            if (picUrlMoList.size > 3) {
                imgCountTv.visibility = View.VISIBLE
                imgCountTv.text = picUrlMoList.size.toString() + ""
            } else {
                imgCountTv.visibility = View.GONE
            }
            var leftUrl = ""
            var centerUrl = ""
            var rightUrl = ""
            // Every URL goes into mCommentImgUrls, even past index 2, so the viewer can page
            // through all images; only the first three become thumbnails.
            for (i in picUrlMoList.indices) {
                val url = picUrlMoList[i].url
                when (i) {
                    0 -> leftUrl = url
                    1 -> centerUrl = url
                    2 -> rightUrl = url
                    else -> {
                    }
                }
                mCommentImgUrls!!.add(url)
            }
            // An empty slot becomes INVISIBLE, not GONE, so it keeps its space. Its click listener
            // is also cleared; for example, with 2 images the right slot is blank and cannot be
            // tapped.
            if (leftUrl.isNullOrEmpty()) {
                imgLeft.visibility = View.INVISIBLE
                imgLeft.setOnClickListener(null)
            } else {
                imgLeft.visibility = View.VISIBLE
                imgLeft.setUrl(leftUrl)
                imgLeft.setOnClickListener(onClickListener)
            }
            if (centerUrl.isNullOrEmpty()) {
                imgCenter.visibility = View.INVISIBLE
                imgCenter.setOnClickListener(null)
            } else {
                imgCenter.visibility = View.VISIBLE
                imgCenter.setUrl(centerUrl)
                imgCenter.setOnClickListener(onClickListener)
            }
            if (rightUrl.isNullOrEmpty()) {
                imgRight.visibility = View.INVISIBLE
                imgRight.setOnClickListener(null)
            } else {
                imgRight.visibility = View.VISIBLE
                imgRight.setUrl(rightUrl)
                imgRight.setOnClickListener(onClickListener)
            }
        }
        return mCommentImgUrls
    }

    /**
     * 评论绑定关联影片的信息
     *
     * @param mo
     */
    fun setShowFilmAssociateInfo(mo: ShowMo?) {
        // A null ShowMo hides the view and is still passed to setFilmData.
        binding.filmAssociate.visibility = if (mo == null) View.GONE else View.VISIBLE
        binding.filmAssociate.setFilmData(mo)
    }

    /**
     * 设置公映中评论，影片信息额外布局信息
     *
     * @param imgUrl
     * @param name
     * @param actorInfo
     */
    fun setCommentFilmInfo(imgUrl: String?, name: String?, actorInfo: String?) {
        // The film stub is inflated only on the first call; later calls reuse the inflated views
        // found by id.
        if (mCommentFilmAssociateViewStub == null) {
            mCommentFilmAssociateViewStub = findViewById(R.id.comment_film_viewstub)
            mCommentFilmAssociateViewStub?.inflate()
        }
        if (mCommentFilmAssociateViewStub == null) {
            return
        }
        // 影评跳转事件
        findViewById<View>(R.id.comment_film_container).setOnClickListener(onClickListener)
        // 上映影片信息
        val filmImg = findViewById<View>(R.id.comment_film_image) as SimpleDraweeView
        val filmName = findViewById<View>(R.id.comment_film_name) as TextView
        val filmDesc = findViewById<View>(R.id.comment_film_actor) as TextView
        binding.filmViewStub.visibility = View.VISIBLE
        // The image is reset before each bind, so a missing URL shows no leftover picture from an
        // earlier bind.
        filmImg.reset()
        if (imgUrl.isNullOrEmpty()) {
            filmImg.setImageURI("")
        } else {
            filmImg.setUrl(imgUrl)
        }
        // Null or empty name and actor values become empty text, which clears any previous values.
        filmName.text = if (name.isNullOrEmpty()) "" else name
        filmDesc.text = if (actorInfo.isNullOrEmpty()) "" else actorInfo
    }

    /**
     * 设置评论关联影片的点击事件
     *
     * @param associatedFilmListener
     */
    fun setAssociatedFilmClickListener(associatedFilmListener: AssociatedFilmView.AssociatedFilmClickListener?) {
        // A null argument is ignored, so any listener set earlier stays on the associated-film
        // view.
        if (associatedFilmListener == null) return
        binding.filmAssociate.setAssociatedFilmClickListener(associatedFilmListener)
    }

    /**
     * A null argument is ignored, so it cannot clear a listener set earlier.
     */
    fun setOnMagicListener(listener: View.OnClickListener?) {
        if (listener == null) return
        this.magicListener = listener
    }

    /**
     * 设置评论的魔法标记
     *
     * @param defaultMagicTag
     */
    fun setCommentMagicTag(defaultMagicTag: String?) {
        // An empty tag hides the magic-tag area and skips inflation.
        if (defaultMagicTag.isNullOrEmpty()) {
            binding.magicTagViewStub.visibility = View.GONE
            return
        }
        // The stub is inflated once and the inflated view is cached, because after the first
        // inflate the stub is no longer in the hierarchy.
        val rootView = mMagicTagView ?: binding.magicTagViewStub.inflate().also { mMagicTagView = it }
        // magicListener is read at this point, so setOnMagicListener must be called before this
        // method for the tag to respond to taps.
        rootView.setOnClickListener(magicListener)
        val commentTitle = findViewById<View>(R.id.iv_comment_title) as TextView
        binding.magicTagViewStub.visibility = View.VISIBLE
    }
}
