/*
 * Connects the project detail model to its view: each screen call goes to the model, often with an
 * anonymous listener, and that listener turns the result into view updates such as lists, title
 * bar, error pages, dialogs and toasts. The view and model come from the base contract class and
 * are read inside every callback. Page loading runs through loadContent, whose listener hides the
 * skeleton, loading dialog and error view and reports outcomes; the error view's listener calls
 * back into loadContent to retry. The requesting flag keeps one SKU request in flight at a time.
 */
package unnamed

import android.app.Activity
import android.net.Uri

import cn.ixtanix.common.net.mtop.UtilMini
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuBean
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
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp.ProjectContract
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp.ProjectViewFragment
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush.ProjectDetailXFlushUtil

import com.alibaba.pictures.cornerstone.APPClient

class ProjectDetailPresenter(model: ProjectContract.ProjectDetailModel, view: ProjectContract.View) : ProjectContract.Presenter(model, view) {

    /**
     * True while a SKU request is in flight; it is set before the model call and cleared in both
     * callback branches, so a second call in between is dropped.
     */
    private var requesting: Boolean = false

    override fun cancelCoroutine() {
        model.reloadPage()
    }

    override fun setRefreshing(refreshing: Boolean) {
        model.checkCanBuy(refreshing)
    }

    override fun requestSku(itemId: String, skuId: String?) {
        // A repeated request made while the first is still pending returns here and produces no
        // view callback.
        if (requesting) {
            return
        }
        requesting = true
        val repositoryCallback = object : RepositoryCallback<SkuBean?>() {
            override fun onError(errorCode: String?, errorMassage: String?) {
                requesting = false
                view.onRequestSkuFail(errorCode, errorMassage)
            }

            override fun onSuccess(t: SkuBean?) {
                requesting = false
                view.onRequestSkuSuccess(t)
            }
        }
        model.requestSku(itemId, skuId, repositoryCallback)
    }

    override fun loadMore() {
        // Each page of results goes straight to the view together with the end flag, which tells
        // it whether more can follow.
        model.loadMore(object : IProjectMoreListener{
            override fun finishMore(result: LoadResult<List<DataItem<*>>>, end: Boolean) {
                view.showMoreList(result, end)
            }

        })
    }

    override fun changeCombineType(type: CombineType) {
        model.setCombineType(type)
    }

    override fun loadContent(loadType: LoadType) {
        // Whenever the model reports hasMore as true, no load starts and no listener is
        // registered, so the view gets no callback for this call.
        if (model.hasMore()) {
            return
        }

        if (LoadType.RESUME == loadType) {
            // Only a RESUME load shows the loading dialog here, but the callbacks below hide it
            // for every load type.
            view.showLoadingDialog(view.getOutActivity(), null)
        }

        model.loadList(loadType, object : IProjectListener {

            override fun detailFail(errorCode: String, errorMsg: String, firstTab: Boolean) {
                (view as? ProjectViewFragment)?.showSkeletonView(false)
                var activity: Activity? = view.getOutActivity()
                view.hideLoadingDialog(activity)
                // The pull indicator is stopped only for PULL_REFRESH loads.
                if (LoadType.PULL_REFRESH == loadType) {
                    view.finishPullRefresh()
                }

                // The match ignores case, so "item_not_found" also shows the not-exist view and
                // skips both error reports below.
                if ("ITEM_NOT_FOUND".contentEquals(errorCode, true)) {
                    (view as? ProjectViewFragment)?.showProjectNotExistView(true)
                } else {
                    // The item name falls back to an empty string when the model holds no detail
                    // yet.
                    val itemName = model.detailNew?.item?.itemName ?: ""
                    RichTextErrorReporter.reportLoadFailure("mtop.damai.item.detail.getdetail", model.keyParam.projectIdStr(), Version.NEW, errorCode, errorMsg, itemName)
                    // When firstTab is true the failure is only reported through
                    // RichTextErrorReporter and no error view appears.
                    if (!firstTab) {
                        val tipsMsg = UtilMini.getErrorMsg1023(errorCode, errorMsg)
                        // The view shows tipsMsg, while the listener keeps the raw errorMsg for
                        // its report; its refresh button calls loadContent(FIRST_IN) on this
                        // presenter.
                        view.showErrorView(activity, errorCode, tipsMsg, ErrorViewListener(this@ProjectDetailPresenter, errorCode, errorMsg))
                        ProjectDetailXFlushUtil.reportDetail(true, model.keyParam.projectIdStr(), errorCode, errorMsg, itemName, false)
                    }
                }
            }

            override fun updateDetailPage(loadType: LoadType, data: ProjectDetailNewBean?, titleBarInfo: ProjectDetailTitleBarInfo?, isFirstTab: Boolean) {
                (view as? ProjectViewFragment)?.showSkeletonView(false)

                var item = data?.item
                // Trip tickets open the scenic detail page instead and this page closes
                if (item != null && item.isTripTicket && AppEnvironment.appClientName == APPClient.DM.getClientName()){
                    // A failed navigation is only printed; the activity still finishes, and the
                    // return skips every page update below.
                    try {
                        val activity: Activity? = view.getOutActivity()
                        if (activity != null) {
                            val dstUrl = "damai://V1/ScenicDetailPage?venueId=" + data!!.venue?.venueId + "&itemId=${item.itemId}"
                            NavigatorProxy.handleUri(activity, Uri.parse(dstUrl))
                        }

                    } catch (e: Exception){
                        e.printStackTrace()
                    }

                    val activity: Activity? = view.getOutActivity()
                    if (activity != null) {
                        activity.finish()
                    }
                    return
                }

                // Reached only for items that did not redirect to the scenic page.
                projectHelper.updatePreload(data)
                // isConcert defaults to false when data or its render control is null.
                val isConcert = data?.renderControl?.isConcertType ?: false
                // hasVideo is true only when guide.mediaList has at least one entry; a missing
                // guide or list gives false.
                titleBarInfo?.setHasVideo(!(data?.guide?.mediaList.isNullOrEmpty()))
                view.updateTitleBarInfo(loadType, titleBarInfo, isConcert)
                view.updateDetailPage(data)
                // Success, with code 2000, is reported only for loads that are not the first tab,
                // as with the error report in detailFail.
                if (!isFirstTab) {
                    val itemName = data?.item?.itemName ?: ""
                    ProjectDetailXFlushUtil.reportDetail(true, model.keyParam.projectIdStr(), "2000", "", itemName, true)
                }
            }

            override fun updateList(data: List<DataItem<*>>?, topTabs: List<TopTab>?, isFirstTab: Boolean) {
                var activity: Activity? = view.getOutActivity()
                // Showing list data clears any earlier error view and loading dialog before the
                // list and tabs are drawn.
                view.hideErrorView(activity)
                view.hideLoadingDialog(activity)
                view.updateList(data, isFirstTab)
                view.showTabsView(topTabs)
            }

            override fun updateList(data: DataItem<*>?) {
                // This overload refreshes a single item without touching tabs, dialogs or the
                // error view.
                view.updateList(data)
            }

        })
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        model.setReminder(enabled, object : BizListener<Boolean> {
            override fun bizFinish(data: Boolean?) {
                // After the reminder change finishes, whatever its result, the page reloads with
                // RESUME, which shows the loading dialog; that reload is skipped if the model
                // reports hasMore.
                loadContent(LoadType.RESUME)
            }
        })
    }

