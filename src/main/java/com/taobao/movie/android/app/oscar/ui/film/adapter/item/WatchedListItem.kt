/*
 * Binds one watched-film row: poster, title, release tag, credits, a play button for shows sold as
 * "VOD", and a rating/comment panel whose look depends on whether a user comment exists and on the
 * owner and hidden-comment flags. bindView fills every view from the ShowMo on each bind and
 * registers this item as the click and long-click handler. onClick sends taps on the comment
 * button and the comment panel to FilmShowSingleCommentActivity and hands all other taps to the
 * ItemClickListener. setItemClickListener must be called before any such tap or long click reaches
 * the item. playFilm opens the first long video or falls back to a film video page, then reports
 * the click.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.WatchedListItemV2Binding
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.combolist.component.Item
import java.text.DecimalFormat
import unnamed.BaseCouponItem
import unnamed.CollectionUtils6
import unnamed.DensityUtil4
import unnamed.ExposeTracker2
import unnamed.ItemViewHolder
import unnamed.LongVideoLauncher
import unnamed.ResourceUtils
import unnamed.ScoreUtils
import unnamed.ShapeBuilder
import unnamed.TextViewHelper
import com.taobao.movie.android.common.userprofile.UserProfileManager
import unnamed.UtTracker

/**
 * isOwnerView and isCommentHidden only change listener wiring, view visibility and intent extras;
 * the item keeps no other state besides the binding and the listener.
 */
