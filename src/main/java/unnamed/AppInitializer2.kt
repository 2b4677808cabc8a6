package unnamed

import com.taobao.movie.android.sdk.infrastructure.dolores.ShawShankRequestRouter
import com.taobao.movie.appinfo.MovieAppInfo
import mtopsdk.mtop.intf.MtopSetting

/**
 * Sets up the request environment and router before any request is sent.
 */
fun init() {
    AppEnvironment2.apply {
        setApplication(AppEntry.getApplication())
        getRequestConfig().setTtid(AppEntry.getDispatcher().getTTID())
        setLoginDelegate(SessionLoginDelegate())
        setDebugMode(false)
        setJsonConverter(MixJsonConverter.instance)
    }
    ShawshankSdk.setRequestRouter(ShawShankRequestRouter())
    // The header is added only in debuggable builds that have a scm project set.
    if (AppEnvironment.config.debugable()) {
        val eagleeyexScmProject = MovieAppInfo.getInstance().ScmInfo().eagleeyexScmProject
        if (eagleeyexScmProject != null) {
            MtopSetting.setParam("INNER","HEADER","x-biz-info", "mc-sys-aenv="+eagleeyexScmProject)
        }
    }
}
