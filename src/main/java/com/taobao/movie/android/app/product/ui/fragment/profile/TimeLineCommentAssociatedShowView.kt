/*
 * Inflates a card that shows a Perform's poster, name and a description line, and attaches the
 * card as its own content. setShowCommentData fills the three views and then installs the click
 * handler. The handler reads the registered listener when a tap happens, so the listener can be
 * set before or after the data. Null data leaves both the views and the click state unchanged.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.Perform
import unnamed.StringBuilderHelper

class TimeLineCommentAssociatedShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val showPoster: MoImageView
    private val showName: TextView
    private val showDesc: TextView

    /**
     * Stays null until registered; taps before that do nothing.
     */
    private var commentAssociatedShowClickListener: CommentAssociatedShowClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_time_line_comment_associated_show,
            this, true
        )
        showPoster = view.findViewById<MoImageView>(R.id.show_poster)
        showName = view.findViewById<TextView>(R.id.show_name)
        showDesc = view.findViewById<TextView>(R.id.show_desc)
    }

    fun setOnCommentAssociatedShowClickListener(commentAssociatedShowClickListener: CommentAssociatedShowClickListener) {
        this.commentAssociatedShowClickListener = commentAssociatedShowClickListener
    }


    fun setShowCommentData(showComment: Perform?) {
        showComment?.let {
            showPoster.setUrl(it.verticalPic)
            showName.text = it.name
            showDesc.text = getShowDesc(it)
            initShowComment()
        }
    }

    /**
     * Joins city, show time and venue with '·', leaving out a leading part that is empty. For
     * example, city "Hangzhou", time "05.20" and venue "Arena" give "Hangzhou·05.20·Arena". An
     * empty city gives "05.20·Arena", and an empty city and time give just the venue name, which
     * may be null.
     */
    private fun getShowDesc(showComment: Perform): String? {
        val venueInfo = showComment.venueCity
        val date = if (venueInfo.isNullOrEmpty()) {
            showComment.showTime
        } else {
            StringBuilderHelper.appendChar(venueInfo, '·').append(showComment.showTime).toString()
        }

        return if (date.isNullOrEmpty()) {
            showComment.venueName
        } else {
            StringBuilderHelper.appendChar(date, '·').append(showComment.venueName).toString()
        }
    }

    private fun initShowComment() {
        // Each call replaces the previous handler, so binding data repeatedly does not stack click
        // handlers.
        setOnClickListener {
            commentAssociatedShowClickListener?.onShowItemClick()
        }
    }

    interface CommentAssociatedShowClickListener {
        fun onShowItemClick()
    }
}
