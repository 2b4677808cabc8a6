/*
 * A recycler card for a community feed entry that carries a video: it shows a muted inline player,
 * the column and show names, a comment preview and an input bar. onBindViewHolder creates the
 * player once per holder, sizes the video frame from the screen width and passes the smart video
 * model to the player. A tap on the card or its comment area logs a click event and opens the
 * video page. Choosing mobile-data playback in the player's layer logs the same event and opens a
 * related-video page flagged for auto-play. bindCommentModel stores new comments in the card data
 * so that later binds draw them again.
 */
package com.taobao.movie.android.app.community.recycleitem

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.common.widget.CommunityCommentView
import com.taobao.movie.android.app.common.widget.CommunityInputView
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.MuteMobileNetResolutionLayer
import com.taobao.movie.android.app.presenter.community.CommunityFeedCardModel
import com.taobao.movie.android.app.video.videoplaymanager.VideoNewCommunityManager
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel
import unnamed.ContentEventBuilder
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.StringBuilderUtil2
import unnamed.StringBuilderUtil3
import unnamed.UtTracker
import unnamed.VideoNavigator

@StabilityInferred(parameters = 0)
class CommunityFeedVideoItem(
    model: CommunityFeedCardModel?,
    private val videoCommunityManager: VideoNewCommunityManager,
    private val itemEventListener: RecyclerExtDataItem.OnItemEventListener<Any>,
    position: Int
) : CommunityFeedBaseItem<CommunityFeedVideoItem.ViewHolder, CommunityFeedCardModel>(model, position), View.OnClickListener {

    /**
     * Used only to build the tracking spm as "card.ditem_" plus this value, so position 3 gives
     * "card.ditem_3".
     */
    private var position: Int = position

    override fun onClick(v: View) {
        UtTracker.instance.clickCat().controlName("DiscussCardClick")
                .spm(StringBuilderUtil2.newBuilder("card.ditem_").append(position).toString())
                .enableTrack(true)
                .args("type", StringBuilderUtil3.concat(StringBuilder(), data.columnType, ""),
                        "discuss_id", data.id,
                        "show_id", data.referShowId)
                .commit()
        val videoModel = data.getSmartVideoModel()
        // The content event is attached to the model before navigation so the opened page receives
        // it. When getSmartVideoModel returns null, this step is skipped and openSmartVideo
        // receives null.
        videoModel?.sqm = ContentEventBuilder.create()
                .spm("dianying.dy.content.1")
                .scene("hometab_community")
                .params("cnt_content_type", "article", "cnt_content_id", data.id)
                .build()
        VideoNavigator.openSmartVideo(v.context, videoModel)
    }
    override fun getLayoutId(): Int = R.layout.community_feed_video_item

    /**
     * The views are looked up once, when the holder is built. mMuteYoukuViewController stays null
     * until a bind with an Activity context, and is then reused each time the holder is recycled.
     */
    class ViewHolder(itemView: View) : CommunityFeedBaseItem.ViewHolder(itemView) {
        var mMuteYoukuViewController: MuteYoukuViewController? = null
        var communityCommentView: CommunityCommentView = itemView.findViewById(R.id.community_comment_view)
        var communityInputView: CommunityInputView = itemView.findViewById(R.id.community_input_view)
        var videoLayout: FrameLayout = itemView.findViewById(R.id.fl_video)
        var columnTxt: TextView = itemView.findViewById(R.id.colum_name_txt)
        var filmNameTxt: TextView = itemView.findViewById(R.id.film_name_txt)
        var topMask: View = itemView.findViewById(R.id.top_mask)
        var topBlackMask: View = itemView.findViewById(R.id.top_black_mask)
    }

    override fun bindCommentModel(model: CommunityCommentMainTabModel?) {
        // Kept in the card data, so that a later onBindViewHolder shows it through initComment.
        model?.let {
            // A null list means the card has no comments yet, so the list is created before the
            // first add.
            if (data.commentItemList == null) {
                data.commentItemList = arrayListOf()
            }
            data.commentItemList.add(it)
        }
        // If a holder is currently bound, the comment is also shown at once. Otherwise it waits in
        // data for the next bind.
        boundHolder?.communityCommentView?.let {
            it.visibility = View.VISIBLE
            it.addComment(model)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder?) {
        super.onBindViewHolder(holder)

        // The null check keeps a rebound holder from creating a second player and adding another
        // video view to videoLayout.
        if (holder != null && holder.mMuteYoukuViewController == null) {
            val context = holder.itemView?.context
            // With a non-Activity context no player is created, and every later videoView call
            // below becomes a null-safe no-op.
            if (context is Activity) {
                holder.mMuteYoukuViewController =
                    MuteYoukuViewController(context, 12, videoCommunityManager)
                holder.mMuteYoukuViewController?.setMobileResolutionListener(mobileResolutionListener)
                holder.mMuteYoukuViewController?.setTopOffset(DensityUtil4.dp2px(30F).toInt())
                val lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                holder.videoLayout.addView(holder.mMuteYoukuViewController?.videoView, lp)

                val videoParams = holder.videoLayout.layoutParams
                if (videoParams != null) {
                    // Example: a 1080 px screen where dp2px(30) is 90 gives a width of 990 and a
                    // height of 990 * 9 / 16 = 556, because integer division drops the fraction.
                    val _width = (DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(30F)).toInt()
                    val _height = _width * 9 / 16
                    videoParams.width = _width
                    videoParams.height = _height
                }
            }
        }
        val smartModel = this.data.getSmartVideoModel()
        // Without a video the player view is hidden, while the frame keeps its earlier size.
        if (smartModel == null) {
            holder?.mMuteYoukuViewController?.videoView?.visibility = View.GONE
        } else {
            val videoParams = holder?.videoLayout?.layoutParams
            val _width = (DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(30F)).toInt()
            val _height = _width * 9 / 16
            // This return ends the whole bind, so the comments, click listeners, texts and mask
            // below are not set either.
            if (videoParams == null) {
                return
            } else {
                // A vertical video gets a square frame of width by width, for example 990 by 990.
                // Other videos use the 16:9 height.
                if (smartModel.verticalVideo) {
                    videoParams.width = _width
                    videoParams.height = _width
                } else {
                    videoParams.width = _width
                    videoParams.height = _height
                }
            }
            holder?.mMuteYoukuViewController?.videoView?.visibility = View.VISIBLE
            holder?.mMuteYoukuViewController?.bindData(smartModel)
        }

        // The list includes any comments added earlier through bindCommentModel.
        holder?.communityCommentView?.initComment(this.data.commentItemList)
        // The comment view and the whole item both send taps to onClick.
        holder?.communityCommentView?.setOnClickListener(this)
        holder?.communityInputView?.setOnItemClickListener(itemEventListener)
        holder?.communityInputView?.initData(data)
        holder?.itemView?.setOnClickListener(this)
        holder?.columnTxt?.text = this.data.columnName
        holder?.filmNameTxt?.text = this.data.showName
        holder?.communityCommentView?.let {
            // The comment view is hidden when the list is null or empty.
            it.visibility = if (this.data.commentItemList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The three-colour gradient is drawn only on topMask. topBlackMask is not touched here.
        ShapeBuilder.create()
                .gradient(
                    ResourceUtils.getColor(R.color.transparent_black_96),
                    ResourceUtils.getColor(R.color.color_tpp_primary_70_black),
                    ResourceUtils.getColor(R.color.color_tpp_primary_transparent)
                )
                .applyTo(holder?.topMask)
    }

    /**
     * This property is initialised when the item is constructed, so it already exists when
     * onBindViewHolder passes it to a new controller.
     */
    private var mobileResolutionListener: MuteMobileNetResolutionLayer.OnMobileResolutionListener =
        object : MuteMobileNetResolutionLayer.OnMobileResolutionListener {
            override fun onChooseMobileNetPlayClick() {
                val viewHolder: CommunityFeedVideoItem.ViewHolder? = boundHolder
                // The tap only acts while a bound holder with an item view and context exists.
                // Otherwise nothing is logged and nothing opens.
                if (viewHolder?.itemView != null && viewHolder?.itemView!!.context != null) {
                    UtTracker.instance.clickCat().controlName("DiscussCardClick")
                            .spm(StringBuilderUtil2.newBuilder("card.ditem_").append(position).toString())
                            .enableTrack(true)
                            .args(
                                "type",
                                StringBuilderUtil3.concat(StringBuilder(), data.columnType, ""),
                                "discuss_id", data.id,
                                "show_id", data.referShowId
                            )
                            .commit()

                    val bundle = Bundle()
                    // The target page "smartrelatedvideo" receives the auto-play flag "1" and the
                    // serialized video model, which may be null.
                    bundle.putString("key_auto_play_4g_first", "1")
                    bundle.putSerializable("videomodel", data.getSmartVideoModel())
                    MovieNavigator.gotoActionAuto(boundHolder?.itemView?.context, "smartrelatedvideo", bundle)
                }
            }
        }
}
