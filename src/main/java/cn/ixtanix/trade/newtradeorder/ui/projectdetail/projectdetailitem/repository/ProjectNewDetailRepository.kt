/*
 * Fetches an item's detail asynchronously and reports it through a RepositoryCallback, always as a
 * ProjectDetailNewBean. New-version responses pass through unchanged, while legacy ones are parsed
 * from their JSON and their item is attached as detailOld. Empty or unusable data becomes
 * FAIL_SYS_NODATA, and request failures forward their own code and message.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectDetailComponentResultBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request.ProjectNewDetailRequest
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import unnamed.DoloresRequestBuilder
import unnamed.JsonUtils
import unnamed.MtopRequestConfig
import unnamed.ProjectTracker
import unnamed.RepositoryCallback

class ProjectNewDetailRepository {
    fun requestDetail(version: Version,itemId:String,callback: RepositoryCallback<ProjectDetailNewBean>){
        val request=ProjectNewDetailRequest().also {
            it.itemId=itemId
            // NEW sends "2" and OLD sends "1"; any other value leaves the version null.
            it.version=when(version){
                Version.NEW->"2"
                Version.OLD->"1"
                else->null
            }
        }
        ProjectTracker.trackStart()
        val requestBuilder= DoloresRequestBuilder.withViewModel(request)
        val mtopRequestConfig=MtopRequestConfig().also {
            it.setFourthFlag(true)
        }
        requestBuilder.withFilter(mtopRequestConfig).executeAsync()
            .doOnKTSuccess{
                // The result is tracked before the null check, so empty responses are tracked too;
                // the failure path does not call it.
                ProjectTracker.trackResult()
                if(it==null){
                    callback.onError("FAIL_SYS_NODATA","麦麦开小差了，请稍后重试哦")
                }else{
                    if(it.isNewVersionObject){
                        callback.onSuccess(it)
                    }else{
                        //如果是老版本,强制封装成新版本
                        val oldData=JsonUtils.fromJson(it.legacy, ProjectDetailComponentResultBean::class.java)
                        // A failed parse, a missing map or a missing item all give null here, and
                        // each is reported as no data.
                        val item=oldData?.detailViewComponentMap?.item
                        if(item==null){
                            callback.onError("FAIL_SYS_NODATA","麦麦开小差了，请稍后重试哦")
                        }else{
                            // The same response object is filled in and passed on, so the legacy
                            // item travels inside the new-version bean.
                            it.detailOld=item
                            callback.onSuccess(it)
                        }
                    }
                }
            }
            .doOnKTFail {
                callback.onError(it.code,it.message)
            }
    }
}
