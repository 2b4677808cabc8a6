/*
 * Opens the long video of a show, sending the same tracking event with spmc "youku_long_video"
 * before every jump. It uses only the first entry of longVideos and chooses between its H5 URL and
 * the in-app "filmvideo" page by longVideoType and by whether fullVideoInfo is present.
 */
package com.taobao.movie.android.utils

import android.content.Context
import android.os.Bundle
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.TppMovieMo

object PlayVodVideoJumpUtil {

    @JvmStatic
    fun jumpToPlayVod(context: Context?, showMo: TppMovieMo) {
        val spmc = "youku_long_video"
        // Without long videos only the show id is passed, so the page gets no video id.
        if (DataUtil.isEmpty(showMo.longVideos)) {
            DogCat.eventBuilder()
                .setSpmc(spmc).send()
            val bundle = Bundle()
            bundle.putString("showid", showMo.id)
            Cornerstone.navigatorProxy()
                .from(context)
                .withAction("filmvideo", INavigator.ActionBizType.TPP)
                .withParams(bundle).toPage()
        } else {
            // Only the first long video is used and it is cast to SmartVideoMo.
            val data = showMo.longVideos[0] as SmartVideoMo
            val showId = showMo.id
            DogCat.eventBuilder()
                .setSpmc(spmc).send()
            val longVideoType = data.longVideoType
            // Type 1 without fullVideoInfo is not type 2 or 3 and has no URL, so it falls through
            // to the last branch and opens the in-app page with both ids.
            if (longVideoType == 1 && data.fullVideoInfo != null) {
                Cornerstone.navigatorProxy()
                    .from(context)
                    .withUrl(data.fullVideoInfo.h5Url)
                    .toPage()
                return
            } else {
                // Types 2 and 3 always open the in-app video page
                if (longVideoType == 2 || longVideoType == 3) {
                    val tplReqParams = Bundle()
                    tplReqParams.putString("showid", showId)
                    tplReqParams.putString("videoid", data.id)
                    Cornerstone.navigatorProxy()
                        .from(context)
                        .withAction("filmvideo", INavigator.ActionBizType.TPP)
                        .withParams(tplReqParams).toPage()
                    return
                } else if (data.fullVideoInfo != null) {
                    Cornerstone.navigatorProxy()
                        .from(context)
                        .withUrl(data.fullVideoInfo.h5Url)
                        .toPage()
                    return
                } else {
                    val bundle = Bundle()
                    bundle.putString("showid", showId)
                    bundle.putString("videoid", data.id)
                    Cornerstone.navigatorProxy()
                        .from(context)
                        .withAction("filmvideo", INavigator.ActionBizType.TPP)
                        .withParams(bundle)
                        .toPage()
                    return
                }
            }
        }
    }
}
