/*
 * Shows a community feed card as a poster image with optional column and film name labels, an
 * intro line and a combined time-and-place line. The constructor inflates the layout, binds the
 * child views and paints fixed gradient shapes onto the top and bottom masks once. initData then
 * fills the views from one CommunityFeedCardModel: it hides the whole view when there is no image,
 * otherwise it sets visibility and text for each label, picks the image URL and sizes the poster
 * to the screen width.
 */
package com.taobao.movie.android.app.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.taobao.movie.android.app.presenter.community.CommunityFeedCardModel
import com.taobao.movie.android.common.widget.CommunityFeedCardImageView
import com.taobao.movie.android.community.R
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class CommunityPostView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    var filmPost: CommunityFeedCardImageView
    var filmColumnTxt: TextView
    var filmFilmNameTxt: TextView
    var lineView: View
    var filmIntroTxt: TextView
    var filmSecondTxt: TextView
    var topMask: View
    var bottomMask: View

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.community_post_view, this, true)
        filmPost = view.findViewById(R.id.img_film_post)
        filmColumnTxt = view.findViewById(R.id.colum_name_txt)
        filmFilmNameTxt = view.findViewById(R.id.film_name_txt)
        lineView = view.findViewById(R.id.text_line)
        filmIntroTxt = view.findViewById(R.id.tv_film_intro)
        filmSecondTxt = view.findViewById(R.id.tv_second_content)
        topMask = view.findViewById(R.id.top_mask)
        bottomMask = view.findViewById(R.id.bottom_mask)

        // 顶部、底部渐变遮罩
        ShapeBuilder.create()
            .gradient(
                ResourceUtils.getColor(R.color.color_tpp_primary_40_black),
                ResourceUtils.getColor(R.color.color_tpp_primary_22_black),
                ResourceUtils.getColor(R.color.color_tpp_primary_transparent)
            ).into(topMask)

        // The bottom mask uses the same three colours as the top one in reverse order, so the
        // transparent end faces the middle of the poster from both sides.
        ShapeBuilder.create()
            .gradient(
                ResourceUtils.getColor(R.color.color_tpp_primary_transparent),
                ResourceUtils.getColor(R.color.color_tpp_primary_22_black),
                ResourceUtils.getColor(R.color.color_tpp_primary_70_black)
            ).into(bottomMask)
    }


    fun initData(communityFeedCardModel: CommunityFeedCardModel) {
        val feedVO = communityFeedCardModel.feedVO
        // The view is hidden only when neither the feed's image list nor backgroundImage gives an
        // image. Text does not matter here.
        if ((feedVO == null || feedVO.imageList.isNullOrEmpty()) && communityFeedCardModel.backgroundImage.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        // The divider appears only when both the film name and the column name are present, since
        // it sits between them.
        lineView.visibility =
            if (communityFeedCardModel.showName.isNullOrEmpty() || communityFeedCardModel.columnName.isNullOrEmpty()) View.GONE else View.VISIBLE

        filmFilmNameTxt.visibility = if (communityFeedCardModel.showName.isNullOrEmpty()) View.GONE else View.VISIBLE

        filmColumnTxt.visibility = if (communityFeedCardModel.columnName.isNullOrEmpty()) View.GONE else View.VISIBLE


        filmColumnTxt.text = communityFeedCardModel.columnName
        filmFilmNameTxt.text = communityFeedCardModel.showName
        // Falls back to content only when title is null. An empty title is still shown as the
        // empty string.
        filmIntroTxt.text = feedVO?.title ?: communityFeedCardModel.content
        val url =
            if (communityFeedCardModel.backgroundImage.isNullOrEmpty()) feedVO!!.imageList!![0] else communityFeedCardModel.backgroundImage
        filmPost.setData(
            url,
            communityFeedCardModel.coverWidth, communityFeedCardModel.coverHeight, DensityUtil.getScreenWidth() - DensityUtil.dp2px(30f)
        )
        var timeStr: String = communityFeedCardModel.activityTime ?: ""
        val place: String = communityFeedCardModel.activityAddress ?: ""
        // The line is hidden only when both parts are empty. The text is set either way.
        filmSecondTxt.visibility = if ((timeStr + place).isEmpty()) View.GONE else View.VISIBLE
        // The parts are joined by two spaces, so a missing time or place leaves the spaces at the
        // start or end of the text.
        filmSecondTxt.text = "$timeStr  $place"
    }
}
