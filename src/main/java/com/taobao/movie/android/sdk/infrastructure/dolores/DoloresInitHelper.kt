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
    val doloresBusiness = DoloresBusiness
    doloresBusiness.setApplication(Cornerstone.getApplication())
    doloresBusiness.getConfig().setTtid(
        Cornerstone.getAppInfoProxy().getTTID()
    )
    doloresBusiness.setLoginDelegate(DoloresLoginDelegate())
    // Debug stays off for Dolores even in debuggable builds.
    doloresBusiness.setDebug(false)
    doloresBusiness.setConverter(MixJsonConverter.INSTANCE)

    ShawshankSDK.setRequestRouter(ShawShankRequestRouter())

    // The x-biz-info header is added only in debuggable builds, and only when a project is
    // configured.
    if (AppInfoProxy.debugable()) {
        val eagleeyexScm: String? = MovieAppInfo.getInstance().MovieDebug().getEagleeyexScmProject()
        if (null != eagleeyexScm) {
            // The header value is "mc-sys-aenv=" followed by the configured project name.
            MtopSetting.setParam(
                "INNER", "HEADER",
                "x-biz-info", "mc-sys-aenv=$eagleeyexScm"
            )
        }
    }
}
