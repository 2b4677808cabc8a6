/*
 * Opens app pages from common entry points. Each method packs its arguments into a Bundle and
 * routes through NavigatorProxy, either to a TPP action name or, for long videos without native
 * playback, to a web URL. In the discussion and question pages, missing optional arguments are
 * left out of the bundle. A null required model ends the call before any navigation. Every method
 * first offers its call to the `$surgeonFlag` hook via InstrumentAPI.support and runs its own body
 * only when that declines.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.cornerstone.protocol.INavigator.ActionBizType.TPP
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.amap.api.services.core.PoiItem
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo
import com.taobao.movie.android.model.comment.ShowComment

import kotlin.jvm.JvmStatic

object MovieNavigator2 {

    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * The hook dispatch here receives context and mo without the object itself, unlike the other
     * methods.
     */
    @JvmStatic
    fun openLongVideo(context: Context?, mo: SmartVideoMo?) {
        val flag = "4"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("4", context, mo)
        } else {
            if (mo == null) {
                return
            }
            // The click is tracked before the play-type check, so it is recorded even when neither
            // branch below navigates.
            UtTracker.clickCat()
                .o("youku_long_video")
                .n()
            // playType 1 opens the native filmvideo page with the show and video ids. Any other
            // value falls back to the H5 URL of fullVideoInfo, and nothing opens when that URL or
            // its holder is null.
            if (mo.playType == 1) {
                val bundle = Bundle()
                bundle.putString("showid", mo.show.id)
                bundle.putString("videoid", mo.id)
                bundle.putInt("long_video_page", 16)
                NavigatorProxy.from(context)
                    .withAction("filmvideo", TPP)
                    .withParams(bundle)
                    .toPage()
            } else {
                if (mo.fullVideoInfo != null && mo.fullVideoInfo.h5Url != null) {
                    NavigatorProxy.from(context)
                        .withUrl(mo.fullVideoInfo.h5Url)
                        .toPage()
                }
            }
        }
    }

    fun openDiscussion(
        context: Context?,
        showId: String?,
        discussionId: Long?,
        areaId: Long?,
        areaName: String?
    ) {
        val flag = "1"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("1", this, context, showId, discussionId, areaId, areaName)
        } else {
            val bundle = Bundle()
            if (showId != null) {
                bundle.putString("showid", showId)
            }
            // The area summary needs both an id and a non-empty name. areaId 5 with areaName ""
            // adds nothing, while areaId 5 with "Q&A" stores a DiscussionSummary under its class
            // name.
            if (areaId != null && !TextUtils.isEmpty(areaName)) {
                val summary = DiscussionSummary()
                summary.title = areaName
                summary.id = areaId
                bundle.putSerializable(DiscussionSummary::class.java.name, summary)
            }
            // The discussion id goes under KEY_DISCUSSION_AREA_ID, the same key openAddQuestion
            // uses.
            if (discussionId != null) {
                bundle.putSerializable("KEY_DISCUSSION_AREA_ID", discussionId)
            }
            NavigatorProxy.from(context)
                .withAction("discusssns", TPP)
                .withParams(bundle)
                .toPage()
        }
    }


    fun openAddQuestion(context: Context?, showId: String?, showName: String?, discussionId: Long?) {
        val flag = "2"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("2", this, context, showId, showName, discussionId)
        } else {
            val bundle = Bundle()
            // Unlike openDiscussion, empty strings are skipped here as well as nulls.
            if (!TextUtils.isEmpty(showId)) {
                bundle.putString("showid", showId)
            }
            if (!TextUtils.isEmpty(showName)) {
                bundle.putString("showname", showName)
            }
            if (discussionId != null) {
                bundle.putSerializable("KEY_DISCUSSION_AREA_ID", discussionId)
            }
            NavigatorProxy.from(context)
                .withAction("addquestion", TPP)
                .withParams(bundle)
                .toPage()
        }
    }

    fun openPoiList(fragmentOrActivity: Any?, cinemaMo: PoiItem?, requestCode: Int?) {
        val flag = "3"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("3", this, fragmentOrActivity, cinemaMo, requestCode)
        } else {
            // Only a Fragment or an Activity is accepted; null or any other type returns without
            // navigating.
            val isFragment = fragmentOrActivity is Fragment
            if (!isFragment && fragmentOrActivity !is Activity) {
                return
            }
            var fragment: Fragment? = null
            var activity: Activity? = null
            // Exactly one of fragment and activity is set, so exactly one navigation in each pair
            // below runs.
            if (isFragment) {
                fragment = fragmentOrActivity as Fragment
            } else {
                activity = fragmentOrActivity as Activity
            }
            val args = Bundle()
            // The PoiItem is stored under its class name even when cinemaMo is null.
            args.putParcelable(PoiItem::class.java.name, cinemaMo)
            // The request code is added only when one is given; for a fragment, the navigator is
            // built from its context, not from the fragment itself.
            if (requestCode != null) {
                if (fragment != null) {
                    NavigatorProxy.from(fragment.context)
                        .withAction("poilist", TPP)
                        .withParams(args)
                        .addRequestCode(requestCode)
                        .toPage()
                }
                if (activity != null) {
                    NavigatorProxy.from(activity)
                        .withAction("poilist", TPP)
                        .withParams(args)
                        .addRequestCode(requestCode)
                        .toPage()
                }
            } else {
                if (fragment != null) {
                    NavigatorProxy.from(fragment.context)
                        .withAction("poilist", TPP)
                        .withParams(args)
                        .toPage()
                }
                if (activity != null) {
                    NavigatorProxy.from(activity)
                        .withAction("poilist", TPP)
                        .withParams(args)
                        .toPage()
                }
            }
        }
    }

    fun openCommentTemplate(context: Context, commentMo: ShowComment?, extra: WantShowIndexMo?) {
        val flag = "5"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("5", this, context, commentMo, null)
        } else {
            // Without a comment model nothing opens, and the showid key is filled from the model's
            // own show id.
            if (commentMo == null) {
                return
            }
            val bundle = Bundle()
            bundle.putSerializable("KEY_COMMENT_MO", commentMo)
            bundle.putString("showid", commentMo.showId)
            NavigatorProxy.from(context)
                .withAction("filmcommenttemplate", TPP)
                .withParams(bundle)
                .toPage()
        }
    }
}
