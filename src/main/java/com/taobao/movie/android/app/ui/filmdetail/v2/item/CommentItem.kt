/*
 * Keeps one film-detail list item's comment or article data in step with changes made elsewhere in
 * the app. onAdd registers a local broadcast receiver for comment, favor, follow and focus
 * actions, and attaches a lifecycle observer to the fragment. The receiver patches property.value
 * in place, marks the item dirty and asks the adapter to redraw the row at index. The receiver is
 * unregistered on three paths: onRemove, the fragment destroy-view message and the fragment's
 * onDestroy. Item type 5055 is read as a ShowComment and type 5058 as an ArticleResult.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.item

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.taobao.movie.android.app.ui.filmcomment.CommentBizService
import com.taobao.movie.android.integration.oscar.model.ArticleResult
import com.taobao.movie.android.model.comment.ShowComment
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.item.GenericItem
import unnamed.Logger4

class CommentItem(context: IContext) : GenericItem<BasicItemValue>(context) {

    /**
     * Compared against the sender page name on each broadcast, so changes made by this page are
     * not applied a second time.
     */
    private val PAGE_NAME: String = CommentBizService.CommentPageName.FilmDetailActivity.name

    override fun onAdd() {
        pageContext.runOnUIThread {
            pageContext.activity?.let {
                val intentFilter = IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT")
                intentFilter.addAction("NEBULANOTIFY_articleFavorNotification")
                intentFilter.addAction("NATIVE_articleFavorNotification")
                intentFilter.addAction("NEBULANOTIFY_articleCommentNotification")
                intentFilter.addAction("NATIVE_articleCommentNotification")
                intentFilter.addAction("NEBULANOTIFY_topicDeletedNotification")
                intentFilter.addAction("NEBULANOTIFY_mediaFollowNotification")
                intentFilter.addAction("KEY_ACTION_CHANGE_FOCUSED_USER_V2")

                // Unregistering first means a repeated onAdd still leaves a single registration of
                // this receiver.
                LocalBroadcastManager.getInstance(it.applicationContext)
                    .unregisterReceiver(commentItemChangeReceiver)
                LocalBroadcastManager.getInstance(it.applicationContext)
                    .registerReceiver(commentItemChangeReceiver, intentFilter)
            }

            // The observer is a fallback so the receiver is still released if the fragment is
            // destroyed before onRemove runs.
            pageContext.fragment?.lifecycle?.addObserver(lifecycleObserver)
        }

        super.onAdd()
    }

    override fun onMessage(type: String, map: Map<String, Any>?): Boolean {
        // When the fragment's view is torn down, the receiver and observer are dropped, and the
        // message still goes on to super.
        if (type == "EventBus://fragment/notification/on_fragment_destroy_view") {
            pageContext.activity?.let {
                LocalBroadcastManager.getInstance(it.applicationContext).unregisterReceiver(commentItemChangeReceiver)
            }
            pageContext.fragment?.lifecycle?.removeObserver(lifecycleObserver)
        }

        return super.onMessage(type, map)
    }

    override fun onRemove() {
        pageContext.runOnUIThread {
            pageContext.activity?.let {
                LocalBroadcastManager.getInstance(it.applicationContext).unregisterReceiver(commentItemChangeReceiver)
            }
            pageContext.fragment?.lifecycle?.removeObserver(lifecycleObserver)
        }
        super.onRemove()
    }

    private val commentItemChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts tagged with this page's own name are ignored.
            if (intent.getStringExtra("sendCommentBroadcastPageName") == PAGE_NAME) {
                return
            }
            when (val action = intent.action) {
                "KEY_ACTION_UPDATE_MYCOMMENT" -> {
                    // Only action code 2 is applied. A missing extra reads as -1 and is ignored,
                    // like any other code.
                    val action = intent.getIntExtra("KEY_COMMENT_MO_ACTION", -1)
                    val comment: ShowComment? = property.value as? ShowComment
                    val showComment: ShowComment? = intent.getSerializableExtra("KEY_COMMENT_MO") as? ShowComment
                    if (showComment == null || action != 2) {
                        return
                    } else {
                        // A match needs a comment item of type 5055 with the same id. Favor state,
                        // favor count and reply count are then copied from the broadcast copy.
                        if (type == 5055 && comment != null && comment.id == showComment.id) {
                            comment.isFavor = showComment.isFavor
                            comment.favorCount = showComment.favorCount
                            comment.replyCount = showComment.replyCount
                            // The item is marked dirty before notifyItemChanged so the adapter
                            // rebinds this row with the changed data.
                            setDirty(true)
                            component.adapter?.notifyItemChanged(index)
                        }
                    }
                }

                "NATIVE_articleFavorNotification",
                "NEBULANOTIFY_articleFavorNotification" -> {
                    try {
                        val articleId = intent.getStringExtra("ArticleId")
                        // A missing FavorCount gives 0. For example "12" gives 12, while "abc"
                        // throws NumberFormatException, which is logged below and nothing is
                        // changed.
                        val favorCount = intent.getStringExtra("FavorCount")?.toInt() ?: 0
                        // The result is true only for a non-null "true" in any letter case. A
                        // missing extra gives false.
                        val isFavored = intent.getStringExtra("isFavored").toBoolean()
                        if (type == 5058) {
                            val trailItemMo: ArticleResult? = property.value as? ArticleResult
                            if (articleId != null && trailItemMo?.id == articleId) {
                                trailItemMo.favored = isFavored
                                trailItemMo.favorCount = favorCount
                                setDirty(true)
                                component.adapter?.notifyItemChanged(index)
                            }
                        }
                    } catch (e: NumberFormatException) {
                        Logger4.error("FilmDetailFragment", e)
                    }
                }

                "NATIVE_articleCommentNotification",
                "NEBULANOTIFY_articleCommentNotification" -> {
                    try {
                        val articleId = intent.getStringExtra("ArticleId")
                        // Parsed the same way as FavorCount: missing gives 0 and a non-numeric
                        // value is logged without updating.
                        val commentCount = intent.getStringExtra("ReplyCount")?.toInt() ?: 0
                        if (type == 5058) {
                            val trailItemMo: ArticleResult? = property.value as? ArticleResult
                            if (articleId != null && trailItemMo?.id == articleId) {
                                trailItemMo.commentCount = commentCount
                                setDirty(true)
                                component.adapter?.notifyItemChanged(index)
                            }
                        }
                    } catch (e: NumberFormatException) {
                        Logger4.error("FilmDetailFragment", e)
                    }
                }

                "NEBULANOTIFY_mediaFollowNotification" -> {
                    // Followed is true only when the extra is exactly "1". Any other value or a
                    // missing extra means not followed.
                    val followType =
                        TextUtils.equals("1", intent.getStringExtra("followType"))
                    val mediaId = intent.getStringExtra("mediaId")
                    val articleId = intent.getStringExtra("articleId")
                    if (type == 5058) {
                        val feedResult: ArticleResult? = property.value as? ArticleResult
                        if (feedResult != null) {
                            // A broadcast naming this item's own article is skipped entirely.
                            if (articleId != null && articleId == feedResult.id) {
                                return
                            }
                            // The media id is compared as a string, so a null mediaId never
                            // matches.
                            if (feedResult.mediaResult != null && mediaId == feedResult.mediaResult.id.toString()) {
                                feedResult.mediaResult.favorMedia = followType
                                setDirty(true)
                                component.adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }

                "KEY_ACTION_CHANGE_FOCUSED_USER_V2" -> {
                    val isFocus = intent.getBooleanExtra("isFocusedUser", false)
                    val mixUserId = intent.getStringExtra("mixUserId")
                    if (type == 5055) {
                        val comment: ShowComment? = property.value as? ShowComment
                        if (comment != null) {
                            // The user id comes from userVO when it has one, otherwise from the
                            // comment itself.
                            val commentUserId = when {
                                comment.userVO?.mixUserId != null -> comment.userVO.mixUserId
                                else -> comment.mixUserId
                            }
                            // The focus flag lives on userVO, so a comment without one is left
                            // unchanged even when the ids match.
                            if (comment.userVO != null && commentUserId == mixUserId) {
                                comment.userVO.isFocused = isFocus
                                setDirty(true)
                                component.adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        // Releases the receiver when the fragment is destroyed and removes this observer so it
        // does not fire again.
        override fun onDestroy(owner: LifecycleOwner) {
            pageContext.activity?.let {
                LocalBroadcastManager.getInstance(it.applicationContext).unregisterReceiver(commentItemChangeReceiver)
            }
            pageContext.fragment?.lifecycle?.removeObserver(this)
        }
    }
}