    override fun onScrolled(totalDy: Int, totalRefresh: Int) {
        // The scroll offset is kept for the dialog, while totalRefresh is passed on to the model
        // request.
        model.requestUserTask(object : BizListener<UserMultiTaskBean?>{
            override fun bizFinish(data: UserMultiTaskBean?) {
                var multTask = data as UserMultiTaskBean
                // The dialog appears only when the response has a returnValue with at least one
                // task detail.
                if (multTask.returnValue != null && !multTask.returnValue?.taskDetails.isNullOrEmpty()) {
                    view.showUserTaskDialog(multTask.returnValue, totalDy)
                }

            }
        }, totalRefresh)
    }

    /**
     * Shows the loading dialog, then asks the model; the callback hides it and updates the view
     * before passing the same result to the optional listener.
     */
    override fun doWant(wantFrom: WantFrom, listener: BizListener<WantResult>?) {
        val callback = object : BizListener<WantResult> {
            override fun bizFinish(data: WantResult?) {
                var wantCallback = data as WantResult
                view.hideLoadingDialog(view.getOutActivity())
                // On success the model's current item, when present, is redrawn before the want
                // state is updated from the result's res.
                if (wantCallback.success) {

                    model.currentItem?.let {
                        view.updateList(it)
                    }

                    view.updateWantSee(wantCallback.res!!, wantFrom)
                } else {
                    val errMsg = wantCallback.bizReturnMessage
                    // A failure shows a toast only for a non-empty business message, but the
                    // failure report is sent every time.
                    if (!errMsg.isNullOrEmpty())
                        view.showToast(errMsg)
                    ProjectDetailXFlushUtil.reportWantSeeFail(model.keyParam.projectIdStr(), wantCallback.returnCode, wantCallback.returnMsg)
                }
                // The caller's listener is notified after the view updates, in both branches.
                listener?.bizFinish(wantCallback)
            }
        }
        view.showLoadingDialog(view.getOutActivity(), null)
        model.requestWant(wantFrom, callback)
    }

    override fun reload() {
        // Nothing to do on resume
    }

    override fun loadTabs() {
        // The reminder query runs with BooleanBizListener, which ignores its result, so the view
        // is not updated from it.
        model.queryReminder(BooleanBizListener())
    }

    override fun switchTab(position: Int) {
        // Tab selection is handled by the model alone; the view is not called here.
        model.selectTab(position)
    }
}