@StabilityInferred(parameters = 0)
class WatchedListItem(
    private val context: Context,
    private val dataHolder: ShowMo, private val isOwnerView: Boolean,
    private val isCommentHidden: Boolean
) : BaseCouponItem<ShowMo>(dataHolder), View.OnClickListener, View.OnLongClickListener {

    interface ItemClickListener {
        fun onItemClick(item: BaseCouponItem<*>?, view: View?, show: ShowMo?)
        fun onItemLongClick(item: BaseCouponItem<*>?, view: View?, show: ShowMo?)
    }

    /**
     * Left uninitialised until setItemClickListener runs; onLongClick and the fallback branch of
     * onClick read it, so a tap that reaches them first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: ItemClickListener

    override fun getLayoutId(): Int {
        return R.layout.watched_list_item_v2
    }

    override fun bindView(holder: ItemViewHolder<*>?) {
        if (holder == null || dataHolder == null) {
            return
        }
        // Rebuilt on every bind so it always wraps the recycled view currently held by this
        // holder.
        binding = WatchedListItemV2Binding.bind(holder.itemView)


        binding.watchedFilmCardBackground.setOnClickListener(this)


        // The card's long click is turned off only in owner view when there is no comment or the
        // comment's mixUserId is not the current user; every other case enables it.
        if (isOwnerView && (dataHolder.userComment == null || !UserProfileManager.getInstance()
                .isCurrentUser(dataHolder.userComment.mixUserId))
        ) {
            binding.watchedFilmCardBackground.setOnLongClickListener(null)
            binding.watchedFilmCardBackground.isLongClickable = false
        } else {
            binding.watchedFilmCardBackground.setOnLongClickListener(this)
            binding.watchedFilmCardBackground.isLongClickable = true
        }


        binding.watchedPicPoster.url = dataHolder.poster ?: ""
        binding.watchedFilmName.text = dataHolder.showName ?: ""

        // The rating container is hidden on every bind; no branch below shows it again.
        binding.watchedFilmRatingContainer.visibility = View.GONE
        // The tag is shown exactly when an open-time string exists, and the next statement fills
        // it with that string followed by " 上映".
        binding.watchedFilmCommentTag.visibility =
            if (ShowMo.getSimpleOpenTimeStr(dataHolder) != null) View.VISIBLE else View.GONE

        ShowMo.getSimpleOpenTimeStr(dataHolder)?.let { localTimeStr ->
            TextViewHelper.setTextConcat(localTimeStr, " 上映", binding.watchedFilmCommentTag)
        }

        binding.watchedFilmDate.text = dataHolder.uiDirectorStr ?: ""
        binding.watchedFilmDirector.text = dataHolder.uiLeadingRoleStr ?: ""

        // Only soldType "VOD" gets a play button, and each such bind records an exposure event
        // carrying the show id.
        if ("VOD" == dataHolder.soldType) {
            binding.watchedFilmWatchedBtn.visibility = View.VISIBLE

            ExposeTracker2.bindView(UtTracker.Companion, holder.itemView, "PlayFilmButton", "PlayFilmButton.1")
                .withParam("show_id", dataHolder.id)
                .expose()

            binding.watchedFilmWatchedBtn.setOnClickListener { playFilm(this, it) }
        } else {
            binding.watchedFilmWatchedBtn.visibility = View.GONE
        }

        // Solid cg_6 fill with all four corners rounded to 6dp, applied to the comment panel
        // background.
        val shapeBuilder = ShapeBuilder.create().setSolidColor(ResourceUtils.getColor(R.color.cg_6)).setCornerRadii(
            DensityUtil4.dp2px(6.0f),
            DensityUtil4.dp2px(6.0f),
            DensityUtil4.dp2px(6.0f),
            DensityUtil4.dp2px(6.0f)
        )

        shapeBuilder.applyTo(binding.watchedFilmCommentBackground)
        binding.watchedFilmCommentBackground.setOnClickListener(this)

        // Defaults are reset on every bind because views are recycled: "待评分" title, zero rating on
        // the grey bar, comment container and write button shown, content and remark tag hidden;
        // the branches below override them.
        binding.watchedFilmCommentCountTitle.text = "待评分"
        binding.filmCommentScore.apply {
            rating = 0f
            setProgressDrawableTiled(ResourceUtils.getDrawable(R.drawable.common_score_ratinbar_grey))
            visibility = View.VISIBLE
        }
        binding.watchedFilmCommentContainer.visibility = View.VISIBLE
        binding.watchedFilmCommentContentContainer.visibility = View.GONE
        binding.filmCommentButton.visibility = View.VISIBLE
        binding.filmRemarkTag.visibility = View.GONE


        // Without a comment the write button opens the comment screen, except in owner view, where
        // the comment container and the button are hidden.
        if (dataHolder.userComment == null) {
            binding.filmCommentButton.setOnClickListener(this)
            if (isOwnerView) {
                binding.watchedFilmCommentContainer.visibility = View.GONE
                binding.filmCommentButton.visibility = View.GONE
            }
        } else {
            binding.filmCommentButton.visibility = View.GONE
            if (isCommentHidden || isOwnerView) {
                binding.watchedFilmCommentCountTitle.text = "未评分"
            } else {
                binding.watchedFilmCommentCountTitle.visibility = View.VISIBLE
            }
            // A remark of zero or less keeps "待评分" and the grey zero-star bar.
            if (dataHolder.userComment.remark <= 0) {
                binding.watchedFilmCommentCountTitle.text = "待评分"
            } else {
                // The remark is halved for the star bar and also shown as text; for example,
                // remark 7 gives rating 3.5 and a tag reading "7.0".
                val score = dataHolder.userComment.remark / 2f
                binding.filmCommentScore.rating = score
                val scoreStr = ScoreUtils.formatScore(dataHolder.userComment.remark)
                binding.watchedFilmCommentCountTitle.text = scoreStr
                binding.filmCommentScore.visibility = View.VISIBLE
                binding.filmCommentButton.visibility = View.GONE
                binding.filmRemarkTag.text = DecimalFormat("0.0").format(dataHolder.userComment.remark)
                binding.filmRemarkTag.visibility = View.VISIBLE
                binding.filmCommentScore.setProgressDrawableTiled(
                    ResourceUtils.getDrawable(R.drawable.common_score_ratinbar))
            }

            // Comment text appears only when content is non-empty; otherwise its container stays
            // hidden.
            if (dataHolder.userComment.content.isNullOrEmpty()) {
                binding.watchedFilmCommentContentContainer.visibility = View.GONE
            } else {
                binding.watchedFilmCommentContentContainer.visibility = View.VISIBLE
                binding.filmCommentContent.text = dataHolder.userComment.content
                binding.filmCommentContent.visibility = View.VISIBLE
            }
        }
        // The whole row is long-clickable on every bind, even when the card's own long click was
        // disabled above.
        holder.itemView.setOnLongClickListener(this)
        holder.itemView.isLongClickable = true
    }

    private lateinit var binding: WatchedListItemV2Binding



    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onClick(view: View) {
        // Routes by view id: the write button and the comment panel each build their own intent,
        // and any other view, such as the card background, goes to the listener.
        if (view.id == R.id.film_comment_button) {
            val intent = Intent()
            intent.setClass(MovieAppInfo.getInstance().application, FilmShowSingleCommentActivity::class.java)
            intent.putExtra("showid", dataHolder.id)
            intent.putExtra("showname", dataHolder.showName)
            // The write screen gets commentid -1 together with the current comment object, which
            // may be null.
            intent.putExtra("commentid", -1L)
            intent.putExtra("mtimeid", dataHolder.extShowId)
            intent.putExtra("KEY_COMMENT_MO", dataHolder.userComment)
            intent.putExtra("KEY_COMMENT_POSTER_URL", dataHolder.backgroundPicture)
            view.context.startActivity(intent)
            // Click tracking runs only when the item's context is a BaseActivity.
            if (context is BaseActivity) {
                (context as BaseActivity).onUTButtonClick("WriteComment", "showId", dataHolder.id)
            }
        } else if (view.id == R.id.watched_film_comment_background) {
            val intent = Intent()
            intent.setClass(MovieAppInfo.getInstance().application, FilmShowSingleCommentActivity::class.java)
            intent.putExtra("showid", dataHolder.id)
            intent.putExtra("showname", dataHolder.showName)
            intent.putExtra("shownameen", dataHolder.showNameEn)
            // In non-owner view, a missing or empty comment is passed as an object; in owner view,
            // or when text exists, only the comment id is passed, and none if there is no comment.
            if (!isOwnerView && (dataHolder.userComment == null || TextUtils.isEmpty(dataHolder.userComment.content))) {
                intent.putExtra("KEY_COMMENT_MO", dataHolder.userComment)
            } else {
                if (null != dataHolder.userComment) {
                    intent.putExtra("commentid", dataHolder.userComment.id)
                }
            }
            intent.putExtra("KEY_COMMENT_POSTER_URL", dataHolder.backgroundPicture)
            // Passed along with the poster URL and the mtime id whichever branch above was taken.
            intent.putExtra("KEY_OPEN_DAY", dataHolder.getOpenDay())
            intent.putExtra("mtimeid", dataHolder.extShowId)
            view.context.startActivity(intent)
        } else {
            itemClickListener.onItemClick(this, view, dataHolder)
            if (context is BaseActivity) {
                (context as BaseActivity).onUTButtonClick("WantWatchItem")
            }
        }
    }

    /**
     * Returning true consumes the long press, and the listener gets the same item, view and show
     * as on a click.
     */
    override fun onLongClick(view: View?): Boolean {
        itemClickListener.onItemLongClick(this, view, dataHolder)
        return true
    }

    companion object {
        @JvmStatic
        fun playFilm(item: WatchedListItem, view: View) {
            // Only the first entry in longVideos is checked; its fullVideoInfo decides between
            // playing directly and the fallback page.
            if (!CollectionUtils6.isEmpty(item.dataHolder.longVideos)) {
                if (item.dataHolder.longVideos[0].fullVideoInfo != null) {
                    LongVideoLauncher.openVideo(
                        view.context, item.dataHolder.id, item.dataHolder.videoId,
                        item.dataHolder.longVideos[0].longVideoType, item.dataHolder.longVideos[0].videoSourceId,
                        item.dataHolder
                            .longVideos[0].fullVideoInfo
                    )
                } else {
                    // The fallback navigates to "filmvideo" with the show id, using an empty
                    // string when the id is null, and an empty video id, using the holder's item
                    // view context rather than the tapped view's.
                    val args = Bundle()
                    args.putString("showid", item.dataHolder.id ?: "")
                    args.putString("videoid", "")
                    MovieNavigator.gotoActionAuto(item.viewHolder.itemView.context, "filmvideo", args)
                }
            } else {
                val args = Bundle()
                args.putString("showid", item.dataHolder.id ?: "")
                args.putString("videoid", "")
                MovieNavigator.gotoActionAuto(item.viewHolder.itemView.context, "filmvideo", args)
            }
            // Reported after either path, with the raw show id.
            UtTracker.Companion.newBuilder().setName("PlayFilmButtonClick").addParam("show_id", item.dataHolder.id).report()
        }
    }
}
