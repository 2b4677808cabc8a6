/*
 * Defines the contract for the project detail page: View, which the page renders through,
 * Presenter, which handles user actions, and ProjectDetailModel, which loads and holds data.
 * Presenter keeps the model and view it was built with, and ProjectDetailModel keeps the activity,
 * key parameters and an optional bean from the activity. Every concrete getter in both classes
 * first checks InstrumentAPI.support with its class's own companion surgeonFlag and a key. When
 * that check passes, the getter returns the dispatcher's result cast to the property type;
 * otherwise it returns the stored value.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import android.app.Activity

import androidx.fragment.app.Fragment

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.CombineType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.KeyParam
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailTitleBarInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantFrom
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IDetailBeanFromActivity
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IProjectListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IProjectMoreListener

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.state.StateViewManager

import unnamed.RepositoryCallback
import unnamed.SeatPreloadHolder
import unnamed.TypedItem

interface ProjectContract {
    /**
     * Also extends StateViewManager.IStateFeature, so an implementation must provide that
     * interface's members as well.
     */
    interface View : StateViewManager.IStateFeature {
        fun getOutActivity(): Activity?

        fun updateTitleBarInfo(
            loadType: LoadType?,
            titleBarInfo: ProjectDetailTitleBarInfo?,
            showStar: Boolean?
        )

        fun updateDetailPage(detailNewBean: ProjectDetailNewBean?)

        fun updateList(typedItem: TypedItem<*>?)

        /**
         * This overload takes a whole list plus an add flag, while the one above takes a single
         * item.
         */
        fun updateList(typedItems: List<TypedItem<*>>?, add: Boolean)

        fun updateWantSee(wantSeeState: Boolean, wantFrom: WantFrom)

        fun showUserTaskDialog(userTaskBean: UserMultiTaskBean.UserMultiTaskValueBean?, action: Int)

        fun showLayerFragment(fragment: Fragment?)

        fun dismissLayerFragment(fragment: Fragment?): Boolean

        fun showTabsView(tabsView: List<TopTab>?)

        fun onRequestSkuSuccess(skuBean: SkuBean?)

        fun onRequestSkuFail(code: String?, msg: String?)

        fun appendList(typedItems: List<TypedItem<*>>?)

        fun append(item: TypedItem<*>?)

        fun finishPullRefresh()

        /**
         * Receives the result of a load-more request together with whether it failed as a group.
         */
        fun showMoreList(result: LoadResult<List<TypedItem<*>>>, isGroupError: Boolean)
    }

    /**
     * Subclasses supply the actions below. Callers read model, view and projectHelper only through
     * the getters, so a supported dispatch can replace any of them.
     */
    abstract class Presenter(model: ProjectDetailModel, view: View) {
        /**
         * Key "1" within Presenter; the keys are scoped to this class's own surgeonFlag, so they
         * do not clash with the model's keys.
         */
        val model: ProjectDetailModel = model
            get() {
                val instrumentAPI = InstrumentAPI.support(surgeonFlag, "1");
                if (instrumentAPI) {
                    return surgeonFlag!!.`surgeon$dispatch`(
                        "1",
                        arrayOf<Any>(this@Presenter)
                    ) as ProjectDetailModel;
                }

                return field
            }

        val view: View = view
            get() {
                val instrumentAPI = InstrumentAPI.support(surgeonFlag, "2");
                if (instrumentAPI) {
                    return surgeonFlag!!.`surgeon$dispatch`(
                        "2",
                        arrayOf<Any>(this@Presenter)
                    ) as View;
                }

                return field
            }

        /**
         * The first access through projectHelper builds the holder from the project id, read
         * through the model and keyParam2 getters. Later accesses return the same instance. While
         * dispatch for key "3" is supported, this lazy is never touched.
         */
        private val projectHelperLazy = lazy {
            SeatPreloadHolder(this.model.keyParam2.projectId)
        }

        /**
         * Returns the cached SeatPreloadHolder unless key "3" is dispatched.
         */
        val projectHelper: SeatPreloadHolder
            get() {
                val instrumentAPI = InstrumentAPI.support(surgeonFlag, "3");
                if (instrumentAPI) {
                    return surgeonFlag!!.`surgeon$dispatch`(
                        "3",
                        arrayOf<Any>(this@Presenter)
                    ) as SeatPreloadHolder;
                }

                return projectHelperLazy.value
            }

        abstract fun setRefreshing(refreshing: Boolean)
        abstract fun cancelCoroutine()

        abstract fun changeCombineType(view: CombineType)
        abstract fun loadContent(info: LoadType)
        abstract fun doWant(wantFrom: WantFrom, listener: BizListener<WantResult>?)
        abstract fun setRefreshEnabled(enabled: Boolean)
        abstract fun onScrolled(dx: Int, dy: Int)
        abstract fun loadTabs()
        abstract fun switchTab(index: Int)
        abstract fun requestSku(projectId: String, params: String?)
        abstract fun loadMore()
        abstract fun reload()

        companion object {
            private var surgeonFlag: ISurgeon? = null
        }
    }

    /**
     * keyParam stays private and is exposed only through keyParam2, and context is also exposed as
     * activity, so both can be routed through dispatch.
     */
    abstract class ProjectDetailModel(internal val context: Activity, private val keyParam: KeyParam,
                                      private var beanFromActivity: IDetailBeanFromActivity?
    ) :
        IModelResProvider {
        /**
         * Key "1" within ProjectDetailModel returns the Activity given at construction unless
         * dispatched.
         */
        val activity: Activity
            get() {
                val instrumentAPI = InstrumentAPI.support(surgeonFlag, "1");
                if (instrumentAPI) {
                    return surgeonFlag!!.`surgeon$dispatch`(
                        "1",
                        arrayOf<Any>(this@ProjectDetailModel)
                    ) as Activity;
                }

                return context
            }

        /**
         * Key "2" returns the KeyParam given at construction. Presenter.projectHelperLazy reads
         * the project id from here.
         */
        val keyParam2: KeyParam
            get() {
                val instrumentAPI = InstrumentAPI.support(surgeonFlag, "2");
                if (instrumentAPI) {
                    return surgeonFlag!!.`surgeon$dispatch`(
                        "2",
                        arrayOf<Any>(this@ProjectDetailModel)
                    ) as KeyParam;
                }

                return keyParam
            }

        /**
         * Key "3" may return null either from the stored bean or from the dispatcher, because the
         * cast keeps the nullable type.
         */
        val detailBean: IDetailBeanFromActivity?
            get() {
                val instrumentAPI = InstrumentAPI.support(surgeonFlag, "3");
                if (instrumentAPI) {
                    return surgeonFlag!!.`surgeon$dispatch`(
                        "3",
                        arrayOf<Any>(this@ProjectDetailModel)
                    ) as IDetailBeanFromActivity?;
                }

                return beanFromActivity
            }

        /**
         * 加载指定列表数据
         */
        abstract fun loadList(loadType: LoadType, listener: IProjectListener)

        /**
         * 获取sku数据
         */
        abstract fun requestSku(projectScore: String?, receivedMsg: String?, bizCallback: RepositoryCallback<SkuBean?>?)


        /**
         * The combine type set here pairs with Presenter.changeCombineType.
         */
        abstract fun setCombineType(combineType: CombineType)

        /**
         * The SKU bean is exposed as an abstract read-only property with a separate setter below.
         */
        abstract val skuBean: SkuBean?

        abstract fun setSkuBean(sku: SkuBean?)

        /**
         * Returns whether buying is currently allowed; needHalfBanner is passed through to the
         * implementation.
         */
        abstract fun checkCanBuy(needHalfBanner:Boolean):Boolean
        abstract fun hasMore():Boolean

        /**
         * Should be called when hasMore() reports further data; results arrive through the
         * listener.
         */
        abstract fun loadMore(listener: IProjectMoreListener)

        /**
         * Releases whatever the implementation holds, paired with Presenter.cancelCoroutine on the
         * presenter side.
         */
        abstract fun release()

        abstract fun setReminder(status: Boolean, listener: BizListener<Boolean>)

        abstract fun requestUserTask(listener: BizListener<UserMultiTaskBean?>, index: Int)

        /**
         * 全量刷新
         */
        abstract fun reloadPage()

        abstract fun requestWant(wantFrom: WantFrom, listener: BizListener<WantResult>)

        /**
         * Exposes the item the implementation currently holds, or null.
         */
        abstract val currentItem: TypedItem<*>?

        abstract fun queryReminder(listener: BizListener<Boolean?>)

        /**
         * Selects the tab at the given index, matching Presenter.switchTab.
         */
        abstract fun selectTab(index:Int)

        /**
         * A separate flag from Presenter's and ExchangeUtCallback's, so each class's keys are
         * checked independently.
         */
        companion object {
            private var surgeonFlag: ISurgeon? = null
        }
    }
}
