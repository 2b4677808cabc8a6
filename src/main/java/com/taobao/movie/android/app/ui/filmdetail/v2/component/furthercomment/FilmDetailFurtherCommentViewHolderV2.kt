/*
 * Binds one article entry (media avatar, name, publish time, title, like and comment counts,
 * follow state) into a list row and handles its taps. The view holder reads `value` to fill
 * `viewBinding`, then wires click listeners to the companion handlers, which call back into the
 * holder instance they receive. Likes and follows are updated optimistically: local state and
 * views change first, then an async request runs, and a false result or a failure toggles the
 * state back. Every method first asks `InstrumentAPI.support` whether `surgeonFlag` takes its
 * numeric key; if so, the call is handed to `surgeon$dispatch` and the local body is skipped.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.furthercomment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.TrackInfo
import com.taobao.movie.android.app.friend.biz.mtop.request.FocusMediaRequest
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeArticleFavorStatusRequest
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.OscarFurtherCommentItemV2Binding
import com.taobao.movie.android.integration.friend.model.MediaMo
import com.taobao.movie.android.integration.oscar.model.ArticleResult
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OscarUtilV2
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.AppEntry
import unnamed.BooleanUtil
import unnamed.CountFormatter
import unnamed.DoloresRequestBuilder
import unnamed.LoginManagerProxy
import unnamed.ToastHelper2
import unnamed.TrackUtil2

class FilmDetailFurtherCommentViewHolderV2(itemView: View) : BaseViewHolder<ArticleResult>(itemView) {

    private val viewBinding: OscarFurtherCommentItemV2Binding = OscarFurtherCommentItemV2Binding.bind(itemView)

    /**
     * Returns whatever the dispatch yields when key "1" is supported, otherwise the bound
     * `viewBinding`; the methods below always use `viewBinding` directly, not this getter.
     */
    val binding: OscarFurtherCommentItemV2Binding
        get() {
            return if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag?.`surgeon$dispatch`(
                    "1",
                    arrayOf(
                        this
                    )
                ) as OscarFurtherCommentItemV2Binding
            } else viewBinding
        }

    companion object {

        /**
         * Shared by every instance because it lives in the companion object; it starts null, and
         * `InstrumentAPI.support` is asked about it before each local body runs.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Public entry points take the holder as `v` so the click lambdas in `initFurtherComment`
         * can route through these static functions.
         */
        fun onFavorClick(v: FilmDetailFurtherCommentViewHolderV2, view: View) {

            handleFavorClick(v, view)
        }

        private fun handleFavorClick(v: FilmDetailFurtherCommentViewHolderV2, view: View) {
            if (InstrumentAPI.support(surgeonFlag, "16")) {
                surgeonFlag?.`surgeon$dispatch`(
                    "16",
                    arrayOf<Any>(v, view)
                )
                return
            }
            // The heart icon and the count next to it (`handleFavorCountClick`) both end in the
            // same `setArticleAddFavor` toggle.
            v.setArticleAddFavor()

        }

        fun onFavorCountClick(v: FilmDetailFurtherCommentViewHolderV2, view: View) {

            handleFavorCountClick(v, view)

        }

        private fun handleFavorCountClick(v: FilmDetailFurtherCommentViewHolderV2, view: View) {
            if (InstrumentAPI.support(surgeonFlag, "17")) {
                surgeonFlag?.`surgeon$dispatch`(
                    "17",
                    arrayOf<Any>(v, view)
                )
                return
            }
            v.setArticleAddFavor()

        }

        fun onReplyClick(v: FilmDetailFurtherCommentViewHolderV2, view: View) {

            handleReplyClick(v, view)

        }

        private fun handleReplyClick(v: FilmDetailFurtherCommentViewHolderV2, view: View) {
            if (InstrumentAPI.support(surgeonFlag, "18")) {
                surgeonFlag?.`surgeon$dispatch`(
                    "18",
                    arrayOf<Any>(v, view)
                )
                return
            }
            // The reply icon and the comment count (`handleCommentCountClick`) both open the
            // "reply" action's URL.
            v.setArticleAddComment()

        }

        fun onHeadImageClick(v: FilmDetailFurtherCommentViewHolderV2, view: View) {

            handleHeadImageClick(v, view)

        }

        fun onCommentCountClick(v: FilmDetailFurtherCommentViewHolderV2, view: View) {

            handleCommentCountClick(v, view)

        }

        private fun handleCommentCountClick(v: FilmDetailFurtherCommentViewHolderV2, view: View) {
            if (InstrumentAPI.support(surgeonFlag, "19")) {
                surgeonFlag?.`surgeon$dispatch`(
                    "19",
                    arrayOf<Any>(v, view)
                )
                return
            }
            v.setArticleAddComment()

        }


        fun onFollowClick(info: TrackInfo?, v: FilmDetailFurtherCommentViewHolderV2, mo: MediaMo, view: View) {

            handleFollowClick(info, v, mo, view)

        }

        private fun handleHeadImageClick(v: FilmDetailFurtherCommentViewHolderV2, view: View) {
            if (InstrumentAPI.support(surgeonFlag, "15")) {
                surgeonFlag?.`surgeon$dispatch`(
                    "15",
                    arrayOf<Any>(v, view)
                )
                return
            }
            // Does nothing when no "headImage" action exists; the click is tracked only when the
            // action has track info, and the URL is opened only when the page has an activity.
            val action = v.getAction("headImage")
            if (action != null) {
                if (action.trackInfo != null) {
                    TrackUtil2.trackClick(action.trackInfo)
                }
                val activity = v.pageContext?.activity
                if (activity != null) {
                    // A null action URL is passed on as an empty string.
                    AppEntry.getSession().handleUrl(activity, action.actionUrl ?: "")
                }
            }
        }

        private fun handleFollowClick(info: TrackInfo?, v: FilmDetailFurtherCommentViewHolderV2, mo: MediaMo, view: View) {
            if (InstrumentAPI.support(surgeonFlag, "20")) {
                surgeonFlag?.`surgeon$dispatch`(
                    "20",
                    arrayOf<Any?>(info, v, mo, view)
                )
                return
            }
            // `follow_type` records the state before the tap: "1" when already following, "0" when
            // not.
            info?.run {
                if (mo.favorMedia) {
                    TrackUtil2.trackClick(TrackUtil2.putTrackArg(this, "follow_type", "1"))
                } else {
                    TrackUtil2.trackClick(TrackUtil2.putTrackArg(this, "follow_type", "0"))
                }
            }
            // `mo.favorMedia` is still the pre-tap value here, because the flip happens inside
            // `changeArticleFocusedStatusRequest`; that method uses it to choose follow or
            // unfollow.
            v.changeArticleFocusedStatusRequest(mo.favorMedia, mo.id, v.value.id)
        }
    }

    /**
     * Has no local body; a tap on the whole row does something only when key "14" is dispatched.
     */
    override fun onItemClick(view: View) {
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            surgeonFlag?.`surgeon$dispatch`(
                "14",
                arrayOf<Any>(this, view)
            )
            return
        }

    }

    /**
     * Sends the like or unlike request after `setArticleAddFavor` has already updated `value` and
     * the views, so both callbacks below only undo that change.
     */
    private fun changeArticleFavorStatusRequest(articleId: String?, operationType: Int, context: Context) {
        if (InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag?.`surgeon$dispatch`(
                "12",
                arrayOf(
                    this,
                    articleId,
                    operationType,
                    context
                )
            )
            return
        }

        // A null article id means no request is sent and the optimistic change stays.
        articleId ?: return
        val request = ChangeArticleFavorStatusRequest()
        request.articleId = articleId
        request.operationType = operationType

        DoloresRequestBuilder.ofBaseRequest(request)
            .withContext(context)
            .executeAsync(true)
            .doOnKTSuccess {
                // A null or false result counts as failure: the same toggle is applied again to
                // undo the optimistic step. Example: favored=true, count=3 is tapped to false/2; a
                // false result brings it back to true/3.
                if (it == null || !it) {
                    if (value.favored) {
                        value.favorCount--
                        if (value.favorCount < 0) {
                            value.favorCount = 0
                        }
                        value.favored = false
                    } else {
                        value.favorCount++
                        value.favored = true
                    }

                    showArticleAddedFavor(value.favored, value.favorCount)
                }
            }.doOnKTFail {
                // A server message is shown only when one is present; the rollback below runs
                // either way.
                it.errorMessage?.let {
                    ToastHelper2.showToast(0, it, false)
                }
                if (value.favored) {
                    value.favorCount--
                    if (value.favorCount < 0) {
                        value.favorCount = 0
                    }
                    value.favored = false
                } else {
                    value.favorCount++
                    value.favored = true
                }

                showArticleAddedFavor(value.favored, value.favorCount)
            }
    }

    /**
     * Flips `favorMedia` on this row's media result in place; does nothing when the article has no
     * media result.
     */
    internal fun changeArticleFocusedStatus() {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag?.`surgeon$dispatch`(
                "6",
                arrayOf(
                    this
                )
            )
            return
        }

        val mediaResult = value.mediaResult ?: return
        mediaResult.favorMedia = !mediaResult.favorMedia
    }

    /**
     * `isFocused` is the follow state before the tap, so `!isTrue(isFocused)` means the user is
     * following now; a null state is treated as not following.
     */
    private fun changeArticleFocusedStatusRequest(isFocused: Boolean?, mediaId: Long?, articleId: String?) {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag?.`surgeon$dispatch`(
                "7",
                arrayOf(
                    this,
                    isFocused,
                    mediaId,
                    articleId
                )
            )
            return
        }

        // Without both ids nothing changes, not even the local state.
        if (mediaId == null || articleId == null) {
            return
        }
        // A logged-out user only gets the login prompt; the follow state is left as is.
        if (!LoginManagerProxy.instance.isLogin()) {
            doLoginAction()
            return
        }

        // Optimistic step: flip the state and redraw the follow views before the request returns.
        changeArticleFocusedStatus()

        showArticleFocused(value.mediaResult?.favorMedia)

        val request = FocusMediaRequest()
        // Example: not following (false) sends favorType 1 (follow); already following (true)
        // sends 0 (unfollow).
        request.favorType = if (!BooleanUtil.isTrue(isFocused)) 1 else 0
        request.mediaId = mediaId

        DoloresRequestBuilder.ofBaseRequest(request)
            .withContext(pageContext.activity)
            .executeAsync(true)
            .doOnKTSuccess {
                if (it == null || !it) {
                    // The failure toast is shown only for a follow attempt; an unfollow that fails
                    // rolls back with no message.
                    if (!BooleanUtil.isTrue(isFocused)) {
                        ToastHelper2.showToast(
                            R.string.icon_font_failed_90e, "关注失败",
                            false
                        )
                    }
                    // Rolls back only if this holder still shows the same media, since the holder
                    // may have been rebound to another article while the request was pending.
                    if (value.mediaResult?.id == mediaId) {
                        changeArticleFocusedStatus()
                        showArticleFocused(value.mediaResult?.favorMedia)
                        return@doOnKTSuccess
                    } else if (data?.component?.items?.any {
                            it.type == 5058 &&
                                    it.property.data
                                    ?.getJSONObject("mediaResult")
                                    ?.get("id") as? String == mediaId.toString()
                        } == true
                    ) {
                        changeArticleFocusedStatus()
                        return@doOnKTSuccess
                    }
                    return@doOnKTSuccess
                }

                // On success, other listeners are told through a local broadcast carrying the
                // media id, the follow type (same 1/0 as `favorType`) and the article id; it is
                // sent only while the page has an activity.
                pageContext?.activity?.run {
                    val intent =
                        Intent("NEBULANOTIFY_mediaFollowNotification")
                    intent.putExtra("mediaId", mediaId.toString())
                    intent.putExtra("followType", "" + if (!BooleanUtil.isTrue(isFocused)) 1 else 0)
                    intent.putExtra("articleId", articleId)
                    LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(intent)
                }
                // The success toast is shown only after following; a successful unfollow is
                // silent.
                if (!BooleanUtil.isTrue(isFocused)) {
                    ToastHelper2.showToast(
                        R.string.icon_font_success_90d,
                        "关注成功",
                        false
                    )
                }

            }.doOnKTFail {
                // Same rollback as a false result, except that this fallback matches items of any
                // type, not only type 5058.
                if (!BooleanUtil.isTrue(isFocused)) {
                    ToastHelper2.showToast(R.string.icon_font_failed_90e, "关注失败", false)
                }
                if (value.mediaResult?.id == mediaId) {
                    changeArticleFocusedStatus()
                    showArticleFocused(value.mediaResult?.favorMedia)
                } else if (data?.component?.items?.any {
                        it.property.data
                            ?.getJSONObject("mediaResult")
                            ?.get("id") as? String == mediaId.toString()
                    } == true
                ) {
                    changeArticleFocusedStatus()
                }
            }
    }

    @SuppressLint("SimpleDateFormat")
    private fun dateStringParseToDate(str: String): String {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            return surgeonFlag?.`surgeon$dispatch`(
                "4",
                arrayOf(
                    this, str
                )
            ) as String
        }
        if (str.isEmpty()) {
            return ""
        }
        // A new `SimpleDateFormat` is built on each call, using the default locale and time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var date: Date? = null
        try {
            date = dateFormat.parse(str)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return if (date == null) "" else DateUtils.formatSmartDate(date) ?: ""

    }

    private fun doLoginAction() {
        if (InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag?.`surgeon$dispatch`(
                "10",
                arrayOf(
                    this
                )
            )
            return
        }
        // The login prompt is started only when the holder has a page context; with none, the tap
        // does nothing.
        pageContext?.run {
            LoginManagerProxy.instance.doLogin(true, null)
        }
    }

    /**
     * Fills every view from `value`, records exposure tracking for the avatar, like, reply, follow
     * and account tag views, and sets the tap handlers; `bindData` runs it on each bind.
     */
    private fun initFurtherComment() {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag?.`surgeon$dispatch`(
                "3",
                arrayOf(
                    this
                )
            )
            return
        }



        viewBinding.mediaImage.setUrl(value.mediaImage ?: "")

        getAction("headImage")?.run {
            trackInfo?.run {
                TrackUtil2.trackExpose(this, viewBinding.mediaImage)
            }
        }

        // Each listener passes this holder to the companion handler, which then calls back into
        // it.
        viewBinding.mediaImage.setOnClickListener { onHeadImageClick(this, it) }

        viewBinding.mediaName.text = value.media ?: ""

        viewBinding.mediaTime.text = dateStringParseToDate(value.pubTime ?: "")


        viewBinding.title.text = value.title ?: ""

        // The want container is shown only when `OscarUtilV2.isTppClient` is true and is hidden
        // otherwise.
        viewBinding.mediaWantContainer.visibility = if (OscarUtilV2.isTppClient) View.VISIBLE else View.GONE

        showArticleAddedFavor(value.favored, value.favorCount)

        getAction("favor")?.run {
            trackInfo?.run {
                TrackUtil2.trackExpose(this, viewBinding.addFavor)
            }
        }

        getAction("reply")?.run {
            trackInfo?.run {
                TrackUtil2.trackExpose(this, viewBinding.addComment)
            }
        }

        showArticleReplyCountInfo(value.commentCount)

        viewBinding.addFavor.setOnClickListener { onFavorClick(this, it) }
        viewBinding.favorCount.setOnClickListener { onFavorCountClick(this, it) }
        viewBinding.addComment.setOnClickListener { onReplyClick(this, it) }
        viewBinding.commentCount.setOnClickListener { onCommentCountClick(this, it) }

        // The follow and role views are filled, and the follow tap handler set, only when the
        // article has a media result; without one, views left from an earlier bind stay as they
        // were.
        value.mediaResult?.run {
            showArticleFocused(favorMedia)
            val action = getAction("follow")
            // Exposure is tied to whichever follow view is currently visible: `focused` when
            // following, `unfocused` otherwise.
            action?.trackInfo?.run {
                if (favorMedia) {
                    TrackUtil2.trackExpose(TrackUtil2.putTrackArg(this, "follow_type", "1"), viewBinding.focused)
                } else {
                    TrackUtil2.trackExpose(TrackUtil2.putTrackArg(this, "follow_type", "0"), viewBinding.unfocused)
                }
            }
            viewBinding.focusClickBlock.setOnClickListener {
                // Passes the media result object itself, so `handleFollowClick` reads its live
                // `favorMedia` at tap time, not at bind time.
                onFollowClick(action?.trackInfo, this@FilmDetailFurtherCommentViewHolderV2, this@run, it)
            }
            viewBinding.role.setUrl(roleTypeTagIcon)

            getAction("accountTag")?.run {
                trackInfo?.run {
                    TrackUtil2.trackExpose(this, viewBinding.role)
                }
            }
        }
    }

    /**
     * Handles the reply and comment-count taps: tracks the "reply" action, then opens its URL;
     * with no "reply" action it does nothing.
     */
    private fun setArticleAddComment() {
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            surgeonFlag?.`surgeon$dispatch`(
                "13",
                arrayOf(
                    this
                )
            )
            return
        }

        getAction("reply")?.let {
            it.trackInfo?.let { t -> TrackUtil2.trackClick(t, true) }
            pageContext.activity?.let { a ->
                AppEntry.getSession().handleUrl(a, it.actionUrl ?: "")
            }
        }
    }

    /**
     * Requires login, then toggles like state locally, redraws, and sends the request whose
     * callbacks may undo it.
     */
    private fun setArticleAddFavor() {
        if (InstrumentAPI.support(surgeonFlag, "11")) {
            surgeonFlag?.`surgeon$dispatch`(
                "11",
                arrayOf(
                    this
                )
            )
            return
        }

        if (!LoginManagerProxy.instance.isLogin()) {
            doLoginAction()
            return
        }
        getAction("favor")?.let {
            it.trackInfo?.let { t -> TrackUtil2.trackClick(t) }
        }


        // Lets the like view play its Lottie animation for this user tap.
        viewBinding.addFavor.setCanPlayLottie(true)

        // Unlike the rollback paths, this decrement is not clamped at 0.
        if (value.favored) {
            value.favorCount--
            value.favored = false
        } else {
            value.favorCount++
            value.favored = true
        }
        showArticleAddedFavor(value.favored, value.favorCount)

        // operationType is 1 when the new state is unliked and 0 when it is liked. Example:
        // favored=false, count=4 becomes true/5 and sends 0.
        changeArticleFavorStatusRequest(value.id, if (!value.favored) 1 else 0, itemView.context);
    }

    /**
     * A null `added` counts as not liked; `isTrue` makes a missing value safe to pass.
     */
    private fun showArticleAddedFavor(added: Boolean?, count: Int) {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag?.`surgeon$dispatch`(
                "8",
                arrayOf(
                    this,
                    added,
                    count
                )
            )
            return
        }

        viewBinding.addFavor.triggerFavorState(BooleanUtil.isTrue(added))
        // A count of 0 or below shows the fixed like label instead of a number; positive counts
        // use `formatCompactAlt`.
        if (count > 0) viewBinding.favorCount.text = CountFormatter.formatCompactAlt(count.toLong()) else viewBinding.favorCount.text =
            "赞"
    }

    /**
     * Shows exactly one of `focused` and `unfocused`; a null state is drawn as not following.
     */
    internal fun showArticleFocused(favored: Boolean?) {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag?.`surgeon$dispatch`(
                "5",
                arrayOf(
                    this,
                    favored
                )
            )
            return
        }

        if (BooleanUtil.isTrue(favored)) {
            viewBinding.focused.visibility = View.VISIBLE
            viewBinding.unfocused.visibility = View.GONE
        } else {
            viewBinding.focused.visibility = View.GONE
            viewBinding.unfocused.visibility = View.VISIBLE
        }
    }

    private fun showArticleReplyCountInfo(count: Int) {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag?.`surgeon$dispatch`(
                "9",
                arrayOf(
                    this,
                    count
                )
            )
            return
        }

        // Zero or negative counts show the fixed comment label; positive counts go through
        // `formatCount`, a different formatter from the like count's.
        if (count > 0) viewBinding.commentCount.text = CountFormatter.formatCount(count.toLong()) else viewBinding.commentCount.text =
            "评论"
    }

    /**
     * Rebinds everything from `value`; the passed `item` is used only when key "2" is dispatched.
     */
    override fun bindData(item: IItem<ItemValue>) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag?.`surgeon$dispatch`(
                "2",
                arrayOf(
                    this,
                    item
                )
            )
            return
        }

        initFurtherComment()
        // The last row in the list gets the background with rounded bottom corners, and other rows
        // get the plain list selector; this is set on every bind because holders are reused.
        if (isLastChild()) {
            viewBinding.contentRoot.setBackgroundResource(R.drawable.list_bottom_round_selector)
        } else {
            viewBinding.contentRoot.setBackgroundResource(R.drawable.list_selector)
        }
    }
}
