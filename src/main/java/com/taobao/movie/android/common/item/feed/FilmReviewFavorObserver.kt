/*
 * Handles the result of a film review favor request for one feed item. On success it flips the
 * model's favored flag and count. If the holder is not recycled, it then refreshes the count and
 * the Lottie favor animation. A false or null response, or a failure, shows a toast chosen from
 * the error.
 */
package com.taobao.movie.android.common.item.feed

import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.business.R
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.net.mtop.rx.ApiException
import com.taobao.movie.android.net.mtop.rx.ShawShankApiObserver
import unnamed.ToastUtils

class FilmReviewFavorObserver(
        private val holder: FeedFilmReviewItem.FilmReviewViewHolder,
        private val model: FeedFilmReviewItem.FilmReviewModel
) : ShawShankApiObserver.ApiConsumer<Boolean>() {
    override fun onSuccess(resp: Boolean?) {
        val ipChange = ipChange;
        if (ipChange is IpChange){
            ipChange.`ipc$dispatch`("onSuccess.(Ljava/lang/Boolean;)V", arrayOf(this, resp))
            return
        }

        // Only an explicit true counts as success; null or false shows the system-failure toast.
        if (resp == true) {
            // The request toggles the favor, so the new state is the opposite of the current one.
            // For example, favored with count 5 becomes unfavored with count 4.
            if (model.favored) {
                model.favored = false
                model.favorCount = model.favorCount - 1
            } else {
                model.favored = true
                model.favorCount += 1
            }
            // The model has already been changed even if the holder is recycled; only the view
            // updates are skipped.
            if (holder.isRecycled) return
            holder.updateFavorCount(model.favorCount)

            // Any running animation is stopped and reset to progress 0. It is then replayed from
            // the start only when the item became favored; unfavoring leaves it at 0.
            holder.itemView
                    .findViewById<SafeLottieAnimationView>(R.id.tv_feed_film_review_add_favor)
                    .cancelAnimation()

            val addFavorImg = holder.itemView
                    .findViewById<SafeLottieAnimationView>(R.id.tv_feed_film_review_add_favor)
            addFavorImg.progress = 0f
            if (model.favored) {
                holder.itemView
                        .findViewById<SafeLottieAnimationView>(R.id.tv_feed_film_review_add_favor)
                        .playAnimation()
            }
        } else {
            holder.resources
                    ?.getString(R.string.error_system_failure)
                    ?.let {
                        ToastUtils.showToast(it)
                    }
        }
    }

    override fun onFail(e: ApiException) {
        val ipChange = ipChange;
        if (ipChange is IpChange) {
            ipChange.`ipc$dispatch`("onFail.(Lcom/taobao/movie/android/net/mtop/rx/ApiException;)V", arrayOf(this, e))
            return
        }else {
            // returnCode 280001 suppresses the toast. Otherwise, resultCode 2 gives the network
            // error string. Any other code uses the server message first, then the system-failure
            // string.
            val message: String? = if (e.returnCode != 280001) {
                when (e.resultCode) {
                    2 -> holder.resources?.getString(R.string.statemanager_network_error)
                    else ->
                        // 优先提示接口返回的错误信息
                        e.message
                                ?: holder.resources?.getString(R.string.error_system_failure)
                }
            } else {
                // 不显示错误提示
                null
            }

            // A null message shows nothing. This happens under 280001, or when holder.resources is
            // null and no server message exists.
            message?.let { ToastUtils.showToast(it) }
        }
    }

    companion object {
        @JvmField @Volatile @Transient var ipChange : IpChange? = null
    }
}
