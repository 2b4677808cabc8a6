/*
 * Handles a successful film comment publish: it closes the progress dialog, may show a toast,
 * hands the new comment to the fragment, then fills a ClickCatBuilder with tracking fields. Those
 * fields come from the fragment's arguments, its view model and its bound views, so they reflect
 * the screen state at the moment of success.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import androidx.core.view.isVisible
import com.alibaba.pictures.ut.ClickCatBuilder
import com.taobao.movie.android.common.push.PushBizService
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.home.R
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.util.ToastUtil

/**
 * Runs after a film comment was published: updates the fragment and reports the publish click.
 */
class PublishSuccessHandler(private val fragment: FilmCommentEditNewFragment) : Function2<ShowComment, Int, Unit> {
    override fun invoke(showComment: ShowComment, type: Int) {
        // If this check fails, the handler does nothing and the progress dialog stays open.
        if (!UiUtils.l(fragment)) return

        with(fragment) {
            baseActivity?.dismissProgressDialog()
            // The success toast is shown only when the push settings call returns false for the
            // new-comment scene.
            if (!PushBizService.f(SysNotifySettingCheckScene.NEW_FILM_COMMENT)) {
                ToastUtil.c(ResHelper.f(R.string.publish_comment_success_toast))
            }

            // The fragment receives the changed comment before onPublishSucceed runs.
            notifyShowCommentChanged(showComment, type)
            onPublishSucceed(showComment)

            val builder = ClickCatBuilder()
            builder.d("SendFilmComment")
            builder.f("top.publish")
            builder.c { "spmPb" to arguments?.getString("spmPb") }
            builder.c { "spmPostfix" to arguments?.getString("spmPostfix") }
            builder.c {
                "spm" to when {
                    viewModel.showMo.isSubscribeIt -> "1.7_import.1415."
                    !arguments?.getString("spm").isNullOrEmpty() -> arguments?.getString("spm")
                    !arguments?.getString("spmPb").isNullOrEmpty() -> arguments?.getString("spmPb")
                    !arguments?.getString("spmPostfix").isNullOrEmpty() -> arguments?.getString("spmPostfix")
                    else -> null
                }
            }
            // the show id is only reported when the edited comment has one
            viewModel.getCommentMo()?.showId?.let { builder.c { "show_id" to it } }
            builder.c { "add_ic" to "0" }
            builder.c { "publish_status" to "1" }
            // "seat" is reported only when the content view holds a seat object.
            builder.c { "set_type" to if (binding.feContent.seatMo != null) "seat" else "viewpoint" }
            builder.c { "tag_num" to (if (binding.atmoLayout.src?.atmoTags.isNullOrEmpty()) "0" else "1") }
            // "1" requires both a visible content view and an existing evaluate option.
            builder.c { "choose_film_evaluation" to (if (binding.feContent.isVisible && viewModel.getEvaluateOptionVO() != null) "1" else "0") }
            builder.c { "searchword" to arguments?.getString("searchword") }
            // Surrounding whitespace is trimmed first, so "  hi " reports 2.
            builder.c { "Cont_Len" to binding.feContent.contentText.trim().length.toString() }
            builder.c {
                val preSelectedTag = viewModel.getCommentMo()?.preSelectedTag
                "film_tag_ids" to buildString {
                    append("(")
                    when {
                        preSelectedTag.isNullOrEmpty() -> append(")")
                        else -> {
                            append(preSelectedTag)
                            append(")")
                        }
                    }
                }
            }
            builder.a()
        }
    }
}
