/*
 * Runs the title bar of a film comment detail page. onViewCreated looks up the views, and
 * onReceiveData fills them from a ShowComment and attaches click handlers for the avatar,
 * nickname, follow, share and more buttons. Following goes through UserSubscribeViewModel and
 * deleting goes through CommentViewModel. The init block observes both view models' results to
 * refresh the follow button, show toasts and close the page after a delete. The views stay null
 * until onViewCreated, and every update uses safe calls, so data handled before that point leaves
 * the bar unchanged.
 */
package com.taobao.movie.android.app.ui.filmcomment.fragment

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.common.widget.UserIconView
import com.taobao.movie.android.app.ui.filmcomment.CommentViewModel
import com.taobao.movie.android.app.ui.filmcomment.UserSubscribeViewModel
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentMasterImageView
import com.taobao.movie.android.app.ui.filmcomment.widget.ReportDialog
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.arch.FragmentModule
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.dialog.MovieAlertDialog
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FilmCommentDeleteResult
import com.taobao.movie.android.integration.oscar.model.UserVO
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.model.show.TagInfo

import unnamed.ClickTrackBuilder
import unnamed.DensityUtil4
import unnamed.BundleUtils
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.VipBadgeStyler
import unnamed.ToastHelper2

/**
 * fragment, context, findViewById and postData are not declared here, so they resolve through the
 * FragmentModule base.
 */
class TitlebarModuleImpl(fragment: FilmNewCommentDetailFragment) : FragmentModule<FilmNewCommentDetailFragment>(fragment), TitlebarModule {

    var navigation: View?=null

    var userIconView: UserIconView?=null

    var userLevel: ImageView?=null

    var nickView: TextView?=null

    var masterIcon: CommentMasterImageView?=null

    var userRole: MoImageView?=null

    var preschedule: TextView?=null

    var userFeature: TextView?=null

    var followBtn: TextView?=null

    var shareBtn: TextView?=null

    var btnMore: TextView?=null

    /**
     * Obtained once at construction from the fragment, so the observers registered in init watch
     * this same instance.
     */
    val viewModel: UserSubscribeViewModel = ViewModelExt.obtainViewModel(fragment, UserSubscribeViewModel::class.java)

    /**
     * The comment and show id are kept after binding so that the click-tracking handlers can
     * attach them as parameters.
     */
    var showComment: ShowComment?=null

    var showId: String?=null

    /**
     * Read only when the more button is clicked, so it decides which popup actions appear at that
     * moment.
     */
    var isMyComment = false

    val commentViewModel: CommentViewModel = ViewModelExt.obtainViewModel(fragment, CommentViewModel::class.java)

    /**
     * Handed to CommentViewModel.delete. On success it sends a local broadcast carrying the
     * author's mixUserId; if the fragment has no context, nothing is sent.
     */
    var commentDeleteListener: CommentDeleteListener = object : CommentDeleteListener {
        override fun onSuccess(mixUserId: String) {
            val intent = Intent()
            intent.action = "KEY_ACTION_UPDATE_MYCOMMENT_V2"
            intent.putExtra("mixUserId", mixUserId)
            this@TitlebarModuleImpl.fragment.context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
        }

        override fun onFailed() {
        }
    }

    /**
     * Handed to subscribe and unsubscribe. On success it broadcasts the new follow state and the
     * user id, and it sends nothing when the fragment is detached.
     */
    var addFocusedListener: AddFocusedListener = object : AddFocusedListener {
        override fun onSuccess(isFocusedUser: Boolean, userId: String) {
            val intent = Intent()
            intent.action = "KEY_ACTION_CHANGE_FOCUSED_USER_V2"
            intent.putExtra("isFocusedUser", isFocusedUser)
            intent.putExtra("mixUserId", userId)
            this@TitlebarModuleImpl.fragment.context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
        }

        override fun onFailed() {
        }
    }

