/*
 * Configures the DoloresBusiness request layer with the application, TTID, login delegate and
 * converter, and sets a ShawShank request router; in debuggable builds it also registers an
 * x-biz-info header with MtopSetting.
 */
package unnamed

import com.alibaba.pictures.dolores.DoloresBusiness
import com.taobao.movie.android.sdk.infrastructure.dolores.ShawShankRequestRouter
import com.taobao.movie.appinfo.MovieAppInfo
import mtopsdk.mtop.intf.MtopSetting

fun init() {
    DoloresBusiness.setApplication(AppEntry.getApplication())
    DoloresBusiness.getConfig().setTtid(AppEntry.getDispatcher().getTTID())
    DoloresBusiness.setLoginDelegate(SessionLoginDelegate())
    DoloresBusiness.setDebug(false)
    DoloresBusiness.setConverter(MixJsonConverter.instance)
    ShawshankSdk.setRequestRouter(ShawShankRequestRouter())
    if (AppEnvironment.config.debugable()) {
        val eagleeyexScmProject = MovieAppInfo.getInstance().debugService.getEagleeyexScmProject()
        // The header is set only when the debug service returns a project value, and it is sent as
        // "mc-sys-aenv=" plus that value.
        if (eagleeyexScmProject != null) {
            MtopSetting.setParam("INNER","HEADER","x-biz-info", "mc-sys-aenv="+eagleeyexScmProject)
        }
    }
}
