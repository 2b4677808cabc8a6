/*
 * Opens the portrait video page or the film video page through the Cornerstone navigator, passing
 * ids and models in a Bundle. Every local path ends in navigateTo with a page action and the
 * bundle. The smart-video entries and gotoPortraitVideo fill the bundle through
 * gotoSmartVideoFull, while the show, id and film variants build their own. Each method first
 * hands the call to the surgeon dispatcher when InstrumentAPI supports its id.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo

import android.content.Context
import android.os.Bundle
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.VideoMo

object GotoVideoPage {
    private val surgeonFlag: ISurgeon? = null

    /**
     * Central builder for the portrait page. key_page_from is always set, to 7 unless given, and
     * the other keys only when their source is present.
     */
    @JvmStatic
    fun gotoSmartVideoFull(
        context: Context?,
        smartVideoMo: SmartVideoMo? = null,
        showId: String? = null,
        pageFrom: Int = 7,
        nextRelatedVideoItemIndex: Int? = null,
        position: Int? = null,
        sceneId: Long? = null,
        sceneCode: String? = null
    ) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "1")) {
            surgeonTracker!!.`surgeon$dispatch`(
                "1",
                arrayOf(
                    context,
                    smartVideoMo,
                    showId,
                    pageFrom,
                    nextRelatedVideoItemIndex,
                    position,
                    sceneId,
                    sceneCode
                )
            )
        } else {
            val bundle = Bundle().apply { putInt("key_page_from", pageFrom) }
            smartVideoMo?.apply {
                // The whole model is serialized only when it has a playable URL. videoid is always
                // taken from the model, and sqm only when non-null, so a model without a URL still
                // opens the page by id.
                if (!this.getVideoUrl(true).isNullOrEmpty()) bundle.putSerializable("smartVideoMo", this)
                bundle.putString("videoid", this.id)
                this.sqm?.let { bundle.putString("sqm", it) }
            }
            showId?.let { bundle.putString("showid", it) }
            if (sceneId != null) bundle.putLong("sceneid", sceneId)
            if (sceneCode != null) bundle.putString("scenecode", sceneCode)
            navigateTo(context, bundle, "portraitvideo")
        }
    }

    /**
     * Uses the defaults: no show id and pageFrom 7.
     */
    @JvmStatic
    fun gotoSmartVideo(context: Context?, smartVideoMo: SmartVideoMo?) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "12")) {
            surgeonTracker!!.`surgeon$dispatch`("12", arrayOf(context, smartVideoMo))
            return
        }
        gotoSmartVideoFull(context, smartVideoMo)
    }

    @JvmStatic
    fun gotoSmartVideoInShow(context: Context?, smartVideoMo: SmartVideoMo?, showId: String?) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "11")) {
            surgeonTracker!!.`surgeon$dispatch`("11", arrayOf(context, smartVideoMo, showId))
            return
        }
        gotoSmartVideoFull(context, smartVideoMo, showId)
    }

    @JvmStatic
    fun gotoSmartVideoFromPage(
        context: Context?,
        smartVideoMo: SmartVideoMo?,
        showId: String?,
        pageFrom: Int
    ) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "10")) {
            surgeonTracker!!.`surgeon$dispatch`("10", arrayOf(context, smartVideoMo, showId, pageFrom))
            return
        }
        gotoSmartVideoFull(context, smartVideoMo, showId, pageFrom)
    }

    @JvmStatic
    @JvmOverloads
    fun gotoFilmVideo(context: Context?, showid: String? = null) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "14")) {
            surgeonTracker!!.`surgeon$dispatch`("14", arrayOf(context, showid))
        } else if (InstrumentAPI.support(surgeonTracker, "5")) {
            surgeonTracker!!.`surgeon$dispatch`("5", arrayOf<Any?>(context, showid, null))
        } else {
            val bundle = Bundle()
            if (showid != null) {
                bundle.putString("showid", showid)
            }
            navigateTo(context, bundle, "filmvideo")
        }
    }

    @JvmStatic
    fun gotoPortraitVideoFromShow(context: Context?, show: ShowMo?, pageFrom: Int) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "2")) {
            surgeonTracker!!.`surgeon$dispatch`("2", arrayOf(context, show, pageFrom))
        } else {
            // Only the first preview entry is used, for both videoid and tbvideoid. A null or
            // empty preview list adds neither, and showid comes from the show whenever the show is
            // non-null.
            val bundle = Bundle().apply { putInt("key_page_from", pageFrom) }
            show?.apply {
                this.preview?.takeIf { it.isNotEmpty() }?.apply {
                    bundle.putString("videoid", this[0].id)
                    bundle.putString("tbvideoid", this[0].videoId)
                }
            }
            show?.apply {
                bundle.putString("showid", this.id)
            }
            navigateTo(context, bundle, "portraitvideo")
        }
    }

    /**
     * Converts the video model with SmartVideoMo.of and keeps the caller's pageFrom; a null model
     * opens nothing.
     */
    @JvmStatic
    fun gotoPortraitVideo(context: Context?, videoMo: VideoMo?, pageFrom: Int) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "4")) {
            surgeonTracker!!.`surgeon$dispatch`("4", arrayOf(context, videoMo, pageFrom))
        } else if (videoMo != null) {
            gotoSmartVideoFull(context, SmartVideoMo.of(videoMo), pageFrom = pageFrom)
        }
    }

    /**
     * Opens the portrait page by raw ids, adding each only when non-null and setting no
     * key_page_from.
     */
    @JvmStatic
    fun gotoPortraitVideoByIds(context: Context?, showId: String?, videoId: String?) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "3")) {
            surgeonTracker!!.`surgeon$dispatch`("3", arrayOf(context, showId, videoId))
            return
        }
        val bundle = Bundle()
        if (showId != null) {
            bundle.putString("showid", showId)
        }
        if (videoId != null) {
            bundle.putString("videoid", videoId)
        }
        navigateTo(context, bundle, "portraitvideo")
    }

    /**
     * Builds the navigation from the given context and targets the action url with the TPP
     * business type. It then attaches the bundle as params and opens the page.
     */
    private fun navigateTo(context: Context?, bundle: Bundle, url: String) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "6")) {
            surgeonTracker!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, context, bundle, url))
        } else {
            Cornerstone.getNavigatorProxy().from(context)
                .withAction(url, INavigator.ActionBizType.TPP).withParams(bundle).toPage()
        }
    }
}
