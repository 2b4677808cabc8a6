/*
 * Forwards a possibly null ProjectInformationBean to
 * ProjectRealNameOrPandemicHelper.handleInformation, together with the helper instance it was
 * built with.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectInformationBean

import kotlin.jvm.internal.Lambda

class ProjectRealNameOrPandemicHelperExecuteNATRequest1 internal constructor(
    private val outer: ProjectRealNameOrPandemicHelper
) : Lambda<Unit>(1), Function1<ProjectInformationBean?, Unit> {
    override fun invoke(projectInformationBean: ProjectInformationBean?) =
        ProjectRealNameOrPandemicHelper.handleInformation(outer, projectInformationBean)
}
