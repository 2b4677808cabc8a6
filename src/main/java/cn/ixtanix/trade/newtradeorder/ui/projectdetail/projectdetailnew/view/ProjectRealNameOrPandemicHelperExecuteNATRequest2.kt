/*
 * Ignores the ApiResult2 it receives and calls ProjectRealNameOrPandemicHelper.handleRequestError
 * with the helper instance it was built with, so the error path never sees the result.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectInformationBean

import kotlin.jvm.internal.Lambda

import unnamed.ApiResult2

class ProjectRealNameOrPandemicHelperExecuteNATRequest2 internal constructor(
    private val outer: ProjectRealNameOrPandemicHelper
) : Lambda<Unit>(1), Function1<ApiResult2<ProjectInformationBean>, Unit> {
    override fun invoke(it: ApiResult2<ProjectInformationBean>) =
        ProjectRealNameOrPandemicHelper.handleRequestError(outer)
}
