/*
 * Binds one profile timeline entry for a performance comment into a list row. onBindViewHolder
 * reads the UserTimeLine and fills the header, score, comment text, image strip, associated show
 * and like count, in that order. The image strip sits in a ViewStub that the holder inflates once
 * and exposes through commentStubBinding. Image URLs collected during binding are kept on the item
 * in imageUrls and handed to the picture viewer when a thumbnail is tapped. The activity is held
 * through a weak reference, so click handlers do nothing once it is gone or fails the validity
 * check.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.app.product.ui.util.TimeLineUT
import com.taobao.movie.android.bricks.databinding.OscarCommonCommentImglistBinding
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.commonui.widget.richtext.RichTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ProfileMyMovieTimeCommentBinding
import com.taobao.movie.android.integration.oscar.model.ImageItem
import com.taobao.movie.android.integration.oscar.model.Perform
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.profile.model.UserTimeLine
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.picviewer.PictureViewActivity
import java.lang.ref.WeakReference
import unnamed.BaseTimeLineItem
import unnamed.CollectionUtils
import unnamed.NumberFormatUtil
import unnamed.ResourceUtils
import unnamed.ScoreUtil
import unnamed.UiUtils

@StabilityInferred(parameters = 0)
class TimeLinePerformCommentItem(
    private val userTimeLine: UserTimeLine,
    activity: Activity?,
    position: Int,
) : BaseTimeLineItem<TimeLinePerformCommentItem.ViewHolder>(
    userTimeLine,
    position,
) {

    /**
     * Held weakly so this item does not keep the activity alive. Read it only through the activity
     * getter, which also applies the validity check.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * All image URLs of the last bound comment, in list order and including nulls. The list is
     * rebuilt on every bind and read by openPictureViewer, so the viewer's index matches the
     * tapped thumbnail slot.
     */
    private var imageUrls: MutableList<String?>? = null

    init {
        activityRef = WeakReference(activity)
    }

    /** The referenced activity, or null when it is gone or no longer usable. */
    private val activity: Activity?
        get() {
            var result: Activity? = null
            // Yields null both when the referent has been cleared and when isActivityValid rejects
            // it, so every caller must null-check.
            if (activityRef != null && UiUtils.isActivityValid(activityRef?.get())) {
                result = activityRef?.get()
            }
            return result
        }

    override fun getViewType(): Int = 6

    override fun getLayoutId(): Int = R.layout.profile_my_movie_time_comment

    /**
     * Null when the timeline entry carries no comment.
     */
    override fun getCommentId(): String? = data?.commentVo?.id

    public override fun onBindViewHolder(holder: ViewHolder?) {
        super.onBindViewHolder(holder)
        // A null holder binds nothing. Click tracking is attached to the whole row and to the film
        // association view before any content is filled.
        if (holder != null) {
            TimeLineUT.onTimeLineClickUT(holder.itemView, position, userTimeLine)
            TimeLineUT.onTimeLineClickUT(holder.binding.filmAssociate, position, userTimeLine)

            val binding = holder.binding
            val showVo = userTimeLine.showVo
            showHead(binding, showVo)

            val binding2 = holder.binding
            val commentVo = userTimeLine.commentVo
            fillCommentScoreInfo(binding2, commentVo)

            val commentVo2 = userTimeLine.commentVo
            fillCommentInfo(holder, commentVo2)

            val binding3 = holder.binding
            val commentVo3 = userTimeLine.commentVo
            showAssociatedShow(binding3, commentVo3)

            // This runs after fillCommentInfo, so it decides the final text and visibility of
            // likeDesc. Both methods use the same threshold of 10.
            val binding4 = holder.binding
            val commentVo4 = userTimeLine.commentVo
            showLikeInfo(binding4, commentVo4?.favorCount)
        }
    }

    private fun fillCommentInfo(holder: ViewHolder?, commentVo: ShowComment?) {
        holder?.let { viewHolder ->
            commentVo?.let { comment ->
                val binding = viewHolder.binding
                binding.commentTitle.text = comment.title
                // Visibility is reset both ways on each bind because rows are recycled. An empty
                // or null title hides the view.
                binding.commentTitle.visibility =
                    if (TextUtils.isEmpty(comment.title)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                binding.commentContent.text = comment.content
                binding.commentContent.visibility =
                    if (TextUtils.isEmpty(comment.content)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                binding.likeDesc.text =
                    ResourceUtils.getFormattedString(
                        R.string.profile_movie_time_commet_like,
                        CollectionUtils.formatCount(
                            comment.favorCount,
                        ),
                    )
                // Counts below 10 hide the label. For example, 9 likes shows nothing, while 10
                // shows the formatted count.
                if (comment.favorCount >= 10) {
                    binding.likeDesc.visibility = View.VISIBLE
                } else {
                    binding.likeDesc.visibility = View.GONE
                }
                fillCommentImageListInfo(
                    viewHolder,
                    comment.imageList,
                    comment,
                )

                // The listener captures this comment, so a rebind replaces it with the new
                // comment's detail page.
                binding.movieContainer.setOnClickListener { view ->
                    openCommentDetail(this, comment, view)
                }
            }
        }
    }

    private fun fillCommentImageListInfo(
        holder: ViewHolder,
        images: MutableList<ImageItem?>?,
        comment: ShowComment?,
    ) {
        val imageListStub: ViewStub = holder.binding.imageListStub
        // A ViewStub can be inflated only once. The holder's inflate listener sets
        // commentStubBinding, so a non-null value means an earlier bind of this holder already
        // inflated the stub.
        if (holder.commentStubBinding == null) {
            imageListStub.inflate()
        }
        // The reused list is emptied first so URLs from the previously bound comment never reach
        // the viewer.
        if (this.imageUrls == null) {
            this.imageUrls = ArrayList()
        } else {
            imageUrls!!.clear()
        }
        if (images == null || images.isEmpty()) {
            // After inflation, a ViewStub forwards visibility changes to the inflated layout, so
            // this shows or hides the image strip itself.
            imageListStub.visibility = View.GONE
        } else {
            imageListStub.visibility = View.VISIBLE
            holder.commentStubBinding?.let { binding ->
                if (images.size > 3) {
                    binding.imageCount.visibility = View.VISIBLE
                    binding.imageCount.text = images.size.toString()
                } else {
                    binding.imageCount.visibility = View.GONE
                }
                val size = images.size
                // Empty defaults leave unused slots hidden by bindImage. With two images, the
                // right slot stays empty and becomes INVISIBLE.
                var leftUrl: String? = ""
                var centeUrl: String? = ""
                var rightUrl: String? = ""
                for (i in 0 until size) {
                    val imageItem = images[i]
                    val url =
                        imageItem?.url
                    when (i) {
                        0 -> leftUrl = url
                        1 -> centeUrl = url
                        2 -> rightUrl = url
                    }
                    // Every URL is added, not only the first three, so the viewer can page through
                    // all images. Null URLs are kept so the indices stay aligned.
                    imageUrls?.add(url)
                }
                val imageLeft = binding.commonCommentContentImgLeft
                // The slot index passed here becomes the viewer's start position and equals that
                // image's index in imageUrls.
                bindImage(imageLeft, leftUrl, comment, 0)
                val imageCenter = binding.commonCommentContentImgCenter
                bindImage(imageCenter, centeUrl, comment, 1)
                val imageRight = binding.commonCommentContentImgRight
                bindImage(imageRight, rightUrl, comment, 2)
            }
        }
    }

    private fun bindImage(
        imageView: MoImageView,
        url: String?,
        comment: ShowComment?,
        position: Int,
    ) {
        if (TextUtils.isEmpty(url)) {
            // INVISIBLE keeps the slot's space so the other thumbnails stay in place. The listener
            // is cleared so a recycled view cannot open an old image.
            imageView.visibility = View.INVISIBLE
            imageView.setOnClickListener(null)
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setUrl(url)
            imageView.setOnClickListener { view ->
                openPictureViewer(this, position, comment, view)
            }
        }
    }

    private fun showAssociatedShow(
        binding: ProfileMyMovieTimeCommentBinding,
        commentVo: ShowComment?,
    ) {
        var associatedShowView: TimeLineCommentAssociatedShowView? = null
        val performVO: Perform? = commentVo?.performVO
        // When a performance is attached, the associated show view replaces the film association
        // view and gets its own click listener.
        if (commentVo != null && performVO != null) {
            binding.filmAssociate.visibility = View.GONE
            associatedShowView = binding.associatedShowView
            associatedShowView.visibility = View.VISIBLE
            associatedShowView.setShowCommentData(performVO)
            associatedShowView.setOnCommentAssociatedShowClickListener(
                CommentAssociatedShowItemClickListener(
                    associatedShowView,
                    performVO,
                )
            )
        }
        // Hides the associated show view whenever no performance was bound, so a recycled row
        // shows no stale data. filmAssociate is left unchanged in that case.
        if (associatedShowView == null) {
            binding.associatedShowView.visibility = View.GONE
        }
    }

    private fun fillCommentScoreInfo(
        binding: ProfileMyMovieTimeCommentBinding,
        commentVo: ShowComment?,
    ) {
        // Without a comment, the score views are not touched.
        if (commentVo == null) {
            return
        }
        // Only a positive remark shows the score block; zero or below hides it. The same remark
        // feeds both the formatted number text and the star bar.
        if (commentVo.remark > 0) {
            binding.scoreLayout.visibility = View.VISIBLE
            binding.userName.text =
                ResourceUtils.getFormattedString(
                    R.string.profile_movie_time_commet_score_pre,
                    commentVo.showName,
                )
            val scoreDesc: RichTextView = binding.scoreDesc
            // Emoji size follows the current text size so inline emoji match the score text.
            scoreDesc.setEmojiSize(scoreDesc.textSize)
            val scoreNumFormat =
                NumberFormatUtil.formatRatio(
                    commentVo.remark,
                )
            binding.scoreDesc.text =
                ResourceUtils.getFormattedString(
                    R.string.profile_movie_time_commet_score,
                    scoreNumFormat,
                )
            binding.userScoreBar.rating =
                ScoreUtil.toStarRatingFloat(
                    commentVo.remark,
                )
        } else {
            binding.scoreLayout.visibility = View.GONE
        }
    }

    private fun showHead(
        binding: ProfileMyMovieTimeCommentBinding,
        showVo: ShowMo?,
    ) {
        // The header is the same for every entry of this type, namely the watched title and icon,
        // whatever the show data.
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text =
            ResourceUtils.getString(
                R.string.profile_show_time_commet_title_watched,
            )
        binding.watchedIcon.visibility = View.VISIBLE
    }

    private fun showLikeInfo(
        binding: ProfileMyMovieTimeCommentBinding,
        favorCount: Int?,
    ) {
        val likeDesc: TextView = binding.likeDesc
        // A null count or a count under 10 falls through to hide the label. The early return skips
        // that hide once the label is shown.
        favorCount?.takeIf { it >= 10 }?.let {
            likeDesc.text =
                ResourceUtils.getFormattedString(
                    R.string.profile_movie_time_commet_like,
                    CollectionUtils.formatCount(it),
                )
            likeDesc.visibility = View.VISIBLE
            return
        }
        likeDesc.visibility = View.GONE
    }

    /**
     * Binds the row layout once per holder; the image strip binding is filled in later, on
     * inflation.
     */
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<TimeLineMovieItem?>(itemView) {

        var commentStubBinding: OscarCommonCommentImglistBinding? = null
        val binding: ProfileMyMovieTimeCommentBinding = ProfileMyMovieTimeCommentBinding.bind(itemView)

        init {
            // Installed before any inflate call, so commentStubBinding is set as soon as
            // fillCommentImageListInfo inflates the stub.
            binding.imageListStub.setOnInflateListener { stub, view ->
                commentStubBinding = OscarCommonCommentImglistBinding.bind(view)
            }
        }
    }

    companion object {
        @JvmStatic
        private fun openCommentDetail(
            item: TimeLinePerformCommentItem,
            comment: ShowComment,
            view: View,
        ) {
            // Does nothing when the activity is gone or invalid. Otherwise the detail page address
            // is built from the comment's outId, adjusted by PageRouter.normalizeHostForEnv, and
            // passed with the activity to MovieNavigator.canOpenUrl.
            val activity = item.activity
            activity?.let {
                PageRouter.normalizeHostForEnv(
                    "https://m.tickets.example/shows/pages/comment-detail.html?mainCommentId=${comment.outId}",
                ).also { url ->
                    MovieNavigator.canOpenUrl(
                        it,
                        url,
                    )
                }
            }
        }

        @JvmStatic
        private fun openPictureViewer(
            item: TimeLinePerformCommentItem,
            position: Int,
            comment: ShowComment?,
            view: View,
        ) {
            comment?.let {
                // Returns early when the last bind collected no URLs or the activity is
                // unavailable.
                if (CollectionUtils.isEmpty(item.imageUrls) || item.activity == null) {
                    return
                }
                val intent =
                    Intent(item.activity, PictureViewActivity::class.java)
                // The cast holds because imageUrls is only ever created as an ArrayList. The whole
                // list goes to the viewer along with the tapped slot index as the start position.
                intent.putExtra("imgUrls", item.imageUrls as ArrayList<String?>)
                intent.putExtra("subsource", 4)
                intent.putExtra("showCommentMo", it)
                intent.putExtra("position", position)
                // Reads the activity getter again; if it has become null since the check, no
                // activity is started.
                item.activity?.startActivity(intent)
            }
        }
    }
}
