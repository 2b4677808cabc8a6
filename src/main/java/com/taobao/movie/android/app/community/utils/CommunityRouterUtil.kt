/*
 * Builds argument Bundles and opens community pages through the Cornerstone navigator, either by
 * an action name with the TPP business type or by a raw H5 URL. Null or empty optional inputs are
 * left out of the Bundle. openVideo, openPoiList and openFilmComment open nothing when their key
 * input is missing.
 */
package com.taobao.movie.android.app.community.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.ut.DogCat
import com.amap.api.services.core.PoiItem
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo
import com.taobao.movie.android.model.comment.ShowComment
import kotlin.jvm.JvmStatic

object CommunityRouterUtil {
    /**
     * The youku_long_video page event is sent before routing, even when no page ends up opening
     * (playType is not 1 and there is no H5 URL).
     */
    @JvmStatic
    fun openVideo(context: Context?, mo: SmartVideoMo?) {
        if(mo==null) return
        DogCat.instance.newEvent().setPageName("youku_long_video").send()

        // playType 1 opens the in-app film video page with the show id, the video id and
        // long_video_page set to 16. Any other play type needs fullVideoInfo with an h5Url to open
        // anything.
        if(mo.playType==1){
            val params= Bundle().apply {
                this.putString("showid", mo.show.id)
                this.putString("videoid", mo.id)
                this.putInt("long_video_page", 16)
            }
            Cornerstone.navigator().from(context)
                .withAction("filmvideo", INavigator.ActionBizType.TPP)
                .withParams(params).toPage()
        }else{
            if(mo.fullVideoInfo!=null&& mo.fullVideoInfo.h5Url!=null){
                Cornerstone.navigator().from(context)
                    .withUrl(mo.fullVideoInfo.h5Url)
                    .toPage()
            }
        }
    }

    /**
     * 讨论广场云页面
     */
    fun openDiscussion(
        context: Context?,
        showId: String?,
        areaId: Long?,
        discussionId: Long?,
        title: String?
    ) {
        val params = Bundle().apply {
            if (showId != null) {
                this.putString("showid", showId)
            }
            // A DiscussionSummary is passed only when both an id and a non-empty title exist. An
            // id with an empty title sends just the showid and area id.
            if (discussionId != null && !TextUtils.isEmpty(title)) {
                val discussionSummary = DiscussionSummary().apply {
                    this.title = title
                    this.id = discussionId
                }
                // The summary is keyed by DiscussionSummary's class name, so the receiving page
                // must read it with that same key.
                this.putSerializable(DiscussionSummary::class.java.name, discussionSummary)
            }
            if (areaId != null) {
                // areaId is stored as a Serializable Long under the same key openAddQuestion uses.
                this.putSerializable("KEY_DISCUSSION_AREA_ID", areaId)
            }
        }
        Cornerstone.navigator().from(context)
            .withAction("discusssns", INavigator.ActionBizType.TPP)
            .withParams(params).toPage()
    }

    /** 添加问题
     */
    fun openAddQuestion(context: Context?, showId: String?, showName: String?, areaId: Long?) {
        var params = Bundle().apply {
            if (!TextUtils.isEmpty(showId)) {
                this.putString("showid", showId)
            }
            if (!TextUtils.isEmpty(showName)) {
                this.putString("showname", showName)
            }
            if (areaId != null) {
                this.putSerializable("KEY_DISCUSSION_AREA_ID", areaId)
            }
        }
        Cornerstone.navigator().from(context)
            .withAction("addquestion", INavigator.ActionBizType.TPP)
            .withParams(params).toPage()
    }

    /**
     * target must be a Fragment or an Activity; anything else, null included, opens nothing. A
     * null item is still put into the Bundle.
     */
    fun openPoiList(target: Any?, item: PoiItem?, requestCode: Int?) {

        val targetFragment: Fragment? = if (target is Fragment) target else {
            null
        }

        val targetActivity: Activity? = if (target is Activity) target else {
            null
        }

        if (targetFragment != null || targetActivity != null) {
            val params = Bundle().apply { this.putParcelable(PoiItem::class.java.name, item) }
            // With a request code the page is opened through addRequestCode, and without one it is
            // a plain navigation. A Fragment target navigates from its context, which is null when
            // the fragment is detached.
            if (requestCode != null) {
                if (targetFragment != null) {
                    Cornerstone.navigator().from(targetFragment.context)
                        .withAction("poilist", INavigator.ActionBizType.TPP)
                        .withParams(params)
                        .addRequestCode(requestCode)
                        .toPage()
                }
                if (targetActivity != null) {
                    Cornerstone.navigator().from(targetActivity)
                        .withAction("poilist", INavigator.ActionBizType.TPP)
                        .withParams(params)
                        .addRequestCode(requestCode)
                        .toPage()
                }
            } else {
                if (targetFragment != null) {
                    Cornerstone.navigator().from(targetFragment.context)
                        .withAction("poilist", INavigator.ActionBizType.TPP)
                        .withParams(params)
                        .toPage()
                }
                if (targetActivity != null) {
                    Cornerstone.navigator().from(targetActivity)
                        .withAction("poilist", INavigator.ActionBizType.TPP)
                        .withParams(params)
                        .toPage()
                }
            }
        }
    }


    /**
     * 打开影评
     */
    fun openFilmComment(
        context: Context,
        comment: ShowComment?,
        type:WantShowIndexMo?
    ){
        // A null comment opens nothing. Otherwise the whole comment and its showId are passed.
        if (comment == null){
            return
        }
        var params= Bundle().apply {
            this.putSerializable("KEY_COMMENT_MO",comment)
            this.putString("showid",comment.showId)
        }
        Cornerstone.navigator().from(context)
            .withAction("filmcommenttemplate",INavigator.ActionBizType.TPP)
            .withParams(params)
            .toPage()
    }


}
