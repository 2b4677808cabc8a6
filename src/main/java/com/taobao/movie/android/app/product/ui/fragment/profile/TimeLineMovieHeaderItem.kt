/*
 * Binds a user profile to the "my movie time" header card of a recycler list. The card shows a
 * hold-days subtitle, a film report banner, three counter tiles (want to see, watched, comments)
 * and a flipper of release notices. onBindViewHolder reads the UserProfile held by the item and
 * writes negative counters back as zero. It then fills the views that ViewHolder looked up once
 * and registers click and exposure tracking for each tile and notice. The private click handlers
 * get the activity from a weak reference and either navigate directly, or run login first and
 * dispatch an item event built from the profile's counters.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.friend.ui.fragment.PersonalFragment
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.profile.model.UserProfile
import java.lang.ref.WeakReference
import unnamed.BooleanUtil
import unnamed.DensityUtil4
import unnamed.EventTracker
import unnamed.ExposeTracker2
import unnamed.PositionAwareDataItem
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TextViewAppender
import unnamed.UiUtils
import unnamed.UtTracker

/**
 * List item for the movie time header; the profile and the optional listener go to the base item,
 * and the activity is kept only for navigation and login.
 */
class TimeLineMovieHeaderItem(
    data: UserProfile?,
    eventListener: RecyclerExtDataItem.OnItemEventListener<*>?,
    activity: Activity?
) : PositionAwareDataItem<TimeLineMovieHeaderItem.ViewHolder, UserProfile>(data, eventListener) {

    /**
     * Held weakly so the item does not keep a destroyed activity reachable; each handler reads
     * get() and checks it before use.
     */
    private val activityRef: WeakReference<Activity?> = WeakReference<Activity?>(activity)

    /**
     * 获取视图 View 的 id
     */
    override fun getLayoutId(): Int {
        return R.layout.profile_my_movie_time_header_item
    }

    override fun onBindViewHolder(holder: ViewHolder?) {
        super.onBindViewHolder(holder)
        // When either the holder or the data is null, nothing is rebound, so the views keep
        // whatever they showed before.
        if (null != holder && null != data) {
            // 为 ll_time_header 设置白色背景和 9dp 圆角
            ShapeBuilder.create()
                .solidColor(ResourceUtils.getColor(R.color.white))
                .cornerRadius(DensityUtil4.dpToPx(9f)).applyTo(
                    holder.itemView.findViewById(R.id.ll_time_header)
                )

            // Copying data into a local gives the block below one reference to work on for the
            // whole bind.
            val data1 = data
            data1?.let {
                it.holdDay.let {
                    // The hold-days subtitle appears only for a positive count; for example,
                    // holdDay 120 shows the formatted string with 120, while 0 hides the view.
                    val show = it > 0
                    holder.subTitleView?.let { view ->
                        view.visibility = if (show) View.VISIBLE else View.GONE
                    }
                    if (show) {
                        holder.subTitleView?.let { view ->
                            view.text = ResourceUtils.getFormattedString(
                                R.string.profile_movie_time_header_subtitle,
                                it
                            )
                        }
                    }
                }

                // Inside run, subTitleView is the tile's own subtitle, not the holder's hold-days
                // subtitle.
                holder.wantSeeView?.run {
                    subTitleView?.setText(R.string.profile_wantend_title)
                }

                // Negative counts are written back into the profile object itself, so a
                // wantedNumAll of -3 is both stored and shown as 0.
                if (it.wantedNum < 0) {
                    it.wantedNum = 0
                }
                if (it.wantedNumAll < 0) {
                    it.wantedNumAll = 0
                }


                // 看电影报告
                if (null != it.filmReport) {
                    // The banner is shown only when the profile carries a report, and an exposure
                    // event is sent on each bind. The click handler is attached only when the
                    // report url is non-empty.
                    holder.filmReport?.let { mo ->
                        mo.visibility = View.VISIBLE
                        UtTracker.expose(mo).eventId("FilmTimeReportExpose")
                            .spm("filmtimereport.ditem").send()
                        mo.url = it.filmReport.bgImg
                        if (!TextUtils.isEmpty(it.filmReport.url)) {
                            mo.setOnClickListener { v -> onFilmReportClick(v) }
                        }
                    }
                } else {
                    holder.filmReport?.visibility = View.GONE
                }

                // 我想看
                holder.wantSeeView?.titleView?.run {
                    // A new builder is created on every bind, so a rebind starts from empty text.
                    // The tile shows wantedNumAll rather than wantedNum.
                    val stringBuilder = StringBuilder()
                    TextViewAppender.appendAndShow(stringBuilder, it.wantedNumAll, "", this)
                }
                // The badge shows the number of wanted movies that are now showing; for example,
                // hotWantNum 3 shows the formatted string with 3, and 0 hides it.
                if (it.hotWantNum > 0) {
                    holder.wantSeeView?.bageView?.visibility = View.VISIBLE
                    holder.wantSeeView?.bageView?.text = ResourceUtils.getFormattedString(
                        R.string.profile_wanted_hot_show_numdes, it.hotWantNum
                    )
                } else {
                    holder.wantSeeView?.bageView?.visibility = View.GONE
                }

                // 我想看点击

                holder.wantSeeView?.setOnClickListener { v -> onLoginRequiredClick(v) }

                // 已看 视图，看过
                holder.watchedView?.let {
                    it.subTitleView?.setText(R.string.profile_watched_title)
                }

                // 已看 UI
                if (it.watchedNum < 0) {
                    it.watchedNum = 0
                }

                // The badge is hidden first; the waitCommentNum check below decides whether it is
                // shown again.
                holder.watchedView?.bageView?.visibility = View.GONE
                holder.watchedView?.titleView?.run {
                    val stringBuilder = StringBuilder()
                    TextViewAppender.appendAndShow(stringBuilder, it.watchedNum, "", this)
                }

                // A positive waitCommentNum, such as 2, shows the badge with that count. Zero or
                // less keeps it hidden.
                if (it.waitCommentNum > 0) {
                    holder.watchedView?.bageView?.visibility = View.VISIBLE
                    holder.watchedView?.bageView?.text = ResourceUtils.getFormattedString(
                        R.string.profile_watched_unrecommend_numdes, it.waitCommentNum
                    )
                } else {
                    holder.watchedView?.bageView?.visibility = View.GONE
                }

                // 已看点击
                holder.watchedView?.setOnClickListener { v -> onLoginRequiredWatchedClick(v) }

                // 我的评论
                holder.commentView?.bageView?.visibility = View.GONE
                // The comment count is set with toString directly, without the clamping or
                // TextViewAppender used for the other two tiles.
                holder.commentView?.titleView?.text = it.commentNum.toString()
                holder.commentView?.subTitleView?.setText(R.string.profile_comment_title)
                // The comment tile skips the login step and opens the homepage anchored at
                // comments.
                holder.commentView?.setOnClickListener { v -> openHomepage(v) }

                // The is_onshow flag uses the same hotWantNum > 0 test as the want-to-see badge,
                // so tracking matches what is displayed.
                if (null != holder.wantSeeView) {
                    UtTracker
                        .click(holder.wantSeeView)
                        .eventId("wishMovieEntry")
                        .spm("filmtime.dwanttosee")
                        .autoTrack(true)
                        .addParam("is_onshow", if (it.hotWantNum > 0) "1" else "0")
                        .send()

                    UtTracker
                        .expose(holder.wantSeeView)
                        .eventId("WishMovieExpose")
                        .spm("filmtime.dwanttosee")
                        .addParam("is_onshow", if (it.hotWantNum > 0) "1" else "0")
                        .send()
                }

                // The is_evaluation flag mirrors the watched badge condition, waitCommentNum > 0.
                if (null != holder.watchedView) {
                    UtTracker
                        .click(holder.watchedView)
                        .eventId("watchedMovieEntry")
                        .spm("filmtime.dwatched")
                        .autoTrack(true)
                        .addParam("is_evaluation", if (it.waitCommentNum > 0) "1" else "0")
                        .send()

                    UtTracker
                        .expose(holder.watchedView)
                        .eventId("WatchedMovieExpose")
                        .spm("filmtime.dwatched")
                        .addParam("is_evaluation", if (it.waitCommentNum > 0) "1" else "0")
                        .send()
                }

                // Comment tile tracking sends no extra parameters.
                if (null != holder.commentView) {
                    UtTracker
                        .click(holder.commentView)
                        .eventId("MyCommentClick")
                        .spm("filmtime.dmycomment")
                        .autoTrack(true)
                        .send()

                    UtTracker
                        .expose(holder.commentView)
                        .eventId("MyCommentExpose")
                        .spm("filmtime.dmycomment")
                        .send()
                }
            }


            // The notice list is read from data again, outside the let block. A null or empty list
            // clears old notice views and hides the whole message area.
            val list1 = data?.releaseNotifyList
            if (null == list1 || list1.isEmpty()) {
                holder.messageFlipper?.removeAllViews()
                holder.messageContainer?.visibility = View.GONE
            } else {
                // The flipper is emptied before notices are added, so rebinding the same holder
                // does not duplicate them.
                holder.messageFlipper?.removeAllViews()
                var i = 0
                for (messageMo in list1) {
                    // Each notice layout is inflated with no parent, using the message container's
                    // context.
                    val inflate: View? = LayoutInflater.from(
                        holder.messageContainer?.context
                    ).inflate(R.layout.profile_my_movie_time_message_content, null)

                    if (null == inflate) {
                        continue
                    }

                    inflate.findViewById<TextView>(R.id.movie_time_message_txt)!!.text =
                        messageMo.message
                    // The click lambda captures this loop's messageMo, so each notice opens its
                    // own show.
                    inflate.setOnClickListener { v -> openShowDetail(messageMo, v) }
                    holder.messageFlipper?.addView(inflate)
                    // The index gives each notice its own spm, for example "onshowtip.ditem_2" for
                    // the third. i counts only views that passed the null check.
                    val spmPrefix = "onshowtip." + "ditem_" + i

                    // soldType "NORMAL" is reported as "1" and "PRE" as "0". Any other value is
                    // passed through unchanged.
                    val type = if ("NORMAL" == messageMo.soldType) {
                        "1"
                    } else if ("PRE" == messageMo.soldType) {
                        "0"
                    } else {
                        messageMo.soldType
                    }

                    // The exposure and click events for one notice share the same spm and type
                    // parameter.
                    ExposeTracker2.track(UtTracker, inflate, "OnShowTipExpose", spmPrefix)
                        .addParam("type", type)
                        .send()
                    UtTracker
                        .click(inflate)
                        .eventId("OnShowTipClick")
                        .spm(spmPrefix)
                        .addParam("type", type)
                        .autoTrack(true)
                        .send()

                    i++
                }
                holder.messageContainer?.visibility = View.VISIBLE

                // A single notice stops the flipper and turns off auto start, so that one view
                // stays in place. Two or more turn on auto start and call startFlipping only when
                // the flipper is not already flipping.
                val j = data?.releaseNotifyList?.size == 1
                if (j) {
                    holder.messageFlipper?.isAutoStart = false
                    holder.messageFlipper?.stopFlipping()
                } else {
                    holder.messageFlipper?.isAutoStart = true
                    if (!BooleanUtil.isTrue(holder.messageFlipper?.isFlipping)) {
                        holder.messageFlipper?.startFlipping()
                    }
                }

            }
        }
    }


    override fun getItemPosition(): Int {
        // Returns the constant 5 for every instance, whatever the data.
        return 5
    }

    /**
     * All views are looked up once when the holder is built. Each cast is nullable, so an id
     * missing from the layout leaves that field null, and bind skips it through safe calls.
     */
    class ViewHolder(itemView: View?) :
        CustomRecyclerViewHolder<TimeLineMovieHeaderItem>(itemView) {

        /**
         * 我的电影时光 的 subTitle
         */
        var subTitleView = findViewById(R.id.profile_movie_time_subTitle) as TextView?

        /**
         * 我想看视图
         */
        var wantSeeView =
            findViewById(R.id.profile_movie_time_want_see) as ProfileMovieTimeHeaderItemView?

        /**
         * 看过视图
         */
        var watchedView =
            findViewById(R.id.profile_movie_time_has_see) as ProfileMovieTimeHeaderItemView?

        /**
         * 我的评论视图
         */
        var commentView =
            findViewById(R.id.profile_movie_time_comment) as ProfileMovieTimeHeaderItemView?

        /**
         * 我的电影时光  中的消息区域
         */
        var messageContainer =
            findViewById(R.id.movie_time_message_container) as ViewGroup?

        /**
         * 我的电影时光 中的消息ViewFlipper
         */
        var messageFlipper = findViewById(R.id.movie_time_message_flipper) as ViewFlipper?

        /**
         * 电影报告 moImageView
         */
        var filmReport = findViewById(R.id.film_report) as MoImageView?

        private var llMovieTime = findViewById(R.id.ll_movie_time) as LinearLayout?

    }


    /**
     * A counter tile that inflates its own unit layout into itself and exposes the title, subtitle
     * and badge text views.
     */
    class ProfileMovieTimeHeaderItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : RelativeLayout(context, attrs, defStyleAttr) {
        var titleView: TextView? = null
        var subTitleView: TextView? = null
        var bageView: TextView? = null

        /**
         * With attachToRoot set to true, inflate returns this tile, so the lookups search the
         * freshly merged children.
         */
        init {
            val view = LayoutInflater.from(context).inflate(
                R.layout.profile_my_movie_time_header_item_unit_view, this, true
            )
            titleView = view.findViewById(R.id.my_movie_time_header_unit_title)
            subTitleView = view.findViewById(R.id.my_movie_time_header_unit_subtitle)
            bageView = view.findViewById(R.id.my_movie_time_header_unit_badge)
            // Turning off clipping lets child views draw beyond the tile's bounds.
            clipChildren = false
        }

    }

    /**
     * Returns early when the activity is gone. Otherwise it opens the homepage with the logged-in
     * user's userId, mixUserId and the comment anchor.
     */
    private fun openHomepage(v: View?) {
        val ref = this.activityRef
        if (null == ref || !UiUtils.isActivityAlive(ref.get())) {
            return
        }

        val bundle = Bundle()
        bundle.putString("userId", LoginHelper.getLoginInfo().userId)
        bundle.putString("mixUserId", LoginHelper.getLoginInfo().mixUserId)
        bundle.putString("anchor", PersonalFragment.ANCHOR_COMMENT)
        MovieNavigator.gotoActionAuto(activityRef?.get(), "homepage", bundle)
    }

    /**
     * Only checks that the activity reference is non-null before login. The login result is handed
     * to onWantSeePageSelected.
     */
    private fun onLoginRequiredClick(v: View?) {
        if (null != activityRef?.get()) {
            LoginHelper.loginWithActivity(activityRef?.get()) { result ->
                onWantSeePageSelected(result)
            }
        }

    }

    /**
     * Does nothing if the activity is no longer alive. Otherwise it navigates to show detail with
     * the notice's showId under the "showid" key.
     */
    private fun openShowDetail(mo: UserProfile.UserMovieTimeMessageMo, v: View) {
        val ref = this.activityRef
        if (null == ref || !UiUtils.isActivityAlive(ref.get())) {
            return
        }
        val bundle = Bundle()
        bundle.putString("showid", mo.showId)
        MovieNavigator.gotoActionAuto(activityRef?.get(), "showdetail", bundle)

    }

    /**
     * Sends the click event first, then opens the report url. The url is read from the current
     * data when clicked, not when bound.
     */
    private fun onFilmReportClick(v: View) {
        EventTracker.trackClick(
            UtTracker.tracker, "FilmTimeReportClick", "filmtimereport.ditem"
        )
        MovieNavigator.canOpenUrl(
            activityRef?.get(),
            data?.filmReport?.url
        )
    }

    /**
     * Unlike the want-to-see handler, this one requires a live activity before starting login.
     */
    private fun onLoginRequiredWatchedClick(v: View?) {
        val ref = activityRef
        if (ref == null || !UiUtils.isActivityAlive(
                activityRef?.get()
            )
        ) {
            return
        }
        LoginHelper.loginWithActivity(activityRef?.get()) { result ->
            onWatchedPageSelected(result)
        }
    }

    /**
     * Only a result of 0 acts: it dispatches event code 2 with whether any watched movies wait for
     * a comment. Other results are ignored.
     */
    private fun onWatchedPageSelected(position: Int) {
        when (position) {
            0 -> data?.run {
                dispatchEvent(2, waitCommentNum > 0)
            }
        }
    }

    /**
     * Only a result of 0 acts: it dispatches event code 1 with whether any wanted movie is now
     * showing. Other results are ignored.
     */
    private fun onWantSeePageSelected(position: Int) {
        when (position) {
            0 -> data?.run {
                dispatchEvent(1, hotWantNum > 0)
            }
        }
    }


}
