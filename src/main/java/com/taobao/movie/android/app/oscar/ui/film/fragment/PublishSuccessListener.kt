/*
 * Runs after a comment is published successfully, and only while the host fragment is attached. It
 * dismisses the progress dialog and shows a success toast unless the notification guide applies.
 * It then informs the host of the changed comment and its index and marks the publish as
 * succeeded. Last, it sends a SendFilmComment click event whose parameters come from several
 * provider functions reading host state.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene
import com.taobao.movie.android.home.R
import com.taobao.movie.android.model.comment.ShowComment
import unnamed.ClickTrackBuilder
import unnamed.PushNotifyHelper
import unnamed.ResourceUtils
import unnamed.ToastHelper2
import unnamed.UiUtils

internal class PublishSuccessListener(private val host: FilmCommentEditNewFragment) : Function2<ShowComment, Int, Unit> {
    private val surgeonFlag: ISurgeon? = null

    override fun invoke(showComment: ShowComment, index: Int) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, showComment, index))
            return
        }

        if (UiUtils.isFragmentAttached(host)) {
            host.baseActivity?.dismissProgressDialog()
            // The toast appears only when shouldShowGuide returns false for the new film comment
            // scene.
            if (!PushNotifyHelper.shouldShowGuide(SysNotifySettingCheckScene.NEW_FILM_COMMENT)) {
                ToastHelper2.showGradientToast(ResourceUtils.getString4(R.string.publish_comment_success_toast))
            }
            // The host is notified of the comment and index before onPublishSucceed, and both
            // calls run before the tracking event is sent.
            host.notifyShowCommentChanged(showComment, index)
            host.onPublishSucceed(showComment)
            // Each addParam receives a function object yielding a key and value pair, and send is
            // called once all of them are added.
            ClickTrackBuilder().apply {
                setEventId("SendFilmComment")
                setSpm("top.publish")
                addParam(ShowNameTrackParam(host))
                addParam(ShowDateTrackParam(host))
                addParam(PublishTrackParam3(host))
                // show_id is added only when both commentMo and its showId are non-null; otherwise
                // the event has no show_id entry.
                host.viewModel.commentMo?.showId?.let {
                    addParam(
                        ShowIdTrackParam(
                            it
                        )
                    )
                }
                addParam(PublishTrackParam5)
                addParam(PublishTrackParam6)
                addParam(PublishTrackParam7(host))
                addParam(PublishTrackParam8(host))
                // "1" only when the evaluation area is shown and an option was chosen
                addParam {
                    Pair(
                        "choose_film_evaluation",
                        if (host.binding.d.visibility == View.VISIBLE && host.viewModel.evaluateOptionVO != null) "1" else "0"
                    )
                }
                addParam(PublishTrackParam10(host))
                addParam(PublishTrackParam11(host))
                addParam(PublishTrackParam12(host))
            }.send()
        }
    }
}