    /**
     * Any payload that is not a ShowComment is ignored.
     */
    override fun onReceiveData(data: Any) {
        if (data is ShowComment) {
            showComment = data
            // Uses the nested show's id when present and non-empty; for example, show.id "" falls
            // back to data.showId.
            showId = if (data.show != null && !TextUtils.isEmpty(data.show?.id)) data.show?.id
                    else data.showId
            //设置头像
            val userVO = data.userVO?: UserVO().apply {
                avatar = data.avatar
                userLevel = data.userLevel
            }
            userIconView?.initIcon(userVO, false)
            // Reads data.userVO directly, so when the temporary UserVO was used, the level passed
            // here is null.
            VipBadgeStyler.applyUserLevelIcon(data.userVO?.unionMemberLevel, userLevel, UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL)
            userIconView?.setOnClickListener { p1 -> handleUserIconClick(p1, data) }
            nickView?.setOnClickListener { p1 -> handleNickViewClick(p1, data) }
            nickView?.text = data.userVO?.nickName?:data.nickName
            var creator: String? = ""
            var master: String? = ""
            var friend: String? = ""
            var buyer: String? = ""
            var prescheduleStr: String? = ""
            // Tags from userVO are converted to TagInfo, and the comment's own tags are used only
            // when that list is null or empty. If a type repeats, the last tag of that type wins.
            var tags = data.userVO?.tags?.map { vo -> TagInfo().also { it.type = vo.type; it.tag = vo.tag } }
            if (tags.isNullOrEmpty()) tags = data.tags
            tags?.let { poolTags ->
                for (item in poolTags.filterNotNull()) {
                    when (item.type) {
                        TagInfo.CommentTag.CREATOR.name -> creator = item.tag
                        TagInfo.CommentTag.MASTER.name -> master = item.tag
                        TagInfo.CommentTag.FRIEND.name -> friend = item.tag
                        TagInfo.CommentTag.BUYER.name -> buyer = item.tag
                        TagInfo.CommentTag.PRESCHEDULE.name -> prescheduleStr = item.tag
                    }
                }
            }
            // A creator tag takes precedence: it shows userRole and hides the master icon even
            // when a master tag exists. With no creator tag, the master icon is shown only for a
            // non-empty master tag.
            if (TextUtils.isEmpty(creator)) {
                userRole?.visibility = View.GONE
                if (!TextUtils.isEmpty(master)) {
                    masterIcon?.visibility = View.VISIBLE
                } else {
                    masterIcon?.visibility = View.GONE
                }
            } else {
                userRole?.visibility = View.VISIBLE
                masterIcon?.visibility = View.GONE
            }
            // A non-empty friend tag means the viewer already follows this author, so the button
            // starts in its followed state.
            if (TextUtils.isEmpty(friend)) {
                setFollowButton(false)
            } else {
                setFollowButton(true)
            }
            // Both labels are hidden on every bind, whatever tags were found.
            preschedule?.visibility = View.GONE
            userFeature?.visibility = View.GONE
            // Each handler captures this data, and a later bind replaces the listeners with ones
            // for the new comment.
            followBtn?.setOnClickListener { p1 -> handleFollowBtnClick(p1, data) }
            shareBtn?.setOnClickListener { p1 -> handleShareBtnClick(p1, data) }
            btnMore?.setOnClickListener { p1 -> handleBtnMoreClick(p1, data) }
        }
    }

