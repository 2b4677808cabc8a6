/*
 * Presenter for the project detail page that sits between a contract model and view. It passes
 * each user action to the model with a callback object, and those callbacks drive the view.
 * refresh is the main path: the model loads the detail, and its listener fills the detail holder,
 * title bar, list and tabs, or shows error, not-found and retry states. In the DM client a
 * trip-ticket item is sent to a native scenic page instead. Two flags block repeat requests: the
 * model's loading flag for refresh, and the local requesting flag for SKU requests.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import android.net.Uri
import android.os.Bundle

import cn.ixtanix.common.net.mtop.UtilMini
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuBean
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.ErrorPageReport
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.repository.RepositoryCallback
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.api.ProjectApi
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository.Version
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.CombineType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailTitleBarInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantFrom
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IProjectListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IProjectMoreListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.ut.ProjectAlarm
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush.ProjectDetailXFlushUtil

import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy
import com.velnotor.onearch.adapter.state.StateViewManager

class ProjectPresenter(
    model: ProjectContract.Model,
    view: ProjectContract.View
) : ProjectContract.Presenter(model, view) {

    /**
     * True from the moment a SKU request is sent until one of its two callbacks runs. Any
     * requestSku call in that window returns without doing anything, so only one SKU request is in
     * flight at a time.
     */
    private var requesting: Boolean = false

    /**
     * The model holds the loading state that refresh checks, so setting it to true here makes
     * later refresh calls return at once.
     */
    override fun setLoading(loading: Boolean) {
        getModel().setLoading(loading)
    }

    override fun onStart() {
        // no start work needed
    }

    /**
     * A call is dropped while the model reports it is loading. Only a RESUME load opens a loading
     * dialog here; updateList or detailFail closes it later.
     */
    override fun refresh(loadType: LoadType) {
        if (getModel().isLoading()) {
            return
        }
        if (loadType == LoadType.RESUME) {
            getView().showLoadingDialog(getView().outActivity)
        }
        getModel().loadDetail(
            loadType,
            object : IProjectListener {
                override fun updateDetailPage(
                    loadType: LoadType,
                    data: ProjectDetailNewBean?,
                    titleInfo: ProjectDetailTitleBarInfo?,
                    isRefresh: Boolean
                ) {
                    (getView() as? ProjectViewFragment)?.showSkeletonView(false)
                    // try to jump to the native scenic page
                    data?.item?.let { item ->
                        if (item.isTripTicket()
                            && AppInfoProxy.getAppClientName() == APPClient.DM.getClientName()
                        ) {
                            // If navigation throws, the trace is printed and the activity is still
                            // finished below, so the page closes even when the scenic page fails
                            // to open.
                            try {
                                getView().outActivity?.let { activity ->
                                    NavigatorProxy.handleUri(
                                        activity,
                                        Uri.parse("damai://V1/ScenicDetailPage?venueId=${data.venue?.venueId}&itemId=${item.itemId}")
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            getView().outActivity?.finish()
                            // The return skips setDetail and every view update, so no detail state
                            // is kept for a redirected item.
                            return
                        }
                    }
                    // The holder gets the detail before the view renders, so view code that reads
                    // the holder sees the new data.
                    getDetailHolder().setDetail(data)
                    val isConcertType = data?.renderControl?.isConcertType ?: false
                    // hasVideo is true only when the media list is non-null and has items. With
                    // null data, isNullOrEmpty gets null and returns true, so hasVideo is set to
                    // false.
                    titleInfo?.hasVideo = !data?.guide?.mediaList.isNullOrEmpty()
                    getView().updateTitleBarInfo(loadType, titleInfo, isConcertType)
                    getView().updateDetailPage(data)
                    // The success report with code "2000" is sent only for non-refresh loads, so
                    // pull and resume refreshes are not counted again.
                    if (!isRefresh) {
                        val itemName = data?.item?.itemName ?: ""
                        ProjectDetailXFlushUtil.reportDetail(
                            true,
                            getModel().getProjectParams().projectIdStr(),
                            "2000",
                            "",
                            itemName,
                            true
                        )
                    }
                }

                override fun updateList(
                    list: List<ViewData<*>>?,
                    tabWrps: List<TopTab>?,
                    isModuleCombine: Boolean
                ) {
                    // Clearing the error view and loading dialog before rendering removes any
                    // state left from an earlier failure or a RESUME load.
                    val activity = getView().outActivity
                    getView().hideErrorView(activity)
                    getView().hideLoadingDialog(activity)
                    getView().updateList(list, isModuleCombine)
                    getView().showTabsView(tabWrps)
                }

                override fun updateList(data: ViewData<*>?) {
                    getView().updateList(data)
                }

                override fun detailFail(
                    errorCode: String,
                    errorMsg: String,
                    isRefresh: Boolean
                ) {
                    (getView() as? ProjectViewFragment)?.showSkeletonView(false)
                    val activity = getView().outActivity
                    getView().hideLoadingDialog(activity)
                    // loadType here comes from the enclosing refresh call, not from the callback,
                    // so the pull indicator stops only for loads started as PULL_REFRESH.
                    if (loadType == LoadType.PULL_REFRESH) {
                        getView().finishPullRefresh()
                    }
                    // The comparison ignores case, so "item_not_found" also matches. This branch
                    // shows the not-exist view and returns early, so neither the alarm nor the
                    // error view runs.
                    if ("ITEM_NOT_FOUND".contentEquals(
                            errorCode,
                            true
                        )
                    ) {
                        (getView() as? ProjectViewFragment)?.showProjectNotExistView(true)
                        return
                    }
                    // The item name comes from the detail the model already holds and is empty
                    // when nothing has loaded yet. The alarm and the failure report both use it.
                    val itemName = getModel().getDetailNew()?.item?.itemName ?: ""
                    ProjectAlarm.instance.reportProjectDetailFailure(
                        "mtop.damai.item.detail.getdetail",
                        getModel().getProjectParams().projectIdStr(),
                        Version.NEW,
                        errorCode,
                        errorMsg,
                        itemName
                    )
                    // The full-page error view and its failure report appear only when a load is
                    // not a refresh. Failed refreshes leave the current content in place.
                    if (!isRefresh) {
                        val normalErrorMsg = UtilMini.getErrorMsg1023(errorCode, errorMsg)
                        getView().showErrorView(
                            activity,
                            errorCode,
                            normalErrorMsg,
                            object : StateViewManager.IStateViewListener {
                                override fun onRefreshClick(): Boolean {
                                    // Retry starts a FIRST_IN load through the same refresh path,
                                    // so the loading guard still applies.
                                    refresh(LoadType.FIRST_IN)
                                    return true
                                }

                                override fun onReportClick(): Boolean {
                                    getView().outActivity?.let {
                                        val bundle = Bundle().apply {
                                            // projectName goes into the report bundle only when it
                                            // is non-null, while itemId is always added.
                                            getModel().getProjectParams().projectName?.let { projectName ->
                                                putString("projectName", projectName)
                                            }
                                            putString("itemId", getModel().getProjectParams().projectIdStr())
                                        }
                                        ErrorPageReport(
                                            it,
                                            errorCode,
                                            errorMsg,
                                            ProjectApi.getApiName(),
                                            bundle
                                        ).report()
                                    }
                                    return true
                                }
                            }
                        )
                        ProjectDetailXFlushUtil.reportDetail(
                            true,
                            getModel().getProjectParams().projectIdStr(),
                            errorCode,
                            errorMsg,
                            itemName,
                            false
                        )
                    }
                }
            }
        )
    }

    /**
     * The task dialog opens only when returnValue is non-null and its taskDetails list has at
     * least one entry. count is passed through to the dialog unchanged.
     */
    override fun requestUserMultiTask(count: Int, scene: Int) {
        getModel().requestUserMultiTask(
            object : BizListener<UserMultiTaskBean> {
                override fun bizFinish(data: UserMultiTaskBean) {
                    if (data.returnValue != null) {
                        data.returnValue?.taskDetails?.let {
                            if (it.isNotEmpty()) {
                                getView().showUserTaskDialog(data.returnValue, count)
                            }
                        }
                    }
                }
            },
            scene
        )
    }

    override fun requestMoreList() {
        getModel().requestMoreList(
            object : IProjectMoreListener {
                override fun finishMore(list: LoadResult<List<ViewData<*>>>, append: Boolean) {
                    getView().showMoreList(list, append)
                }
            }
        )
    }

    override fun combineChanged(type: CombineType) {
        getModel().combineChanged(type)
    }

    override fun release() {
        getModel().release()
    }

    /**
     * The flag is set before the model call and cleared in both onSuccess and onFail, so the next
     * request can run after either outcome.
     */
    override fun requestSku(itemId: String, bizParam: String?) {
        if (requesting) {
            return
        }
        requesting = true
        getModel().requestSku(
            itemId,
            bizParam,
            object : RepositoryCallback<SkuBean> {
                override fun onSuccess(data: SkuBean?) {
                    requesting = false
                    getView().onRequestSkuSuccess(data)
                }

                override fun onFail(success: String?, message: String?) {
                    requesting = false
                    getView().onRequestSkuFail(success, message)
                }
            }
        )
    }

    /**
     * Once the model finishes requestState, the page reloads as RESUME whatever Boolean comes
     * back. That reload opens the loading dialog and is dropped if a load is already running.
     */
    override fun requestAndRefresh(force: Boolean) {
        getModel().requestState(
            force,
            object : BizListener<Boolean> {
                override fun bizFinish(data: Boolean) {
                    refresh(LoadType.RESUME)
                }
            }
        )
    }

    override fun reqWantSeeRecommend() {
        getModel().reqWantSeeRecommend(
            object : BizListener<Boolean> {
                override fun bizFinish(data: Boolean) {
                    // the result is not used here
                }
            }
        )
    }

    /**
     * The caller's listener, if given, runs last in both the success and failure paths, after the
     * presenter has updated the view.
     */
    override fun reqWantSee(from: WantFrom, listener: BizListener<WantResult>?) {
        val bizListener =
            object : BizListener<WantResult> {
                override fun bizFinish(data: WantResult) {
                    // Hiding the dialog first closes the one opened before reqWantSee, whatever
                    // the result turns out to be.
                    getView().hideLoadingDialog(getView().outActivity)

                    if (data.success) {
                        // After a success the model supplies the want-see item as a single
                        // ViewData to re-render, and res is then read as a Boolean for the
                        // want-see state.
                        getModel().getWantSeeViewData()?.let {
                            getView().updateList(it)
                        }
                        getView().updateWantSee(data.res as Boolean, from)
                    } else {
                        // The toast appears only when the business message is present and not
                        // empty. The failure report is sent either way.
                        data.bizReturnMessage?.let { msg ->
                            if (msg.isNotEmpty()) {
                                getView().showToast(msg)
                            }
                        }
                        ProjectDetailXFlushUtil.reportWantSeeFail(
                            getModel().getProjectParams().projectIdStr(),
                            data.returnCode,
                            data.returnMsg
                        )
                    }
                    listener?.bizFinish(data)
                }
            }
        // The dialog opens before the model request starts, so it is showing when bizFinish hides
        // it.
        getView().showLoadingDialog(getView().outActivity)
        getModel().reqWantSee(from, bizListener)
    }

    override fun selectPic(picId: Int) {
        getModel().selectPic(picId)
    }
}
