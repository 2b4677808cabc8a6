/*
 * Opens a show's long-video content, either through the in-app filmvideo action or through an H5
 * link. launchLongVideo sends the youku_long_video tracking event before it navigates in both
 * local paths. With no episode list it passes only the show id; otherwise it chooses a route from
 * the first entry of longVideos. The file-level surgeonFlag can take over the whole call under key
 * 1, or only the episode branch under key 2.
 */
@file:JvmName("LongVideoLauncherKt")

package unnamed

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.TppMovieMo

private var surgeonFlag: ISurgeon? = null

fun launchLongVideo(
    context: Context?,
    showMo: TppMovieMo
) {
    var surgeon: ISurgeon? = surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
        surgeon!!.`surgeon$dispatch`("1", arrayOf(context, showMo));
    } else {
        if (CollectionUtils.isEmpty(showMo.longVideos)) {
            // 无单集信息，进正片信息
            UtTracker.instance.newEvent().name("youku_long_video").send()
            val bundle = Bundle()
            bundle.putString("showid", showMo.id)
            AppEntry.session.from(context).withAction("filmvideo", INavigator.ActionBizType.TPP).withParams(bundle).toPage()
        } else {
            // 有单集信息
            val smartVideoMo = showMo.longVideos[0] as SmartVideoMo
            val showId = showMo.id

            var surgeon: ISurgeon? = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf(context, smartVideoMo, showId));
            } else {
                // 进单集
                UtTracker.instance.newEvent().name("youku_long_video").send()
                // The first two cases go to the same H5 URL, so the link is used whenever
                // fullVideoInfo exists and the type is neither 2 nor 3. Type 1 or 5 with info
                // opens the URL, while type 2, type 3, or any type without info opens filmvideo
                // with both showid and videoid.
                when {
                    smartVideoMo.longVideoType == 1 && smartVideoMo.fullVideoInfo != null -> {
                        AppEntry.session.from(context).withUrl(smartVideoMo.fullVideoInfo.h5Url).toPage()
                    }
                    smartVideoMo.longVideoType != 2 && smartVideoMo.longVideoType != 3 && smartVideoMo.fullVideoInfo != null -> {
                        AppEntry.session.from(context).withUrl(smartVideoMo.fullVideoInfo.h5Url).toPage()
                    }
                    else -> {
                        val bundle = bundleOf("showid" to showId)
                        bundle.putString("videoid", smartVideoMo.id)
                        AppEntry.session.from(context).withAction("filmvideo", INavigator.ActionBizType.TPP).withParams(bundle).toPage()
                    }
                }
            }
        }
    }
}