    /**
     * Runs only once the user is logged in. The current button text decides the action: the
     * followed label opens a confirmation before unsubscribing, and any other text subscribes at
     * once. The target id falls back to data.mixUserId only when userVO's id is null, not when it
     * is empty. The click event is tracked in both branches, even if the dialog is later
     * cancelled.
     */
    private fun handleFollowBtnClick(view: View?, data: ShowComment) {
        LoginHelper.runWhenLoggedIn(Runnable {
            if (TextUtils.equals(followBtn?.text.toString(), "已关注")) {
                val builder = MovieAlertDialog.Builder()
                builder.setMsg("真的要取消关注吗？")
                builder.setPositiveButtonText("取消关注")
                builder.setNegativeButtonText("点错了")
                builder.setButtonOnClickListener { di, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        var targetMixUserId = data.userVO?.mixUserId
                        if (targetMixUserId == null) targetMixUserId = data.mixUserId
                        viewModel.unsubscribe(targetMixUserId, addFocusedListener)
                        di.dismiss()
                    }
                }
                builder.show(fragment.getFragmentManager())
                builder.create()
            } else {
                var targetMixUserId = data.userVO?.mixUserId
                if (targetMixUserId == null) targetMixUserId = data.mixUserId
                viewModel.subscribe(targetMixUserId, addFocusedListener)
            }
            val clickTrackBuilder = ClickTrackBuilder()
            clickTrackBuilder.setEventId("CommentDetailFollowClick")
            clickTrackBuilder.setSpmProvider { "top.follow" }
            // Parameters are added only for non-null values, so a missing show or comment id is
            // omitted from the event.
            showId?.let { clickTrackBuilder.addParam { "show_id" to it } }
            showComment?.id?.let { clickTrackBuilder.addParam { "commentId" to it } }
            clickTrackBuilder.send()
        })
    }

    /**
     * Requires login, then delegates the sharing to the fragment and records the click.
     */
    private fun handleShareBtnClick(view: View?, data: ShowComment) {
        LoginHelper.runWhenLoggedIn(Runnable {
            fragment.doShareCommentAction(data, false)
            val clickTrackBuilder = ClickTrackBuilder()
            clickTrackBuilder.setEventId("CommentDetailShareClick")
            clickTrackBuilder.setSpmProvider { "top.share" }
            showId?.let { clickTrackBuilder.addParam { "show_id" to it } }
            showComment?.id?.let { clickTrackBuilder.addParam { "commentId" to it } }
            clickTrackBuilder.send()
        })
    }

    /**
     * Opens the author's page and then tracks the click. user_id comes only from the stored
     * comment's userVO, so it is absent when that object is missing.
     */
    private fun handleUserIconClick(view: View?, data: ShowComment) {
        var targetMixUserId = data.userVO?.mixUserId
        if (targetMixUserId == null) targetMixUserId = data.mixUserId
        gotoPersonal(targetMixUserId)
        val clickTrackBuilder = ClickTrackBuilder()
        clickTrackBuilder.setEventId("CommentDetailWriterClick")
        clickTrackBuilder.setSpmProvider { "top.writer_clk" }
        showId?.let { clickTrackBuilder.addParam { "show_id" to it } }
        showComment?.id?.let { clickTrackBuilder.addParam { "commentId" to it } }
        showComment?.userVO?.mixUserId?.let { clickTrackBuilder.addParam { "user_id" to it } }
        clickTrackBuilder.send()
    }

    /**
     * Same navigation as the avatar, but no event is tracked.
     */
    private fun handleNickViewClick(view: View?, data: ShowComment) {
        var targetMixUserId = data.userVO?.mixUserId
        if (targetMixUserId == null) targetMixUserId = data.mixUserId
        gotoPersonal(targetMixUserId)
    }

    /**
     * Builds a new popup on each click. Making it focusable and outside-touchable lets a touch
     * outside dismiss it.
     */
    private fun handleBtnMoreClick(view: View?, data: ShowComment) {
        val popupWindow = PopupWindow(fragment.context)
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.contentView = LayoutInflater.from(context).inflate(R.layout.pop_comment_more, null)
        val edit = popupWindow.contentView.findViewById<View>(R.id.edit)
        val delete = popupWindow.contentView.findViewById<View>(R.id.delete)
        val divider = popupWindow.contentView.findViewById<View>(R.id.divider)
        val report = popupWindow.contentView.findViewById<View>(R.id.report)
        val content = popupWindow.contentView.findViewById<View>(R.id.layout_content)
        // A black background with 8dp corners; alpha 224 of 255 makes it roughly 88% opaque.
        val background = GradientDrawable().apply {
            cornerRadius = DensityUtil4.dp2pxFloat(8.0f)
            setColor(Color.BLACK)
            alpha = 224
        }
        content.background = background
        // For your own comment, edit and delete are shown and report is hidden; for anyone else's
        // comment, only report is shown.
        if (isMyComment) {
            edit.visibility = View.VISIBLE
            delete.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            report.visibility = View.GONE
            edit.setOnClickListener {
                popupWindow.dismiss()
                fragment.jumpToCommentEditFragment()
            }
            delete.setOnClickListener { p1 -> handleDeleteClickInPopup(popupWindow, p1, data) }
        } else {
            edit.visibility = View.GONE
            delete.visibility = View.GONE
            divider.visibility = View.GONE
            report.visibility = View.VISIBLE
            report.setOnClickListener { p1 -> handleReportClickInPopup(popupWindow, p1, data) }
        }
        // The negative y offset lifts the popup 6dp, so it sits slightly over the bottom of the
        // more button.
        popupWindow.showAsDropDown(btnMore, 0, -DensityUtil4.dp2px(6.0f))
    }

    /**
     * Dismisses the popup and asks for confirmation. On confirm it shows a progress dialog and
     * sends the delete request only when showId is set. The outcome arrives through the
     * deleteResult observer in init, not through this method.
     */
    private fun handleDeleteClickInPopup(popupWindow: PopupWindow, view: View?, data: ShowComment) {
        popupWindow.dismiss()
        fragment.getBaseActivity().alert("", "确认删除我的评分和评论么？", "删除", DialogInterface.OnClickListener { di, which ->
            fragment.getBaseActivity().showProgressDialog("", true)
            showId?.let {
                commentViewModel.delete(
                    it,
                    data.id,
                    0,
                    data.mixUserId,
                    commentDeleteListener
                )
            }
        }, "取消", DialogInterface.OnClickListener { di, which -> di.dismiss() }, true)
    }

    /**
     * Closes the popup first, then opens a report dialog for this comment's id.
     */
    private fun handleReportClickInPopup(popupWindow: PopupWindow, view: View?, data: ShowComment) {
        popupWindow.dismiss()
        ReportDialog(context, data.id).show()
    }

    /**
     * Must run before the bar can show data, because every view field stays null until these
     * lookups.
     */
    override fun onViewCreated() {
        navigation = findViewById(R.id.btn_navigation)
        userIconView = findViewById(R.id.user_icon_view)
        userLevel = findViewById(R.id.title_bar_user_level)
        nickView = findViewById(R.id.user_nick)
        masterIcon = findViewById(R.id.master_tag)
        userRole = findViewById(R.id.user_role)
        followBtn = findViewById(R.id.btn_follow)
        shareBtn = findViewById(R.id.btn_share)
        btnMore = findViewById(R.id.btn_more)
        preschedule = findViewById(R.id.preschedule)
        userFeature = findViewById(R.id.user_feature)
        userIconView?.setIconSize(32)
        // The hotspot spans from size-offset to size+offset, 12dp to 36dp: a 24dp square centred
        // 24dp from the view's top-left corner. The white oval acts as the ripple mask, so the
        // ripple is round while the resting background stays transparent.
        val size = DensityUtil4.dp2px(24.0f)
        val offset = DensityUtil4.dp2px(12.0f)
        val bgABWhite = GradientDrawable().apply {
            setColor(Color.WHITE)
            shape = GradientDrawable.OVAL
        }
        val bgTransparent = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
        }
        val rippleBg = RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), bgTransparent, bgABWhite)
        rippleBg.setHotspotBounds(size - offset, size - offset, size + offset, size + offset)
        navigation?.background = rippleBg
        // Back navigation is delegated to the hosting activity.
        navigation?.setOnClickListener { fragment.activity?.onBackPressed() }
    }

    /**
     * The flag is assigned after postData. The popup reads it only when the more button is
     * clicked, so this order does not affect the popup.
     */
    override fun setData(data: ShowComment, isMyComment: Boolean) {
        postData(data)
        this.isMyComment = isMyComment
    }

    /**
     * The text set here is what handleFollowBtnClick compares, so changing a label means changing
     * both places. Followed uses a flat gray pill and unfollowed uses a horizontal gradient; both
     * have 14dp corners and white text.
     */
    fun setFollowButton(necessaryFollowed: Boolean) {
        followBtn?.let {
            it.setTextColor(Color.WHITE)
            if (necessaryFollowed) {
                it.text = "已关注"
                ShapeBuilder.create()
                    .setCornerRadius(DensityUtil4.dp2pxFloat(14.0f))
                    .setSolidColor(ResourceUtils.getColor(R.color.tpp_gray_4))
                    .applyTo(it)
            } else {
                it.text = "关注"
                ShapeBuilder.create()
                    .setCornerRadius(DensityUtil4.dp2pxFloat(14.0f))
                    .setGradient(
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        -0x2a88d,
                        -0x4ab56
                    ).applyTo(it)
            }
        }
    }

    /**
     * Changes only visibility. onReceiveData never changes it, so a hidden button stays hidden
     * across binds.
     */
    override fun showFollowBtn(show: Boolean) {
        followBtn?.visibility = if (!show) View.GONE else View.VISIBLE
    }

    /**
     * Does nothing for a null or empty id; otherwise it opens the homepage action with the id in a
     * bundle.
     */
    private fun gotoPersonal(mixUserId: String?) {
        if (!TextUtils.isEmpty(mixUserId)) {
            val bundle = BundleUtils.createBundle("mixUserId", mixUserId)
            MovieNavigator.gotoActionAuto(context, "homepage", bundle)
        }
    }

    /**
     * Callback contract passed to CommentViewModel.delete; only onSuccess has an effect in this
     * module.
     */
    interface CommentDeleteListener {
        fun onSuccess(mixUserId: String)
        fun onFailed()
    }

    /**
     * Callback contract for follow changes; the boolean carries the new follow state.
     */
    interface AddFocusedListener {
        fun onSuccess(isFocusedUser: Boolean, userId: String)
        fun onFailed()
    }

    /**
     * The observers are bound to the fragment's lifecycle. For both subscribe and unsubscribe, any
     * result other than true, including null, shows the generic error toast.
     */
    init {
        viewModel.subscribeResult.observe(fragment, Observer { mResult ->
            if (mResult == true) {
                setFollowButton(true)
                ToastHelper2.showToast(0, "感谢关注喔\n点击头像可以查看更多精彩影评", false)
            } else {
                ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.error_system_failure), false)
            }
        })
        viewModel.unsubscribeResult.observe(fragment, Observer { mResult ->
            if (mResult == true) {
                setFollowButton(false)
                ToastHelper2.showToast(0, "期待与你的下一次相遇～", false)
            } else {
                ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.error_system_failure), false)
            }
        })
        // The delete succeeds only when both the wrapper and the FilmCommentDeleteResult report
        // success; the progress dialog is dismissed in both outer branches. On success the
        // fragment is notified and the show's favorite state is updated, with status 1 meaning
        // favorited. The activity then finishes; if the delete fails, the page stays open with a
        // toast.
        commentViewModel.deleteResult.observe(fragment, Observer { it ->
            if (it != null && it.isSuccess) {
                fragment.getBaseActivity().dismissProgressDialog()
                val deleteResult = it.resp as FilmCommentDeleteResult
                if (deleteResult.success) {
                    ToastHelper2.showToast(0, "删除成功", false)
                    showComment?.let { f -> fragment.notifyShowCommentChanged(f, 0) }
                    deleteResult.userShowStatus?.toInt()?.let { status ->
                        FavoriteManager.getInstance().notifyFavorite(showId, status == 1, null, status)
                    }
                    fragment.activity?.finish()
                } else {
                    ToastHelper2.showToast(0, "删除失败", false)
                }
            } else {
                fragment.getBaseActivity().dismissProgressDialog()
                ToastHelper2.showResToast(R.string.error_system_failure)
            }
        })
    }
}
