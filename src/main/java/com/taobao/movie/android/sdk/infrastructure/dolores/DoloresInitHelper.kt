/*
 * Configures the Dolores request layer at startup: application, TTID from app info, login
 * delegate, debug off and the mixed JSON converter. Shawshank requests are then routed through
 * ShawShankRequestRouter.
 */
package com.taobao.movie.android.sdk.infrastructure.dolores

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.dolores.DoloresBusiness
import com.alibaba.pictures.dolores.convert.MixJsonConverter
import com.taobao.movie.android.sdk.infrastructure.shawshank.DoloresLoginDelegate
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.shawshank.sdk.ShawshankSDK
import mtopsdk.mtop.intf.MtopSetting

fun initDolores() {
    DoloresBusiness.setApplication(Cornerstone.application)
    DoloresBusiness.getConfig().setTtid(
        Cornerstone.getAppInfoProxy().getTTID()
    )
    DoloresBusiness.setLoginDelegate(DoloresLoginDelegate())
    DoloresBusiness.setDebug(false)
    DoloresBusiness.setConverter(MixJsonConverter.instance)

    ShawshankSDK.setRequestRouter(ShawShankRequestRouter())

    // Only debuggable builds set the x-biz-info mtop header, and only when the debug service
    // returns a project. A null project leaves the header unset.
    if (AppInfoProxy.debugable()) {
        val eagleeyexScm: String? = MovieAppInfo.getInstance().debugService.getEagleeyexScmProject()
        if (null != eagleeyexScm) {
            MtopSetting.setParam(
                "INNER", "HEADER",
                "x-biz-info", "mc-sys-aenv=$eagleeyexScm"
            )
        }
    }
}
