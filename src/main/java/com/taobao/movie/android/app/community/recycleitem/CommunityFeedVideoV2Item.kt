/*
 * Binds a home community feed card that shows a short video, its column and show names, a comment
 * list and an input bar, and opens the full video when tapped. onBindViewHolder creates one video
 * controller per holder on first bind, puts its view inside the video frame, sizes that frame from
 * the screen width and the video's orientation, then fills the text, comment and input views.
 * onClick is registered on both the whole item and the comment view. bindCommentModel later
 * appends a comment to whichever holder is currently bound.
 */
package com.taobao.movie.android.app.community.recycleitem

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.taobao.movie.android.app.common.widget.CommunityCommentView
import com.taobao.movie.android.app.common.widget.CommunityInputView
import com.taobao.movie.android.app.presenter.community.CommunityFeedCardModel
import com.taobao.movie.android.community.R
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import unnamed.ContentEventBuilder
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.SmartVideoSrcData
import unnamed.UtTracker
import com.alibaba.pictures.videobase.controller.SimpleVideoViewController
import unnamed.VideoNavigator

/**
 * @description 首页社区卡片-带评论的常规短视频
 */
class CommunityFeedVideoV2Item protected constructor() : CommunityFeedBaseItem<
        CommunityFeedVideoV2Item.ViewHolder, CommunityFeedCardModel>(null, 0), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.community_feed_video_item
    }

    /**
     * Sends the click event with the card's column type, id and show id, then opens the video page
     * for this card's video model.
     */
    override fun onClick(v: View) {
        UtTracker.newClickCat().eventName("DiscussCardClick")
            .spm("card.ditem_0").enable(true)
            .args(
                "type",
                "" + data.columnType,
                "discuss_id",
                data.id,
                "show_id",
                data.referShowId
            ).send()
        // The tracking object is attached to the model before navigation, so the opened video
        // carries this card's content id; with no model the navigator is still called, with null.
        val smartVideoModel: SmartVideoMo? = data.smartVideoModel
        if (smartVideoModel != null) {
            smartVideoModel.sqm =
                ContentEventBuilder.newBuilder().spm("dianying.dy.content.1")
                    .pageName("hometab_community")
                    .params(
                        "cnt_content_type", "article",
                        "cnt_content_id", data.id
                    ).build()
        }
        VideoNavigator.openSmartVideo(v.context, smartVideoModel)
    }

    override fun onBindViewHolder(holder: ViewHolder?) {
        super.onBindViewHolder(holder)
        // The controller is created only while the holder has none, so a recycled holder keeps its
        // one video view and no duplicate is added to the frame; outside an Activity context none
        // is made, and every later video call on it is skipped through the safe calls.
        if (holder?.mMuteYoukuViewController == null) {
            val context = holder?.itemView?.context
            if (context is Activity) {
                holder!!.mMuteYoukuViewController =
                    SimpleVideoViewController(holder.itemView.context)
                holder.mMuteYoukuViewController?.videoView?.let { holder.videoLayout.addView(it) }
            }
        }
        val model: SmartVideoMo? = data.smartVideoModel
        if (model == null) {
            holder?.mMuteYoukuViewController?.videoView?.visibility = View.GONE
        } else {
            holder?.mMuteYoukuViewController?.videoView?.visibility = View.VISIBLE
            val layoutParams = holder?.videoLayout?.layoutParams
            // Frame width is the screen width less 30dp; for example, a 1080px screen at density 3
            // gives 1080 - 90 = 990, and the 16:9 height is 990 * 9 / 16 = 556 after integer
            // division.
            val shortWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(30f)).toInt()
            var longWidth = shortWidth * 9 / 16
            // Without layout params this returns early, so the video data, comments, listeners and
            // texts below are not bound.
            layoutParams ?: return
            // Vertical videos get a square frame (990 x 990 in the example); others get the 16:9
            // frame (990 x 556).
            if (model.verticalVideo) {
                val width = shortWidth
                layoutParams.width = width
                layoutParams.height = width
            } else {
                layoutParams.width = shortWidth
                layoutParams.height = longWidth
            }
            holder?.mMuteYoukuViewController?.bindData(SmartVideoSrcData(model))
        }
        holder?.communityCommentView?.initComment(data.commentItemList)
        holder?.communityCommentView?.setOnClickListener(this)
        holder?.communityInputView?.setOnItemClickListener(null)
        holder?.communityInputView?.initData(data)
        holder?.itemView?.setOnClickListener(this)
        holder?.columnTxt?.text = data.columnName
        holder?.filmNameTxt?.text = data.showName
        // The comment view is hidden when the list is null or empty.
        if (data.commentItemList.isNullOrEmpty()) {
            holder?.communityCommentView?.visibility = View.GONE
        } else {
            holder?.communityCommentView?.visibility = View.VISIBLE
        }
        // Paints a three-colour gradient on the top mask on every bind.
        ShapeBuilder.newBuilder().gradientColors(
            ResourceUtils.getColor(R.color.transparent_black_96),
            ResourceUtils.getColor(R.color.color_tpp_primary_70_black),
            ResourceUtils.getColor(R.color.color_tpp_primary_transparent)
        ).applyTo(holder?.topMask)
    }

    /**
     * Looks up all child views once, when the holder is constructed; the video controller stays
     * null until the first bind.
     */
    class ViewHolder(itemView: View) : CommunityFeedBaseItem.ViewHolder(itemView) {
        var communityCommentView: CommunityCommentView =
            itemView.findViewById(R.id.community_comment_view)

        var communityInputView: CommunityInputView =
            itemView.findViewById(R.id.community_input_view)

        var videoLayout: FrameLayout = itemView.findViewById(R.id.fl_video)
        var columnTxt: TextView = itemView.findViewById(R.id.colum_name_txt)
        var filmNameTxt: TextView = itemView.findViewById(R.id.film_name_txt)
        var topMask: View = itemView.findViewById(R.id.top_mask)
        var topBlackMask: View = itemView.findViewById(R.id.top_black_mask)
        var mMuteYoukuViewController: SimpleVideoViewController? = null
    }

    /**
     * Does nothing when no holder is bound; otherwise it makes the comment view visible, even if
     * it was hidden for an empty list, before appending the new comment.
     */
    override fun bindCommentModel(communityCommentMainTabModel: CommunityCommentMainTabModel?) {
        if (boundHolder == null) return
        (boundHolder as ViewHolder).communityCommentView.visibility = View.VISIBLE
        (boundHolder as ViewHolder).communityCommentView.addComment(communityCommentMainTabModel)
    }
}
