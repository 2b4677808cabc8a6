/*
 * Builds Bundles of video page parameters and opens either the "filmvideo" or the "portraitvideo"
 * action through the session navigator with the TPP business type. Most entry points funnel into
 * openSmartVideo, which assembles the full set of extras, and every local path ends in the private
 * navigate. Each method first checks the shared $surgeonFlag with its own numeric key. When
 * InstrumentAPI.support accepts that key, the method hands its arguments to surgeon$dispatch and
 * skips its own work. The convenience methods only fill in defaults such as pageFrom 7, and
 * playVideo and playVideoFrom forward straight to their counterparts.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.VideoMo

/**
 * 视频导航工具类
 * 封装所有视频相关的页面跳转逻辑
 * 
 * 使用示例：
 * - 打开剧视频列表：VideoNavigator.openFilmVideo(context, showId)
 * - 打开单个视频：VideoNavigator.openVideoMo(context, videoMo, pageFrom)
 * - 打开SmartVideo：VideoNavigator.openSmartVideo(context, smartVideoMo, showId, pageFrom, null, null, sceneId, sceneCode)
 */
object VideoNavigator {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * 打开剧视频列表页
     * (show)
     */
    @JvmOverloads
    @JvmStatic
    fun openFilmVideo(context: Context?, showId: String?) {
        val surgeon = `$surgeonFlag`
        // Two keys are checked in turn: "14" with the two arguments, then "5" with an extra null
        // third argument. The Bundle is built locally only when neither key is accepted.
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon!!.`surgeon$dispatch`(
                "14",
                *arrayOf<Any?>(context, showId)
            )
            return
        }
        val this_ = `$surgeonFlag`
        if (InstrumentAPI.support(this_, "5")) {
            this_!!.`surgeon$dispatch`(
                "5",
                *arrayOf<Any?>(context, showId, null)
            )
        } else {
            val bundle = Bundle()
            // A null showId leaves the key out, so the page receives no "showid" entry at all
            // rather than a null value.
            if (showId != null) {
                bundle.putString("showid", showId)
            }
            navigate(context, bundle, "filmvideo")
        }
    }

    /**
     * 打开剧的预告视频播放页（取第一个预告视频）
     */
    @JvmStatic
    fun openPortraitVideoForShow(
        context: Context?,
        show: ShowMo?,
        pageFrom: Int
    ) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`(
                "2",
                *arrayOf<Any?>(context, show, pageFrom)
            )
            return
        }
        // The bundle starts with pageFrom stored under "key_page_from", and the show extras below
        // are added to it.
        val b = BundleFactory2.create("key_page_from", pageFrom)
        if (show != null) {
            val previewList: List<VideoMo>? = show.preview
            // Only the first preview video is used: its id goes under "videoid" and its videoId
            // under "tbvideoid". A null or empty preview list adds neither, and the page still
            // opens with pageFrom and the show id.
            if (previewList != null && !previewList.isEmpty()) {
                b.putString("videoid", previewList[0].id)
                b.putString("tbvideoid", previewList[0].videoId)
            }
        }
        if (show != null) {
            b.putString("showid", show.id)
        }
        navigate(context, b, "portraitvideo")
    }

    /**
     * 将VideoMo转为SmartVideoMo后打开视频播放页
     */
    @JvmStatic
    fun openVideoMo(
        context: Context?,
        videoMo: VideoMo?,
        pageFrom: Int
    ) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`(
                "4",
                *arrayOf<Any?>(context, videoMo, pageFrom)
            )
            return
        }
        // A null videoMo opens nothing. Otherwise it is converted with SmartVideoMo.of and opened
        // with no show or scene data.
        if (videoMo != null) {
            openSmartVideo(context, SmartVideoMo.of(videoMo), null, pageFrom,
                null, null, null, null)
        }
    }

    /**
     * 统一的视频打开方法，支持所有参数
     * 
     * @param context 上下文
     * @param smartVideoMo 视频信息（SmartVideoMo格式）
     * @param showId 剧场ID（可选）
     * @param pageFrom 来源页面（默认7）
     * @param tab 未使用
     * @param scrollOffset 未使用
     * @param sceneId 场景ID（可选）
     * @param sceneCode 场景Code（可选）
     */
    @JvmStatic
    fun openSmartVideo(
        context: Context?,
        smartVideoMo: SmartVideoMo? = null,
        showId: String? = null,
        pageFrom: Int = 7,
        tab: Int? = null,
        scrollOffset: Int? = null,
        sceneId: Long? = null,
        sceneCode: String? = null
    ) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`(
                "1", *arrayOf<Any?>(
                    context,
                    smartVideoMo,
                    showId,
                    pageFrom,
                    null,
                    null,
                    sceneId,
                    sceneCode
                )
            )
            return
        }
        val b = BundleFactory2.create("key_page_from", pageFrom)
        if (smartVideoMo != null) {
            val videoUrl = smartVideoMo.getVideoUrl(true)
            // The SmartVideoMo object is attached only when getVideoUrl(true) gives a non-empty
            // URL, whereas its id goes under "videoid" either way.
            if (!(videoUrl == null || videoUrl.length == 0)) {
                b.putSerializable("smartVideoMo", smartVideoMo)
            }
            b.putString("videoid", smartVideoMo.id)
            val sqm = smartVideoMo.sqm
            if (null != sqm) {
                b.putString("sqm", sqm)
            }
        }
        if (showId != null) {
            b.putString("showid", showId)
        }
        // sceneId is stored as a Long under "sceneid". Each optional key is skipped when null, so
        // a call with only pageFrom yields a bundle holding just "key_page_from".
        if (sceneId != null) {
            b.putLong("sceneid", sceneId)
        }
        if (sceneCode != null) {
            b.putString("scenecode", sceneCode)
        }
        navigate(context, b, "portraitvideo")
    }

    /**
     * 根据ID打开视频播放页
     */
    @JvmStatic
    fun openPortraitVideoByIds(context: Context?, showId: String?, videoId: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`(
                "3",
                *arrayOf<Any?>(context, showId, videoId)
            )
            return
        }
        // Unlike the other portraitvideo paths, this bundle carries no "key_page_from" entry, and
        // it is empty when both ids are null.
        val b = Bundle()
        if (showId != null) {
            b.putString("showid", showId)
        }
        if (videoId != null) {
            b.putString("videoid", videoId)
        }
        navigate(context, b, "portraitvideo")
    }

    private fun navigate(context: Context?, bundle: Bundle, action: String?) {
        val surgeon = `$surgeonFlag`
        // Unlike the public methods, navigate puts the object itself first in its dispatch array.
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`(
                "6", *arrayOf<Any?>(
                    this@VideoNavigator,
                    context,
                    bundle,
                    action
                )
            )
            return
        }
        // Resolves the session from the context, targets the given action with the TPP business
        // type, attaches the caller's Bundle as parameters and opens the page.
        AppEntry.getSession().from(context)
            .withAction(action, INavigator.ActionBizType.TPP)
            .withParams(bundle)
            .toPage()
    }

    /**
     * 快速打开视频（使用默认pageFrom=7）
     */
    @JvmStatic
    @JvmOverloads
    fun openVideoWithDefaults(context: Context?, smartVideoMo: SmartVideoMo?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon!!.`surgeon$dispatch`(
                "12",
                *arrayOf<Any?>(context, smartVideoMo)
            )
            return
        }
        // Same as openSmartVideo with pageFrom 7 and no show, tab, offset or scene data.
        openSmartVideo(context, smartVideoMo, null, 7, null, null, null, null)
    }

    /**
     * 快速打开视频并指定showId（使用默认pageFrom=7）
     */
    @JvmStatic
    @JvmOverloads
    fun openVideoInShow(context: Context?, smartVideoMo: SmartVideoMo?, showId: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon!!.`surgeon$dispatch`(
                "11",
                *arrayOf<Any?>(context, smartVideoMo, showId)
            )
            return
        }
        // Same as openVideoWithDefaults except that showId is passed through.
        openSmartVideo(context, smartVideoMo, showId, 7, null, null, null, null)
    }

    /**
     * 快速打开视频并指定pageFrom
     */
    @JvmStatic
    @JvmOverloads
    fun openVideoAtPage(
        context: Context?,
        smartVideoMo: SmartVideoMo?,
        showId: String?,
        pageFrom: Int
    ) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon!!.`surgeon$dispatch`(
                "10",
                *arrayOf<Any?>(context, smartVideoMo, showId, pageFrom)
            )
            return
        }
        // Passes showId and pageFrom through; every later parameter of openSmartVideo is null.
        openSmartVideo(context, smartVideoMo, showId, pageFrom, null, null, null, null)
    }

    /** The same as openVideoAtPage. */
    @JvmStatic
    fun playVideoFrom(context: Context?, smartVideoMo: SmartVideoMo?, showId: String?, pageFrom: Int) {
        // Has no dispatch check of its own; the key "10" check happens inside openVideoAtPage.
        openVideoAtPage(context, smartVideoMo, showId, pageFrom)
    }

    /** The same as openVideoInShow. */
    @JvmStatic
    fun playVideo(context: Context?, smartVideoMo: SmartVideoMo?, showId: String?) {
        // Has no dispatch check of its own; the key "11" check happens inside openVideoInShow.
        openVideoInShow(context, smartVideoMo, showId)
    }
}
